// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.inventory;

/**
 * A player's inventory; the main hand is the held hotbar slot 0, and null when empty.
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(41);
    }

    public ItemStack getItemInMainHand() {
        return getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
