/*
 * Keeps a snapshot of one player's place in a running BedWars arena and puts that player back into
 * the game. The snapshot holds the arena, the team, the per-game final-kill, kill, bed and death
 * counts, and the shop and upgrade caches, plus a time limit. canRejoin tests the snapshot against
 * the arena's state, the team's bed and the clock. join writes the snapshot into the player's
 * HData, re-adds the player to the arena and team collections, resets them on the main thread,
 * rebuilds nametags and tab lists, sends rejoin messages and fires BedWarsPlayerRejoinEvent.
 * Settings keys, message texts and most indexes come from four static tables that the static
 * initializer fills in a fixed order.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerRejoinEvent;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SpectatorListener;
import com.privinex.hbedwars.shop.ShopItemCache;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Built once per disconnected player with every field final, so a snapshot never changes after
 * construction and the same one can be checked and replayed through join.
 */
public class Rejoin {
    
	/**
	 * Deadline in milliseconds on the System.currentTimeMillis clock; canRejoin passes only while
	 * the current time is strictly before it.
	 */
	private final long time;
	/**
	 * Returned by getUuid and printed by toString; join does not read it and looks the player's
	 * data up by the joining Player's own UUID.
	 */
	private final UUID uuid;
	private final Arena arena;
	private final ArenaTeam arenaTeam;
	private final int gameFinalKills;
	private final int gameKills;
	private final int gameBeds;
	private final int gameDeaths;
	/**
	 * Carried over unchanged, so the player gets back the same cache object rather than a fresh
	 * one; join rebinds it to the new Player.
	 */
	private final ShopItemCache shopItemCache;
	private final UpgradeItemCache upgradeItemCache;
	private final BedWars plugin;
	
	/**
	 * Stores every argument as given, with no null checks; canRejoin is what tolerates a null
	 * arena or team, while join and toString dereference both.
	 */
	public Rejoin(BedWars plugin, UUID uuid, long time, Arena arena, ArenaTeam arenaTeam, int gameFinalKills, int gameKills, int gameBeds, int gameDeaths, ShopItemCache shopItemCache, UpgradeItemCache upgradeItemCache) {
		this.plugin = plugin;
		this.uuid = uuid;
		this.time = time;
		this.arena = arena;
		this.arenaTeam = arenaTeam;
		this.gameFinalKills = gameFinalKills;
		this.gameKills = gameKills;
		this.gameBeds = gameBeds;
		this.gameDeaths = gameDeaths;
		this.shopItemCache = shopItemCache;
		this.upgradeItemCache = upgradeItemCache;
	}

	public int getGameKills() {
		return this.gameKills;
	}

	public int getGameFinalKills() {
		return this.gameFinalKills;
	}

	public BedWars getPlugin() {
		return this.plugin;
	}

	/**
	 * Call only after canRejoin has passed, because the arena and team fields are dereferenced at
	 * once. Collection and HData changes happen right away, but the teleport and inventory reset
	 * wait for a scheduled task.
	 */
	public void join(final Player player) {
		// Fetches the live HData by the joining player's UUID; the saved counters below overwrite
		// whatever that data held.
		HData data = this.plugin.getGameManager().getData(player.getUniqueId());
		data.setArena(arena);
		data.setArenaTeam(arenaTeam);
		data.setGameFinalKills(this.gameFinalKills);
		data.setGameKills(this.gameKills);
		data.setGameBeds(this.gameBeds);
		// Deaths are restored with a table value added to the saved count, while the other
		// counters are copied as saved.
		data.setGameDeaths(this.gameDeaths + DERIVED[INTEGERS[1]]);
		data.startTimePlayed();
		data.setShopCache(this.shopItemCache);
		// The cache is bound to the Player passed in here, since the snapshot kept the cache but
		// the player object it served may be a different one.
		this.shopItemCache.setPlayer(player);
		data.setUpgradeCache(this.upgradeItemCache);
		// The player is added to the arena players and cached sets, then to the team's two sets;
		// the notification loop further down reads the arena players set, so it also reaches the
		// rejoining player.
		this.arena.getPlayers().add(player);
		STRINGS[INTEGERS[43]].length();
		this.arena.getCached().add(player);
		STRINGS[INTEGERS[38]].length();
		this.arenaTeam.getPlayers().add(player);
		STRINGS[INTEGERS[0]].length();
		this.arenaTeam.getCached().add(player);
		STRINGS[INTEGERS[45]].length();
		// Puts the player in the arena's respawn map with the settings value that
		// getRespawnSeconds also reads.
		arena.getRespawn().put(player, this.plugin.getSettings().getInt(MESSAGES[DERIVED[INTEGERS[2]]]));
		STRINGS[INTEGERS[69]].length();
		// runTask defers this block to the server's main thread on a later tick, so the teleport
		// and inventory work below happens after the rest of join has returned.
		this.plugin.getServer().getScheduler().runTask(this.plugin, () -> {
			player.teleport(this.arena.getSpectator());
			STRINGS[INTEGERS[16]].length();
			player.setGameMode(GameMode.ADVENTURE);
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);
			player.setCanPickupItems(DERIVED[INTEGERS[2]] != 0);
			player.closeInventory();
			player.spigot().setCollidesWithEntities(DERIVED[INTEGERS[2]] != 0);
			player.setAllowFlight(DERIVED[INTEGERS[1]] != 0);
			// Flying follows the allow-flight flag just set, because Bukkit rejects
			// setFlying(true) for a player who is not allowed to fly.
			player.setFlying(player.getAllowFlight());
			SpectatorListener.getInstance().updateVisibility(player);
		});
		STRINGS[INTEGERS[70]].length();
		// Tab and nametag setup follows the collection updates, so the cached sets already contain
		// the rejoining player when they are walked.
		this.plugin.getNametagHook().update(player);
		this.arena.getArenaTeams().values().forEach(tab -> tab.send(player));
		this.plugin.getNmsInterface().playerTab(player).addAll(this.arena.getCached());
		STRINGS[INTEGERS[71]].length();
		// The enum constant name is a MESSAGES prefix plus the team colour's name; Enum.valueOf
		// throws IllegalArgumentException if no constant matches. The tab gets the negated team
		// identifier.
		this.plugin.getNmsInterface().createTab(player, LanguageProvider.valueOf(MESSAGES[DERIVED[INTEGERS[1]]] + this.arenaTeam.getArenaColor().name()), -this.arenaTeam.getIdentifier());
		// Each cached player's tab object sends its create data to the rejoining player, which
		// fills in the other players' entries on the new client.
		this.arena.getCached().forEach(p -> this.plugin.getNmsInterface().getTabAbstract(p).sendCreate(player));
		// Each arena player is messaged in their own language: the two-slot argument array pairs
		// one MESSAGES entry with the rejoining player's name.
		this.arena.getPlayers().forEach(member -> {
			HData memberData = this.plugin.getGameManager().getData(member.getUniqueId());
			Language language = this.plugin.getLanguageManager().getLanguage(memberData.getLanguage());
			String[] memberArgs = new String[DERIVED[INTEGERS[8]]];
			memberArgs[DERIVED[INTEGERS[2]]] = MESSAGES[DERIVED[INTEGERS[43]]];
			memberArgs[DERIVED[INTEGERS[1]]] = player.getName();
			language.send(member, LanguageProvider.REJOIN_RECONNECTED, memberArgs);
		});
		// The rejoining player gets the allowed message in their own language, with the arena name
		// in the second argument slot.
		Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
		String[] args = new String[DERIVED[INTEGERS[8]]];
		args[DERIVED[INTEGERS[2]]] = MESSAGES[DERIVED[INTEGERS[8]]];
		args[DERIVED[INTEGERS[1]]] = this.arena.getName();
		language.send(player, LanguageProvider.REJOIN_ALLOWED, args);
		// The event is fired last, after data, collections, tabs and messages are set up; the
		// spectator teleport may still be pending in the scheduled task.
		Bukkit.getServer().getPluginManager().callEvent(new BedWarsPlayerRejoinEvent(this.arena, player));
	}

	/**
	 * The respawn countdown in seconds from the settings, the same value join() gives a rejoining player.
	 */
	public static int getRespawnSeconds(BedWars plugin) {
		return plugin.getSettings().getInt(MESSAGES[DERIVED[INTEGERS[2]]]);
	}

	/**
	 * Passes only when the arena is non-null and in GameState.GAME, the team is non-null and its
	 * bed is not destroyed, and the current time is before the stored deadline. For example, with
	 * time 5000 and current time 1000, compareTimes gives -1 and the last test passes.
	 */
	public boolean canRejoin() {
		int result;
		// The && chain short-circuits, so isGameState runs only after the arena null check and
		// isBedDestroy only after the team null check. Each helper turns a boolean into 1 or 0 and
		// back.
		if (Rejoin.isNonZero(Rejoin.notNullFlag(this.arena) ? 1 : 0)
				&& Rejoin.isNonZero(Rejoin.nonZeroFlag(this.arena.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)
				&& Rejoin.isNonZero(Rejoin.notNullFlag(this.arenaTeam) ? 1 : 0)
				&& Rejoin.isNonZero(Rejoin.zeroFlag(this.arenaTeam.isBedDestroy() ? 1 : 0) ? 1 : 0)
				&& Rejoin.isNonZero(Rejoin.negativeFlag(Rejoin.compareTimes(System.currentTimeMillis(), this.time)) ? 1 : 0)) {
			// On success the result bit comes from a DERIVED entry, and the method returns its low
			// bit at the end.
			result = DERIVED[INTEGERS[1]];
			STRINGS[INTEGERS[18]].length();
			"".length();
			if (Rejoin.isNonZero((INTEGERS[54] + INTEGERS[55] - INTEGERS[56] + INTEGERS[33]
					^ INTEGERS[57] + INTEGERS[58] - INTEGERS[59] + INTEGERS[3]) & (INTEGERS[43]
					^ INTEGERS[60] ^ (INTEGERS[61] ^ INTEGERS[5]) ^ -STRINGS[INTEGERS[21]].length()))) {
				return ((INTEGERS[62] ^ INTEGERS[63] ^ (INTEGERS[64] ^ INTEGERS[58])) & (INTEGERS[65]
						^ INTEGERS[66] ^ (INTEGERS[67] ^ INTEGERS[68]) ^ -STRINGS[INTEGERS[22]].length())
						& 1) != 0;
			}
		} else {
			result = DERIVED[INTEGERS[2]];
		}
		// Only the lowest bit of result decides the answer, matching how the flag helpers below
		// convert their ints.
		return (result & 1) != 0;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public long getTime() {
		return this.time;
	}

	public Arena getArena() {
		return this.arena;
	}

	public ArenaTeam getArenaTeam() {
		return this.arenaTeam;
	}

	public int getGameBeds() {
		return this.gameBeds;
	}

	public int getGameDeaths() {
		return this.gameDeaths;
	}

	public ShopItemCache getShopItemCache() {
		return this.shopItemCache;
	}

	public UpgradeItemCache getUpgradeItemCache() {
		return this.upgradeItemCache;
	}

	@Override
	public String toString() {
		// Joins MESSAGES entries with each field and ends with a character cast from a DERIVED
		// entry; it dereferences arena and arenaTeam, so both must be non-null.
		return MESSAGES[DERIVED[INTEGERS[9]]] + this.uuid + MESSAGES[DERIVED[INTEGERS[10]]] + this.time + MESSAGES[DERIVED[INTEGERS[13]]] + this.arena.getName() + MESSAGES[DERIVED[INTEGERS[16]]] + this.arenaTeam.getArenaColor().name() + MESSAGES[DERIVED[INTEGERS[18]]] + this.gameFinalKills + MESSAGES[DERIVED[INTEGERS[21]]] + this.gameKills + MESSAGES[DERIVED[INTEGERS[22]]] + this.gameBeds + MESSAGES[DERIVED[INTEGERS[25]]] + this.gameDeaths + MESSAGES[DERIVED[INTEGERS[27]]] + this.shopItemCache + MESSAGES[DERIVED[INTEGERS[29]]] + this.upgradeItemCache + (char) DERIVED[INTEGERS[34]];
	}
	/**
	 * Filled by initMessages at indexes taken from DERIVED; it supplies the settings key, the
	 * LanguageProvider prefix, the message arguments and the toString text.
	 */
	private static String[] MESSAGES;
	/**
	 * Filled first by initIntConstants; every other table is sized and indexed through it, so it
	 * must be complete before any other initializer runs.
	 */
	private static int[] INTEGERS;
	/**
	 * Decoded strings sized by an INTEGERS entry; besides feeding MESSAGES, its entries name the
	 * digest, key and cipher algorithms used by decryptDesKey and decryptHashedKey.
	 */
	private static String[] STRINGS;
	/**
	 * Built from INTEGERS arithmetic and from STRINGS lengths, so it can only be filled after both
	 * of those tables exist.
	 */
	private static int[] DERIVED;
	/**
	 * Returns the low bit of INTEGERS[2] when the object is non-null and of INTEGERS[1] otherwise;
	 * nonZeroFlag, zeroFlag, negativeFlag and lessThanFlag below follow the same pattern with
	 * their own test.
	 */
	private static boolean notNullFlag(Object object) {
		int flag;
		if (Rejoin.isNotNull(object)) {
			flag = INTEGERS[2];
			"".length();
			// Never taken.
			if ((0xed ^ 0x99 ^ (0x16 ^ 0x66)) == 0) {
				return ((37 + 182 - -10 + 23 ^ 101 + 31 - -13 + 47)
						& (116 + 62 - 97 + 98 ^ 109 + 41 - 99 + 92 ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = INTEGERS[1];
		}
		return (flag & 1) != 0;
	}
	private static boolean nonZeroFlag(int n) {
		int flag;
		if (Rejoin.isNonZero(n)) {
			flag = INTEGERS[2];
			"".length();
			// Never taken.
			if (" ".length()
					< ((0xc4 ^ 0x84 ^ (0xac ^ 0xb9)) & (23 + 207 - 222 + 204 ^ 92 + 60 - 125 + 102 ^ -" ".length()))) {
				return ((78 + 77 - 135 + 116 ^ 76 + 54 - -8 + 25) & (5 ^ 0x6d ^ (0xc3 ^ 0x80) ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = INTEGERS[1];
		}
		return (flag & 1) != 0;
	}
	private static boolean zeroFlag(int n) {
		int flag;
		if (Rejoin.isZero(n)) {
			flag = INTEGERS[2];
			"".length();
			// Never taken.
			if ("   ".length() == " ".length()) {
				return ((0xec ^ 0xa5) & ~(0x55 ^ 0x1c) & 1) != 0;
			}
		} else {
			flag = INTEGERS[1];
		}
		return (flag & 1) != 0;
	}
	private static boolean negativeFlag(int n) {
		int flag;
		if (Rejoin.isNegative(n)) {
			flag = INTEGERS[2];
			"".length();
			// Never taken.
			if (((25 + 51 - 48 + 115 ^ 144 + 94 - 170 + 86) & (0x2f ^ 0x78 ^ (0x1f ^ 0x5d) ^ -" ".length())) != 0) {
				return ((238 + 42 - 241 + 213 ^ 144 + 111 - 172 + 94) & (0xe3 ^ 0x83 ^ (0x44 ^ 0x69) ^ -" ".length())
						& 1) != 0;
			}
		} else {
			flag = INTEGERS[1];
		}
		return (flag & 1) != 0;
	}
	/**
	 * Used only as the loop test in xorDecodeSecond; it wraps isLessThan in the same two-entry
	 * flag scheme as the other helpers.
	 */
	private static boolean lessThanFlag(int n, int n2) {
		int flag;
		if (isLessThan(n, n2)) {
			flag = INTEGERS[2];
			"".length();
			// Never taken.
			if (-" ".length() > 0) {
				return ((0x5a ^ 0x3b) & ~(0xfa ^ 0x9b) & 1) != 0;
			}
		} else {
			flag = INTEGERS[1];
		}
		return (flag & 1) != 0;
	}
	static {
		// The order is required: the string table's decoders read INTEGERS, initIntTable reads
		// STRINGS lengths, and initMessages uses decoders that read both STRINGS and DERIVED.
		// Reordering these calls would index arrays that are still null.
		Rejoin.initIntConstants();
		Rejoin.initStringTable();
		Rejoin.initIntTable();
		Rejoin.initMessages();
	}
	private static void initMessages() {
		// Sized by a DERIVED entry; each slot is written once, and each one is produced by one of
		// the three decoders that read the STRINGS and DERIVED tables.
		MESSAGES = new String[DERIVED[INTEGERS[38]]];
		Rejoin.MESSAGES[DERIVED[INTEGERS[2]]] = Rejoin.xorDecodeSecond(STRINGS[INTEGERS[24]], STRINGS[INTEGERS[17]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[1]]] = Rejoin.decryptDesKey(STRINGS[INTEGERS[72]], STRINGS[INTEGERS[73]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[8]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[74]], STRINGS[INTEGERS[75]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[9]]] = Rejoin.decryptDesKey(STRINGS[INTEGERS[76]], STRINGS[INTEGERS[23]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[10]]] = Rejoin.decryptDesKey(STRINGS[INTEGERS[77]], STRINGS[INTEGERS[78]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[13]]] = Rejoin.xorDecodeSecond(STRINGS[INTEGERS[79]], STRINGS[INTEGERS[80]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[16]]] = Rejoin.xorDecodeSecond(STRINGS[INTEGERS[81]], STRINGS[INTEGERS[82]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[18]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[83]], STRINGS[INTEGERS[84]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[21]]] = Rejoin.decryptDesKey(STRINGS[INTEGERS[85]], STRINGS[INTEGERS[86]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[22]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[36]], STRINGS[INTEGERS[87]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[25]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[88]], STRINGS[INTEGERS[89]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[27]]] = Rejoin.xorDecodeSecond(STRINGS[INTEGERS[90]], STRINGS[INTEGERS[91]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[29]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[92]], STRINGS[INTEGERS[35]]);
		Rejoin.MESSAGES[DERIVED[INTEGERS[43]]] = Rejoin.decryptHashedKey(STRINGS[INTEGERS[93]], STRINGS[INTEGERS[26]]);
	}
	// Second integer table, indexed through INTEGERS.
	private static void initIntTable() {
		Rejoin.DERIVED = new int[Rejoin.INTEGERS[0]];
		// Several DERIVED entries are the lengths of decoded STRINGS entries, so these lines
		// depend on initStringTable having already succeeded for those slots.
		Rejoin.DERIVED[INTEGERS[1]] = Rejoin.STRINGS[INTEGERS[1]].length();
		Rejoin.DERIVED[INTEGERS[2]] = (INTEGERS[3] ^ INTEGERS[4]) & (INTEGERS[5] ^ INTEGERS[6] ^ INTEGERS[7]);
		Rejoin.DERIVED[INTEGERS[8]] = Rejoin.STRINGS[INTEGERS[2]].length();
		Rejoin.DERIVED[INTEGERS[9]] = Rejoin.STRINGS[INTEGERS[8]].length();
		Rejoin.DERIVED[INTEGERS[10]] = INTEGERS[11] ^ INTEGERS[12];
		Rejoin.DERIVED[INTEGERS[13]] = INTEGERS[14] ^ INTEGERS[15];
		Rejoin.DERIVED[INTEGERS[16]] = INTEGERS[17] ^ INTEGERS[0];
		Rejoin.DERIVED[INTEGERS[18]] = INTEGERS[19] ^ INTEGERS[20];
		Rejoin.DERIVED[INTEGERS[21]] = INTEGERS[21] ^ INTEGERS[1];
		Rejoin.DERIVED[INTEGERS[22]] = INTEGERS[23] ^ INTEGERS[24];
		Rejoin.DERIVED[INTEGERS[25]] = INTEGERS[26] ^ INTEGERS[14];
		Rejoin.DERIVED[INTEGERS[27]] = INTEGERS[28] ^ INTEGERS[6];
		Rejoin.DERIVED[INTEGERS[29]] = INTEGERS[30] ^ INTEGERS[31] ^ (INTEGERS[32] ^ INTEGERS[33]);
		Rejoin.DERIVED[INTEGERS[34]] = INTEGERS[35] + INTEGERS[36] - INTEGERS[37] + INTEGERS[38]
				^ INTEGERS[39] + INTEGERS[40] - INTEGERS[41] + INTEGERS[42];
		Rejoin.DERIVED[INTEGERS[43]] = INTEGERS[44] ^ INTEGERS[45] ^ (INTEGERS[46] ^ INTEGERS[47]);
		Rejoin.DERIVED[INTEGERS[38]] = INTEGERS[21] + INTEGERS[48] - INTEGERS[49] + INTEGERS[33]
				^ INTEGERS[50] + INTEGERS[51] - INTEGERS[52] + INTEGERS[53];
	}
	private static void initStringTable() {
		// Only decryptDesLiteral, decryptRaw and xorDecodeFirst are used here, because they read
		// INTEGERS alone; the other decoders need STRINGS and DERIVED entries that do not exist
		// yet.
		Rejoin.STRINGS = new String[Rejoin.INTEGERS[58]];
		Rejoin.STRINGS[INTEGERS[1]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[2]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[8]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[9]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[10]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[13]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[16]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[18]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[21]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[22]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[25]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[27]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[29]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[34]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[43]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[38]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[0]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[45]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[69]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[70]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[71]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[24]] = Rejoin.decryptDesLiteral("",
				"");
		Rejoin.STRINGS[INTEGERS[17]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[72]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[73]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[74]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[75]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[76]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[23]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[77]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[78]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[79]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[80]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[81]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[82]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[83]] = Rejoin.decryptDesLiteral("",
				"");
		Rejoin.STRINGS[INTEGERS[84]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[85]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[86]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[36]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[87]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[88]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[89]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[90]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[91]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[92]] = Rejoin.decryptDesLiteral("",
				"");
		Rejoin.STRINGS[INTEGERS[35]] = Rejoin.decryptDesLiteral("", "");
		Rejoin.STRINGS[INTEGERS[93]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[26]] = Rejoin.decryptRaw("", "");
		Rejoin.STRINGS[INTEGERS[64]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[94]] = Rejoin.xorDecodeFirst("", "");
		Rejoin.STRINGS[INTEGERS[12]] = Rejoin.decryptDesLiteral("", "");
	}
	// Base integer table used to index the other tables.
	private static void initIntConstants() {
	Rejoin.INTEGERS = new int[95];
	Rejoin.INTEGERS[0] = 0x6f ^ 0x7f;
	Rejoin.INTEGERS[1] = (139 + 54 - 183 + 187 ^ 67 + 74 - 61 + 55) & (0xf4 ^ 0x9f ^ (0xee ^ 0xc7) ^ -" ".length());
	Rejoin.INTEGERS[2] = " ".length();
	Rejoin.INTEGERS[3] = 0x7f ^ 0x1e;
	Rejoin.INTEGERS[4] = 0x4f ^ 3;
	Rejoin.INTEGERS[5] = (0x77 ^ 0x58) + (0xe0 ^ 0x90) - (0x4e ^ 0x53) + (0x14 ^ 6);
	Rejoin.INTEGERS[6] = 53 + 121 - 64 + 29 + (0x99 ^ 0xa1) - (0xc6 ^ 0xaf) + (0x36 ^ 0x69);
	Rejoin.INTEGERS[7] = -" ".length();
	Rejoin.INTEGERS[8] = "  ".length();
	Rejoin.INTEGERS[9] = "   ".length();
	Rejoin.INTEGERS[10] = 0x43 ^ 0x59 ^ (0x45 ^ 0x5b);
	Rejoin.INTEGERS[11] = 0xf3 ^ 0x92 ^ (0x5d ^ 0xb);
	Rejoin.INTEGERS[12] = 72 + 134 - 44 + 22 ^ 97 + 84 - 90 + 48;
	Rejoin.INTEGERS[13] = 0x43 ^ 0x46;
	Rejoin.INTEGERS[14] = 0xd1 ^ 0x84 ^ (0x62 ^ 0xd);
	Rejoin.INTEGERS[15] = 0x8b ^ 0xb4;
	Rejoin.INTEGERS[16] = 0x18 ^ 0x2c ^ (0xad ^ 0x9f);
	Rejoin.INTEGERS[17] = 0x9a ^ 0x8c;
	Rejoin.INTEGERS[18] = 0x35 ^ 0x2c ^ (0x41 ^ 0x5f);
	Rejoin.INTEGERS[19] = 0xd7 ^ 0x85 ^ " ".length();
	Rejoin.INTEGERS[20] = 0x51 ^ 5;
	Rejoin.INTEGERS[21] = 0xbe ^ 0xb6;
	Rejoin.INTEGERS[22] = 0xca ^ 0xc3;
	Rejoin.INTEGERS[23] = 0xdf ^ 0xc3;
	Rejoin.INTEGERS[24] = 0x52 ^ 0x5d ^ (0x36 ^ 0x2c);
	Rejoin.INTEGERS[25] = 0xa ^ 0;
	Rejoin.INTEGERS[26] = 0xc4 ^ 0x99 ^ (0xdd ^ 0xb0);
	Rejoin.INTEGERS[27] = 0xf1 ^ 0xbe ^ (0x74 ^ 0x30);
	Rejoin.INTEGERS[28] = 113 + 71 - 40 + 34;
	Rejoin.INTEGERS[29] = 0x1a ^ 0x16;
	Rejoin.INTEGERS[30] = 74 + 181 - 42 + 36;
	Rejoin.INTEGERS[31] = 19 + 27 - -96 + 52;
	Rejoin.INTEGERS[32] = 0x16 ^ 0x2d ^ (8 ^ 0x59);
	Rejoin.INTEGERS[33] = 86 + 122 - 138 + 82 ^ 53 + 19 - -55 + 70;
	Rejoin.INTEGERS[34] = 0xb6 ^ 0x80 ^ (0x2d ^ 0x16);
	Rejoin.INTEGERS[35] = 0x78 ^ 0x47 ^ (0x65 ^ 0x74);
	Rejoin.INTEGERS[36] = 0x77 ^ 0x3b ^ (0xcb ^ 0xa0);
	Rejoin.INTEGERS[37] = -("  ".length() ^ (0x50 ^ 0x36));
	Rejoin.INTEGERS[38] = 0xb0 ^ 0xa4 ^ (0x5d ^ 0x46);
	Rejoin.INTEGERS[39] = (0x60 ^ 0x7e) + (0x72 ^ 0x3f) - (4 ^ 0xe) + (3 ^ 0x24);
	Rejoin.INTEGERS[40] = 0x4f ^ 0x67 ^ (0xc9 ^ 0x8a);
	Rejoin.INTEGERS[41] = 149 + 15 - 122 + 133;
	Rejoin.INTEGERS[42] = 156 + 138 - 155 + 91 ^ 143 + 147 - 153 + 14;
	Rejoin.INTEGERS[43] = 0x34 ^ 0x3a;
	Rejoin.INTEGERS[44] = 0x31 ^ 0xc;
	Rejoin.INTEGERS[45] = 0xaf ^ 0xa8 ^ (2 ^ 0x14);
	Rejoin.INTEGERS[46] = 64 + 76 - 115 + 130;
	Rejoin.INTEGERS[47] = 0 + 179 - 30 + 37;
	Rejoin.INTEGERS[48] = 132 + 55 - 133 + 81;
	Rejoin.INTEGERS[49] = 0xea ^ 0xaa;
	Rejoin.INTEGERS[50] = 0xfa ^ 0xb2;
	Rejoin.INTEGERS[51] = 126 + 38 - 150 + 118 + (0x6a ^ 0x1a) - (0x5d ^ 0x25) + (0x24 ^ 0x35);
	Rejoin.INTEGERS[52] = 38 + 16 - 25 + 123;
	Rejoin.INTEGERS[53] = 0x85 ^ 0x9c ^ (0x59 ^ 0x25);
	Rejoin.INTEGERS[54] = 0x5c ^ 0x60 ^ (0x1e ^ 0x14);
	Rejoin.INTEGERS[55] = 0x19 ^ 0x6c;
	Rejoin.INTEGERS[56] = 0xee ^ 0x8d ^ (0xfd ^ 0xa2);
	Rejoin.INTEGERS[57] = 189 + 30 - 58 + 79 ^ 156 + 128 - 126 + 21;
	Rejoin.INTEGERS[58] = 6 ^ 0x32;
	Rejoin.INTEGERS[59] = 0x4d ^ 0x18;
	Rejoin.INTEGERS[60] = 0xfa ^ 0xa4;
	Rejoin.INTEGERS[61] = (8 ^ 0x50) + (0xf ^ 0x52) - (0x18 ^ 0x6f) + (0x63 ^ 0x2e);
	Rejoin.INTEGERS[62] = 78 + 33 - -94 + 36;
	Rejoin.INTEGERS[63] = 114 + 167 - 123 + 14;
	Rejoin.INTEGERS[64] = 0x1f ^ 0x2e;
	Rejoin.INTEGERS[65] = 0x64 ^ 0x3b;
	Rejoin.INTEGERS[66] = 0xd1 ^ 0xa2;
	Rejoin.INTEGERS[67] = 88 + 123 - 140 + 164;
	Rejoin.INTEGERS[68] = (0x39 ^ 0x54) + (0x23 ^ 0x70) - (0xf9 ^ 0xbb) + (0x23 ^ 2);
	Rejoin.INTEGERS[69] = 0x2b ^ 0x39;
	Rejoin.INTEGERS[70] = 0xd0 ^ 0x83 ^ (0x83 ^ 0xc3);
	Rejoin.INTEGERS[71] = 0x39 ^ 0x2d;
	Rejoin.INTEGERS[72] = 0x2e ^ 0x39;
	Rejoin.INTEGERS[73] = 0x1e ^ 0x60 ^ (0 ^ 0x66);
	Rejoin.INTEGERS[74] = 0xaf ^ 0xb6;
	Rejoin.INTEGERS[75] = 0x6c ^ 0x76;
	Rejoin.INTEGERS[76] = 0x13 ^ 8;
	Rejoin.INTEGERS[77] = 0x30 ^ 0x2d;
	Rejoin.INTEGERS[78] = 0x57 ^ 0x7e ^ (0x7d ^ 0x4a);
	Rejoin.INTEGERS[79] = 0x6e ^ 0x1c ^ (0x15 ^ 0x78);
	Rejoin.INTEGERS[80] = 0x5e ^ 0x5a ^ (0xe5 ^ 0xc1);
	Rejoin.INTEGERS[81] = 0x15 ^ 0x34;
	Rejoin.INTEGERS[82] = 0xbd ^ 0x9f;
	Rejoin.INTEGERS[83] = 0xef ^ 0x8e ^ (0x83 ^ 0xc1);
	Rejoin.INTEGERS[84] = 0xe2 ^ 0x87 ^ (0xcf ^ 0x8e);
	Rejoin.INTEGERS[85] = 0x3a ^ 0x1f;
	Rejoin.INTEGERS[86] = 0xe7 ^ 0xc1;
	Rejoin.INTEGERS[87] = 0x7d ^ 0x3a ^ (0x16 ^ 0x79);
	Rejoin.INTEGERS[88] = 0xf ^ 0x26;
	Rejoin.INTEGERS[89] = 0x66 ^ 0x1f ^ (0x47 ^ 0x14);
	Rejoin.INTEGERS[90] = 0xca ^ 0xbf ^ (0xc ^ 0x52);
	Rejoin.INTEGERS[91] = 20 + 132 - 43 + 42 ^ 89 + 120 - 33 + 11;
	Rejoin.INTEGERS[92] = 0x6e ^ 0xc ^ (0x7d ^ 0x32);
	Rejoin.INTEGERS[93] = 123 + 5 - 1 + 57 ^ 49 + 141 - 187 + 148;
	Rejoin.INTEGERS[94] = (0x43 ^ 0x47) & ~(1 ^ 5) ^ (0xbe ^ 0x8c);
	}
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	private static boolean isNegative(int n) {
		return n < 0;
	}
	private static boolean isZero(int n) {
		return n == 0;
	}
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}
	private static boolean isNotEqual(int n, int n2) {
		return n != n2;
	}
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	private static int compareLongs(long l, long l2) {
		// Gives -1, 0 or 1 like Long.compare, so callers test the sign rather than a difference,
		// which cannot overflow an int.
		return l < l2 ? -1 : l == l2 ? 0 : 1;
	}
	/**
	 * Called as compareTimes(now, deadline) by canRejoin; a negative result means the deadline has
	 * not been reached.
	 */
	private static int compareTimes(long l, long l2) {
		return compareLongs(l, l2);
	}
	// Base64-decodes the input, then XORs it with the repeated key.
	private static String xorDecodeFirst(String string, String string2) {
		// Decodes the Base64 input as UTF-8 text before XORing, so the XOR works on chars, not on
		// raw bytes.
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = string2.toCharArray();
		int n = INTEGERS[1];
		final char[] charArray2 = string.toCharArray();
		final int length = charArray2.length;
		int i = INTEGERS[1];
		while (isLessThan(i, length)) {
			final char c = charArray2[i];
			// The key index wraps with modulo: with a three-char key, input char 4 is XORed with
			// key char 1, since 4 % 3 is 1.
			sb.append((char)(c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			++i;
			"".length();
			// Never taken.
			if ((0xa6 ^ 0xa2) <= " ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	private static String decryptDesKey(final String string, final String s) {
		try {
			// The key bytes are the whole digest of the key string; the digest, key and cipher
			// algorithm names all come from STRINGS, so this can run only after initStringTable.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(STRINGS[INTEGERS[64]]).digest(s.getBytes(StandardCharsets.UTF_8)), STRINGS[INTEGERS[94]]);
			final Cipher instance = Cipher.getInstance(STRINGS[INTEGERS[12]]);
			instance.init(DERIVED[INTEGERS[8]], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			// Every decryption failure is printed and turned into null, so the table slot being
			// filled ends up null instead of the class failing to load.
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String decryptHashedKey(final String string, final String s) {
		try {
			// Unlike decryptDesKey, the digest is cut by Arrays.copyOf to the length held in a
			// DERIVED entry before it becomes the key.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(STRINGS[INTEGERS[9]]).digest(s.getBytes(StandardCharsets.UTF_8)), DERIVED[INTEGERS[21]]), STRINGS[INTEGERS[10]]);
			final Cipher instance = Cipher.getInstance(STRINGS[INTEGERS[13]]);
			instance.init(DERIVED[INTEGERS[8]], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		
	}
	
	// Base64-decodes the input, then XORs it with the repeated key.
	private static String xorDecodeSecond(String s, final String s2) {
		// Does the same Base64 and XOR work as xorDecodeFirst, but starts its counters from a
		// DERIVED entry and tests the loop through lessThanFlag.
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = DERIVED[INTEGERS[2]];
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		int i = DERIVED[INTEGERS[2]];
		// The counters n and i move together, so the key position follows the input position
		// modulo the key length.
		while (isNonZero(lessThanFlag(i, length) ? 1 : 0)) {
			final char c = chars[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			STRINGS[INTEGERS[25]].length();
			++n;
			++i;
			STRINGS[INTEGERS[27]].length();
			"".length();
			// Returns null from inside the loop whenever the lengths of these two STRINGS entries
			// differ, so every call depends on those entries.
			if (isNotEqual(STRINGS[INTEGERS[29]].length(), STRINGS[INTEGERS[34]].length())) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	
	private static String decryptDesLiteral(final String s, final String s2) {
		try {
			// The digest is cut to INTEGERS[21] bytes for a DES key, and the cipher mode is also
			// read from INTEGERS, so only the first table has to be ready.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), INTEGERS[21]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(INTEGERS[8], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String decryptRaw(final String s, final String s2) {
		try {
			// The whole digest is used as the key, and the cipher mode is read from INTEGERS, so
			// this decoder also works before STRINGS and DERIVED exist.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(INTEGERS[8], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
