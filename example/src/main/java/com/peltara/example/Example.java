package com.peltara.example;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.attribute.Attribute;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInServer;

import com.peltara.LifeStealPlugin;

/**
 * Runs the plug-in on the stand-in server: two players join, one kills the other, and both see
 * what the plug-in made of it.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        Path dataFolder = Files.createTempDirectory("LifeStealSMP");
        StandInServer server = new StandInServer();
        LifeStealPlugin plugin = (LifeStealPlugin) server.loadPlugin(dataFolder.toFile());

        StandInPlayer alice = server.join("Alice");
        StandInPlayer bob = server.join("Bob");
        bob.die(alice);

        for (StandInPlayer player : new StandInPlayer[] {alice, bob}) {
            System.out.printf("%s: %d hearts, max health %.0f%n", player.getName(),
                    plugin.getHeartManager().getHearts(player),
                    player.getAttribute(Attribute.MAX_HEALTH).getBaseValue());
            player.getMessages().forEach(message -> System.out.println("  message: " + message));
        }
        server.disablePlugins();
    }
}
