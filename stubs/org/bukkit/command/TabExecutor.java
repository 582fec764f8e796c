// Stand-in for Bukkit's TabExecutor.
package org.bukkit.command;

import java.util.List;

/**
 * Lacks Bukkit's TabCompleter supertype.
 */
public interface TabExecutor extends CommandExecutor {

    List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args);
}
