// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    UUID getUniqueId();

    String getName();

    Location getLocation();

    World getWorld();
}
