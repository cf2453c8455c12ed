package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Every config key, index and count in this class is read through these static tables, so they
 * must be filled before the first instance is built or any helper runs.
 */
public class EnemyTrackerMenu implements MenuInterface {
    private static int[] constantTable;
    private static String[] stringPool;
    private static int[] constants;
    private static String[] configKeys;
    private final BedWars plugin;
    private final HashMap<Integer, MenuIconInterface> icons;
    private final String name;
    private final int size;
    private boolean editing;

    public EnemyTrackerMenu(final BedWars plugin, final String name, final int size) {
        // The starting editing flag is read from the tables, so it depends only on their contents
        // and not on any constructor argument.
        this.editing = (EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]] != 0);
        this.plugin = plugin;
        this.icons = new HashMap<Integer, MenuIconInterface>();
        this.name = name;
        this.size = size;
        final HConfiguration config = this.plugin.getMenus();
        // The key is a fixed prefix, then the menu name, then a suffix. Any code that reads this
        // size back must build the same key from the same name.
        config.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]])), Integer.valueOf(size));
        // The simple class name is stored under the menu's own key so the menu type can be found
        // again from config. Renaming this class changes the stored value.
        config.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[7]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[8]]])), this.getClass().getSimpleName());
        // One save covers both values written above.
        config.save();
        EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[45]].length();
        // Every loaded language gets its own title entry, and each language config is saved on its
        // own pass through the loop.
        final Iterator iterator = this.plugin.getLanguageManager().getLanguages().values().iterator();
        while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Language l = (Language) iterator.next();
            final HConfiguration config2 = l.getConfig();
            // The title is one character of the upper-cased name followed by the lower-cased name
            // from another index. An empty name throws StringIndexOutOfBoundsException here,
            // whatever the indices are.
            config2.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[9]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[12]]])), String.valueOf(new StringBuilder().append(name.toUpperCase().charAt(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]])).append(name.toLowerCase().substring(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]))));
            config2.save();
            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[46]].length();
            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[47]].length();
            "".length();
            if (checkXor(EnemyTrackerMenu.constantTable[48] ^ EnemyTrackerMenu.constantTable[49])) {
                throw null;
            }
        }
    }

    @Override
    public void setEditing(final boolean value) {
        this.editing = value;
    }

    @Override
    public void update(final Player player) {
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final HConfiguration config = this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // Items go into whatever top inventory the player has open, so call this only while this
        // menu is the open view.
        final Inventory inventory = player.getOpenInventory().getTopInventory();
        this.icons.forEach((integer, menuIconInterface) -> {
            final ItemStack itemStack;
            // In editing mode the icon's stored item is shown as it is. Otherwise it is rendered
            // for this player.
            if (isNonZero(nonZeroFlag(this.editing ? 1 : 0) ? 1 : 0)) {
                itemStack = menuIconInterface.getItemStack();
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[98]].length();
                "".length();
                if (compareInts((EnemyTrackerMenu.constantTable[99] ^ EnemyTrackerMenu.constantTable[63] ^ (EnemyTrackerMenu.constantTable[100] ^ EnemyTrackerMenu.constantTable[98])) & (EnemyTrackerMenu.constantTable[101] ^ EnemyTrackerMenu.constantTable[34] ^ (EnemyTrackerMenu.constantTable[56] ^ EnemyTrackerMenu.constantTable[3]) ^ -EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[102]].length()), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[103]].length())) {
                    return;
                }
            } else {
                itemStack = menuIconInterface.display(player);
            }
            inventory.setItem(integer, itemStack);
        });
        // The checks short-circuit in this order, so the arena is tested for null before any call
        // on it. Team tiles appear only during GAME, and only for a listed player who is also in
        // the arena's respawn map.
        if (isNonZero(isNonNull(data.getArena()) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArena().isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArena().getPlayers().contains(player) ? 1 : 0) ? 1 : 0) && isNonZero(isFlagSet(data.getArena().getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            int slot = EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[23]];
            final Arena arena = data.getArena();
            final Iterator<ArenaTeam> iterator = arena.getAliveTeams().iterator();
            while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                final ArenaTeam team = iterator.next();
                // The row-end test runs before the own-team check, so the gap of two slots can
                // open even on an iteration that places nothing.
                if (isNonZero(isRowEnd(slot, EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[34]]) ? 1 : 0)) {
                    slot += 2;
                }
                // The player's own team takes no slot, because slot only grows when a tile is
                // placed.
                if (isNonZero(nonZeroFlag(data.getArenaTeam().equals(team) ? 1 : 0) ? 1 : 0)) {
                    EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[94]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                    continue;
                }
                final ItemBuilder builder = new ItemBuilder(team.getArenaColor().getWool()).applyAttributes();
                // The name template has two placeholders: one is replaced by the team name in the
                // player's language, the other by the team's chat color code.
                builder.setName(config.getString(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[42]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[43]]]))).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[44]]], this.plugin.getUtil().getTeamName(team.getArenaColor(), data.getLanguage())).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[45]]], team.getArenaColor().getChatColor().toString()));
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[26]].length();
                config.getStringList(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[46]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[47]]]))).forEach(line -> {
                    // A line holding the marker is not copied itself. It expands into a separate
                    // list of lines, and only when the player's team has no target or is already
                    // targeting this team.
                    if (isNonZero(nonZeroFlag(line.contains(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[98]]]) ? 1 : 0) ? 1 : 0)) {
                        if (!isNonZero(isNonNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0) || isNonZero(isFlagSet(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            config.getStringList(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[102]]]).forEach(loreLine -> {
                                // The shop is looked up again for each placeholder and each lore
                                // line. All three values come from the config of the shop chosen
                                // by arena.getShopVote().
                                builder.addLoreLine(this.plugin.text(player, loreLine.replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[109]]], config.getString(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[110]]]).append(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[59]]]).toLowerCase()).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[111]]])), EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[119]]])).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[120]]], String.valueOf(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[121]]]))).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[122]]], this.plugin.getUtil().getMaterialName(data.getLanguage(), Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[82]]])), this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[32]]])))));
                                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[28]].length();
                            });
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[104]].length();
                            "".length();
                            if (compareInts(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[105]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[106]].length())) {
                                return;
                            }
                        }
                    } else {
                        final String placeholder = EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[103]]];
                        final String replacement;
                        // The status text is picked in a fixed order. If no beds are alive, that
                        // text wins. Next comes "already targeting this team". Then comes "holds
                        // less than the configured amount". The last text is the fallback.
                        if (isNonZero(isFlagSet(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[104]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[60]].length();
                            "".length();
                            if (isNegative(EnemyTrackerMenu.constantTable[80] ^ EnemyTrackerMenu.constantTable[107])) {
                                return;
                            }
                        } else if (isNonZero(isNonNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[105]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[27]].length();
                            "".length();
                            if (isPositive(-EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[108]].length())) {
                                return;
                            }
                        } else if (isNonZero(isLessFlag(this.getAmount(player, Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[106]]]))), this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[60]]])) ? 1 : 0)) {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[27]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[109]].length();
                            "".length();
                            if (compareLengths(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[110]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[59]].length())) {
                                return;
                            }
                        } else {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[108]]]);
                        }
                        // Only the first placeholder is replaced. The finished line then passes
                        // through plugin.text for this player.
                        builder.addLoreLine(this.plugin.text(player, line.replace(placeholder, replacement)));
                        EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[111]].length();
                    }
                });
                // Post-increment: this tile takes the current slot and the next team starts one
                // slot later.
                final int itemSlot = slot++;
                final ItemStack item = builder.build();
                final String name = team.getArenaColor().name();
                final Object[] array = new Object[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]];
                array[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]]] = EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[50]]];
                // The wool item is stored with the team color's enum name passed to NBTEditor.set,
                // so each tile is tied to its team by color name.
                inventory.setItem(itemSlot, NBTEditor.set(item, name, array));
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[95]].length();
                "".length();
                if (compareLengths(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[96]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[97]].length())) {
                    return;
                }
            }
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key.
    private static String xorDecode(String text, final String key) {
        // The input is Base64 decoded into bytes, and those bytes are read as UTF-8 before any
        // XOR. Input that is not valid Base64 throws IllegalArgumentException.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder temp = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = EnemyTrackerMenu.constantTable[0];
        final char[] textChars = text.toCharArray();
        final int length = textChars.length;
        int o = EnemyTrackerMenu.constantTable[0];
        while (isLess(o, length)) {
            final char c = textChars[o];
            // The key repeats. With a 3-character key, text index 4 uses key index 4 % 3 = 1. An
            // empty key throws ArithmeticException as soon as the text is non-empty.
            temp.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            o++;
            "".length();
            if (-" ".length() >= ((0x3a ^ 0x2a) & ~(0x24 ^ 0x34))) {
                return null;
            }
        }
        return String.valueOf(temp);
    }

    // Builds the key from a digest of the secret and decrypts the Base64 cipher text.
    private static String decryptAes2(final String cipherText, final String secretKey) {
        try {
            // The key bytes are the digest of the secret's UTF-8 bytes, so the key length is
            // whatever length that digest produces.
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[120]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[121]]);
            final Cipher cipher = Cipher.getInstance(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[122]]);
            cipher.init(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[7]], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean nonZeroFlag(final int n) {
        final int n2;
        if (isNonZero(n)) {
            n2 = EnemyTrackerMenu.constantTable[1];
            "".length();
            if ((0x3b ^ 0x3f) <= "   ".length()) {
                return ((0x95 ^ 0xbd) & ~(6 ^ 0x2e) & 1) != 0;
            }
        } else {
            n2 = EnemyTrackerMenu.constantTable[0];
        }
        // Only the low bit of the chosen table entry decides the result.
        return (n2 & 1) != 0;
    }

    private static boolean isLessFlag(final int n, final int n2) {
        final int n3;
        if (isLess(n, n2)) {
            n3 = EnemyTrackerMenu.constantTable[1];
            "".length();
            if (" ".length() <= 0) {
                return ((0x13 ^ 0x35) & ~(0xe3 ^ 0xc5) & 1) != 0;
            }
        } else {
            n3 = EnemyTrackerMenu.constantTable[0];
        }
        // As in nonZeroFlag, only the low bit of the table entry picked by the comparison counts.
        return (n3 & 1) != 0;
    }

    private static boolean isNonNull(final Object o) {
        final int n;
        if (isNotNull(o)) {
            n = EnemyTrackerMenu.constantTable[1];
            "".length();
            if (-"   ".length() > 0) {
                return ((0xcb ^ 0x87) & ~(0x2c ^ 0x60) & 1) != 0;
            }
        } else {
            n = EnemyTrackerMenu.constantTable[0];
        }
        // Only the low bit of the table entry picked by the null test decides the result.
        return (n & 1) != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }
}
