package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.bungeemode.BungeeType;
import com.privinex.hbedwars.bungeemode.lobby.LServer;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.CenterMessage;
import java.util.Iterator;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import org.bukkit.Bukkit;

public class MainCommand implements CommandExecutor {
	private final BedWars plugin;
	private static String[] cipherNames;
	private static int[] indexTable;
	private final long startLong;
	private static String[] decodedStrings;
	private static int[] indexValues;

	// The string and number tables must be filled before any command runs
	static {
		initLookupTable();
		initStringTable();
		initLookupValues();
		initDecodedStrings();
	}

	public boolean onCommand(final CommandSender sender, final Command command, final String label,
			final String[] args) {
		if (isNonZero(isFlagSetAlt(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
			return indexValues[indexTable[5]] != 0;
		}
		final Player player = (Player) sender;
		final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
		final Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
		if (isNonZero(isLess(args.length, indexValues[indexTable[5]]) ? 1 : 0)) {
			language.send(player, LanguageProvider.HELP, new String[indexValues[indexTable[4]]]);
			return indexValues[indexTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[indexValues[indexTable[4]]]
				.equalsIgnoreCase(decodedStrings[indexValues[indexTable[4]]]) ? 1 : 0) ? 1 : 0)) {
			final long start = System.currentTimeMillis();
			this.plugin.getSettings().reload();
			this.plugin.getGenerator().reload();
			this.plugin.getTrails().reload();
			this.plugin.getBeddestroys().reload();
			this.plugin.getKilleffects().reload();
			this.plugin.getMenus().reload();
			this.plugin.getItems().reload();
			this.plugin.getWindances().reload();
			this.plugin.getSprays().reload();
			this.plugin.getDeathcries().reload();
			this.plugin.getShopkeepers().reload();
			this.plugin.getKillmessages().reload();
			this.plugin.getWoodskins().reload();
			this.plugin.getSounds().reload();
			this.plugin.getLeaderboards().reload();
			this.plugin.getToppers().reload();
			this.plugin.getLanguageManager().reload();
			this.plugin.getItemManager().reload();
			this.plugin.getMenuManager().reload();
			this.plugin.getSoundManager().reload();
			this.plugin.getTrailManager().reload();
			this.plugin.getWinDanceManager().reload();
			this.plugin.getKillEffectManager().reload();
			this.plugin.getSprayManager().reload();
			this.plugin.getCryManager().reload();
			this.plugin.getShopKeeperManager().reload();
			this.plugin.getKillMessageManager().reload();
			this.plugin.getBedDestroyManager().reload();
			this.plugin.getWoodSkinManager().reload();
			this.plugin.getTopperManager().reload();
			player.sendMessage(this.plugin.text(decodedStrings[indexValues[indexTable[5]]]
					+ (System.currentTimeMillis() - start) / 1000L + decodedStrings[indexValues[indexTable[3]]]));
			return indexValues[indexTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[indexValues[indexTable[4]]]
				.equalsIgnoreCase(decodedStrings[indexValues[indexTable[8]]]) ? 1 : 0) ? 1 : 0)) {
			sender.sendMessage(ChatColor.GREEN + decodedStrings[indexValues[indexTable[9]]]);
			return indexValues[indexTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[indexValues[indexTable[4]]]
				.equalsIgnoreCase(decodedStrings[indexValues[indexTable[10]]]) ? 1 : 0) ? 1 : 0)) {
			if (isNonZero(isFlagSetAlt(sender.getName()
					.equals(decodedStrings[indexValues[indexTable[11]]]) ? 1 : 0) ? 1 : 0)) {
				return indexValues[indexTable[5]] != 0;
			}
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[12]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[7]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[13]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[1]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[14]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[15]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[16]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[17]]] + this.plugin.getDescription().getVersion()));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[18]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[19]]] + this.plugin.getLicenseName()));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[20]]] + this.plugin.getLicensePassword()));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[21]]] + this.plugin.getLicenseEmail()));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[22]]]));
			final Runtime runtime = Runtime.getRuntime();
			final long free = runtime.freeMemory() / 1024L / 1024L;
			final long total = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[23]]] + free * 100L / total
					+ decodedStrings[indexValues[indexTable[24]]]
					+ this.plugin.getUtil().getNumberFormat().format(free)
					+ decodedStrings[indexValues[indexTable[25]]]
					+ this.plugin.getUtil().getNumberFormat().format(total)
					+ decodedStrings[indexValues[indexTable[26]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[27]]] + this.getTPS()));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[28]]] + this.plugin.getUtil()
					.formatTime((int) ((System.currentTimeMillis() - this.startLong) / 1000L),
							this.plugin.getLanguageManager().getDefaultLanguage().getName())));
			final BungeeType bungeeType = this.plugin.getBungeeType();
			final StringBuilder builder = new StringBuilder().append(decodedStrings[indexValues[indexTable[29]]]);
			String s;
			if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
				s = decodedStrings[indexValues[indexTable[30]]];
				cipherNames[indexTable[8]].length();
				"".length();
				if (isZero(indexTable[31] ^ indexTable[32])) {
					return ((indexTable[33] ^ indexTable[28])
							& (indexTable[34] ^ indexTable[35] ^ indexTable[36]) & 1) != 0;
				}
			} else if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
				s = decodedStrings[indexValues[indexTable[37]]];
				cipherNames[indexTable[9]].length();
				"".length();
				if (isGreater(cipherNames[indexTable[10]].length(), cipherNames[indexTable[11]].length())) {
					return ((indexTable[38] + indexTable[39] - indexTable[40] + indexTable[41]
							^ indexTable[42] + indexTable[38] - indexTable[43] + indexTable[44])
							& (indexTable[45] ^ indexTable[46] ^ cipherNames[indexTable[12]].length()
							^ -cipherNames[indexTable[7]].length()) & 1) != 0;
				}
			} else {
				s = decodedStrings[indexValues[indexTable[47]]];
			}
			sender.sendMessage(colorize(String.valueOf(builder.append(s))));
			if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
				final TextComponent stats = new TextComponent(colorize(decodedStrings[indexValues[indexTable[48]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getLobbyManager().getServers().size())));
				final StringBuilder servers = new StringBuilder();
				final Iterator iterator = this.plugin.getLobbyManager().getServers().values().iterator();
				while (isNonZero(isFlagSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
					final LServer server = (LServer) iterator.next();
					servers.append(server.getName() + decodedStrings[indexValues[indexTable[49]]]
							+ server.getArenas().size() + decodedStrings[indexValues[indexTable[38]]]);
					cipherNames[indexTable[13]].length();
					cipherNames[indexTable[1]].length();
					"".length();
					if (isNonZero((indexTable[50] ^ indexTable[51] ^ (indexTable[12] ^ indexTable[20]))
							& (indexTable[52] + indexTable[53] - indexTable[52] + indexTable[54]
							^ indexTable[30] + indexTable[25] - indexTable[55] + indexTable[56]
							^ -cipherNames[indexTable[14]].length()))) {
						return ((indexTable[2] ^ indexTable[57] ^ (indexTable[58] ^ indexTable[59]))
								& (indexTable[60] + indexTable[61] - indexTable[11] + indexTable[12]
								^ indexTable[62] + indexTable[63] - indexTable[64] + indexTable[65]
								^ -cipherNames[indexTable[15]].length()) & 1) != 0;
					}
				}
				final HoverEvent hoverEvent = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(servers.toString()).create());
				stats.setHoverEvent(hoverEvent);
				player.spigot().sendMessage(stats);
				sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[66]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getLobbyManager().getServers().values()
								.stream().mapToInt(g -> g.getArenas().size()).sum())));
				cipherNames[indexTable[16]].length();
				"".length();
				if (isEqual(indexTable[67] ^ indexTable[68], -cipherNames[indexTable[17]].length())) {
					return ((indexTable[69] ^ indexTable[57])
							& (indexTable[70] ^ indexTable[71] ^ indexTable[36]) & 1) != 0;
				}
			} else if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
				sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[72]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getServerManager().getLobbies().size())));
				sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[41]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getArenaManager().getGames().size())));
				cipherNames[indexTable[18]].length();
				"".length();
				if (isGreater(-cipherNames[indexTable[19]].length(), indexTable[73] ^ indexTable[74])) {
					return ((indexTable[75] ^ indexTable[76])
							& (indexTable[77] ^ indexTable[78] ^ indexTable[36]) & 1) != 0;
				}
			} else {
				final TextComponent arenaTextComponent = new TextComponent(colorize(decodedStrings[indexValues[indexTable[79]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getArenaManager().getGames().size())));
				int players = indexValues[indexTable[4]];
				int maxPlayers = indexValues[indexTable[4]];
				int available = indexValues[indexTable[4]];
				final Iterator iterator = this.plugin.getArenaManager().getGames().values().iterator();
				while (isNonZero(isFlagSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
					final Arena arena = (Arena) iterator.next();
					players += arena.getPlayers().size();
					maxPlayers += arena.getArenaTeams().size() * arena.getGroup().getTeamSize();
					// Counts arenas that still accept players
					if ((!isNonZero(isFlagSetAlt(arena.isGameState(GameState.WAITING) ? 1 : 0) ? 1 : 0)
							|| isNonZero(isFlagSet(arena.isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0))
							&& isNonZero(isLess(arena.getPlayers().size(),
									arena.getArenaTeams().size() * arena.getGroup().getTeamSize()) ? 1 : 0)) {
						available++;
					}
					cipherNames[indexTable[20]].length();
					"".length();
					if (isLessOrEqual(indexTable[80] + indexTable[1] - indexTable[51] + indexTable[65]
							^ indexTable[9] + indexTable[51] - indexTable[27] + indexTable[81],
							cipherNames[indexTable[21]].length())) {
						return ((indexTable[82] ^ indexTable[83] ^ (indexTable[82] ^ indexTable[57]))
								& (indexTable[84] ^ indexTable[3] ^ (indexTable[85] ^ indexTable[86])
								& (indexTable[56] ^ indexTable[79] ^ indexTable[36])
								^ -cipherNames[indexTable[22]].length()) & 1) != 0;
					}
				}
				final HoverEvent arenaHoverEvent = new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new ComponentBuilder(colorize(decodedStrings[indexValues[indexTable[43]]] + players
								+ decodedStrings[indexValues[indexTable[87]]] + maxPlayers
								+ decodedStrings[indexValues[indexTable[82]]] + available)).create());
				arenaTextComponent.setHoverEvent(arenaHoverEvent);
				player.spigot().sendMessage(arenaTextComponent);
			}
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[88]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[89]]]));
			sender.sendMessage(colorize(decodedStrings[indexValues[indexTable[90]]]));
			return indexValues[indexTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[indexValues[indexTable[4]]]
				.equalsIgnoreCase(decodedStrings[indexValues[indexTable[91]]]) ? 1 : 0) ? 1 : 0)) {
			if (isNonZero(isPairMatch(args.length, indexValues[indexTable[8]]) ? 1 : 0)) {
				if (isNonZero(isFlagSet(args[indexValues[indexTable[5]]]
						.equalsIgnoreCase(decodedStrings[indexValues[indexTable[92]]]) ? 1 : 0) ? 1 : 0)) {
					final String s = args[indexValues[indexTable[3]]].toUpperCase();
					int period = indexValues[indexTable[93]];
					// Maps the requested period name to an index through its hash
					switch (s.hashCode()) {
						case -1738378111 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[indexValues[indexTable[84]]]) ? 1 : 0)
									? 1 : 0)) {
								period = indexValues[indexTable[5]];
								cipherNames[indexTable[25]].length();
								"".length();
								if (isNotEqual(indexTable[94] ^ indexTable[90],
										indexTable[32] ^ indexTable[31])) {
									return ((indexTable[38] ^ indexTable[79])
											& (indexTable[70] ^ indexTable[0] ^ indexTable[36]) & 1) != 0;
								}
							}
							break;
						case 64808441 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[indexValues[indexTable[94]]]) ? 1 : 0)
									? 1 : 0)) {
								period = indexValues[indexTable[4]];
								cipherNames[indexTable[23]].length();
								"".length();
								if (isNegative(indexTable[48] ^ indexTable[26]
										^ (indexTable[71] ^ indexTable[95]))) {
									return ((indexTable[96] + indexTable[23] - indexTable[97] + indexTable[22]
											^ indexTable[0] + indexTable[9] - indexTable[98] + indexTable[41])
											& (indexTable[77] + indexTable[85] - indexTable[68] + indexTable[77]
											^ indexTable[5] + indexTable[99] - indexTable[62] + indexTable[61]
											^ -cipherNames[indexTable[24]].length()) & 1) != 0;
								}
							}
							break;
						case 1954618349 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[indexValues[indexTable[100]]]) ? 1 : 0)
									? 1 : 0)) {
								period = indexValues[indexTable[3]];
							}
							break;
						default :
							break;
					}
					switch (period) {
						case 0 : {
							this.plugin.getCacheManager().setLastUpdateDaily(System.currentTimeMillis());
							player.sendMessage(colorize(decodedStrings[indexValues[indexTable[101]]]
									+ args[indexValues[indexTable[3]]].toLowerCase()
									+ decodedStrings[indexValues[indexTable[31]]]));
							cipherNames[indexTable[26]].length();
							"".length();
							if (isNonNegative(-cipherNames[indexTable[27]].length())) {
								return ((indexTable[102] ^ indexTable[103])
										& (indexTable[22] ^ indexTable[1] ^ indexTable[36]) & 1) != 0;
							}
							break;
						}
						case 1 : {
							this.plugin.getCacheManager().setLastUpdateWeekly(System.currentTimeMillis());
							player.sendMessage(colorize(decodedStrings[indexValues[indexTable[104]]]
									+ args[indexValues[indexTable[3]]].toLowerCase()
									+ decodedStrings[indexValues[indexTable[56]]]));
							cipherNames[indexTable[28]].length();
							"".length();
							if (isNotPositive(indexTable[5] ^ indexTable[100]
									^ (indexTable[38] ^ indexTable[23]))) {
								return ((indexTable[105] ^ indexTable[106]
										^ (indexTable[107] ^ indexTable[108])) & (indexTable[109]
										^ indexTable[65] ^ (indexTable[110] ^ indexTable[111])
										^ -cipherNames[indexTable[29]].length()) & 1) != 0;
							}
							break;
						}
						case 2 : {
							this.plugin.getCacheManager().setLastUpdateMonthly(System.currentTimeMillis());
							player.sendMessage(colorize(decodedStrings[indexValues[indexTable[40]]]
									+ args[indexValues[indexTable[3]]].toLowerCase()
									+ decodedStrings[indexValues[indexTable[32]]]));
							cipherNames[indexTable[30]].length();
							"".length();
							if (isEqual(-cipherNames[indexTable[37]].length(),
									indexTable[21] ^ indexTable[25])) {
								return ((indexTable[112] ^ indexTable[113])
										& (indexTable[114] ^ indexTable[115] ^ indexTable[36]) & 1) != 0;
							}
							break;
						}
						default :
							player.sendMessage(colorize(decodedStrings[indexValues[indexTable[116]]]));
							break;
					}
					cipherNames[indexTable[47]].length();
					"".length();
					if (isNotNull(null)) {
						return ((indexTable[34] ^ indexTable[92] ^ (indexTable[117] ^ indexTable[118]))
								& ((indexTable[74] ^ indexTable[119])
								& (indexTable[95] ^ indexTable[82] ^ indexTable[36])
								^ (indexTable[120] ^ indexTable[111]) ^ -cipherNames[indexTable[48]].length())
								& 1) != 0;
					}
				} else {
					player.sendMessage(colorize(decodedStrings[indexValues[indexTable[121]]]));
				}
				return indexValues[indexTable[5]] != 0;
			}
			player.sendMessage(decodedStrings[indexValues[indexTable[122]]]);
			player.sendMessage(CenterMessage.centerMessage(decodedStrings[indexValues[indexTable[123]]]));
			player.sendMessage(decodedStrings[indexValues[indexTable[124]]]);
			final String defaultLanguage = this.plugin.getLanguageManager().getDefaultLanguage().getName();
			player.sendMessage(colorize(decodedStrings[indexValues[indexTable[35]]] + this.plugin.getCacheManager()
					.getCurrentMonthly() + decodedStrings[indexValues[indexTable[60]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateMonthly() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(colorize(decodedStrings[indexValues[indexTable[120]]] + this.plugin.getCacheManager()
					.getCurrentWeekly() + decodedStrings[indexValues[indexTable[54]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateWeekly() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(colorize(decodedStrings[indexValues[indexTable[0]]] + this.plugin.getCacheManager()
					.getCurrentDaily() + decodedStrings[indexValues[indexTable[109]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateDaily() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(decodedStrings[indexValues[indexTable[62]]]);
			return indexValues[indexTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[indexValues[indexTable[4]]]
				.equalsIgnoreCase(decodedStrings[indexValues[indexTable[50]]]) ? 1 : 0) ? 1 : 0)) {
			player.sendMessage(decodedStrings[indexValues[indexTable[70]]]);
			player.sendMessage(CenterMessage.centerMessage(decodedStrings[indexValues[indexTable[83]]]));
			this.plugin.getArenaManager().getGames().values().forEach(arena -> player
					.sendMessage(colorize(arena.getName() + decodedStrings[indexValues[indexTable[64]]]
							+ arena.getPlayers().size() + decodedStrings[indexValues[indexTable[126]]]
							+ arena.getArenaTeams().values().size() * arena.getGroup().getTeamSize()
							+ decodedStrings[indexValues[indexTable[81]]] + arena.getGameState().name())));
			player.sendMessage(decodedStrings[indexValues[indexTable[125]]]);
			return indexValues[indexTable[5]] != 0;
		}
		return indexValues[indexTable[4]] != 0;
	}
    /**
     * Fills indexValues from indexTable and the lengths of some cipherNames entries, so both
     * arrays must be assigned first or this throws NullPointerException. Each slot index must be
     * below indexTable[113], the array size, or the write throws ArrayIndexOutOfBoundsException.
     */
    private static void initLookupValues() {
        // Right-hand sides read only indexTable and cipherNames, never indexValues, so the order
        // of the assignments below does not change any result.
        indexValues = new int[indexTable[113]];
        // Throws NullPointerException if the cipherNames entry read here is null; the same holds
        // for every line that takes a length.
        indexValues[indexTable[5]] = cipherNames[indexTable[66]].length();
        indexValues[indexTable[4]] = (indexTable[91] ^ indexTable[104]) & (indexTable[126] ^ indexTable[128] ^ indexTable[36]);
        indexValues[indexTable[3]] = cipherNames[indexTable[72]].length();
        indexValues[indexTable[8]] = cipherNames[indexTable[41]].length();
        indexValues[indexTable[9]] = ((indexTable[42] + indexTable[129]) - indexTable[130] + indexTable[131]) ^ ((indexTable[132] + indexTable[52]) - indexTable[133] + indexTable[126]);
        indexValues[indexTable[10]] = indexTable[10] ^ indexTable[5];
        indexValues[indexTable[11]] = indexTable[134] ^ indexTable[135];
        indexValues[indexTable[12]] = indexTable[136] ^ indexTable[135];
        indexValues[indexTable[7]] = indexTable[0] ^ indexTable[137];
        indexValues[indexTable[13]] = indexTable[102] ^ indexTable[74];
        indexValues[indexTable[1]] = indexTable[138] ^ indexTable[139] ^ (indexTable[100] ^ indexTable[49]);
        indexValues[indexTable[14]] = indexTable[82] ^ indexTable[41] ^ (indexTable[134] ^ indexTable[140]);
        indexValues[indexTable[15]] = indexTable[141] ^ indexTable[108] ^ (indexTable[142] ^ indexTable[143]);
        indexValues[indexTable[16]] = indexTable[73] ^ indexTable[76] ^ (indexTable[76] ^ indexTable[102]);
        indexValues[indexTable[17]] = ((indexTable[20] + indexTable[26]) - indexTable[144] + indexTable[49]) ^ ((indexTable[79] + indexTable[90]) - indexTable[18] + indexTable[62]);
        indexValues[indexTable[18]] = cipherNames[indexTable[79]].length() ^ (indexTable[139] ^ indexTable[59]);
        indexValues[indexTable[19]] = indexTable[79] ^ indexTable[145] ^ (indexTable[66] ^ indexTable[146]);
        indexValues[indexTable[20]] = indexTable[147] ^ indexTable[12] ^ (indexTable[148] ^ indexTable[96]);
        indexValues[indexTable[21]] = indexTable[149] ^ indexTable[68];
        indexValues[indexTable[22]] = cipherNames[indexTable[43]].length() ^ (indexTable[117] ^ indexTable[150]);
        indexValues[indexTable[23]] = indexTable[45] ^ indexTable[22] ^ (indexTable[92] ^ indexTable[0]);
        indexValues[indexTable[24]] = indexTable[151] ^ indexTable[152];
        indexValues[indexTable[25]] = indexTable[137] ^ indexTable[33];
        indexValues[indexTable[26]] = indexTable[153] ^ indexTable[154];
        indexValues[indexTable[27]] = indexTable[60] ^ indexTable[43];
        indexValues[indexTable[28]] = indexTable[151] ^ indexTable[155] ^ cipherNames[indexTable[87]].length();
        indexValues[indexTable[29]] = indexTable[156] ^ indexTable[157];
        indexValues[indexTable[30]] = indexTable[132] ^ indexTable[140];
        indexValues[indexTable[37]] = indexTable[39] ^ indexTable[32] ^ (indexTable[157] ^ indexTable[124]);
        indexValues[indexTable[47]] = indexTable[122] ^ indexTable[79];
        indexValues[indexTable[48]] = indexTable[93] ^ indexTable[71] ^ (indexTable[39] ^ indexTable[54]);
        indexValues[indexTable[49]] = indexTable[30] ^ indexTable[9];
        indexValues[indexTable[38]] = indexTable[158] ^ indexTable[159] ^ (indexTable[160] ^ indexTable[118]);
        indexValues[indexTable[66]] = indexTable[161] ^ indexTable[156] ^ (indexTable[152] ^ indexTable[162]);
        indexValues[indexTable[72]] = indexTable[163] ^ indexTable[164];
        indexValues[indexTable[41]] = indexTable[18] ^ indexTable[92];
        indexValues[indexTable[79]] = ((indexTable[0] + indexTable[78]) - indexTable[35] + indexTable[79]) ^ ((indexTable[24] + indexTable[41]) - indexTable[165] + indexTable[29]);
        indexValues[indexTable[43]] = indexTable[166] ^ indexTable[53];
        indexValues[indexTable[87]] = indexTable[106] ^ indexTable[159];
        indexValues[indexTable[82]] = cipherNames[indexTable[82]].length() ^ (indexTable[167] ^ indexTable[117]);
        indexValues[indexTable[88]] = indexTable[163] ^ indexTable[127];
        indexValues[indexTable[89]] = indexTable[20] ^ indexTable[121];
        indexValues[indexTable[90]] = indexTable[65] ^ indexTable[64];
        indexValues[indexTable[91]] = ((indexTable[132] + indexTable[129]) - indexTable[135] + indexTable[31]) ^ ((indexTable[168] + indexTable[168]) - indexTable[110] + indexTable[120]);
        indexValues[indexTable[92]] = indexTable[168] ^ indexTable[169];
        // Negated length, so this slot always ends up zero or negative.
        indexValues[indexTable[93]] = -cipherNames[indexTable[88]].length();
        indexValues[indexTable[94]] = indexTable[0] ^ indexTable[170];
        indexValues[indexTable[84]] = indexTable[111] ^ indexTable[126] ^ (indexTable[129] ^ indexTable[171]);
        indexValues[indexTable[100]] = indexTable[127] ^ indexTable[172];
        indexValues[indexTable[101]] = indexTable[90] ^ indexTable[27] ^ cipherNames[indexTable[89]].length();
        indexValues[indexTable[31]] = indexTable[33] ^ indexTable[146] ^ (indexTable[155] ^ indexTable[59]);
        indexValues[indexTable[104]] = ((indexTable[158] + indexTable[57]) - indexTable[173] + indexTable[174]) ^ ((indexTable[62] + indexTable[175]) - indexTable[59] + indexTable[166]);
        indexValues[indexTable[56]] = ((indexTable[80] + indexTable[109]) - indexTable[94] + indexTable[30]) ^ ((indexTable[42] + indexTable[101]) - indexTable[163] + indexTable[132]);
        indexValues[indexTable[40]] = indexTable[146] ^ indexTable[25] ^ (indexTable[176] ^ indexTable[10]);
        indexValues[indexTable[32]] = indexTable[177] ^ indexTable[178] ^ (indexTable[179] ^ indexTable[180]);
        indexValues[indexTable[116]] = indexTable[168] ^ indexTable[84] ^ (indexTable[107] ^ indexTable[149]);
        indexValues[indexTable[121]] = indexTable[44] ^ indexTable[81] ^ (indexTable[70] ^ indexTable[95]);
        indexValues[indexTable[122]] = indexTable[99] ^ indexTable[42];
        indexValues[indexTable[123]] = indexTable[181] ^ indexTable[57];
        indexValues[indexTable[124]] = indexTable[115] ^ indexTable[103];
        indexValues[indexTable[35]] = indexTable[34] ^ indexTable[14] ^ (indexTable[46] ^ indexTable[49]);
        indexValues[indexTable[60]] = indexTable[69] ^ indexTable[19] ^ (indexTable[82] ^ indexTable[51]);
        indexValues[indexTable[120]] = indexTable[178] ^ indexTable[57];
        indexValues[indexTable[54]] = indexTable[182] ^ indexTable[127];
        indexValues[indexTable[0]] = indexTable[99] ^ indexTable[183];
        indexValues[indexTable[109]] = indexTable[45] ^ indexTable[0] ^ (indexTable[50] ^ indexTable[88]);
        indexValues[indexTable[62]] = indexTable[184] ^ indexTable[54];
        indexValues[indexTable[50]] = indexTable[162] ^ indexTable[106] ^ (indexTable[5] ^ indexTable[64]);
        indexValues[indexTable[70]] = indexTable[15] ^ indexTable[126];
        indexValues[indexTable[83]] = indexTable[185] ^ indexTable[17];
        indexValues[indexTable[125]] = indexTable[54] ^ indexTable[175];
        indexValues[indexTable[186]] = indexTable[23] ^ indexTable[113];
        indexValues[indexTable[137]] = indexTable[22] ^ indexTable[92] ^ (indexTable[19] ^ indexTable[57]);
        indexValues[indexTable[146]] = ((indexTable[72] + indexTable[79]) - indexTable[187] + indexTable[78]) ^ ((indexTable[26] + indexTable[28]) - indexTable[188] + indexTable[104]);
        indexValues[indexTable[185]] = indexTable[30] ^ indexTable[113];
        indexValues[indexTable[169]] = ((indexTable[64] + indexTable[91]) - indexTable[189] + indexTable[12]) ^ ((indexTable[53] + indexTable[84]) - indexTable[190] + indexTable[39]);
        indexValues[indexTable[2]] = ((indexTable[191] + indexTable[192]) - indexTable[193] + indexTable[38]) ^ ((indexTable[34] + indexTable[194]) - indexTable[143] + indexTable[128]);
        indexValues[indexTable[6]] = indexTable[178] ^ indexTable[28];
        indexValues[indexTable[64]] = ((indexTable[174] + indexTable[16]) - indexTable[195] + indexTable[181]) ^ ((indexTable[113] + indexTable[65]) - indexTable[186] + indexTable[21]);
        indexValues[indexTable[126]] = indexTable[196] ^ indexTable[131];
        indexValues[indexTable[81]] = indexTable[8] ^ indexTable[2];
        indexValues[indexTable[181]] = indexTable[54] ^ indexTable[161];
    }

    private static boolean isPairMatch(int n, int n2) {
        int value;
        if (isEqual(n, n2)) {
            value = indexTable[4];
            "".length();
            if (" ".length() == 0) {
                return ((0xa0 ^ 0xbf ^ (0x7f ^ 0x3c)) & (1 ^ 7 ^ (0xed ^ 0xb7) ^ -" ".length()) & 1) != 0;
            }
        } else {
            value = indexTable[5];
        }
        return (value & 1) != 0;
    }
    
    /**
     * Returns null on any failure: bad Base64, wrong key, bad padding or a missing algorithm.
     * Callers must handle null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            // Key bytes are the MD5 digest of s2 in UTF-8, cut or zero-padded to indexTable[7]
            // bytes by Arrays.copyOf. DES needs at least 8 key bytes, so a shorter length makes
            // init throw and this returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), indexTable[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // indexTable[3] must be a valid Cipher mode constant, or init throws
            // InvalidParameterException. That is a RuntimeException, so the catch still turns it
            // into null.
            instance.init(indexTable[3], secretKeySpec);
            // Ciphertext is Base64 text, and the plaintext bytes are read back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private String colorize(final String s) {
        // The table value is narrowed to char, so only its low 16 bits pick the alternate color
        // code character.
        return ChatColor.translateAlternateColorCodes((char)indexValues[indexTable[87]], s);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // Base64-decodes the text, then XORs it with the key repeated over its length
    private static String xorDecode(String s, final String s2) {
        // Invalid Base64 throws IllegalArgumentException here, and nothing in this method catches
        // it. The bytes become chars before the XOR, so invalid UTF-8 turns into replacement
        // characters and does not come back as the same bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        // If the key is empty, n % charArray.length divides by zero and throws ArithmeticException
        // on the first character. Empty text never enters the loop and gives an empty string.
        final char[] charArray = s2.toCharArray();
        // The key position n and the text position i start from the same slot and advance
        // together. With a key of length 2 and both starting at 0, five characters use key
        // positions 0, 1, 0, 1, 0.
        int n = indexValues[indexTable[4]];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = indexValues[indexTable[4]];
        while (isNonZero(checkLess(i, length) ? 1 : 0)) {
            final char c = charArray2[i];
            // XOR of two chars is an int, so the cast keeps the low 16 bits. XOR-ing the result
            // again with the same key restores the original text.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            cipherNames[indexTable[49]].length();
            n++;
            i++;
            cipherNames[indexTable[38]].length();
            "".length();
            if (isNonZero((indexTable[27] ^ indexTable[20]) & (indexTable[127] ^ indexTable[68] ^ indexTable[36]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Fills the shared table of integer constants used throughout the class.
    private static void initLookupTable() {
        // The length 227 is the last index written below (0xE2 = 226) plus one, so every slot from
        // 0 to 226 gets exactly one value. An index added past 0xE2 needs a larger length here, or
        // it throws ArrayIndexOutOfBoundsException.
        indexTable = new int[227];
        // Values do not follow their indices. For example, slot 0x0 holds 64 while slot 0x5 holds
        // 0, so no entry can be derived from its position. Each line must be kept exactly as
        // written, and reordering or deleting one changes what that index returns.
        indexTable[0x0] = 64;
        indexTable[0x1] = 10;
        indexTable[0x2] = 76;
        indexTable[0x3] = 2;
        indexTable[0x4] = 1;
        indexTable[0x5] = 0;
        indexTable[0x6] = 77;
        indexTable[0x7] = 8;
        indexTable[0x8] = 3;
        indexTable[0x9] = 4;
        indexTable[0xA] = 5;
        indexTable[0xB] = 6;
        indexTable[0xC] = 7;
        indexTable[0xD] = 9;
        indexTable[0xE] = 11;
        indexTable[0xF] = 12;
        indexTable[0x10] = 13;
        indexTable[0x11] = 14;
        indexTable[0x12] = 15;
        indexTable[0x13] = 16;
        indexTable[0x14] = 17;
        indexTable[0x15] = 18;
        indexTable[0x16] = 19;
        indexTable[0x17] = 20;
        indexTable[0x18] = 21;
        indexTable[0x19] = 22;
        indexTable[0x1A] = 23;
        indexTable[0x1B] = 24;
        indexTable[0x1C] = 25;
        indexTable[0x1D] = 26;
        indexTable[0x1E] = 27;
        indexTable[0x1F] = 50;
        indexTable[0x20] = 54;
        indexTable[0x21] = 94;
        indexTable[0x22] = 123;
        indexTable[0x23] = 60;
        // Not every value is non-negative. This slot holds -1, and slots 0x37, 0x61, 0x62, 0x90,
        // 0xA5, 0xBB to 0xBD and 0xC3 are negative too. Code reading the table must not assume a
        // range of 0 and up.
        indexTable[0x24] = -1;
        indexTable[0x25] = 28;
        indexTable[0x26] = 32;
        indexTable[0x27] = 120;
        indexTable[0x28] = 53;
        indexTable[0x29] = 35;
        indexTable[0x2A] = 101;
        indexTable[0x2B] = 37;
        indexTable[0x2C] = 90;
        indexTable[0x2D] = 107;
        indexTable[0x2E] = 84;
        indexTable[0x2F] = 29;
        indexTable[0x30] = 30;
        indexTable[0x31] = 31;
        indexTable[0x32] = 67;
        indexTable[0x33] = 83;
        indexTable[0x34] = 149;
        indexTable[0x35] = 135;
        indexTable[0x36] = 63;
        indexTable[0x37] = -91;
        indexTable[0x38] = 52;
        indexTable[0x39] = 104;
        indexTable[0x3A] = 171;
        indexTable[0x3B] = 155;
        indexTable[0x3C] = 61;
        indexTable[0x3D] = 113;
        indexTable[0x3E] = 66;
        indexTable[0x3F] = 99;
        indexTable[0x40] = 78;
        indexTable[0x41] = 100;
        indexTable[0x42] = 33;
        indexTable[0x43] = 169;
        indexTable[0x44] = 173;
        indexTable[0x45] = 88;
        indexTable[0x46] = 68;
        indexTable[0x47] = 116;
        indexTable[0x48] = 34;
        indexTable[0x49] = 157;
        indexTable[0x4A] = 153;
        indexTable[0x4B] = 190;
        indexTable[0x4C] = 181;
        indexTable[0x4D] = 143;
        indexTable[0x4E] = 132;
        indexTable[0x4F] = 36;
        indexTable[0x50] = 112;
        indexTable[0x51] = 80;
        indexTable[0x52] = 39;
        indexTable[0x53] = 69;
        indexTable[0x54] = 47;
        indexTable[0x55] = 102;
        indexTable[0x56] = 118;
        indexTable[0x57] = 38;
        indexTable[0x58] = 40;
        indexTable[0x59] = 41;
        indexTable[0x5A] = 42;
        indexTable[0x5B] = 43;
        indexTable[0x5C] = 44;
        indexTable[0x5D] = 45;
        indexTable[0x5E] = 46;
        indexTable[0x5F] = 121;
        indexTable[0x60] = 160;
        indexTable[0x61] = -20;
        indexTable[0x62] = -25;
        indexTable[0x63] = 93;
        indexTable[0x64] = 48;
        indexTable[0x65] = 49;
        indexTable[0x66] = 144;
        indexTable[0x67] = 137;
        indexTable[0x68] = 51;
        indexTable[0x69] = 240;
        indexTable[0x6A] = 129;
        indexTable[0x6B] = 193;
        indexTable[0x6C] = 156;
        indexTable[0x6D] = 65;
        indexTable[0x6E] = 117;
        indexTable[0x6F] = 124;
        indexTable[0x70] = 91;
        indexTable[0x71] = 82;
        indexTable[0x72] = 186;
        indexTable[0x73] = 179;
        indexTable[0x74] = 55;
        indexTable[0x75] = 185;
        indexTable[0x76] = 172;
        indexTable[0x77] = 199;
        indexTable[0x78] = 62;
        indexTable[0x79] = 56;
        indexTable[0x7A] = 57;
        indexTable[0x7B] = 58;
        indexTable[0x7C] = 59;
        indexTable[0x7D] = 70;
        indexTable[0x7E] = 79;
        indexTable[0x7F] = 164;
        indexTable[0x80] = 87;
        indexTable[0x81] = 152;
        indexTable[0x82] = 211;
        indexTable[0x83] = 147;
        indexTable[0x84] = 163;
        indexTable[0x85] = 206;
        indexTable[0x86] = 183;
        indexTable[0x87] = 177;
        indexTable[0x88] = 182;
        indexTable[0x89] = 72;
        indexTable[0x8A] = 178;
        indexTable[0x8B] = 151;
        indexTable[0x8C] = 184;
        indexTable[0x8D] = 130;
        indexTable[0x8E] = 180;
        indexTable[0x8F] = 166;
        indexTable[0x90] = -72;
        indexTable[0x91] = 92;
        indexTable[0x92] = 73;
        indexTable[0x93] = 97;
        indexTable[0x94] = 215;
        indexTable[0x95] = 191;
        indexTable[0x96] = 168;
        indexTable[0x97] = 165;
        indexTable[0x98] = 176;
        indexTable[0x99] = 131;
        indexTable[0x9A] = 148;
        indexTable[0x9B] = 189;
        indexTable[0x9C] = 115;
        indexTable[0x9D] = 105;
        indexTable[0x9E] = 209;
        indexTable[0x9F] = 167;
        indexTable[0xA0] = 250;
        // The largest value is 250 here, which is more than the table's length of 227. So a value
        // read from the table cannot be used as an index back into it without a range check.
        indexTable[0xA1] = 111;
        indexTable[0xA2] = 141;
        indexTable[0xA3] = 140;
        indexTable[0xA4] = 174;
        indexTable[0xA5] = -54;
        indexTable[0xA6] = 162;
        indexTable[0xA7] = 159;
        indexTable[0xA8] = 103;
        indexTable[0xA9] = 75;
        indexTable[0xAA] = 109;
        indexTable[0xAB] = 133;
        indexTable[0xAC] = 139;
        indexTable[0xAD] = 158;
        indexTable[0xAE] = 86;
        indexTable[0xAF] = 122;
        indexTable[0xB0] = 110;
        indexTable[0xB1] = 125;
        indexTable[0xB2] = 85;
        indexTable[0xB3] = 217;
        indexTable[0xB4] = 196;
        indexTable[0xB5] = 81;
        indexTable[0xB6] = 154;
        indexTable[0xB7] = 98;
        indexTable[0xB8] = 126;
        indexTable[0xB9] = 74;
        indexTable[0xBA] = 71;
        indexTable[0xBB] = -49;
        indexTable[0xBC] = -80;
        indexTable[0xBD] = -108;
        indexTable[0xBE] = 136;
        indexTable[0xBF] = 195;
        indexTable[0xC0] = 202;
        indexTable[0xC1] = 223;
        indexTable[0xC2] = 89;
        indexTable[0xC3] = -24;
        indexTable[0xC4] = 221;
        indexTable[0xC5] = 95;
        indexTable[0xC6] = 96;
        indexTable[0xC7] = 106;
        indexTable[0xC8] = 108;
        indexTable[0xC9] = 114;
        indexTable[0xCA] = 119;
        indexTable[0xCB] = 127;
        indexTable[0xCC] = 128;
        indexTable[0xCD] = 134;
        indexTable[0xCE] = 138;
        indexTable[0xCF] = 142;
        indexTable[0xD0] = 145;
        indexTable[0xD1] = 146;
        indexTable[0xD2] = 150;
        indexTable[0xD3] = 161;
        indexTable[0xD4] = 170;
        indexTable[0xD5] = 175;
        indexTable[0xD6] = 187;
        indexTable[0xD7] = 188;
        indexTable[0xD8] = 192;
        indexTable[0xD9] = 194;
        indexTable[0xDA] = 197;
        indexTable[0xDB] = 198;
        indexTable[0xDC] = 200;
        indexTable[0xDD] = 201;
        indexTable[0xDE] = 203;
        indexTable[0xDF] = 204;
        indexTable[0xE0] = 205;
        indexTable[0xE1] = 207;
        indexTable[0xE2] = 208;
    }

    public String getTPS() {
        String version;
        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        // The version is the tail of the running server's package name after the last occurrence
        // of a table-chosen character, so the class looked up below depends on the server build.
        version = packageName.substring(packageName.lastIndexOf(indexValues[indexTable[84]]) + indexValues[indexTable[5]]);
        DecimalFormat formatter = new DecimalFormat(decodedStrings[indexValues[indexTable[186]]]);
        Class<?> nmsClass = null;
        Object minecraftServer = null;
        Field recentTps = null;
        // Reflectively look up the server instance and its recent TPS field
        lookup:
        {
            try {
                nmsClass = Class.forName(decodedStrings[indexValues[indexTable[137]]] + version + decodedStrings[indexValues[indexTable[146]]]);
                // The receiver is null, so the named method must be static. Argument types and
                // values come from arrays sized by the same table entry.
                minecraftServer = nmsClass.getMethod(decodedStrings[indexValues[indexTable[185]]], new Class[indexValues[indexTable[4]]]).invoke(null, new Object[indexValues[indexTable[4]]]);
                recentTps = minecraftServer.getClass().getField(decodedStrings[indexValues[indexTable[169]]]);
            } catch (ClassNotFoundException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | NoSuchFieldException e) {
                e.printStackTrace();
                break lookup;
            }
            cipherNames[indexTable[224]].length();
            if (isNotNull(null)) return null;
        }
        double[] recentTpsArray = null;
        try {
            // The field must hold a double array, otherwise the cast throws an unhandled
            // ClassCastException.
            recentTpsArray = (double[]) recentTps.get(minecraftServer);
        } catch (IllegalArgumentException | IllegalAccessException ex) {
            ex.printStackTrace();
            return formatter.format(recentTpsArray[indexValues[indexTable[4]]]);
        }
        cipherNames[indexTable[133]].length();
        if (isEqual((indexTable[101] ^ indexTable[10]) & (indexTable[70] ^ indexTable[80] ^ indexTable[36]), cipherNames[indexTable[225]].length())) {
            return null;
        }
        return formatter.format(recentTpsArray[indexValues[indexTable[4]]]);
    }

    /**
     * The key is a digest of the UTF-8 key text, and the input must be Base64. Any failure is
     * printed and yields null, so callers must handle null.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance(cipherNames[indexTable[90]]).digest(key.getBytes(StandardCharsets.UTF_8)), cipherNames[indexTable[91]]);
            Cipher cipher = Cipher.getInstance(cipherNames[indexTable[92]]);
            cipher.init(indexValues[indexTable[3]], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static String decryptWithTrimmedKey(String encrypted, String key) {
        try {
            // Arrays.copyOf cuts the digest to the table-given length, or pads it with zeros if
            // that length is longer.
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cipherNames[indexTable[5]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexValues[indexTable[7]]), cipherNames[indexTable[4]]);
            Cipher cipher = Cipher.getInstance(cipherNames[indexTable[3]]);
            cipher.init(indexValues[indexTable[3]], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private String leadingZeros(long s) {
        // The index grows with the bit length of s. It has to stay within the suffix string read
        // below, or charAt throws.
        int i = (indexValues[indexTable[0]] - Long.numberOfLeadingZeros(s)) / indexValues[indexTable[1]];
        String format = decodedStrings[indexValues[indexTable[2]]];
        Object[] args = new Object[indexValues[indexTable[3]]];
        args[indexValues[indexTable[4]]] = (double) s / (1L << i * indexValues[indexTable[1]]);
        args[indexValues[indexTable[5]]] = decodedStrings[indexValues[indexTable[6]]].charAt(i);
        return String.format(format, args);
    }

    public MainCommand(BedWars plugin) {
        this.plugin = plugin;
        // Records construction time in epoch milliseconds.
        startLong = System.currentTimeMillis();
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            // An MD5 digest always gives a 16-byte Blowfish key, whatever the length of the key
            // text.
            SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(indexTable[3], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Mirrors isFlagSet but picks indexTable[4] when isZero(flag) holds.
     */
    private static boolean isFlagSetAlt(final int flag) {
        int localFlag;
        if (isZero(flag)) {
            localFlag = indexTable[4];
            // Both sides equal 4, so this early return never runs, and the result is the low bit
            // of the table entry chosen above.
            if ((0xad ^ 0xa9) != (0xa3 ^ 0xa7)) {
                return ((0xc ^ 0x15) & ~(0x4c ^ 0x55) & 1) != 0;
            }
        } else {
            localFlag = indexTable[5];
        }
        return (localFlag & 1) != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Returns the low bit of indexTable[4] when isNonZero(flag) holds, otherwise the low bit of
     * indexTable[5].
     */
    private static boolean isFlagSet(final int flag) {
        int localFlag;
        if (isNonZero(flag)) {
            localFlag = indexTable[4];
            // This condition is always false because both masked operands equal 0x35 and one is
            // complemented, so the result comes only from the low bit of the chosen table entry.
            if (((0xe4 ^ 0x8f ^ (0x5e ^ 0)) & (0x51 ^ 0x63 ^ (0x27 ^ 0x20) ^ -" ".length())) != 0) {
                return ((0x7c ^ 0x21 ^ (0x17 ^ 0x6b)) & (68 + 83 - 146 + 181 ^ 21 + 117 - 88 + 105 ^ -" ".length()) & 1) != 0;
            }
        } else {
            localFlag = indexTable[5];
        }
        return (localFlag & 1) != 0;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

   // Fills the string table by decoding each encoded entry into its slot.
   private static void initStringTable() {
      cipherNames = new String[indexTable[226]];
      cipherNames[indexTable[5]] = decodeXor("", "");
      cipherNames[indexTable[4]] = decodeXor("", "");
      cipherNames[indexTable[3]] = decodeXor("", "");
      cipherNames[indexTable[8]] = decryptBlowfish("", "");
      cipherNames[indexTable[9]] = decodeXor("", "");
      cipherNames[indexTable[10]] = decryptDes("", "");
      cipherNames[indexTable[11]] = decryptBlowfish("", "");
      cipherNames[indexTable[12]] = decryptDes("", "");
      cipherNames[indexTable[7]] = decodeXor("", "");
      cipherNames[indexTable[13]] = decryptBlowfish("", "");
      cipherNames[indexTable[1]] = decryptBlowfish("", "");
      cipherNames[indexTable[14]] = decodeXor("", "");
      cipherNames[indexTable[15]] = decryptBlowfish("", "");
      cipherNames[indexTable[16]] = decryptBlowfish("", "");
      cipherNames[indexTable[17]] = decryptDes("", "");
      cipherNames[indexTable[18]] = decryptDes("", "");
      cipherNames[indexTable[19]] = decodeXor("", "");
      cipherNames[indexTable[20]] = decryptBlowfish("", "");
      cipherNames[indexTable[21]] = decryptDes("", "");
      cipherNames[indexTable[22]] = decryptBlowfish("", "");
      cipherNames[indexTable[23]] = decryptBlowfish("", "");
      cipherNames[indexTable[24]] = decodeXor("", "");
      cipherNames[indexTable[25]] = decryptBlowfish("", "");
      cipherNames[indexTable[26]] = decryptBlowfish("", "");
      cipherNames[indexTable[27]] = decryptDes("", "");
      cipherNames[indexTable[28]] = decodeXor("", "");
      cipherNames[indexTable[29]] = decryptBlowfish("", "");
      cipherNames[indexTable[30]] = decodeXor("", "");
      cipherNames[indexTable[37]] = decodeXor("", "");
      cipherNames[indexTable[47]] = decryptDes("", "");
      cipherNames[indexTable[48]] = decodeXor("", "");
      cipherNames[indexTable[49]] = decryptBlowfish("", "");
      cipherNames[indexTable[38]] = decryptDes("", "");
      cipherNames[indexTable[66]] = decryptDes("", "");
      cipherNames[indexTable[72]] = decryptDes("", "");
      cipherNames[indexTable[41]] = decodeXor("", "");
      cipherNames[indexTable[79]] = decryptDes("", "");
      cipherNames[indexTable[43]] = decryptBlowfish("", "");
      cipherNames[indexTable[87]] = decodeXor("", "");
      cipherNames[indexTable[82]] = decryptBlowfish("", "");
      cipherNames[indexTable[88]] = decryptDes("", "");
      cipherNames[indexTable[89]] = decryptBlowfish("", "");
      cipherNames[indexTable[90]] = decodeXor("", "");
      cipherNames[indexTable[91]] = decodeXor("", "");
      cipherNames[indexTable[92]] = decryptBlowfish("", "");
      cipherNames[indexTable[93]] = decodeXor("", "");
      cipherNames[indexTable[94]] = decryptBlowfish("", "");
      cipherNames[indexTable[84]] = decryptBlowfish("", "");
      cipherNames[indexTable[100]] = decodeXor("", "");
      cipherNames[indexTable[101]] = decryptBlowfish("", "");
      cipherNames[indexTable[31]] = decryptBlowfish("", "");
      cipherNames[indexTable[104]] = decodeXor("", "");
      cipherNames[indexTable[56]] = decryptDes("", "");
      cipherNames[indexTable[40]] = decryptDes("", "");
      cipherNames[indexTable[32]] = decryptDes("", "");
      cipherNames[indexTable[116]] = decryptDes("", "");
      cipherNames[indexTable[121]] = decryptDes("", "");
      cipherNames[indexTable[122]] = decodeXor("", "");
      cipherNames[indexTable[123]] = decryptBlowfish("", "");
      cipherNames[indexTable[124]] = decodeXor("", "");
      cipherNames[indexTable[35]] = decodeXor("", "");
      cipherNames[indexTable[60]] = decryptBlowfish("", "");
      cipherNames[indexTable[120]] = decryptBlowfish("", "");
      cipherNames[indexTable[54]] = decryptBlowfish("", "");
      cipherNames[indexTable[0]] = decryptBlowfish("", "");
      cipherNames[indexTable[109]] = decodeXor("", "");
      cipherNames[indexTable[62]] = decryptDes("", "");
      cipherNames[indexTable[50]] = decodeXor("", "");
      cipherNames[indexTable[70]] = decryptBlowfish("", "");
      cipherNames[indexTable[83]] = decryptDes("", "");
      cipherNames[indexTable[125]] = decryptBlowfish("", "");
      cipherNames[indexTable[186]] = decodeXor("", "");
      cipherNames[indexTable[137]] = decryptDes("", "");
      cipherNames[indexTable[146]] = decryptBlowfish("", "");
      cipherNames[indexTable[185]] = decryptDes("", "");
      cipherNames[indexTable[169]] = decryptDes("", "");
      cipherNames[indexTable[2]] = decryptBlowfish("", "");
      cipherNames[indexTable[6]] = decryptDes("", "");
      cipherNames[indexTable[64]] = decodeXor("", "");
      cipherNames[indexTable[126]] = decodeXor("", "");
      cipherNames[indexTable[81]] = decryptDes("", "");
      cipherNames[indexTable[181]] = decodeXor("", "");
      cipherNames[indexTable[113]] = decryptBlowfish("", "");
      cipherNames[indexTable[51]] = decryptDes("", "");
      cipherNames[indexTable[46]] = decodeXor("", "");
      cipherNames[indexTable[178]] = decodeXor("", "");
      cipherNames[indexTable[174]] = decryptDes("", "");
      cipherNames[indexTable[128]] = decodeXor("", "");
      cipherNames[indexTable[69]] = decryptBlowfish("", "");
      cipherNames[indexTable[194]] = decryptDes("", "");
      cipherNames[indexTable[44]] = decodeXor("", "");
      cipherNames[indexTable[112]] = decodeXor("", "");
      cipherNames[indexTable[145]] = decodeXor("", "");
      cipherNames[indexTable[99]] = decryptBlowfish("", "");
      cipherNames[indexTable[33]] = decryptDes("", "");
      cipherNames[indexTable[197]] = decodeXor("", "");
      cipherNames[indexTable[198]] = decodeXor("", "");
      cipherNames[indexTable[147]] = decryptDes("", "");
      cipherNames[indexTable[183]] = decryptDes("", "");
      cipherNames[indexTable[63]] = decryptBlowfish("", "");
      cipherNames[indexTable[65]] = decryptBlowfish("", "");
      cipherNames[indexTable[42]] = decryptDes("", "");
      cipherNames[indexTable[85]] = decryptBlowfish("", "");
      cipherNames[indexTable[168]] = decodeXor("", "");
      cipherNames[indexTable[57]] = decryptDes("", "");
      cipherNames[indexTable[157]] = decryptBlowfish("", "");
      cipherNames[indexTable[199]] = decryptDes("", "");
      cipherNames[indexTable[45]] = decodeXor("", "");
      cipherNames[indexTable[200]] = decryptBlowfish("", "");
      cipherNames[indexTable[170]] = decryptDes("", "");
      cipherNames[indexTable[176]] = decryptBlowfish("", "");
      cipherNames[indexTable[161]] = decodeXor("", "");
      cipherNames[indexTable[80]] = decryptBlowfish("", "");
      cipherNames[indexTable[61]] = decodeXor("", "");
      cipherNames[indexTable[201]] = decryptBlowfish("", "");
      cipherNames[indexTable[156]] = decodeXor("", "");
      cipherNames[indexTable[71]] = decryptBlowfish("", "");
      cipherNames[indexTable[110]] = decodeXor("", "");
      cipherNames[indexTable[86]] = decryptBlowfish("", "");
      cipherNames[indexTable[202]] = decryptBlowfish("", "");
      cipherNames[indexTable[39]] = decryptBlowfish("", "");
      cipherNames[indexTable[95]] = decodeXor("", "");
      cipherNames[indexTable[175]] = decryptBlowfish("", "");
      cipherNames[indexTable[34]] = decodeXor("", "");
      cipherNames[indexTable[111]] = decodeXor("", "");
      cipherNames[indexTable[177]] = decryptBlowfish("", "");
      cipherNames[indexTable[184]] = decryptDes("", "");
      cipherNames[indexTable[203]] = decodeXor("", "");
      cipherNames[indexTable[204]] = decryptDes("", "");
      cipherNames[indexTable[106]] = decodeXor("", "");
      cipherNames[indexTable[141]] = decryptDes("", "");
      cipherNames[indexTable[153]] = decryptDes("", "");
      cipherNames[indexTable[78]] = decryptBlowfish("", "");
      cipherNames[indexTable[171]] = decodeXor("", "");
      cipherNames[indexTable[205]] = decodeXor("", "");
      cipherNames[indexTable[53]] = decryptDes("", "");
      cipherNames[indexTable[190]] = decryptDes("", "");
      cipherNames[indexTable[103]] = decryptDes("", "");
      cipherNames[indexTable[206]] = decodeXor("", "");
      cipherNames[indexTable[172]] = decodeXor("", "");
      cipherNames[indexTable[163]] = decryptBlowfish("", "");
      cipherNames[indexTable[162]] = decodeXor("", "");
      cipherNames[indexTable[207]] = decryptBlowfish("", "");
      cipherNames[indexTable[77]] = decryptDes("", "");
      cipherNames[indexTable[102]] = decodeXor("", "");
      cipherNames[indexTable[208]] = decryptBlowfish("", "");
      cipherNames[indexTable[209]] = decryptBlowfish("", "");
      cipherNames[indexTable[131]] = decodeXor("", "");
      cipherNames[indexTable[154]] = decryptDes("", "");
      cipherNames[indexTable[52]] = decryptBlowfish("", "");
      cipherNames[indexTable[210]] = decryptBlowfish("", "");
      cipherNames[indexTable[139]] = decryptDes("", "");
      cipherNames[indexTable[129]] = decryptDes("", "");
      cipherNames[indexTable[74]] = decryptDes("", "");
      cipherNames[indexTable[182]] = decodeXor("", "");
      cipherNames[indexTable[59]] = decodeXor("", "");
      cipherNames[indexTable[108]] = decryptBlowfish("", "");
      cipherNames[indexTable[73]] = decryptDes("", "");
      cipherNames[indexTable[173]] = decryptDes("", "");
      cipherNames[indexTable[167]] = decryptDes("", "");
      cipherNames[indexTable[96]] = decryptBlowfish("", "");
      cipherNames[indexTable[211]] = decryptDes("", "");
      cipherNames[indexTable[166]] = decryptDes("", "");
      cipherNames[indexTable[132]] = decodeXor("", "");
      cipherNames[indexTable[127]] = decryptDes("", "");
      cipherNames[indexTable[151]] = decryptBlowfish("", "");
      cipherNames[indexTable[143]] = decryptDes("", "");
      cipherNames[indexTable[159]] = decodeXor("", "");
      cipherNames[indexTable[150]] = decodeXor("", "");
      cipherNames[indexTable[67]] = decryptDes("", "");
      cipherNames[indexTable[212]] = decryptDes("", "");
      cipherNames[indexTable[58]] = decryptBlowfish("", "");
      cipherNames[indexTable[118]] = decodeXor("", "");
      cipherNames[indexTable[68]] = decryptDes("", "");
      cipherNames[indexTable[164]] = decryptDes("", "");
      cipherNames[indexTable[213]] = decryptDes("", "");
      cipherNames[indexTable[152]] = decryptDes("", "");
      cipherNames[indexTable[135]] = decryptBlowfish("", "");
      cipherNames[indexTable[138]] = decryptBlowfish("", "");
      cipherNames[indexTable[115]] = decodeXor("", "");
      cipherNames[indexTable[142]] = decryptDes("", "");
      cipherNames[indexTable[76]] = decryptBlowfish("", "");
      cipherNames[indexTable[136]] = decodeXor("", "");
      cipherNames[indexTable[134]] = decodeXor("", "");
      cipherNames[indexTable[140]] = decodeXor("", "");
      cipherNames[indexTable[117]] = decryptDes("", "");
      cipherNames[indexTable[114]] = decryptBlowfish("", "");
      cipherNames[indexTable[214]] = decodeXor("", "");
      cipherNames[indexTable[215]] = decryptDes("", "");
      cipherNames[indexTable[155]] = decryptDes("", "");
      cipherNames[indexTable[75]] = decryptDes("", "");
      cipherNames[indexTable[149]] = decryptDes("", "");
      cipherNames[indexTable[216]] = decryptDes("", "");
      cipherNames[indexTable[107]] = decryptBlowfish("", "");
      cipherNames[indexTable[217]] = decryptBlowfish("", "");
      cipherNames[indexTable[191]] = decodeXor("", "");
      cipherNames[indexTable[180]] = decryptDes("", "");
      cipherNames[indexTable[218]] = decryptBlowfish("", "");
      cipherNames[indexTable[219]] = decryptDes("", "");
      cipherNames[indexTable[119]] = decodeXor("", "");
      cipherNames[indexTable[220]] = decodeXor("", "");
      cipherNames[indexTable[221]] = decryptBlowfish("", "");
      cipherNames[indexTable[192]] = decryptDes("", "");
      cipherNames[indexTable[222]] = decryptDes("", "");
      cipherNames[indexTable[223]] = decryptBlowfish("", "");
      cipherNames[indexTable[224]] = decryptBlowfish("", "");
      cipherNames[indexTable[133]] = decryptDes("", "");
      cipherNames[indexTable[225]] = decryptDes("", "");
   }

    private static boolean checkLess(int left, int right) {
        int flag;
        if (isLess(left, right)) {
            flag = indexTable[4];
        } else {
            flag = indexTable[5];
        }
        // Only the low bit of the chosen entry decides the result.
        return (flag & 1) != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    // Base64-decodes the input, then XORs each char with the key, repeating the key as needed.
    private static String decodeXor(String encoded, String key) {
        // Throws IllegalArgumentException on input that is not valid Base64; the XOR then works on
        // the decoded chars, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[5];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        for (int index = indexTable[5]; isLess(index, length); index++) {
            char current = encodedChars[index];
            // An empty key makes this modulo throw ArithmeticException on the first char.
            decoded.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    // Fills the string table by decoding pairs of encoded text and key with one of three decoders.
    private static void initDecodedStrings() {
        // The table size comes from the same two-step lookup as every slot below, so all of
        // indexTable, indexValues and cipherNames must already be filled when this runs; an
        // unfilled table throws NullPointerException on the first access.
        decodedStrings = new String[indexValues[indexTable[181]]];
        // A slot is never addressed directly: indexTable[k] picks an entry of indexValues, and
        // that entry is the slot. Every resulting slot must be below the size set above, or the
        // store throws ArrayIndexOutOfBoundsException and the rest of the table stays null.
        decodedStrings[indexValues[indexTable[4]]] = decryptWithTrimmedKey(cipherNames[indexTable[93]], cipherNames[indexTable[94]]);
        decodedStrings[indexValues[indexTable[5]]] = xorDecode(cipherNames[indexTable[84]], cipherNames[indexTable[100]]);
        decodedStrings[indexValues[indexTable[3]]] = decryptWithTrimmedKey(cipherNames[indexTable[101]], cipherNames[indexTable[31]]);
        decodedStrings[indexValues[indexTable[8]]] = decryptWithDigestKey(cipherNames[indexTable[104]], cipherNames[indexTable[56]]);
        decodedStrings[indexValues[indexTable[9]]] = decryptWithTrimmedKey(cipherNames[indexTable[40]], cipherNames[indexTable[32]]);
        decodedStrings[indexValues[indexTable[10]]] = decryptWithTrimmedKey(cipherNames[indexTable[116]], cipherNames[indexTable[121]]);
        decodedStrings[indexValues[indexTable[11]]] = xorDecode(cipherNames[indexTable[122]], cipherNames[indexTable[123]]);
        decodedStrings[indexValues[indexTable[12]]] = decryptWithTrimmedKey(cipherNames[indexTable[124]], cipherNames[indexTable[35]]);
        decodedStrings[indexValues[indexTable[7]]] = xorDecode(cipherNames[indexTable[60]], cipherNames[indexTable[120]]);
        decodedStrings[indexValues[indexTable[13]]] = decryptWithTrimmedKey(cipherNames[indexTable[54]], cipherNames[indexTable[0]]);
        decodedStrings[indexValues[indexTable[1]]] = decryptWithTrimmedKey(cipherNames[indexTable[109]], cipherNames[indexTable[62]]);
        decodedStrings[indexValues[indexTable[14]]] = decryptWithTrimmedKey(cipherNames[indexTable[50]], cipherNames[indexTable[70]]);
        decodedStrings[indexValues[indexTable[15]]] = xorDecode(cipherNames[indexTable[83]], cipherNames[indexTable[125]]);
        decodedStrings[indexValues[indexTable[16]]] = decryptWithDigestKey(cipherNames[indexTable[186]], cipherNames[indexTable[137]]);
        decodedStrings[indexValues[indexTable[17]]] = decryptWithTrimmedKey(cipherNames[indexTable[146]], cipherNames[indexTable[185]]);
        decodedStrings[indexValues[indexTable[18]]] = xorDecode(cipherNames[indexTable[169]], cipherNames[indexTable[2]]);
        decodedStrings[indexValues[indexTable[19]]] = decryptWithDigestKey(cipherNames[indexTable[6]], cipherNames[indexTable[64]]);
        decodedStrings[indexValues[indexTable[20]]] = decryptWithTrimmedKey(cipherNames[indexTable[126]], cipherNames[indexTable[81]]);
        // indexTable[181] is read here as a cipherNames position, while the table size above reads
        // the same entry through indexValues. One indexTable entry can therefore feed both arrays,
        // so changing one entry can move a size, a slot and a cipher at once.
        decodedStrings[indexValues[indexTable[21]]] = decryptWithDigestKey(cipherNames[indexTable[181]], cipherNames[indexTable[113]]);
        decodedStrings[indexValues[indexTable[22]]] = decryptWithDigestKey(cipherNames[indexTable[51]], cipherNames[indexTable[46]]);
        decodedStrings[indexValues[indexTable[23]]] = xorDecode(cipherNames[indexTable[178]], cipherNames[indexTable[174]]);
        decodedStrings[indexValues[indexTable[24]]] = xorDecode(cipherNames[indexTable[128]], cipherNames[indexTable[69]]);
        decodedStrings[indexValues[indexTable[25]]] = decryptWithDigestKey(cipherNames[indexTable[194]], cipherNames[indexTable[44]]);
        decodedStrings[indexValues[indexTable[26]]] = decryptWithDigestKey(cipherNames[indexTable[112]], cipherNames[indexTable[145]]);
        decodedStrings[indexValues[indexTable[27]]] = xorDecode(cipherNames[indexTable[99]], cipherNames[indexTable[33]]);
        decodedStrings[indexValues[indexTable[28]]] = decryptWithDigestKey(cipherNames[indexTable[197]], cipherNames[indexTable[198]]);
        decodedStrings[indexValues[indexTable[29]]] = xorDecode(cipherNames[indexTable[147]], cipherNames[indexTable[183]]);
        decodedStrings[indexValues[indexTable[30]]] = xorDecode(cipherNames[indexTable[63]], cipherNames[indexTable[65]]);
        decodedStrings[indexValues[indexTable[37]]] = xorDecode(cipherNames[indexTable[42]], cipherNames[indexTable[85]]);
        decodedStrings[indexValues[indexTable[47]]] = decryptWithTrimmedKey(cipherNames[indexTable[168]], cipherNames[indexTable[57]]);
        decodedStrings[indexValues[indexTable[48]]] = decryptWithDigestKey(cipherNames[indexTable[157]], cipherNames[indexTable[199]]);
        decodedStrings[indexValues[indexTable[49]]] = xorDecode(cipherNames[indexTable[45]], cipherNames[indexTable[200]]);
        decodedStrings[indexValues[indexTable[38]]] = xorDecode(cipherNames[indexTable[170]], cipherNames[indexTable[176]]);
        decodedStrings[indexValues[indexTable[66]]] = xorDecode(cipherNames[indexTable[161]], cipherNames[indexTable[80]]);
        decodedStrings[indexValues[indexTable[72]]] = decryptWithTrimmedKey(cipherNames[indexTable[61]], cipherNames[indexTable[201]]);
        decodedStrings[indexValues[indexTable[41]]] = decryptWithTrimmedKey(cipherNames[indexTable[156]], cipherNames[indexTable[71]]);
        decodedStrings[indexValues[indexTable[79]]] = xorDecode(cipherNames[indexTable[110]], cipherNames[indexTable[86]]);
        decodedStrings[indexValues[indexTable[43]]] = decryptWithTrimmedKey(cipherNames[indexTable[202]], cipherNames[indexTable[39]]);
        decodedStrings[indexValues[indexTable[87]]] = decryptWithDigestKey(cipherNames[indexTable[95]], cipherNames[indexTable[175]]);
        decodedStrings[indexValues[indexTable[82]]] = decryptWithDigestKey(cipherNames[indexTable[34]], cipherNames[indexTable[111]]);
        decodedStrings[indexValues[indexTable[88]]] = decryptWithDigestKey(cipherNames[indexTable[177]], cipherNames[indexTable[184]]);
        decodedStrings[indexValues[indexTable[89]]] = decryptWithTrimmedKey(cipherNames[indexTable[203]], cipherNames[indexTable[204]]);
        decodedStrings[indexValues[indexTable[90]]] = decryptWithDigestKey(cipherNames[indexTable[106]], cipherNames[indexTable[141]]);
        decodedStrings[indexValues[indexTable[91]]] = decryptWithDigestKey(cipherNames[indexTable[153]], cipherNames[indexTable[78]]);
        decodedStrings[indexValues[indexTable[92]]] = decryptWithTrimmedKey(cipherNames[indexTable[171]], cipherNames[indexTable[205]]);
        // From here on, slots reuse indexTable positions that earlier lines used only to pick
        // cipher text or keys, such as 94, 84 and 100. Slots and cipher picks draw on one shared
        // set of positions.
        decodedStrings[indexValues[indexTable[94]]] = decryptWithDigestKey(cipherNames[indexTable[53]], cipherNames[indexTable[190]]);
        decodedStrings[indexValues[indexTable[84]]] = decryptWithTrimmedKey(cipherNames[indexTable[103]], cipherNames[indexTable[206]]);
        decodedStrings[indexValues[indexTable[100]]] = decryptWithTrimmedKey(cipherNames[indexTable[172]], cipherNames[indexTable[163]]);
        decodedStrings[indexValues[indexTable[101]]] = decryptWithDigestKey(cipherNames[indexTable[162]], cipherNames[indexTable[207]]);
        decodedStrings[indexValues[indexTable[31]]] = xorDecode(cipherNames[indexTable[77]], cipherNames[indexTable[102]]);
        decodedStrings[indexValues[indexTable[104]]] = decryptWithTrimmedKey(cipherNames[indexTable[208]], cipherNames[indexTable[209]]);
        decodedStrings[indexValues[indexTable[56]]] = xorDecode(cipherNames[indexTable[131]], cipherNames[indexTable[154]]);
        decodedStrings[indexValues[indexTable[40]]] = decryptWithTrimmedKey(cipherNames[indexTable[52]], cipherNames[indexTable[210]]);
        decodedStrings[indexValues[indexTable[32]]] = xorDecode(cipherNames[indexTable[139]], cipherNames[indexTable[129]]);
        decodedStrings[indexValues[indexTable[116]]] = decryptWithTrimmedKey(cipherNames[indexTable[74]], cipherNames[indexTable[182]]);
        decodedStrings[indexValues[indexTable[121]]] = decryptWithDigestKey(cipherNames[indexTable[59]], cipherNames[indexTable[108]]);
        decodedStrings[indexValues[indexTable[122]]] = xorDecode(cipherNames[indexTable[73]], cipherNames[indexTable[173]]);
        decodedStrings[indexValues[indexTable[123]]] = decryptWithDigestKey(cipherNames[indexTable[167]], cipherNames[indexTable[96]]);
        decodedStrings[indexValues[indexTable[124]]] = xorDecode(cipherNames[indexTable[211]], cipherNames[indexTable[166]]);
        decodedStrings[indexValues[indexTable[35]]] = decryptWithDigestKey(cipherNames[indexTable[132]], cipherNames[indexTable[127]]);
        decodedStrings[indexValues[indexTable[60]]] = xorDecode(cipherNames[indexTable[151]], cipherNames[indexTable[143]]);
        decodedStrings[indexValues[indexTable[120]]] = decryptWithTrimmedKey(cipherNames[indexTable[159]], cipherNames[indexTable[150]]);
        decodedStrings[indexValues[indexTable[54]]] = decryptWithTrimmedKey(cipherNames[indexTable[67]], cipherNames[indexTable[212]]);
        decodedStrings[indexValues[indexTable[0]]] = xorDecode(cipherNames[indexTable[58]], cipherNames[indexTable[118]]);
        decodedStrings[indexValues[indexTable[109]]] = xorDecode(cipherNames[indexTable[68]], cipherNames[indexTable[164]]);
        decodedStrings[indexValues[indexTable[62]]] = xorDecode(cipherNames[indexTable[213]], cipherNames[indexTable[152]]);
        decodedStrings[indexValues[indexTable[50]]] = decryptWithDigestKey(cipherNames[indexTable[135]], cipherNames[indexTable[138]]);
        decodedStrings[indexValues[indexTable[70]]] = xorDecode(cipherNames[indexTable[115]], cipherNames[indexTable[142]]);
        decodedStrings[indexValues[indexTable[83]]] = xorDecode(cipherNames[indexTable[76]], cipherNames[indexTable[136]]);
        decodedStrings[indexValues[indexTable[125]]] = decryptWithDigestKey(cipherNames[indexTable[134]], cipherNames[indexTable[140]]);
        decodedStrings[indexValues[indexTable[186]]] = decryptWithTrimmedKey(cipherNames[indexTable[117]], cipherNames[indexTable[114]]);
        decodedStrings[indexValues[indexTable[137]]] = decryptWithTrimmedKey(cipherNames[indexTable[214]], cipherNames[indexTable[215]]);
        decodedStrings[indexValues[indexTable[146]]] = decryptWithTrimmedKey(cipherNames[indexTable[155]], cipherNames[indexTable[75]]);
        decodedStrings[indexValues[indexTable[185]]] = decryptWithTrimmedKey(cipherNames[indexTable[149]], cipherNames[indexTable[216]]);
        decodedStrings[indexValues[indexTable[169]]] = decryptWithTrimmedKey(cipherNames[indexTable[107]], cipherNames[indexTable[217]]);
        decodedStrings[indexValues[indexTable[2]]] = decryptWithTrimmedKey(cipherNames[indexTable[191]], cipherNames[indexTable[180]]);
        decodedStrings[indexValues[indexTable[6]]] = xorDecode(cipherNames[indexTable[218]], cipherNames[indexTable[219]]);
        decodedStrings[indexValues[indexTable[64]]] = decryptWithTrimmedKey(cipherNames[indexTable[119]], cipherNames[indexTable[220]]);
        decodedStrings[indexValues[indexTable[126]]] = decryptWithTrimmedKey(cipherNames[indexTable[221]], cipherNames[indexTable[192]]);
        decodedStrings[indexValues[indexTable[81]]] = decryptWithTrimmedKey(cipherNames[indexTable[222]], cipherNames[indexTable[223]]);
    }

    /**
     * Plain comparison helper; it has no side effects and depends only on its argument.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Plain equality test on two ints; the argument order does not affect the result.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
}
