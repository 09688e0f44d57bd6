// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.command;

/**
 * A command as typed; the plug-in tells its commands apart by the label.
 */
public class Command {
}
