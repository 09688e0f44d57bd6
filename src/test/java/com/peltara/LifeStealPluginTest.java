/*
 * Covers the plug-in as a whole. Enabling saves the config and registers the recipes. Join and
 * quit load and save each player's YAML file, and disable saves the loaded data. /leaderboard
 * opens a ranked menu for players and refuses other senders.
 */
package com.peltara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peltara.managers.ItemManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.standin.StandInPlayer;
import org.junit.jupiter.api.Test;

class LifeStealPluginTest extends ServerTest {

    @Test
    void enableWritesConfigAndRegistersTheRecipes() throws Exception {
        assertTrue(Files.exists(dataFolder.resolve("config.yml")));
        ItemManager items = plugin.getItemManager();
        // Each recipe is told apart by its three shape rows joined with spaces, and its result
        // must pass the matching item check.
        Map<String, Predicate<ItemStack>> recognised = Map.of(
                "DGD GNG DGD", items::isHeartCrystal,
                "NTN EBE RTE", items::isReviveBeacon,
                "NSN SHS NSN", items::isLifestealHeart);
        List<ShapedRecipe> recipes = server.getRecipes();
        assertEquals(3, recipes.size());
        for (ShapedRecipe recipe : recipes) {
            assertTrue(recognised.get(String.join(" ", recipe.getShape())).test(recipe.getResult()));
        }
        // The second recipe is the beacon one, the only shape with an R, and its R is a netherite
        // block.
        assertEquals(Material.NETHERITE_BLOCK, recipes.get(1).getIngredientMap().get('R'));

        // A config holding only crafting-enabled: false makes the next enable register no recipes.
        Files.writeString(dataFolder.resolve("config.yml"), "crafting-enabled: false\n");
        restart();
        assertTrue(server.getRecipes().isEmpty());
    }

    @Test
    void joinLoadsHeartsAndQuitSavesThem() throws Exception {
        StandInPlayer alice = server.join("Alice");
        assertEquals(10, hearts(alice));
        assertEquals(20, maxHealth(alice));
        plugin.getHeartManager().addLifestealHeart(alice);
        alice.quit();

        // Quitting drops the player from the loaded data and writes data/<uuid>.yml, where the
        // lifesteal heart is counted apart from the 10 base hearts.
        assertNull(plugin.getDataManager().getData(alice.getUniqueId()));
        Path file = dataFolder.resolve("data/" + alice.getUniqueId() + ".yml");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file.toFile());
        assertEquals("Alice", saved.getString("name", null));
        assertEquals(10, saved.getInt("hearts", 0));
        assertEquals(1, saved.getInt("lifesteal-hearts", 0));
        assertEquals(alice.getUniqueId().toString(), saved.getString("uuid", null));

        // A cooldown key that is not a UUID is skipped; the others still load.
        String bob = server.join("Bob").getUniqueId().toString();
        // The hand-written file gives 12 + 2 hearts, so max health is 14 × 2 = 28.
        Files.writeString(file, "hearts: 12\nlifesteal-hearts: 2\ncooldowns:\n  not-a-uuid: 5\n  " + bob + ": 7\n");
        server.join("Alice");
        assertEquals(28, maxHealth(alice));
        assertEquals(Map.of(UUID.fromString(bob), 7L),
                plugin.getDataManager().getData(alice.getUniqueId()).getKillCooldowns());
        alice.quit();
        // The loaded cooldown survives the next save unchanged.
        assertEquals(7, YamlConfiguration.loadConfiguration(file.toFile()).getLong("cooldowns." + bob));
    }

    @Test
    void disableSavesEveryoneLoaded() throws Exception {
        StandInPlayer alice = server.join("Alice");
        // The change goes straight into the loaded data, so it reaches the rejoin through the save
        // on disable.
        plugin.getDataManager().getData(alice.getUniqueId()).setHearts(15);
        restart();
        assertEquals(15, hearts(server.join("Alice")));
    }

    @Test
    void leaderboardShowsTheTopPlayersByHearts() {
        StandInPlayer alice = server.join("Alice");
        StandInPlayer bob = server.join("Bob");
        server.join("Carol");
        // Bob at 14, Alice at 12 and Carol at the default 10 fill head slots 10 to 12 in that
        // order, and slot 13 stays empty.
        plugin.getHeartManager().setHearts(bob, 14);
        plugin.getHeartManager().setHearts(alice, 12);

        assertTrue(server.dispatchCommand(alice, "leaderboard"));
        Inventory gui = alice.getOpenInventory();
        assertEquals(54, gui.getSize());
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, gui.getItem(0).getType());
        List<String> heads = new ArrayList<>();
        for (int slot : new int[] {10, 11, 12, 13}) {
            ItemStack head = gui.getItem(slot);
            if (head != null) heads.add(plain(head.getItemMeta().getDisplayName() + " " + head.getItemMeta().getLore()));
        }
        assertEquals(List.of("#1 Bob [Hearts: 14 ❤]", "#2 Alice [Hearts: 12 ❤]", "#3 Carol [Hearts: 10 ❤]"), heads);
        // A click on a head is cancelled, so the head cannot be taken.
        assertTrue(alice.click(10).isCancelled());
        // getTopPlayers caps the list at the count asked for, here 2 of the 3 players.
        assertEquals(2, plugin.getDataManager().getTopPlayers(2).size());

        List<String> console = new ArrayList<>();
        // A sender that is not a player gets the single refusal message and no menu.
        server.dispatchCommand(console::add, "leaderboard");
        assertEquals(1, console.size());
        assertFalse(console.get(0).isEmpty());
    }
}
