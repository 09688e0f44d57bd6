/*
 * Turns heart counts into a player's max-health attribute and enforces the configured limits,
 * elimination and revival. Base hearts live in PlayerData and are clamped to the min-hearts to
 * max-hearts range. Lifesteal hearts are a separate counter, capped by lifesteal-heart-max-extra
 * and added on top of the base. Each change updates the cached record, saves it and reapplies the
 * attribute. Elimination records the name and may broadcast; with death-ban on it also bans by
 * name and kicks the player. Revival pardons the name and restores revive-hearts.
 */
package com.peltara.managers;

import com.peltara.LifeStealPlugin;
import com.peltara.data.PlayerData;
import com.peltara.libs.com.cryptomorin.xseries.XAttribute;

import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;

public class HeartManager {

    private final LifeStealPlugin plugin;

    public HeartManager(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Set hearts and apply to player's max health immediately.
     */
    public void setHearts(Player player, int hearts) {
        int max = plugin.getConfig().getInt("max-hearts", 20);
        int min = plugin.getConfig().getInt("min-hearts", 1);
        // With the defaults of 1 to 20, a request of 25 becomes 20 and a request of 0 becomes 1.
        hearts = Math.max(min, Math.min(max, hearts));

        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        // With no cached record the attribute is still applied but nothing is stored, and the save
        // below returns without writing.
        if (data != null) data.setHearts(hearts);

        applyHearts(player, hearts);
        plugin.getDataManager().savePlayer(player.getUniqueId());
    }

    /**
     * Apply the hearts to player's actual max health attribute.
     * Each heart = 2 health points.
     * LifeSteal hearts are added on top of base hearts.
     */
    public void applyHearts(Player player, int hearts) {
        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        int lifestealHearts = data != null ? data.getLifeStealHearts() : 0;
        // Each heart is two health points: 10 base hearts plus 3 lifesteal hearts give 26.0 max
        // health.
        double totalHealth = (hearts + lifestealHearts) * 2.0;

        // If the max_health attribute cannot be resolved on the running server, neither the
        // maximum nor the current health changes.
        XAttribute.of("max_health").ifPresent(attrX -> {
            AttributeInstance inst = player.getAttribute(attrX.get());
            if (inst != null) {
                inst.setBaseValue(totalHealth);
                // Current health is cut down to the new maximum when it exceeds it; raising the
                // maximum does not heal the player.
                if (player.getHealth() > totalHealth) {
                    player.setHealth(totalHealth);
                }
            }
        });
    }

    public int getHearts(Player player) {
        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        return data != null ? data.getHearts() : plugin.getConfig().getInt("default-hearts", 10);
    }

    public int getHeartsFromData(UUID uuid) {
        PlayerData data = plugin.getDataManager().getData(uuid);
        return data != null ? data.getHearts() : plugin.getConfig().getInt("default-hearts", 10);
    }

    public boolean addLifestealHeart(Player player) {
        // Lifesteal hearts stack on top of base hearts
        int maxLifesteal = plugin.getConfig().getInt("lifesteal-heart-max-extra", 20);
        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        if (data == null) return false;
        if (data.getLifeStealHearts() >= maxLifesteal) return false;
        data.setLifeStealHearts(data.getLifeStealHearts() + 1);
        plugin.getDataManager().savePlayer(player.getUniqueId());
        // The base count is passed unchanged, so only the new lifesteal heart raises max health.
        applyHearts(player, data.getHearts());
        return true;
    }

    /**
     * Reset lifesteal hearts to zero.
     */
    public void resetLifestealHearts(Player player) {
        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        if (data == null) return;
        data.setLifeStealHearts(0);
        plugin.getDataManager().savePlayer(player.getUniqueId());
        applyHearts(player, data.getHearts());
    }

    public int getLifestealHearts(Player player) {
        PlayerData data = plugin.getDataManager().getData(player.getUniqueId());
        return data != null ? data.getLifeStealHearts() : 0;
    }

    /**
     * Add a permanent heart.
     */
    public boolean addHeart(Player player) {
        int max = plugin.getConfig().getInt("max-hearts", 20);
        int current = getHearts(player);
        // setHearts would clamp anyway; checking first lets the caller learn that no heart was
        // added.
        if (current >= max) return false;
        setHearts(player, current + 1);
        return true;
    }

    /**
     * Remove a heart from the player.
     * Returns true if a heart was removed.
     */
    public boolean removeHeart(Player player) {
        int min = plugin.getConfig().getInt("min-hearts", 1);
        int current = getHearts(player);
        if (current <= min) return false;
        int newHearts = current - 1;
        setHearts(player, newHearts);
        // Because setHearts clamps to min-hearts, the count can only reach zero here when
        // min-hearts is configured as zero or below.
        if (newHearts <= 0 && plugin.getConfig().getBoolean("death-ban", true)) {
            eliminatePlayer(player);
        }
        return true;
    }

    /**
     * Eliminate a player (ban + mark eliminated).
     */
    public void eliminatePlayer(Player player) {
        boolean deathBan = plugin.getConfig().getBoolean("death-ban", true);
        String msg = color(plugin.getConfig().getString("messages.eliminated",
                "&c%player% &7has lost all their hearts and is eliminated!")
                .replace("%player%", player.getName()));

        // The name is recorded as eliminated whether or not death-ban is on; only the ban and the
        // kick depend on it.
        plugin.getDataManager().addEliminated(player.getName());

        if (plugin.getConfig().getBoolean("broadcast-eliminations", true))
            Bukkit.broadcastMessage(msg);

        if (deathBan) {
            // A null expiry makes the name ban permanent until it is pardoned.
            Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(),
                    "Eliminated - lost all hearts", null, "LifeStealSMP");
            // The kick runs as a scheduled task on the main thread on a later tick instead of
            // inside the current call.
            Bukkit.getScheduler().runTask(plugin, () ->
                    player.kickPlayer(color("&cYou have been eliminated! You lost all your hearts.")));
        }
    }

    /**
     * Revive an eliminated player.
     */
    public boolean revivePlayer(String name, Player reviver) {
        // Names are matched case-insensitively through the data manager's lowercased set, and a
        // name that is not in the set returns false with no side effects.
        if (!plugin.getDataManager().isEliminated(name)) return false;

        int restoreHearts = plugin.getConfig().getInt("revive-hearts", 5);

        // Unban
        Bukkit.getBanList(BanList.Type.NAME).pardon(name);
        plugin.getDataManager().removeEliminated(name);

        // Set hearts if player is online
        Player target = Bukkit.getPlayer(name);
        // An online target goes through setHearts, so the restored count is clamped and applied to
        // max health at once.
        if (target != null && target.isOnline()) {
            setHearts(target, restoreHearts);
        } else {
            // An offline player's saved data is loaded by his UUID, given the hearts and written back
            UUID found = Bukkit.getOfflinePlayer(name).getUniqueId();
            // The count is set directly on the record, so no min or max clamp applies;
            // unloadPlayer then writes the record to its file and drops it from the cache.
            plugin.getDataManager().loadPlayer(found, name).setHearts(restoreHearts);
            plugin.getDataManager().unloadPlayer(found);
        }

        String msg = color(plugin.getConfig().getString("messages.revived",
                "&6%player% &7has been revived!").replace("%player%", name));
        if (plugin.getConfig().getBoolean("broadcast-revivals", true))
            Bukkit.broadcastMessage(msg);

        return true;
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
