// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
// Reached by the packet listeners: TinyProtocol.Reflection.getClass / getField and the
// use-entity action field read through reflection.
package net.minecraft.server.v1_8_R3;

/** A client clicking an entity: entity id and action. */
public class PacketPlayInUseEntity implements Packet<Object> {

    private int a;
    private EnumEntityUseAction action;

    public PacketPlayInUseEntity() {
    }

    public PacketPlayInUseEntity(int entityId, EnumEntityUseAction action) {
        this.a = entityId;
        this.action = action;
    }

    public EnumEntityUseAction a() {
        return this.action;
    }

    public enum EnumEntityUseAction {
        INTERACT,
        ATTACK,
        INTERACT_AT
    }
}
