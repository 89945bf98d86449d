package org.bukkit;

/** Stand-in of Bukkit's ChatColor: the translation of alternate colour codes only. */
public final class ChatColor {

	private ChatColor() {
	}

	/** Turns altColorChar before a colour or format code (0-9, a-f, k-o, r, either case) into '§' and the code in lower case. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) >= 0) {
				text[i] = '§';
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}
}
