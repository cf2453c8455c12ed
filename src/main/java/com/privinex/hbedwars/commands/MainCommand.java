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

public class MainCommand implements CommandExecutor {
	private final BedWars plugin;
	private static String[] stringTable;
	private static int[] lookupTable;
	private final long startLong;
	private static String[] decodedStrings;
	private static int[] lookupValues;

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
			return lookupValues[lookupTable[5]] != 0;
		}
		final Player player = (Player) sender;
		final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
		final Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
		if (isNonZero(isLess(args.length, lookupValues[lookupTable[5]]) ? 1 : 0)) {
			language.send(player, LanguageProvider.HELP, new String[lookupValues[lookupTable[4]]]);
			return lookupValues[lookupTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[lookupValues[lookupTable[4]]]
				.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[4]]]) ? 1 : 0) ? 1 : 0)) {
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
			player.sendMessage(this.plugin.text(decodedStrings[lookupValues[lookupTable[5]]]
					+ (System.currentTimeMillis() - start) / 1000L + decodedStrings[lookupValues[lookupTable[3]]]));
			return lookupValues[lookupTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[lookupValues[lookupTable[4]]]
				.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[8]]]) ? 1 : 0) ? 1 : 0)) {
			sender.sendMessage(ChatColor.GREEN + decodedStrings[lookupValues[lookupTable[9]]]);
			return lookupValues[lookupTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[lookupValues[lookupTable[4]]]
				.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[10]]]) ? 1 : 0) ? 1 : 0)) {
			if (isNonZero(isFlagSetAlt(sender.getName()
					.equals(decodedStrings[lookupValues[lookupTable[11]]]) ? 1 : 0) ? 1 : 0)) {
				return lookupValues[lookupTable[5]] != 0;
			}
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[12]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[7]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[13]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[1]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[14]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[15]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[16]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[17]]] + this.plugin.getDescription().getVersion()));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[18]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[19]]] + this.plugin.getLicenseName()));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[20]]] + this.plugin.getLicensePassword()));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[21]]] + this.plugin.getLicenseEmail()));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[22]]]));
			final Runtime runtime = Runtime.getRuntime();
			final long free = runtime.freeMemory() / 1024L / 1024L;
			final long total = Runtime.getRuntime().totalMemory() / 1024L / 1024L;
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[23]]] + free * 100L / total
					+ decodedStrings[lookupValues[lookupTable[24]]]
					+ this.plugin.getUtil().getNumberFormat().format(free)
					+ decodedStrings[lookupValues[lookupTable[25]]]
					+ this.plugin.getUtil().getNumberFormat().format(total)
					+ decodedStrings[lookupValues[lookupTable[26]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[27]]] + this.getTPS()));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[28]]] + this.plugin.getUtil()
					.formatTime((int) ((System.currentTimeMillis() - this.startLong) / 1000L),
							this.plugin.getLanguageManager().getDefaultLanguage().getName())));
			final BungeeType bungeeType = this.plugin.getBungeeType();
			final StringBuilder builder = new StringBuilder().append(decodedStrings[lookupValues[lookupTable[29]]]);
			String s;
			if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
				s = decodedStrings[lookupValues[lookupTable[30]]];
				stringTable[lookupTable[8]].length();
				"".length();
				if (isZero(lookupTable[31] ^ lookupTable[32])) {
					return ((lookupTable[33] ^ lookupTable[28])
							& (lookupTable[34] ^ lookupTable[35] ^ lookupTable[36]) & 1) != 0;
				}
			} else if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
				s = decodedStrings[lookupValues[lookupTable[37]]];
				stringTable[lookupTable[9]].length();
				"".length();
				if (isGreater(stringTable[lookupTable[10]].length(), stringTable[lookupTable[11]].length())) {
					return ((lookupTable[38] + lookupTable[39] - lookupTable[40] + lookupTable[41]
							^ lookupTable[42] + lookupTable[38] - lookupTable[43] + lookupTable[44])
							& (lookupTable[45] ^ lookupTable[46] ^ stringTable[lookupTable[12]].length()
							^ -stringTable[lookupTable[7]].length()) & 1) != 0;
				}
			} else {
				s = decodedStrings[lookupValues[lookupTable[47]]];
			}
			sender.sendMessage(c(String.valueOf(builder.append(s))));
			if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEELOBBY) ? 1 : 0) ? 1 : 0)) {
				final TextComponent stats = new TextComponent(c(decodedStrings[lookupValues[lookupTable[48]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getLobbyManager().getServers().size())));
				final StringBuilder servers = new StringBuilder();
				final Iterator iterator = this.plugin.getLobbyManager().getServers().values().iterator();
				while (isNonZero(isFlagSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
					final LServer server = (LServer) iterator.next();
					servers.append(server.getName() + decodedStrings[lookupValues[lookupTable[49]]]
							+ server.getArenas().size() + decodedStrings[lookupValues[lookupTable[38]]]);
					stringTable[lookupTable[13]].length();
					stringTable[lookupTable[1]].length();
					"".length();
					if (isNonZero((lookupTable[50] ^ lookupTable[51] ^ (lookupTable[12] ^ lookupTable[20]))
							& (lookupTable[52] + lookupTable[53] - lookupTable[52] + lookupTable[54]
							^ lookupTable[30] + lookupTable[25] - lookupTable[55] + lookupTable[56]
							^ -stringTable[lookupTable[14]].length()))) {
						return ((lookupTable[2] ^ lookupTable[57] ^ (lookupTable[58] ^ lookupTable[59]))
								& (lookupTable[60] + lookupTable[61] - lookupTable[11] + lookupTable[12]
								^ lookupTable[62] + lookupTable[63] - lookupTable[64] + lookupTable[65]
								^ -stringTable[lookupTable[15]].length()) & 1) != 0;
					}
				}
				final HoverEvent hoverEvent = new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(servers.toString()).create());
				stats.setHoverEvent(hoverEvent);
				player.spigot().sendMessage(stats);
				sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[66]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getLobbyManager().getServers().values()
								.stream().mapToInt(g -> g.getArenas().size()).sum())));
				stringTable[lookupTable[16]].length();
				"".length();
				if (isEqual(lookupTable[67] ^ lookupTable[68], -stringTable[lookupTable[17]].length())) {
					return ((lookupTable[69] ^ lookupTable[57])
							& (lookupTable[70] ^ lookupTable[71] ^ lookupTable[36]) & 1) != 0;
				}
			} else if (isNonZero(isFlagSet(bungeeType.equals(BungeeType.BUNGEEARENA) ? 1 : 0) ? 1 : 0)) {
				sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[72]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getServerManager().getLobbies().size())));
				sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[41]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getArenaManager().getGames().size())));
				stringTable[lookupTable[18]].length();
				"".length();
				if (isGreater(-stringTable[lookupTable[19]].length(), lookupTable[73] ^ lookupTable[74])) {
					return ((lookupTable[75] ^ lookupTable[76])
							& (lookupTable[77] ^ lookupTable[78] ^ lookupTable[36]) & 1) != 0;
				}
			} else {
				final TextComponent arenaTextComponent = new TextComponent(c(decodedStrings[lookupValues[lookupTable[79]]]
						+ this.plugin.getUtil().getNumberFormat().format(this.plugin.getArenaManager().getGames().size())));
				int players = lookupValues[lookupTable[4]];
				int maxPlayers = lookupValues[lookupTable[4]];
				int available = lookupValues[lookupTable[4]];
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
					stringTable[lookupTable[20]].length();
					"".length();
					if (isLessOrEqual(lookupTable[80] + lookupTable[1] - lookupTable[51] + lookupTable[65]
							^ lookupTable[9] + lookupTable[51] - lookupTable[27] + lookupTable[81],
							stringTable[lookupTable[21]].length())) {
						return ((lookupTable[82] ^ lookupTable[83] ^ (lookupTable[82] ^ lookupTable[57]))
								& (lookupTable[84] ^ lookupTable[3] ^ (lookupTable[85] ^ lookupTable[86])
								& (lookupTable[56] ^ lookupTable[79] ^ lookupTable[36])
								^ -stringTable[lookupTable[22]].length()) & 1) != 0;
					}
				}
				final HoverEvent arenaHoverEvent = new HoverEvent(HoverEvent.Action.SHOW_TEXT,
						new ComponentBuilder(c(decodedStrings[lookupValues[lookupTable[43]]] + players
								+ decodedStrings[lookupValues[lookupTable[87]]] + maxPlayers
								+ decodedStrings[lookupValues[lookupTable[82]]] + available)).create());
				arenaTextComponent.setHoverEvent(arenaHoverEvent);
				player.spigot().sendMessage(arenaTextComponent);
			}
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[88]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[89]]]));
			sender.sendMessage(c(decodedStrings[lookupValues[lookupTable[90]]]));
			return lookupValues[lookupTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[lookupValues[lookupTable[4]]]
				.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[91]]]) ? 1 : 0) ? 1 : 0)) {
			if (isNonZero(isPairMatch(args.length, lookupValues[lookupTable[8]]) ? 1 : 0)) {
				if (isNonZero(isFlagSet(args[lookupValues[lookupTable[5]]]
						.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[92]]]) ? 1 : 0) ? 1 : 0)) {
					final String s = args[lookupValues[lookupTable[3]]].toUpperCase();
					int period = lookupValues[lookupTable[93]];
					// Maps the requested period name to an index through its hash
					switch (s.hashCode()) {
						case -1738378111 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[lookupValues[lookupTable[84]]]) ? 1 : 0)
									? 1 : 0)) {
								period = lookupValues[lookupTable[5]];
								stringTable[lookupTable[25]].length();
								"".length();
								if (isNotEqual(lookupTable[94] ^ lookupTable[90],
										lookupTable[32] ^ lookupTable[31])) {
									return ((lookupTable[38] ^ lookupTable[79])
											& (lookupTable[70] ^ lookupTable[0] ^ lookupTable[36]) & 1) != 0;
								}
							}
							break;
						case 64808441 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[lookupValues[lookupTable[94]]]) ? 1 : 0)
									? 1 : 0)) {
								period = lookupValues[lookupTable[4]];
								stringTable[lookupTable[23]].length();
								"".length();
								if (isNegative(lookupTable[48] ^ lookupTable[26]
										^ (lookupTable[71] ^ lookupTable[95]))) {
									return ((lookupTable[96] + lookupTable[23] - lookupTable[97] + lookupTable[22]
											^ lookupTable[0] + lookupTable[9] - lookupTable[98] + lookupTable[41])
											& (lookupTable[77] + lookupTable[85] - lookupTable[68] + lookupTable[77]
											^ lookupTable[5] + lookupTable[99] - lookupTable[62] + lookupTable[61]
											^ -stringTable[lookupTable[24]].length()) & 1) != 0;
								}
							}
							break;
						case 1954618349 :
							if (isNonZero(isFlagSet(s.equals(decodedStrings[lookupValues[lookupTable[100]]]) ? 1 : 0)
									? 1 : 0)) {
								period = lookupValues[lookupTable[3]];
							}
							break;
						default :
							break;
					}
					switch (period) {
						case 0 : {
							this.plugin.getCacheManager().setLastUpdateDaily(System.currentTimeMillis());
							player.sendMessage(c(decodedStrings[lookupValues[lookupTable[101]]]
									+ args[lookupValues[lookupTable[3]]].toLowerCase()
									+ decodedStrings[lookupValues[lookupTable[31]]]));
							stringTable[lookupTable[26]].length();
							"".length();
							if (isNonNegative(-stringTable[lookupTable[27]].length())) {
								return ((lookupTable[102] ^ lookupTable[103])
										& (lookupTable[22] ^ lookupTable[1] ^ lookupTable[36]) & 1) != 0;
							}
							break;
						}
						case 1 : {
							this.plugin.getCacheManager().setLastUpdateWeekly(System.currentTimeMillis());
							player.sendMessage(c(decodedStrings[lookupValues[lookupTable[104]]]
									+ args[lookupValues[lookupTable[3]]].toLowerCase()
									+ decodedStrings[lookupValues[lookupTable[56]]]));
							stringTable[lookupTable[28]].length();
							"".length();
							if (isNotPositive(lookupTable[5] ^ lookupTable[100]
									^ (lookupTable[38] ^ lookupTable[23]))) {
								return ((lookupTable[105] ^ lookupTable[106]
										^ (lookupTable[107] ^ lookupTable[108])) & (lookupTable[109]
										^ lookupTable[65] ^ (lookupTable[110] ^ lookupTable[111])
										^ -stringTable[lookupTable[29]].length()) & 1) != 0;
							}
							break;
						}
						case 2 : {
							this.plugin.getCacheManager().setLastUpdateMonthly(System.currentTimeMillis());
							player.sendMessage(c(decodedStrings[lookupValues[lookupTable[40]]]
									+ args[lookupValues[lookupTable[3]]].toLowerCase()
									+ decodedStrings[lookupValues[lookupTable[32]]]));
							stringTable[lookupTable[30]].length();
							"".length();
							if (isEqual(-stringTable[lookupTable[37]].length(),
									lookupTable[21] ^ lookupTable[25])) {
								return ((lookupTable[112] ^ lookupTable[113])
										& (lookupTable[114] ^ lookupTable[115] ^ lookupTable[36]) & 1) != 0;
							}
							break;
						}
						default :
							player.sendMessage(c(decodedStrings[lookupValues[lookupTable[116]]]));
							break;
					}
					stringTable[lookupTable[47]].length();
					"".length();
					if (isNotNull(null)) {
						return ((lookupTable[34] ^ lookupTable[92] ^ (lookupTable[117] ^ lookupTable[118]))
								& ((lookupTable[74] ^ lookupTable[119])
								& (lookupTable[95] ^ lookupTable[82] ^ lookupTable[36])
								^ (lookupTable[120] ^ lookupTable[111]) ^ -stringTable[lookupTable[48]].length())
								& 1) != 0;
					}
				} else {
					player.sendMessage(c(decodedStrings[lookupValues[lookupTable[121]]]));
				}
				return lookupValues[lookupTable[5]] != 0;
			}
			player.sendMessage(decodedStrings[lookupValues[lookupTable[122]]]);
			player.sendMessage(CenterMessage.centerMessage(decodedStrings[lookupValues[lookupTable[123]]]));
			player.sendMessage(decodedStrings[lookupValues[lookupTable[124]]]);
			final String defaultLanguage = this.plugin.getLanguageManager().getDefaultLanguage().getName();
			player.sendMessage(c(decodedStrings[lookupValues[lookupTable[35]]] + this.plugin.getCacheManager()
					.getCurrentMonthly() + decodedStrings[lookupValues[lookupTable[60]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateMonthly() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(c(decodedStrings[lookupValues[lookupTable[120]]] + this.plugin.getCacheManager()
					.getCurrentWeekly() + decodedStrings[lookupValues[lookupTable[54]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateWeekly() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(c(decodedStrings[lookupValues[lookupTable[0]]] + this.plugin.getCacheManager()
					.getCurrentDaily() + decodedStrings[lookupValues[lookupTable[109]]]
					+ this.plugin.getUtil().formatTime((int) ((this.plugin.getCacheManager().getLastUpdateDaily() - System.currentTimeMillis()) / 1000L), defaultLanguage)));
			player.sendMessage(decodedStrings[lookupValues[lookupTable[62]]]);
			return lookupValues[lookupTable[5]] != 0;
		}
		if (isNonZero(isFlagSet(args[lookupValues[lookupTable[4]]]
				.equalsIgnoreCase(decodedStrings[lookupValues[lookupTable[50]]]) ? 1 : 0) ? 1 : 0)) {
			player.sendMessage(decodedStrings[lookupValues[lookupTable[70]]]);
			player.sendMessage(CenterMessage.centerMessage(decodedStrings[lookupValues[lookupTable[83]]]));
			this.plugin.getArenaManager().getGames().values().forEach(arena -> player
					.sendMessage(c(arena.getName() + decodedStrings[lookupValues[lookupTable[64]]]
							+ arena.getPlayers().size() + decodedStrings[lookupValues[lookupTable[126]]]
							+ arena.getArenaTeams().values().size() * arena.getGroup().getTeamSize()
							+ decodedStrings[lookupValues[lookupTable[81]]] + arena.getGameState().name())));
			player.sendMessage(decodedStrings[lookupValues[lookupTable[125]]]);
			return lookupValues[lookupTable[5]] != 0;
		}
		return lookupValues[lookupTable[4]] != 0;
	}
}
