// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit.command;

public interface CommandSender{
	
	void sendMessage(String message);
}
