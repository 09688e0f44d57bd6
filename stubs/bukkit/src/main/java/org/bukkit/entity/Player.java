// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    void kickPlayer(String message);

    // XSound looks this method up on Player itself.
    void playSound(Location location, Sound sound, float volume, float pitch);
}
