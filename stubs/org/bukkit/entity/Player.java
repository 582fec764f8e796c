// Stand-in for Bukkit's Player, also his Location: prints what he sees and hears.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    public Inventory openInventory;

    public Player(String name) {
        super(name);
    }

    /**
     * Here the UUID depends only on the name.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes());
    }

    /**
     * This returns the player himself, whereas Bukkit returns a Location.
     */
    public Player getLocation() {
        return this;
    }

    public Bukkit getWorld() {
        return new Bukkit();
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " opens " + inventory);
    }

    public void playSound(Player location, Sound sound, float volume, float pitch) {
        System.out.println(getName() + " hears " + sound);
    }

    public void playEffect(Player location, Effect effect, int data) {
        System.out.println(getName() + " sees " + effect);
    }
}
