/*
 * Reads saved values and bundled defaults into flat dotted-path maps and rebuilds the nesting only
 * on save.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration: values by dotted path from a config.yml, over the
 * defaults bundled with the plugin, written back as YAML on save.
 */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file, InputStream bundled) {
		this.file = file;
		flatten("", new Yaml().load(bundled), defaults);
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				flatten("", new Yaml().load(in), values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private static void flatten(String prefix, Map<?, ?> map, Map<String, Object> into) {
		if (map != null) {
			for (Map.Entry<?, ?> e : map.entrySet()) {
				if (e.getValue() instanceof Map) {
					flatten(prefix + e.getKey() + ".", (Map<?, ?>) e.getValue(), into);
				} else {
					into.put(prefix + e.getKey(), e.getValue());
				}
			}
		}
	}

	public int getInt(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		// A saved value that is not a number gives 0 here, where Bukkit falls back to a numeric
		// default for the same path.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(values::putIfAbsent);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public void save() {
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			Map<String, Object> map = root;
			String[] keys = e.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) {
				map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
			}
			map.put(keys[keys.length - 1], e.getValue());
		}
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(root, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
