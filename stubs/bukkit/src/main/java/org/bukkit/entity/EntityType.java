// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.entity;

/**
 * The entity types XEnchantment names when it loads.
 */
public enum EntityType {
    CAVE_SPIDER,
    ENDERMITE,
    SILVERFISH,
    SKELETON,
    SPIDER,
    WITHER,
    ZOMBIE
}
