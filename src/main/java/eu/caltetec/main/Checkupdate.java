/*
 * Checks for a newer release by fetching text from the update address held in Var and testing
 * whether it contains the running plugin's version string. Senders with the rucksack.checkupdate
 * permission get an update or no-update message, and others get the no-permission message.
 */
package eu.caltetec.main;

import eu.caltetec.main.var.Var;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Checkupdate implements CommandExecutor {

    /**
     * Joins every line of the response, each preceded by a space, so lines a and b become " a b".
     * On a bad address or a read error it logs to standard output and returns whatever was
     * collected, which is empty if nothing was read.
     */
    private static String ReadURL(String address) {
        String result = "";
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new URL(address).openStream()))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result += " " + line;
            }
        } catch (MalformedURLException e) {
            System.out.println("MalformedURLException: " + e);
        } catch (IOException e) {
            System.out.println("IOException: " + e);
        }
        return result;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender.hasPermission("rucksack.checkupdate")) {
            String check = ReadURL(Var.getUpdateUrl());
            // An empty response, as after a failed request, is reported as no update rather than
            // as an available one; the match is a substring test, so the version may appear
            // anywhere in the fetched text.
            if (check.isEmpty() || check.contains(Rucksack.version)) {
                sender.sendMessage(Var.getPrefix() + "§c✖ §7Es wurde kein neues Update gefunden!");
            } else {
                sender.sendMessage(Var.getPrefix() + "§a✔ §7Es ist ein neues Update verfügbar!");
                sender.sendMessage(Var.getPrefix() + "§7Download: §8https://www.spigotmc.org/resources/rucksack-system.93592/");
            }
        } else {
            sender.sendMessage(Var.getNoPermission());
        }
        return true;
    }
}
