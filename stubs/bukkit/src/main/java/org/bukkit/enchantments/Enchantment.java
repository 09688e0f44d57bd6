// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.enchantments;

/**
 * An abstract class whose constants are static fields, as XSeries reads them.
 */
public abstract class Enchantment {
    public static final Enchantment UNBREAKING = new Enchantment() {
    };
}
