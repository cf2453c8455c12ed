// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemFactory;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

// A plain value: type, amount, durability and an item meta (copied on get and set).
public class ItemStack implements Cloneable {
    private Material type = Material.AIR;
    private int amount = 0;
    private short durability = 0;
    private MaterialData data = null;
    private ItemMeta meta;

    protected ItemStack() {
    }

    public ItemStack(final Material type) {
        this(type, 1);
    }

    public ItemStack(final Material type, final int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(final Material type, final int amount, final short damage) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(final ItemStack stack) throws IllegalArgumentException {
        if (stack == null) {
            throw new IllegalArgumentException("Cannot copy null stack");
        }
        this.type = stack.getType();
        this.amount = stack.getAmount();
        this.durability = stack.getDurability();
        this.data = stack.data == null ? null : stack.data.clone();
        if (stack.hasItemMeta()) {
            setItemMeta0(stack.getItemMeta(), type);
        }
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.data = null;
        if (this.meta != null) {
            this.meta = CraftItemFactory.instance().asMetaFor(meta, type);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public MaterialData getData() {
        if (data == null) {
            data = new MaterialData(type, (byte) durability);
        }
        return data;
    }

    public void setData(MaterialData data) {
        this.data = data;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(final short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        return CraftItemFactory.instance().getMaxStackSize(type);
    }

    @Override
    public String toString() {
        StringBuilder toString = new StringBuilder("ItemStack{").append(getType().name()).append(" x ").append(getAmount());
        if (hasItemMeta()) {
            toString.append(", ").append(getItemMeta());
        }
        return toString.append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) obj;
        return getAmount() == stack.getAmount() && isSimilar(stack);
    }

    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        return getType() == stack.getType() && getDurability() == stack.getDurability() && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack itemStack = (ItemStack) super.clone();
            if (this.data != null) {
                itemStack.data = this.data.clone();
            }
            if (this.meta != null) {
                itemStack.meta = this.meta.clone();
            }
            return itemStack;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        hash = hash * 31 + getType().ordinal();
        hash = hash * 31 + getAmount();
        hash = hash * 31 + (getDurability() & 0xffff);
        hash = hash * 31 + (hasItemMeta() ? meta.hashCode() : 0);
        return hash;
    }

    public boolean containsEnchantment(Enchantment ench) {
        return meta != null && meta.hasEnchant(ench);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? new LinkedHashMap<Enchantment, Integer>() : meta.getEnchants();
    }

    public void addEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            addEnchantment(entry.getKey(), entry.getValue());
        }
    }

    public void addEnchantment(Enchantment ench, int level) {
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            addUnsafeEnchantment(entry.getKey(), entry.getValue());
        }
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        ItemMeta itemMeta = (meta == null ? meta = CraftItemFactory.instance().getItemMeta(type) : meta);
        if (itemMeta != null) {
            itemMeta.addEnchant(ench, level, true);
        }
    }

    public int removeEnchantment(Enchantment ench) {
        int level = getEnchantmentLevel(ench);
        if (level == 0 || meta == null) {
            return level;
        }
        meta.removeEnchant(ench);
        return level;
    }

    public ItemMeta getItemMeta() {
        return this.meta == null ? CraftItemFactory.instance().getItemMeta(this.type) : this.meta.clone();
    }

    public boolean hasItemMeta() {
        return !CraftItemFactory.instance().isEmpty(meta);
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        return setItemMeta0(itemMeta, type);
    }

    private boolean setItemMeta0(ItemMeta itemMeta, Material material) {
        if (itemMeta == null) {
            this.meta = null;
            return true;
        }
        if (!CraftItemFactory.instance().isApplicable(itemMeta, material)) {
            return false;
        }
        this.meta = CraftItemFactory.instance().asMetaFor(itemMeta, material);
        if (this.meta == itemMeta) {
            this.meta = itemMeta.clone();
        }
        return true;
    }
}
