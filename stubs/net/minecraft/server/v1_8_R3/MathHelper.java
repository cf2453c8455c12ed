// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class MathHelper {

    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }
}
