// Stand-in for Bukkit's org.bukkit.potion.PotionEffectType: the effects the plug-ins give.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, CONFUSION, WEAKNESS
}
