// Stand-in for the Minecraft 1.8 server's PlayerConnection: shows a chat packet to the player as its
// text, then each part's hover text and click command.
package net.minecraft.server.v1_8_R2;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /**
     * Unlike the server, which sends the packet over the network, this stub prints its legacy text
     * and each hover and click value as a message.
     */
    public void sendPacket(PacketPlayOutChat packet) {
        StringBuilder line = new StringBuilder(BaseComponent.toLegacyText(packet.component.parts));
        for (BaseComponent part : packet.component.parts) {
            describeEvents(part, line);
        }
        player.sendMessage(line.toString());
    }

    @SuppressWarnings("deprecation")
    private static void describeEvents(BaseComponent part, StringBuilder line) {
        if (part.getHoverEvent() != null) {
            line.append(" {hover: ").append(BaseComponent.toLegacyText(part.getHoverEvent().getValue())).append('}');
        }
        if (part.getClickEvent() != null) {
            line.append(" {click: ").append(part.getClickEvent().getValue()).append('}');
        }
        if (part.getExtra() != null) {
            for (BaseComponent extra : part.getExtra()) {
                describeEvents(extra, line);
            }
        }
    }
}
