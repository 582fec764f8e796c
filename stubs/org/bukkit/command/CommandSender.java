// Stand-in for Bukkit's CommandSender: prints what it is told.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

public class CommandSender {

    private final String name;
    public boolean op;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Op grants every node here, whereas Bukkit checks each node's default.
     */
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}
