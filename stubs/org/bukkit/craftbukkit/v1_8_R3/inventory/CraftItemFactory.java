// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Creates the item meta that fits a material (as Bukkit's ItemFactory does).
public final class CraftItemFactory {
    private static final CraftItemFactory instance = new CraftItemFactory();

    private CraftItemFactory() {
    }

    public static CraftItemFactory instance() {
        return instance;
    }

    static Class<? extends CraftMetaItem> metaClassFor(Material material) {
        switch (material.name()) {
            case "SKULL_ITEM":
                return CraftMetaSkull.class;
            case "LEATHER_HELMET":
            case "LEATHER_CHESTPLATE":
            case "LEATHER_LEGGINGS":
            case "LEATHER_BOOTS":
                return CraftMetaLeatherArmor.class;
            case "POTION":
                return CraftMetaPotion.class;
            case "FIREWORK_CHARGE":
                return CraftMetaCharge.class;
            case "FIREWORK":
                return CraftMetaFirework.class;
            default:
                return CraftMetaItem.class;
        }
    }

    public ItemMeta getItemMeta(Material material) {
        return material == null || material == Material.AIR ? null : convert(null, material);
    }

    public boolean isApplicable(ItemMeta meta, Material material) {
        return meta instanceof CraftMetaItem && material != null && material != Material.AIR
                && (meta.getClass() == CraftMetaItem.class || metaClassFor(material) == meta.getClass());
    }

    public ItemMeta asMetaFor(ItemMeta meta, Material material) {
        if (material == null || material == Material.AIR) {
            return null;
        }
        return convert((CraftMetaItem) meta, material);
    }

    public boolean isEmpty(ItemMeta meta) {
        return meta == null || (meta instanceof CraftMetaItem && ((CraftMetaItem) meta).isEmpty());
    }

    public int getMaxStackSize(Material material) {
        return material.getMaxStackSize();
    }

    private CraftMetaItem convert(CraftMetaItem meta, Material material) {
        Class<? extends CraftMetaItem> target = metaClassFor(material);
        if (meta != null && meta.getClass() == target) {
            return meta;
        }
        if (target == CraftMetaSkull.class) {
            return new CraftMetaSkull(meta);
        } else if (target == CraftMetaLeatherArmor.class) {
            return new CraftMetaLeatherArmor(meta);
        } else if (target == CraftMetaPotion.class) {
            return new CraftMetaPotion(meta);
        } else if (target == CraftMetaCharge.class) {
            return new CraftMetaCharge(meta);
        } else if (target == CraftMetaFirework.class) {
            return new CraftMetaFirework(meta);
        }
        return new CraftMetaItem(meta);
    }
}
