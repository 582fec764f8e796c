/*
 * Answers the Entwickler command for players with fireworks, a sound and a short credit message,
 * while console senders only get the not-allowed message. A customised firework is spawned for
 * every player sender before the command name and permission are checked, and the credit effects
 * follow only when both checks pass.
 */
package eu.caltetec.main;

import eu.caltetec.main.var.Var;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class Entwickler implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Var.getNotAllowed());
            return true;
        }
        Player p = (Player) sender;
        //Spawne ein Feuerwerk an der stelle wo der Spieler steht
        Firework fire = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
        //Erschaffen des Effekts
        FireworkEffect effect = FireworkEffect.builder().with(FireworkEffect.Type.BURST).withColor(Color.AQUA).build();
        //Einstellungen des Feuerwerk Meta daten
        FireworkMeta meta = fire.getFireworkMeta();
        // Power sets the flight time before the burst; edits to the meta reach the rocket only
        // once they are passed back through setFireworkMeta.
        meta.setPower(4);
        meta.addEffect(effect);
        fire.setFireworkMeta(meta);

        // The name check ignores case, so any capitalisation of the command name passes.
        if (cmd.getName().equalsIgnoreCase("Entwickler") && p.hasPermission("")) {
            p.playEffect(p.getLocation(), Effect.WITHER_SHOOT, 3);
            // This second rocket gets no meta, so it flies with default settings, unlike the
            // first.
            p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
            p.playSound(p.getLocation(), Sound.ENTITY_WITHER_SHOOT, 5, 5);
            p.sendMessage("§7Dieses Plugin wurde von dem");
            p.sendMessage("§bSample§6Dev §7Entwickelt.");
            p.sendMessage("§7https://chat.example/invite");
        }
        // Returns true on every path, so Bukkit never shows the usage text.
        return true;
    }
}
