/*
 * Serves as the plugin's entry point. On enable it links the Drugs command to DrugsExecute and
 * registers DrugsListener. It then makes sure a default config exists and looks up a Vault Economy
 * provider. Last, it fills messageData from messages.yml, writing that file with default texts
 * when it does not exist yet. Other classes reach the config, messageData and the static economy
 * through this instance.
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
	 * Maps each message key to its raw text, still holding '&' colour codes. It is filled once, at
	 * the end of onEnable.
	 */
	public HashMap<String, String> messageData = new HashMap<String, String>();

	/**
	 * Static so it can be read without a plugin reference. It stays null when no Economy service
	 * is registered.
	 */
	public static Economy economy = null;


	/**
	 * Asks Bukkit's services manager for the registered Vault Economy provider. onEnable ignores
	 * the boolean it returns.
	 */
	private boolean setupEconomy() {
		
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		
		return true;
	}
		
	public void onEnable() {
	getCommand("Drugs").setExecutor(new DrugsExecute(this));
	getServer().getPluginManager().registerEvents(new DrugsListener(this), this);
	checkConfig();
	setupEconomy();
	Logger log = Logger.getLogger("Minecraft");
	log.log(Level.INFO, "Drugs Plugin Made By Velkan!!!!!");
// messages.yml sits in the plugin's data folder, next to config.yml.
File f = new File(getDataFolder() + File.separator + "messages.yml");
	
	// first run: create messages.yml with the default texts
	if(!f.exists()){
		try {
			// Each setMessage call loads, changes and saves the file again, so the defaults are
			// written one key at a time.
			f.createNewFile();
			setMessage("NotEnoughMoney", "&4You do not have enough money to buy that!");
			setMessage("NotEnoughItems", "&4You do not have enough items to sell!");
			setMessage("HighMoney", "&4You do not have enough money to buy that drug!");
			setMessage("BuySugar", "&aYou just bought SugarCane");
			setMessage("BuyCactus", "&aYou just bought Cactus");
			setMessage("BuyMelon", "&aYou just bought Melon");
			setMessage("BuyPotato", "&aYou just bought Potato");
			setMessage("BuyMushroom", "&aYou just bought Mushroom");
			setMessage("BuySeeds", "&aYou just bought Seeds");
			setMessage("BuyNetherWart", "&cYou just bought netherwart");
			setMessage("BuyPumpkin", "&aYou just bought Pumpkin");
			setMessage("BuyCoCoaBeans", "&bYou just bought CoCoBeans!");
			setMessage("SellSugarCane", "&dYou just sold sugarcane!");
			setMessage("SellCoCoaBeans", "&dYou just sold CoCoa Beans!");
			setMessage("SellCactus", "&aYou just sold Cactus");
			setMessage("SellMelon", "&aYou just sold Melon");
			setMessage("SellMelonSeeds", "&aYou just sold Melon Seeds");
			setMessage("SellCactusGreen", "&aYou jsut sold Cactus Green");
			setMessage("SellPotato", "&aYou just sold potato");
			setMessage("SellMushroom", "&aYou just sold mushroom!");
			setMessage("SellNetherWart", "&aYou just sold netherwart");
			setMessage("SellWheat", "&aYou just sold wheat");
			setMessage("SellSugar", "&aYou just sold sugar");
			setMessage("SellPumpkin", "&aYou just sold Pumpkin");
			setMessage("SellPumpkinSeeds", "&aYou just sold Pumpkin Seeds");
			setMessage("OppeningInventory", "&aOppening Shop!");
			setMessage("WinMessage", "&a&k!! &dCongrats you won!!! &a&k!!");
			setMessage("Version", "1.0");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	// The file is loaded after the defaults are written, so on a first run the map already holds
	// them.
	FileConfiguration config = YamlConfiguration.loadConfiguration(f);
	// getKeys(false) gives only top-level keys, so each message must be a plain top-level string
	// entry.
	for (String message : config.getConfigurationSection("").getKeys(false)) {
	messageData.put(message, config.getString(message));
	}
	
}	

public void checkConfig() {
    File file = new File("/DrugsPlugin/config.yml");

    if (file.exists() && !file.isDirectory()) {
        return;
    } else {
        // saveDefaultConfig copies the bundled config.yml into the data folder only when that file
        // is absent there. An edited config is never overwritten.
        saveDefaultConfig();
    }
}


/**
 * Writes the key only when it is not yet set, so texts edited in messages.yml are kept. A failed
 * save prints its stack trace and is not rethrown.
 */
private void setMessage(String name, String message){

	File f = new File(getDataFolder() + File.separator + "messages.yml");
	FileConfiguration config = YamlConfiguration.loadConfiguration(f);
	if(!config.isSet(name)){
	config.set(name, message);
	try {
		config.save(f);
	} catch (IOException e) {
		e.printStackTrace();
	}
	
	
	}

}
   





}
