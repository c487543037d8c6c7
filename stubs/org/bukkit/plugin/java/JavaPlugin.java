// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Config config = new Yaml().loadAs(getClass().getResourceAsStream("/config.yml"), Config.class);

    public abstract void onEnable();

    public abstract void onDisable();

    /**
     * Does nothing, unlike Bukkit.
     */
    public void saveDefaultConfig() {
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Unlike Bukkit, never null: unknown names get new commands.
     */
    public Command getCommand(String name) {
        return Bukkit.commands.computeIfAbsent(name, Command::new);
    }

    public static class Config extends HashMap<String, Object> {
        public String getString(String path) {
            return (String) get(path);
        }
    }
}
