/*
 * Checks what a player kill does under the default config and under changed settings. Hearts move
 * from victim to killer, and a lifesteal heart may drop. A repeat kill is held back by a
 * per-victim cooldown, and a victim with no hearts left is eliminated, kicked and kept out across
 * restarts.
 */
package com.peltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillListenerTest extends ServerTest {
    StandInPlayer alice;
    StandInPlayer bob;

    @BeforeEach
    void join() {
        alice = server.join("Alice");
        bob = server.join("Bob");
    }

    @Test
    void killStealsAHeartAndDropsALifestealHeart() {
        // One kill moves a heart: Alice goes from 10 to 11 (22 health) and Bob from 10 to 9 (18),
        // and the broadcast reaches both players.
        bob.die(alice);
        assertEquals(11, hearts(alice));
        assertEquals(22, maxHealth(alice));
        assertEquals(9, hearts(bob));
        assertEquals(18, maxHealth(bob));
        String broadcast = "Bob lost a heart! Alice now has 11 hearts.";
        assertEquals(List.of(broadcast), alice.getMessages().stream().map(ServerTest::plain).toList());
        assertEquals(List.of(broadcast), bob.getMessages().stream().map(ServerTest::plain).toList());
        assertTrue(plugin.getItemManager().isLifestealHeart(server.getWorld().getDrops().get(0)));

        // Killing the same player again within the cooldown steals nothing.
        bob.die(alice);
        assertEquals(11, hearts(alice));
        assertEquals(9, hearts(bob));
        assertEquals(1, server.getWorld().getDrops().size());
        // The remaining wait is 298 or 299 seconds, depending on how much time passed since the
        // first kill.
        assertTrue(plain(alice.getMessages().get(1)).matches("You must wait 29[89]s before farming Bob again\\."));
    }

    @Test
    void killRulesFollowTheConfig() {
        plugin.getConfig().set("broadcast-kills", false);
        plugin.getConfig().set("lifesteal-heart-drop-chance", 0);
        // Alice is at the cap so she gains nothing, but Bob still loses a heart; with broadcasts
        // off, each gets a private message instead.
        plugin.getHeartManager().setHearts(alice, 20);
        bob.die(alice);
        assertEquals(20, hearts(alice));
        assertEquals(9, hearts(bob));
        assertEquals(List.of("You gained a heart from Bob. You now have 20 hearts."),
                alice.getMessages().stream().map(ServerTest::plain).toList());
        assertEquals(List.of("You lost a heart to Alice. You now have 9 hearts."),
                bob.getMessages().stream().map(ServerTest::plain).toList());
        assertTrue(server.getWorld().getDrops().isEmpty());
    }

    @Test
    void withoutDeathBanTheVictimKeepsMinHearts() {
        plugin.getConfig().set("death-ban", false);
        plugin.getHeartManager().setHearts(bob, 1);
        bob.die(alice);
        assertEquals(11, hearts(alice));
        // Without death ban the victim stops at the floor of 1 heart, and the killer still gains
        // one.
        assertEquals(1, hearts(bob));
        assertTrue(!plugin.getDataManager().isEliminated("Bob"));
    }

    @Test
    void deathWithoutAnotherPlayerChangesNothing() {
        // A death with no killer and a self-kill are not treated as a steal.
        bob.die(null);
        bob.die(bob);
        assertEquals(10, hearts(bob));
        assertTrue(bob.getMessages().isEmpty());
        assertTrue(server.getWorld().getDrops().isEmpty());
    }

    @Test
    void victimAtZeroHeartsIsEliminated() throws Exception {
        plugin.getHeartManager().setHearts(bob, 1);
        bob.die(alice);
        assertTrue(Files.readString(dataFolder.resolve("eliminated.yml")).contains("bob"));
        assertEquals("Bob has lost all their hearts and is eliminated!", plain(alice.getMessages().get(0)));
        // The elimination is written and announced at once, but Bob stays online until the next
        // tick; after that, join returns null for him.
        assertTrue(bob.isOnline());
        server.tick();
        assertTrue(!bob.isOnline());
        assertNull(server.join("Bob"));

        // The elimination survives a restart.
        restart();
        assertTrue(plugin.getDataManager().isEliminated("Bob"));
    }
}
