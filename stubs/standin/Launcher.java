// Stand-in for the server launcher (host): starts the stand-in server and runs the plug-in named in plugin.yml.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Does the host's part: starts the server with its default world, loads the plug-in from plugin.yml on the class
 * path (data folder target/standin/plugins/NAME), enables it, runs 20 ticks, then dispatches each line of standard
 * input as a console command with 20 ticks after each, and disables the plug-in at the end of input.
 */
public final class Launcher {
    private static final int TICKS = 20;

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        Logger log = server.getLogger();
        log.info("Starting stand-in server, default world \"world\"");
        server.createWorld(new WorldCreator("world"));

        InputStream yml = Launcher.class.getClassLoader().getResourceAsStream("plugin.yml");
        if (yml == null) {
            log.severe("No plugin.yml on the class path");
            server.shutdown();
            return;
        }
        JavaPlugin plugin;
        try {
            PluginDescriptionFile description = new PluginDescriptionFile(yml);
            File dataFolder = new File("target/standin/plugins/" + description.getName());
            log.info("Loading " + description.getFullName() + " (main " + description.getMain() + ", data folder " + dataFolder + ")");
            plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(server, description, dataFolder);
            ((SimplePluginManager) server.getPluginManager()).addPlugin(plugin);
        } catch (Throwable ex) {
            log.log(Level.SEVERE, "Could not load the plug-in from plugin.yml", ex);
            server.shutdown();
            return;
        }
        try {
            plugin.onLoad();
        } catch (Throwable ex) {
            log.log(Level.SEVERE, ex.getMessage() + " initializing " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
        server.getPluginManager().enablePlugin(plugin);
        log.info("Done; plug-in " + (plugin.isEnabled() ? "enabled" : "disabled") + "; running " + TICKS + " ticks");
        server.tick(TICKS);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("/")) {
                line = line.substring(1);
            }
            log.info("CONSOLE issued server command: /" + line);
            boolean handled = server.dispatchCommand(server.getConsoleSender(), line);
            log.info("Command /" + line + (handled ? " was dispatched" : " was not handled") + "; running " + TICKS + " ticks");
            server.tick(TICKS);
        }
        log.info("End of input; stopping the server");
        server.shutdown();
        log.info("Stopped");
    }
}
