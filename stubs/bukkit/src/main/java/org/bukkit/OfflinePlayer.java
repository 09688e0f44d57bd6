// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();

    boolean isOnline();
}
