/*
 * Holds one player's stored state: identity, heart counts and a per-victim record of when this
 * player last killed them. isOnCooldown and getRemainingCooldown both compare the time stored by
 * setCooldown with the current clock against a window given in seconds. Lombok generates a getter
 * and setter for every field.
 */
package com.peltara.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerData {
    private UUID uuid;
    private String name;
    private int hearts;
    private int lifeStealHearts;
    /**
     * Keyed by the killed player's UUID, with the value being the millisecond timestamp of the
     * last kill; entries are only added or overwritten in this class.
     */
    private Map<UUID, Long> killCooldowns;
    
    public PlayerData(UUID uuid, String name, int hearts) {
        this.uuid = uuid;
        this.name = name;
        this.hearts = hearts;
        this.lifeStealHearts = 0;
        this.killCooldowns = new HashMap<>();
    }

    public boolean isOnCooldown(UUID killedPlayerUuid, int seconds) {
        if (!killCooldowns.containsKey(killedPlayerUuid)) {
            return false;
        }
        long lastKillTime = killCooldowns.get(killedPlayerUuid);
        // The 1000L literal makes the multiplication long, so large second values cannot overflow
        // int.
        long cooldownMillis = seconds * 1000L;
        // The check is strict, so at exactly the full window the cooldown has ended; with 30
        // seconds and a kill 12,000 ms ago, 12,000 < 30,000 gives true.
        return (System.currentTimeMillis() - lastKillTime) < cooldownMillis;
    }
    
    // Remaining cooldown in whole seconds, never negative
    public long getRemainingCooldown(UUID killedPlayerUuid, int seconds) {
        if (!killCooldowns.containsKey(killedPlayerUuid)) {
            return 0;
        }
        long lastKillTime = killCooldowns.get(killedPlayerUuid);
        long cooldownMillis = seconds * 1000L;
        long remaining = cooldownMillis - (System.currentTimeMillis() - lastKillTime);
        // Integer division truncates, so 30 seconds with a kill 12,500 ms ago leaves 17,500 ms,
        // which reports as 17.
        return remaining > 0 ? remaining / 1000 : 0;
    }
    
    public void setCooldown(UUID killedPlayerUuid) {
        killCooldowns.put(killedPlayerUuid, System.currentTimeMillis());
    }
}
