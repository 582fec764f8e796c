// Stand-in for Bukkit's JavaPlugin and its description.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

    public String name;
    public String version;
    public File dataFolder;
    private YamlConfiguration config;

    public void onEnable() {}

    public String getName() {
        return name;
    }

    public JavaPlugin getDescription() {
        return this;
    }

    public String getVersion() {
        return version;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return Bukkit.commands.get(name);
    }

    public YamlConfiguration getConfig() {
        if(config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig() {
        if(!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    /**
     * The replace flag is ignored here: an existing file makes the copy throw, whereas Bukkit only
     * logs a warning and keeps the file.
     */
    public void saveResource(String resource, boolean replace) {
        try {
            dataFolder.mkdirs();
            Files.copy(getClass().getClassLoader().getResourceAsStream(resource), new File(dataFolder, resource).toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
