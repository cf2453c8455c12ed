// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

// Display name, lore, enchantments, flags and the unbreakable tag of an item.
public class CraftMetaItem implements ItemMeta, Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchantments;
    private Set<ItemFlag> hideFlags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;

    CraftMetaItem(CraftMetaItem meta) {
        if (meta == null) {
            return;
        }
        this.displayName = meta.displayName;
        if (meta.lore != null) {
            this.lore = new ArrayList<String>(meta.lore);
        }
        if (meta.enchantments != null) {
            this.enchantments = new LinkedHashMap<Enchantment, Integer>(meta.enchantments);
        }
        this.hideFlags = EnumSet.noneOf(ItemFlag.class);
        this.hideFlags.addAll(meta.hideFlags);
        this.unbreakable = meta.unbreakable;
    }

    boolean isEmpty() {
        return !(hasDisplayName() || hasEnchants() || hasLore() || !hideFlags.isEmpty() || unbreakable);
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public boolean hasLore() {
        return this.lore != null && !this.lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return this.lore == null ? null : new ArrayList<String>(this.lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public boolean hasEnchants() {
        return enchantments != null && !enchantments.isEmpty();
    }

    @Override
    public boolean hasEnchant(Enchantment ench) {
        return hasEnchants() && enchantments.containsKey(ench);
    }

    @Override
    public int getEnchantLevel(Enchantment ench) {
        Integer level = hasEnchants() ? enchantments.get(ench) : null;
        return level == null ? 0 : level;
    }

    @Override
    public Map<Enchantment, Integer> getEnchants() {
        return hasEnchants() ? new LinkedHashMap<Enchantment, Integer>(enchantments) : new LinkedHashMap<Enchantment, Integer>();
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreRestrictions) {
        if (enchantments == null) {
            enchantments = new LinkedHashMap<Enchantment, Integer>(4);
        }
        Integer old = enchantments.put(ench, level);
        return old == null || old != level;
    }

    @Override
    public boolean removeEnchant(Enchantment ench) {
        return hasEnchants() && enchantments.remove(ench) != null;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(hideFlags, itemFlags);
    }

    @Override
    public void removeItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            hideFlags.remove(flag);
        }
    }

    @Override
    public Set<ItemFlag> getItemFlags() {
        return EnumSet.copyOf(hideFlags);
    }

    @Override
    public boolean hasItemFlag(ItemFlag flag) {
        return hideFlags.contains(flag);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setUnbreakable(boolean setUnbreakable) {
                unbreakable = setUnbreakable;
            }

            @Override
            public boolean isUnbreakable() {
                return unbreakable;
            }
        };
    }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem clone = (CraftMetaItem) super.clone();
            if (this.lore != null) {
                clone.lore = new ArrayList<String>(this.lore);
            }
            if (this.enchantments != null) {
                clone.enchantments = new LinkedHashMap<Enchantment, Integer>(this.enchantments);
            }
            clone.hideFlags = EnumSet.noneOf(ItemFlag.class);
            clone.hideFlags.addAll(this.hideFlags);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || object.getClass() != getClass()) {
            return false;
        }
        CraftMetaItem that = (CraftMetaItem) object;
        return Objects.equals(displayName, that.displayName)
                && (hasLore() ? that.hasLore() && lore.equals(that.lore) : !that.hasLore())
                && (hasEnchants() ? that.hasEnchants() && enchantments.equals(that.enchantments) : !that.hasEnchants())
                && hideFlags.equals(that.hideFlags)
                && unbreakable == that.unbreakable;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        hash = 61 * hash + (displayName != null ? displayName.hashCode() : 0);
        hash = 61 * hash + (hasLore() ? lore.hashCode() : 0);
        hash = 61 * hash + (hasEnchants() ? enchantments.hashCode() : 0);
        hash = 61 * hash + hideFlags.hashCode();
        hash = 61 * hash + (unbreakable ? 1231 : 1237);
        return hash;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{displayName=" + displayName + ", lore=" + lore + ", enchants=" + enchantments
                + ", flags=" + hideFlags + ", unbreakable=" + unbreakable + "}";
    }
}
