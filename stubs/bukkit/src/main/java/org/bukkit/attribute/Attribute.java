// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.attribute;

public enum Attribute {
    MAX_HEALTH
}
