package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Menu that lists the other teams still alive in the player's arena, with texts drawn from the
 * player's language config.
 */
public class EnemyTrackerMenu implements MenuInterface {

    // Shared string and number tables
    private static String[] paddingStrings;

    private static int[] constants;

    private static int[] constantKeys;

    private static String[] strings;

    private final BedWars plugin;

    private final HashMap<Integer, MenuIconInterface> icons;

    private final String name;

    private final int size;

    private boolean editing = EnemyTrackerMenu.constants[EnemyTrackerMenu.constantKeys[0]] != 0;

    @Override
    public void open(Player player) {
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // The title and every item text come from the player's language config, so the player must
        // already have game data here.
        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

        // Bukkit chest inventories need a size that is a multiple of nine, so the scaled size must
        // stay one.
        Inventory inventory = Bukkit.createInventory(null, constants[constantKeys[21]] * size, plugin.text(player,
                config.getString(strings[constants[constantKeys[22]]] + name + strings[constants[constantKeys[21]]])));

        icons.forEach((slot, icon) -> {
            int index = slot;
            ItemStack itemStack;
            // In editing mode the stored item is placed as is; otherwise each icon is rendered for
            // this player.
            if (isSet(isNonZero(editing ? 1 : 0) ? 1 : 0)) {
                itemStack = icon.getItemStack();
                paddingStrings[constantKeys[82]].length();
                "".length();
                if (isSame((constantKeys[123] ^ constantKeys[61] ^ (constantKeys[124] ^ constantKeys[125]))
                        & (constantKeys[77] ^ constantKeys[126] ^ (constantKeys[127] ^ constantKeys[46])
                        ^ -paddingStrings[constantKeys[32]].length()),
                        (constantKeys[117] + constantKeys[128] - constantKeys[121] + constantKeys[65]
                        ^ constantKeys[129] + constantKeys[130] - constantKeys[131] + constantKeys[22])
                        & (paddingStrings[constantKeys[55]].length() ^ (constantKeys[121] ^ constantKeys[13])
                        ^ -paddingStrings[constantKeys[56]].length()))) {
                    return;
                }
            } else {
                itemStack = icon.display(player);
            }
            // Icons sit at their configured slots, and team items written later overwrite any icon
            // that shares a slot.
            inventory.setItem(index, itemStack);
        });

        // Team items are built only for a player inside a running game who is not waiting to
        // respawn. The arena null check must stay first because every later check calls into the
        // arena.
        if (isSet(isNotNull(data.getArena()) ? 1 : 0)
                && isSet(isNonZero(data.getArena().isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)
                && isSet(isNonZero(data.getArena().getPlayers().contains(player) ? 1 : 0) ? 1 : 0)
                && isSet(isZero(data.getArena().getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            // The starting slot comes from the table, and the slot moves forward by one for each
            // team shown.
            int slot = constants[constantKeys[23]];

            Arena arena = data.getArena();

            Iterator iterator = arena.getAliveTeams().iterator();
            while (isSet(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ArenaTeam team = (ArenaTeam) iterator.next();

                // Past a bound the slot jumps by two, leaving a two-slot gap. The check runs
                // before every placement, so it applies again for each later team.
                if (isSet(isGreaterThan(slot, constants[constantKeys[34]]) ? 1 : 0)) {
                    slot += 2;
                }

                // The player's own team is skipped and uses no slot, since the slot only advances
                // when an item is placed.
                if (isSet(isNonZero(data.getArenaTeam().equals(team) ? 1 : 0) ? 1 : 0)) {
                    paddingStrings[constantKeys[34]].length();
                    "".length();
                    if (isSame(-paddingStrings[constantKeys[35]].length(), -paddingStrings[constantKeys[36]].length())) {
                        return;
                    }
                    continue;
                }

                // Wool in the team's color. The name fills placeholders for the team name in the
                // player's language and for the team's chat color.
                ItemBuilder builder = new ItemBuilder(team.getArenaColor().getWool()).applyAttributes();

                builder.setName(
                        config.getString(strings[constants[constantKeys[23]]] + name + strings[constants[constantKeys[35]]])
                                .replace(strings[constants[constantKeys[36]]], plugin.getUtil().getTeamName(team.getArenaColor(), data.getLanguage()))
                                .replace(strings[constants[constantKeys[37]]], team.getArenaColor().getChatColor().toString()));
                paddingStrings[constantKeys[37]].length();

                // Each configured lore line goes one of three ways. A line with the first marker
                // expands into the cost block, a line with the second expands into a block shown
                // only while beds remain, and any other line has its status placeholder filled.
                config.getStringList(strings[constants[constantKeys[38]]] + name + strings[constants[constantKeys[39]]]).forEach(line -> {

                    if (isSet(isNonZero(line.contains(strings[constants[constantKeys[55]]]) ? 1 : 0) ? 1 : 0)) {
                        // The cost block is added only when the player's team has no target or
                        // targets a different team. Its price, amount and material name are read
                        // from the shop chosen by the arena's vote.
                        if (!isSet(isNotNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0)
                                || isSet(isZero(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            config.getStringList(strings[constants[constantKeys[56]]]).forEach(newLore -> {
                                builder.addLoreLine(
                                        this.plugin.text(player, newLore.replace(strings[constants[constantKeys[112]]],
                                                        config.getString(strings[constants[constantKeys[24]]]
                                                                + this.plugin.getShopManager().getShop(arena.getShopVote().get())
                                                                .getConfig().getString(strings[constants[constantKeys[5]]]).toLowerCase()
                                                                + strings[constants[constantKeys[113]]],
                                                                strings[constants[constantKeys[114]]]))
                                                .replace(strings[constants[constantKeys[115]]],
                                                        String.valueOf(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(strings[constants[constantKeys[4]]])))
                                                .replace(strings[constants[constantKeys[116]]],
                                                        this.plugin.getUtil().getMaterialName(data.getLanguage(),
                                                                Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(strings[constants[constantKeys[117]]])),
                                                                this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(strings[constants[constantKeys[118]]])))));
                                paddingStrings[constantKeys[119]].length();
                            });
                            paddingStrings[constantKeys[19]].length();
                            "".length();
                            if (isNegative((constantKeys[57] ^ constantKeys[58])
                                    & (constantKeys[59] ^ constantKeys[60] ^ constantKeys[54]))) {
                                return;
                            }
                        }
                    } else if (isSet(isNonZero(line.contains(strings[constants[constantKeys[61]]]) ? 1 : 0) ? 1 : 0)) {
                        // Added only while at least one bed in the arena is still alive.
                        if (isSet(isZero(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            config.getStringList(strings[constants[constantKeys[62]]]).forEach(newLore -> {
                                builder.addLoreLine(this.plugin.text(player, newLore));
                                paddingStrings[constantKeys[18]].length();
                            });
                            paddingStrings[constantKeys[20]].length();
                            "".length();
                            if (isDifferent(paddingStrings[constantKeys[63]].length(),
                                    paddingStrings[constantKeys[64]].length())) {
                                return;
                            }
                        }
                    } else {
                        BedWars plugin = this.plugin;
                        String placeholder = strings[constants[constantKeys[65]]];
                        String status;
                        // Status order: beds still alive first, then this team already being the
                        // target, then the player holding less than the price, and otherwise the
                        // remaining status.
                        if (isSet(isZero(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            status = config.getString(strings[constants[constantKeys[66]]]);
                            paddingStrings[constantKeys[67]].length();
                            "".length();
                            if (isPositive(paddingStrings[constantKeys[68]].length())) {
                                return;
                            }
                        } else if (isSet(isNotNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0)
                                && isSet(isNonZero(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            status = config.getString(strings[constants[constantKeys[69]]]);
                            paddingStrings[constantKeys[70]].length();
                            "".length();
                            if (isSame(-paddingStrings[constantKeys[71]].length(),
                                    -paddingStrings[constantKeys[72]].length())) {
                                return;
                            }
                        } else if (isSet(isLessThan(getAmount(player,
                                Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                                        .getString(strings[constants[constantKeys[28]]]))),
                                this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                                        .getInt(strings[constants[constantKeys[73]]])) ? 1 : 0)) {
                            status = config.getString(strings[constants[constantKeys[25]]]);
                            paddingStrings[constantKeys[74]].length();
                            "".length();
                            if (isAtMost((constantKeys[75] + constantKeys[76] - constantKeys[77] + constantKeys[78]
                                    ^ constantKeys[79] + constantKeys[80] - constantKeys[81] + constantKeys[82])
                                    & (constantKeys[83] ^ constantKeys[84] ^ (constantKeys[85] ^ constantKeys[86])
                                    ^ -paddingStrings[constantKeys[87]].length()),
                                    constantKeys[88] ^ constantKeys[89] ^ (constantKeys[90] ^ constantKeys[91]))) {
                                return;
                            }
                        } else {
                            status = config.getString(strings[constants[constantKeys[92]]]);
                        }
                        builder.addLoreLine(plugin.text(player, line.replace(placeholder, status)));
                        paddingStrings[constantKeys[93]].length();
                    }

                });

                // Post-increment: this team takes the current slot and the next one starts one
                // further.
                int itemSlot = slot++;
                ItemStack item = builder.build();
                String colorName = team.getArenaColor().name();
                // The item is tagged with the team color's enum name so that a click on it can be
                // mapped back to its team.
                Object[] tagKeys = new Object[constants[constantKeys[1]]];
                tagKeys[constants[constantKeys[0]]] = strings[constants[constantKeys[34]]];
                inventory.setItem(itemSlot, NBTEditor.set(item, colorName, tagKeys));
                paddingStrings[constantKeys[38]].length();
                "".length();
                if (isAtMost(-paddingStrings[constantKeys[39]].length(), constantKeys[40] ^ constantKeys[41])) {
                    return;
                }
            }
        }

        // The per-player map is created on the first open. After that, each opened inventory is
        // added to it.
        if (isSet(isZero(plugin.getMenuManager().getOpened().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            plugin.getMenuManager().getOpened().put(player, new HashMap<>());
            paddingStrings[constantKeys[42]].length();
        }

        // The menu is registered under this inventory before it is shown, so anything fired while
        // opening can already find it.
        plugin.getMenuManager().getOpened().get(player).put(inventory, this);
        paddingStrings[constantKeys[43]].length();

        player.openInventory(inventory);
        paddingStrings[constantKeys[44]].length();
    }

}
