/*
 * Checks a killer's per-victim cooldown timestamps against a 30-second window.
 */
package com.peltara.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class PlayerDataTest {

    @Test
    void killCooldownRunsForItsSecondsPerVictim() {
        PlayerData killer = new PlayerData(UUID.randomUUID(), "Alice", 10);
        UUID victim = UUID.randomUUID();
        // A victim with no timestamp is not on cooldown and has 0 seconds left.
        assertFalse(killer.isOnCooldown(victim, 30));
        assertEquals(0, killer.getRemainingCooldown(victim, 30));

        // A kill 10.5 s ago leaves about 19.5 s of the 30, reported as 19 whole seconds.
        killer.getKillCooldowns().put(victim, System.currentTimeMillis() - 10_500);
        assertTrue(killer.isOnCooldown(victim, 30));
        assertEquals(19, killer.getRemainingCooldown(victim, 30));
        assertFalse(killer.isOnCooldown(UUID.randomUUID(), 30));

        // Just past 30 s the cooldown has ended and nothing remains.
        killer.getKillCooldowns().put(victim, System.currentTimeMillis() - 30_001);
        assertFalse(killer.isOnCooldown(victim, 30));
        assertEquals(0, killer.getRemainingCooldown(victim, 30));
    }
}
