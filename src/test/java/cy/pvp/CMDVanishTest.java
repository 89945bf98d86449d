/*
 * Drives /vanish through the console server by using ServerTest.run, and checks the printed lines
 * in order with assertPrinted. The tests cover hiding and showing yourself, hiding another player
 * as seen by a third player, and the usage, permission and offline replies.
 */
package cy.pvp;

import static cy.pvp.ServerTest.assertPrinted;
import static cy.pvp.ServerTest.run;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** /vanish in the stand-in server, with Alice an op, Bob a plain player and Carl the third who looks on. */
public class CMDVanishTest {

	/**
	 * Gives each test a fresh plugins folder, so a config.yml written by one test is not read by
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void vanishHidesAndShowsYourselfFromEveryOtherPlayer() throws Exception {
		// Alice's own "cannot see" list stays empty because toggle skips the target, while Carl's
		// list gains Alice.
		assertPrinted(run(folder.getRoot(), "join Alice op", "join Bob", "join Carl", "Alice /vanish", "look Alice", "look Carl",
				"Alice /vanish Alice", "look Carl"), "[Alice] §aYou are now hidden.", "Alice: ", "cannot see []", "Carl: ",
				"cannot see [Alice]", "[Alice] §aYou are visible again.", "Carl: ", "cannot see []");
	}

	@Test
	public void vanishHidesAndShowsAnotherPlayer() throws Exception {
		assertPrinted(run(folder.getRoot(), "join Alice op", "join Bob", "join Carl", "Alice /vanish Bob", "look Carl",
				"Alice /vanish Bob", "look Carl"), "[Alice] §aBob is now hidden.", "Carl: ", "cannot see [Bob]",
				"[Alice] §aBob is visible again.", "Carl: ", "cannot see []");
	}

	@Test
	public void vanishChecksUsageAndPermissions() throws Exception {
		// Dan has vanish.use but not vanish.other, so naming Bob is refused; Zed never joined, so
		// Alice gets the offline reply.
		assertPrinted(run(folder.getRoot(), "join Alice op", "join Bob", "join Dan vanish.use", "Alice /vanish a b", "Bob /vanish",
				"Dan /vanish Bob", "Alice /vanish Zed"), "[Alice] §cUsage: /vanish [player]", "[Bob] §cYou do not have permission.",
				"[Dan] §cYou do not have permission.", "[Alice] §cThat player is not online.");
	}
}
