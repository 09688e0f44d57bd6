// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

/**
 * A click on a slot of the inventory a player has open.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;

    public InventoryClickEvent(Inventory inventory, HumanEntity whoClicked, int rawSlot) {
        super(inventory, whoClicked);
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }
}
