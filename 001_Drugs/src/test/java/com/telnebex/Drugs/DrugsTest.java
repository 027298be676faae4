/*
 * Runs the plug-in end to end. Before each test a fresh ConsoleServer is built over a new
 * temporary folder and loads the build output. Each test then feeds it console lines through run
 * and compares the printed text. That text shows a player's messages with the player's name in
 * brackets, balance changes with [Economy], and click lines acting on the open menu by slot
 * number. One test replaces config.yml and reloads, to see a changed value take effect.
 */
package com.telnebex.Drugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.ConsoleServer;

/**
 * Drives the plug-in as the stand-in server's console does: the server loads plugin.yml and
 * MainClass from target/classes and enables it with a temporary folder as the server's folder.
 */
public class DrugsTest {
	/**
	 * JUnit makes a new empty folder for each test and deletes it afterwards, so files the plug-in
	 * writes never carry over to the next test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer console;
	private File data;

	@Before
	public void enable() throws Exception {
		// Autoflush sends each printed line to the buffer at once, and UTF-8 matches the charset
		// run decodes with.
		console = new ConsoleServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		console.load(new File("target/classes"));
		// This is the plug-in's data folder, where the tests expect config.yml and messages.yml
		// once enabling has finished.
		data = new File(folder.getRoot(), "plugins/Drugs");
	}

	/** Runs console lines and returns what they printed. */
	private String run(String... lines) {
		// Clearing first keeps the enable step's output and earlier runs out of the result, so
		// assertEquals can match it exactly.
		out.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesConfigAndMessages() throws Exception {
		assertTrue(new String(Files.readAllBytes(new File(data, "config.yml").toPath()), StandardCharsets.UTF_8).contains("buyInvSize"));
		String messages = new String(Files.readAllBytes(new File(data, "messages.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(messages.contains("NotEnoughMoney: '&4You do not have enough money to buy that!'"));
		assertTrue(messages.contains("Version: '1.0'"));
	}

	@Test
	public void drugsShowsInfoAndAnUnknownArgumentTheUsage() {
		assertTrue(run("drugs").contains("This Plugin was made by Velkan!"));
		String player = run("join Steve", "as Steve drugs");
		assertTrue(player.contains("[Steve] [Drugs] Developer: Velkan"));
		assertTrue(player.contains("[Steve] [Drugs] Help: /drugs help"));
		// An unknown subcommand makes the executor return false, so the player sees nothing but
		// the usage line.
		assertEquals("[Steve] /drugs [help|shop|reload]\n", run("as Steve drugs foo"));
	}

	@Test
	public void helpListsTheCommands() {
		assertEquals("The Commands the console can run are:\n/drugs reload\n/drugs help\n", run("drugs help"));
		String player = run("join Steve", "as Steve drugs help");
		assertTrue(player.contains("[Steve] [Drugs] /drugs reload\n[Steve] [Drugs] /drugs shop\n"));
	}

	@Test
	public void shopRefusesTheConsoleAndOpensTheMainMenu() {
		assertEquals("The console cannot use this command!\n", run("drugs shop"));
		assertTrue(run("join Steve", "as Steve drugs shop").contains("[Steve] opens \"Drugs Menu\", 9 slots\n"
				+ "  0: SUGAR_CANE:0 x1 \"Buy\"\n  4: WHEAT:0 x1 \"Sell\"\n  8: GRASS:0 x1 \"High\"\n"));
	}

	@Test
	public void reloadReadsTheChangedConfigForTheConsoleAndOpsOnly() throws Exception {
		// config.yml is replaced with only a prefix, and the reply after reload must carry the new
		// prefix.
		Files.write(new File(data, "config.yml").toPath(), "prefix: '&b[Changed] '\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("Config Reloaded\n", run("drugs reload"));
		run("join Steve", "op Steve", "join Alex");
		assertEquals("[Steve] [Changed] Config file reloaded\n", run("as Steve drugs reload"));
		// A player who is not op gets no output at all from reload in this version.
		assertEquals("", run("as Alex drugs reload"));
	}

	@Test
	public void mainMenuOpensBuySellAndHighAndBackReturns() {
		run("join Steve", "as Steve drugs shop");
		assertTrue(run("click Steve 0").contains("opens \"Buy Drugs\", 18 slots"));
		assertTrue(run("click Steve 17").contains("opens \"Drugs Menu\""));
		assertTrue(run("click Steve 4").contains("opens \"Sell Drugs\", 18 slots"));
		assertTrue(run("click Steve 17").contains("opens \"Drugs Menu\""));
		String high = run("click Steve 8");
		assertTrue(high.contains("opens \"Get High\", 9 slots\n  0: SUGAR_CANE:0 x1 \"Sugar Cane\"\n  1: VINE:0 x1 \"Vine\""));
		// No "takes" line means the click was cancelled, so the icon stays in the menu and nothing
		// reaches the player's inventory.
		assertFalse(high.contains("takes"));
		assertEquals("", run("click Steve 0"));
		assertTrue(run("click Steve 8").contains("opens \"Drugs Menu\""));
		// None of the menu clicks left an item in the player's inventory.
		assertEquals("[Steve] inventory\n", run("inv Steve"));
	}

	@Test
	public void purchaseTakesSixteenTimesThePriceOrGivesNothing() {
		run("join Steve", "eco Steve 100", "as Steve drugs shop", "click Steve 0");
		// Purchases come in stacks of 16: slot 2 costs 16 × 2.0 = 32, leaving 100 − 32 = 68.
		assertEquals("[Economy] Steve -32.0, balance 68.0\n[Steve] You just bought Melon\n", run("click Steve 2"));
		// Slot 6 would cost 128 (8.0 each) against a balance of 68, so the withdrawal fails and no
		// item is given.
		assertEquals("[Economy] Steve cannot pay 128.0, balance 68.0\n[Steve] You do not have enough money to buy that!\n", run("click Steve 6"));
		assertEquals("[Steve] inventory\n  0: MELON_SEEDS:0 x16\n", run("inv Steve"));
		// An empty chest slot, then the player's own unnamed stack in hotbar slot 0.
		assertEquals("", run("click Steve 9", "click Steve 45"));
	}

	@Test
	public void saleSellsEveryStackOfTheKindOrNothing() {
		run("join Steve", "give Steve SUGAR 70", "give Steve WHEAT 3", "as Steve drugs shop", "click Steve 4");
		assertEquals("", run("click Steve 0"));
		// Each sugar stack is paid separately at 2.0 per item, one message per stack: 64 × 2 =
		// 128, then 6 × 2 = 12, which fits the 70 given arriving as stacks of 64 and 6.
		assertEquals("[Economy] Steve +128.0, balance 128.0\n[Steve] You just sold sugar\n"
				+ "[Economy] Steve +12.0, balance 140.0\n[Steve] You just sold sugar\n", run("click Steve 9"));
		String inventory = run("inv Steve");
		assertFalse(inventory.contains("SUGAR"));
		assertTrue(inventory.contains("WHEAT:0 x3"));
		assertEquals("", run("click Steve 13"));
	}

	@Test
	public void cactusGreenSellsCocoaTooButNoOtherDye() {
		// The dye with data value 3 is sold by the same slot as data 2, while data 4 stays behind.
		run("join Steve", "give Steve INK_SACK:2 5", "give Steve INK_SACK:4 3", "give Steve INK_SACK:3 2", "as Steve drugs shop", "click Steve 4");
		// 5 × 3.0 = 15 for the data-2 stack, then 2 × 3.0 = 6 for the data-3 stack.
		assertEquals("[Economy] Steve +15.0, balance 15.0\n[Steve] You jsut sold Cactus Green\n"
				+ "[Economy] Steve +6.0, balance 21.0\n[Steve] You jsut sold Cactus Green\n", run("click Steve 4"));
		assertEquals("[Steve] inventory\n  1: INK_SACK:4 x3\n", run("inv Steve"));
	}
}
