/*
 * Relays /dc messages to online players who hold the configured see-permission and are in an
 * opt-in list. Joining adds permitted players to that list, quitting removes them, and "/dc
 * toggle" flips the sender's membership. Permission nodes and reply texts are read from the config
 * each time they are used, and the default config is written at startup.
 */
package dev.valrolor.donorchat;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class DonorRevamped extends JavaPlugin implements CommandExecutor, Listener {
    /**
     * Holds the players who currently receive relayed messages; every send checks each recipient
     * against this list.
     */
    ArrayList<Player> toggle = new ArrayList<>();
    @Override
    public void onEnable() {
        // Plugin startup logic
        saveDefaultConfig();
        getCommand("dc").setExecutor(this);
        Bukkit.getPluginManager().registerEvents(this,this);
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission(getConfig().getString("see-permission"))) {
            toggle.remove(p);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if(p.hasPermission(getConfig().getString("see-permission"))) {
            // Permitted players are opted in again on every join, so a toggle-off does not last
            // past a reconnect.
            toggle.add(p);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
        // Console and other non-player senders get false, which makes Bukkit show the command's
        // usage text.
        if(!(sender instanceof Player p)) return false;
        if(cmd.getName().equals("dc")) {
            // The toggle branch runs before the permission check and looks only at the first
            // argument, so "/dc toggle hi" toggles and sends nothing.
            if(arg.length > 0 && arg[0].equalsIgnoreCase("toggle")) {
                if(!toggle.contains(p)) {
                    toggle.add(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("toggle-on")));
                }
                else  {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("toggle-off")));
                    toggle.remove(p);
                }
                return true;
            }
            if(!(p.hasPermission(getConfig().getString("see-permission")))) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
                return true;
            }
            // A bare "/dc" from a permitted player does nothing.
            if(arg.length == 0) return true;
            StringBuilder sb = new StringBuilder();
            int i;
            for(i=0; i<arg.length; i++) {
                sb.append(arg[i] + " ");
            }
            // Each argument gets a trailing space that is trimmed at the end: ["hi","all"] becomes
            // "hi all " and then "hi all".
            String message = sb.toString().trim();
            for(Player all : Bukkit.getOnlinePlayers()) {
                if(all.hasPermission(getConfig().getString("see-permission")) && toggle.contains(all)) {
                    // Colour codes in the format are translated before the placeholders are
                    // filled, so & codes typed in the message stay literal. The sender sees their
                    // own message only if they are also permitted and opted in.
                    all.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("format")).replace("<PLAYER>", sender.getName()).replace("<MESSAGE>", message));

                }
            }

        }
        return true;
    }
}
