// Stand-in for the Bukkit server: the server; loads a plugin and hands it deaths.
package org.bukkit.craftbukkit.v1_4_5;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	/**
	 * Bukkit's CraftServer returns a separate plugin manager, but this server is its own.
	 */
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	@Override
	public void disablePlugin(JavaPlugin plugin) {
		listeners.values().removeIf(plugin::equals);
		plugin.onDisable();
	}

	/** Creates the main class that the plugin.yml names, and enables it. */
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<?, ?> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(this, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
		new File("plugins").mkdirs();
		plugin.onEnable();
		return plugin;
	}

	/** Hands a death to the listeners; gives the drops that fall. */
	public List<ItemStack> die(LivingEntity entity, ItemStack... drops) throws Exception {
		EntityDeathEvent event = new EntityDeathEvent(entity, new ArrayList<>(Arrays.asList(drops)));
		// Handlers run in registration order and are matched only by parameter type, whereas
		// Bukkit also orders them by EventPriority.
		for (Listener listener : listeners.keySet())
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
		return event.getDrops();
	}

}
