// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit;

public enum ChatColor{
	GOLD, RED;
	
	public String toString(){ //Minecraft's colour code
		return this == GOLD ? "\u00A76" : "\u00A7c";
	}
}
