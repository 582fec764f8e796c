/*
 * Drives the whole plugin through the stub Bukkit server. Each test gets a fresh plugins folder,
 * feeds scripted console lines through run, captures everything printed and checks it for expected
 * fragments. Calls to run within one test share that folder, so a second run acts as a server
 * restart over the saved files. Runnable edits rewrite config files on disk between lines, usually
 * just before a reload command.
 */
package eu.caltetec.main;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;
import standin.UpdateService;

public class RucksackTest {

    @Before
    public void newServerFolder() throws Exception {
        // A new temporary folder per test stops saved backpacks and edited configs leaking between
        // tests, because Bukkit.run builds the data folder from it.
        Bukkit.pluginsFolder = Files.createTempDirectory("plugins").toFile();
    }

    // Runs the stand-in server on these lines; a Runnable among them runs in between.
    static String run(Object... steps) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The stub server and the plugin report only by printing, so stdout is redirected into a
        // buffer for the checks.
        System.setOut(new PrintStream(output, true));
        // The stream is lazy: an edit runs when the server asks for its next line, which is after
        // the previous line and after onEnable, so the config files already exist. Only strings
        // reach the server.
        Bukkit.run(Stream.of(steps).peek(step -> {
            if(step instanceof Runnable edit) {
                edit.run();
            }
        }).filter(String.class::isInstance).map(String.class::cast).iterator());
        System.setOut(stdout);
        return output.toString();
    }

    static Runnable edit(String file, String from, String to) {
        return () -> {
            try {
                Path path = Bukkit.pluginsFolder.toPath().resolve("Rucksack/" + file);
                Files.writeString(path, Files.readString(path).replace(from, to));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
    }

    static void has(String out, String... parts) {
        for (String part : parts) {
            // The full output is the failure message, so a missing fragment shows everything that
            // was printed.
            assertTrue(out, out.contains(part));
        }
    }

    @Test
    public void startAndStop() throws Exception {
        // This is an exact match, so enabling with the shipped config must print nothing besides
        // these two lines.
        assertTrue(run("stop").equals("Enabling Rucksack v1.0\nDisabling Rucksack\n"));
    }

    @Test
    public void ownBackpackKeepsItemsAcrossRestartUntilCleared() throws Exception {
        has(run("A /rucksack", "A perm rucksack.open", "A /rucksack", "A put STONE 5", "A close", "A /rucksack"),
                "A: §8[§6Rucksack§8] §cDazu", "A opens \"§6Rucksack\" (54 slots) []", "slots) [ItemStack[type=STONE, amount=5]]");
        // This run is a restart on the same folder, so STONE must come back from saved data; op
        // then lets clear empty the backpack.
        has(run("A op", "A /rucksack", "A /rucksack clear", "A /rucksack"), "type=STONE", "§7Dein Rucksack wurde geleert", "(54 slots) []");
    }

    @Test
    public void otherBackpackIsSavedToOwnerAndCleared() throws Exception {
        String out = run("B perm rucksack.open", "A op", "A /rucksack b", "A put DIRT 3", "A close", "B /rucksack",
                "A /rucksack clear b", "B /rucksack", "A /rucksack C", "A /rucksack clear C", "A /rucksack x y");
        has(out, "A opens \"§7Rucksack von §eB\" (54 slots) []", "B opens \"§6Rucksack\" (54 slots) [ItemStack[type=DIRT, amount=3]]",
                "von §eA §7geleert.", "B opens \"§6Rucksack\" (54 slots) []", "§cBenutze");
        // Three parts mean "nicht online!" appeared exactly twice, once for /rucksack C and once
        // for clear C, because C never joined.
        assertTrue(out.split("nicht online!").length == 3);
    }

    @Test
    public void ownBackpackInMySQLAfterReload() throws Exception {
        // A unique item name keeps rows left in the database by earlier runs from passing the
        // check.
        String item = "GOLD" + System.nanoTime();
        // This needs a MySQL server reachable with the settings in mysql.yml once its password is
        // set to rucksack.
        run("A op", edit("config.yml", "mysql: false", "mysql: true"), edit("mysql.yml", "password: ''", "password: rucksack"),
                "A /rucksack reload", "A /rucksack", "A put " + item + " 7", "A close");
        has(run("A op", "A /rucksack"), "type=" + item);
        // The absence of a players folder shows the backpack went to the database and not to a
        // YAML file.
        assertTrue(!new File(Bukkit.pluginsFolder, "Rucksack/players").exists());
    }

    @Test
    public void reloadReadsChangedConfig() throws Exception {
        // The title changes only on disk, so the new title can come only from rereading
        // config.yml.
        has(run("A op", edit("config.yml", "'§6Rucksack'", "'§6Tasche'"), "A /rucksack reload", "A /rucksack"), "§aDie Konfiguration", "A opens \"§6Tasche\"");
    }

    @Test
    public void infoHelpWrongUseAndTab() throws Exception {
        has(run("A /rucksack info", "A /rucksack help", "A /rucksack a b c", "console /rucksack", "B tab /rucksack"), "A: §8» §8Version: §a1.0",
                "A: §8» §7/rucksack <Spieler>", "A: §8[§6Rucksack§8] §cBenutze", "console: §8[§6Rucksack§8] §cDieser Befehl", "B tab: [A, B]");
    }

    @Test
    public void checkupdateComparesWithService() throws Exception {
        // Each call starts an HTTP server that keeps running. 47801 answers 1.0, the plugin's own
        // version, and 47802 answers 2.0.
        UpdateService.main(new String[] {"47801", "1.0"});
        UpdateService.main(new String[] {"47802", "2.0"});
        has(run("A op", edit("config.yml", "https://api.spigotmc.org/legacy", "http://127.0.0.1:47801"), "A /rucksack reload", "A /checkupdate",
                edit("config.yml", "47801", "47802"), "A /rucksack reload", "A /checkupdate", "B /checkupdate"),
                "A: §8[§6Rucksack§8] §c✖", "§a✔ §7Es ist ein neues Update verfügbar!\nA: §8[§6Rucksack§8] §7Download", "B: §8[§6Rucksack§8] §cDazu");
    }

    @Test
    public void entwicklerFireworkAndOperatorExtras() throws Exception {
        // The stub prints spawned fireworks after each line's other output, so A's rockets trail
        // A's chat line; A's output ends with an AQUA rocket followed by one of power 0.
        has(run("B /entwickler", "A op", "A /entwickler"), "B sees a firework, power 4, effects [FireworkEffect[type=BURST, color=AQUA]]\nA sees WITHER",
                "A hears ENTITY_WITHER_SHOOT\nA: §7Dieses Plugin", "color=AQUA]]\nA sees a firework, power 0");
    }
}
