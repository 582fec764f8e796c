// Stand-in for Bukkit's Inventory, its own view.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {

    private final String title;
    public ItemStack[] contents;

    public Inventory(int size, String title) {
        this.title = title;
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    public void setContents(ItemStack[] items) {
        if(items.length > contents.length) {
            throw new IllegalArgumentException("Invalid inventory size");
        }
        contents = Arrays.copyOf(items, contents.length);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The inventory serves as its own view here.
     */
    public Inventory getTopInventory() {
        return this;
    }

    @Override
    public String toString() {
        return "\"" + title + "\" (" + contents.length + " slots) " + Arrays.stream(contents).filter(Objects::nonNull).toList();
    }
}
