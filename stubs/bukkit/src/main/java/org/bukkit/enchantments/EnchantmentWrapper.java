// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.enchantments;

/**
 * XSeries checks whether the Enchantment constants are wrappers; none are.
 */
public abstract class EnchantmentWrapper extends Enchantment {
}
