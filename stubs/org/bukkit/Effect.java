// Stand-in for Bukkit's Effect.
package org.bukkit;

public enum Effect { WITHER_SHOOT }
