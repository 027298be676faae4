// Stand-in for CraftBukkit v1_8_R2's CraftPlayer: every player on the stand-in server. A player has
// 36 inventory slots and at most one open inventory; an op has every permission, any other player
// those whose plugin.yml default is true.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class CraftPlayer implements Player {
    private final Server server;
    private final String name;
    private final Inventory inventory = new Inventory("container.inventory", 36);
    private final EntityPlayer handle = new EntityPlayer(this);
    private boolean op;
    private Inventory openInventory;

    public CraftPlayer(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.show("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op || "true".equals(server.getPluginManager().getPermissionDefault(permission));
    }

    public void setOp(boolean value) {
        op = value;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        sendMessage("opens \"" + inventory.getName() + "\", " + inventory.getSize() + " slots" + inventory.describe());
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** Nothing to resend: the stand-in has no client. */
    public void updateInventory() {
    }

    public boolean addPotionEffect(PotionEffect effect) {
        sendMessage("gets " + effect);
        return true;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /** Clicks a raw slot of the open view and passes the InventoryClickEvent to the listeners. A
     * click on a chest item that no listener cancelled takes the item into the player's inventory. */
    public void click(int rawSlot) {
        if (openInventory == null) {
            sendMessage("has no inventory open");
        } else {
            Inventory top = openInventory;
            InventoryClickEvent event = new InventoryClickEvent(this, top, rawSlot);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled() && rawSlot < top.getSize() && top.getItem(rawSlot) != null) {
                sendMessage("takes " + top.getItem(rawSlot));
                inventory.addItem(top.getItem(rawSlot));
                top.setItem(rawSlot, null);
            }
        }
    }
}
