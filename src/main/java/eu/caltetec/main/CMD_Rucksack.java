/*
 * Handles the rucksack command. With no arguments it opens the sender's own 54-slot stored
 * inventory. With one argument it reloads, shows info or help, clears the sender's store, or opens
 * another online player's store by name. With two arguments it clears another player's store.
 * Storage goes to RucksackDB when Var.getMySQL() is true, and otherwise to a per-player DataFile
 * under the key "rucksack". Every open first creates an empty entry if none exists, then reads the
 * entry back into a fresh inventory, and tab completion offers online player names.
 */
package eu.caltetec.main;

import eu.caltetec.main.files.DataFile;
import eu.caltetec.main.files.MySQLFile;
import eu.caltetec.main.mysql.MySQL;
import eu.caltetec.main.mysql.RucksackDB;
import eu.caltetec.main.var.Var;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Implements both command handling and tab completion, and the single field below is shared by
 * every call made on this instance.
 */
public class CMD_Rucksack implements TabExecutor {

    /**
     * Inventory most recently opened by the command; each open replaces it with a newly created
     * one, so items never carry over from one call to the next through this field.
     */
    private Inventory backPackInventory;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // Empty 54-slot inventory used as a template: the first element of
            // ItemManager.invToBase64's result for it is what gets written when a store is created
            // or cleared.
            Inventory tempInventory = Bukkit.createInventory(null, 54);

            if(args.length == 0) {
                if(player.hasPermission(Var.getOpenBackPackPermission())) {
                    if(Var.getMySQL()) {
                        // Creating an empty entry first means the read that follows finds a value
                        // even for a player who has never opened the rucksack.
                        if(!RucksackDB.isUserExists(player.getUniqueId())) {
                            RucksackDB.setrucksack(player.getUniqueId(), ItemManager.invToBase64(tempInventory)[0]);
                        }
                    } else {
                        DataFile dataFile = new DataFile(player.getUniqueId().toString());

                        // Writes only when the key is absent, so opening an existing rucksack
                        // never overwrites it.
                        if(!dataFile.getConfig().contains("rucksack")) {
                            String[] values = ItemManager.invToBase64(tempInventory);
                            dataFile.getConfig().set("rucksack", values[0]);
                            dataFile.save();
                        }
                    }

                    // The stored string is wrapped in a one-element array because
                    // ItemManager.base64ToInv takes and returns arrays, and only index 0 of the
                    // result is used.
                    backPackInventory = Bukkit.createInventory(null, 54, Var.getInventoryTitle());

                    if(Var.getMySQL()) {
                        String content = RucksackDB.getrucksack(player.getUniqueId());
                        String[] values = new String[] {content};
                        ItemStack[][] items = ItemManager.base64ToInv(values);
                        backPackInventory.setContents(items[0]);
                    } else {
                        DataFile dataFile = new DataFile(player.getUniqueId().toString());
                        String content = dataFile.getConfig().getString("rucksack");
                        String[] values = new String[] {content};
                        ItemStack[][] items = ItemManager.base64ToInv(values);
                        backPackInventory.setContents(items[0]);
                    }

                    // Opened only after the contents are set, so the player sees the loaded items.
                    player.openInventory(backPackInventory);
                    player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 5, 5);
                } else {
                    player.sendMessage(Var.getNoPermission());
                }
                // Runs whether or not permission was granted, and the pling at the end of the
                // player branch runs as well, so a successful open plays the chest sound followed
                // by two plings.
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
            } else if(args.length == 1) {
                // Subcommand words are matched case-insensitively before the name lookup in the
                // final else, so an online player named reload, info, clear or help cannot be
                // opened with the one-argument form.
                if(args[0].equalsIgnoreCase("reload")) {
                    if(player.hasPermission(Var.getReloadPermission())) {
                        // Reload order is plugin config, then each online player's data file, then
                        // the MySQL settings file, then a new database connection; offline
                        // players' files are not reloaded here.
                        Rucksack.getPlugin().reloadConfig();
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            new DataFile(all.getUniqueId().toString()).reload();
                        }
                        MySQLFile.reload();
                        MySQL.connect();
                        player.sendMessage(Var.getReload());
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                    } else {
                        player.sendMessage(Var.getNoPermission());
                    }
                } else if(args[0].equalsIgnoreCase("info")) {
                    player.sendMessage("§3§m-------------------------------------");
                    player.sendMessage("§8» §8Rucksack System");
                    player.sendMessage("§8» §8Entwickler: §bSample§6Dev");
                    // The version text comes from the plugin description, looked up through the
                    // plugin manager by this plugin's own name.
                    player.sendMessage("§8» §8Version: §a" + Bukkit.getPluginManager().getPlugin(Rucksack.getPlugin().getName()).getDescription().getVersion());
                    player.sendMessage("§3§m-------------------------------------");
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                } else if(args[0].equalsIgnoreCase("clear")) {
                    if(player.hasPermission(Var.getClearBackPackPermission())) {
                        if(Var.getMySQL()) {
                            // Clearing overwrites the stored entry with the empty template whether
                            // or not one existed, so it also creates the entry for a new player.
                            RucksackDB.setrucksack(player.getUniqueId(), ItemManager.invToBase64(tempInventory)[0]);
                        } else {
                            DataFile dataFile = new DataFile(player.getUniqueId().toString());
                            String[] values = ItemManager.invToBase64(tempInventory);
                            dataFile.getConfig().set("rucksack", values[0]);
                            dataFile.save();
                        }
                        player.sendMessage(Var.getClear());
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                    } else {
                        player.sendMessage(Var.getNoPermission());
                    }
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                } else if(args[0].equalsIgnoreCase("help")) {
                    player.sendMessage("§e§m-------------------------------------");
                    player.sendMessage("§8» §6Rucksack §8- §6Hilfe");
                    player.sendMessage("§8» §7/rucksack");
                    player.sendMessage("§8» §7/rucksack <Spieler>");
                    player.sendMessage("§8» §7/rucksack clear");
                    player.sendMessage("§8» §7/rucksack reload");
                    player.sendMessage("§8» §7/rucksack info");
                    player.sendMessage("§8» §7/rucksack help");
                    player.sendMessage("§e§m-------------------------------------");
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                } else {
                    // Any other single argument is treated as a player name; Bukkit.getPlayer
                    // returns null for players who are not online, which leads to the not-online
                    // message.
                    if(player.hasPermission(Var.getOpenBackPackOtherPermission())) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if(target != null) {
                            // The title names the target player, not the viewer.
                            backPackInventory = Bukkit.createInventory(null, 54, "§7Rucksack von §e" + target.getName());

                            if(Var.getMySQL()) {
                                if(!RucksackDB.isUserExists(target.getUniqueId())) {
                                    RucksackDB.setrucksack(target.getUniqueId(), ItemManager.invToBase64(tempInventory)[0]);
                                }
                            } else {
                                DataFile dataFile = new DataFile(target.getUniqueId().toString());

                                if(!dataFile.getConfig().contains("rucksack")) {
                                    String[] values = ItemManager.invToBase64(tempInventory);
                                    dataFile.getConfig().set("rucksack", values[0]);
                                    dataFile.save();
                                }
                            }

                            if(Var.getMySQL()) {
                                // If the entry is still missing after the creation step, the
                                // inventory simply stays empty instead of decoding a null string.
                                if(RucksackDB.isUserExists(target.getUniqueId())) {
                                    String content = RucksackDB.getrucksack(target.getUniqueId());
                                    String[] values = new String[] {content};
                                    ItemStack[][] items = ItemManager.base64ToInv(values);
                                    backPackInventory.setContents(items[0]);
                                }
                            } else {
                                // In file mode the key was written just above if it was absent, so
                                // getString has a value to return for this target.
                                DataFile dataFile = new DataFile(target.getUniqueId().toString());
                                String content = dataFile.getConfig().getString("rucksack");
                                String[] values = new String[] {content};
                                ItemStack[][] items = ItemManager.base64ToInv(values);
                                backPackInventory.setContents(items[0]);
                            }

                            player.openInventory(backPackInventory);
                            player.playSound(player.getLocation(), Sound.BLOCK_CHEST_OPEN, 5, 5);
                        } else {
                            player.sendMessage(Var.getPlayerNotOnline());
                        }
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                    } else {
                        player.sendMessage(Var.getNoPermission());
                    }
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                }
            } else if(args.length == 2) {
                if(player.hasPermission("")) {
                    // With two arguments, only clear is accepted, and its target name must belong
                    // to an online player; any other first word gets the syntax message.
                    if(args[0].equalsIgnoreCase("clear")) {
                        Player target = Bukkit.getPlayer(args[1]);
                        if(target != null) {
                            if(Var.getMySQL()) {
                                RucksackDB.setrucksack(target.getUniqueId(), ItemManager.invToBase64(tempInventory)[0]);
                            } else {
                                DataFile dataFile = new DataFile(target.getUniqueId().toString());
                                String[] values = ItemManager.invToBase64(tempInventory);
                                dataFile.getConfig().set("rucksack", values[0]);
                                dataFile.save();
                            }
                            player.sendMessage(Var.getClearOther(player));
                            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                        } else {
                            player.sendMessage(Var.getPlayerNotOnline());
                        }
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
                    } else {
                        player.sendMessage(Var.getSyntax());
                    }
                }
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
            } else {
                // Three or more arguments fall through to the syntax message.
                player.sendMessage(Var.getSyntax());
            }
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 5, 5);
        } else {
            sender.sendMessage(Var.getNotAllowed());
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> names = new ArrayList<>();
        if(args.length == 1) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                names.add(all.getName());
            }
            return names;
        }
        return null;
    }
}
