/*
 * Keeps per-player heart records in an in-memory map keyed by UUID and stores each record in its
 * own YAML file under the data folder. It also keeps a set of eliminated player names, stored in
 * eliminated.yml. The constructor reads the eliminated set once, and the set is rewritten in full
 * after every add or remove. Records enter the cache through loadPlayer and are written by
 * savePlayer or saveAll; unloadPlayer saves a record before evicting it. getData only reads the
 * cache and never touches disk.
 */
package com.peltara.managers;

import com.peltara.LifeStealPlugin;
import com.peltara.data.PlayerData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {

    private final LifeStealPlugin plugin;
    private final Map<UUID, PlayerData> dataCache = new HashMap<>();
    /**
     * Names are stored lowercased and every lookup lowercases its argument, so "Steve" and "steve"
     * are a single entry.
     */
    private final Set<String> eliminatedPlayers = new HashSet<>();
    private File eliminatedFile;
    private FileConfiguration eliminatedConfig;

    public DataManager(LifeStealPlugin plugin) {
        this.plugin = plugin;
        loadEliminatedFile();
    }

    // ===== Eliminated players persistence =====

    private void loadEliminatedFile() {
        eliminatedFile = new File(plugin.getDataFolder(), "eliminated.yml");
        // The file is created empty on first run so that later saves have a target; a creation
        // failure is only logged, and loading still goes on.
        if (!eliminatedFile.exists()) {
            try {
                plugin.getDataFolder().mkdirs();
                eliminatedFile.createNewFile();
            } catch (IOException e) {
                plugin.getLogger().severe("Could not create eliminated.yml");
            }
        }
        eliminatedConfig = YamlConfiguration.loadConfiguration(eliminatedFile);
        List<String> list = eliminatedConfig.getStringList("eliminated");
        eliminatedPlayers.addAll(list);
    }

    private void saveEliminatedFile() {
        // The whole set is written as one list each time, replacing the previous contents; the
        // list order follows the HashSet and is not stable.
        eliminatedConfig.set("eliminated", new ArrayList<>(eliminatedPlayers));
        try {
            eliminatedConfig.save(eliminatedFile);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save eliminated.yml");
        }
    }

    public void addEliminated(String name) {
        eliminatedPlayers.add(name.toLowerCase());
        saveEliminatedFile();
    }

    public void removeEliminated(String name) {
        eliminatedPlayers.remove(name.toLowerCase());
        saveEliminatedFile();
    }

    public boolean isEliminated(String name) {
        return eliminatedPlayers.contains(name.toLowerCase());
    }

    public Set<String> getEliminatedPlayers() {
        return Collections.unmodifiableSet(eliminatedPlayers);
    }

    // ===== Player data =====

    public PlayerData loadPlayer(UUID uuid, String name) {
        // A cached record is returned as it is, with only its name refreshed, so in-memory changes
        // that have not been saved take precedence over the file.
        if (dataCache.containsKey(uuid)) {
            PlayerData data = dataCache.get(uuid);
            data.setName(name);
            return data;
        }

        File file = getPlayerFile(uuid);
        int defaultHearts = plugin.getConfig().getInt("default-hearts", 10);

        // With no file, the player starts at default-hearts (10 if unset); the new record is
        // cached but not written to disk until savePlayer runs.
        if (!file.exists()) {
            PlayerData data = new PlayerData(uuid, name, defaultHearts);
            dataCache.put(uuid, data);
            return data;
        }

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        int hearts = config.getInt("hearts", defaultHearts);
        PlayerData data = new PlayerData(uuid, name, hearts);
        data.setLifeStealHearts(config.getInt("lifesteal-hearts", 0));

        // Load cooldowns
        if (config.contains("cooldowns")) {
            // Each key under cooldowns is a target UUID that maps to a stored time value; keys
            // that do not parse as UUIDs are skipped silently.
            for (String key : config.getConfigurationSection("cooldowns").getKeys(false)) {
                try {
                    UUID targetUuid = UUID.fromString(key);
                    long lastKillTime = config.getLong("cooldowns." + key);
                    data.getKillCooldowns().put(targetUuid, lastKillTime);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }

        dataCache.put(uuid, data);
        return data;
    }

    public void savePlayer(UUID uuid) {
        PlayerData data = dataCache.get(uuid);
        // Only cached players can be saved; a UUID that is not in the cache is a no-op.
        if (data == null) return;
        File file = getPlayerFile(uuid);
        file.getParentFile().mkdirs();
        // A fresh configuration replaces the whole file, so any key not set here is dropped on
        // save.
        FileConfiguration config = new YamlConfiguration();
        config.set("name", data.getName());
        config.set("hearts", data.getHearts());
        config.set("lifesteal-hearts", data.getLifeStealHearts());
        config.set("uuid", uuid.toString());

        // Save cooldowns
        data.getKillCooldowns().forEach((targetUuid, lastKillTime) -> {
            config.set("cooldowns." + targetUuid.toString(), lastKillTime);
        });

        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save data for " + uuid);
        }
    }

    public void saveAll() {
        // savePlayer reads the cache but never changes it, so iterating the live key set here is
        // safe from concurrent modification.
        for (UUID uuid : dataCache.keySet()) {
            savePlayer(uuid);
        }
    }

    public PlayerData getData(UUID uuid) {
        return dataCache.get(uuid);
    }

    public Map<UUID, PlayerData> getAllData() {
        return Collections.unmodifiableMap(dataCache);
    }

    private File getPlayerFile(UUID uuid) {
        return new File(plugin.getDataFolder(), "data" + File.separator + uuid.toString() + ".yml");
    }

    public void unloadPlayer(UUID uuid) {
        // Saving must come before removal because savePlayer finds the record through the cache.
        savePlayer(uuid);
        dataCache.remove(uuid);
    }

    public List<PlayerData> getTopPlayers(int limit) {
        // Ranks only cached records, highest base hearts first: hearts 12, 20 and 7 with a limit
        // of 2 give 20 then 12. The result is a subList view of this copy, and a negative limit
        // makes subList throw.
        List<PlayerData> all = new ArrayList<>(dataCache.values());
        all.sort((a, b) -> Integer.compare(b.getHearts(), a.getHearts()));
        return all.subList(0, Math.min(limit, all.size()));
    }
}
