/*
 * Drives the item listener through right-clicks with the plug-in's three custom items, checking
 * what each use changes, consumes and tells the player, starting from Alice's default 10 hearts.
 */
package com.peltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InteractListenerTest extends ServerTest {
    StandInPlayer alice;

    @BeforeEach
    void join() {
        alice = server.join("Alice");
    }

    /**
     * Returns the same stack it puts in the main hand, so later checks on its amount see what the
     * listener consumed.
     */
    ItemStack hold(ItemStack item, int amount) {
        item.setAmount(amount);
        alice.getInventory().setItemInMainHand(item);
        return item;
    }

    String lastMessage() {
        return plain(alice.getMessages().get(alice.getMessages().size() - 1));
    }

    @Test
    void heartCrystalAddsAHeartUpToMaxHearts() {
        ItemStack crystals = hold(plugin.getItemManager().createHeartCrystal(), 2);
        // An off-hand click is neither cancelled nor acted on, while the main-hand click below
        // uses the crystal.
        assertFalse(alice.rightClick(EquipmentSlot.OFF_HAND).isCancelled());
        assertEquals(10, hearts(alice));

        assertTrue(alice.rightClick(EquipmentSlot.HAND).isCancelled());
        assertEquals(11, hearts(alice));
        assertEquals(1, crystals.getAmount());
        assertEquals("You gained a heart! You now have 11 hearts.", lastMessage());

        // At the 20-heart cap the crystal is refused and the stack stays at 1.
        plugin.getHeartManager().setHearts(alice, 20);
        alice.rightClick(EquipmentSlot.HAND);
        assertEquals(1, crystals.getAmount());
        assertEquals("You are already at the maximum heart limit!", lastMessage());
    }

    @Test
    void lifestealHeartAddsAnExtraHeartUpToItsLimit() {
        // With a limit of one extra heart, the first use takes max health from 20 to 22 and
        // empties the hand.
        plugin.getConfig().set("lifesteal-heart-max-extra", 1);
        hold(plugin.getItemManager().createLifestealHeart(), 1);
        assertTrue(alice.rightClick(EquipmentSlot.HAND).isCancelled());
        assertEquals(22, maxHealth(alice));
        assertNull(alice.getInventory().getItemInMainHand());
        assertEquals("You gained +1 heart!", lastMessage());
        assertEquals(List.of(Sound.ENTITY_PLAYER_LEVELUP), alice.getSounds());
        assertEquals(List.of(Particle.HEART), server.getWorld().getParticles());

        ItemStack heart = hold(plugin.getItemManager().createLifestealHeart(), 1);
        alice.rightClick(EquipmentSlot.HAND);
        // Past the limit the item is neither consumed nor replaced.
        assertSame(heart, alice.getInventory().getItemInMainHand());
        assertEquals("Maximum hearts reached!", lastMessage());
    }

    @Test
    void reviveBeaconRevivesAnEliminatedPlayerWhileHeIsOffline() {
        ItemStack beacons = hold(plugin.getItemManager().createReviveBeacon(), 2);
        alice.rightClick(EquipmentSlot.HAND);
        // With nobody eliminated, the beacon only sends a message and both items stay in the
        // stack.
        assertEquals("There are no eliminated players to revive.", lastMessage());
        assertEquals(2, beacons.getAmount());

        StandInPlayer bob = server.join("Bob");
        // Bob dies at 1 heart and is eliminated; the tick then takes him offline.
        plugin.getHeartManager().setHearts(bob, 1);
        bob.die(alice);
        server.tick();

        alice.rightClick(EquipmentSlot.HAND);
        // The revive menu shows eliminated players as heads from slot 9, named in lower case.
        assertEquals("bob", plain(alice.getOpenInventory().getItem(9).getItemMeta().getDisplayName()));
        // Clicking the head closes the menu, lifts the elimination and uses one beacon.
        assertTrue(alice.click(9).isCancelled());
        assertNull(alice.getOpenInventory());
        assertFalse(plugin.getDataManager().isEliminated("Bob"));
        assertEquals("bob has been revived!", lastMessage());
        assertEquals(1, beacons.getAmount());

        bob = server.join("Bob");
        // A revived player comes back with 5 hearts and 10 health, not the default 10 hearts.
        assertEquals(5, hearts(bob));
        assertEquals(10, maxHealth(bob));
    }
}
