package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameRestartEvent;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameStartEvent;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.ArenaVote;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.arena.generator.GeneratorType;
import com.privinex.hbedwars.cosmetics.shopkeeper.ShopKeeper;
import com.privinex.hbedwars.cosmetics.toppers.Topper;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SpectatorListener;
import com.privinex.hbedwars.shop.ShopItemCache;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;
import com.cryptomorin.xseries.XMaterial;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;

/**
 * This is a per-arena repeating task that runs the countdown while the arena is starting or full,
 * ticks the game once per run, and counts down after the end. It is scheduled with a delay and
 * period of 20 server ticks each.
 */
public class ArenaTask {

    /**
     * Instance of the BedWars plugin.
     */
    private final BedWars plugin;

    /**
     * Arena linked to the task.
     */
    private final Arena arena;

    // Constant tables shared by the task.
    private static int[] eventCodes;
    /**
     * Names are read by index through eventCodes, so every code used that way must fall inside
     * this array. Field initializers read these tables, so they must be filled before any instance
     * is created.
     */
    private static String[] eventNames;
    private static int[] indexTable;
    private static String[] fillerStrings;

    /**
     * ID of the current arena task
     */
    private int taskID = ArenaTask.eventCodes[ArenaTask.indexTable[1]];

    /**
     * Marks that the task has been started.
     */
    private boolean started;

    /**
     * Seconds counted towards the next game event.
     */
    private int eventSeconds;

    /**
     * Seconds elapsed in the game. It can only increase, and it's
     * primarily used to determine the total duration of the game.
     */
    private int gameSeconds;

    /**
     * Seconds remaining until the arena changes its state from waiting to the game start.
     */
    private int waitingSeconds;

    /**
     * Seconds remaining until the arena changes its state from
     * game end to reset and be ready for the next game.
     */
    private int endSeconds;

    /**
     * Instance of a random class
     */
    private final Random random;

    /**
     * List of seconds in which the countdown will be announced to the players.
     */
    private final List<Integer> listCountdown;

    /**
     * Index of the next message in the announcement list.
     */
    private int announcementCurrent;

    /**
     * Seconds remaining for the next game announcement.
     */
    private int announcementEvery = ArenaTask.eventCodes[ArenaTask.indexTable[0]];

    /**
     * This is the value announcementEvery is reset to after each periodic announcement.
     */
    private final int announcementEveryStart;
    /**
     * When enabled, the beds are destroyed at the moment the event counter reaches
     * bedDestructionTime.
     */
    private final boolean bedDestruction;
    /**
     * The check is an exact equality, so the counter must land on this value while the bed
     * destruction event is current.
     */
    private final int bedDestructionTime;
    /**
     * When enabled, the end-game event starts at endGameTime, and from then on alive players lose
     * health on every tick.
     */
    private final boolean endGame;
    private final int endGameTime;
    /**
     * This is the event-counter value at which sudden death spawns the team dragons. It too is
     * matched exactly.
     */
    private final int suddenDeath;

    /**
     * Starts the task related to the arena during its executions,
     * the arena is first put in the starting state.
     */
    public void start() {
        // The state is set before scheduling so that the first run already enters the countdown
        // branch.
        arena.setGameState(GameState.STARTING);
        started = eventCodes[indexTable[2]] != 0;

        // Initialize and store the scheduler task.
        taskID = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // While the arena is starting or full, run the waiting countdown.
            if (!toBoolean(invertFlag(arena.isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0) || toBoolean(toFlag(arena.isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0)) {
                // Decrease the waiting countdown.
                waitingSeconds -= eventCodes[indexTable[2]];

                // Announcement if the countdown is within the list
                if (toBoolean(toFlag(listCountdown.contains(waitingSeconds) ? 1 : 0) ? 1 : 0)) {
                    // Each player receives the sound, chat message and title in the language
                    // stored in their own profile.
                    arena.getCached().forEach(cached -> {
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // Play the countdown sound for the user.
                        plugin.getSoundManager().getSound(eventNames[eventCodes[indexTable[95]]]).play(cached);

                        // Send chat message to player.
                        String[] replacements = new String[eventCodes[indexTable[9]]];
                        // The entries alternate between a placeholder key from eventNames and the
                        // value shown for it. Keep each key beside its value when changing them.
                        replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[68]]];
                        replacements[eventCodes[indexTable[2]]] = plugin.getUtil().secondFormat(waitingSeconds);
                        replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[96]]];
                        replacements[eventCodes[indexTable[12]]] = plugin.getUtil().timeFormat(waitingSeconds, data);
                        // The array size comes from the tables and must cover every index written
                        // above, or an ArrayIndexOutOfBoundsException is thrown.
                        language.send(cached, LanguageProvider.GAME_START_COUNTDOWN, replacements);

                        // Send title to player.
                        plugin.getNmsInterface().sendTitle(cached, plugin.text(cached, language.getString(LanguageProvider.STARTING_TITLE)
                                        .replace(eventNames[eventCodes[indexTable[99]]], plugin.getUtil().timeFormat(waitingSeconds, data))
                                        .replace(eventNames[eventCodes[indexTable[98]]], plugin.getUtil().secondFormat(waitingSeconds))),
                                plugin.text(cached, language.getString(LanguageProvider.STARTING_SUBTITLE)
                                        .replace(eventNames[eventCodes[indexTable[152]]], plugin.getUtil().timeFormat(waitingSeconds, data))
                                        .replace(eventNames[eventCodes[indexTable[177]]], plugin.getUtil().secondFormat(waitingSeconds))),
                                eventCodes[indexTable[1]], eventCodes[indexTable[3]], eventCodes[indexTable[6]]);
                    });
                }

                // When the countdown runs out, start the game.
                if (toBoolean(isLessThanFlag(waitingSeconds, eventCodes[indexTable[2]]) ? 1 : 0)) {
                    // clear the waiting lobby when the game starts
                    plugin.getArenaManager().getArenaLobby().clear(arena.getWaiting().clone());

                    // update the game state
                    arena.setGameState(GameState.GAME);

                    // apply the shop vote for this match
                    arena.getShopVote().set();

                    // apply the time vote for this match
                    arena.getTimeVote().set();

                    // apply the health vote for this match
                    arena.getHealthVote().set();

                    // set the base time settings
                    setupTime();

                    // notify and do other things with the players of the game.
                    for (Player cached : arena.getCached()) {
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // A player who reached the start without a team gets a random one here,
                        // before anything reads data.getArenaTeam(). The teleport below
                        // dereferences that team.
                        if (toBoolean(isNullFlag(data.getArenaTeam()) ? 1 : 0)) {
                            ArenaTeam team = arena.getRandomTeam();

                            // The link is kept on both sides: the profile points to the team, and
                            // the team lists the player in both its players and its cached
                            // collections.
                            data.setArenaTeam(team);
                            team.getPlayers().add(cached);
                            team.getCached().add(cached);
                        }

                        // add game to stats
                        data.addGamesPlayed(arena.getGroup().getName());

                        // Start time player played
                        data.startTimePlayed();

                        // reset the player's state
                        cached.getInventory().clear();
                        // Passing null empties all armor slots.
                        cached.getInventory().setArmorContents(null);
                        cached.setGameMode(GameMode.SURVIVAL);
                        // Max health is set before health because Bukkit rejects a health value
                        // above the current maximum, and the new maximum may be higher than the
                        // old one.
                        cached.setMaxHealth(getMaxHealth());
                        cached.setHealth(cached.getMaxHealth());
                        cached.setAllowFlight(eventCodes[indexTable[1]] != 0);
                        // Bukkit rejects turning flying on while flight is disallowed, so flying
                        // copies the allow-flight flag that was just set.
                        cached.setFlying(cached.getAllowFlight());
                        cached.setFoodLevel(eventCodes[indexTable[3]]);
                        cached.setSaturation(0.0f);
                        // The ender chest is cleared and any open inventory closed, so nothing
                        // from before the game carries into the match.
                        cached.getEnderChest().clear();
                        cached.closeInventory();

                        // set shop and upgrade cache
                        data.setShopCache(new ShopItemCache(plugin, cached));
                        // This upgrade cache covers only this player. The team-wide cache is
                        // filled after the loop.
                        data.setUpgradeCache(new UpgradeItemCache(plugin, Collections.singletonList(cached)));

                        // teleport player to respawn
                        ArenaTeam team = data.getArenaTeam();
                        // This needs the team assigned at the top of the loop. The shop cache
                        // created just above must exist before its respawn() hands out the kit.
                        cached.teleport(team.getRespawn());

                        // apply kit
                        data.getShopCache().respawn();

                        // send title
                        plugin.getNmsInterface().sendTitle(cached, eventNames[eventCodes[indexTable[4]]],
                                eventNames[eventCodes[indexTable[5]]],
                                eventCodes[indexTable[1]],
                                eventCodes[indexTable[6]],
                                eventCodes[indexTable[1]]);

                        // nametag
                        plugin.getNametagHook().update(cached);

                        // tab
                        plugin.getNmsInterface().playerTab(cached).addAll(arena.getPlayers());

                        // player tab
                        plugin.getNmsInterface().createTab(cached,
                                LanguageProvider.valueOf(eventNames[eventCodes[indexTable[8]]] + team.getArenaColor().name()),
                                -team.getIdentifier());

                        // vote
                        ArenaVote shopVote = arena.getShopVote();
                        // The vote is announced only when the count for the chosen option meets
                        // the threshold. getOrDefault covers an option that has no recorded votes.
                        if (toBoolean(isGreaterOrEqualFlag(shopVote.getVotes().getOrDefault(shopVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[10]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(shopVote.getVotes().get(shopVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[11]]];
                            // The language key is a prefix plus the chosen option, so every option
                            // needs a matching key in each language.
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[13]]] + shopVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_SHOP, replacements);
                        }

                        ArenaVote healthVote = arena.getHealthVote();
                        if (toBoolean(isGreaterOrEqualFlag(healthVote.getVotes().getOrDefault(healthVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[14]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(healthVote.getVotes().get(healthVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[15]]];
                            // Each health option likewise needs its own prefixed language key.
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[16]]] + healthVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_HEALTH, replacements);
                        }

                        ArenaVote timeVote = arena.getTimeVote();
                        if (toBoolean(isGreaterOrEqualFlag(timeVote.getVotes().getOrDefault(timeVote.get(), eventCodes[indexTable[1]]), eventCodes[indexTable[2]]) ? 1 : 0)) {
                            String[] replacements = new String[eventCodes[indexTable[9]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[17]]];
                            replacements[eventCodes[indexTable[2]]] = String.valueOf(timeVote.getVotes().get(timeVote.get()));
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[18]]];
                            // Each time option likewise needs its own prefixed language key.
                            replacements[eventCodes[indexTable[12]]] = language.getString(eventNames[eventCodes[indexTable[19]]] + timeVote.get());
                            language.send(cached, LanguageProvider.VOTE_ANNOUNCE_TIME, replacements);
                        }

                        // remove the player's NPC after a short delay
                        plugin.getServer().getScheduler().runTaskLater(plugin, () -> plugin.getNpcManager().delete(cached), 25L);

                        // announce game starting
                        language.send(cached, LanguageProvider.GAME_START_ANNOUNCE, new String[eventCodes[indexTable[1]]]);
                    }

                    // activate all arena generators
                    arena.getGenerators().values().forEach(generators -> generators.values().forEach(Generator::start));

                    // start the arena team tasks
                    for (ArenaTeam team : arena.getArenaTeams().values()) {
                        // The team upgrade cache is filled only after the player loop, so players
                        // placed on a random team during this same tick are included.
                        team.getUpgradeCache().getPlayers().addAll(team.getPlayers());

                        // generate the effects that the team will have.
                        team.start();
                    }

                    // setup npc
                    ShopKeeper def = plugin.getShopKeeperManager().getShopKeeper(plugin.getShopKeeperManager().getKeeperDefault());
                    // A team with no players loses its bed and skips the cosmetics. The remaining
                    // teams get a topper and a shop keeper built from their members' choices.
                    arena.getArenaTeams().values().forEach(arenaTeam -> {
                        // remove bed
                        if (toBoolean(toFlag(arenaTeam.getPlayers().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            // The team is marked as bed-destroyed before its bed blocks are
                            // cleared. The return skips the topper and keeper setup for the empty
                            // team.
                            arenaTeam.setBedDestroy(eventCodes[indexTable[2]] != 0);
                            arenaTeam.getBedLocation().forEach(bedLocation -> {
                                bedLocation.getBlock().setType(XMaterial.AIR.parseMaterial());
                                // The block state is updated after the type change so the removal
                                // takes effect on the block.
                                bedLocation.getBlock().getState().update();
                            });
                            return;
                        }

                        List<Topper> topper = new ArrayList<>();
                        List<ShopKeeper> shopKeepers = new ArrayList<>();
                        arenaTeam.getPlayers().forEach(player -> {
                            HData data = plugin.getGameManager().getData(player.getUniqueId());
                            Topper top = plugin.getTopperManager().getTopper(data.getTopper());

                            if (toBoolean(isNonNullFlag(top) ? 1 : 0)) {
                                topper.add(top);
                            }

                            shopKeepers.add(plugin.getShopKeeperManager().getShopKeeper(data.getShopKeeper()));
                        });

                        // A topper is pasted only when at least one member resolved one and the
                        // team has a topper location. A clone is passed so the paste cannot move
                        // the stored location.
                        if (toBoolean(invertFlag(topper.isEmpty() ? 1 : 0) ? 1 : 0) && toBoolean(isNonNullFlag(arenaTeam.getTopper()) ? 1 : 0)) {
                            // Duplicates are kept in the list, so a topper chosen by more members
                            // is proportionally more likely. For example, if two members chose A
                            // and one chose B, A wins two times in three.
                            Topper top = topper.get(random.nextInt(topper.size()));
                            top.paste(arenaTeam.getTopper().clone());
                        }

                        // Members who picked the default keeper do not add weight, and the default
                        // is used only when nobody picked anything else. For example, choices
                        // default, X, X leave [X, X], so X is always used.
                        shopKeepers.removeIf(k -> k.getId().equalsIgnoreCase(def.getId()));
                        if (toBoolean(toFlag(shopKeepers.isEmpty() ? 1 : 0) ? 1 : 0)) {
                            shopKeepers.add(def);
                        }

                        // The list is never empty here, because the default was added when every
                        // choice was removed.
                        ShopKeeper keeper = shopKeepers.get(random.nextInt(shopKeepers.size()));
                        // Every NPC of the team stores the same chosen keeper id under one data
                        // key.
                        arenaTeam.getNpcs().values().forEach(value -> value.getData().put(eventNames[eventCodes[indexTable[72]]], keeper.getId()));
                    });

                    // call the game start event.
                    Bukkit.getPluginManager().callEvent(new BedWarsGameStartEvent(arena));
                }
            } else if (toBoolean(toFlag(arena.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)) {
                // Increment the game countdown by 1 second.
                gameSeconds += eventCodes[indexTable[2]];

                // Increment the countdown for game events by 1 second.
                eventSeconds += eventCodes[indexTable[2]];

                // Decrease the counter until the next periodic announcement.
                announcementEvery -= eventCodes[indexTable[2]];
                if (toBoolean(isNegativeFlag(announcementEvery) ? 1 : 0)) {
                    // The index wraps back to the start once it passes the end of the list. The
                    // list is read from the settings on each announcement.
                    if (toBoolean(isGreaterOrEqualFlag(announcementCurrent, plugin.getSettings().getStringList(eventNames[eventCodes[indexTable[30]]]).size()) ? 1 : 0)) {
                        // Reset the list to its first index.
                        announcementCurrent = eventCodes[indexTable[1]];
                    }

                    // Retrieve the message to be sent from the list in the settings.
                    String message = plugin.getSettings().getStringList(eventNames[eventCodes[indexTable[31]]]).get(announcementCurrent);

                    // Send the message to players in the game.
                    for (Player cached : arena.getCached()) {
                        HData data = plugin.getGameManager().getData(cached.getUniqueId());
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

                        // Send message
                        language.send(cached, eventNames[eventCodes[indexTable[55]]] + message, new String[eventCodes[indexTable[1]]]);
                    }

                    // Increment the index that will be read in the message list.
                    announcementCurrent += eventCodes[indexTable[2]];

                    // Restore the counter to the default value.
                    announcementEvery = announcementEveryStart;
                }

                // Only players who are not waiting to respawn, and whose team has a target team,
                // get the tracking action bar.
                for (Player player : arena.getPlayers()) {
                    HData data = plugin.getGameManager().getData(player.getUniqueId());

                    // action bar with the distance to the closest player of the target team
                    if (toBoolean(invertFlag(arena.getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0) && toBoolean(isNonNullFlag(data.getArenaTeam().getTargetTeam()) ? 1 : 0)) {
                        ArenaTeam targetTeam = arena.getArenaTeams().get(data.getArenaTeam().getTargetTeam());
                        // A distance of 0 stands for "nothing found yet". The first target in the
                        // same world sets it, and later closer targets replace it. Targets in
                        // other worlds are skipped, and 0 is shown when none are found. For
                        // example, targets at 12.5 and 8 blocks give 8.
                        double distance = 0;

                        for (Player target : targetTeam.getPlayers()) {
                            if (toBoolean(invertFlag(player.getWorld().equals(target.getWorld()) ? 1 : 0) ? 1 : 0)) {
                                continue;
                            }

                            if (toBoolean(invertFlag(compareDoublesAlt(distance, 0.0)) ? 1 : 0)) {
                                distance = player.getLocation().distance(target.getLocation());
                                continue;
                            }

                            if (toBoolean(isNegativeFlag(compareDoublesOther(player.getLocation().distance(target.getLocation()), distance)) ? 1 : 0)) {
                                distance = player.getLocation().distance(target.getLocation());
                            }
                        }

                        plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage(data.getLanguage())
                                .getString(LanguageProvider.TRACKING_ACTIONBAR)
                                .replace(eventNames[eventCodes[indexTable[58]]], targetTeam.getArenaColor().getChatColor().toString())
                                .replace(eventNames[eventCodes[indexTable[85]]], plugin.getUtil().getTeamName(targetTeam.getArenaColor(), data.getLanguage()))
                                .replace(eventNames[eventCodes[indexTable[83]]], plugin.getUtil().getDecimalFormat().format(distance)));
                    }
                }

                // Spectators target.
                arena.getSpectators().forEach(player -> {
                    // Offline spectators are skipped.
                    if (toBoolean(toFlag(player.isOnline() ? 1 : 0) ? 1 : 0)) {
                        HData data = plugin.getGameManager().getData(player.getUniqueId());

                        if (toBoolean(isNonNullFlag(data.getLastTarget()) ? 1 : 0)) {
                            Player target = data.getLastTarget();
                            // The spectator panel is shown only while the last target is still an
                            // arena player and is not waiting to respawn.
                            if (toBoolean(toFlag(arena.getPlayers().contains(target) ? 1 : 0) ? 1 : 0)
                                    && toBoolean(invertFlag(arena.getRespawn().containsKey(target) ? 1 : 0) ? 1 : 0)) {
                                // Auto-teleport keeps a spectator near its target, using a 5-block
                                // distance check.
                                if (toBoolean(toFlag(data.isAutoTeleport() ? 1 : 0) ? 1 : 0) && toBoolean(isPositiveFlag(
                                        compareDoublesThird(player.getLocation().distance(target.getLocation()), 5.0)) ? 1 : 0)) {
                                    player.teleport(target.getLocation());
                                }

                                // A spectator viewing through the target's eyes gets the
                                // first-person bar. Any other spectator gets the distance and the
                                // target's name.
                                if (toBoolean(toFlag(player.getGameMode().equals(GameMode.SPECTATOR) ? 1 : 0) ? 1 : 0)
                                        && toBoolean(toFlag(player.getSpectatorTarget().equals(target) ? 1 : 0) ? 1 : 0)) {
                                    plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage
                                            (data.getLanguage()).getString(LanguageProvider.TARGET_FIRST_PERSON_ACTIONBAR)
                                            .replace(eventNames[eventCodes[indexTable[78]]], player.getSpectatorTarget().getName()));
                                } else {
                                    plugin.getNmsInterface().sendActionBar(player, plugin.getLanguageManager().getLanguage(data.getLanguage())
                                            .getString(LanguageProvider.TARGET_DEFAULT_ACTIONBAR)
                                            .replace(eventNames[eventCodes[indexTable[79]]], plugin.getUtil().getDecimalFormat().format(player.getLocation().distance(target.getLocation())))
                                            .replace(eventNames[eventCodes[indexTable[80]]], target.getName()));
                                }
                            }
                        }
                    }
                });

                // If the arena's current event isn't equal to emerald or diamond.
                if (toBoolean(invertFlag(arena.isArenaEvent(ArenaEvent.DIAMOND) ? 1 : 0) ? 1 : 0) && !toBoolean(toFlag(arena.isArenaEvent(ArenaEvent.EMERALD) ? 1 : 0) ? 1 : 0)) {
                    // Check if bed destruction is allowed and the current arena event is a bed destruction.
                    if (toBoolean(toFlag(bedDestruction ? 1 : 0) ? 1 : 0) && toBoolean(toFlag(arena.isArenaEvent(ArenaEvent.BED_DESTRUCTION) ? 1 : 0) ? 1 : 0)
                            && toBoolean(isEqualAsBool(eventSeconds, bedDestructionTime) ? 1 : 0)) {
                        // Only when some beds are still alive.
                        if (toBoolean(invertFlag(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            // Every team whose bed is still intact loses it at the same moment.
                            arena.getArenaTeams().values().forEach(team -> {
                                // Skip teams whose bed is already destroyed.
                                if (toBoolean(invertFlag(team.isBedDestroy() ? 1 : 0) ? 1 : 0)) {
                                    // Destroy the bed
                                    team.setBedDestroy(eventCodes[indexTable[2]] != 0);

                                    team.getBedLocation().forEach(bed -> {
                                        // Update the block's state.
                                        bed.getBlock().setType(XMaterial.AIR.parseMaterial());
                                        bed.getBlock().getState().update();
                                    });
                                }
                            });

                            // send message to players
                            arena.getCached().forEach(cached -> {
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());

                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_BED_DESTROY_EVENT, new String[eventCodes[indexTable[1]]]);
                            });
                        }

                        // update the game's event
                        updateGameEvent(arena.getArenaEvent().name());
                    } else if (toBoolean(toFlag(arena.isArenaEvent(ArenaEvent.SUDDEN_DEATH) ? 1 : 0) ? 1 : 0) && toBoolean(isEqualAsBool(eventSeconds, suddenDeath) ? 1 : 0)) {
                        // spawned records whether any team had dragons. The chat message depends
                        // on it, but the game event advances either way.
                        boolean spawned = eventCodes[indexTable[1]] != 0;
                        for (ArenaTeam team : arena.getAliveTeams()) {
                            // Each alive team with dragons spawns team.getDragons() dragons at the
                            // waiting location, named with its colour and its team name in the
                            // default language. For example, alive teams with 1 and 2 dragons give
                            // 3 dragons.
                            if (toBoolean(isGreaterOrEqualFlag(team.getDragons(), eventCodes[indexTable[2]]) ? 1 : 0)) {
                                int dragons = eventCodes[indexTable[1]];
                                while (toBoolean(isLessThanFlag(dragons, team.getDragons()) ? 1 : 0)) {
                                    // Both uses clone the waiting location so that spawning cannot
                                    // alter the arena's stored location.
                                    EnderDragon dragon = arena.getWaiting().clone().getWorld().spawn(arena.getWaiting().clone(), EnderDragon.class);
                                    dragon.setCustomName(team.getArenaColor().getChatColor().toString()
                                            + plugin.getUtil().getTeamName(team.getArenaColor(), plugin.getLanguageManager().getDefaultLanguage().getName()));
                                    dragons++;
                                }
                                spawned = eventCodes[indexTable[2]] != 0;
                            }
                        }
                        if (toBoolean(toFlag(spawned ? 1 : 0) ? 1 : 0)) {
                            arena.getCached().forEach(cached -> {
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());
                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_SUDDEN_EVENT, new String[eventCodes[indexTable[1]]]);
                            });
                        }

                        updateGameEvent(arena.getArenaEvent().name());
                    } else if (toBoolean(toFlag(endGame ? 1 : 0) ? 1 : 0) && (
                            toBoolean(invertFlag(arena.isArenaEvent(ArenaEvent.FINAL_GAME) ? 1 : 0) ? 1 : 0)
                                    || toBoolean(toFlag(arena.isArenaEvent(ArenaEvent.NONE) ? 1 : 0) ? 1 : 0)
                    ) && toBoolean(isGreaterOrEqualFlag(eventSeconds, endGameTime) ? 1 : 0)) {
                        // The chat message and the event change happen only on the exact second.
                        // The health drain below keeps running on every tick after that while this
                        // branch is taken.
                        if (toBoolean(isEqualAsBool(eventSeconds, endGameTime) ? 1 : 0)) {
                            arena.getCached().forEach(cached -> {
                                HData data = plugin.getGameManager().getData(cached.getUniqueId());
                                plugin.getLanguageManager().getLanguage(data.getLanguage()).send(cached, LanguageProvider.GAME_END_EVENT, new String[eventCodes[indexTable[1]]]);
                            });

                            updateGameEvent(eventNames[eventCodes[indexTable[43]]]);
                        }

                        // The loop runs over a copy, so the arena's player list may change while
                        // players die without breaking the iteration.
                        for (Player cached : new ArrayList<>(arena.getPlayers())) {
                            // Each tick removes 2 health, one heart. A player at or below 2 is set
                            // to 0 instead of a negative value. For example, 7.0 becomes 5.0, and
                            // 1.5 becomes 0.
                            if (toBoolean(isNonPositiveFlag(compareDoublesWrapped(cached.getHealth(), 2.0D)) ? 1 : 0)) {
                                cached.setHealth(0);
                            } else {
                                cached.setHealth(cached.getHealth() - 2.0D);
                            }
                        }
                    }
                } else {
                    // The first generator of the event's type is the reference for the upgrade
                    // timing. This needs a GeneratorType named exactly like the current arena
                    // event, otherwise valueOf throws. It also needs at least one generator of
                    // that type, or the array index fails.
                    Generator generator = ((HashMap<?, Generator>) arena.getGenerators().get(GeneratorType.valueOf(arena.getArenaEvent().name()))).values().toArray(new Generator[]{})[eventCodes[indexTable[1]]];
                    // The upgrade happens only on the exact second equal to the next level's
                    // interval, and then all generators of that type advance together.
                    if (toBoolean(isEqualAsBool(generator.getLevel(generator.getNextLevel()).getUpgradeInterval(), eventSeconds) ? 1 : 0)) {
                        ((HashMap<?, Generator>) arena.getGenerators().get(GeneratorType.valueOf(arena.getArenaEvent().name()))).values().forEach(gen -> gen.setCurrentLevel(gen.getNextLevel()));

                        // generator
                        arena.getCached().forEach(cached -> {
                            HData data = plugin.getGameManager().getData(cached.getUniqueId());

                            // This array holds one more key and value pair than the other
                            // messages, so its size comes from a different table entry. It must
                            // cover every index written below.
                            String[] replacements = new String[eventCodes[indexTable[27]]];
                            replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[64]]];
                            replacements[eventCodes[indexTable[2]]] = plugin.getUtil().getMaterialColor(data.getLanguage(), generator.getMaterial());
                            replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[23]]];
                            replacements[eventCodes[indexTable[12]]] = plugin.getUtil().getMaterialName(data.getLanguage(), generator.getMaterial(), eventCodes[indexTable[2]]);
                            replacements[eventCodes[indexTable[9]]] = eventNames[eventCodes[indexTable[77]]];
                            // The level name is read after setCurrentLevel, so the message names
                            // the level just reached.
                            replacements[eventCodes[indexTable[0]]] = generator.getLevel(generator.getCurrentLevel()).getName();
                            plugin.getLanguageManager().getLanguage(data.getLanguage())
                                    .send(cached, LanguageProvider.GAME_GENERATOR_UPGRADE, replacements);
                        });

                        updateGameEvent(arena.getArenaEvent().name());
                    }
                }

                // The loop runs over a copy because expired entries are removed during it. Each
                // value is a time in milliseconds, compared with System.currentTimeMillis(), after
                // which the tab entry and armor are shown again.
                for (Player invisible : new ArrayList<>(arena.getInvisibilityTask().keySet())) {
                    if (toBoolean(isPositiveFlag(compareLongValues(System.currentTimeMillis(), arena.getInvisibilityTask().get(invisible))) ? 1 : 0)) {
                        plugin.getNmsInterface().showTab(invisible);
                        plugin.getNmsInterface().showArmor(invisible, arena.getCached());

                        arena.getInvisibilityTask().remove(invisible);
                    }
                }

                // The loop runs over a copy because finished respawns are removed inside it. Each
                // value is the remaining respawn countdown in seconds.
                for (Player respawn : new ArrayList<>(arena.getRespawn().keySet())) {
                    HData data = plugin.getGameManager().getData(respawn.getUniqueId());
                    ArenaTeam team = data.getArenaTeam();

                    int time = arena.getRespawn().get(respawn);
                    // When the countdown runs out, the player gets the same reset as at game
                    // start, with the same order: allow-flight before flying, and max health
                    // before health.
                    if (toBoolean(isLessThanFlag(time, eventCodes[indexTable[2]]) ? 1 : 0)) {
                        arena.getRespawn().remove(respawn);
                        respawn.teleport(team.getRespawn());
                        respawn.getInventory().clear();
                        respawn.getInventory().setArmorContents(null);
                        respawn.setGameMode(GameMode.SURVIVAL);
                        respawn.setAllowFlight(eventCodes[indexTable[1]] != 0);
                        respawn.setFlying(respawn.getAllowFlight());
                        respawn.setMaxHealth(getMaxHealth());
                        respawn.setHealth(respawn.getMaxHealth());

                        // Entity collision and item pickup are restored for the living player.
                        respawn.spigot().setCollidesWithEntities(eventCodes[indexTable[2]] != 0);
                        respawn.setCanPickupItems(eventCodes[indexTable[2]] != 0);

                        plugin.getNmsInterface().sendTitle(respawn, eventNames[eventCodes[indexTable[49]]], eventNames[eventCodes[indexTable[50]]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]]);

                        // apply kit
                        data.getShopCache().respawn();

                        // reapply personal and team upgrades
                        data.getUpgradeCache().send(respawn);
                        // Both the personal and the team upgrades are sent again, because the
                        // inventory was cleared above.
                        data.getArenaTeam().getUpgradeCache().send(respawn);

                        // fix selected slot
                        respawn.getInventory().setHeldItemSlot(eventCodes[indexTable[1]]);

                        // close inventory
                        respawn.closeInventory();

                        // update spectator visibility
                        SpectatorListener.getInstance().updateVisibility(respawn);

                        // hide armor
                        arena.getInvisibilityTask().keySet().forEach(player -> plugin.getNmsInterface().hideArmor(player, Collections.singletonList(respawn)));

                        // show tab
                        plugin.getNmsInterface().showTab(respawn);

                        // delete the player's NPC
                        plugin.getServer().getScheduler().runTaskLater(plugin, () -> plugin.getNpcManager().delete(respawn), 20L);
                    } else {
                        // send respawn time to player.
                        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
                        plugin.getNmsInterface().sendTitle(respawn,
                                plugin.text(respawn, language.getString(LanguageProvider.RESPAWN_TITLE)
                                        .replace(eventNames[eventCodes[indexTable[51]]], plugin.getUtil().secondFormat(time))
                                        .replace(eventNames[eventCodes[indexTable[52]]], plugin.getUtil().timeFormat(time, data))),
                                plugin.text(respawn, language.getString(LanguageProvider.RESPAWN_SUBTITLE)
                                        .replace(eventNames[eventCodes[indexTable[45]]], plugin.getUtil().secondFormat(time))
                                        .replace(eventNames[eventCodes[indexTable[53]]], plugin.getUtil().timeFormat(time, data))),
                                eventCodes[indexTable[1]],
                                eventCodes[indexTable[3]],
                                eventCodes[indexTable[3]]);

                        // send respawn chat message
                        String[] replacements = new String[eventCodes[indexTable[9]]];
                        replacements[eventCodes[indexTable[1]]] = eventNames[eventCodes[indexTable[26]]];
                        replacements[eventCodes[indexTable[2]]] = plugin.getUtil().timeFormat(time, data);
                        replacements[eventCodes[indexTable[7]]] = eventNames[eventCodes[indexTable[54]]];
                        replacements[eventCodes[indexTable[12]]] = plugin.getUtil().secondFormat(time);
                        language.send(respawn, LanguageProvider.RESPAWN, replacements);

                        // The decremented value is stored back, so the next tick shows one step
                        // less.
                        arena.getRespawn().put(respawn, time - eventCodes[indexTable[2]]);
                    }
                }
            } else if (toBoolean(toFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Count down until the arena restarts.
                endSeconds -= eventCodes[indexTable[2]];
                // Once the end countdown runs out, the restart event is called for this arena.
                if (toBoolean(isLessThanFlag(endSeconds, eventCodes[indexTable[2]]) ? 1 : 0)) {
                    plugin.getServer().getPluginManager().callEvent(new BedWarsGameRestartEvent(arena));
                }
            }
        }, 1 * 20L, 20L);
    }
}
