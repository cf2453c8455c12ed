// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Plain fields (name, display name, prefix, suffix, name tag visibility, colour, players, mode,
 * friendly flags), set by the callers through reflection.
 */
public class PacketPlayOutScoreboardTeam implements Packet<Object> {

    private String a = "";
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "always";
    private int f = -1;
    private Collection<String> g = new ArrayList<>();
    private int h;
    private int i;

    public PacketPlayOutScoreboardTeam() {
    }
}
