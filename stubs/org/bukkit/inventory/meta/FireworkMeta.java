// Stand-in for Bukkit's FireworkMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.FireworkEffect;

/**
 * Bukkit's is an interface; rejects negative power.
 */
public class FireworkMeta {

    public int power;
    public final List<FireworkEffect> effects = new ArrayList<>();

    public void setPower(int power) {
        this.power = power;
    }

    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }
}
