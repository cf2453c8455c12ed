// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** A chat message; position b: 0 chat, 1 system, 2 action bar. */
public class PacketPlayOutChat implements Packet<Object> {

    private IChatBaseComponent a;
    private byte b;

    public PacketPlayOutChat(IChatBaseComponent component, byte position) {
        this.a = component;
        this.b = position;
    }
}
