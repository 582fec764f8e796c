/*
 * Saves a backpack's contents when its inventory is closed: the closer's own backpack, or another
 * online player's backpack opened by name. The top inventory is serialized and stored under the
 * owner's UUID, in the database when Var.getMySQL() is true, otherwise in that player's data file.
 */
package eu.caltetec.main.listeners;

import eu.caltetec.main.ItemManager;
import eu.caltetec.main.files.DataFile;
import eu.caltetec.main.mysql.RucksackDB;
import eu.caltetec.main.var.Var;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryCloseListener implements Listener {

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event)
    {
        if(event.getView().getTitle().equals(Var.getInventoryTitle()))
        {
            // Only the first element of the serialized result is persisted.
            String[] values = ItemManager.invToBase64(event.getView().getTopInventory());
            if(Var.getMySQL())
            {
                RucksackDB.setrucksack(event.getPlayer().getUniqueId(), values[0]);
            }else
            {
                DataFile df = new DataFile(event.getPlayer().getUniqueId().toString());
                df.getConfig().set("rucksack", values[0]);
                df.save();
            }
        }
        else if(event.getView().getTitle().startsWith("§7Rucksack von §e"))
        {
            // A title "§7Rucksack von §eSteve" splits on spaces into three parts; part two is
            // "§eSteve", and substring(2) drops the colour code, leaving "Steve".
            String[] strings = event.getView().getTitle().split(" ");
            Player player = Bukkit.getPlayer(strings[2].substring(2));
            // Bukkit.getPlayer returns null for an offline owner, so that backpack's contents are
            // not saved.
            if(player != null)
            {
                String[] values = ItemManager.invToBase64(event.getView().getTopInventory());
                if(Var.getMySQL())
                {
                    RucksackDB.setrucksack(player.getUniqueId(), values[0]);
                }else
                {
                    DataFile df = new DataFile(player.getUniqueId().toString());
                    df.getConfig().set("rucksack", values[0]);
                    df.save();
                }
            }
        }
    }

}
