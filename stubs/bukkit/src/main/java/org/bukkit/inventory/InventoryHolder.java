// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.inventory;

public interface InventoryHolder {
}
