// Stand-in for the Bukkit server: the keys of a YAML file, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<?, ?> values = new HashMap<>();

	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			Map<?, ?> read = new Yaml().load(reader);
			values = read == null ? new HashMap<>() : read;
		}
	}

	private Object get(String path, Class<?> kind, Object def) {
		Object value = values.get(path);
		return kind.isInstance(value) ? value : def;
	}

	public boolean getBoolean(String path, boolean def) {
		return (Boolean) get(path, Boolean.class, def);
	}

	/**
	 * Only an Integer counts here, whereas Bukkit converts any number, such as 40.5, to an int
	 * instead of using def.
	 */
	public int getInt(String path, int def) {
		return (Integer) get(path, Integer.class, def);
	}

	public double getDouble(String path, double def) {
		return ((Number) get(path, Number.class, def)).doubleValue();
	}

}
