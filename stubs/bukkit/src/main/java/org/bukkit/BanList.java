// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit;

import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The server's name ban list; names match regardless of case.
 */
public class BanList {
    public enum Type {
        NAME
    }

    private final Set<String> banned = new HashSet<>();

    public void addBan(String target, String reason, Date expires, String source) {
        banned.add(target.toLowerCase(Locale.ROOT));
    }

    public void pardon(String target) {
        banned.remove(target.toLowerCase(Locale.ROOT));
    }

    public boolean isBanned(String target) {
        return banned.contains(target.toLowerCase(Locale.ROOT));
    }
}
