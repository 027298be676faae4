// Stand-in for Bukkit's org.bukkit.entity.HumanEntity: who clicks in an inventory view.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public interface HumanEntity extends CommandSender {
    Inventory getInventory();

    void openInventory(Inventory inventory);

    void closeInventory();
}
