/*
 * Implements the /drugs subcommands: an info banner, a help list, the shop and a config reload.
 * Each method takes the command sender and checks whether it is a Player. The console gets plain
 * text, or for reload a config reread. Players get lines that start with the config's "prefix"
 * string, with its '&' colour codes translated. The methods read their settings and texts through
 * the plugin reference given to the constructor. Names and sizes come from getConfig(), while the
 * shop's chat message comes from the plugin's messageData map.
 */
package com.telnebex.Drugs;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DrugsSubCommands {
	/**
	 * Source of the config and the message map for every subcommand.
	 */
	MainClass plugin;
    public Inventory defaultinv;

    
	public DrugsSubCommands(MainClass plugin) {
	this.plugin = plugin;
}
	/**
	 * Shows the info banner. Senders that are not players, such as the console, get only one fixed
	 * line.
	 */
	public void executeNoArgs(CommandSender s){
		if (!(s instanceof Player)) {
			s.sendMessage("This Plugin was made by Velkan! The only commands that can be run though the console is the reload command and the help command");
		} else {

			Player p = (Player) s;
			// The run of spaces before the prefix sets this first line apart as a header above the
			// prefixed lines.
			p.sendMessage("                              " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix" )));
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.AQUA +
					"Developer: " + ChatColor.DARK_AQUA +"Velkan");			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.AQUA +
					"Version: " + ChatColor.DARK_AQUA +"1.0");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.AQUA +
					"Help: " + ChatColor.DARK_AQUA +"/drugs help");
			p.sendMessage(ChatColor.RED + "Please note that this server does not condole the use of drugs and has nothing to do with drugs usage in real life.");
		}
		
	}
	/**
	 * The console list names only reload and help, because the shop needs a Player to open an
	 * inventory for.
	 */
	public void executeHelpCommand(CommandSender s){
		if (!(s instanceof Player)) {
			s.sendMessage("The Commands the console can run are:");
			s.sendMessage("/drugs reload");
			s.sendMessage("/drugs help");
		} else {
			Player p = (Player) s;
			p.sendMessage("                              " + org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix" )));
			p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.BLUE +
					"/drugs");
			
			p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.BLUE +
					"/drugs help");
			
			p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.BLUE +
					"/drugs reload");
			p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.BLUE +
					"/drugs shop");
		}
	
	}
	/**
	 * Builds three named items, puts them in a new inventory and opens it for the player.
	 */
	public void executeShopCommand(CommandSender s){
		
		if (!(s instanceof Player)) {
			s.sendMessage("The console cannot use this command!");
		} else {

    		Player p = (Player) s;
			// Each item's display name comes from a Names.Items.* config key, with '&' codes
			// translated.
			ItemStack sell = new ItemStack(Material.WHEAT);

			ItemMeta sm = sell.getItemMeta();

			sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Sell")));

			sell.setItemMeta(sm);

			ItemStack buy = new ItemStack(Material.SUGAR_CANE);

			ItemMeta m = buy.getItemMeta();

			m.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Buy")));

			buy.setItemMeta(m);

			ItemStack g = new ItemStack(Material.GRASS);

			ItemMeta gm = g.getItemMeta();

			gm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.High")));

			g.setItemMeta(gm);


			// Bukkit only accepts sizes that are multiples of 9 from 9 to 54, so defaultInvSize
			// must stay in that range. Slot 8 also needs a size of at least 9. The holder is null,
			// so the inventory is not tied to any block.
			Inventory defaultinv = plugin.getServer().createInventory(null, plugin.getConfig().getInt("defaultInvSize"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Inventory.Main")));	
			// Slots 0, 4 and 8 are the left end, the middle and the right end of the first row of
			// nine.
			defaultinv.setItem(0, buy);
			defaultinv.setItem(4, sell);
			defaultinv.setItem(8, g);
			// This text comes from messageData, which is filled from messages.yml when the plugin
			// is enabled. A config reload does not change it.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("OppeningInventory")));
			p.openInventory(defaultinv);
        
		}

	}
	
	/**
	 * The console always reloads. A player needs drugs.reload or drugs.*, and a player with
	 * neither gets no reply.
	 */
	public void executeReloadCommand(CommandSender s){
		if (!(s instanceof Player)) {
			// reloadConfig rereads config.yml only. Texts already loaded into messageData stay as
			// they are.
			plugin.reloadConfig();
			s.sendMessage("Config Reloaded");
		} else {
        	Player p = (Player) s;
            if (p.hasPermission("drugs.reload") | p.hasPermission("drugs.*")) {
                plugin.reloadConfig();

                p.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + ChatColor.GREEN + "Config file reloaded");
            }
        }
	}

}
