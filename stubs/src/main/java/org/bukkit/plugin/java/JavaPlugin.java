// Stand-in for the Bukkit server: a plugin, given its server, description and data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_4_5.CraftServer;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private CraftServer server;
	private PluginDescriptionFile description;
	private File configFile;
	private YamlConfiguration config;

	public final void init(CraftServer server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		configFile = new File("plugins/" + description.getName(), "config.yml");
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public CraftServer getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Bukkit gives a logger that prefixes each message with the plugin's name, but this one adds
	 * none.
	 */
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public void saveDefaultConfig() {
		if (configFile.exists())
			return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (Exception e) {
			getLogger().severe(e.toString());
		}
	}

	/** Read once; a broken file leaves every key at the caller's default. */
	public YamlConfiguration getConfig() {
		// Bukkit also takes the bundled config.yml as defaults, but this doesn't.
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(configFile);
			} catch (Exception e) {
				getLogger().severe("Cannot load " + configFile + ": " + e);
			}
		}
		return config;
	}

}
