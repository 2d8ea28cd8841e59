package me.Dorletec.DeathHeads;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.logging.Logger;

import net.minecraft.server.v1_4_5.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_4_5.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathHeads extends JavaPlugin {
	
	protected final YamlConfiguration config = new YamlConfiguration();
	/**
	 * Relative to the server's working directory, so the config ends up at
	 * plugins/DeathHeads/config.yml.
	 */
	public final File dir = new File("plugins/DeathHeads");
	public final File yml = new File(dir, "config.yml");
	public final Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		//Create config, if necessary, and load it in.
		if (!yml.exists())
			generateConfig();
		// If the file could not be written or parsed, config stays empty and every lookup in
		// DeathListener falls back to its inline default, which matches the generated value.
		cLoad(yml);
		
		//Setup EventHandler(s) for plugin.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new DeathListener(this), this);
		
		//Announce that the plugin is enabled.
		PluginDescriptionFile pdf = this.getDescription();
		log.info("[DeathHeads] " + pdf.getFullName() + " is now enabled.");
	}

	@Override
	public void onDisable(){
		log.info("[DeathHeads] DeathHeads is now disabled.");
	}
	
	/** Generates an ItemStack containing a player head.
	  *
	  * @param player The player the head should be of.
	  * @return The ItemStack containing the head.
	  */
	public static ItemStack getPlayerHead(String player) {
		// Wrapping in CraftItemStack exposes the server-side handle so an NBT tag can be set. This
		// ties the method to the v1_4_5 internals.
		CraftItemStack sHead = new CraftItemStack(new ItemStack(Material.SKULL_ITEM, 1, (short)0, (byte)3));
		NBTTagCompound tag = new NBTTagCompound();
		// The owner name decides whose skin the head shows.
		tag.setString("SkullOwner", player);
		sHead.getHandle().setTag(tag);
		return sHead;
	}
	
	/** Generates the config.yml file. */
	public void generateConfig() {
		try {
			// The mkdir result is ignored. If the folder is missing, FileWriter throws and only a
			// warning is logged.
			dir.mkdir();
			BufferedWriter out = new BufferedWriter(new FileWriter(yml));
			out.write("player-droprate: 50\n");
			out.write("skeleton-droprate: 25\n");
			out.write("witherskeleton-droprate: 25\n");
			out.write("zombie-droprate: 25\n");
			out.write("creeper-droprate: 25\n");
			out.write("players-pk-only: true\n");
			out.write("mobs-pk-only: true");
			out.close();
		}
		catch (Exception ex) { log.warning("[DeathHeads] Failed to create config file!"); }
	}
	
	/** Loads the specified config file.
	  *
	  * @param file The config file to load.
	  * @return Whether or not the config loaded successfully.
	  */
	public boolean cLoad(File file) {
		try { config.load(file);
			return true;
		}
		catch (Exception e) {
			log.warning("[DeathHeads] Error loading config!");
			return false;
		}
	}

}
