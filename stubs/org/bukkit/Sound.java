// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound { BLOCK_CHEST_OPEN, BLOCK_NOTE_BLOCK_PLING, ENTITY_WITHER_SHOOT }
