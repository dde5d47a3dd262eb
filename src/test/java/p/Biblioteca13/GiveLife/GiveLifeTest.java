package p.Biblioteca13.GiveLife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GiveLifeTest {
	/**
	 * A fresh empty folder per test serves as the plugins folder, so no config.yml carries over
	 * between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player steve, alex;

	private void start(boolean vault, InputStream pluginYml) throws Exception {
		// This must come before the server is built, since the plugin prints its enable messages
		// inside the Server constructor.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot(), vault, pluginYml);
		steve = server.join("Steve", "GiveLife.LGive", "GiveLife.LCheck.Self", "GiveLife.LCheck.Others");
		alex = server.join("Alex");
		// Alex at 10 of 20 has room for gifts: giving 4 leaves Steve at 16 and Alex at 14.
		alex.setHealth(10);
	}

	private void start(boolean vault) throws Exception {
		start(vault, getClass().getResourceAsStream("/plugin.yml"));
	}

	private void says(CommandSender sender, String line, String message) throws Exception {
		// Clearing first limits the search to this command's output, not enable messages or
		// earlier replies.
		out.reset();
		server.dispatch(sender, line);
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains(message));
	}

	private void health(double steveHealth, double alexHealth) {
		assertEquals(steveHealth, steve.getHealth(), 0);
		assertEquals(alexHealth, alex.getHealth(), 0);
	}

	private Economy eco() {
		// Works only after start(true), since Vault's onEnable is what registers the Economy
		// provider.
		return server.getServicesManager().getRegistration(Economy.class).getProvider();
	}

	@Test
	public void enableSavesTheBundledCost() throws Exception {
		start(false);
		assertTrue(out.toString().contains("Vault was NOT found!"));
		assertTrue(out.toString().contains("Make sure you are using the original builds!"));
		// With no file beforehand, enabling wrote the bundled default cost of 10 to
		// GiveLife/config.yml.
		assertTrue(new String(Files.readAllBytes(new File(folder.getRoot(), "GiveLife/config.yml").toPath())).contains("Money: 10"));
	}

	@Test
	public void aSavedCostIsUsedOnTheNextStart() throws Exception {
		// The nested YAML flattens to LGive.Amount.Money, so the saved 3 replaces the bundled 10.
		Files.write(new File(folder.newFolder("GiveLife"), "config.yml").toPath(), "LGive: {Amount: {Money: 3}}".getBytes());
		start(true);
		eco().depositPlayer("Steve", 3);
		says(steve, "/lgive Alex 1", "You paid 3 and gave 1");
	}

	@Test
	public void anotherVersionIsRefusedAndItsCommandsDoNothing() throws Exception {
		String yml = new Scanner(getClass().getResourceAsStream("/plugin.yml"), "UTF-8").useDelimiter("\\A").next();
		start(false, new ByteArrayInputStream(yml.replace("'0.7'", "'0.8'").getBytes("UTF-8")));
		assertTrue(out.toString().contains("You are not using an original version"));
		out.reset();
		server.dispatch(steve, "/lgive Alex 5");
		server.dispatch(steve, "/lcheck");
		// Not even "Unknown command" appears, because the server registers the labels from
		// plugin.yml whatever the plugin does.
		assertEquals(0, out.size());
		health(20, 10);
	}

	@Test
	public void lgiveMovesLifeWithoutVault() throws Exception {
		start(false);
		says(steve, "/lgive alex 4", "You gave 4 life point(s) to Alex");
		health(16, 14);
	}

	@Test
	public void lgiveWithVaultWithdrawsTheCostOrMovesNothing() throws Exception {
		start(true);
		// 15 pays one cost of 10 and leaves 5, too little for the second call.
		eco().depositPlayer("Steve", 15);
		says(steve, "/lgive Alex 4", "You paid 10 and gave 4");
		assertEquals(5, eco().getBalance("Steve"), 0);
		says(steve, "/lgive Alex 4", "You need 10 of money to issue the command, you have 5.0$");
		health(16, 14);
	}

	private void refused(double steveHealth, double alexHealth, CommandSender sender, String line, String message) throws Exception {
		steve.setHealth(steveHealth);
		alex.setHealth(alexHealth);
		says(sender, line, message);
		health(steveHealth, alexHealth);
	}

	@Test
	public void lgiveRefusals() throws Exception {
		start(false);
		refused(10, 10, steve, "/lgive Alex", "The correct usage");
		refused(10, 10, steve, "/lgive Bob 2", "doesn't exists or isn't online");
		refused(10, 10, steve, "/lgive Steve 2", "You can't give life to yourself");
		refused(10, 10, steve, "/lgive Alex two", "The amount needs to be numeric");
		refused(10, 10, steve, "/lgive Alex 0", "more than 0 and less than 20");
		// Alex at 10 can take at most 10 more out of 20, so 11 is refused even though Steve has
		// 20.
		refused(20, 10, steve, "/lgive Alex 11", "more life that he can hold");
		refused(10, 20, steve, "/lgive Alex 2", "already has full life points");
		refused(1, 10, steve, "/lgive Alex 2", "You don't have enough life");
		refused(3, 10, steve, "/lgive Alex 4", "You only have 3.0 life points, can't give 4");
		// Giving exactly his 5 would leave Steve at 0, a refusal distinct from asking for more
		// than he has.
		refused(5, 10, steve, "/lgive Alex 5", "You can't give all your life");
		refused(10, 10, alex, "/lgive Steve 2", "You don't have permission");
		refused(10, 10, server.console, "/lgive Alex 2", "only be run by players");
	}

	@Test
	public void lcheckShowsYourLifeAndBalanceWithVault() throws Exception {
		start(true);
		eco().depositPlayer("Steve", 7);
		says(steve, "/lcheck", "You have 20.0 life points and 7.0$");
	}

	@Test
	public void lcheckShowsYourOwnOrAnotherPlayersLife() throws Exception {
		start(false);
		// The newline shows that nothing, such as a balance, follows the life points without
		// Vault.
		says(steve, "/lcheck", "You have 20.0 life points\n");
		says(steve, "/lcheck alex", "Alex has 10.0 life points");
	}

	@Test
	public void lcheckRefusals() throws Exception {
		start(false);
		says(alex, "/lcheck", "You don't have permission");
		says(alex, "/lcheck Steve", "You don't have permission");
		says(steve, "/lcheck Bob", "doesn't exists or isn't online");
		says(server.console, "/lcheck", "only be run by players");
		says(server.console, "/lcheck Steve", "only be run by players");
	}
}
