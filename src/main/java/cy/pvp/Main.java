/*
 * Loads every chat message the plugin sends from the configuration and registers one executor per
 * command. onEnable runs registerConfig before registerCommands, so each message field holds its
 * colour-translated text before any executor exists. Each executor gets this instance and can read
 * those public fields. The static instance is set on enable and cleared on disable, so getInstance
 * returns null outside that window.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin entry point and an event listener, and it holds the shared message text
 * that the command executors use.
 */
public class Main extends JavaPlugin implements Listener {

	public static Plugin pl;
	/**
	 * Holds the active plugin object for getInstance; it is null before onEnable and after
	 * onDisable.
	 */
	private static Main instance;
	/**
	 * Each String field below holds one message from the configuration, with '&' colour codes
	 * already turned into section-sign codes, so callers can send it as it is.
	 */
	public String noPermission;
	public String notOnline;
	public String ownPing;
	public String otherPing;
	public String usagePing;
	public String ownInfotittle;
	public String otherInfotittle;
	public String infoLevel;
	public String infoWorld;
	public String infoLocation;
	public String infoGameMode;
	public String usageInfo;
	public String usageGameMode;
	/**
	 * The final letter follows the config key that fills the field: c for ownCreative, s for
	 * ownSurvival and a for ownAdventure, and the same for the other* fields.
	 */
	public String ownGameModec;
	public String ownGameModes;
	public String ownGameModea;
	public String otherGameModec;
	public String otherGameModes;
	public String otherGameModea;
	public String usageVanish;
	public String ownvanishon;
	public String ownvanishoff;
	public String othervanishon;
	public String othervanishoff;
	public String tpusage;
	public String tpgo;
	public String tphereusage;
	public String tptome;
	public String tpme;
	public String healme;
	public String healother;
	public String ccglobal;
	public String usagecc;
	public String ccmsgother;
	public String ccme;
	public String ownFlyon;
	public String ownFlyoff;
	public String usageFly;
	public String otherFlyon;
	public String otherFlyoff;

	public void onEnable() {
		getLogger().info("Plugin 'Simple-Helpful-Commands' have been enable (V: 1.0)");
		getLogger().info("Thanks for download the plugin");
		// Set first so that code running during config loading or command registration can already
		// reach the instance through getInstance.
		instance = this;

		// Must come before registerCommands so that no executor is created while the message
		// fields are still null.
		registerConfig();
		registerCommands();
		// Registers this object for any event handlers it declares.
		Bukkit.getPluginManager().registerEvents(this, this);

	}

	public void onDisable() {
		// Cleared before the broadcasts, so getInstance returns null from this point on.
		instance = null;
		// broadcastMessage sends the text to every online player and to the console, not just to
		// the log.
		Bukkit.broadcastMessage("Plugin 'Simple-Helpful-Commands' have been disabled (V: 1.0)");
		Bukkit.broadcastMessage("Thanks for download the plugin");
	}

	/**
	 * Each name must be declared in plugin.yml, because getCommand returns null for an unknown
	 * name and the chained setExecutor call would then fail.
	 */
	private void registerCommands() {
	this.getCommand("infov").setExecutor(new CMDInfov(this));
	this.getCommand("gamemode").setExecutor(new CMDGameMode(this));
	this.getCommand("ping").setExecutor(new CMDPing(this));
	this.getCommand("vanish").setExecutor(new CMDVanish(this));
	this.getCommand("tp").setExecutor(new CMDTP(this));
	this.getCommand("tphere").setExecutor(new CMDTPhere(this));
	this.getCommand("heal").setExecutor(new CMDHeal(this));
	this.getCommand("clearchat").setExecutor(new CMDcc(this));
	this.getCommand("fly").setExecutor(new CMDFly(this));
	}

	private void registerConfig() {
		// copyDefaults(true) together with saveConfig writes any keys missing from the config file
		// on disk using the defaults bundled with the plugin. This means the reads below find
		// values that server owners have not set.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		// Every read below uses the same pattern: it reads the raw string by its dotted path and
		// translates it with '&' as the colour-code marker. For example, "&cNo permission" is
		// stored with a section-sign c prefix, which shows as red text.
		this.noPermission = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString(".NoPermission"));
		this.notOnline = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Offline"));
		// Keys are grouped by command under sections such as "Ping-Config", so
		// "Ping-Config.ownPing" is the ownPing entry inside that section.
		this.ownPing = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Ping-Config.ownPing"));
		this.otherPing = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Ping-Config.otherPing"));
		this.usagePing = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Ping-Config.UsagePing"));
		this.usageInfo = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.UsageInfo"));
		this.ownInfotittle = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.ownInfoTittle"));
		this.otherInfotittle = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.otherInfoTittle"));
		this.infoLevel = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.Level"));
		this.infoWorld = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.World"));
		this.infoLocation = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.Location"));
		this.infoGameMode = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Info-Config.GameMode"));
		this.usageGameMode = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.UsageGameMode"));
		this.ownGameModec = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.ownCreative"));
		this.ownGameModes = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.ownSurvival"));
		this.ownGameModea = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.ownAdventure"));
		this.otherGameModec = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.otherCreative"));
		this.otherGameModes = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.otherSurvival"));
		this.otherGameModea = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("GameMode-Config.otherAdventure"));
		this.usageVanish = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Vanish-Config.UsageVanish"));
		this.ownvanishon = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Vanish-Config.ownVanishON"));
		this.ownvanishoff = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Vanish-Config.ownVanishOFF"));
		this.othervanishoff = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Vanish-Config.otherVanishOFF"));
		this.othervanishon = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Vanish-Config.otherVanishON"));
		this.tpusage = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("TP-Config.UsageTP"));
		this.tpgo = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("TP-Config.TPmsg"));
		this.tphereusage = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("TPHere-Config.UsageTPHere"));
		this.tptome = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("TPHere-Config.PlayerToMe"));
		this.tpme = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("TPHere-Config.TPHeremsg"));
		this.healme = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Heal-Config.ownHeal"));
		this.healother = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Heal-Config.otherHeal"));
		this.ccglobal = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("ClearChat-Config.GlobalMSG"));
		this.usagecc = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("ClearChat-Config.UsageCC"));
		this.ccmsgother = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("ClearChat-Config.ClearOtherMSG"));
		this.ccme = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("ClearChat-Config.ClearMe"));
		// The fly messages come last, so the fly entries are the last fields to be filled before
		// registerCommands runs.
		this.usageFly = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Fly-Config.UsageFly"));
		this.ownFlyon = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Fly-Config.ownFlyON"));
		this.ownFlyoff = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Fly-Config.ownFlyOFF"));
		this.otherFlyon = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Fly-Config.otherFlyON"));
		this.otherFlyoff = ChatColor.translateAlternateColorCodes('&',
				this.getConfig().getString("Fly-Config.otherFlyOFF"));

	}

	/**
	 * Returns the plugin only while it is enabled, so callers outside that window get null.
	 */
	public static Main getInstance() {
		return instance;
	}
}
