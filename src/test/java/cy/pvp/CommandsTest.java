/*
 * Checks the plug-in's player commands, each run through the console server by play, which first
 * has Alice join as an op and Bob join with no permissions. Each test sets up state with "set"
 * lines, types commands, and reads the results back from the players' messages and "look" lines,
 * matched in order by assertPrinted.
 */
package cy.pvp;

import static cy.pvp.ServerTest.assertPrinted;
import static cy.pvp.ServerTest.run;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each command typed by players in the stand-in server, with Alice an op and Bob a plain player. */
public class CommandsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Puts the two join lines in front of the given lines; for example, play("look Bob") runs
	 * three lines in all.
	 */
	private String play(String... lines) throws Exception {
		String[] all = new String[lines.length + 2];
		all[0] = "join Alice op";
		all[1] = "join Bob";
		System.arraycopy(lines, 0, all, 2, lines.length);
		return run(folder.getRoot(), all);
	}

	@Test
	public void infovShowsTheLevelLocationWorldAndGameModeOfAnotherPlayer() throws Exception {
		// Only x is set, so Bob keeps y 64 and z 0 from the location he joined at.
		assertPrinted(play("set Bob level 7", "set Bob x 5", "Alice /infov Bob"),
				"[Alice] §6Info of Bob:\n[Alice] §7Level: §f7\n[Alice] §7Location: §f(X: 5.0 Y: 64.0 Z: 0.0)\n"
						+ "[Alice] §7World: §fworld\n[Alice] §7GameMode: §fSURVIVAL\n");
	}

	@Test
	public void gamemodeSetsTheModeByNumberOrName() throws Exception {
		// "1" gives creative mode and the name ADVENTURE is also accepted; with no player named,
		// the sender is the target.
		assertPrinted(play("Alice /gamemode 1 Bob", "look Bob", "Alice /gamemode ADVENTURE", "look Alice"),
				"[Alice] §aBob is now in creative mode.", "Bob: ", "CREATIVE", "[Alice] §aYou are now in adventure mode.", "Alice: ",
				"ADVENTURE");
	}

	@Test
	public void pingShowsTheLatencyOfAnotherPlayer() throws Exception {
		// Alice's ping was never set, so it keeps the default of 0.
		assertPrinted(play("set Bob ping 42", "Alice /ping Bob", "Alice /ping"), "[Alice] §aThe ping of Bob is 42 ms.",
				"[Alice] §aYour ping is 0 ms.");
	}

	@Test
	public void tpMovesTheSenderToThePlayer() throws Exception {
		assertPrinted(play("set Bob x 10", "Alice /tp Bob", "look Alice"), "[Alice] §aYou teleported to Bob.",
				"at world (10.0, 64.0, 0.0)");
	}

	@Test
	public void tphereMovesThePlayerToTheSender() throws Exception {
		// Alice moves to z 9 after the teleport, but Bob still shows z 3.0, so he got her location
		// as it was when the command ran.
		assertPrinted(play("set Alice z 3", "Alice /tphere Bob", "set Alice z 9", "look Bob"), "[Alice] §aYou teleported Bob to you.",
				"[Bob] §aAlice teleported you to them.", "at world (0.0, 64.0, 3.0)");
	}

	@Test
	public void healRefillsHealthAndFood() throws Exception {
		// Health 5 and food 2 both come back as 20.
		assertPrinted(play("set Bob health 5", "set Bob food 2", "Alice /heal Bob", "look Bob"), "[Alice] §aYou healed Bob.",
				"Bob: health 20.0, food 20,");
	}

	@Test
	public void clearchatClearsEveryonesChatAndCcOnePlayers() throws Exception {
		String out = play("Alice /clearchat", "Alice /cc Bob");
		// /clearchat broadcasts 160 empty lines, and each line reaches Alice, Bob and then the
		// console, which prints a bare line; /cc Bob sends 160 empty lines to Bob alone.
		assertPrinted(out, String.join("", Collections.nCopies(160, "[Alice] \n[Bob] \n\n")) + "[Alice] §aThe chat was cleared by Alice.\n"
				+ "[Bob] §aThe chat was cleared by Alice.\n", String.join("", Collections.nCopies(160, "[Bob] \n"))
				+ "[Bob] §aYour chat was cleared by Alice.\n[Alice] §aYou cleared the chat of Bob.\n");
	}

	@Test
	public void flyTurnsFlightOnAndOff() throws Exception {
		// Turning flight off also clears flying, as shown by the second look.
		assertPrinted(play("Alice /fly Bob", "look Bob", "Alice /fly Bob", "look Bob", "Alice /fly", "look Alice"),
				"[Alice] §aBob can fly now.", "allow-flight true, flying true", "[Alice] §aBob can no longer fly.",
				"allow-flight false, flying false", "[Alice] §aYou can fly now.", "allow-flight true, flying true");
	}

	@Test
	public void withoutThePermissionEachCommandRefuses() throws Exception {
		// The ten refusals are eight for Bob, who has no permissions, and two for Carl, whose
		// heal.use and gamemode.use do not let him name another player.
		String[] refused = Collections.nCopies(10, "§cYou do not have permission.").toArray(new String[0]);
		assertPrinted(play("Bob /infov", "Bob /gamemode 1", "Bob /ping", "Bob /tp Alice", "Bob /tphere Alice", "Bob /heal", "Bob /cc",
				"Bob /fly", "join Carl heal.use gamemode.use", "Carl /heal Alice", "Carl /gamemode 1 Alice"), refused);
	}

	@Test
	public void aTargetWhoIsNotOnlineIsReported() throws Exception {
		// One reply for each of the eight commands, all naming Zed, who never joined.
		String[] offline = Collections.nCopies(8, "[Alice] §cThat player is not online.").toArray(new String[0]);
		assertPrinted(play("Alice /infov Zed", "Alice /gamemode 1 Zed", "Alice /ping Zed", "Alice /tp Zed", "Alice /tphere Zed",
				"Alice /heal Zed", "Alice /cc Zed", "Alice /fly Zed"), offline);
	}

	@Test
	public void aWrongCountOfArgumentsShowsTheUsage() throws Exception {
		// /gamemode needs one or two arguments, while /tp and /tphere need exactly one.
		assertPrinted(play("Alice /infov a b", "Alice /gamemode", "Alice /gamemode 1 a b", "Alice /ping a b", "Alice /tp",
				"Alice /tphere", "Alice /cc a b"), "[Alice] §cUsage: /infov [player]", "[Alice] §cUsage: /gamemode <0|1|2> [player]",
				"[Alice] §cUsage: /gamemode <0|1|2> [player]", "[Alice] §cUsage: /ping [player]", "[Alice] §cUsage: /tp <player>",
				"[Alice] §cUsage: /tphere <player>", "[Alice] §cUsage: /cc [player]");
	}
}
