/*
 * Reads and writes one content string per player UUID in the rucksack table over MySQL's shared
 * connection, which must already be open or prepareStatement throws an uncaught
 * NullPointerException. A lookup gives null both for a missing row and for an SQL error, so
 * isUserExists treats an error as no user.
 */
package eu.caltetec.main.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class RucksackDB {

    public static boolean isUserExists(UUID uuid) {
        return getrucksack(uuid) != null;
    }

    public static String getrucksack(UUID uuid) {
        try (PreparedStatement statement = MySQL.getConnection().prepareStatement("SELECT content FROM rucksack WHERE uuid = ?")) {
            statement.setString(1, uuid.toString());
            ResultSet result = statement.executeQuery();
            return result.next() ? result.getString("content") : null;
        } catch (SQLException e) {
            System.out.println("SQLException: " + e);
            return null;
        }
    }

    public static void setrucksack(UUID uuid, String content) {
        // Because uuid is the primary key, a second save for the same UUID updates content instead
        // of failing on the key.
        try (PreparedStatement statement = MySQL.getConnection().prepareStatement("INSERT INTO rucksack (uuid, content) VALUES (?, ?) ON DUPLICATE KEY UPDATE content = VALUES(content)")) {
            statement.setString(1, uuid.toString());
            statement.setString(2, content);
            statement.executeUpdate();
        } catch (SQLException e) {
            System.out.println("SQLException: " + e);
        }
    }
}
