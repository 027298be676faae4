// Stand-in for Bukkit's org.bukkit.entity.Player.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

/**
 * Declares only updateInventory and addPotionEffect, where Bukkit's Player declares many more
 * methods.
 */
public interface Player extends HumanEntity {
    void updateInventory();

    boolean addPotionEffect(PotionEffect effect);
}
