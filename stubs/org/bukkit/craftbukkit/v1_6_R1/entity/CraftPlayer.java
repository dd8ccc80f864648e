// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit.craftbukkit.v1_6_R1.entity;

import java.util.List;

import net.minecraft.server.v1_6_R1.Packet70Bed;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player{
	
	private final String name;
	private final List<String> permissions;
	public final CraftPlayer playerConnection = this; //Entity and connection in one
	
	public CraftPlayer(String name, List<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}
	
	public String getName(){
		return name;
	}
	
	public boolean hasPermission(String permission){
		// Matches only the names given at join, ignoring Bukkit's permission defaults and op
		// status.
		return permissions.contains(permission);
	}
	
	public Player getPlayer(){
		return this;
	}
	
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
	
	public void setGameMode(GameMode mode){
		System.out.println(name + " mode " + mode);
	}
	
	public CraftPlayer getHandle(){
		return this;
	}
	
	public void sendPacket(Packet70Bed packet){
		System.out.println(name + " got " + packet);
	}
}
