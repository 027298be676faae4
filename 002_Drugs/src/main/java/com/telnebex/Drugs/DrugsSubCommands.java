/*
 * Handles the /drugs subcommands: the bare command, help, shop and reload. Each execute method
 * first checks whether the sender is a Player. Console senders get plain text, and players get
 * messages that start with the configured prefix. The four ...CommandMessage methods each build a
 * raw JSON chat component: the prefix, then a clickable blue command line whose hover text comes
 * from plugin.messageData. They send it as a chat packet over the player's connection. The prefix
 * and hover texts are read again on every call, so a config reload shows up at once.
 */
package com.telnebex.Drugs;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class DrugsSubCommands {
	/**
	 * Supplies the config prefix and the messageData map that every method here reads.
	 */
	MainClass plugin;
	/**
	 * Built once per instance. executeShopCommand opens the inventory it returns for each player.
	 */
	MenuClass menu;
	public DrugsSubCommands (MainClass plugin) {
		this.plugin = plugin;
		this.menu = new MenuClass(plugin);
	}
	/**
	 * Message and prefix are spliced into the JSON string as they are, and a trailing space is
	 * appended to both the hover text and the clicked command.
	 */
	public void DrugsShopCommandMessage(Player p) 
	{
		String message = ChatColor.translateAlternateColorCodes('&', this.plugin.messageData.get("ShopHover"));
		final String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		// ChatSerializer.a parses the JSON into a component. "extra" appends the clickable part
		// after the prefix text, and clicking it makes the client run "/drugs shop ".
		IChatBaseComponent c = IChatBaseComponent.ChatSerializer.a(
				"{\"text\":\"" + prefix + " \",\"extra\":[{\"text\":\"§9/drugs shop (Click me)\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + message + " \"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/drugs shop \"}}]}" );
		// Sending the packet directly keeps the hover and click events, which a plain sendMessage
		// string would not carry. The CraftPlayer cast ties this to the v1_8_R2 server classes.
		PacketPlayOutChat pl = new PacketPlayOutChat(c);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(pl);
	}
	/**
	 * Same layout as the shop line, with ReloadHover text and /drugs reload as the click action.
	 * The permission check happens in executeReloadCommand, not here.
	 */
	public void DrugsReloadCommandMessage(Player p) 
	{
		String message = ChatColor.translateAlternateColorCodes('&', this.plugin.messageData.get("ReloadHover"));
		final String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		IChatBaseComponent c = IChatBaseComponent.ChatSerializer.a(
				"{\"text\":\"" + prefix + " \",\"extra\":[{\"text\":\"§9/drugs reload (Click me)" + "\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + message + " \"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/drugs reload \"}}]}" );
		PacketPlayOutChat pl = new PacketPlayOutChat(c);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(pl);
	}
	/**
	 * Same layout, using HelpHover and /drugs help.
	 */
	public void DrugsHelpCommandMessage(Player p) 
	{
		final String message = ChatColor.translateAlternateColorCodes('&', this.plugin.messageData.get("HelpHover"));
		final String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		IChatBaseComponent c = IChatBaseComponent.ChatSerializer.a(
				"{\"text\":\"" + prefix + " \",\"extra\":[{\"text\":\"§9/drugs help (Click me)\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + message + " \"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/drugs help \"}}]}" );
		PacketPlayOutChat pl = new PacketPlayOutChat(c);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(pl);
	}
	/**
	 * Same layout, using DefaultHover and the bare /drugs command.
	 */
	public void DrugsCommandMessage(Player p) 
	{
		final String message = ChatColor.translateAlternateColorCodes('&', this.plugin.messageData.get("DefaultHover"));
		final String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
		IChatBaseComponent c = IChatBaseComponent.ChatSerializer.a(
				"{\"text\":\"" + prefix + " \",\"extra\":[{\"text\":\"§9/drugs (Click me)\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + message + " \"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/drugs \"}}]}" );
		PacketPlayOutChat pl = new PacketPlayOutChat(c);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(pl);
	}
	/**
	 * Console senders get one plain line. Players get the prefix padded with leading spaces as a
	 * header, three prefixed info lines and a red disclaimer.
	 */
	public void executeNoArgs(CommandSender s) 
	{
		if(!(s instanceof Player)) 
		{
			s.sendMessage("This Plugin was made by Quillon! The only commands that can be run though the console is the reload command and the help command"); 
		}
		else {
			Player p = (Player) s;
			// The prefix is read from config and translated again for each line instead of once.
			p.sendMessage("                              " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")));
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + net.md_5.bungee.api.ChatColor.AQUA + "Developer: " + net.md_5.bungee.api.ChatColor.DARK_AQUA + "Quillon"));
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + net.md_5.bungee.api.ChatColor.AQUA + "Version: " + net.md_5.bungee.api.ChatColor.DARK_AQUA + "1.1"));
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")) + "" + net.md_5.bungee.api.ChatColor.AQUA + "Help: " + net.md_5.bungee.api.ChatColor.DARK_AQUA + "/drugs help"));
			p.sendMessage(ChatColor.RED + "Please note that this server does not condole the use of drugs and has nothing to do with drugs usage in real life.");
		}
	}
	/**
	 * The console list names only reload and help, the two commands that do not refuse a console
	 * sender. Players get a prefix header, then four clickable lines in the order main, help,
	 * reload, shop.
	 */
	public void executeHelpCommand(CommandSender s) 
	{
		if(!(s instanceof Player)) 
		{
			s.sendMessage("The Commands the console can run are:");
			s.sendMessage("/drugs reload");
			s.sendMessage("/drugs help");
		}
		else  {
			Player p = (Player) s;
			p.sendMessage("                              " + org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix")));
			DrugsCommandMessage(p);
			DrugsHelpCommandMessage(p);
			DrugsReloadCommandMessage(p);
			DrugsShopCommandMessage(p);
		}
	}
	/**
	 * Needs a Player because it opens an inventory. The OppeningInventory message is sent before
	 * the GUI opens.
	 */
	public void executeShopCommand(CommandSender s) 
	{
		if(!(s instanceof Player)) 
		{
			s.sendMessage("The console cannot use this command!");
		} else {
			Player p = (Player) s;
			final String oppening = plugin.messageData.get("OppeningInventory");
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', oppening));
			p.openInventory(this.menu.Menu(p));
		}
	}
	/**
	 * The console reloads without any check. Players need drugs.reload or drugs.*; the single |
	 * evaluates both checks but gives the same result as ||. reloadConfig rereads config.yml only
	 * and does not rebuild messageData.
	 */
	public void executeReloadCommand(CommandSender s) 
	{	
		if(!(s instanceof Player)) 
		{
			plugin.reloadConfig();
			s.sendMessage("Config Reloaded");
		} else {
		Player p = (Player) s;
		if (p.hasPermission("drugs.reload") | p.hasPermission("drugs.*")) 
		{
			plugin.reloadConfig(); 
			p.sendMessage((org.bukkit.ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"))) + "" + ChatColor.GREEN + "Config file reloaded");
		} else {
			p.sendMessage((ChatColor.translateAlternateColorCodes('&', this.plugin.messageData.get("noPermission"))));
			}
		}
	}
	
}
