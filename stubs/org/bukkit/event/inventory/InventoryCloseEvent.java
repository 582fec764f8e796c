// Stand-in for Bukkit's InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's getView returns InventoryView.
 */
public record InventoryCloseEvent(Player getPlayer, Inventory getView) {}
