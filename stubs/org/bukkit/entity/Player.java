// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, CommandSender{
	
	String getName();
	
	boolean hasPermission(String permission);
	
	void setGameMode(GameMode mode);
}
