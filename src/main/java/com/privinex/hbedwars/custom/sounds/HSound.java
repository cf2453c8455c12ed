/*
 * Wraps a Bukkit Sound with a fixed volume and pitch and plays it either at a world location or to
 * one player. Each play method first checks through isSoundSet that the sound is non-null, so a
 * null sound turns every call into a silent no-op.
 */
package com.privinex.hbedwars.custom.sounds;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class HSound {
    private static int[] flags;

    static {
        initFlags();
    }

    private final Sound sound;
    private final float volume;
private final float pitch;
    private static boolean isNotNull(final Object o) {
         return o!=null;
    }
    private static boolean isNonZero(final int i) {
        return i!=0;
    }
    public HSound(Sound sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Uses the pitch passed in, not the stored pitch field.
     */
    public void play(Location location, float pitch) {
        if (isNonZero(isSoundSet(sound)?1:0)) {
            location.getWorld().playSound(location, sound, volume, pitch);
        }
    }
private static boolean isSoundSet(final Object o) {
        // flags holds 1 and 0, so the mask gives true only for a non-null argument.
        return ((isNotNull(o)?flags[0]:flags[1])&1)!=0;
    }

    public void play(Player player) {
        if (isNonZero(isSoundSet(sound)?1:0)) {
            // Player.playSound plays at the player's own location, and only this player hears it.
            player.playSound(player.getLocation(), sound, volume, pitch);
        }
    }

    /**
     * Runs from the static initializer, so flags is set before any instance can call isSoundSet.
     */
    private static void initFlags() {
        flags = new int[2];
         flags[0] = " ".length();
        flags[1] = "".length();
          
    }

    public void play(Location location) {
        if (isNonZero(isSoundSet(sound)?1:0)) {
            location.getWorld().playSound(location, sound, volume, pitch);
        }
    }
}
