// Stand-in for a Minecraft server, used only to build, test and run the example.
package org.bukkit.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player with an offline-mode UUID; it keeps the messages sent and the sounds played to it.
 * The methods that are not Player's are what the player does.
 */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uniqueId;
    private final AttributeInstance maxHealth = new AttributeInstance(20);
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private double health = 20;
    private boolean online;
    private Player killer;
    private Inventory openInventory;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Dies, killed by the given player, or by no player when null.
     */
    public void die(Player killer) {
        this.killer = killer;
        server.getPluginManager().callEvent(new PlayerDeathEvent(this));
    }

    public PlayerInteractEvent rightClick(EquipmentSlot hand) {
        PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, hand);
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Clicks a slot of the inventory this player has open.
     */
    public InventoryClickEvent click(int slot) {
        InventoryClickEvent event = new InventoryClickEvent(openInventory, this, slot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    public void quit() {
        server.quit(this);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public Location getLocation() {
        // A fixed spot at the world origin, 64 up, wherever the player has been.
        return new Location(getWorld(), 0, 64, 0);
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public World getWorld() {
        return server.getWorld();
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // No range check here, unlike Bukkit, which rejects health below zero or above the
        // maximum.
        this.health = health;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        // Any attribute gives the one maximum-health instance; Bukkit keeps one per attribute.
        return maxHealth;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void openInventory(Inventory opened) {
        openInventory = opened;
        server.getPluginManager().callEvent(new InventoryOpenEvent(opened, this));
    }

    @Override
    public void closeInventory() {
        Inventory closed = openInventory;
        if (closed == null) return;
        openInventory = null;
        server.getPluginManager().callEvent(new InventoryCloseEvent(closed, this));
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void kickPlayer(String message) {
        // The message is dropped and the player just goes offline with a quit event; a server
        // shows the message to the kicked player.
        quit();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }
}
