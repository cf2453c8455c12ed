// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A player's connection: it keeps every packet it is sent, in order, in {@link #sentPackets}. */
public class PlayerConnection {

    public final EntityPlayer player;
    public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        if (packet != null) {
            this.sentPackets.add(packet);
        }
    }
}
