/*
 * Builds the chest-style menus of a Bukkit plugin: a main menu plus buy, sell and "High" menus.
 * Each method creates a new inventory whose size and title come from the plugin config, then fills
 * it with item stacks. Each item's display name is a config string with '&' colour codes
 * translated, and its slot is also read from config. The three sub-menus each end with a
 * redstone-block "back" item in their last slot. Nothing is cached and the Player argument is
 * never read, so every call returns a freshly built inventory that the caller must open itself.
 */
package com.telnebex.Drugs;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance can serve every player, because the only state it keeps is the plugin reference and
 * no method stores anything per player.
 */
public class MenuClass {
	/**
	 * Supplies both the server, used to create inventories, and the config; config values are read
	 * on every call rather than stored, so each build sees the current config.
	 */
	MainClass plugin;
	public MenuClass(MainClass plugin){
		this.plugin = plugin;
	}
	/**
	 * Fixed slots 0, 4 and 8 put buy, sell and high at the left, middle and right of the first
	 * row. This needs defaultInvSize to be at least 9, and Bukkit also requires chest inventory
	 * sizes to be a multiple of 9.
	 */
	public Inventory Menu(Player p){
		// The null holder means the inventory belongs to no block or entity, so it exists only as
		// long as something references it.
		Inventory defaultinv = plugin.getServer().createInventory(null, plugin.getConfig().getInt("defaultInvSize"), ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Inventory.Main")));
		ItemStack sell = new ItemStack(Material.WHEAT);
		ItemMeta sm = sell.getItemMeta();
		sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Sell")));
		sell.setItemMeta(sm);
		ItemStack buy = new ItemStack(Material.SUGAR_CANE);
		ItemMeta m = buy.getItemMeta();
		m.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Buy")));
		// The high item is built before the buy item's meta is written back, which happens further
		// down.
		ItemStack high = new ItemStack(Material.LONG_GRASS);
		ItemMeta hm = high.getItemMeta();
		hm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.High")));
		high.setItemMeta(hm);

		// Buy's renamed meta is applied only here, but that is still before it is placed in slot
		// 0, so the slot shows the configured name.
		buy.setItemMeta(m);
		defaultinv.setItem(0, buy);
		defaultinv.setItem(4, sell);
		defaultinv.setItem(8, high);
		return defaultinv;
	}

	/**
	 * Builds ten stacks: nine crops, each at the slot in its Inv.Buy.Items.* key, plus the back
	 * button. Bukkit's getInt returns 0 for a missing key, so an item without a slot entry lands
	 * in slot 0. If two keys give the same slot, the later setItem below replaces the earlier
	 * item.
	 */
	public Inventory BuyInv(Player p) {
		Inventory buyinv = plugin.getServer().createInventory(null, plugin.getConfig().getInt("buyInvSize"), ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Inventory.Buy")));
		ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta bm = back.getItemMeta();
		// Unlike every other name in these menus, the back label is fixed in code and is not read
		// from config.
		bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
		back.setItemMeta(bm);

		ItemStack cane = new ItemStack(Material.SUGAR_CANE);
		ItemMeta m = cane.getItemMeta();
		m.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.SugarCane")));
		cane.setItemMeta(m);

		ItemStack Cactus = new ItemStack(Material.CACTUS);
		ItemMeta cm = Cactus.getItemMeta();
		cm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Cactus")));
		Cactus.setItemMeta(cm);

		// In this menu melon seeds are listed under the Melon name and Melon slot key. The sell
		// menu lists melon and melon seeds as separate entries with their own keys.
		ItemStack MelonSeeds = new ItemStack(Material.MELON_SEEDS);
		ItemMeta mm = MelonSeeds.getItemMeta();
		mm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Melon")));
		MelonSeeds.setItemMeta(mm);

		ItemStack Potato = new ItemStack(Material.POTATO_ITEM);
		ItemMeta potm = Potato.getItemMeta();
		potm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Potato")));
		Potato.setItemMeta(potm);

		ItemStack Mush = new ItemStack(Material.BROWN_MUSHROOM);
		ItemMeta mm2 = Mush.getItemMeta();
		mm2.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Mushroom")));
		Mush.setItemMeta(mm2);

		// The seeds meta is set only after the nether wart stack is finished, but it is still
		// applied before either item is placed.
		ItemStack seeds = new ItemStack(Material.SEEDS);
		ItemMeta im =  seeds.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Seeds")));
		ItemStack netherwart = new ItemStack(Material.NETHER_STALK);
		ItemMeta nm = netherwart.getItemMeta();
		nm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.NetherWart")));
		netherwart.setItemMeta(nm);
		seeds.setItemMeta(im);
		// As with melon, pumpkin seeds here take the Pumpkin name and the Pumpkin slot key.
		ItemStack pums = new ItemStack(Material.PUMPKIN_SEEDS);
		ItemMeta pm = pums.getItemMeta();
		pm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Pumpkin")));
		pums.setItemMeta(pm);
		
		// Data value 3 on the dye item selects the cocoa-bean variant, which matches the
		// CoCoaBeans name it is given.
		ItemStack co = new ItemStack(Material.INK_SACK, 1, (short) 3);
		ItemMeta com1 = co.getItemMeta();
		com1.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.CoCoaBeans")));
		co.setItemMeta(com1);
		
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.SugarCane"), cane);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Cactus"), Cactus);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Melon"), MelonSeeds);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Potato"), Potato);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Mushroom"),Mush);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Seeds"), seeds);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.NetherWart"), netherwart);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.Pumpkin"), pums);
		buyinv.setItem(plugin.getConfig().getInt("Inv.Buy.Items.CoCoaBeans"), co);
		// The back button always goes in the last slot, size minus one; for example, a buyInvSize
		// of 27 puts it at slot 26. It is placed last, so it replaces any crop whose configured
		// slot is also the last one.
		buyinv.setItem(plugin.getConfig().getInt("buyInvSize") -1, back);
		return buyinv;
	}

	/**
	 * Builds fifteen stacks: fourteen crop or crop-product items plus the back button. With every
	 * item needing its own slot, sellInvSize must be at least 15 for nothing to be overwritten,
	 * which means 18 once rounded up to a row multiple.
	 */
	public Inventory sellInv(Player p) {
		Inventory sellinv = plugin.getServer().createInventory(null, plugin.getConfig().getInt("sellInvSize"), ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Inventory.Sell")));
		ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta bm = back.getItemMeta();
		bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
		back.setItemMeta(bm);

		ItemStack cane = new ItemStack(Material.SUGAR_CANE);
		ItemMeta m = cane.getItemMeta();
		m.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.SugarCane")));
		cane.setItemMeta(m);
		
		ItemStack cactus = new ItemStack(Material.CACTUS);
		ItemMeta cm = cactus.getItemMeta();
		cm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Cactus")));
		cactus.setItemMeta(cm);
		
		// The sell menu separates whole melon, melon seeds and melon block, each with its own name
		// and slot key.
		ItemStack melon = new ItemStack(Material.MELON);
		ItemMeta mm = melon.getItemMeta();
		mm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Melon")));
		melon.setItemMeta(mm);
		ItemStack melonseeds = new ItemStack(Material.MELON_SEEDS);
		ItemMeta mms = melonseeds.getItemMeta();
		mms.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.MelonSeeds")));
		melonseeds.setItemMeta(mms);
		// Data value 2 on the dye item selects the cactus-green variant, named by the CactusGreen
		// key.
		ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 2);
		ItemMeta greenm = green.getItemMeta();
		greenm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.CactusGreen")));
		green.setItemMeta(greenm);

		ItemStack pot = new ItemStack(Material.POTATO_ITEM);
		ItemMeta potm = pot.getItemMeta();
		potm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Potato")));
		pot.setItemMeta(potm);

		ItemStack mush = new ItemStack(Material.BROWN_MUSHROOM);
		ItemMeta mushm = mush.getItemMeta();
		mushm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Mushroom")));
		mush.setItemMeta(mushm);

		ItemStack wheat = new ItemStack(Material.WHEAT);
		ItemMeta wheatm = wheat.getItemMeta();
		wheatm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Wheat")));
		wheat.setItemMeta(wheatm);

		ItemStack netherwart = new ItemStack(Material.NETHER_STALK);
		ItemMeta nether = netherwart.getItemMeta();
		nether.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.NetherWart")));
		netherwart.setItemMeta(nether);
		
		ItemStack sugar = new ItemStack(Material.SUGAR);
		ItemMeta sugarm = sugar.getItemMeta();
		sugarm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Sugars")));
		sugar.setItemMeta(sugarm);
		
		ItemStack pump = new ItemStack(Material.PUMPKIN);
		ItemMeta pumpm = pump.getItemMeta();
		pumpm.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Items.Pumpkin")));
		pump.setItemMeta(pumpm);
		
		// Pumpkin and pumpkin seeds likewise have separate keys here, unlike in the buy menu.
		ItemStack pumps = new ItemStack(Material.PUMPKIN_SEEDS);
        ItemMeta pumpsm = pumps.getItemMeta();
        pumpsm.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Items.PumpkinSeeds")));
        pumps.setItemMeta(pumpsm);
        
        ItemStack melb = new ItemStack(Material.MELON_BLOCK);
        ItemMeta melbm = melb.getItemMeta();
        melbm.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Items.MelonBlock")));
        melb.setItemMeta(melbm);
		
		ItemStack cocoa = new ItemStack(Material.INK_SACK, 1, (short) 3);
		ItemMeta cocoam = cocoa.getItemMeta();
		cocoam.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.CoCoaBeans")));
		cocoa.setItemMeta(cocoam);

		// Items are placed in the order listed, so when config slots collide, the item placed
		// later wins.
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.SugarCane"), cane);

		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Cactus"), cactus);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Melon"), melon);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.MelonSeeds"), melonseeds);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.CactusGreen"), green);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Potato"), pot);
		// The slot is read from Inv.Sell.Items.Mushoom, spelled that way, so the config entry must
		// use this exact key. If the key is missing, getInt returns 0 and the mushroom goes in
		// slot 0.
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Mushoom"), mush);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Wheat"), wheat);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.NetherWart"), netherwart);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Sugars"), sugar);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.Pumpkin"), pump);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.PumpkinSeeds"), pumps);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.CoCoaBeans"), cocoa);
		sellinv.setItem(plugin.getConfig().getInt("Inv.Sell.Items.MelonBlock"), melb);
		// The back button is placed last at sellInvSize minus one; for example, a size of 18 puts
		// it at slot 17.
		sellinv.setItem(plugin.getConfig().getInt("sellInvSize") -1, back);
		return sellinv;
	}

	/**
	 * Builds eight stacks: seven crops at their Inv.High.Items.* slots plus the back button. It
	 * reuses the shared Names.Items.* display names, so renaming an item in config changes it in
	 * every menu that shows it.
	 */
	public Inventory HighInv(Player p) {
		Inventory highinv = plugin.getServer().createInventory(null, plugin.getConfig().getInt("highInvSize"), ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Names.Inventory.High")));
		ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta bm = back.getItemMeta();
		bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
		back.setItemMeta(bm);

		ItemStack Sugar = new ItemStack(Material.SUGAR_CANE);
		ItemMeta sm = Sugar.getItemMeta();
		sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.SugarCane")));
		Sugar.setItemMeta(sm);

		ItemStack potato = new ItemStack(Material.POTATO_ITEM);
		ItemMeta potatom = potato.getItemMeta();
		potatom.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Potato")));
		potato.setItemMeta(potatom);

		// This menu shows whole melon rather than the melon seeds that the buy menu offers under
		// the same Melon name.
		ItemStack melon = new ItemStack(Material.MELON);
		ItemMeta melonm = melon.getItemMeta();
		melonm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Melon")));
		melon.setItemMeta(melonm);

		ItemStack mushroom = new ItemStack(Material.BROWN_MUSHROOM);
		ItemMeta ims = mushroom.getItemMeta();
		ims.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Mushroom")));
		mushroom.setItemMeta(ims);

		ItemStack netherwart = new ItemStack(Material.NETHER_STALK);
		ItemMeta netm = netherwart.getItemMeta();
		netm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.NetherWart")));
		netherwart.setItemMeta(netm);

		ItemStack cac = new ItemStack(Material.CACTUS);
		ItemMeta cacm = cac.getItemMeta();
		cacm.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Cactus")));
		cac.setItemMeta(cacm);
		
		// Data value 3 again selects the cocoa-bean dye variant.
		ItemStack cocoa = new ItemStack(Material.INK_SACK, 1, (short) 3);
		ItemMeta com1 = cocoa.getItemMeta();
		com1.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.CoCoaBeans")));
		cocoa.setItemMeta(com1);

		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.SugarCane"), Sugar);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.Potato"), potato);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.Melon"), melon);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.Mushroom"), mushroom);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.NetherWart"), netherwart);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.Cactus"), cac);
		highinv.setItem(plugin.getConfig().getInt("Inv.High.Items.CoCoaBeans"), cocoa);
		// As in the other sub-menus, the back button is written last at highInvSize minus one, so
		// it replaces any crop configured for that slot.
		highinv.setItem(plugin.getConfig().getInt("highInvSize") -1, back);
		return highinv;
	}
}
