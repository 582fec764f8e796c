/*
 * Turns an inventory's contents into Base64 text and back, using Java object serialization through
 * Bukkit's object streams. The encoded form is a one-element array that holds every slot in a
 * single string. Decoding reads only that first element and returns it as row 0 of a one-row
 * array. Any I/O or class-lookup failure is rethrown as IllegalStateException.
 */
package eu.caltetec.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class ItemManager {

    public static String[] invToBase64(Inventory inventory) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BukkitObjectOutputStream output = new BukkitObjectOutputStream(bytes)) {
            output.writeObject(inventory.getContents());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new String[] {Base64.getEncoder().encodeToString(bytes.toByteArray())};
    }

    public static ItemStack[][] base64ToInv(String[] values) {
        try (BukkitObjectInputStream input = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(values[0])))) {
            return new ItemStack[][] {(ItemStack[]) input.readObject()};
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
