// Stand-in for Bukkit's Bukkit, plugin manager and world, and the stand-in server: it loads the plugin of plugin.yml and takes the README's lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    public static File pluginsFolder = new File("plugins");
    public static final Map<String, Command> commands = new HashMap<>();
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();
    private static final List<Firework> spawned = new ArrayList<>();
    private static JavaPlugin plugin;

    public static Inventory createInventory(Object holder, int size) {
        return new Inventory(size, "Chest");
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Only exact names, ignoring case, are found here, whereas Bukkit's getPlayer also accepts a
     * name prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public static Bukkit getPluginManager() {
        return new Bukkit();
    }

    public JavaPlugin getPlugin(String name) {
        return plugin.getName().equals(name) ? plugin : null;
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * The type is ignored and a firework is always spawned, whereas Bukkit spawns the requested
     * entity.
     */
    public Firework spawnEntity(Player location, EntityType type) {
        Firework firework = new Firework(location);
        spawned.add(firework);
        return firework;
    }

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)).lines().iterator());
    }

    public static void run(Iterator<String> console) throws Exception {
        Class.forName("com.mysql.cj.jdbc.Driver");
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) yml.get("name");
        plugin.version = (String) yml.get("version");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        players.clear();
        listeners.clear();
        commands.clear();
        ((Map<String, Object>) yml.get("commands")).keySet().forEach(name -> commands.put(name, new Command(name)));
        System.out.println("Enabling " + plugin.name + " v" + plugin.version);
        plugin.onEnable();
        for (String line; console.hasNext() && !(line = console.next()).equals("stop");) {
            try {
                type(line.split(" "));
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
            spawned.forEach(System.out::println);
            spawned.clear();
        }
        System.out.println("Disabling " + plugin.name);
    }

    private static void type(String[] words) throws Exception {
        CommandSender sender = new CommandSender("console");
        sender.op = true;
        if(!words[0].equals("console")) {
            sender = players.computeIfAbsent(words[0].toLowerCase(), name -> new Player(words[0]));
        }
        Inventory open = sender instanceof Player player ? player.openInventory : null;
        boolean tab = words[1].equals("tab");
        switch (words[1]) {
            case "put" -> open.contents[Arrays.asList(open.contents).indexOf(null)] = new ItemStack(words[2], Integer.parseInt(words[3]));
            case "op" -> sender.op = true;
            case "perm" -> sender.permissions.add(words[2]);
            case "close" -> {
                for (Listener listener : listeners) {
                    for (Method method : listener.getClass().getMethods()) {
                        if(method.isAnnotationPresent(EventHandler.class)) {
                            method.invoke(listener, new InventoryCloseEvent((Player) sender, open));
                        }
                    }
                }
            }
            default -> {
                Command command = commands.get(words[tab ? 2 : 1].substring(1));
                String[] args = tab && words.length == 3 ? new String[] {""} : Arrays.copyOfRange(words, tab ? 3 : 2, words.length);
                if(tab) {
                    System.out.println(sender.getName() + " tab: " + ((TabExecutor) command.executor).onTabComplete(sender, command, command.getName(), args));
                } else {
                    command.executor.onCommand(sender, command, command.getName(), args);
                }
            }
        }
    }
}
