// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
    /**
     * Runs the task on the server's next tick.
     */
    void runTask(JavaPlugin plugin, Runnable task);
}
