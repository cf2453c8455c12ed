package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ShopManager implements Listener {

    private final BedWars plugin;
    private static String[] stringTable;
    private static int[] indexTable;
    private static int[] constantTable;

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    // Looks up the material in the shop voted for the player's arena and reports the item's drop flag.
    public boolean handleDrop(Player player, Material material) {
        // Each step of this chain is dereferenced unchecked, so a null from any of them throws
        // NullPointerException. The shop is resolved even when the material turns out to be null
        // or air.
        Shop shop = getShop(plugin.getGameManager()
                .getData(player.getUniqueId()).getArena().getShopVote().get());
        // A null material or air skips the lookup and gets the same fallback result as an item the
        // shop does not sell.
        if (isNonZero(objectIsSet(material) ? 1 : 0)
                && !isNonZero(isNonZeroFlag(material.equals(XMaterial.AIR.parseMaterial()) ? 1
                : 0) ? 1 : 0)) {
            ShopItemLevel shopItem = shop.getShopItemByMaterial(material);
            if (isNonZero(objectIsSet(shopItem) ? 1 : 0)) {
                int i;
                if (isNonZero(isTruthy(shopItem.isDroppable() ? 1 : 0) ? 1 : 0)) {
                    i = indexTable[constantTable[0]];
                    stringTable[constantTable[342]].length();
                    "".length();
                    if (isNonZero((constantTable[37] + constantTable[152] - constantTable[144] + constantTable[161]
                            ^ constantTable[5] + constantTable[73] - constantTable[51] + constantTable[115])
                            & (constantTable[48] ^ constantTable[112] ^ (constantTable[12] ^ constantTable[51])
                            ^ -stringTable[constantTable[343]].length()))) {
                        return ((stringTable[constantTable[344]].length() ^ (constantTable[102] ^ constantTable[192]))
                                & (constantTable[147] + constantTable[72] - constantTable[10] + constantTable[163]
                                ^ constantTable[115] + constantTable[55] - constantTable[345] + constantTable[40]
                                ^ -stringTable[constantTable[346]].length()) & 1) != 0;
                    }
                } else {
                    i = indexTable[constantTable[1]];
                }
                // Only the lowest bit of the chosen table value decides the answer.
                return (i & 1) != 0;
            }
            return indexTable[constantTable[1]] != 0;
        }
        return indexTable[constantTable[1]] != 0;
    }

    private static int compareLongs(long l, long l1) {
        // Compares without subtracting, so extreme values cannot overflow; for example (3, 7)
        // gives -1.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

}
