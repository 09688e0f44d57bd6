// Stand-in for the Bukkit server API, used only to build, test and run the example.
package org.bukkit.event;

/**
 * Keeps the cancelled state for the events that are Cancellable.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
