/*
 * Provides the helpers the other tests use: run feeds lines to the console server on
 * target/classes and captures everything it prints, and assertPrinted checks that the given texts
 * appear in order. The tests in this class check the enable and disable messages, the config.yml
 * written on enable, and that an edit to that file is read on the next enable.
 */
package cy.pvp;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.ConsoleServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The plug-in loaded, enabled and disabled by the stand-in server, as a server runs it. */
public class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs the console server on the plug-in's classes, with plugins/ in pluginsFolder, and returns what it printed. */
	static String run(File pluginsFolder, String... lines) throws Exception {
		// Output is printed with UTF-8 and decoded with UTF-8, so the '§' in messages survives the
		// round trip.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The joined lines are the console input, and the end of that input disables the plug-in,
		// so run returns only after disabling.
		ConsoleServer.run(new File("target/classes"), pluginsFolder, new BufferedReader(new StringReader(String.join("\n", lines))),
				new PrintStream(out, true, "UTF-8"));
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Fails unless each text shows in out, in this order. */
	static void assertPrinted(String out, String... texts) {
		// Each search starts after the previous match, so a repeated text needs separate
		// occurrences: "a", "a" passes on "aXa" but fails on "a".
		int at = 0;
		for (String text : texts) {
			at = out.indexOf(text, at);
			assertTrue("no \"" + text + "\" in order in:\n" + out, at >= 0);
			at += text.length();
		}
	}

	@Test
	public void enableWritesTheDefaultsTranslatesCodesAndBindsEveryCommandAndDisableBroadcasts() throws Exception {
		// Lines with no player name come from the console; /clearchat and /cc both answer as /cc.
		String out = run(folder.getRoot(), "join Bob", "Bob /heal", "/infov", "/gamemode", "/ping", "/vanish", "/tp", "/tphere",
				"/heal", "/clearchat", "/cc", "/fly");
		// Disabling broadcasts each message, so Bob and then the console print it, which is why
		// each message appears twice.
		assertPrinted(out, "[Bob] §cYou do not have permission.", "You can't use /infov here.", "You can't use /gamemode here.",
				"You can't use /ping here.", "You can't use /vanish here.", "You can't use /tp here.", "You can't use /tphere here.",
				"You can't use /heal here.", "You can't use /cc here.", "You can't use /cc here.", "You can't use /fly here.",
				"[Bob] Plugin 'Simple-Helpful-Commands' have been disabled (V: 1.0)\nPlugin 'Simple-Helpful-Commands' have been"
						+ " disabled (V: 1.0)\n[Bob] Thanks for download the plugin\nThanks for download the plugin");
		String config = new String(Files.readAllBytes(folder.getRoot().toPath().resolve("Simple-Helpful-Commands/config.yml")),
				StandardCharsets.UTF_8);
		assertPrinted(config, "NoPermission: '&cYou do not have permission.'", "otherFlyOFF: '&a%name% can no longer fly.'");
	}

	@Test
	public void aMessageEditedInTheFileShowsAfterTheNextEnable() throws Exception {
		// A run with no lines only enables and disables the plug-in, which writes the default
		// config.yml.
		run(folder.getRoot());
		Path config = folder.getRoot().toPath().resolve("Simple-Helpful-Commands/config.yml");
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// The upper-case &L still turns into §l.
		Files.write(config, text.replace("&cYou do not have permission.", "&4&LNope").getBytes(StandardCharsets.UTF_8));
		assertPrinted(run(folder.getRoot(), "join Bob", "Bob /heal"), "[Bob] §4§lNope");
	}
}
