// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// Hand and armour of a living entity. For a player it reads and writes the player's inventory.
public class CraftEntityEquipment implements EntityEquipment {
    private static final int HAND = 0, BOOTS = 1, LEGGINGS = 2, CHESTPLATE = 3, HELMET = 4;

    private final Entity holder;
    private final PlayerInventory inventory;
    private final ItemStack[] slots = new ItemStack[5];

    public CraftEntityEquipment(Entity holder) {
        this(holder, null);
    }

    public CraftEntityEquipment(Entity holder, PlayerInventory inventory) {
        this.holder = holder;
        this.inventory = inventory;
    }

    private ItemStack get(int slot) {
        ItemStack item;
        if (inventory != null) {
            item = slot == HAND ? inventory.getItemInHand() : inventory.getItem(inventory.getSize() + slot - 1);
        } else {
            item = slots[slot];
        }
        return item == null ? new ItemStack(Material.AIR) : item.clone();
    }

    private void set(int slot, ItemStack item) {
        if (inventory != null) {
            if (slot == HAND) {
                inventory.setItemInHand(item);
            } else {
                inventory.setItem(inventory.getSize() + slot - 1, item);
            }
        } else {
            slots[slot] = (item == null || item.getType() == Material.AIR) ? null : item.clone();
        }
    }

    @Override
    public ItemStack getItemInHand() {
        return get(HAND);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        set(HAND, stack);
    }

    @Override
    public ItemStack getHelmet() {
        return get(HELMET);
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        set(HELMET, helmet);
    }

    @Override
    public ItemStack getChestplate() {
        return get(CHESTPLATE);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        set(CHESTPLATE, chestplate);
    }

    @Override
    public ItemStack getLeggings() {
        return get(LEGGINGS);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        set(LEGGINGS, leggings);
    }

    @Override
    public ItemStack getBoots() {
        return get(BOOTS);
    }

    @Override
    public void setBoots(ItemStack boots) {
        set(BOOTS, boots);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return new ItemStack[] {get(BOOTS), get(LEGGINGS), get(CHESTPLATE), get(HELMET)};
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        for (int i = 0; i < 4; i++) {
            set(BOOTS + i, items != null && i < items.length ? items[i] : null);
        }
    }

    @Override
    public void clear() {
        for (int i = 0; i < slots.length; i++) {
            set(i, null);
        }
    }

    @Override
    public Entity getHolder() {
        return holder;
    }
}
