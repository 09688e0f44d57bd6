/*
 * Routes inventory events to the handler of the GUI shown in that inventory. openGUI records the
 * pair in one shared map before opening it, and the click, open and close handlers look the
 * event's inventory up there. An inventory missing from the map is ignored, and closing removes
 * its entry, so a GUI hears events only between its opening and its close.
 */
package com.peltara.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;

/**
 * Remembers which open inventory belongs to which handler and hands that inventory's events to it.
 */
public class GUIManager implements Listener {
    private final Map<Inventory, InventoryHandler> handlers = new HashMap<>();

    public void openGUI(InventoryGUI gui, Player player) {
        // Recorded before opening, so an open event fired during openInventory already finds this
        // GUI.
        handlers.put(gui.getInventory(), gui);
        player.openInventory(gui.getInventory());
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        InventoryHandler handler = handlers.get(event.getInventory());
        if (handler != null) handler.onClick(event);
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent event) {
        InventoryHandler handler = handlers.get(event.getInventory());
        if (handler != null) handler.onOpen(event);
    }

    /**
     * A closed inventory is forgotten.
     */
    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        InventoryHandler handler = handlers.remove(event.getInventory());
        if (handler != null) handler.onClose(event);
    }
}
