package com.peltara.listeners;

import com.peltara.LifeStealPlugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Listener for player join/quit events to load/unload data.
 */
public class PlayerJoinListener implements Listener {
    private final LifeStealPlugin plugin;

    public PlayerJoinListener(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Data is loaded first because its heart count is applied to the player right away.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Load player data
        com.peltara.data.PlayerData data = plugin.getDataManager().loadPlayer(e.getPlayer().getUniqueId(),
                e.getPlayer().getName());

        // Apply current hearts to the player
        plugin.getHeartManager().applyHearts(e.getPlayer(), data.getHearts());
    }

    /**
     * Drops this player's data from the data manager when they leave.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Unload player data
        plugin.getDataManager().unloadPlayer(e.getPlayer().getUniqueId());
    }
}
