// Stand-in for CraftBukkit 1.8.8's CraftChatMessage, written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public final class CraftChatMessage {

    private CraftChatMessage() {
    }

    /** One text component per line of the message. */
    public static IChatBaseComponent[] fromString(String message) {
        if (message == null) {
            message = "";
        }
        String[] lines = message.split("\n", -1);
        IChatBaseComponent[] components = new IChatBaseComponent[lines.length];
        for (int i = 0; i < lines.length; i++) {
            components[i] = new ChatComponentText(lines[i]);
        }
        return components;
    }
}
