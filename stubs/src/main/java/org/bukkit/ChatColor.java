// Stand-in for Bukkit's org.bukkit.ChatColor: the colours the plug-ins use, handed on to bungeecord-chat.
package org.bukkit;

public enum ChatColor {
    GOLD, GREEN, RED;

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }
}
