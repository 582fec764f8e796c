// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;

public class World {

    public final List<Firework> spawned = new ArrayList<>();

    public Firework spawnEntity(Player location, EntityType type) {
        Firework firework = new Firework(location);
        spawned.add(firework);
        return firework;
    }
}
