// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent: a click on a raw slot of a
// player's open view, the top inventory first, then the player's own 36 slots. A click that no
// handler cancels goes through: see CraftPlayer.click.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory top;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory top, int rawSlot) {
        this.whoClicked = whoClicked;
        this.top = top;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() {
        return top;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /** The item in the clicked slot, null when it is empty. Below the top inventory lie the
     * player's main slots 9 to 35, then the hotbar 0 to 8, as a chest view shows them. */
    public ItemStack getCurrentItem() {
        if (rawSlot < top.getSize()) {
            return top.getItem(rawSlot);
        }
        int slot = rawSlot - top.getSize();
        return whoClicked.getInventory().getItem(slot < 27 ? slot + 9 : slot - 27);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
