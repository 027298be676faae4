/*
 * Runs a crop shop built from chest menus, driven entirely by inventory clicks. A click in the
 * main menu builds a fresh Buy, Sell or High menu from config item names, slot numbers and sizes,
 * then opens it. A Buy entry withdraws sixteen times its configured price through the static Vault
 * economy and, on success, gives sixteen plain items. A Sell entry walks the clicker's inventory,
 * empties every matching stack and deposits price times stack size for each one. Menus are told
 * apart only by their titles and entries mostly by display names, so the config names, the menus
 * built here and the checks that read them must stay in step.
 */
package com.telnebex.Drugs;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One instance holds the plugin and a DrugsSubCommands helper made in the constructor. The helper
 * is used only by the Back buttons to send the clicker to executeShopCommand.
 */
public class DrugsListener implements Listener {
    /**
     * The source of every menu title, item name, slot, menu size and price through getConfig(),
     * and of the player messages in messageData. Each value is read again on every click rather
     * than cached here.
     */
    MainClass plugin;
    /**
     * Used only by the three Back branches, which pass the clicking HumanEntity to
     * executeShopCommand after closing the current view.
     */
    DrugsSubCommands subcmds;

    public DrugsListener(MainClass plugin){
        this.plugin = plugin;
        // Built once per listener with the same plugin, so every Back click shares one helper.
        subcmds = new DrugsSubCommands(plugin);
    }




    /**
     * Routing is by title: the clicked view's top inventory title is tested against Main, then
     * Buy, then Sell, then High, and only the first matching branch runs. If one configured title
     * contains another, clicks land in whichever is tested first.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // An empty slot or an item without a display name is no menu entry, so the click is left
        // to the server.
        if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
            // Because this guard runs first, the entries below that match by item type (nether
            // wart, pumpkin seeds, cactus, wheat) still need a display name. Unnamed crops clicked
            // in the player's own inventory therefore never buy or sell anything.
            return;
        }
        // Titles are compared after turning '&' colour codes into section-sign codes, as the menus
        // below were created. For example, a configured "&aShop" is matched against a title
        // holding "§aShop". Because the test is contains, a longer title that holds it also
        // counts.
        if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Inventory.Main")))){
            // Entry checks in the main menu also use contains, so a display name that merely
            // includes the configured Buy text opens the Buy menu.
            if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Buy")))){
                // The size comes from buyInvSize. Bukkit accepts only multiples of 9 for chest
                // inventories. With a null holder, the menu can be recognised later only by its
                // title, which is why routing relies on titles.
                Inventory buyinv = this.plugin.getServer().createInventory(null, this.plugin.getConfig().getInt("buyInvSize"), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Inventory.Buy")));
                // The same red Back item is built in all three submenus. Its exact text, red
                // colour included, is the literal that the Back branches look for with contains.
                ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
                ItemMeta bm = back.getItemMeta();
                bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
                back.setItemMeta(bm);
                // Each entry's display name comes from the same config key that the Buy branch
                // later compares with equals, so changing a name in config keeps the menu and the
                // purchase check in step.
                ItemStack cane = new ItemStack(Material.SUGAR_CANE);
                ItemMeta m = cane.getItemMeta();
                m.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.SugarCane")));
                cane.setItemMeta(m);
                ItemStack Cactus = new ItemStack(Material.CACTUS);
                ItemMeta cm = Cactus.getItemMeta();
                cm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Cactus")));
                Cactus.setItemMeta(cm);
                // The Buy menu's Melon entry is a MELON_SEEDS stack, and buying it gives melon
                // seeds. The Sell menu uses the same Melon name on a whole MELON item.
                ItemStack MelonSeeds = new ItemStack(Material.MELON_SEEDS);
                ItemMeta mm = MelonSeeds.getItemMeta();
                mm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Melon")));
                MelonSeeds.setItemMeta(mm);
                ItemStack Potato = new ItemStack(Material.POTATO_ITEM);
                ItemMeta potm = Potato.getItemMeta();
                potm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Potato")));
                Potato.setItemMeta(potm);
                ItemStack Mush = new ItemStack(Material.BROWN_MUSHROOM);
                ItemMeta mm2 = Mush.getItemMeta();
                mm2.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Mushroom")));
                Mush.setItemMeta(mm2);
                ItemStack seeds = new ItemStack(Material.SEEDS);
                ItemMeta im = seeds.getItemMeta();
                im.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Seeds")));
                ItemStack netherwart = new ItemStack(Material.NETHER_STALK);
                ItemMeta nm = netherwart.getItemMeta();
                nm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.NetherWart")));
                netherwart.setItemMeta(nm);
                // The seeds name is set here, after the nether wart is built, but still before the
                // stack is placed into the menu below, so the entry is named when shown.
                seeds.setItemMeta(im);
                ItemStack pums = new ItemStack(Material.PUMPKIN_SEEDS);
                ItemMeta pm = pums.getItemMeta();
                pm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Pumpkin")));
                pums.setItemMeta(pm);
                // INK_SACK with data value 3 is the cocoa-bean dye, the same form that the cocoa
                // purchase hands out.
                ItemStack co = new ItemStack(Material.INK_SACK, 1,(short) 3);
                ItemMeta com1 = co.getItemMeta();
                com1.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.CoCoaBeans")));
                co.setItemMeta(com1);
                // Each slot comes from its own config key. getInt returns 0 for a missing key, and
                // a later setItem on the same slot replaces an earlier one. For example, if both
                // the SugarCane and Cactus slots are missing, both go to slot 0 and only the
                // cactus remains.
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.SugarCane"), cane);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Cactus"),Cactus);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Melon"),MelonSeeds);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Potato"),Potato);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Mushroom"), Mush);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Seeds"), seeds);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.NetherWart"),netherwart);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.Pumpkin"), pums);
                buyinv.setItem(this.plugin.getConfig().getInt("Inv.Buy.Items.CoCoaBeans"), co);
                // The Back button goes in the last slot, size minus one. For example, buyInvSize
                // 27 gives slot 26. It is placed after the entries, so it replaces any entry
                // configured for that slot.
                buyinv.setItem(this.plugin.getConfig().getInt("buyInvSize")-1,back);
                // Cancelling keeps the clicked entry from being picked up out of the main menu
                // before the view changes.
                e.setCancelled(true);
                // The main view is closed and the message sent before the new menu opens, so the
                // player sees the message as the Buy menu appears.
                e.getWhoClicked().closeInventory();
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',this.plugin.messageData.get("OppeningInventory")));
                e.getWhoClicked().openInventory(buyinv);
                return;
            }else {
                // The Sell entry is checked only when the Buy text was not found in the clicked
                // name. A name holding both texts therefore opens Buy.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Sell")))) {
                    // The size comes from sellInvSize, with the same multiple-of-9 rule and null
                    // holder as the Buy menu. The title from Names.Inventory.Sell is what routes
                    // later clicks to the selling branch.
                    Inventory sellinv = this.plugin.getServer().createInventory(null, this.plugin.getConfig().getInt("sellInvSize"), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Inventory.Sell")));
                    ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
                    ItemMeta bm = back.getItemMeta();
                    bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
                    back.setItemMeta(bm);
                    ItemStack cane = new ItemStack(Material.SUGAR_CANE);
                    ItemMeta m = cane.getItemMeta();
                    m.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.SugarCane")));
                    cane.setItemMeta(m);
                    ItemStack cactus = new ItemStack(Material.CACTUS);
                    ItemMeta cm = cactus.getItemMeta();
                    cm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Cactus")));
                    cactus.setItemMeta(cm);
                    // Unlike the Buy menu, the Sell menu's Melon entry is a whole MELON item, and
                    // MELON_SEEDS gets its own MelonSeeds name and entry.
                    ItemStack melon = new ItemStack(Material.MELON);
                    ItemMeta mm = melon.getItemMeta();
                    mm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Melon")));
                    melon.setItemMeta(mm);
                    ItemStack melonseeds = new ItemStack(Material.MELON_SEEDS);
                    ItemMeta mms = melonseeds.getItemMeta();
                    mms.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.MelonSeeds")));
                    melonseeds.setItemMeta(mms);
                    // INK_SACK with data value 2 is shown as the CactusGreen entry. Its sell
                    // branch matches both this dye and the cocoa form.
                    ItemStack green = new ItemStack(Material.INK_SACK, 1, (short) 2);
                    ItemMeta greenm = green.getItemMeta();
                    greenm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.CactusGreen")));
                    green.setItemMeta(greenm);
                    ItemStack pot = new ItemStack(Material.POTATO_ITEM);
                    ItemMeta potm = pot.getItemMeta();
                    potm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Potato")));
                    pot.setItemMeta(potm);
                    ItemStack mush = new ItemStack(Material.BROWN_MUSHROOM);
                    ItemMeta mushm = mush.getItemMeta();
                    mushm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Mushroom")));
                    mush.setItemMeta(mushm);
                    ItemStack wheat = new ItemStack(Material.WHEAT);
                    ItemMeta wheatm = wheat.getItemMeta();
                    wheatm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Wheat")));
                    wheat.setItemMeta(wheatm);
                    ItemStack netherwart = new ItemStack(Material.NETHER_STALK);
                    ItemMeta nether = netherwart.getItemMeta();
                    nether.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.NetherWart")));
                    netherwart.setItemMeta(nether);
                    ItemStack sugar = new ItemStack(Material.SUGAR);
                    ItemMeta sugarm = sugar.getItemMeta();
                    sugarm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Sugars")));
                    sugar.setItemMeta(sugarm);
                    ItemStack pump = new ItemStack(Material.PUMPKIN);
                    ItemMeta pumpm = pump.getItemMeta();
                    pumpm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Pumpkin")));
                    pump.setItemMeta(pumpm);
                    ItemStack pumps = new ItemStack(Material.PUMPKIN_SEEDS);
                    ItemMeta pumpsm = pumps.getItemMeta();
                    pumpsm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.PumpkinSeeds")));
                    pumps.setItemMeta(pumpsm);
                    ItemStack melb = new ItemStack(Material.MELON_BLOCK);
                    ItemMeta melbm = melb.getItemMeta();
                    melbm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.MelonBlock")));
                    melb.setItemMeta(melbm);
                    ItemStack cocoa = new ItemStack(Material.INK_SACK, 1, (short) 3);
                    ItemMeta cocoam = cocoa.getItemMeta();
                    cocoam.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.CoCoaBeans")));
                    cocoa.setItemMeta(cocoam);
                    // Fourteen entries each take their slot from an Inv.Sell.Items key. As in the
                    // Buy menu, a missing key reads as 0, and the last write to a shared slot
                    // wins.
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.SugarCane"), cane);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Cactus"), cactus);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Melon"), melon);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.MelonSeeds"), melonseeds);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.CactusGreen"), green);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Potato"), pot);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Mushoom"), mush);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Wheat"), wheat);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.NetherWart"), netherwart);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Sugars"), sugar);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.Pumpkin"), pump);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.PumpkinSeeds"), pumps);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.CoCoaBeans"), cocoa);
                    sellinv.setItem(this.plugin.getConfig().getInt("Inv.Sell.Items.MelonBlock"), melb);
                    // Written last, so the Back button takes the final slot even if an entry was
                    // configured there. For example, sellInvSize 36 gives slot 35.
                    sellinv.setItem(this.plugin.getConfig().getInt("sellInvSize")-1, back);
                    e.setCancelled(true);
                    e.getWhoClicked().closeInventory();
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',this.plugin.messageData.get("OppeningInventory")));
                    e.getWhoClicked().openInventory(sellinv);
                    return;
                }
                // Reached only when neither Buy nor Sell matched. If High does not match either,
                // the Main branch ends without cancelling the click.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.High")))) {
                    // Built like the other submenus from highInvSize and Names.Inventory.High. Its
                    // title must differ enough from Main, Buy and Sell that the earlier contains
                    // tests do not catch its clicks.
                    Inventory highinv = this.plugin.getServer().createInventory(null, this.plugin.getConfig().getInt("highInvSize"), ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Inventory.High")));
                    ItemStack back = new ItemStack(Material.REDSTONE_BLOCK);
                    ItemMeta bm = back.getItemMeta();
                    bm.setDisplayName(ChatColor.RED + "Back To Main Inventory!");
                    back.setItemMeta(bm);
                    ItemStack Sugar = new ItemStack(Material.SUGAR_CANE);
                    ItemMeta sm = Sugar.getItemMeta();
                    sm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.SugarCane")));
                    Sugar.setItemMeta(sm);
                    ItemStack Vine = new ItemStack(Material.VINE);
                    ItemMeta vm = Vine.getItemMeta();
                    vm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Vine")));
                    Vine.setItemMeta(vm);
                    // GRASS is one of three display-only entries. No branch in the High menu acts
                    // on them.
                    ItemStack Grass = new ItemStack(Material.GRASS);
                    ItemMeta gm = Grass.getItemMeta();
                    gm.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Names.Items.Grass")));
                    Grass.setItemMeta(gm);
                    highinv.setItem(this.plugin.getConfig().getInt("Inv.High.Items.SugarCane"), Sugar);
                    highinv.setItem(this.plugin.getConfig().getInt("Inv.High.Items.Vine"), Vine);
                    highinv.setItem(this.plugin.getConfig().getInt("Inv.High.Items.Grass"), Grass);
                    // The last slot again holds Back. For example, highInvSize 9 puts it at slot
                    // 8.
                    highinv.setItem(plugin.getConfig().getInt("highInvSize")-1, back);
                    // Cancelled as in the Buy and Sell branches, but opened without closing the view
                    // first.
                    e.setCancelled(true);
                    e.getWhoClicked().openInventory(highinv);
                    return;
                }
            }
        }else if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Inventory.Buy")))){
            // Inside the Buy menu, names are compared with equals, not contains, so an entry must
            // carry exactly the translated config name. The branches are tried in order, and the
            // first match wins.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.SugarCane")))){
                Player p = (Player) e.getWhoClicked();
                int sugprice = this.plugin.getConfig().getInt("Prices.Buy.SugarCane");
                // The configured price is per item and a purchase is always sixteen items. For
                // example, a price of 5 withdraws 80. An int price above about 134 million
                // overflows when multiplied.
                sugprice =  sugprice*16;
                // The economy is addressed by player name. The int total widens to the double
                // amount that withdrawPlayer takes.
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(), sugprice);
                e.setCancelled(true);
                // Items are given only when the economy reports success. A failure of any kind is
                // reported to the player as NotEnoughMoney.
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuySugar")));
                    // The purchased stack is a plain SUGAR_CANE stack of sixteen with no display
                    // name, so it is not a menu entry.
                    p.getInventory().addItem(new ItemStack(Material.SUGAR_CANE,16));
                    // Resends the inventory to the client so the cancelled click and the added
                    // items show correctly.
                    p.updateInventory();
                }else{
                    // Sent for any unsuccessful withdrawal, not only a short balance.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Cactus")))){
                Player p = (Player) e.getWhoClicked();
                int cactusprice = this.plugin.getConfig().getInt("Prices.Buy.Cactus");
                // Same per-item rule: a Cactus price of 3 withdraws 48 for sixteen cactus.
                cactusprice = cactusprice*16;
                e.setCancelled(true);
                // Here the click is cancelled before the withdrawal. The order makes no
                // difference, since both happen within this one handler call.
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),cactusprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyCactus")));
                    p.getInventory().addItem(new ItemStack(Material.CACTUS, 16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Potato")))){
                Player p = (Player) e.getWhoClicked();
                int pot = this.plugin.getConfig().getInt("Prices.Buy.Potato");
                // For example, a Potato price of 2 takes 32 and gives sixteen POTATO_ITEM.
                pot = pot*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),pot);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyPotato")));
                    p.getInventory().addItem(new ItemStack(Material.POTATO_ITEM,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Mushroom")))){
                Player p = (Player) e.getWhoClicked();
                int mush = this.plugin.getConfig().getInt("Prices.Buy.Mushroom");
                // For example, a Mushroom price of 4 takes 64 for sixteen brown mushrooms.
                mush = mush*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),mush);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyMushroom")));
                    p.getInventory().addItem(new ItemStack(Material.BROWN_MUSHROOM,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Back To Main Inventory!")){
                e.setCancelled(true);
                // The Buy view is closed before executeShopCommand runs for the same HumanEntity.
                e.getWhoClicked().closeInventory();
                this.subcmds.executeShopCommand(e.getWhoClicked());
            }
            else if(e.getCurrentItem().getType().equals(Material.NETHER_STALK)){
                Player p = (Player) e.getWhoClicked();
                int netherwartprice = this.plugin.getConfig().getInt("Prices.Buy.NetherWart");
                // For example, a NetherWart price of 10 withdraws 160.
                netherwartprice = netherwartprice*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),netherwartprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyNetherWart")));
                    p.getInventory().addItem(new ItemStack(Material.NETHER_STALK,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Melon")))){
                Player p = (Player) e.getWhoClicked();
                int melonprice = this.plugin.getConfig().getInt("Prices.Buy.Melon");
                // The Melon price buys sixteen MELON_SEEDS, matching the seeds shown in this
                // menu's Melon entry. For example, a price of 1 takes 16.
                melonprice = melonprice*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),melonprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyMelon")));
                    p.getInventory().addItem(new ItemStack(Material.MELON_SEEDS,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Seeds")))){
                Player p = (Player) e.getWhoClicked();
                int seedsprice = this.plugin.getConfig().getInt("Prices.Buy.Seeds");
                // For example, a Seeds price of 1 withdraws 16 and gives sixteen SEEDS.
                seedsprice =seedsprice*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),seedsprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuySeeds")));
                    p.getInventory().addItem(new ItemStack(Material.SEEDS,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getType().equals(Material.PUMPKIN_SEEDS)){
                Player p = (Player) e.getWhoClicked();
                int pumpkinprice = this.plugin.getConfig().getInt("Prices.Buy.Pumpkin");
                // For example, a Pumpkin price of 3 withdraws 48.
                pumpkinprice =pumpkinprice*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),pumpkinprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyPumpkin")));
                    p.getInventory().addItem(new ItemStack(Material.PUMPKIN_SEEDS,16));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }
            else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.CoCoaBeans")))){
                Player p = (Player) e.getWhoClicked();
                int cocoaprice = this.plugin.getConfig().getInt("Prices.Buy.CoCoBeans");
                // Again sixteen items: a price of 6 withdraws 96.
                cocoaprice =cocoaprice*16;
                e.setCancelled(true);
                EconomyResponse r = MainClass.economy.withdrawPlayer(p.getName(),cocoaprice);
                if(r.transactionSuccess()){
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("BuyCoCoaBeans")));
                    // Sixteen INK_SACK with data value 3 is the same cocoa form shown in the menu
                    // entry.
                    p.getInventory().addItem(new ItemStack(Material.INK_SACK, 16, (short)3));
                    p.updateInventory();
                }else{
                    e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughMoney")));
                }
            }

        }

        else if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Inventory.Sell")))){
            // Selling needs an exact display-name match, like buying. The branches below are tried
            // in order, and the first match wins.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.SugarCane")))){
                e.setCancelled(true);
                Material SugarCane = Material.SUGAR_CANE;
                Player p = (Player) e.getWhoClicked();
                // Every slot of the player's inventory is visited, so every matching stack is sold
                // in one click, not just the clicked one.
                for(int i = 0 ; i < p.getInventory().getSize(); i++){
                    org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                    if (itm != null && itm.getType().equals(SugarCane)){
                        // An amount minus itself, so amt is always 0 and the whole stack is sold.
                        int amt = itm.getAmount() - itm.getAmount();
                        int amount = itm.getAmount();
                        // The stack is set to zero before the deposit is requested, and the slot
                        // is cleared below only when the deposit succeeds.
                        itm.setAmount(amt);
                        int price = this.plugin.getConfig().getInt("Prices.Sell.SugarCane");
                        // Pays the per-item price times the stack's full size. For example, price
                        // 2 on a stack of 64 deposits 128, and a second stack of 10 deposits 20 on
                        // its own pass.
                        final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                        if(r.transactionSuccess()){

                            // One message per sold stack, so two sugar-cane stacks send it twice.
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellSugarCane")));
                            // Since amt is 0, the condition is false and the slot is set to null.
                            p.getInventory().setItem(i, amt > 0 ? itm:null);
                            p.updateInventory();
                        }
                    }
                }
            }else{
                // Any named item in the Sell menu that matches no branch below falls through with
                // the click left uncancelled.
                if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Back To Main Inventory!")){
                    e.setCancelled(true);
                    // As in the Buy menu, the view is closed before executeShopCommand runs.
                    e.getWhoClicked().closeInventory();
                    this.subcmds.executeShopCommand(e.getWhoClicked());
                }else{
                    // Cactus is matched by the clicked item's type, not its display name, so
                    // clicking any named CACTUS sells all cactus stacks.
                    if(e.getCurrentItem().getType().equals(Material.CACTUS)){
                        e.setCancelled(true);
                        Material Cactus = Material.CACTUS;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Cactus)){
                                // Always 0, as in the sugar-cane branch, so each cactus stack is
                                // sold whole.
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Cactus");
                                // For example, with price 1, stacks of 64 and 30 cactus deposit 64
                                // and 30 in two separate calls.
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellCactus")));
                                    p.getInventory().setItem(i, amt > 0 ? itm:null);
                                    p.updateInventory();
                                }else{
                                    // Only this branch reports a failed deposit, using
                                    // NotEnoughItems. Having no cactus at all sends no message,
                                    // because the loop never enters.
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("NotEnoughItems")));
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Melon")))){
                        e.setCancelled(true);
                        // Sells MELON items, not MELON_BLOCK. The MelonBlock entry has its own
                        // branch below, which sells nothing.
                        Material Melon = Material.MELON;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Melon)){
                                // amt is 0 here too.
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Melon");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellMelon")));
                                    // With amt at 0, amt > 16 is false, so each sold melon stack
                                    // is cleared exactly as with the > 0 test above.
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.MelonSeeds")))){
                        e.setCancelled(true);
                        Material MelonSeeds = Material.MELON_SEEDS;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(MelonSeeds)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a MelonSeeds price of 1 on a stack of 40 deposits
                                // 40.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.MelonSeeds");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellMelonSeeds")));
                                    // amt is 0, so the seeds slot is cleared after a successful
                                    // deposit.
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.CactusGreen")))){
                        e.setCancelled(true);
                        // Sells the cactus green (data value 2) and cocoa (data value 3) INK_SACK
                        // stacks at the CactusGreen price; other dyes are left alone.
                        Material InkSack = Material.INK_SACK;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            // getDurability carries the dye's data value for INK_SACK, so other
                            // dye colours in the inventory are skipped by this test.
                            if (itm != null && itm.getType().equals(InkSack) && (itm.getDurability() == 2 || itm.getDurability() == 3)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // Both dye forms are paid at the CactusGreen price. For example,
                                // price 3 on 20 cocoa beans deposits 60.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.CactusGreen");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellCactusGreen")));
                                    // amt is 0, so every sold dye stack is cleared.
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Potato")))){
                        e.setCancelled(true);
                        Material Potato = Material.POTATO_ITEM;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Potato)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a Potato price of 1 on a stack of 64 deposits 64.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Potato");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellPotato")));
                                    // With amt at 0, each potato slot is cleared after payment.
                                    p.getInventory().setItem(i, amt> 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Mushroom")))){
                        e.setCancelled(true);
                        Material Mushroom = Material.BROWN_MUSHROOM;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Mushroom)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a Mushroom price of 2 on 12 brown mushrooms
                                // deposits 24.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Mushroom");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){
                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellMushroom")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.NetherWart")))){
                        e.setCancelled(true);
                        Material NetherWart = Material.NETHER_STALK;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            // Only NETHER_STALK stacks match, whatever their display name.
                            if (itm != null && itm.getType().equals(NetherWart)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a NetherWart price of 5 on 10 items deposits 50.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.NetherWart");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){

                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellNetherWart")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getType().equals(Material.WHEAT)){
                        e.setCancelled(true);
                        Material Wheat = Material.WHEAT;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Wheat)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a Wheat price of 2 on a stack of 64 deposits 128.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Wheat");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){

                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellWheat")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Sugars")))){
                        // The entry name is read from Names.Items.Sugars, while the price below is
                        // read from Prices.Sell.Sugar.
                        e.setCancelled(true);
                        Material Sugar = Material.SUGAR;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Sugar)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a Sugar price of 1 on 32 sugar deposits 32.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Sugar");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){

                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellSugar")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.Pumpkin")))){
                        e.setCancelled(true);
                        // Only whole PUMPKIN blocks match here. Pumpkin seeds have their own
                        // branch.
                        Material Pumpkin = Material.PUMPKIN;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(Pumpkin)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a Pumpkin price of 4 on 10 pumpkins deposits 40.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.Pumpkin");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){

                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellPumpkin")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.PumpkinSeeds")))){
                        e.setCancelled(true);
                        Material PumpkinSeeds = Material.PUMPKIN_SEEDS;
                        Player p = (Player) e.getWhoClicked();
                        for(int i = 0 ; i < p.getInventory().getSize(); i++){
                            org.bukkit.inventory.ItemStack itm = p.getInventory().getItem(i);
                            if (itm != null && itm.getType().equals(PumpkinSeeds)){
                                int amt = itm.getAmount() - itm.getAmount();
                                int amount = itm.getAmount();
                                itm.setAmount(amt);
                                // For example, a PumpkinSeeds price of 1 on a stack of 50 deposits
                                // 50.
                                int price = this.plugin.getConfig().getInt("Prices.Sell.PumpkinSeeds");
                                final net.milkbowl.vault.economy.EconomyResponse r = MainClass.economy.depositPlayer(p.getName(), price*amount);
                                if(r.transactionSuccess()){

                                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.messageData.get("SellPumpkinSeeds")));
                                    p.getInventory().setItem(i, amt > 16 ? itm:null);
                                    p.updateInventory();
                                }
                            }
                        }
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.CoCoaBeans")))){
                        // Clicking cocoa only cancels the click and sends a message pointing at
                        // the cactus-dye entry, which sells cocoa stacks as well.
                        e.setCancelled(true);
                        // A fixed green text, not a messageData entry, so config does not change
                        // it.
                        e.getWhoClicked().sendMessage(ChatColor.GREEN +  "Click the Cactus Dye it'll do the same!! This will be fixed soon.");
                    }
                    else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Items.MelonBlock")))){
                        // Melon blocks have no sell price: the click is only cancelled.
                        e.setCancelled(true);
                    }
                }
            }
        }else if(e.getInventory().getName().contains(ChatColor.translateAlternateColorCodes('&',this.plugin.getConfig().getString("Names.Inventory.High")))){
            // 1.0 has no gamble: the High menu's entries are only shown, and its back button
            // reopens the main menu.
            e.setCancelled(true);
            // The click is already cancelled above, so Back here needs only the close and the
            // hand-off. Back is found with contains on the same literal red text as in the other
            // menus.
            if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Back To Main Inventory!")){
                // Closes the High view before executeShopCommand runs for the same clicker,
                // matching the order used in the Buy and Sell menus.
                e.getWhoClicked().closeInventory();
                this.subcmds.executeShopCommand(e.getWhoClicked());
            }
        }

    }
}
