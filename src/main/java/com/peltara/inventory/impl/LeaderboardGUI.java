/*
 * Builds a six-row chest view ranking the players with the most hearts. decorate first paints a
 * filler border around the edge. It then asks the data manager for up to ten top players and
 * registers one head button per player at fixed inner slots, ranking them from 1 in list order.
 * Each head shows rank, name and heart count, and clicking one does nothing. Text passes through
 * color, which turns & codes into chat colours.
 */
package com.peltara.inventory.impl;

import com.peltara.LifeStealPlugin;
import com.peltara.data.PlayerData;
import com.peltara.inventory.InventoryButton;
import com.peltara.inventory.InventoryGUI;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * GUI showing the top 10 players with most hearts
 */
public class LeaderboardGUI extends InventoryGUI {
    
    private final LifeStealPlugin plugin;
    
    public LeaderboardGUI(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }
    
    @Override
    protected Inventory createInventory() {
        // 54 slots make six rows of nine, which the slot numbers in decorate and fillBorder rely
        // on.
        return Bukkit.createInventory(null, 54, color("&c❤ &lLifeSteal Leaderboard &c❤"));
    }
    
    @Override
    public void decorate(Player player) {
        fillBorder();
        
        // Get top 10 players
        List<PlayerData> topPlayers = plugin.getDataManager().getTopPlayers(10);
        
        // Player head slots: seven across the second row, three spread over the fourth row
        int[] slots = {10, 11, 12, 13, 14, 15, 16, 29, 31, 33};
        
        // The slots array holds ten positions, which matches the ten players requested above.
        for (int i = 0; i < topPlayers.size(); i++) {
            PlayerData data = topPlayers.get(i);
            int slot = slots[i];
            // Rank follows list position, so the first entry returned by getTopPlayers is shown as
            // #1.
            int rank = i + 1;
            
            addButton(slot, new InventoryButton()
                .creator(p -> createPlayerHead(data, rank))
                .consumer(e -> {}));
        }
        
        super.decorate(player);
    }
    
    private void fillBorder() {
        ItemStack filler = createFiller();
        // These slots are the whole top row (0–8), the bottom row (45–53), and the first and last
        // slot of each middle row (for example 9 and 17).
        int[] borderSlots = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 17, 18, 26, 27, 35, 36, 44, 
                            45, 46, 47, 48, 49, 50, 51, 52, 53};

        for (int slot : borderSlots) {
            getInventory().setItem(slot, filler);
        }
    }
    
    private ItemStack createFiller() {
        // If the black pane cannot be resolved on the running server, a plain glass block is used
        // instead.
        ItemStack item = XMaterial.matchXMaterial("BLACK_STAINED_GLASS_PANE")
            .map(XMaterial::parseItem)
            .orElse(new ItemStack(Material.GLASS));
        ItemMeta meta = item.getItemMeta();
        // A single space as the display name keeps the filler from showing a tooltip title.
        meta.setDisplayName(" ");
        item.setItemMeta(meta);
        return item;
    }
    
    private ItemStack createPlayerHead(PlayerData data, int rank) {
        ItemStack item = XMaterial.matchXMaterial("PLAYER_HEAD")
            .map(XMaterial::parseItem)
            .orElse(null);
        // When no player-head material resolves, no item is built for that slot.
        if (item == null) return null;
        SkullMeta meta = (SkullMeta) item.getItemMeta();
        // The head skin comes from the stored UUID, not from the name.
        meta.setOwningPlayer(Bukkit.getOfflinePlayer(data.getUuid()));
        meta.setDisplayName(color("&c#" + rank + " &f" + data.getName()));
        meta.setLore(Arrays.asList(
            color("&7Hearts: &c" + data.getHearts() + " ❤")
        ));
        item.setItemMeta(meta);
        return item;
    }
    
    private String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
