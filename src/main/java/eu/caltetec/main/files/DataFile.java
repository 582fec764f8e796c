/*
 * Wraps the YAML file players/<name>.yml in the data folder. The constructor loads it at once and
 * getConfig exposes the in-memory copy for edits. save writes that copy back and prints rather
 * than throws on I/O failure, and reload drops any unsaved edits.
 */
package eu.caltetec.main.files;

import eu.caltetec.main.Rucksack;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class DataFile {

    private final File file;
    private YamlConfiguration config;

    public DataFile(String name) {
        file = new File(Rucksack.getPlugin().getDataFolder(), "players/" + name + ".yml");
        reload();
    }

    public YamlConfiguration getConfig() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            System.out.println("IOException: " + e);
        }
    }

    public void reload() {
        config = YamlConfiguration.loadConfiguration(file);
    }
}
