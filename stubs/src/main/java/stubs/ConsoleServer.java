// The stand-in server's console, not part of any host: loads one plug-in jar as the Minecraft server
// does, with the stand-in Vault economy registered first, and lets a person play it from standard
// input, a line at a time, until "stop" or the end of input.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;

public class ConsoleServer {
    private final Server server;
    private final Bank bank;
    private final Map<String, CraftPlayer> players = new HashMap<String, CraftPlayer>();

    /** A server whose plugins folder lies in the given folder, printing to out. */
    public ConsoleServer(File folder, PrintStream out) {
        server = new Server(folder, out);
        bank = new Bank(server);
        server.getServicesManager().register(Economy.class, bank);
    }

    /** Loads and enables a plug-in jar, or a folder of its classes and resources. */
    public void load(File plugin) throws Exception {
        server.getPluginManager().loadPlugin(plugin);
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " has joined");
        }
        return player;
    }

    /**
     * join &lt;player&gt; | op &lt;player&gt; | eco &lt;player&gt; &lt;amount&gt; | give &lt;player&gt; &lt;MATERIAL&gt;[:&lt;data&gt;] &lt;amount&gt;
     * | inv &lt;player&gt; | as &lt;player&gt; &lt;command line&gt; | click &lt;player&gt; &lt;raw slot&gt; | any other line: a console command.
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join":
                players.put(words[1], new CraftPlayer(server, words[1]));
                server.show(words[1] + " joined the game");
                break;
            case "op":
                player(words[1]).setOp(true);
                server.show("Made " + words[1] + " a server operator");
                break;
            case "eco":
                bank.depositPlayer(player(words[1]).getName(), Double.parseDouble(words[2]));
                break;
            case "give":
                String[] type = words[2].split(":");
                player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(type[0].toUpperCase()),
                        Integer.parseInt(words[3]), type.length > 1 ? Short.parseShort(type[1]) : 0));
                break;
            case "inv":
                server.show("[" + words[1] + "] inventory" + player(words[1]).getInventory().describe());
                break;
            case "as":
                server.dispatchCommand(player(words[1]), line.trim().split("\\s+", 3)[2]);
                break;
            case "click":
                player(words[1]).click(Integer.parseInt(words[2]));
                break;
            case "":
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar stubs-1.0.jar <plug-in jar>");
            System.exit(2);
        }
        ConsoleServer console = new ConsoleServer(new File("."), System.out);
        console.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console.handle(line);
            } catch (RuntimeException e) {
                System.out.println("Cannot do that: " + e);
            }
        }
    }
}
