// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** A title action with its text, or the fade-in, stay and fade-out ticks (TIMES). */
public class PacketPlayOutTitle implements Packet<Object> {

    private EnumTitleAction a;
    private IChatBaseComponent b;
    private int c;
    private int d;
    private int e;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this(action, component, -1, -1, -1);
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        this.a = action;
        this.b = component;
        this.c = fadeIn;
        this.d = stay;
        this.e = fadeOut;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES, CLEAR, RESET
    }
}
