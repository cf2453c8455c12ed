// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** The item in an entity's slot (0 hand, 1 boots ... 4 helmet); null for an empty slot. */
public class PacketPlayOutEntityEquipment implements Packet<Object> {

    private int a;
    private int b;
    private ItemStack c;

    public PacketPlayOutEntityEquipment(int entityId, int slot, ItemStack item) {
        this.a = entityId;
        this.b = slot;
        this.c = item;
    }
}
