/*
 * Builds the plugin's three custom items and later recognises them by a marker stored in each
 * item's persistent data container. Each factory resolves a base material through XMaterial and
 * returns null if it cannot. Otherwise it sets a coloured display name and lore, then writes a
 * byte marker keyed by the item's key constant under the plugin's namespace. The recognition
 * checks look only for that marker, so display name, lore and material play no part in
 * recognition. The crafting manager uses these factories for its recipe results.
 */
package com.peltara.managers;

import com.peltara.LifeStealPlugin;
import com.peltara.libs.com.cryptomorin.xseries.XEnchantment;
import com.peltara.libs.com.cryptomorin.xseries.XItemFlag;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class ItemManager {

    private final LifeStealPlugin plugin;

    /**
     * These strings become NamespacedKey keys under the plugin; changing one means items that
     * already exist in the world are no longer recognised.
     */
    public static final String HEART_CRYSTAL_KEY = "heart_crystal";
    public static final String REVIVE_BEACON_KEY = "revive_beacon";
    public static final String LIFESTEAL_HEART_KEY = "lifesteal_heart";

    public ItemManager(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Creates a Heart Crystal item on a NETHER_STAR base.
     */
    public ItemStack createHeartCrystal() {
        ItemStack item = XMaterial.matchXMaterial("NETHER_STAR")
                .map(XMaterial::parseItem).orElse(null);
        // Null when NETHER_STAR cannot be parsed on this server; callers such as recipe
        // registration must handle that case.
        if (item == null) return null;
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cHeart Crystal"));
        meta.setLore(Arrays.asList(
                ChatColor.translateAlternateColorCodes('&', "&7Right click to gain &c+1 &7permanent heart"),
                ChatColor.translateAlternateColorCodes('&', "&7Cannot exceed max heart limit")
        ));

        NamespacedKey key = new NamespacedKey(plugin, HEART_CRYSTAL_KEY);
        // The value 1 is only a marker; the checks below test for the key's presence with the BYTE
        // type, not for its value.
        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1);

        item.setItemMeta(meta);
        return item;
    }

    /**
     * Creates a Revive Beacon item.
     */
    public ItemStack createReviveBeacon() {
        ItemStack item = XMaterial.matchXMaterial("TOTEM_OF_UNDYING")
                .map(XMaterial::parseItem).orElse(null);
        if (item == null) return null;
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Revive Beacon"));
        // The "5 hearts" in this lore is fixed text and does not read the revive-hearts setting.
        meta.setLore(Arrays.asList(
                ChatColor.translateAlternateColorCodes('&', "&7Right click to revive an eliminated player"),
                ChatColor.translateAlternateColorCodes('&', "&7Restores them to &a5 &7hearts"),
                ChatColor.translateAlternateColorCodes('&', "&cConsumed on use")
        ));

        NamespacedKey key = new NamespacedKey(plugin, REVIVE_BEACON_KEY);
        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1);

        item.setItemMeta(meta);
        return item;
    }

    /**
     * Creates a Lifesteal Heart item.
     */
    public ItemStack createLifestealHeart() {
        ItemStack item = XMaterial.matchXMaterial("NETHER_STAR")
                .map(XMaterial::parseItem).orElse(null);
        if (item == null) return null;
        item.setAmount(1);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cLifesteal Heart"));
        meta.setLore(Arrays.asList(
                ChatColor.translateAlternateColorCodes('&', "&7Absorb the essence of life"),
                ChatColor.translateAlternateColorCodes('&', "&c+1 Heart on use")
        ));

        // Add glow via enchant
        XEnchantment.matchXEnchantment("UNBREAKING")
                .ifPresent(ench -> meta.addEnchant(ench.getEnchant(), 1, true));
        XItemFlag.of("HIDE_ENCHANTS").ifPresent(flag -> flag.set(meta));

        NamespacedKey key = new NamespacedKey(plugin, LIFESTEAL_HEART_KEY);
        meta.getPersistentDataContainer().set(key, PersistentDataType.BYTE, (byte) 1);

        // Unique identifier so these items do not stack
        NamespacedKey uidKey = new NamespacedKey(plugin, LIFESTEAL_HEART_KEY + "_uid");
        // A fresh random UUID makes each heart's stored data differ, so two hearts created by
        // separate calls do not merge into one stack.
        meta.getPersistentDataContainer().set(uidKey, PersistentDataType.STRING, UUID.randomUUID().toString());

        item.setItemMeta(meta);
        return item;
    }

    public boolean isLifestealHeart(ItemStack item) {
        // A null stack or one without meta returns false before any key lookup, so a plain nether
        // star never matches.
        if (item == null || !item.hasItemMeta()) return false;
        NamespacedKey key = new NamespacedKey(plugin, LIFESTEAL_HEART_KEY);
        return item.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.BYTE);
    }

    /**
     * The same marker test as above, using the heart crystal key, so a lifesteal heart on the same
     * base material is not mistaken for a crystal.
     */
    public boolean isHeartCrystal(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        NamespacedKey key = new NamespacedKey(plugin, HEART_CRYSTAL_KEY);
        return item.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.BYTE);
    }

    public boolean isReviveBeacon(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        NamespacedKey key = new NamespacedKey(plugin, REVIVE_BEACON_KEY);
        return item.getItemMeta().getPersistentDataContainer().has(key, PersistentDataType.BYTE);
    }
}
