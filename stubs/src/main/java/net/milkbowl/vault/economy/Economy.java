// Stand-in for Vault's net.milkbowl.vault.economy.Economy: accounts by player name.
package net.milkbowl.vault.economy;

public interface Economy {
    EconomyResponse withdrawPlayer(String playerName, double amount);

    EconomyResponse depositPlayer(String playerName, double amount);
}
