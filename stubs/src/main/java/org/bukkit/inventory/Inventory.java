// Stand-in for Bukkit's org.bukkit.inventory.Inventory: a title and a row of slots.
package org.bukkit.inventory;

public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** Fills stacks of the same kind up to 64 first, then empty slots; what does not fit is lost. */
    public void addItem(ItemStack item) {
        int left = item.getAmount();
        for (int i = 0; i < items.length && left > 0; i++) {
            if (items[i] != null && items[i].isSimilar(item) && items[i].getAmount() < 64) {
                int added = Math.min(left, 64 - items[i].getAmount());
                items[i].setAmount(items[i].getAmount() + added);
                left -= added;
            }
        }
        for (int i = 0; i < items.length && left > 0; i++) {
            if (items[i] == null) {
                items[i] = item.copy(Math.min(left, 64));
                left -= items[i].getAmount();
            }
        }
    }

    /** Every filled slot, a line each, as the console prints an inventory. */
    public String describe() {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                lines.append("\n  ").append(i).append(": ").append(items[i]);
            }
        }
        return lines.toString();
    }
}
