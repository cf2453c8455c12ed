package com.privinex.hbedwars.arena.api;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.Color;

public enum ArenaColor {
    RED(ChatColor.RED, XMaterial.RED_WOOL, Color.RED, (byte) 14),
    BLUE(ChatColor.BLUE, XMaterial.BLUE_WOOL, Color.BLUE, (byte) 11),
    GREEN(ChatColor.GREEN, XMaterial.LIME_WOOL, Color.LIME, (byte) 5),
    YELLOW(ChatColor.YELLOW, XMaterial.YELLOW_WOOL, Color.YELLOW, (byte) 4),
    AQUA(ChatColor.AQUA, XMaterial.LIGHT_BLUE_WOOL, Color.AQUA, (byte) 3),
    WHITE(ChatColor.WHITE, XMaterial.WHITE_WOOL, Color.WHITE, (byte) 0),
    PINK(ChatColor.LIGHT_PURPLE, XMaterial.PINK_WOOL, Color.FUCHSIA, (byte) 6),
    GRAY(ChatColor.DARK_GRAY, XMaterial.GRAY_WOOL, Color.GRAY, (byte) 7);

    private final ChatColor chatColor;
    private final XMaterial wool;
    private final Color color;
    private final byte data;

    ArenaColor(ChatColor chatColor, XMaterial wool, Color color, byte data) {
        this.chatColor = chatColor;
        this.wool = wool;
        this.color = color;
        this.data = data;
    }

    public ChatColor getChatColor() {
        return chatColor;
    }

    public XMaterial getWool() {
        return wool;
    }

    public Color getColor() {
        return color;
    }

    public byte getData() {
        return data;
    }
}
