// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

// 36 main slots (0-8 hot bar) and the armour slots 36 (boots) to 39 (helmet), as in CraftBukkit.
public class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public CraftPlayerInventory(HumanEntity holder) {
        super(holder, 36, "container.inventory", InventoryType.PLAYER);
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }

    @Override
    public ItemStack getItem(int index) {
        return index >= getSize() ? armor[index - getSize()] : super.getItem(index);
    }

    @Override
    public void setItem(int index, ItemStack item) {
        if (index >= getSize()) {
            armor[index - getSize()] = (item == null || item.getType() == Material.AIR) ? null : item.clone();
        } else {
            super.setItem(index, item);
        }
    }

    @Override
    public ItemStack getItemInHand() {
        return getItem(heldItemSlot);
    }

    @Override
    public void setItemInHand(ItemStack stack) {
        setItem(heldItemSlot, stack);
    }

    @Override
    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    @Override
    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) {
            throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        }
        this.heldItemSlot = slot;
    }

    @Override
    public ItemStack getHelmet() {
        return getItem(getSize() + 3);
    }

    @Override
    public ItemStack getChestplate() {
        return getItem(getSize() + 2);
    }

    @Override
    public ItemStack getLeggings() {
        return getItem(getSize() + 1);
    }

    @Override
    public ItemStack getBoots() {
        return getItem(getSize());
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        setItem(getSize() + 3, helmet);
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        setItem(getSize() + 2, chestplate);
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        setItem(getSize() + 1, leggings);
    }

    @Override
    public void setBoots(ItemStack boots) {
        setItem(getSize(), boots);
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        int cnt = getSize();
        if (items == null) {
            items = new ItemStack[4];
        }
        for (ItemStack item : items) {
            setItem(cnt++, item);
        }
    }
}
