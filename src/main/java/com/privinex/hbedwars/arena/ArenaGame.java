/*
 * Runs one arena's match lifecycle on top of Arena: admitting players in lobby states, removing
 * them (with a rejoin record if they leave mid-game), deciding the winner and resetting the arena
 * for the next round. addPlayer and removePlayer share the arena's player, cached, spectator,
 * respawn and vote collections and the countdown task, and each fires its join or leave event
 * last. removePlayer calls checkWin once fewer than two teams remain during a game. restart clears
 * per-round state, re-copies the world and switches to WAITING one scheduler delay later. A static
 * initializer fills two string tables, the second built from the first, before any instance is
 * used.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameRestartEvent;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameWinEvent;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerJoinEvent;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerLeaveEvent;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.custom.items.ItemJoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SpectatorListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ArenaGame extends Arena {
    /**
     * Plugin reference kept for managers, settings, scheduler and events.
     */
    private final BedWars plugin;
    // Decoded configuration keys, sound names and placeholders used by this arena.
    private static String[] texts;
    // First-stage decoded strings: cipher parameters and encoded inputs for the texts table.
    private static String[] stringTable;

    /**
     * Acts only below two alive teams: with none left it fires the restart event, with exactly one
     * it fires the win event for the team at index 0, and with two or more it does nothing.
     */
    @Override
    public void checkWin() {
        if (this.getAliveTeams().size() < 2) {
            if (this.getAliveTeams().size() == 0) {
                this.plugin.getServer().getPluginManager().callEvent(new BedWarsGameRestartEvent(this));
            }
            else {
                this.plugin.getServer().getPluginManager().callEvent(new BedWarsGameWinEvent(this, (ArenaTeam) this.getAliveTeams().get(0)));
            }
        }
    }
    
    static {
        // Order matters: loadTexts reads slots of stringTable, so running it first would pass null
        // into its decoders and fail class initialization.
        loadStringTable();
        loadTexts();
    }
    
    @Override
    public void restart() {
        // The world used further down is looked up by the arena's name only after this copy call.
        this.plugin.getArenaManager().copyWorld(this.getName());
        this.getPlacedBlocks().clear();
        this.getPlayers().clear();
        this.getCached().clear();
        this.getArenaTask().cancel();
        this.getSpectators().clear();
        // A bridge entry may have no scheduled Bukkit task, so only existing ones are cancelled
        // before the map is cleared.
        this.getBridgeTask().values().forEach(bridgeTask -> {
            if (bridgeTask.getBukkitTask() != null) {
                bridgeTask.getBukkitTask().cancel();
            }
        });
        this.getBridgeTask().clear();
        this.getInvisibilityTask().clear();
        this.getMagicMilk().clear();
        this.getPlayerKills().clear();
        this.getRespawn().clear();
        // Resets the upcoming event to DIAMOND and clears force start, so the next round counts
        // down by player numbers again.
        this.setArenaEvent(ArenaEvent.DIAMOND);
        this.setForceStart(false);
        this.getShopVote().reset();
        this.getHealthVote().reset();
        this.getTimeVote().reset();
        final World world = Bukkit.getWorld(this.getName());
        this.getSpectator().setWorld(world);
        this.getWaiting().setWorld(world);
        // The lobby structure is pasted at the rebound waiting location, which now points into the
        // freshly fetched world.
        this.plugin.getArenaManager().getArenaLobby().paste(this.getWaiting());
        this.getGenerators().values().forEach(generatorMap -> generatorMap.values().forEach(Generator::reset));
        this.getArenaTeams().values().forEach(ArenaTeam::reset);
        // Walks a HashMap copy so that removing this arena's entries from the live rejoin map does
        // not change the collection being iterated; arenas match by case-insensitive name.
        new HashMap<>(this.plugin.getArenaManager().getRejoin()).values().forEach(rejoin -> {
            if (rejoin.getArena().getName().equalsIgnoreCase(this.getName())) {
                this.plugin.getArenaManager().getRejoin().remove(rejoin.getUuid());
            }
        });
        // The WAITING state is set 20 ticks (about one second) later rather than at once, so joins
        // stay refused under the current state until then.
        this.plugin.getServer().getScheduler().runTaskLater(this.plugin, () -> this.setGameState(GameState.WAITING), 20L);
    }
    
    @Override
    public void addPlayer(final Player player) {
        // The player's data record must already exist; its language is used for every message sent
        // to this player.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
        // States LOADING, FULL, GAME and END refuse the join with their own message; any other
        // state falls through to admission.
        if (this.isGameState(GameState.LOADING)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_LOADING, new String[0]);
            return;
        }
        if (this.isGameState(GameState.FULL)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_FULL, new String[0]);
            return;
        }
        if (this.isGameState(GameState.GAME)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_GAME, new String[0]);
            return;
        }
        if (this.isGameState(GameState.END)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_END, new String[0]);
            return;
        }
        // Joining the same arena again is a silent no-op; joining from another arena first runs
        // that arena's full removePlayer, which restores the saved inventory and teleports to
        // spawn before this arena saves the inventory again.
        if (data.getArena() != null) {
            if (data.getArena().equals(this)) {
                return;
            }
            data.getArena().removePlayer(player);
        }
        this.getPlayers().add(player);
        this.getCached().add(player);
        data.setArena(this);
        // Saved before the inventory is cleared below, so removePlayer can bring it back with
        // load.
        data.getInventoryData().save();
        // Cloned so the shared waiting location is not moved; the 0.1 lift is added only to the
        // copy.
        player.teleport(this.getWaiting().clone().add(0.0, 0.1, 0.0));
        player.setGameMode(GameMode.ADVENTURE);
        player.setHealth(player.getMaxHealth());
        // Food is filled to 20 while saturation is zeroed.
        player.setSaturation(0.0f);
        player.setFoodLevel(20);
        player.setAllowFlight(false);
        player.setFlying(false);
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.getInventory().setHeldItemSlot(0);
        player.closeInventory();
        player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
        ((HashMap) this.plugin.getItemManager().getItems().get(texts[0])).forEach((BiConsumer<Integer, ItemJoin>) (slot, itemJoin) -> player.getInventory().setItem(slot, itemJoin.build(player)));
        this.plugin.getNmsInterface().removeArrows(player);
        this.plugin.getNmsInterface().sendTitle(player, this.plugin.text(player, language.getString(LanguageProvider.JOIN_TITLE)), this.plugin.text(player, language.getString(LanguageProvider.JOIN_SUBTITLE)), 0, 30, 10);
        // Potion effects are cleared a second time after the title and arrow handling.
        player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
        // The new player is already in the cached set, so they too get the join message, each
        // recipient in their own language with the name placeholder filled in, plus a sound.
        this.getCached().forEach(cachedPlayer -> {
            final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
            cachedPlayer.sendMessage(this.plugin.text(player, this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).getString(LanguageProvider.GAME_JOIN).replace(texts[12], player.getName())));
            this.plugin.getSoundManager().getSound(texts[13]).play(cachedPlayer);
        });
        // Countdown decisions are skipped when the game was force-started.
        if (!this.isForceStart()) {
            // Capacity is teams times team size, e.g. 4 teams of 2 gives 8; at capacity the
            // countdown starts if idle, and if its waiting seconds exceed the configured threshold
            // the arena turns FULL and the countdown drops to a second configured value.
            if (this.getPlayers().size() >= this.getArenaTeams().size() * this.getGroup().getTeamSize() && !this.isGameState(GameState.FULL)) {
                if (!this.getArenaTask().isStarted()) {
                    this.getArenaTask().start();
                }
                if (this.getArenaTask().getWaitingSeconds() > this.plugin.getSettings().getInt(texts[1])) {
                    this.setGameState(GameState.FULL);
                    this.getArenaTask().setWaitingSeconds(this.plugin.getSettings().getInt(texts[2]));
                    this.getCached().forEach(cachedPlayer -> {
                        final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
                        this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).send(cachedPlayer, LanguageProvider.GAME_FULL, new String[0]);
                        this.plugin.getSoundManager().getSound(texts[11]).play(cachedPlayer);
                    });
                }
            }
            else if (this.getPlayers().size() >= this.getMinPlayers() && !this.getArenaTask().isStarted()) {
                this.getArenaTask().start();
                this.getCached().forEach(cachedPlayer -> {
                    final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
                    this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).send(cachedPlayer, LanguageProvider.GAME_START, new String[0]);
                });
            }
        }
        // Reached only by successful joins; the state and same-arena checks above return before
        // it.
        Bukkit.getPluginManager().callEvent(new BedWarsPlayerJoinEvent(this, player));
    }
    
    public ArenaGame(final BedWars plugin, final String name, final FileConfiguration configuration) {
        // The superclass receives the same plugin, name and configuration this arena is built
        // from.
        super(plugin, name, configuration);
        this.plugin = plugin;
    }
    
    @Override
    public void removePlayer(final Player player) {
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Removed from the cached set first, so none of the broadcasts below reach the leaving
        // player.
        this.getCached().remove(player);
        // During a game only active players get this handling; spectators skip straight to the
        // general cleanup below.
        if (this.isGameState(GameState.GAME)) {
            if (this.getPlayers().contains(player)) {
                // While the team's bed stands, a rejoin record keeps the team, game stats and shop
                // and upgrade caches, expiring after the configured seconds, e.g. 60 gives now
                // plus 60000 ms; play time stops and every remaining player gets the
                // kill-message-based notice with name and team-color placeholders.
                if (!data.getArenaTeam().isBedDestroy()) {
                    this.plugin.getArenaManager().getRejoin().put(player.getUniqueId(), new Rejoin(this.plugin, player.getUniqueId(), System.currentTimeMillis() + this.plugin.getSettings().getInt(texts[3]) * 1000L, this, data.getArenaTeam(), data.getGameFinalKills(), data.getGameKills(), data.getGameBeds(), data.getGameDeaths(), data.getShopCache(), data.getUpgradeCache()));
                    data.stopTimePlayed(this.getGroup().getName());
                    this.getCached().forEach(cachedPlayer -> {
                        final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
                        this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).send(cachedPlayer, new StringBuilder().append(texts[7]).append(data.getKillMessage()).append(texts[8]).toString(), new String[] { texts[9], player.getName(), texts[10], data.getArenaTeam().getArenaColor().getChatColor().toString() });
                    });
                }
                if (data.getArenaTeam() != null) {
                    final ArenaTeam arenaTeam = data.getArenaTeam();
                    arenaTeam.getPlayers().remove(player);
                    arenaTeam.getCached().remove(player);
                }
                this.getPlayers().remove(player);
                // checkWin itself also requires fewer than two alive teams; this test only avoids
                // calling it otherwise.
                if (this.getAliveTeams().size() < 2) {
                    this.checkWin();
                }
            }
        }
        // Covers every state; during a game it repeats the team removal done above.
        if (data.getArenaTeam() != null) {
            final ArenaTeam arenaTeam = data.getArenaTeam();
            arenaTeam.getPlayers().remove(player);
            arenaTeam.getCached().remove(player);
        }
        this.getPlayers().remove(player);
        this.getSpectators().remove(player);
        this.getRespawn().remove(player);
        SpectatorListener.getInstance().getSpectator().remove(player);
        // In lobby states remaining players get the leave message, with the name placeholder
        // filled, in their own language.
        if (this.isGameState(GameState.WAITING) || this.isGameState(GameState.STARTING) || this.isGameState(GameState.FULL)) {
            this.getCached().forEach(cachedPlayer -> {
                final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
                cachedPlayer.sendMessage(this.plugin.text(player, this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).getString(LanguageProvider.GAME_LEAVE).replace(texts[5], player.getName())));
                this.plugin.getSoundManager().getSound(texts[6]).play(player);
            });
            // The countdown is cancelled when, without force start, it runs below the minimum, or
            // when force-started and below two full teams, e.g. team size 4 and fewer than 8
            // players; the arena then returns to WAITING with force start off.
            if ((this.getPlayers().size() < this.getMinPlayers() && this.getArenaTask().isStarted() && !this.isForceStart()) || (this.isForceStart() && this.getPlayers().size() < this.getGroup().getTeamSize() * 2)) {
                this.getArenaTask().cancel();
                this.getCached().forEach(cachedPlayer -> {
                    final HData cachedData = this.plugin.getGameManager().getData(cachedPlayer.getUniqueId());
                    this.plugin.getLanguageManager().getLanguage(cachedData.getLanguage()).send(cachedPlayer, LanguageProvider.GAME_CANCEL, new String[0]);
                    this.plugin.getSoundManager().getSound(texts[4]).play(player);
                });
                this.setGameState(GameState.WAITING);
                this.setForceStart(false);
            }
        }
        // Each vote the player cast is withdrawn from the arena's tally.
        if (data.getShopVote() != null) {
            this.getShopVote().remove(data.getShopVote());
        }
        if (data.getHealthVote() != null) {
            this.getHealthVote().remove(data.getHealthVote());
        }
        if (data.getTimeVote() != null) {
            this.getTimeVote().remove(data.getTimeVote());
        }
        // Game data is reset before the saved inventory is loaded; the player is then sent to a
        // copy of the global spawn and the leave event fires last.
        data.resetGame();
        player.closeInventory();
        data.getInventoryData().load();
        player.teleport(this.plugin.getGameManager().getSpawnpoint().clone());
        Bukkit.getPluginManager().callEvent(new BedWarsPlayerLeaveEvent(this, player));
    }
    
    /**
     * Fills a 59-slot table sparsely; the slots not set stay null. Slots 0 to 2 and 13 to 15
     * supply the digest, key and cipher algorithm names for decodeWithShortKey and
     * decodeWithDigestKey, and slots 31 to 58 are the text and key pairs that loadTexts consumes.
     */
    private static void loadStringTable() {
        stringTable = new String[59];
        stringTable[0] = decodeXor("", "");
        stringTable[1] = decodeDes("", "");
        stringTable[2] = decodeDigestCipher("", "");
        stringTable[13] = decodeDes("", "");
        stringTable[14] = decodeDigestCipher("", "");
        stringTable[15] = decodeDigestCipher("", "");
        stringTable[31] = decodeDes("", "");
        stringTable[32] = decodeDigestCipher("", "");
        stringTable[33] = decodeDes("", "");
        stringTable[34] = decodeXor("", "");
        stringTable[35] = decodeDigestCipher("", "");
        stringTable[36] = decodeDigestCipher("", "");
        stringTable[37] = decodeXor("", "");
        stringTable[38] = decodeDes("", "");
        stringTable[39] = decodeXor("", "");
        stringTable[40] = decodeDigestCipher("", "");
        stringTable[41] = decodeDes("", "");
        stringTable[42] = decodeDes("", "");
        stringTable[43] = decodeDes("", "");
        stringTable[44] = decodeDigestCipher("", "");
        stringTable[45] = decodeXor("", "");
        stringTable[46] = decodeXor("", "");
        stringTable[47] = decodeDes("", "");
        stringTable[48] = decodeDes("", "");
        stringTable[49] = decodeDigestCipher("", "");
        stringTable[50] = decodeXor("", "");
        stringTable[51] = decodeXor("", "");
        stringTable[52] = decodeXor("", "");
        stringTable[53] = decodeDigestCipher("", "");
        stringTable[54] = decodeXor("", "");
        stringTable[55] = decodeDigestCipher("", "");
        stringTable[56] = decodeXor("", "");
        stringTable[57] = decodeDes("", "");
        stringTable[58] = decodeDigestCipher("", "");
    }
    
    /**
     * Entry i is decoded from stringTable slots 31 + 2i (text) and 32 + 2i (key), e.g. texts[6]
     * from slots 43 and 44; each entry is tied to its own decoder.
     */
    private static void loadTexts() {
        texts = new String[14];
        texts[0] = decodeTextXor(stringTable[31], stringTable[32]);
        texts[1] = decodeTextXor(stringTable[33], stringTable[34]);
        texts[2] = decodeWithDigestKey(stringTable[35], stringTable[36]);
        texts[3] = decodeWithDigestKey(stringTable[37], stringTable[38]);
        texts[4] = decodeTextXor(stringTable[39], stringTable[40]);
        texts[5] = decodeWithDigestKey(stringTable[41], stringTable[42]);
        texts[6] = decodeWithShortKey(stringTable[43], stringTable[44]);
        texts[7] = decodeWithDigestKey(stringTable[45], stringTable[46]);
        texts[8] = decodeTextXor(stringTable[47], stringTable[48]);
        texts[9] = decodeTextXor(stringTable[49], stringTable[50]);
        texts[10] = decodeTextXor(stringTable[51], stringTable[52]);
        texts[11] = decodeTextXor(stringTable[53], stringTable[54]);
        texts[12] = decodeTextXor(stringTable[55], stringTable[56]);
        texts[13] = decodeTextXor(stringTable[57], stringTable[58]);
    }
    
    /**
     * Hashes the UTF-8 key with the named digest and uses the whole digest as key bytes, then
     * Base64-decodes the text, decrypts it and reads the result as UTF-8; any exception prints its
     * stack trace and yields null.
     */
    private static String decodeDigestCipher(final String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decodeDes(final String text, final String key) {
        try {
            // DES needs an 8-byte key, so Arrays.copyOf cuts the digest (or pads it with zeros) to
            // 8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Same steps as decodeDes, but the digest, key algorithm and cipher names come from
     * stringTable slots 0, 1 and 2, so it works only after loadStringTable has filled them.
     */
    private static String decodeWithShortKey(final String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[0]).digest(key.getBytes(StandardCharsets.UTF_8)), 8), stringTable[1]);
            final Cipher cipher = Cipher.getInstance(stringTable[2]);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Uses the full digest as key bytes, with digest, key algorithm and cipher names read from
     * stringTable slots 13, 14 and 15; failures print a stack trace and return null.
     */
    private static String decodeWithDigestKey(final String text, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[13]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[14]);
            final Cipher cipher = Cipher.getInstance(stringTable[15]);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * After Base64 decoding, each character is XORed with the key character at its index modulo
     * key length, e.g. with a three-character key the fourth character reuses key character 0;
     * empty text gives an empty string.
     */
    private static String decodeXor(String text, final String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : text.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    /**
     * Same cyclic XOR over Base64-decoded UTF-8 text as decodeXor; loadTexts uses it for most
     * entries.
     */
    private static String decodeTextXor(String text, final String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : text.toCharArray()) {
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
}
