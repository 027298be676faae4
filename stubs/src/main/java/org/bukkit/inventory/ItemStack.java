// Stand-in for Bukkit's org.bukkit.inventory.ItemStack: a material, an amount, a data value and a
// display name. getItemMeta hands out a copy, as Bukkit does; setItemMeta takes the name from it.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private final short durability;
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    /** Same material, data value and name: the two stack together. */
    boolean isSimilar(ItemStack other) {
        return type == other.type && durability == other.durability
                && (displayName == null ? other.displayName == null : displayName.equals(other.displayName));
    }

    ItemStack copy(int newAmount) {
        ItemStack copy = new ItemStack(type, newAmount, durability);
        copy.displayName = displayName;
        return copy;
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + (displayName == null ? "" : " \"" + displayName + "\"");
    }
}
