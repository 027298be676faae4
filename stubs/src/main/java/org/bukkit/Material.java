// Stand-in for Bukkit 1.8's org.bukkit.Material: the item types the plug-ins use.
package org.bukkit;

public enum Material {
    BROWN_MUSHROOM, CACTUS, GRASS, INK_SACK, LONG_GRASS, MELON, MELON_BLOCK, MELON_SEEDS, NETHER_STALK,
    POTATO_ITEM, PUMPKIN, PUMPKIN_SEEDS, REDSTONE_BLOCK, SEEDS, SUGAR, SUGAR_CANE, VINE, WHEAT
}
