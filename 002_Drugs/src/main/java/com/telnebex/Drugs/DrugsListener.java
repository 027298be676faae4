/*
 * Handles clicks in the plugin's chest menus and turns them into shop actions through the Vault
 * economy held in the static MainClass.economy. A click in the main menu closes it and opens the
 * buy, sell or high menu built by MenuClass. In the buy menu a click withdraws sixteen times the
 * configured unit price and adds sixteen items. In the sell menu a click empties every matching
 * stack in the player's inventory and deposits the unit price per item. In the high menu a click
 * charges a fee and rolls a random number: a win pays prize money and a loss applies blindness,
 * weakness and nausea. Menus are told apart by title substring and entries by display name or
 * material, all read from the plugin config with '&' colour codes translated.
 */
package com.telnebex.Drugs;

import java.util.Random;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Registered as a Bukkit listener; its one handler does all the routing, and each branch reads
 * prices, names and chances from the config at click time, so config reloads apply to the next
 * click.
 */
public class DrugsListener implements Listener {
	
	/**
	 * Owning plugin, the source of getConfig() for names, prices and chances and of messageData
	 * for the chat texts.
	 */
	MainClass plugin;
	/**
	 * Created by this listener, not shared. Used only so the back buttons can run the shop command
	 * for the clicker.
	 */
	DrugsSubCommands subcmds;
	/**
	 * Menu builder used by the main menu branch to create the buy, sell and high inventories for
	 * the clicking player.
	 */
	MenuClass menu;
	
	/**
	 * Each listener builds its own DrugsSubCommands and MenuClass from the same plugin, so both
	 * exist before the first click arrives.
	 */
	public DrugsListener(MainClass plugin){
		this.plugin = plugin;
		subcmds = new DrugsSubCommands(plugin);
		menu = new MenuClass(plugin);
	}
	
	/**
	 * Branches first on the open inventory's title, then on the clicked item. Only matched entries
	 * cancel the event. Any other item in these menus, or a click that matches no branch, is left
	 * to normal inventory handling.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
	// An empty slot or an item without a display name is no menu entry, so the click is left to
	// the server.
	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
		return;
	}
	// Titles are tested by substring in the order Main, Buy, Sell, High, so a title whose text
	// contains the translated main title is handled as the main menu. The config string must be
	// translated the same way the title was built, or the colour codes will not match.
	if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Inventory.Main"))))){
			// Main menu entries are matched with contains, not equals, so a display name that
			// merely includes the configured Buy text counts. Buy is tested before Sell and High,
			// so overlapping names resolve to the earliest branch.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Buy")))){
				e.setCancelled(true);
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("OppeningInventory"))));
				// getWhoClicked returns a HumanEntity. The cast assumes every clicker is a Player,
				// and the same cast is made in every branch below.
				e.getWhoClicked().openInventory(menu.BuyInv((Player) e.getWhoClicked()));
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Sell")))){
				e.setCancelled(true);
				final Player p = (Player) e.getWhoClicked();
				e.getWhoClicked().closeInventory();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("OppeningInventory"))));
				e.getWhoClicked().openInventory(menu.sellInv(p));
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.High")))){
				e.setCancelled(true);
				final Player p = (Player) e.getWhoClicked();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("OppeningInventory"))));
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(menu.HighInv(p));
			}
		}
		else if (e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Inventory.Buy"))))){
			// Buy entries use equals on the translated config name, so the display name must match
			// exactly, colour codes included.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.SugarCane"))))){
				final Player p = (Player) e.getWhoClicked();
				// The config holds a per-item price and a purchase is always sixteen items: a
				// price of 5 makes a withdrawal of 80.
				int sugprice = ((plugin.getConfig().getInt("Prices.Buy.SugarCane"))*16);
				// Withdrawal is keyed by player name. A failed transaction, such as too little
				// money, leaves the inventory untouched and only sends NotEnoughMoney.
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), sugprice);
				e.setCancelled(true);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuySugar"))));
					// addItem places the stack in free slots. updateInventory then resends the
					// inventory to the client so the new items show at once.
					p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE, 16));
					p.updateInventory();
				} else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Cactus"))))){
				final Player p = (Player) e.getWhoClicked();
				final int cactusprice = ((plugin.getConfig().getInt("Prices.Buy.Cactus"))*16);
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), cactusprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyCactus"))));
					p.getInventory().addItem(new ItemStack(Material.CACTUS, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}	
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Potato"))))){
				final Player p = (Player) e.getWhoClicked();
				int pot = plugin.getConfig().getInt("Prices.Buy.Potato")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), pot);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyPotato"))));
					p.getInventory().addItem(new ItemStack(Material.POTATO_ITEM, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Mushroom"))))){
				final Player p = (Player) e.getWhoClicked();
				int mush = plugin.getConfig().getInt("Prices.Buy.Mushroom")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), mush);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyMushroom"))));
					p.getInventory().addItem(new ItemStack(Material.BROWN_MUSHROOM, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Back To Main Inventory!")){
				e.setCancelled(true);
				e.getWhoClicked().closeInventory();
				subcmds.executeShopCommand(e.getWhoClicked());
			}
			else if(e.getCurrentItem().getType().equals(Material.NETHER_STALK)){
				final Player p = (Player) e.getWhoClicked();
				int netherwartprice = plugin.getConfig().getInt("Prices.Buy.NetherWart")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), netherwartprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyNetherWart"))));
					p.getInventory().addItem(new ItemStack(Material.NETHER_STALK, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Melon"))))){
				final Player p = (Player) e.getWhoClicked();
				int melonprice = plugin.getConfig().getInt("Prices.Buy.Melon")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), melonprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyMelon"))));
					// The melon entry sells melon seeds, not melons, for sixteen times
					// Prices.Buy.Melon.
					p.getInventory().addItem(new ItemStack(Material.MELON_SEEDS, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Seeds"))))){
				final Player p = (Player) e.getWhoClicked();
				int seedsprice = plugin.getConfig().getInt("Prices.Buy.Seeds")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), seedsprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuySeeds"))));
					p.getInventory().addItem(new ItemStack(Material.SEEDS, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getType().equals(Material.PUMPKIN_SEEDS)){
				final Player p = (Player) e.getWhoClicked();
				int pumpkinprice = plugin.getConfig().getInt("Prices.Buy.Pumpkin")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), pumpkinprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyPumpkin"))));
					p.getInventory().addItem(new ItemStack(Material.PUMPKIN_SEEDS, 16));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.CoCoaBeans"))))){
				final Player p = (Player) e.getWhoClicked();
				int cocoaprice = plugin.getConfig().getInt("Prices.Buy.CoCoBeans")*16;
				e.setCancelled(true);
				EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), cocoaprice);
				if(r.transactionSuccess()){
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("BuyCoCoaBeans"))));
					// Cocoa beans are an ink sack with data value 3, so the short damage argument
					// is what makes this stack cocoa and not another dye.
					p.getInventory().addItem(new ItemStack(Material.INK_SACK, 16, (short)3));
					p.updateInventory();
					} else {
					e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughMoney"))));
				}
			}
			
			
		}
			else if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Inventory.Sell"))))){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.SugarCane"))))){
					e.setCancelled(true);
					Material SugarCane = Material.SUGAR_CANE;
					Player p = (Player) e.getWhoClicked();
					// Each matching stack is paid separately with its own message. Two stacks of
					// 64 and 10 at a price of 2 deposit 128 and then 20 and send the text twice.
					// If no stack matches, nothing is paid or sent.
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(SugarCane)){
					    	// An amount minus itself is always zero, so the stack is set to zero
					    	// items before the payout and the whole stack is sold.
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.SugarCane");
							// amount keeps the stack size read before setAmount(0), so the payout
							// is the per-item config price times the full count: 64 items at 3
							// pays 192.
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellSugarCane"))));
					            // amt is zero, so the ternary always chooses null and the slot is
					            // emptied. updateInventory then shows the change to the client.
					            p.getInventory().setItem(i,amt > 0 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				
				else if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Back To Main Inventory!")){
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					subcmds.executeShopCommand(e.getWhoClicked());
				}
				else if(e.getCurrentItem().getType().equals(Material.CACTUS)){
					e.setCancelled(true);
					Material Cactus = Material.CACTUS;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Cactus)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					    	itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Cactus");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellCactus"))));
					            p.getInventory().setItem(i,amt > 0 ? itm : null);
					            p.updateInventory();
					        } else {
					        	// Only this branch reports a failed deposit, using the
					        	// NotEnoughItems message. The other sell branches stay silent when
					        	// a deposit fails.
					        	p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("NotEnoughItems"))));
					        }
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Melon"))))){
					e.setCancelled(true);
					Material Melon = Material.MELON;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Melon)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Melon");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellMelon"))));
					            // amt is zero here as well, so amt > 16 is false and the slot is
					            // always set to null. The same holds for every later sell branch
					            // using this test.
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				} 
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.MelonSeeds"))))){
					e.setCancelled(true);
					Material MelonSeeds = Material.MELON_SEEDS;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(MelonSeeds)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.MelonSeeds");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellMelonSeeds"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.CactusGreen"))))){
					e.setCancelled(true);
					// This matches the cactus green (data 2) and cocoa bean (data 3) ink sacks, so
					// cocoa beans are sold here too. That is why the cocoa beans sell branch below
					// only points players to this button. Other dyes are left alone.
					Material InkSack = Material.INK_SACK;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(InkSack) && (itm.getDurability() == 2 || itm.getDurability() == 3)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        // Both matched ink sack kinds, cactus green and cocoa, are paid at the
					        // Prices.Sell.CactusGreen rate, so cocoa never uses a sell price of
					        // its own.
					        int price = plugin.getConfig().getInt("Prices.Sell.CactusGreen");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellCactusGreen"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Potato"))))){
					e.setCancelled(true);
					Material Potato = Material.POTATO_ITEM;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Potato)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Potato");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellPotato"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Mushroom"))))){
					e.setCancelled(true);
					Material Mushroom = Material.BROWN_MUSHROOM;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Mushroom)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Mushroom");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellMushroom"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.NetherWart"))))){
					e.setCancelled(true);
					Material NetherWart = Material.NETHER_STALK;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(NetherWart)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.NetherWart");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellNetherWart"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				} 
				else if(e.getCurrentItem().getType().equals(Material.WHEAT)){
					e.setCancelled(true);
					Material Wheat = Material.WHEAT;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Wheat)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Wheat");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellWheat"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Sugars"))))){
					e.setCancelled(true);
					Material Sugar = Material.SUGAR;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Sugar)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Sugar");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellSugar"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				} 
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.Pumpkin"))))){
					e.setCancelled(true);
					Material Pumpkin = Material.PUMPKIN;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(Pumpkin)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.Pumpkin");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellPumpkin"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				} 
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.PumpkinSeeds"))))){
					e.setCancelled(true);
					Material PumpkinSeeds = Material.PUMPKIN_SEEDS;
					Player p = (Player) e.getWhoClicked();
					for(int i=0;i<p.getInventory().getSize();i++){
					    ItemStack itm = p.getInventory().getItem(i);
					    if(itm != null && itm.getType().equals(PumpkinSeeds)){
					    	int amt = itm.getAmount() - itm.getAmount();
					    	int amount = itm.getAmount();
					        itm.setAmount(amt);
					        int price = plugin.getConfig().getInt("Prices.Sell.PumpkinSeeds");
							EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
							if(r.transactionSuccess()){
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', (plugin.messageData.get("SellPumpkinSeeds"))));
					            p.getInventory().setItem(i,amt > 16 ? itm : null);
					            p.updateInventory();
					        } 
					    }
					}
				} 
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.CoCoaBeans"))))){
					e.setCancelled(true);
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Click the Cactus Dye it'll do the same!! This will be fixed soon.");
				}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', (plugin.getConfig().getString("Names.Items.MelonBlock"))))){
					// Melon blocks have no sell price: the click is only cancelled.
					e.setCancelled(true);
				}
			}
			
			else if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Inventory.High")))){
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.SugarCane")))){
					e.setCancelled(true);
					// The fee is the raw config value, not multiplied by sixteen as buying is.
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.SugarCane"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.SugarCane") + "!");
					// A new Random is made on every click. nextInt needs a positive OutOf value,
					// or it throws IllegalArgumentException.
					Random r = new Random();
					// t falls in 0 to OutOf minus 1. With OutOf 10, Lower 0 and Higher 2, the
					// values 0, 1 and 2 win, a 3 in 10 chance.
					int t = r.nextInt(plugin.getConfig().getInt("Chances.SugarCane.OutOf"));
					// Both bounds are inclusive. If Lower is above Higher, or the window lies
					// outside 0 to OutOf minus 1, no roll can win.
					if(t >= plugin.getConfig().getInt("Chances.SugarCane.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.SugarCane.PrizeChanceHigher")){
						// The prize is deposited on top of the fee already taken, so a win nets
						// prize minus fee for the player.
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.SugarCane.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							// A failed prize deposit only sends a plain error text. The fee stays
							// withdrawn.
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						// Durations are in server ticks: 1000 ticks at 20 per second is 50
						// seconds. Amplifier 60 is effect level 61. All three effects are applied
						// on every loss.
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.RED + "Back To Main Inventory!")){
					e.setCancelled(true);
					e.getWhoClicked().closeInventory();
					subcmds.executeShopCommand(e.getWhoClicked());
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Potato")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.Potato"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.Potato") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.Potato.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.Potato.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.Potato.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.Potato.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Mushroom")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.Mushroom"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.Mushroom") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.Mushroom.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.Mushroom.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.Mushroom.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.Mushroom.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Melon")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.Melon"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.Melon") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.Melon.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.Melon.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.Melon.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.Melon.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.CoCoaBeans")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.CoCoaBeans"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.CoCoaBeans") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.CoCoaBeans.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.CoCoaBeans.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.CoCoaBeans.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.CoCoaBeans.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.Cactus")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.Cactus"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.Cactus") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.Cactus.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.Cactus.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.Cactus.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.Cactus.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Names.Items.NetherWart")))){
					e.setCancelled(true);
					EconomyResponse take = MainClass.economy.withdrawPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("Prices.High.NetherWart"));
					if(take.transactionSuccess()){
					e.getWhoClicked().sendMessage(ChatColor.GOLD + "You paid " + plugin.getConfig().getInt("Prices.High.NetherWart") + "!");
					Random r = new Random();
					int t = r.nextInt(plugin.getConfig().getInt("Chances.NetherWart.OutOf"));
					if(t >= plugin.getConfig().getInt("Chances.NetherWart.PrizeChanceLower") && t <= plugin.getConfig().getInt("Chances.NetherWart.PrizeChanceHigher")){
						EconomyResponse give = MainClass.economy.depositPlayer(e.getWhoClicked().getName(), plugin.getConfig().getInt("PrizeMoney.NetherWart.Money"));
						if(give.transactionSuccess()){
							e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("WinMessage")));
						} else {
							e.getWhoClicked().sendMessage("Error!!!");
						}
					} else {
						Player player = (Player) e.getWhoClicked();
						player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1000, 60));
						player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 60));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.messageData.get("YouLostAndGotHigh")));
					}
					}
				}
			}
	}
}
