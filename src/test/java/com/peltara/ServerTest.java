package com.peltara;

import java.nio.file.Path;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with a fresh data folder per test.
 */
abstract class ServerTest {
    @TempDir
    Path dataFolder;
    StandInServer server;
    LifeStealPlugin plugin;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new StandInServer();
        plugin = (LifeStealPlugin) server.loadPlugin(dataFolder.toFile());
    }

    void restart() throws ReflectiveOperationException {
        server.disablePlugins();
        start();
    }

    int hearts(Player player) {
        return plugin.getHeartManager().getHearts(player);
    }

    static double maxHealth(Player player) {
        return player.getAttribute(Attribute.MAX_HEALTH).getBaseValue();
    }

    /**
     * The text without its colour codes.
     */
    static String plain(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
