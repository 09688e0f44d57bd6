package com.peltara.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * A GUI whose slots are buttons. Its inventory is built once, and the buttons' items are put in
 * each time it opens.
 */
public abstract class InventoryGUI implements InventoryHandler {
    private final Map<Integer, InventoryButton> buttons = new HashMap<>();
    private Inventory inventory;

    protected abstract Inventory createInventory();

    public Inventory getInventory() {
        if (inventory == null) inventory = createInventory();
        return inventory;
    }

    public void addButton(int slot, InventoryButton button) {
        buttons.put(slot, button);
    }

    public void decorate(Player player) {
        buttons.forEach((slot, button) -> getInventory().setItem(slot, button.getIconCreator().apply(player)));
    }

    /**
     * The click is always cancelled, so no GUI item can be taken; a button's action runs after.
     */
    @Override
    public void onClick(InventoryClickEvent event) {
        event.setCancelled(true);
        InventoryButton button = buttons.get(event.getRawSlot());
        if (button != null && button.getEventConsumer() != null) {
            button.getEventConsumer().accept(event);
        }
    }

    @Override
    public void onOpen(InventoryOpenEvent event) {
        decorate((Player) event.getPlayer());
    }

    @Override
    public void onClose(InventoryCloseEvent event) {
    }
}
