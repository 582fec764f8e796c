// Stand-in for Bukkit's Firework.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

    private final Player location;
    private FireworkMeta meta = new FireworkMeta();

    public Firework(Player location) {
        this.location = location;
    }

    /**
     * This returns the live meta, not the copy that Bukkit returns.
     */
    public FireworkMeta getFireworkMeta() {
        return meta;
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return location.getName() + " sees a firework, power " + meta.power + ", effects " + meta.effects;
    }
}
