/*
 * Plugin entry point. onEnable registers the /Drugs executor and an event listener, makes sure a
 * default config.yml exists, looks up a Vault economy provider and builds messageData from
 * messages.yml. When messages.yml is missing, it is created and filled with default texts one key
 * at a time through setMessage. An existing file is read as it stands. messageData is filled only
 * during onEnable, so later edits to messages.yml take effect on the next enable.
 */
package com.telnebex.Drugs;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener{
	
	public Inventory defaultinv;
	public Inventory buyinv;
	public Inventory sellinv;
	MainClass plugin;
	/**
	 * Maps each top-level key of messages.yml to its raw &-coded text. Readers translate the
	 * colour codes themselves.
	 */
	public HashMap<String, String> messageData = new HashMap<>();
	/**
	 * Stays null when no Vault provider is registered.
	 */
	public static Economy economy = null;
	/**
	 * Returns true whether or not a provider was found, so the return value cannot tell callers
	 * that economy is null.
	 */
	private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return true;
    }
	/**
	 * The default config is saved before reloadConfig, so the reload reads a file that exists on
	 * disk.
	 */
	public void onEnable() {
		getCommand("Drugs").setExecutor(new DrugsExecute(this));
		getServer().getPluginManager().registerEvents(new DrugsListener(this),this);
		this.checkConfig();
		this.reloadConfig();
		this.setupEconomy();
        Logger log = Logger.getLogger("Minecraft");
        log.log(Level.INFO, "Drugs Plugin Made By Quillon!!!!!");
        // This is the same data-folder path that setMessage loads and saves.
        File f = new File(this.getDataFolder() + File.separator + "messages.yml");
        if(!f.exists()) 
        {
        	try {
				// Creates an empty file that the setMessage calls below fill. An IOException from
				// any step jumps to the catch and skips every default after it.
				f.createNewFile();
				this.setMessage("NotEnoughMoney", "&4You do not have enough money to buy that!");
				this.setMessage("NotEnoughItems", "&4You do not have enough items to sell!");
				this.setMessage("HighMoney", "&4You do not have enough money to buy that drug!");
				this.setMessage("BuySugar", "&aYou just bought SugarCane");
				this.setMessage("BuyCactus", "&aYou just bought Cactus");
				this.setMessage("BuyMelon", "&aYou just bought Melon");
				this.setMessage("BuyPotato", "&aYou just bought Potato");
				this.setMessage("BuyMushroom", "&aYou just bought Mushroom");
				this.setMessage("BuySeeds", "&aYou just bought Seeds");
				this.setMessage("BuyNetherWart", "&cYou just bought netherwart");
				this.setMessage("BuyPumpkin", "&aYou just bought Pumpkin");
				this.setMessage("BuyCoCoaBeans", "&bYou just bought CoCoBeans!");
				this.setMessage("SellSugarCane", "&dYou just sold sugarcane!");
				this.setMessage("SellCoCoaBeans", "&dYou just sold CoCoa Beans!");
				this.setMessage("SellCactus", "&aYou just sold Cactus");
				this.setMessage("SellMelon", "&aYou just sold Melon");
				this.setMessage("SellMelonSeeds", "&aYou just sold Melon Seeds");
				this.setMessage("SellCactusGreen", "&aYou jsut sold Cactus Green");
				this.setMessage("SellPotato", "&aYou just sold potato");
				this.setMessage("SellMushroom", "&aYou just sold mushroom!");
				this.setMessage("SellNetherWart", "&aYou just sold netherwart");
				this.setMessage("SellWheat", "&aYou just sold wheat");
				this.setMessage("SellSugar", "&aYou just sold sugar");
				this.setMessage("SellPumpkin", "&aYou just sold Pumpkin");
				this.setMessage("SellPumpkinSeeds", "&aYou just sold Pumpkin Seeds");
				this.setMessage("OppeningInventory", "&aOppening Shop!");
				this.setMessage("WinMessage", "&a&k!! &dCongrats you won!!! &a&k!!");
				this.setMessage("HelpHover", "&cThis is the help command! It brings up the message you are currently looking at in chat!");
				this.setMessage("ReloadHover", "&cThis is the reload command! This reloads the plugins config file, admins only!");
				this.setMessage("ShopHover", "&cThis is the shop command! It opens the main GUI!");
				this.setMessage("DefaultHover", "&cThis is the main drugs command! It brings up the default message!");
				this.setMessage("noPermission", "&4Error: You do not have permission for that!");
				this.setMessage("YouLostAndGotHigh", "&4You lost!!! You are now high....");
				this.setMessage("Version", "1.1");
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        // If the file is unreadable, loadConfiguration gives an empty configuration, and
        // messageData stays empty.
        FileConfiguration config = YamlConfiguration.loadConfiguration(f);
        // getKeys(false) on the root gives top-level keys only. A nested section would map to a
        // null string.
        for(String message: config.getConfigurationSection("").getKeys(false)) 
        {
        	messageData.put(message, config.getString(message));
        }
        
	}
	/**
	 * When the checked file is absent, this calls saveDefaultConfig, which copies the bundled
	 * config.yml only if the data folder has none yet.
	 */
	public void checkConfig() 
	{
		File file = new File("/DrugsPlugin/config.yml");
		if (file.exists() && !file.isDirectory()) {
		} else {
		saveDefaultConfig();
		}
	}
	/**
	 * Writes the value only when the key is unset, so values a user has edited are never
	 * overwritten. Each call loads and saves the whole file again.
	 */
	private void setMessage(String name, String message) 
	{
		File f = new File(this.getDataFolder() + File.separator +"messages.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(f);
		if (!config.isSet(name)) {
			config.set(name, message);
			try {
				config.save(f);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		} else {
			
		}
	}
}
