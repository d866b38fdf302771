/*
 * Runs the plugin inside the stub server and checks what it prints. Each call to server is one
 * server lifetime: it boots the server, replays console lines and returns the captured standard
 * output. Fountains carry over between runs only through plugins/CakeFountain/config.yml, and each
 * test starts without that file. So a test that places fountains in one run and checks them in the
 * next depends on that file.
 */
package de.minevik.cakefountain;

import static org.junit.Assert.*;

import de.minevik.cakefountain.main.Main;
import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;

public class CakeFountainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("plugins/CakeFountain/config.yml");
	private final String vanilla = "fountain:\n  Vanilla:\n    location: world;5;64;5\n    pickup: false\n";

	@Before
	public void clean() throws Exception {
		Files.deleteIfExists(config);
		// UTF-8 here and in server keeps the section signs in item names intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	private String server(ItemStack hand, String... lines) throws Exception {
		out.reset();
		Main.fountains.clear(); // as in a new server process
		Bukkit.start();
		// The player is new on each run, so this item becomes the one in hand.
		if(hand != null){Bukkit.player.getInventory().addItem(hand);}
		for(String line:lines){Bukkit.console(line);}
		Bukkit.stop();
		return out.toString("UTF-8");
	}

	@Test
	public void enableLoadsFountainsAndStartsDrops() throws Exception {
		server(null, "/cf Vanilla false", "place 5 64 5");
		assertTrue(server(null, "tick 1").matches("(?s).*1 fountains loaded!.*Plugin enabled!\ndrop \\w+ at 5 64 5.*"));
	}

	@Test
	public void cfGivesPlayersANamedCake() throws Exception {
		// Without a slash, cf runs for the console, which gets no cake; TRUE and yes give
		// differently prefixed names.
		String output = server(null, "cf Console true", "/cf Choco TRUE", "/cf Vanilla yes");
		assertTrue(output.contains("enabled!\nSteve gets CAKE §aChoco§9\nSteve hears LEVEL_UP\nSteve reads: §8[§9CakeFountains§8] §7Hmmm... Your cake is ready!\nSteve gets CAKE §cVanilla§9"));
	}

	@Test
	public void onlyACakeNamedByCfBecomesAFountain() throws Exception {
		assertTrue(server(null, "/cf Choco true", "place 0 64 0", "tick 1").contains("created successfully!\ndrop"));
		ItemStack cake = new ItemStack(Material.CAKE);
		ItemMeta meta = cake.getItemMeta();
		meta.setDisplayName("§aChoco");
		cake.setItemMeta(meta);
		// With the file gone, a cake bearing only the same display name must yield no fountain.
		Files.delete(config);
		assertFalse(server(cake, "place 0 64 0", "tick 1").contains("drop"));
	}

	@Test
	public void dropsVanishWithoutPickupOnly() throws Exception {
		String output = server(null, "/cf Vanilla false", "place 5 64 5", "tick 45");
		// split gives one piece more than there are matches when text follows the last one, so 16
		// means 15 drops.
		assertEquals(16, output.split("drop (MILK_BUCKET|EGG|WHEAT|SUGAR) at 5 64 5").length);
		assertTrue(output.contains("removed"));
		Files.delete(config);
		assertFalse(server(null, "/cf Choco true", "place 0 64 0", "tick 45").contains("removed"));
	}

	@Test
	public void cfNameDeletesFountainsOfThatName() throws Exception {
		server(null, "/cf Choco true", "/cf Vanilla false", "place 0 64 0", "place 5 64 5");
		String output = server(null, "/cf nobody", "/cf choco", "tick 9");
		// Two pieces mean one deletion: choco removes Choco regardless of case.
		assertEquals(2, output.split("deleted").length);
		assertFalse(output.contains("at 0 64 0"));
		assertEquals(vanilla, new String(Files.readAllBytes(config)));
	}

	@Test
	public void cfWithWrongWordCountShowsUsage() throws Exception {
		assertEquals(3, server(null, "/cf", "/cf a b c").split("Create new CakeFountain").length);
	}

	@Test
	public void stopSavesActiveFountains() throws Exception {
		assertTrue(server(null, "/cf Vanilla false", "place 5 64 5").endsWith("Plugin disabled!\n"));
		assertEquals(vanilla, new String(Files.readAllBytes(config)));
	}
}
