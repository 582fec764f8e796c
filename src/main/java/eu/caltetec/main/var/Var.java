package eu.caltetec.main.var;

import eu.caltetec.main.Rucksack;

import org.bukkit.entity.Player;

public class Var {

    private static String get(String path) {
        return Rucksack.getPlugin().getConfig().getString(path);
    }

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
        return get("openBackPackPermission");
    }

    public static String getOpenBackPackOtherPermission() {
        return get("openBackPackOtherPermission");
    }

    public static String getClearBackPackPermission() {
        return get("clearBackPackPermission");
    }

    public static String getReloadPermission() {
        return get("reloadPermission");
    }

    public static boolean getMySQL() {
        return Boolean.parseBoolean(get("mysql"));
    }
}
