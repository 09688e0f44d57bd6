/*
 * Shows eliminated players as clickable heads so one of them can be revived. decorate fills the
 * top row with red filler and lists the names from the data manager's eliminated set in slots 9 to
 * 44. A click closes the view and asks the heart manager to revive that name for the clicker. Only
 * on success is one revive beacon removed from the clicker's main hand. The lore tells how many
 * hearts a revive restores.
 */
package com.peltara.inventory.impl;

import com.peltara.LifeStealPlugin;
import com.peltara.inventory.InventoryButton;
import com.peltara.inventory.InventoryGUI;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * GUI to display eliminated players for revival
 */
public class ReviveGUI extends InventoryGUI {

    private final LifeStealPlugin plugin;
    private final ItemStack reviveBeaconItem;

    public ReviveGUI(LifeStealPlugin plugin, ItemStack reviveBeaconItem) {
        this.plugin = plugin;
        this.reviveBeaconItem = reviveBeaconItem;
    }

    @Override
    protected Inventory createInventory() {
        String title = color("&6Select Player to Revive");
        return Bukkit.createInventory(null, 54, title);
    }

    @Override
    public void decorate(Player player) {
        fillBorder();

        Set<String> eliminatedPlayers = plugin.getDataManager().getEliminatedPlayers();
        // The set is copied into a list so it can be indexed; head order follows the set's
        // iteration order.
        List<String> playerList = new ArrayList<>(eliminatedPlayers);

        // The slots are 9 through 44, covering rows two to five and leaving the bottom row empty.
        int[] slots = new int[36];
        for (int i = 0; i < 36; i++) {
            slots[i] = i + 9;
        }

        // At most 36 names are shown, so any eliminated players beyond that get no head.
        for (int i = 0; i < Math.min(playerList.size(), 36); i++) {
            String playerName = playerList.get(i);
            int slot = slots[i];

            addButton(slot, new InventoryButton()
                    .creator(p -> createEliminatedHead(playerName))
                    .consumer(e -> {
                        Player clicker = (Player) e.getWhoClicked();
                        // The view is closed before the revive attempt, so the result message
                        // arrives with the inventory already shut.
                        clicker.closeInventory();
                        
                        if (plugin.getHeartManager().revivePlayer(playerName, clicker)) {
                            // The beacon is spent only after revivePlayer reports success; a
                            // failed revive keeps it.
                            consumeReviveBeacon(clicker);
                        } else {
                            clicker.sendMessage(color("&cCould not revive " + playerName + "."));
                        }
                    }));
        }

        super.decorate(player);
    }

    private void fillBorder() {
        ItemStack filler = createFiller();
        int[] borderSlots = {0, 1, 2, 3, 4, 5, 6, 7, 8};

        for (int slot : borderSlots) {
            getInventory().setItem(slot, filler);
        }
    }
    
    private void consumeReviveBeacon(Player player) {
        ItemStack mainHand = player.getInventory().getItemInMainHand();
        // Only the main-hand stack is checked, and nothing is taken if it is not a revive beacon.
        if (plugin.getItemManager().isReviveBeacon(mainHand)) {
            // A stack of 3 becomes 2, while a lone beacon is removed by clearing the hand.
            if (mainHand.getAmount() > 1) {
                mainHand.setAmount(mainHand.getAmount() - 1);
            } else {
                player.getInventory().setItemInMainHand(null);
            }
        }
    }

    private ItemStack createFiller() {
        ItemStack item = XMaterial.matchXMaterial("RED_STAINED_GLASS_PANE")
                .map(XMaterial::parseItem)
                .orElse(new ItemStack(Material.GLASS));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(color("&cEliminated Players"));
        item.setItemMeta(meta);
        return item;
    }

    private ItemStack createEliminatedHead(String playerName) {
        ItemStack item = XMaterial.matchXMaterial("PLAYER_HEAD")
                .map(XMaterial::parseItem)
                .orElse(null);
        if (item == null) return null;
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        // Heads are looked up by name, because the eliminated set holds names rather than UUIDs.
        meta.setOwningPlayer(Bukkit.getOfflinePlayer(playerName));
        meta.setDisplayName(color("&c" + playerName));

        // The config is read each time a head is built, with 5 used when revive-hearts is absent.
        int reviveHearts = plugin.getConfig().getInt("revive-hearts", 5);
        meta.setLore(Arrays.asList(
                color("&7Click to revive this player"),
                color("&7They will be restored to &a" + reviveHearts + " &7hearts")
        ));

        item.setItemMeta(meta);
        return item;
    }

    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
