// Stand-in for Bukkit's FireworkEffect, its own builder.
package org.bukkit;

public record FireworkEffect(Type type, Color color) {

    public enum Type { BURST }

    public static FireworkEffect builder() {
        return new FireworkEffect(null, null);
    }

    public FireworkEffect with(Type type) {
        return new FireworkEffect(type, color);
    }

    public FireworkEffect withColor(Color color) {
        return new FireworkEffect(type, color);
    }

    /**
     * Unlike Bukkit's builder, this build skips the color check.
     */
    public FireworkEffect build() {
        return this;
    }
}
