// Stand-in for ProtocolLib's WrappedChatComponent, written from the plug-in's callers.
package com.comphenix.protocol.wrappers;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public class WrappedChatComponent {

    private final IChatBaseComponent handle;

    private WrappedChatComponent(IChatBaseComponent handle) {
        this.handle = handle;
    }

    public static WrappedChatComponent fromText(String text) {
        return new WrappedChatComponent(new ChatComponentText(text));
    }

    public static WrappedChatComponent fromHandle(Object handle) {
        return new WrappedChatComponent((IChatBaseComponent) handle);
    }

    public Object getHandle() {
        return this.handle;
    }

    @Override
    public String toString() {
        return "WrappedChatComponent[" + this.handle + "]";
    }
}
