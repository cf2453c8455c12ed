package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.database.profile.GroupData;
import com.privinex.hbedwars.database.profile.HData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Resolves this plugin's placeholders from the request parameters. Every literal and number is
 * read through the static tables below, so one table entry can feed several branches at once. Any
 * request that no branch answers ends in null.
 */
public class PlaceholderHook extends PlaceholderExpansion {

  private static int[] constants;
  private static String[] dummyStrings;
  private static String[] strings;
  private final BedWars plugin;
  /**
   * Indices into constants. The value at index 37 is used both as the parameter to match at 91 and
   * as the last progress-bar argument at 82. The value at index 1 starts the player total, sets
   * the progress-bar flag and is the non-matching removal result. Changing one entry changes all
   * of these uses.
   */
  private static int[] constantIndices;

  @Override
  public String onPlaceholderRequest(Player player, @NotNull String params) {
    // Player data is loaded before any branch runs, even for branches that never read it.
    HData data = plugin.getGameManager().getData(player.getUniqueId());
    // Prefix form. The group name is whatever remains after replace, which changes every
    // occurrence of the text and not only the leading one.
    if (checkFlag(checkInt(params.startsWith(strings[constants[constantIndices[11]]]) ? 1 : 0) ? 1 : 0)) {
      Group group = plugin.getGroupManager().getGroup(params.replace(strings[constants[constantIndices[22]]],
        strings[constants[constantIndices[23]]]));
      // An unknown group does not return here. The request falls through to the exact and suffix
      // checks below.
      if (checkFlag(isPresent(group) ? 1 : 0)) {
        int total = constants[constantIndices[1]];

        // This works on a copy, so the removeIf below cannot change the arena manager's own map.
        Collection<Arena> arenas = new ArrayList<>(plugin.getArenaManager().getGames().values());
        // Arenas whose group matches take their result from index 11 and all others from index 1.
        // Only the low bit decides whether an arena is dropped.
        arenas.removeIf(arena -> {
          int result;
          if (checkFlag(compareObjects(arena.getGroup(), group) ? 1 : 0)) {
            result = constants[constantIndices[11]];
            dummyStrings[constantIndices[270]].length();
            "".length();
            if (compareInts(constantIndices[177] ^ constantIndices[79], constantIndices[67] ^ constantIndices[220])) {
              return ((constantIndices[59] ^ constantIndices[135])
                & (constantIndices[226] ^ constantIndices[193] ^ constantIndices[71]) & 1) != 0;
            }
          } else {
            result = constants[constantIndices[1]];
          }
          return (result & 1) != 0;
        });
        dummyStrings[constantIndices[271]].length();

        // The players of every arena left after filtering are added to total. For example, arenas
        // holding 3 and 5 players raise it by 8 from its starting value.
        Iterator<Arena> iterator = arenas.iterator();
        while (checkFlag(checkInt(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
          Arena arena = iterator.next();
          total += arena.getPlayers().size();
          dummyStrings[constantIndices[272]].length();
          "".length();
          if (checkObject(null)) {
            return null;
          }
        }
        // The count uses the same number format as the other numeric placeholders.
        return plugin.getUtil().getNumberFormat().format(total);
      }
    }

    // Exact, case-insensitive keys are checked before any suffix form. A key that also ends with
    // one of the suffixes below is therefore answered here.
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[32]]]) ? 1 : 0) ? 1 : 0)) {
      return plugin.getUtil().getNumberFormat().format(data.getLevel());
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[33]]]) ? 1 : 0) ? 1 : 0)) {
      // The experience value is narrowed to int before roundingK shortens it.
      return plugin.getUtil().roundingK((int) data.getExperience());
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[34]]]) ? 1 : 0) ? 1 : 0)) {
      return plugin.getUtil().roundingK((int) data.getExperienceToNextLevel());
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[35]]]) ? 1 : 0) ? 1 : 0)) {
      // The bar is built from current experience against the amount still needed. The language is
      // passed in as well. The boolean comes from comparing a table entry with zero.
      return plugin.getUtil().getProgressBar(
        data.getLanguage(),
        data.getExperience(),
        data.getExperienceToNextLevel(),
        constants[constantIndices[1]] != 0,
        constants[constantIndices[37]]
      );
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[38]]]) ? 1 : 0) ? 1 : 0)) {
      return data.getLanguage();
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[15]]]) ? 1 : 0) ? 1 : 0)) {
      return plugin.getUtil().getNumberFormat().format(data.getPoints());
    }
    if (checkFlag(checkInt(params.equalsIgnoreCase(strings[constants[constantIndices[37]]]) ? 1 : 0) ? 1 : 0)) {
      // This is the version from the plugin's description file, not from player data.
      return plugin.getDescription().getVersion();
    }
    // Suffix forms follow. key is params with the suffix text replaced. One key value gives the
    // all-groups total, and any other key is looked up as a group. The first suffix that matches
    // wins, so this order decides which branch answers when one suffix is the tail of another.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[40]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[41]]], strings[constants[constantIndices[42]]]);
      // This is the case-insensitive key that selects the all-groups total instead of a group
      // lookup.
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[5]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
      }
      GroupData groupData = data.getGroupData(key);
      // When the player has no data for this group, the request falls through to the remaining
      // suffix checks rather than returning.
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
      }
    }
    // This branch and the one at 114 return the same games-played counters as the branch at 94.
    // The three suffixes therefore act as aliases.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[44]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[45]]], strings[constants[constantIndices[46]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[3]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[47]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[52]]], strings[constants[constantIndices[63]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[64]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
      }
    }
    // From here on each branch pairs one all-groups getter with the matching per-group getter. The
    // shape is the same as the games-played branches.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[65]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[66]]], strings[constants[constantIndices[12]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[72]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalFinalDeaths());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getFinalDeaths());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[73]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[74]]], strings[constants[constantIndices[20]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[131]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalDeaths());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getDeaths());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[60]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[70]]], strings[constants[constantIndices[129]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[124]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalBedsBroken());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getBedsBroken());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[109]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[53]]], strings[constants[constantIndices[99]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[132]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalBedsLost());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getBedsLost());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[151]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[29]]], strings[constants[constantIndices[102]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[59]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalWins());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getWins());
      }
    }
    // Both the all-groups and per-group win streak values go through the number format.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[157]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[28]]], strings[constants[constantIndices[49]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[81]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalWinSteak());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getWinSteak());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[163]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[164]]], strings[constants[constantIndices[162]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[97]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalLosses());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getLosses());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[7]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[25]]], strings[constants[constantIndices[87]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[89]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalBlocksBreak());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getBlockBreak());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[30]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[13]]], strings[constants[constantIndices[179]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[167]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalBlockPlaced());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getBlockPlaced());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[181]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[182]]], strings[constants[constantIndices[170]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[130]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalTntPlaced());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getTntPlaced());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[172]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[104]]], strings[constants[constantIndices[90]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[19]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalProjectileShoot());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getProjectileShoot());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[51]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[185]]], strings[constants[constantIndices[147]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[145]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalProjectileHit());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getProjectileHit());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[189]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[126]]], strings[constants[constantIndices[195]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[139]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalFireballSoot());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getFireballShoot());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[177]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[199]]], strings[constants[constantIndices[91]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[69]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalEmeraldCollected());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getEmeraldCollected());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[79]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[159]]], strings[constants[constantIndices[127]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[160]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalDiamondCollected());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getDiamondCollected());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[21]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[80]]], strings[constants[constantIndices[128]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[96]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalGoldCollected());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getGoldCollected());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[27]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[208]]], strings[constants[constantIndices[210]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[123]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getTotalIronCollected());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getIronCollected());
      }
    }
    // Time played is formatted for the player's language instead of through the number format.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[14]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[140]]], strings[constants[constantIndices[112]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[17]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().formatTime(data.getTotalTimePlayed(),
          data.getLanguage());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().formatTime(groupData.getTimePlayed(),
          data.getLanguage());
      }
    }
    // The all-groups value comes from getFinalKD and the per-group value from getKD.
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[146]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[103]]], strings[constants[constantIndices[169]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[215]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getFinalKD());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getKD());
      }
    }
    if (checkFlag(checkInt(params.endsWith(strings[constants[constantIndices[108]]]) ? 1 : 0) ? 1 : 0)) {
      String key = params.replace(strings[constants[constantIndices[161]]], strings[constants[constantIndices[133]]]);
      if (checkFlag(checkInt(key.equalsIgnoreCase(strings[constants[constantIndices[2]]]) ? 1 : 0) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(data.getWinLosses());
      }
      GroupData groupData = data.getGroupData(key);
      if (checkFlag(isPresent(groupData) ? 1 : 0)) {
        return plugin.getUtil().getNumberFormat().format(groupData.getWinLosses());
      }
    }
    // PlaceholderAPI treats null as an unknown placeholder. It covers unmatched parameters as well
    // as prefixes or suffixes whose group was not found.
    return null;
  }
}
