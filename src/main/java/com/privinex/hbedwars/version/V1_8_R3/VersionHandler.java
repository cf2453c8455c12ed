package com.privinex.hbedwars.version.V1_8_R3;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaMob;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.version.TabAbstract;
import com.privinex.hbedwars.version.VersionSupport;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The VersionSupport of 1.8 R3 servers: titles, action bars, particles and equipment through NMS
 * packets, tab entries through Tab, and the team mobs through Golem and Silverfish.
 */
public class VersionHandler implements VersionSupport {

    private final BedWars plugin;
    /** Per player: the tab entry, and the players it is shown to. */
    private final HashMap<Player, TabAbstract> tabs;
    private final HashMap<Player, List<Player>> tabViewers;

    public VersionHandler(BedWars plugin) {
        this.plugin = plugin;
        this.tabs = new HashMap<>();
        this.tabViewers = new HashMap<>();
    }

    private static void sendPacket(Player player, Packet<?> packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }

    // ---------------------------------------------------------------- tab list

    @Override
    public void createTab(Player player, LanguageProvider languageProvider, int order) {
        removeTab(player);
        TabAbstract tab = new Tab(plugin, player, languageProvider, order);
        tabs.put(player, tab);
        playerTab(player).forEach(tab::sendCreate);
    }

    @Override
    public List<Player> playerTab(Player player) {
        return tabViewers.computeIfAbsent(player, p -> new ArrayList<>());
    }

    @Override
    public void removeTab(Player player) {
        TabAbstract tab = tabs.remove(player);
        if (tab != null) {
            playerTab(player).forEach(tab::sendRemove);
        }
    }

    @Override
    public void hideTab(Player player) {
        TabAbstract tab = tabs.get(player);
        if (tab != null) {
            playerTab(player).forEach(viewer -> tab.sendNameTag(viewer, false));
        }
    }

    @Override
    public void showTab(Player player) {
        TabAbstract tab = tabs.get(player);
        if (tab != null) {
            playerTab(player).forEach(viewer -> tab.sendNameTag(viewer, true));
        }
    }

    @Override
    public TabAbstract getTabAbstract(Player player) {
        return tabs.get(player);
    }

    // ---------------------------------------------------------------- equipment

    @Override
    public void showArmor(Player player, List<Player> viewers) {
        ItemStack[] armor = player.getInventory().getArmorContents();
        for (int i = 0; i < armor.length; i++) {
            sendEquipment(player, viewers, i + 1, CraftItemStack.asNMSCopy(armor[i]));
        }
    }

    @Override
    public void hideArmor(Player player, List<Player> viewers) {
        for (int slot = 1; slot <= 4; slot++) {
            sendEquipment(player, viewers, slot, null);
        }
    }

    private void sendEquipment(Player player, List<Player> viewers, int slot, net.minecraft.server.v1_8_R3.ItemStack item) {
        PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment(player.getEntityId(), slot, item);
        for (Player viewer : viewers) {
            if (!viewer.equals(player)) {
                sendPacket(viewer, packet);
            }
        }
    }

    /** Clears the arrows stuck in the player's body. */
    @Override
    public void removeArrows(Player player) {
        ((CraftPlayer) player).getHandle().getDataWatcher().watch(9, (byte) 0);
    }

    // ---------------------------------------------------------------- messages

    @Override
    public void sendTitle(Player player, String title, String subtitle, int inFadeTicks, int fadeTicks, int outFadeTicks) {
        sendPacket(player, new PacketPlayOutTitle(inFadeTicks, fadeTicks, outFadeTicks));
        if (title != null) {
            sendPacket(player, new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, new ChatComponentText(title)));
        }
        if (subtitle != null) {
            sendPacket(player, new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, new ChatComponentText(subtitle)));
        }
    }

    @Override
    public void sendActionBar(Player player, String message) {
        sendPacket(player, new PacketPlayOutChat(new ChatComponentText(message), (byte) 2));
    }

    // ---------------------------------------------------------------- particles and sounds

    private static EnumParticle particle(String name) {
        if (name == null) {
            return null;
        }
        for (EnumParticle particle : EnumParticle.values()) {
            if (particle.name().equalsIgnoreCase(name)) {
                return particle;
            }
        }
        return null;
    }

    private static PacketPlayOutWorldParticles particlePacket(Location location, String name, float x, float y, float z,
                                                              float speed, int amount) {
        EnumParticle particle = particle(name);
        if (particle == null) {
            return null;
        }
        return new PacketPlayOutWorldParticles(particle, true, (float) location.getX(), (float) location.getY(),
                (float) location.getZ(), x, y, z, speed, amount);
    }

    @Override
    public boolean isParticle(String type) {
        return particle(type) != null;
    }

    @Override
    public boolean isSound(String type) {
        if (type == null) {
            return false;
        }
        try {
            Sound.valueOf(type.toUpperCase(Locale.ROOT));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Shows the particles to the players of the location's world within range blocks. */
    @Override
    public void displayParticle(Location location, String particle, float x, float y, float z, float speed, int amount,
                                double range) {
        PacketPlayOutWorldParticles packet = particlePacket(location, particle, x, y, z, speed, amount);
        if (packet == null) {
            return;
        }
        for (Player player : location.getWorld().getPlayers()) {
            if (player.getLocation().distanceSquared(location) <= range * range) {
                sendPacket(player, packet);
            }
        }
    }

    /** Shows the particles to every player of the location's world. */
    @Override
    public void displayParticle(Location location, String particle, float x, float y, float z, float speed, int amount) {
        PacketPlayOutWorldParticles packet = particlePacket(location, particle, x, y, z, speed, amount);
        if (packet == null) {
            return;
        }
        for (Player player : location.getWorld().getPlayers()) {
            sendPacket(player, packet);
        }
    }

    /** Shows the particles at the player's location, to the player only. */
    @Override
    public void displayParticle(Player player, String particle, float x, float y, float z, float speed, int amount) {
        PacketPlayOutWorldParticles packet = particlePacket(player.getLocation(), particle, x, y, z, speed, amount);
        if (packet != null) {
            sendPacket(player, packet);
        }
    }

    /** Shows the particles at the location to the player only, when the player is within range blocks. */
    @Override
    public void displayParticle(Player player, Location location, String particle, float x, float y, float z, float speed,
                                int amount, double range) {
        if (!player.getWorld().equals(location.getWorld()) || player.getLocation().distanceSquared(location) > range * range) {
            return;
        }
        PacketPlayOutWorldParticles packet = particlePacket(location, particle, x, y, z, speed, amount);
        if (packet != null) {
            sendPacket(player, packet);
        }
    }

    // ---------------------------------------------------------------- entities and blocks

    /**
     * Spawns a team silverfish for the player: despawn is its lifetime in seconds, kept by ArenaMob and
     * shown in its name.
     */
    @Override
    public void silverfish(Player player, Location location, ArenaTeam arenaTeam, int despawn, double health, double speed,
                           double damage) {
        LivingEntity entity = Silverfish.spawn(location, speed, health, damage);
        plugin.getGameManager().getArenaMobs().put(entity.getUniqueId(), new ArenaMob(plugin, player, arenaTeam, despawn, entity));
    }

    /** Spawns a team iron golem for the player: despawn is its lifetime in seconds. */
    @Override
    public void golem(Player player, Location location, ArenaTeam arenaTeam, int despawn, double health, double speed) {
        LivingEntity entity = Golem.spawn(location, speed, health);
        plugin.getGameManager().getArenaMobs().put(entity.getUniqueId(), new ArenaMob(plugin, player, arenaTeam, despawn, entity));
    }

    @Override
    public void moveDragon(Entity entity, double x, double y, double z, float yaw, float pitch) {
        ((CraftEntity) entity).getHandle().setPositionRotation(x, y, z, yaw, pitch);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBlock(Location location, Material material, byte data) {
        Block block = location.getBlock();
        block.setTypeIdAndData(material.getId(), data, false);
    }

    /** The entity that dealt the killing blow: the shooter for a projectile. */
    @Override
    public Entity getEntityKiller(PlayerDeathEvent event) {
        EntityDamageEvent cause = event.getEntity().getLastDamageCause();
        if (!(cause instanceof EntityDamageByEntityEvent)) {
            return null;
        }
        Entity damager = ((EntityDamageByEntityEvent) cause).getDamager();
        if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
            return (Entity) ((Projectile) damager).getShooter();
        }
        return damager;
    }

    @Override
    public GameProfile getGameProfile(Player player) {
        return ((CraftPlayer) player).getProfile();
    }
}
