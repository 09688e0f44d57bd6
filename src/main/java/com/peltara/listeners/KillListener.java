package com.peltara.listeners;

import com.peltara.LifeStealPlugin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener for handling PvP deaths and stealing hearts.
 */
public class KillListener implements Listener {
    private final LifeStealPlugin plugin;

    public KillListener(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player victim = e.getEntity();
        // Deaths with no player killer, and self-kills, change no hearts and drop nothing.
        Player killer = victim.getKiller();

        if (killer == null || killer.equals(victim))
            return;

        com.peltara.data.PlayerData killerData = plugin.getDataManager().getData(killer.getUniqueId());
        com.peltara.data.PlayerData victimData = plugin.getDataManager().getData(victim.getUniqueId());

        // Both players must have loaded data; otherwise the death is ignored.
        if (killerData == null || victimData == null)
            return;

        int cooldown = plugin.getConfig().getInt("kill-cooldown-seconds", 300);
        // nextInt(100) gives 0 to 99, so 100 always drops, 0 never drops, and 25 drops about one
        // kill in four.
        int dropChance = plugin.getConfig().getInt("lifesteal-heart-drop-chance", 100);

        // 0. Handle Lifesteal Heart drop
        if (!killerData.isOnCooldown(victim.getUniqueId(), cooldown)
                && new java.util.Random().nextInt(100) < dropChance) {
            // A killer on cooldown for this victim gets no drop either.
            ItemStack heart = plugin.getItemManager().createLifestealHeart();
            if (heart != null) {
                victim.getWorld().dropItemNaturally(victim.getLocation(), heart);
            }
        }

        // 1. Check if Killer can gain heart (cooldown)
        // Cooldown is specific to the victim
        if (killerData.isOnCooldown(victim.getUniqueId(), cooldown)) {
            // Returning here skips both the killer's gain and the victim's loss for this kill.
            long remaining = killerData.getRemainingCooldown(victim.getUniqueId(), cooldown);
            String msg = plugin.getConfig().getString("messages.cooldown",
                    "&cYou must wait &e%time%s &cbefore farming &e%player% &cagain.");
            msg = msg.replace("%time%", String.valueOf(remaining)).replace("%player%", victim.getName());
            killer.sendMessage(color(msg));
            return;
        }

        // Set killer cooldown for this victim
        killerData.setCooldown(victim.getUniqueId());

        // 2. Killer gain heart (if under max)
        int minHearts = plugin.getConfig().getInt("min-hearts", 1);
        int maxHearts = plugin.getConfig().getInt("max-hearts", 20);
        
        // Both flags are read before any change. A killer already at the max still triggers the
        // victim's loss. Without death-ban the victim stops at min-hearts.
        boolean killerGain = killerData.getHearts() < maxHearts;
        boolean victimLose = victimData.getHearts() > (plugin.getConfig().getBoolean("death-ban", true) ? 0 : minHearts);
        
        if (killerGain) {
            plugin.getHeartManager().addHeart(killer);
        }
        
        // 3. Victim lose heart (if above the floor checked above)
        if (victimLose) {
            int newHearts = victimData.getHearts() - 1;
            victimData.setHearts(newHearts);
            // The victim's data is saved and the new count applied to his max health.
            plugin.getDataManager().savePlayer(victim.getUniqueId());
            plugin.getHeartManager().applyHearts(victim, newHearts);

            // Elimination needs hearts at zero or below and death-ban on, which is the default.
            if (newHearts <= 0 && plugin.getConfig().getBoolean("death-ban", true)) {
                plugin.getHeartManager().eliminatePlayer(victim);
            }
        }

        // Broadcast
        if (plugin.getConfig().getBoolean("broadcast-kills", true)) {
            // Sent even when the killer was at the max and gained nothing.
            String msg = plugin.getConfig().getString("messages.kill-gained", "&c%victim% &7lost a heart! &c%killer% &7now has &c%hearts% &7hearts.")
                    .replace("%victim%", victim.getName())
                    .replace("%killer%", killer.getName())
                    .replace("%hearts%", String.valueOf(killerData.getHearts()));
            plugin.getServer().broadcastMessage(color(msg));
        } else {
            String killerMsg = plugin.getConfig().getString("messages.kill-gained-player", "&7You gained a heart from &c%victim%&7. You now have &c%hearts% &7hearts.")
                    .replace("%victim%", victim.getName())
                    .replace("%hearts%", String.valueOf(killerData.getHearts()));
            killer.sendMessage(color(killerMsg));
            
            String victimMsg = plugin.getConfig().getString("messages.kill-lost", "&7You lost a heart to &c%killer%&7. You now have &c%hearts% &7hearts.")
                    .replace("%killer%", killer.getName())
                    .replace("%hearts%", String.valueOf(victimData.getHearts()));
            victim.sendMessage(color(victimMsg));
        }
    }

    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
