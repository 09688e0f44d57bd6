/*
 * Handles main-hand right-clicks with three custom items, which the plugin's item manager tests in
 * order: lifesteal heart, heart crystal, revive beacon. A match cancels the vanilla interaction
 * and passes the player and the held stack to that item's handler. The two heart handlers check a
 * configured limit, add a heart through the heart manager, then take one item from the stack and
 * message the player. The beacon handler opens a revive GUI only when some player is eliminated,
 * and leaves the item to that GUI.
 */
package com.peltara.listeners;

import com.peltara.LifeStealPlugin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener for handling right-click interactions with custom plugin items.
 */
public class InteractListener implements Listener {
    private final LifeStealPlugin plugin;

    public InteractListener(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        // Ensure we only handle the main hand to prevent double firing
        if (e.getHand() != org.bukkit.inventory.EquipmentSlot.HAND)
            return;
        // Only right-clicks use the items.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        Player player = e.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();

        // Each branch returns, so a stack that matches several checks is handled once, by the
        // first one.
        if (plugin.getItemManager().isLifestealHeart(item)) {
            // Prevent the vanilla action
            e.setCancelled(true);
            handleLifestealHeart(player, item);
            return;
        }

        if (plugin.getItemManager().isHeartCrystal(item)) {
            e.setCancelled(true);
            handleHeartCrystal(player, item);
            return;
        }

        if (plugin.getItemManager().isReviveBeacon(item)) {
            e.setCancelled(true);
            handleReviveBeacon(player, item);
        }
    }

    private void handleLifestealHeart(Player player, ItemStack item) {
        int maxExtra = plugin.getConfig().getInt("lifesteal-heart-max-extra", 20);
        int currentExtra = plugin.getHeartManager().getLifestealHearts(player);

        // The cap counts only extra lifesteal hearts and defaults to 20, so a player with 20 extra
        // is refused before the heart manager is asked.
        if (currentExtra >= maxExtra) {
            player.sendMessage(color("&cMaximum hearts reached!"));
            return;
        }

        // The heart manager may still refuse, and then the item is kept.
        if (!plugin.getHeartManager().addLifestealHeart(player)) {
            player.sendMessage(color("&cYou cannot gain more hearts!"));
            return;
        }

        // Success - Decrement item
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            // A stack of 3 drops to 2, but a single item empties the main hand instead of leaving
            // a stack of amount 0.
            player.getInventory().setItemInMainHand(null);
        }

        // Messages & Feedback
        player.sendMessage(color("&aYou gained +1 heart!"));
        // The sound and the particle are looked up by name, and each effect is skipped if its
        // lookup finds nothing.
        com.peltara.libs.com.cryptomorin.xseries.XSound.matchXSound("ENTITY_PLAYER_LEVELUP")
                .ifPresent(sound -> sound.play(player));

        // Spawns fifteen heart particles, spread 0.5 blocks each way around a point one block
        // above the player's location.
        com.peltara.libs.com.cryptomorin.xseries.particles.XParticle.of("HEART").ifPresent(particle -> player
                .getWorld().spawnParticle(particle.get(),
                        player.getLocation().add(0, 1, 0), 15, 0.5, 0.5, 0.5, 0));
    }

    private void handleHeartCrystal(Player player, ItemStack item) {
        // This limit is on total hearts from getHearts, not on the extra lifesteal hearts checked
        // above.
        int maxHearts = plugin.getConfig().getInt("max-hearts", 20);
        int currentHearts = plugin.getHeartManager().getHearts(player);

        if (currentHearts >= maxHearts) {
            player.sendMessage(
                    color(plugin.getConfig().getString("messages.heart-crystal-max", "&cYou are already at the maximum heart limit!")));
            return;
        }

        plugin.getHeartManager().addHeart(player);
        // The count is read again after addHeart, so the message shows the stored value, for
        // example 20 after starting from 19.
        int newHearts = plugin.getHeartManager().getHearts(player);

        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            player.getInventory().setItemInMainHand(null);
        }

        String msg = plugin.getConfig().getString("messages.heart-crystal-used", "&7You gained a heart! You now have &c%hearts% &7hearts.");
        msg = msg.replace("%hearts%", String.valueOf(newHearts));
        player.sendMessage(color(msg));
    }

    private void handleReviveBeacon(Player player, ItemStack item) {
        // Nothing opens when no player is eliminated.
        if (plugin.getDataManager().getEliminatedPlayers().isEmpty()) {
            player.sendMessage(color("&7There are no eliminated players to revive."));
            return;
        }

        // The item is not consumed here; it is handed to the GUI.
        com.peltara.inventory.impl.ReviveGUI gui = new com.peltara.inventory.impl.ReviveGUI(plugin, item);
        plugin.getGuiManager().openGUI(gui, player);
    }

    /**
     * Turns & codes into Minecraft colour codes, for example &c into red.
     */
    private String color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
