// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
