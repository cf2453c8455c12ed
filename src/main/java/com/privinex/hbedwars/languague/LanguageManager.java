package com.privinex.hbedwars.languague;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.exception.LanguageException;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Loads every language file (*.yml) of the language folder in the data folder. When the folder holds
 * none, the default language file is created; Language.load() fills it with the LanguageProvider
 * defaults.
 */
public class LanguageManager {

    private static final String FOLDER = "languages";
    private static final String EXTENSION = ".yml";

    private final BedWars plugin;
    private final HashMap<String, Language> languages;

    public LanguageManager(BedWars plugin) {
        this.plugin = plugin;
        this.languages = new HashMap<>();
        reload();
    }

    public void reload() {
        languages.clear();
        File folder = new File(plugin.getDataFolder(), FOLDER);
        folder.mkdirs();
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(EXTENSION));
        if (files == null || files.length == 0) {
            files = new File[] { new File(folder, getDefaultName() + EXTENSION) };
        }
        for (File file : files) {
            try {
                Language language = new Language(plugin, file).load();
                languages.put(language.getName(), language);
            } catch (InvalidConfigurationException | LanguageException e) {
                plugin.getLogger().log(Level.SEVERE, file.getName() + ": " + e.getMessage());
            }
        }
    }

    private String getDefaultName() {
        return plugin.getSettings().getString("default-language", "en");
    }

    /** The language of that name; the default language when there is none of that name. */
    public Language getLanguage(String name) {
        Language language = name == null ? null : languages.get(name);
        return language != null ? language : getDefaultLanguage();
    }

    public Language getDefaultLanguage() {
        Language language = languages.get(getDefaultName());
        if (language == null && !languages.isEmpty()) {
            language = languages.values().iterator().next();
        }
        return language;
    }

    public boolean exist(String name) {
        return languages.containsKey(name);
    }

    public HashMap<String, Language> getLanguages() {
        return languages;
    }
}
