// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

/** Plain fields (action, entries), set and read by the callers through reflection. */
public class PacketPlayOutPlayerInfo implements Packet<Object> {

    private EnumPlayerInfoAction a;
    private List<PlayerInfoData> b = new ArrayList<>();

    public PacketPlayOutPlayerInfo() {
    }

    public enum EnumPlayerInfoAction {
        ADD_PLAYER,
        UPDATE_GAME_MODE,
        UPDATE_LATENCY,
        UPDATE_DISPLAY_NAME,
        REMOVE_PLAYER
    }

    public class PlayerInfoData {

        private final int b;
        private final WorldSettings.EnumGamemode c;
        private final GameProfile d;
        private final IChatBaseComponent e;

        public PlayerInfoData(GameProfile profile, int latency, WorldSettings.EnumGamemode gamemode, IChatBaseComponent displayName) {
            this.d = profile;
            this.b = latency;
            this.c = gamemode;
            this.e = displayName;
        }

        public GameProfile a() {
            return this.d;
        }

        public int b() {
            return this.b;
        }

        public WorldSettings.EnumGamemode c() {
            return this.c;
        }

        public IChatBaseComponent d() {
            return this.e;
        }
    }
}
