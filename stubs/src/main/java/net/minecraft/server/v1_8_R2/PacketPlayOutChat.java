// Stand-in for the Minecraft 1.8 server's PacketPlayOutChat: a chat line on its way to a player.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutChat {
    final IChatBaseComponent component;

    public PacketPlayOutChat(IChatBaseComponent component) {
        this.component = component;
    }
}
