// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLogger;

/** Base class of a plug-in's main class; the host calls {@link #init} before onLoad/onEnable. */
public abstract class JavaPlugin implements Plugin {
    private static final List<JavaPlugin> INITIALIZED = new java.util.concurrent.CopyOnWriteArrayList<JavaPlugin>();

    private boolean isEnabled = false;
    private Server server = null;
    private PluginDescriptionFile description = null;
    private File dataFolder = null;
    private FileConfiguration newConfig = null;
    private File configFile = null;
    private PluginLogger logger = null;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    public JavaPlugin() {
    }

    /** What the host's plug-in loader does: hands the plug-in its server, description and data folder. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        this.logger = new PluginLogger(this);
        INITIALIZED.add(this);
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), this);
            Map<String, Object> data = entry.getValue();
            if (data.get("description") != null) {
                command.setDescription(data.get("description").toString());
            }
            if (data.get("usage") != null) {
                command.setUsage(data.get("usage").toString());
            }
            List<String> aliases = new ArrayList<String>();
            Object aliasData = data.get("aliases");
            if (aliasData instanceof List) {
                for (Object alias : (List<?>) aliasData) {
                    aliases.add(alias.toString());
                }
            } else if (aliasData != null) {
                aliases.add(aliasData.toString());
            }
            command.setAliases(aliases);
            commands.put(entry.getKey().toLowerCase(Locale.ENGLISH), command);
            for (String alias : aliases) {
                if (!commands.containsKey(alias.toLowerCase(Locale.ENGLISH))) {
                    commands.put(alias.toLowerCase(Locale.ENGLISH), command);
                }
            }
        }
    }

    /** The plug-in instance of the given main class, once the host has initialised it. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("Null class cannot have a plugin");
        }
        if (!JavaPlugin.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException(clazz + " does not extend " + JavaPlugin.class);
        }
        for (JavaPlugin plugin : INITIALIZED) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalStateException("Cannot get plugin for " + clazz + " from a static initializer");
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    @Override
    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        final InputStream defConfigStream = getResource("config.yml");
        if (defConfigStream == null) {
            return;
        }
        newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8)));
    }

    @Override
    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save config to " + configFile, ex);
        }
    }

    @Override
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            saveResource("config.yml", false);
        }
    }

    @Override
    public void saveResource(String resourcePath, boolean replace) {
        if (resourcePath == null || resourcePath.equals("")) {
            throw new IllegalArgumentException("ResourcePath cannot be null or empty");
        }
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getResource(resourcePath);
        if (in == null) {
            throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found in the class path");
        }
        File outFile = new File(dataFolder, resourcePath);
        int lastIndex = resourcePath.lastIndexOf('/');
        File outDir = new File(dataFolder, resourcePath.substring(0, lastIndex >= 0 ? lastIndex : 0));
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        try {
            if (!outFile.exists() || replace) {
                OutputStream out = new FileOutputStream(outFile);
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
            } else {
                logger.log(Level.WARNING, "Could not save " + outFile.getName() + " to " + outFile + " because "
                        + outFile.getName() + " already exists.");
            }
        } catch (IOException ex) {
            logger.log(Level.SEVERE, "Could not save " + outFile.getName() + " to " + outFile, ex);
        }
    }

    @Override
    public InputStream getResource(String filename) {
        if (filename == null) {
            throw new IllegalArgumentException("Filename cannot be null");
        }
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** The command declared in plugin.yml under this name or alias, or null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public void onEnable() {
    }

    /** Called by the plugin manager: sets the state and runs onEnable or onDisable; a failed onEnable leaves it disabled. */
    public final void setEnabled(final boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (isEnabled) {
                try {
                    onEnable();
                } catch (RuntimeException ex) {
                    isEnabled = false;
                    throw ex;
                } catch (Error ex) {
                    isEnabled = false;
                    throw ex;
                }
            } else {
                onDisable();
            }
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public final String getName() {
        return getDescription().getName();
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
