// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer{
	
	Player getPlayer(); //Null when offline
	
	default boolean isOnline(){
		return getPlayer() != null;
	}
}
