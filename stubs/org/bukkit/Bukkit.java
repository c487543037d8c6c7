// Bukkit server stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    public static final Map<String, Command> commands = new HashMap<>();
    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public interface PluginManager {
        void registerEvents(Listener listener, JavaPlugin plugin);
    }

    public static PluginManager getPluginManager() {
        // Unlike Bukkit, this ignores the plugin argument.
        return (listener, plugin) -> listeners.add(listener);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Drives the stub from console lines "name join perms...", "name quit" or "name command
     * args..."; after a command no handler runs, as isInstance(null) is false.
     */
    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String[] words = console.nextLine().split(" ");
            String[] rest = Arrays.copyOfRange(words, 2, words.length);
            Object event = null;
            if (words[1].equals("join")) {
                Player player = new Player(words[0], List.of(rest));
                players.put(words[0], player);
                event = (PlayerJoinEvent) () -> player;
            } else if (words[1].equals("quit")) {
                Player player = players.remove(words[0]);
                event = (PlayerQuitEvent) () -> player;
            } else {
                Command command = commands.get(words[1]);
                command.executor.onCommand(players.get(words[0]), command, words[1], rest);
            }
            for (Listener listener : listeners) {
                for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }
}
