package com.privinex.hbedwars.version.V1_8_R3;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.version.TabAbstract;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * The 1.8 tab-list entry: a scoreboard team packet per viewer. The team name begins with the sort
 * order, so the client lists the entries in that order; the prefix is the language text of the
 * provider in the viewer's language.
 */
public class Tab implements TabAbstract {

    private static final int CREATE = 0;
    private static final int REMOVE = 1;
    private static final int UPDATE = 2;

    private final BedWars plugin;
    private final Player player;
    private final LanguageProvider provider;
    private final String name;

    public Tab(BedWars plugin, Player player, LanguageProvider provider, int order) {
        this.plugin = plugin;
        this.player = player;
        this.provider = provider;
        String team = String.format("%04d", Math.max(0, order + 1000)) + player.getName();
        this.name = team.length() > 16 ? team.substring(0, 16) : team;
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void sendCreate(Player viewer) {
        send(viewer, CREATE, true);
    }

    @Override
    public void sendRemove(Player viewer) {
        send(viewer, REMOVE, true);
    }

    @Override
    public void sendNameTag(Player viewer, boolean visible) {
        send(viewer, UPDATE, visible);
    }

    private String prefix(Player viewer) {
        String language = plugin.getGameManager().getData(viewer.getUniqueId()).getLanguage();
        String prefix = plugin.text(viewer, plugin.getLanguageManager().getLanguage(language).getString(provider));
        if (prefix == null) {
            return "";
        }
        return prefix.length() > 16 ? prefix.substring(0, 16) : prefix;
    }

    private void send(Player viewer, int mode, boolean nameTag) {
        if (viewer == null || !viewer.isOnline()) {
            return;
        }
        PacketPlayOutScoreboardTeam packet = new PacketPlayOutScoreboardTeam();
        set(packet, "a", name);
        set(packet, "h", mode);
        if (mode != REMOVE) {
            set(packet, "b", name);
            set(packet, "c", prefix(viewer));
            set(packet, "d", "");
            set(packet, "e", nameTag ? "always" : "never");
            set(packet, "f", -1);
            set(packet, "i", 1);
        }
        if (mode == CREATE) {
            set(packet, "g", new ArrayList<>(Collections.singletonList(player.getName())));
        }
        ((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(packet);
    }

    private static void set(Object packet, String field, Object value) {
        try {
            Field declared = packet.getClass().getDeclaredField(field);
            declared.setAccessible(true);
            declared.set(packet, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException("Team packet field " + field, e);
        }
    }
}
