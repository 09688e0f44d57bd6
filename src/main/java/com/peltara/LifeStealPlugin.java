package com.peltara;

import com.peltara.inventory.GUIManager;
import com.peltara.inventory.impl.LeaderboardGUI;
import com.peltara.listeners.InteractListener;
import com.peltara.listeners.KillListener;
import com.peltara.listeners.PlayerJoinListener;
import com.peltara.managers.CraftingManager;
import com.peltara.managers.DataManager;
import com.peltara.managers.HeartManager;
import com.peltara.managers.ItemManager;

import lombok.Getter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server loads: it creates the managers, registers the recipes and listeners, and
 * answers /leaderboard.
 */
@Getter
public class LifeStealPlugin extends JavaPlugin {
    private DataManager dataManager;
    private HeartManager heartManager;
    private ItemManager itemManager;
    private GUIManager guiManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        dataManager = new DataManager(this);
        heartManager = new HeartManager(this);
        itemManager = new ItemManager(this);
        // The recipes' results come from the item manager, so it must exist first.
        new CraftingManager(this).registerRecipes();
        guiManager = new GUIManager();

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new PlayerJoinListener(this), this);
        pluginManager.registerEvents(new KillListener(this), this);
        pluginManager.registerEvents(new InteractListener(this), this);
        pluginManager.registerEvents(guiManager, this);
    }

    @Override
    public void onDisable() {
        dataManager.saveAll();
    }

    /**
     * /leaderboard, the only command in plugin.yml, opens the leaderboard for the player who typed it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cOnly players can open the leaderboard."));
            return true;
        }
        guiManager.openGUI(new LeaderboardGUI(this), (Player) sender);
        return true;
    }
}
