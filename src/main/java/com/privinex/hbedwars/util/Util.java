package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Shared helpers: number and time formats, location strings, team and material names, items,
 * console output and the server switch.
 */
public class Util {

    private static final String LOCATION_SEPARATOR = ";";

    private final BedWars plugin;
    private final NumberFormat numberFormat;
    private final DecimalFormat decimalFormat;

    public Util(BedWars plugin) {
        this.plugin = plugin;
        this.numberFormat = NumberFormat.getNumberInstance(Locale.US);
        this.numberFormat.setMaximumFractionDigits(2);
        this.decimalFormat = new DecimalFormat("0.0");
    }

    public NumberFormat getNumberFormat() {
        return numberFormat;
    }

    public DecimalFormat getDecimalFormat() {
        return decimalFormat;
    }

    /** Sends a colour-coded line to the server console. */
    public void console(String message) {
        Bukkit.getConsoleSender().sendMessage(plugin.text(message));
    }

    /** "world;x;y;z;yaw;pitch" back to a location; null when the text is missing or malformed. */
    public Location getLocationFormString(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(LOCATION_SEPARATOR);
        if (parts.length < 4) {
            return null;
        }
        try {
            World world = Bukkit.getWorld(parts[0]);
            double x = Double.parseDouble(parts[1]);
            double y = Double.parseDouble(parts[2]);
            double z = Double.parseDouble(parts[3]);
            float yaw = parts.length > 4 ? Float.parseFloat(parts[4]) : 0.0F;
            float pitch = parts.length > 5 ? Float.parseFloat(parts[5]) : 0.0F;
            return new Location(world, x, y, z, yaw, pitch);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A location as "world;x;y;z;yaw;pitch". */
    public String getStringFormLocation(Location location) {
        return location.getWorld().getName() + LOCATION_SEPARATOR + location.getX() + LOCATION_SEPARATOR + location.getY()
                + LOCATION_SEPARATOR + location.getZ() + LOCATION_SEPARATOR + location.getYaw() + LOCATION_SEPARATOR
                + location.getPitch();
    }

    /** The team's name in the language. */
    public String getTeamName(ArenaColor arenaColor, String lang) {
        return plugin.getLanguageManager().getLanguage(lang).getString(LanguageProvider.valueOf("TEAM_NAME_" + arenaColor.name()));
    }

    /** The first letter of the team's name. */
    public String getTeamInitial(ArenaColor arenaColor, String lang) {
        String name = ChatColor.stripColor(plugin.text(getTeamName(arenaColor, lang)));
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /** The material's name as the language names it, else its readable enum name; plural past one. */
    public String getMaterialName(String lang, Material material, int amount) {
        Language language = plugin.getLanguageManager().getLanguage(lang);
        String path = "materials." + material.name().toLowerCase(Locale.ROOT) + (amount == 1 ? ".singular" : ".plural");
        if (language != null && language.getConfig().isSet(path)) {
            return language.getConfig().getString(path);
        }
        StringBuilder name = new StringBuilder();
        for (String word : material.name().toLowerCase(Locale.ROOT).split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return amount == 1 ? name.toString() : name + "s";
    }

    /** The colour code shown with a resource: from the language when it sets one, else by material. */
    public String getMaterialColor(String lang, Material material) {
        Language language = plugin.getLanguageManager().getLanguage(lang);
        String path = "materials." + material.name().toLowerCase(Locale.ROOT) + ".color";
        if (language != null && language.getConfig().isSet(path)) {
            return language.getConfig().getString(path);
        }
        switch (material) {
            case DIAMOND:
                return "&b";
            case EMERALD:
                return "&2";
            case GOLD_INGOT:
                return "&6";
            case IRON_INGOT:
                return "&f";
            default:
                return "&7";
        }
    }

    /** The number of seconds as text. */
    public String secondFormat(int seconds) {
        return String.valueOf(seconds);
    }

    /** With clock set, "m:ss" (or "h:mm:ss"); otherwise the number of seconds. */
    public String secondFormat(int seconds, boolean clock) {
        if (!clock) {
            return secondFormat(seconds);
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format("%d:%02d", minutes, secs);
    }

    /** The unit word for that many seconds ("second" or "seconds") in the player's language (default without a player). */
    public String timeFormat(int seconds, HData data) {
        Language language = data == null ? plugin.getLanguageManager().getDefaultLanguage()
                : plugin.getLanguageManager().getLanguage(data.getLanguage());
        return language.getString(seconds == 1 ? LanguageProvider.TIME_SECOND : LanguageProvider.TIME_SECONDS);
    }

    /** A duration in seconds as days, hours, minutes and seconds, in the language's format. */
    public String formatTime(int seconds, String lang) {
        return plugin.getLanguageManager().getLanguage(lang).getString(LanguageProvider.TIME_FORMAT)
                .replace("{days}", String.valueOf(seconds / 86400))
                .replace("{hours}", String.valueOf(seconds % 86400 / 3600))
                .replace("{minutes}", String.valueOf(seconds % 3600 / 60))
                .replace("{seconds}", String.valueOf(seconds % 60));
    }

    /** 1500 as "1.5k", 2000000 as "2M". */
    public String roundingK(int value) {
        if (Math.abs(value) >= 1_000_000) {
            return new DecimalFormat("0.#").format(value / 1_000_000.0D) + "M";
        }
        if (Math.abs(value) >= 1_000) {
            return new DecimalFormat("0.#").format(value / 1_000.0D) + "k";
        }
        return String.valueOf(value);
    }

    /** A bar of length marks, filled in the share current/needed; with percent the share follows it. */
    public String getProgressBar(String lang, double current, double needed, boolean percent, int length) {
        double share = needed <= 0.0D ? 1.0D : Math.max(0.0D, Math.min(1.0D, current / needed));
        int filled = (int) Math.round(share * length);
        StringBuilder bar = new StringBuilder();
        bar.append(ChatColor.AQUA);
        for (int i = 0; i < length; i++) {
            if (i == filled) {
                bar.append(ChatColor.GRAY);
            }
            bar.append('\u25a0');
        }
        if (percent) {
            bar.append(ChatColor.GRAY).append(' ').append((int) Math.round(share * 100.0D)).append('%');
        }
        return bar.toString();
    }

    public String base64Encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public ItemStack setUnbreakable(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.spigot().setUnbreakable(true);
            item.setItemMeta(meta);
        }
        return item;
    }

    /** Takes amount items of the material from the player's inventory. */
    public void removeItem(Player player, Material material, int amount) {
        ItemStack[] contents = player.getInventory().getContents();
        for (int slot = 0; slot < contents.length && amount > 0; slot++) {
            ItemStack item = contents[slot];
            if (item == null || item.getType() != material) {
                continue;
            }
            if (item.getAmount() > amount) {
                item.setAmount(item.getAmount() - amount);
                amount = 0;
            } else {
                amount -= item.getAmount();
                player.getInventory().setItem(slot, null);
            }
        }
        player.updateInventory();
    }

    /** Takes every item of the material from the player's inventory. */
    public void removeItem(Player player, Material material) {
        player.getInventory().remove(material);
        player.updateInventory();
    }

    /**
     * A player head: with a texture (a skin URL or its Base64 value) the head shows it; without one it
     * shows the skin of owner.
     */
    public ItemStack getCustomHead(String texture, String name, int amount, String owner) {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        if (name != null) {
            meta.setDisplayName(plugin.text(name));
        }
        if (texture == null || texture.isEmpty()) {
            if (owner != null) {
                meta.setOwner(owner);
            }
        } else {
            String value = texture.startsWith("http")
                    ? base64Encode("{\"textures\":{\"SKIN\":{\"url\":\"" + texture + "\"}}}") : texture;
            GameProfile profile = new GameProfile(UUID.randomUUID(), null);
            profile.getProperties().put("textures", new Property("textures", value));
            try {
                Field field = meta.getClass().getDeclaredField("profile");
                field.setAccessible(true);
                field.set(meta, profile);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                if (owner != null) {
                    meta.setOwner(owner);
                }
            }
        }
        head.setItemMeta(meta);
        return head;
    }

    /** Sends the player to another server of the BungeeCord network. */
    public void connect(Player player, String server) {
        plugin.getGameManager().connect(player, server);
    }

    /** Spawns a firework with the effect that bursts at once. */
    public void instantFirework(Location location, FireworkEffect effect) {
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.addEffect(effect);
        meta.setPower(0);
        firework.setFireworkMeta(meta);
        plugin.getServer().getScheduler().runTaskLater(plugin, firework::detonate, 1L);
    }
}
