// Stand-in for the Minecraft 1.8 server's IChatBaseComponent: a chat line parsed from its JSON by
// bungeecord-chat's ComponentSerializer, which throws on malformed JSON.
package net.minecraft.server.v1_8_R2;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
    final BaseComponent[] parts;

    private IChatBaseComponent(BaseComponent[] parts) {
        this.parts = parts;
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(ComponentSerializer.parse(json));
        }
    }
}
