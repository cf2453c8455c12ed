// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/** The server-side player behind a CraftPlayer; packets sent to it are kept by its connection. */
public class EntityPlayer extends EntityHuman {

    public PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer bukkit) {
        super(null);
        this.bukkitEntity = bukkit;
        this.playerConnection = new PlayerConnection(this);
    }

    @Override
    public CraftPlayer getBukkitEntity() {
        return (CraftPlayer) this.bukkitEntity;
    }
}
