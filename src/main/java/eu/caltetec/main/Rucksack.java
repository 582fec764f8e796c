/*
 * Enables the plugin: it publishes itself for static access, reads its version, writes config.yml
 * if it is absent, loads mysql.yml and opens the database, then binds the three commands and the
 * close listener.
 */
package eu.caltetec.main;

import eu.caltetec.main.files.MySQLFile;
import eu.caltetec.main.listeners.InventoryCloseListener;
import eu.caltetec.main.mysql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Rucksack extends JavaPlugin {

    public static String version;
    private static Rucksack plugin;

    @Override
    public void onEnable() {
        // This must come first, because MySQLFile and Var (which MySQL calls) reach the plugin
        // through getPlugin().
        plugin = this;
        version = getDescription().getVersion();
        saveDefaultConfig();
        MySQLFile.reload();
        // connect reads the settings that MySQLFile.reload loaded on the line above, so the two
        // calls cannot swap.
        MySQL.connect();
        getCommand("rucksack").setExecutor(new CMD_Rucksack());
        getCommand("checkupdate").setExecutor(new Checkupdate());
        getCommand("entwickler").setExecutor(new Entwickler());
        Bukkit.getPluginManager().registerEvents(new InventoryCloseListener(), this);
    }

    public static Rucksack getPlugin() {
        return plugin;
    }
}
