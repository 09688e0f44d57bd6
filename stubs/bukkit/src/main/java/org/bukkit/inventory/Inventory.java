// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.inventory;

/**
 * Slots holding item stacks by reference, so a change to a held stack shows in the slot.
 */
public class Inventory {
    private final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }
}
