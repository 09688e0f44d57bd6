// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * The materials the plug-in names or looks up through XMaterial.
 */
public enum Material {
    BEACON,
    BLACK_STAINED_GLASS_PANE,
    DIAMOND,
    ENCHANTED_GOLDEN_APPLE,
    GHAST_TEAR,
    GLASS,
    GOLD_BLOCK,
    HEART_OF_THE_SEA,
    NETHERITE_BLOCK,
    NETHERITE_INGOT,
    NETHER_STAR,
    PLAYER_HEAD,
    RED_STAINED_GLASS_PANE,
    TOTEM_OF_UNDYING;

    // XMaterial looks materials up in this map by reflection.
    private static final Map<String, Material> BY_NAME = new HashMap<>();

    static {
        for (Material material : values()) {
            BY_NAME.put(material.name(), material);
        }
    }
}
