/*
 * Checks the heart manager's bounds and bookkeeping under the config the plug-in saves on load,
 * where one heart is two points of max health.
 */
package com.peltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltara.managers.HeartManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.BanList;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HeartManagerTest extends ServerTest {
    HeartManager hearts;
    StandInPlayer alice;

    @BeforeEach
    void join() {
        hearts = plugin.getHeartManager();
        alice = server.join("Alice");
    }

    @Test
    void setHeartsClampsIntoTheConfiguredRange() {
        // 25 is above the cap, so hearts become 20 and max health 20 × 2 = 40; addHeart then
        // returns false.
        hearts.setHearts(alice, 25);
        assertEquals(40, maxHealth(alice));
        assertFalse(hearts.addHeart(alice));
        // 0 is lifted to the floor of 1 heart, which is 2 health, and removeHeart refuses to go
        // lower.
        hearts.setHearts(alice, 0);
        assertEquals(1, hearts(alice));
        assertEquals(2, maxHealth(alice));
        assertFalse(hearts.removeHeart(alice));
    }

    @Test
    void removingTheLastHeartEliminatesWhenMinHeartsIsZero() {
        // With a floor of 0, removing the last heart succeeds and eliminates the player, banning
        // the name.
        plugin.getConfig().set("min-hearts", 0);
        hearts.setHearts(alice, 1);
        assertTrue(hearts.removeHeart(alice));
        assertTrue(plugin.getDataManager().isEliminated("Alice"));
        assertTrue(Bukkit.getBanList(BanList.Type.NAME).isBanned("Alice"));
    }

    @Test
    void lifestealHeartsResetAndDataLookups() {
        hearts.addLifestealHeart(alice);
        assertEquals(22, maxHealth(alice));
        hearts.resetLifestealHearts(alice);
        assertEquals(20, maxHealth(alice));

        hearts.setHearts(alice, 13);
        assertEquals(13, hearts.getHeartsFromData(alice.getUniqueId()));
        // A UUID with no data gives 10, the starting hearts.
        assertEquals(10, hearts.getHeartsFromData(UUID.randomUUID()));
    }
}
