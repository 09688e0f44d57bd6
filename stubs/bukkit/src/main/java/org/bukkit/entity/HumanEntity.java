// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();

    void openInventory(Inventory inventory);

    void closeInventory();
}
