// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
    public static String translateAlternateColorCodes(char code, String text) {
        // Unlike Bukkit, the following letter isn't lowercased.
        return text.replaceAll("(?i)\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }
}
