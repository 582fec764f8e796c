// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.io.Serializable;

public record ItemStack(String type, int amount) implements Serializable {}
