/*
 * Opens the one shared JDBC connection, but only when the mysql flag in config.yml is true, and
 * creates the rucksack table keyed by UUID if it is absent. On an SQLException the error is
 * printed, and getConnection keeps its earlier value, which is null before the first success.
 */
package eu.caltetec.main.mysql;

import eu.caltetec.main.files.MySQLFile;
import eu.caltetec.main.var.Var;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.configuration.file.YamlConfiguration;

public class MySQL {

    private static Connection connection;

    public static void connect() {
        if(Var.getMySQL()) {
            YamlConfiguration config = MySQLFile.getConfig();
            try {
                connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("host") + ":" + config.getString("port") + "/" + config.getString("database"), config.getString("user"), config.getString("password"));
                connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS rucksack (uuid VARCHAR(36) PRIMARY KEY, content LONGTEXT)");
            } catch (SQLException e) {
                System.out.println("SQLException: " + e);
            }
        }
    }

    public static Connection getConnection() {
        return connection;
    }
}
