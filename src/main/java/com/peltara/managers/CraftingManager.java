/*
 * Registers three shaped crafting recipes, each producing one of the custom items built by the
 * plugin's item manager, and only when the crafting-enabled setting allows it. Each registration
 * builds its result item first and stops silently if that item is null. It then resolves the
 * ingredient materials through XMaterial, binds them to the grid letters and hands the recipe to
 * the server. Every recipe gets a fixed key name under the plugin's namespace.
 */
package com.peltara.managers;

import com.peltara.LifeStealPlugin;
import com.peltara.libs.com.cryptomorin.xseries.XMaterial;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CraftingManager {

    private final LifeStealPlugin plugin;

    public CraftingManager(LifeStealPlugin plugin) {
        this.plugin = plugin;
    }

    public void registerRecipes() {
        // The setting defaults to true, so a config without this key still registers all three
        // recipes.
        if (!plugin.getConfig().getBoolean("crafting-enabled", true)) return;
        registerHeartCrystalRecipe();
        registerReviveBeaconRecipe();
        registerLifestealHeartRecipe();
    }

    private void registerHeartCrystalRecipe() {
        ItemStack result = plugin.getItemManager().createHeartCrystal();
        if (result == null) return;
        NamespacedKey key = new NamespacedKey(plugin, "heart_crystal_recipe");
        ShapedRecipe recipe = new ShapedRecipe(key, result);
        // The grid puts a diamond in each of the four corners, a gold block on each of the four
        // edges and a nether star in the centre, nine ingredients in all.
        recipe.shape("DGD", "GNG", "DGD");
        // Each of these lookups falls back to the Bukkit constant of the same name when XMaterial
        // cannot resolve it, so none of these three ingredients is ever null.
        Material diamond = XMaterial.matchXMaterial("DIAMOND").map(XMaterial::parseMaterial).orElse(Material.DIAMOND);
        Material gold = XMaterial.matchXMaterial("GOLD_BLOCK").map(XMaterial::parseMaterial).orElse(Material.GOLD_BLOCK);
        Material netherStar = XMaterial.matchXMaterial("NETHER_STAR").map(XMaterial::parseMaterial).orElse(Material.NETHER_STAR);
        recipe.setIngredient('D', diamond);
        recipe.setIngredient('G', gold);
        recipe.setIngredient('N', netherStar);
        plugin.getServer().addRecipe(recipe);
    }

    private void registerLifestealHeartRecipe() {
        ItemStack result = plugin.getItemManager().createLifestealHeart();
        if (result == null) return;
        NamespacedKey key = new NamespacedKey(plugin, "lifesteal_heart_recipe");
        ShapedRecipe recipe = new ShapedRecipe(key, result);
        recipe.shape("NSN", "SHS", "NSN");
        // Netherite ingot and heart of the sea fall back to null instead of a constant, and the
        // check below drops the whole recipe if either is null rather than register a grid with an
        // unbound letter.
        Material netherite = XMaterial.matchXMaterial("NETHERITE_INGOT").map(XMaterial::parseMaterial).orElse(null);
        Material ghastTear = XMaterial.matchXMaterial("GHAST_TEAR").map(XMaterial::parseMaterial).orElse(Material.GHAST_TEAR);
        Material heart = XMaterial.matchXMaterial("HEART_OF_THE_SEA").map(XMaterial::parseMaterial).orElse(null);
        if (netherite == null || heart == null) return;
        recipe.setIngredient('N', netherite);
        recipe.setIngredient('S', ghastTear);
        recipe.setIngredient('H', heart);
        plugin.getServer().addRecipe(recipe);
    }

    private void registerReviveBeaconRecipe() {
        ItemStack result = plugin.getItemManager().createReviveBeacon();
        if (result == null) return;
        NamespacedKey key = new NamespacedKey(plugin, "revive_beacon_recipe");
        ShapedRecipe recipe = new ShapedRecipe(key, result);
        // This grid is not symmetric: the bottom-left slot is 'R' and the bottom-right slot is
        // 'E'. It needs two nether stars, two totems, three enchanted golden apples, one beacon
        // and one 'R' item.
        recipe.shape("NTN", "EBE", "RTE");
        Material netherStar = XMaterial.matchXMaterial("NETHER_STAR").map(XMaterial::parseMaterial).orElse(Material.NETHER_STAR);
        Material totem = XMaterial.matchXMaterial("TOTEM_OF_UNDYING").map(XMaterial::parseMaterial).orElse(Material.TOTEM_OF_UNDYING);
        Material goldenApple = XMaterial.matchXMaterial("ENCHANTED_GOLDEN_APPLE").map(XMaterial::parseMaterial).orElse(Material.ENCHANTED_GOLDEN_APPLE);
        Material beacon = XMaterial.matchXMaterial("BEACON").map(XMaterial::parseMaterial).orElse(Material.BEACON);
        Material netheriteBlock = XMaterial.matchXMaterial("NETHERITE_BLOCK").map(XMaterial::parseMaterial).orElse(null);
        recipe.setIngredient('N', netherStar);
        recipe.setIngredient('T', totem);
        recipe.setIngredient('E', goldenApple);
        recipe.setIngredient('B', beacon);
        // 'R' is bound only when the netherite block resolves, but the recipe is registered in
        // either case.
        if (netheriteBlock != null) recipe.setIngredient('R', netheriteBlock);
        plugin.getServer().addRecipe(recipe);
    }
}
