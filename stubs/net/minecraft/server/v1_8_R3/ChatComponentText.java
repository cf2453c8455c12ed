// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {

    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChatComponentText && this.text.equals(((ChatComponentText) other).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        return "TextComponent{text='" + this.text + "'}";
    }
}
