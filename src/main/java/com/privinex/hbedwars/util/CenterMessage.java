package com.privinex.hbedwars.util;

import org.bukkit.ChatColor;

/**
 * Pads a chat line with spaces so that it shows centred in the default chat width.
 */
public final class CenterMessage {

    private static final int CENTER_PX = 154;

    private CenterMessage() {
    }

    public static String centerMessage(String message) {
        if (message == null || message.isEmpty()) {
            return "";
        }
        message = ChatColor.translateAlternateColorCodes('&', message);
        int messagePx = 0;
        boolean previousCode = false;
        boolean bold = false;
        for (char c : message.toCharArray()) {
            if (c == ChatColor.COLOR_CHAR) {
                previousCode = true;
            } else if (previousCode) {
                previousCode = false;
                bold = c == 'l' || c == 'L' || (bold && !isColor(c) && c != 'r' && c != 'R');
            } else {
                messagePx += width(c) + (bold && c != ' ' ? 1 : 0) + 1;
            }
        }
        int toCompensate = CENTER_PX - messagePx / 2;
        int spaceLength = width(' ') + 1;
        StringBuilder sb = new StringBuilder();
        for (int compensated = 0; compensated < toCompensate; compensated += spaceLength) {
            sb.append(' ');
        }
        return sb + message;
    }

    private static boolean isColor(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /** Width in pixels of a character in the default font, without the one-pixel gap after it. */
    private static int width(char c) {
        switch (c) {
            case 'i': case '!': case ',': case '.': case ':': case ';': case '|': case '\'':
                return 1;
            case 'l': case '`':
                return 2;
            case 'I': case 't': case '[': case ']': case ' ':
                return 3;
            case 'f': case 'k': case '<': case '>': case '(': case ')': case '{': case '}': case '"': case '*':
                return 4;
            case '@': case '~':
                return 6;
            default:
                return 5;
        }
    }
}
