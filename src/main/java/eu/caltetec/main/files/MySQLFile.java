/*
 * Holds the database settings from mysql.yml in one static config. reload first copies the bundled
 * default into the data folder when the file is missing, then loads it. getConfig returns null
 * until reload has run.
 */
package eu.caltetec.main.files;

import eu.caltetec.main.Rucksack;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLFile {

    private static YamlConfiguration config;

    public static void reload() {
        File file = new File(Rucksack.getPlugin().getDataFolder(), "mysql.yml");
        if(!file.exists()) {
            Rucksack.getPlugin().saveResource("mysql.yml", false);
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static YamlConfiguration getConfig() {
        return config;
    }
}
