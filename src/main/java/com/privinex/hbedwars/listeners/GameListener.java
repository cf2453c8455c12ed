package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameRestartEvent;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameWinEvent;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCInteractEvent;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.Rejoin;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.arena.task.BridgeTask;
import com.privinex.hbedwars.arena.task.SpongeTask;
import com.privinex.hbedwars.cosmetics.beddestroys.BedDestroy;
import com.privinex.hbedwars.cosmetics.deathcries.Cry;
import com.privinex.hbedwars.cosmetics.killeffects.KillEffect;
import com.privinex.hbedwars.cosmetics.killmessages.KillMessage;
import com.privinex.hbedwars.cosmetics.sprays.Spray;
import com.privinex.hbedwars.cosmetics.trails.HelixTrail;
import com.privinex.hbedwars.cosmetics.trails.Trail;
import com.privinex.hbedwars.cosmetics.windances.WinDance;
import com.privinex.hbedwars.cosmetics.woodskins.WoodSkin;
import com.privinex.hbedwars.database.profile.GroupData;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.upgrades.traps.EnemyEnterBaseTrap;
import com.privinex.hbedwars.util.CardinalDirection;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Joins the in-game parts that nothing else starts: leaving on quit, combat tags, deaths (kill message, death
 * cry, kill effect, respawn queue or spectating, win check), beds, block rules, sponges, resource drops, traps,
 * sprays, the team NPCs, and the win and restart events; the game items (bridge egg, pop-up tower, team mobs,
 * fireball, invisibility, magic milk), trails, wood skins and the statistics that nothing else counts.
 */
public class GameListener implements Listener {

    private final BedWars plugin;

    public GameListener(BedWars plugin) {
        this.plugin = plugin;
    }

    private HData getData(Player player) {
        return this.plugin.getGameManager().getData(player.getUniqueId());
    }

    private GroupData getGroupData(Player player, Arena arena) {
        return getData(player).getGroupData(arena.getGroup().getName());
    }

    // Takes one of the item in the player's hand.
    private void takeOne(Player player) {
        ItemStack hand = player.getInventory().getItemInHand();
        if (hand.getAmount() > 1) {
            hand.setAmount(hand.getAmount() - 1);
        } else {
            player.getInventory().setItemInHand(null);
        }
    }

    // The arena the player is playing in (alive, not a spectator), or null.
    private Arena getGame(Player player) {
        Arena arena = getData(player).getArena();
        if (arena == null || !arena.isGameState(GameState.GAME) || !arena.getPlayers().contains(player)) {
            return null;
        }
        return arena;
    }

    // Runs before StorageListener drops the profile, so the arena still knows the player and can keep a rejoin.
    @EventHandler(priority = EventPriority.LOWEST)
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        HData data = getData(player);
        if (data.getArena() != null) {
            data.getArena().removePlayer(player);
        }
    }

    // The last attacker is kept for six seconds; the kill message and the kill credit read it.
    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        Player victim = (Player) event.getEntity();
        Player attacker = null;
        if (event.getDamager() instanceof Player) {
            attacker = (Player) event.getDamager();
        } else if (event.getDamager() instanceof Projectile && ((Projectile) event.getDamager()).getShooter() instanceof Player) {
            attacker = (Player) ((Projectile) event.getDamager()).getShooter();
        }
        Arena arena = getGame(victim);
        if (attacker == null || attacker.equals(victim) || arena == null) {
            return;
        }
        getData(victim).getTagged().set(attacker);
        if (event.getDamager() instanceof Projectile) {
            getGroupData(attacker, arena).addProjectileHit();
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        HData data = getData(player);
        ArenaTeam team = data.getArenaTeam();
        Group group = arena.getGroup();
        boolean finalKill = team.isBedDestroy();

        event.setDeathMessage(null);
        event.getDrops().removeIf(item -> !this.plugin.getShopManager().handleDrop(player, item.getType()));

        KillMessage killMessage = this.plugin.getKillMessageManager().getKillMessage(data.getKillMessage());
        if (killMessage != null) {
            killMessage.execute(player, event);
        }
        Cry cry = this.plugin.getCryManager().getCry(data.getCry());
        if (cry != null) {
            cry.play(player.getLocation());
        }

        data.setGameDeaths(data.getGameDeaths() + 1);
        data.getGroupData(group.getName()).addDeaths();
        if (finalKill) {
            data.getGroupData(group.getName()).addFinalDeaths();
        }

        Player killer = data.getTagged().hasCombat() ? data.getTagged().getPlayer() : null;
        if (killer != null && !killer.equals(player)) {
            HData killerData = getData(killer);
            if (finalKill) {
                killerData.setGameFinalKills(killerData.getGameFinalKills() + 1);
                killerData.getGroupData(group.getName()).addFinalKills();
                killerData.addPoints(group.getPointsFinalKill());
                killerData.addExperience(group.getExperienceFinalKill());
                KillEffect killEffect = this.plugin.getKillEffectManager().getKillEffect(killerData.getKillEffect());
                if (killEffect != null) {
                    killEffect.execute(player, killer);
                }
            } else {
                killerData.setGameKills(killerData.getGameKills() + 1);
                killerData.getGroupData(group.getName()).addKills();
                killerData.addPoints(group.getPointsKill());
                killerData.addExperience(group.getExperienceKill());
            }
        }

        this.plugin.getServer().getScheduler().runTask(this.plugin, () -> {
            player.spigot().respawn();
            if (finalKill) {
                team.getPlayers().remove(player);
                SpectatorListener.getInstance().addSpectator(player, arena);
                arena.checkWin();
                return;
            }
            // Waits in the respawn queue that ArenaTask counts down, in the state a rejoining player waits in.
            arena.getRespawn().put(player, Rejoin.getRespawnSeconds(this.plugin));
            player.teleport(arena.getSpectator());
            player.setGameMode(GameMode.ADVENTURE);
            player.getInventory().clear();
            player.getInventory().setArmorContents(null);
            player.setCanPickupItems(false);
            player.closeInventory();
            player.spigot().setCollidesWithEntities(false);
            player.setAllowFlight(true);
            player.setFlying(player.getAllowFlight());
            this.plugin.getNmsInterface().hideTab(player);
            SpectatorListener.getInstance().updateVisibility(player);
        });
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        HData data = getData(player);
        Block block = event.getBlock();
        for (ArenaTeam team : arena.getArenaTeams().values()) {
            if (!isBed(team, block)) {
                continue;
            }
            event.setCancelled(true);
            if (team.equals(data.getArenaTeam()) || team.isBedDestroy()) {
                return;
            }
            team.setBedDestroy(true);
            team.getBedLocation().forEach(bed -> {
                bed.getBlock().setType(XMaterial.AIR.parseMaterial());
                bed.getBlock().getState().update();
            });
            String group = arena.getGroup().getName();
            data.setGameBeds(data.getGameBeds() + 1);
            data.getGroupData(group).addBedsBroken();
            team.getPlayers().forEach(member -> getData(member).getGroupData(group).addBedsLost());
            BedDestroy bedDestroy = this.plugin.getBedDestroyManager().getBedDestroy(data.getBedDestroy());
            if (bedDestroy != null) {
                bedDestroy.execute(block.getLocation());
            }
            return;
        }
        // Only blocks placed during the game may be broken.
        if (!arena.getPlacedBlocks().remove(block.getLocation())) {
            event.setCancelled(true);
            return;
        }
        getGroupData(player, arena).addBlockBreak();
    }

    private boolean isBed(ArenaTeam team, Block block) {
        for (Location bed : team.getBedLocation()) {
            if (bed.getBlockX() == block.getX() && bed.getBlockY() == block.getY() && bed.getBlockZ() == block.getZ()) {
                return true;
            }
        }
        return false;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        Block block = event.getBlockPlaced();
        if (block.getY() > arena.getMaxBuildHeight()) {
            event.setCancelled(true);
            return;
        }
        for (Cuboid region : arena.getRegions()) {
            if (region.contains(block.getLocation())) {
                event.setCancelled(true);
                return;
            }
        }
        // A chest is a pop-up tower: the tower's own code charges the hand and builds it the way the player faces.
        if (block.getType().equals(XMaterial.CHEST.parseMaterial())) {
            event.setCancelled(true);
            switch (CardinalDirection.getDirection(player.getLocation())) {
                case NORTH:
                    this.plugin.getCompactTower().TowerNorth(block.getLocation(), block, player);
                    break;
                case EAST:
                    this.plugin.getCompactTower().TowerEast(block.getLocation(), block, player);
                    break;
                case SOUTH:
                    this.plugin.getCompactTower().TowerSouth(block.getLocation(), block, player);
                    break;
                default:
                    this.plugin.getCompactTower().TowerWest(block.getLocation(), block, player);
                    break;
            }
            return;
        }
        arena.getPlacedBlocks().add(block.getLocation());
        GroupData groupData = getGroupData(player, arena);
        groupData.addBlockPlaced();
        if (block.getType().equals(XMaterial.TNT.parseMaterial())) {
            groupData.addTntPlaced();
        }
        // Oak planks take the selected wood skin.
        WoodSkin woodSkin = this.plugin.getWoodSkinManager().getWoodSkin(getData(player).getWoodSkin());
        if (woodSkin != null && block.getType().equals(XMaterial.OAK_PLANKS.parseMaterial())
                && block.getData() == XMaterial.OAK_PLANKS.getData()) {
            block.setType(woodSkin.getBlock());
            block.setData(woodSkin.getData());
        }
        if (block.getType().equals(XMaterial.SPONGE.parseMaterial())) {
            new SpongeTask(this.plugin, block).runTaskTimer(this.plugin, 0L, 10L);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onDrop(PlayerDropItemEvent event) {
        Player player = event.getPlayer();
        if (getGame(player) != null && !this.plugin.getShopManager().handleDrop(player, event.getItemDrop().getItemStack().getType())) {
            event.setCancelled(true);
        }
    }

    // An enemy stepping onto a team's island sets off the first trap that team has queued.
    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null || arena.getRespawn().containsKey(player)) {
            return;
        }
        // Magic milk keeps the traps quiet until it ends.
        Long magicMilk = arena.getMagicMilk().get(player);
        if (magicMilk != null && magicMilk > System.currentTimeMillis()) {
            return;
        }
        ArenaTeam own = getData(player).getArenaTeam();
        for (ArenaTeam team : arena.getArenaTeams().values()) {
            if (team.equals(own) || team.getBaseTrap().isEmpty()) {
                continue;
            }
            Cuboid island = new Cuboid(team.getRespawn(), arena.getIslandRadius());
            if (island.contains(event.getTo()) && !island.contains(event.getFrom())) {
                EnemyEnterBaseTrap trap = team.getBaseTrap().remove(0);
                team.getBaseTrapPlayerPurchased().remove(trap);
                trap.execute(player, team);
            }
        }
    }

    // A player's projectile counts as a shot; an egg lays a bridge behind it and the selected trail follows it.
    @EventHandler(ignoreCancelled = true)
    public void onLaunch(ProjectileLaunchEvent event) {
        Projectile projectile = event.getEntity();
        if (!(projectile.getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) projectile.getShooter();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        GroupData groupData = getGroupData(player, arena);
        groupData.addProjectileShoot();
        if (projectile instanceof Fireball) {
            groupData.addFireballShoot();
        }
        if (projectile instanceof Egg) {
            arena.getBridgeTask().put(player, new BridgeTask(this.plugin, player, projectile).start());
        }
        Trail trail = this.plugin.getTrailManager().getTrail(getData(player).getTrail());
        if (trail == null) {
            return;
        }
        // Two strands, 0.3 blocks from the path, a full turn in 18 steps.
        HelixTrail helix = new HelixTrail(this.plugin, trail.getParticle(), 2, projectile.getVelocity(), 0.3, 18);
        new BukkitRunnable() {
            @Override
            public void run() {
                if (projectile.isDead() || projectile.isOnGround()) {
                    cancel();
                    return;
                }
                helix.spawn(projectile.getLocation());
            }
        }.runTaskTimer(this.plugin, 0L, 1L);
    }

    // A player's snowball lets a team silverfish out where it lands.
    @EventHandler
    public void onProjectileHit(ProjectileHitEvent event) {
        Projectile projectile = event.getEntity();
        if (!(projectile instanceof Snowball) || !(projectile.getShooter() instanceof Player)) {
            return;
        }
        Player player = (Player) projectile.getShooter();
        if (getGame(player) == null) {
            return;
        }
        this.plugin.getNmsInterface().silverfish(player, projectile.getLocation(), getData(player).getArenaTeam(),
                this.plugin.getSettings().getInt("mobs.silverfish.despawn", 15),
                this.plugin.getSettings().getDouble("mobs.silverfish.health", 8.0),
                this.plugin.getSettings().getDouble("mobs.silverfish.speed", 0.25),
                this.plugin.getSettings().getDouble("mobs.silverfish.damage", 4.0));
    }

    // A spawn egg on a block calls a team iron golem above it; a fire charge is thrown as a fireball.
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!event.hasItem() || getGame(player) == null) {
            return;
        }
        Material material = event.getItem().getType();
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && material.equals(Material.MONSTER_EGG)) {
            event.setCancelled(true);
            takeOne(player);
            this.plugin.getNmsInterface().golem(player, event.getClickedBlock().getLocation().add(0.5, 1.0, 0.5),
                    getData(player).getArenaTeam(),
                    this.plugin.getSettings().getInt("mobs.golem.despawn", 240),
                    this.plugin.getSettings().getDouble("mobs.golem.health", 100.0),
                    this.plugin.getSettings().getDouble("mobs.golem.speed", 0.25));
        } else if ((event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)
                && material.equals(XMaterial.FIRE_CHARGE.parseMaterial())) {
            event.setCancelled(true);
            takeOne(player);
            player.launchProjectile(Fireball.class);
        }
    }

    // An invisibility potion hides the tab entry and armour until ArenaTask shows them again; magic milk keeps
    // the traps quiet for a while.
    @EventHandler(ignoreCancelled = true)
    public void onConsume(PlayerItemConsumeEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        ItemStack item = event.getItem();
        if (item.getType().equals(XMaterial.MILK_BUCKET.parseMaterial())) {
            arena.getMagicMilk().put(player, System.currentTimeMillis()
                    + this.plugin.getSettings().getInt("magic-milk.seconds", 30) * 1000L);
            return;
        }
        if (!(item.getItemMeta() instanceof PotionMeta)) {
            return;
        }
        for (PotionEffect effect : ((PotionMeta) item.getItemMeta()).getCustomEffects()) {
            if (effect.getType().equals(PotionEffectType.INVISIBILITY)) {
                arena.getInvisibilityTask().put(player, System.currentTimeMillis() + effect.getDuration() * 50L);
                this.plugin.getNmsInterface().hideTab(player);
                this.plugin.getNmsInterface().hideArmor(player, arena.getCached());
                return;
            }
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(PlayerPickupItemEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null) {
            return;
        }
        GroupData groupData = getGroupData(player, arena);
        Material material = event.getItem().getItemStack().getType();
        if (material.equals(XMaterial.IRON_INGOT.parseMaterial())) {
            groupData.addIronCollected();
        } else if (material.equals(XMaterial.GOLD_INGOT.parseMaterial())) {
            groupData.addGoldCollected();
        } else if (material.equals(XMaterial.DIAMOND.parseMaterial())) {
            groupData.addDiamondCollected();
        } else if (material.equals(XMaterial.EMERALD.parseMaterial())) {
            groupData.addEmeraldCollected();
        }
    }

    // The arena worlds keep their item frames when copied; a player in a game sprays the selected spray on them.
    @EventHandler(ignoreCancelled = true)
    public void onSpray(PlayerInteractEntityEvent event) {
        if (!(event.getRightClicked() instanceof ItemFrame)) {
            return;
        }
        HData data = getData(event.getPlayer());
        if (data.getArena() == null) {
            return;
        }
        event.setCancelled(true);
        Spray spray = this.plugin.getSprayManager().getSpray(data.getSpray());
        if (spray != null) {
            spray.draw((ItemFrame) event.getRightClicked());
        }
    }

    // The shop NPC stands on the team's shop spot, the upgrades NPC on its upgrades spot.
    @EventHandler
    public void onNPCInteract(BedWarsNPCInteractEvent event) {
        Player player = event.getPlayer();
        Arena arena = getGame(player);
        if (arena == null || arena.getRespawn().containsKey(player)) {
            return;
        }
        for (ArenaTeam team : arena.getArenaTeams().values()) {
            if (!team.getNpcs().containsValue(event.getNpc())) {
                continue;
            }
            Location location = event.getNpc().getLocation();
            if (location.distanceSquared(team.getShop()) <= location.distanceSquared(team.getUpgrades())) {
                this.plugin.getShopManager().getShop(arena.getShopVote().get()).open(player);
            } else {
                this.plugin.getUpgradeManager().getUpgrade(arena.getShopVote().get()).getCategory().open(player);
            }
            return;
        }
    }

    @EventHandler
    public void onWin(BedWarsGameWinEvent event) {
        Arena arena = event.getArena();
        if (!arena.isGameState(GameState.GAME)) {
            return;
        }
        arena.setGameState(GameState.END);
        Group group = arena.getGroup();
        arena.getCached().forEach(player -> getData(player).stopTimePlayed(group.getName()));
        arena.getCached().stream().filter(player -> !event.getTeam().getPlayers().contains(player))
                .forEach(player -> getData(player).getGroupData(group.getName()).setWinSteak(0));
        event.getTeam().getPlayers().forEach(player -> {
            HData data = getData(player);
            data.getGroupData(group.getName()).addWins();
            data.getGroupData(group.getName()).addWinSteak();
            data.addPoints(group.getPointsWin());
            data.addExperience(group.getExperienceWin());
            WinDance winDance = this.plugin.getWinDanceManager().getWinDance(data.getWinDance());
            if (winDance != null) {
                winDance.execute(player, arena);
            }
        });
    }

    // Sends everyone still in the arena back to the lobby, then rebuilds the arena.
    @EventHandler
    public void onRestart(BedWarsGameRestartEvent event) {
        Arena arena = event.getArena();
        new ArrayList<>(arena.getCached()).forEach(arena::removePlayer);
        arena.restart();
    }
}
