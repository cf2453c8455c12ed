// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftEntityEquipment;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryView;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftPlayerInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

import com.mojang.authlib.GameProfile;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;

// A connected player without a client: what is sent to it (chat, plugin messages) is recorded and printed.
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final CraftServer server;
    private final String name;
    private String displayName;
    private String playerListName;
    private final CraftPlayerInventory inventory;
    private final CraftInventory enderChest;
    private final InventoryView craftingView;
    private InventoryView openView;
    private ItemStack cursor;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int foodLevel = 20;
    private int level;
    private float exp;
    private float saturation = 5.0F;
    private boolean allowFlight;
    private boolean flying;
    private Entity spectatorTarget;
    private Scoreboard scoreboard;
    private final GameProfile profile;
    private boolean op;
    private final Set<String> permissions = new HashSet<String>();
    private final Set<UUID> hiddenPlayers = new HashSet<UUID>();
    private final List<String> receivedMessages = new ArrayList<String>();
    private final List<PluginMessage> pluginMessages = new ArrayList<PluginMessage>();
    private boolean collidesWithEntities = true;
    private EntityPlayer handle;
    private final Player.Spigot spigot = new Player.Spigot() {
        @Override
        public void respawn() {
            if (getHealth() <= 0) {
                setHealth(getMaxHealth());
                teleport(getWorld().getSpawnLocation());
            }
        }

        @Override
        public boolean getCollidesWithEntities() {
            return collidesWithEntities;
        }

        @Override
        public void setCollidesWithEntities(boolean collides) {
            collidesWithEntities = collides;
        }

        @Override
        public void sendMessage(BaseComponent component) {
            CraftPlayer.this.sendMessage(component.toLegacyText());
        }

        @Override
        public void sendMessage(BaseComponent... components) {
            CraftPlayer.this.sendMessage(BaseComponent.toLegacyText(components));
        }
    };

    public CraftPlayer(CraftServer server, UUID id, String name, Location location) {
        super((CraftWorld) location.getWorld(), location, id);
        this.server = server;
        this.name = name;
        this.displayName = name;
        this.playerListName = name;
        this.inventory = new CraftPlayerInventory(this);
        this.enderChest = new CraftInventory(this, InventoryType.ENDER_CHEST.getDefaultSize(), "container.enderchest", InventoryType.ENDER_CHEST);
        this.craftingView = new CraftInventoryView(this, new CraftInventory(this, InventoryType.CRAFTING.getDefaultSize(), "container.crafting", InventoryType.CRAFTING), inventory);
        this.openView = craftingView;
        this.profile = new GameProfile(id, name);
    }

    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public EntityPlayer getHandle() {
        if (handle == null) {
            handle = new EntityPlayer(this);
        }
        return handle;
    }

    /** A plug-in message sent to this player. */
    public static final class PluginMessage {
        private final String channel;
        private final byte[] data;

        PluginMessage(String channel, byte[] data) {
            this.channel = channel;
            this.data = data;
        }

        public String getChannel() {
            return channel;
        }

        public byte[] getData() {
            return data.clone();
        }
    }

    public List<String> getReceivedMessages() {
        return Collections.unmodifiableList(receivedMessages);
    }

    public List<PluginMessage> getSentPluginMessages() {
        return Collections.unmodifiableList(pluginMessages);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void removePermission(String permission) {
        permissions.remove(permission);
    }

    // ---- CommandSender / OfflinePlayer / Permissible ----

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        receivedMessages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public CraftServer getServer() {
        return server;
    }

    @Override
    public boolean isOnline() {
        return Bukkit.getPlayer(getUniqueId()) == this;
    }

    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    @Override
    public boolean hasPermission(String permission) {
        return isOp() || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        this.op = value;
    }

    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        pluginMessages.add(new PluginMessage(channel, message.clone()));
        System.out.println("[plugin message to " + name + "] " + channel + " (" + message.length + " bytes)");
    }

    // ---- Player ----

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name == null ? this.name : name;
    }

    @Override
    public String getPlayerListName() {
        return playerListName;
    }

    @Override
    public void setPlayerListName(String name) {
        this.playerListName = name == null ? this.name : name;
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public void hidePlayer(Player player) {
        if (player != this) {
            hiddenPlayers.add(player.getUniqueId());
        }
    }

    @Override
    public void showPlayer(Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    @Override
    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        if (!getAllowFlight() && value) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        if (isFlying() && !flight) {
            flying = false;
        }
        this.allowFlight = flight;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    @Override
    public float getSaturation() {
        return saturation;
    }

    @Override
    public void setSaturation(float value) {
        this.saturation = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public float getExp() {
        return exp;
    }

    @Override
    public void setExp(float exp) {
        this.exp = exp;
    }

    @Override
    public Scoreboard getScoreboard() {
        if (scoreboard == null) {
            scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        }
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    @Override
    public Entity getSpectatorTarget() {
        return spectatorTarget;
    }

    @Override
    public void setSpectatorTarget(Entity entity) {
        if (gameMode != GameMode.SPECTATOR) {
            throw new IllegalArgumentException("Player must be in spectator mode");
        }
        this.spectatorTarget = entity;
    }

    @Override
    public Player.Spigot spigot() {
        return spigot;
    }

    // ---- Entity / HumanEntity ----

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    @Override
    public boolean teleport(Location location, TeleportCause cause) {
        if (isDead()) {
            return false;
        }
        Location from = getLocation();
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, from, location.clone(), cause);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        eject();
        leaveVehicle();
        World fromWorld = getWorld();
        moveTo(event.getTo());
        if (fromWorld != getWorld()) {
            server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, fromWorld));
        }
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public Inventory getEnderChest() {
        return enderChest;
    }

    @Override
    public EntityEquipment getEquipment() {
        return new CraftEntityEquipment(this, inventory);
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        if (openView != craftingView) {
            closeInventory();
        }
        openView = new CraftInventoryView(this, inventory, this.inventory);
        inventory.getViewers().add(this);
        return openView;
    }

    @Override
    public void closeInventory() {
        InventoryView view = openView;
        server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        if (view != craftingView) {
            view.getTopInventory().getViewers().remove(this);
        }
        openView = craftingView;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        this.cursor = item == null ? null : item.clone();
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        this.gameMode = mode;
        if (mode != GameMode.SPECTATOR) {
            spectatorTarget = null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Player && getUniqueId().equals(((Player) obj).getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
