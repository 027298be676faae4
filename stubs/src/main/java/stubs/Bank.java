// Stand-in for the economy plug-in behind Vault: a balance per player name, starting at 0. Each
// change is printed with the new balance, each refusal with the balance that fell short.
package stubs;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Server;

public class Bank implements Economy {
    private final Server server;
    private final Map<String, Double> balances = new HashMap<String, Double>();

    public Bank(Server server) {
        this.server = server;
    }

    private double balance(String playerName) {
        Double balance = balances.get(playerName);
        return balance == null ? 0 : balance;
    }

    /** Fails, changing nothing, when the balance is short. */
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (balance(playerName) < amount) {
            server.show("[Economy] " + playerName + " cannot pay " + amount + ", balance " + balance(playerName));
            return new EconomyResponse(false);
        }
        return depositPlayer(playerName, -amount);
    }

    public EconomyResponse depositPlayer(String playerName, double amount) {
        balances.put(playerName, balance(playerName) + amount);
        server.show("[Economy] " + playerName + (amount < 0 ? " " : " +") + amount + ", balance " + balance(playerName));
        return new EconomyResponse(true);
    }
}
