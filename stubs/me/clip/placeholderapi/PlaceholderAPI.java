// Stand-in for PlaceholderAPI's PlaceholderAPI class, written from the plug-in's callers.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/** The registered expansions, and placeholder replacement through them. */
public final class PlaceholderAPI {

    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("%([^%]+)%");
    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    /** Registers an expansion under its identifier (case-insensitive); false if it cannot register. */
    public static boolean registerExpansion(PlaceholderExpansion expansion) {
        String identifier = expansion.getIdentifier();
        if (identifier == null || !expansion.canRegister()) {
            return false;
        }
        EXPANSIONS.put(identifier.toLowerCase(), expansion);
        return true;
    }

    public static boolean unregisterExpansion(PlaceholderExpansion expansion) {
        String identifier = expansion.getIdentifier();
        return identifier != null && EXPANSIONS.remove(identifier.toLowerCase(), expansion);
    }

    public static boolean isRegistered(String identifier) {
        return identifier != null && EXPANSIONS.containsKey(identifier.toLowerCase());
    }

    /**
     * Replaces each %identifier_params% with the answer of the expansion registered under
     * identifier; placeholders without an expansion or without an answer stay as they are.
     */
    public static String setPlaceholders(Player player, String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String placeholder = matcher.group(1);
            int split = placeholder.indexOf('_');
            String replacement = null;
            if (split > 0) {
                PlaceholderExpansion expansion = EXPANSIONS.get(placeholder.substring(0, split).toLowerCase());
                if (expansion != null) {
                    replacement = expansion.onPlaceholderRequest(player, placeholder.substring(split + 1));
                }
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement == null ? matcher.group() : replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
