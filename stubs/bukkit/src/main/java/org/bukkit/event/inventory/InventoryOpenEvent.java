// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent {
    public InventoryOpenEvent(Inventory inventory, HumanEntity player) {
        super(inventory, player);
    }
}
