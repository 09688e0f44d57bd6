// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
