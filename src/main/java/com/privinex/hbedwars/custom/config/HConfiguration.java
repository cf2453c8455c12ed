package com.privinex.hbedwars.custom.config;

import com.privinex.hbedwars.BedWars;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;

/**
 * A YAML file of the plug-in. The subclass holds the parsed configuration and answers the getters;
 * this base keeps the file, creates it when it is missing, loads it on construction, and writes the
 * comments given to set/addDefault above their keys when the file is saved.
 */
public abstract class HConfiguration {

    protected final File file;
    protected final BedWars plugin;
    private final Map<String, String[]> comments;

    protected HConfiguration(File file, BedWars plugin) {
        this.file = file;
        this.plugin = plugin;
        this.comments = new LinkedHashMap<>();
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, e.getMessage());
        }
        load();
    }

    public void load() {
    }

    public HConfiguration reload() {
        load();
        return this;
    }

    /** Called after the subclass has written the file: puts the recorded comments above their keys. */
    public HConfiguration save() {
        if (comments.isEmpty() || !file.exists()) {
            return this;
        }
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            List<String> out = new ArrayList<>();
            List<String> path = new ArrayList<>();
            List<Integer> indents = new ArrayList<>();
            for (String line : lines) {
                String trimmed = line.trim();
                int colon = trimmed.indexOf(':');
                if (!trimmed.isEmpty() && !trimmed.startsWith("#") && !trimmed.startsWith("-") && colon > 0) {
                    int indent = line.length() - line.replaceAll("^\\s+", "").length();
                    while (!indents.isEmpty() && indents.get(indents.size() - 1) >= indent) {
                        indents.remove(indents.size() - 1);
                        path.remove(path.size() - 1);
                    }
                    path.add(trimmed.substring(0, colon).replace("'", "").replace("\"", ""));
                    indents.add(indent);
                    String[] lineComments = comments.get(String.join(".", path));
                    if (lineComments != null) {
                        StringBuilder pad = new StringBuilder();
                        for (int i = 0; i < indent; i++) {
                            pad.append(' ');
                        }
                        for (String comment : lineComments) {
                            out.add(pad + "# " + comment);
                        }
                    }
                }
                out.add(line);
            }
            Files.write(file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            plugin.getLogger().log(Level.SEVERE, e.getMessage());
        }
        return this;
    }

    public void set(String key, Object value) {
    }

    public void set(String key, Object value, String... comments) {
        setComments(key, comments);
    }

    public void addDefault(String key, Object value, String... comments) {
        setComments(key, comments);
    }

    private void setComments(String key, String[] lines) {
        if (lines != null && lines.length > 0) {
            comments.put(key, lines);
        }
    }

    public List<String> getStringList(String path) {
        return getConfig().getStringList(path);
    }

    public File getFile() {
        return file;
    }

    public abstract String getString(String path);

    public abstract String getString(String path, String def);

    public abstract int getInt(String path);

    public abstract int getInt(String path, int def);

    public abstract boolean getBoolean(String path);

    public abstract boolean getBoolean(String path, boolean def);

    public abstract double getDouble(String path);

    public abstract double getDouble(String path, double def);

    public abstract long getLong(String path);

    public abstract long getLong(String path, long def);

    public abstract float getFloat(String path);

    public abstract float getFloat(String path, float def);

    public abstract short getShort(String path);

    public abstract short getShort(String path, short def);

    public abstract byte getByte(String path);

    public abstract byte getByte(String path, byte def);

    public abstract char getChar(String path);

    public abstract char getChar(String path, char def);

    public abstract Object get(String path);

    public abstract <T> T get(String path, T def);

    public abstract Object getDefault(String path);

    public abstract List<?> getList(String path);

    public abstract List<?> getList(String path, List<?> def);

    public abstract List<Integer> getIntList(String path);

    public abstract List<Long> getLongList(String path);

    public abstract List<Float> getFloatList(String path);

    public abstract List<Double> getDoubleList(String path);

    public abstract List<Short> getShortList(String path);

    public abstract List<Byte> getByteList(String path);

    public abstract List<Character> getCharList(String path);

    public abstract List<Boolean> getBooleanList(String path);

    public abstract ConfigurationSection getConfigurationSection(String path);

    public abstract boolean isSet(String path);

    public abstract boolean contains(String path);

    public abstract boolean isConfigurationSection(String path);

    public abstract Collection<String> getKeys();

    public abstract Collection<String> getKeys(boolean deep);

    public abstract void addDefault(String path, Object def);

    public abstract FileConfiguration getConfig();

    public abstract FileConfigurationOptions options();
}
