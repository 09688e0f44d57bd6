// Stand-in for a Minecraft server, used only to build, test and run the example.
package org.bukkit.standin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * An in-memory server with one world: it loads the plug-in named by plugin.yml on the class path,
 * lets players join, quit and type commands, hands events to the registered listeners and runs
 * scheduled tasks when it ticks. Creating one makes it the server Bukkit answers for.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, JavaPlugin> commandOwners = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final BanList nameBans = new BanList();
    private final StandInWorld world = new StandInWorld();

    private record Handler(Listener listener, Method method) {
    }

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /**
     * Creates the main class plugin.yml names, gives it its data folder, and enables it.
     */
    public JavaPlugin loadPlugin(File dataFolder) throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main", null))
                .getConstructor().newInstance();
        plugin.init(this, description.getString("name", null), dataFolder);
        ConfigurationSection commands = description.getConfigurationSection("commands");
        if (commands != null) {
            commands.getKeys(false).forEach(command -> commandOwners.put(command, plugin));
        }
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugins() {
        plugins.forEach(JavaPlugin::onDisable);
        plugins.clear();
    }

    /**
     * Returns the joined player, or null when the name is banned.
     */
    public StandInPlayer join(String name) {
        if (nameBans.isBanned(name)) return null;
        StandInPlayer player = players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new StandInPlayer(this, name));
        player.setOnline(true);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    void quit(StandInPlayer player) {
        player.setOnline(false);
        callEvent(new PlayerQuitEvent(player));
    }

    /**
     * Runs the tasks scheduled before this tick.
     */
    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }

    /**
     * Hands a typed command line, without its slash, to the plug-in that declares the command.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        JavaPlugin owner = commandOwners.get(words[0]);
        return owner != null && owner.onCommand(sender, new Command(), words[0],
                Arrays.copyOfRange(words, 1, words.length));
    }

    public StandInWorld getWorld() {
        return world;
    }

    public List<ShapedRecipe> getRecipes() {
        return recipes;
    }

    @Override
    public String getVersion() {
        return "1.21.4-R0.1-SNAPSHOT (MC: 1.21.4)";
    }

    @Override
    public Player getPlayer(String name) {
        StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        return player != null && player.isOnline() ? player : null;
    }

    @Override
    public Player getPlayer(UUID id) {
        OfflinePlayer player = getOfflinePlayer(id);
        return player != null && player.isOnline() ? (Player) player : null;
    }

    /**
     * Anyone who joined under that name, else a player who never did, with the offline-mode UUID.
     */
    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return players.getOrDefault(name.toLowerCase(Locale.ROOT), new StandInPlayer(this, name));
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        return nameBans;
    }

    @Override
    public void broadcastMessage(String message) {
        players.values().stream().filter(StandInPlayer::isOnline).forEach(player -> player.sendMessage(message));
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size);
    }

    @Override
    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.add(recipe);
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, method));
        }
    }

    /**
     * Runs each handler whose parameter the event is; a handler's failure is thrown on.
     */
    @Override
    public void callEvent(Event event) {
        for (Handler handler : List.copyOf(handlers)) {
            if (!handler.method().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }

    @Override
    public void runTask(JavaPlugin plugin, Runnable task) {
        tasks.add(task);
    }
}
