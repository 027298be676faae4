package com.telnebex.Drugs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /drugs, handing each subcommand on to DrugsSubCommands; an unknown one returns false,
 * so the server shows the usage from plugin.yml.
 */
public class DrugsExecute implements CommandExecutor {
	MainClass plugin;
	DrugsSubCommands subcmds;
	public DrugsExecute(MainClass plugin) {
		this.plugin = plugin;
		this.subcmds = new DrugsSubCommands(plugin);
	}
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) 
	{
		if(args.length == 0) 
		{
			subcmds.executeNoArgs(s);
		}
		else if(args[0].equalsIgnoreCase("help")) 
		{
			subcmds.executeHelpCommand(s);
		}
		else if(args[0].equalsIgnoreCase("reload")) 
		{
			subcmds.executeReloadCommand(s);
		}
		else if(args[0].equalsIgnoreCase("shop")) 
		{
			subcmds.executeShopCommand(s);
		}
		else {
			return false;
		}
		return true;
	}
}
