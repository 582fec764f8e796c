/*
 * Looks up config.yml texts and fixed permission nodes. The message getters prefix the configured
 * prefix to the text under their key, getInventoryTitle and getUpdateUrl return raw values, and
 * the permission getters return constants. Each call reads the plugin's config again.
 */
package eu.caltetec.main.var;

import eu.caltetec.main.Rucksack;

import org.bukkit.entity.Player;

public class Var {

    private static String get(String path) {
        return Rucksack.getPlugin().getConfig().getString(path);
    }

    /**
     * A missing key prints as the text null after the prefix, because string concatenation turns
     * null into "null".
     */
    private static String message(String path) {
        return getPrefix() + get(path);
    }

    public static String getPrefix() {
        return get("prefix");
    }

    public static String getNoPermission() {
        return message("noPermission");
    }

    public static String getReload() {
        return message("reload");
    }

    public static String getClear() {
        return message("clear");
    }

    public static String getClearOther(Player player) {
        // The replace runs over the full message, prefix included. For example, text "%player%
        // geleert" and player B give the prefix followed by "B geleert".
        return message("clearOther").replace("%player%", player.getName());
    }

    public static String getPlayerNotOnline() {
        return message("playerNotOnline");
    }

    public static String getSyntax() {
        return message("syntax");
    }

    public static String getNotAllowed() {
        return message("notAllowed");
    }

    public static String getInventoryTitle() {
        return get("inventoryTitle");
    }

    public static String getOpenBackPackPermission() {
        return "rucksack.open";
    }

    public static String getOpenBackPackOtherPermission() {
        return "rucksack.open.other";
    }

    public static String getClearBackPackPermission() {
        return "rucksack.clear";
    }

    public static String getReloadPermission() {
        return "rucksack.reload";
    }

    public static String getUpdateUrl() {
        return get("updateUrl");
    }

    public static boolean getMySQL() {
        // parseBoolean ignores case and gives false for a missing key or any text other than true.
        return Boolean.parseBoolean(get("mysql"));
    }
}
