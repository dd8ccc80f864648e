package me.garrivik.HyperCreative;

import java.io.IOException;
import java.util.Scanner;
import java.util.logging.Logger;

import net.minecraft.server.v1_6_R1.Packet70Bed;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HyperCreative extends JavaPlugin{
	
	public final Logger logger = Logger.getLogger("Minecraft"); //for logging to console
	private Metrics metrics = null;
	
	public void onEnable(){ //When plugin is enabled
		// A Metrics failure is ignored, so the plugin still enables.
		try{
			metrics = new Metrics(this);
			metrics.start();
		}
		catch(IOException ex){
			//Failed to start Metrics
		}
		log(getDescription().getName() + " " + getDescription().getVersion() + " enabled!"); //Write enabled message to console
		log("Made by ExampleDev :)"); //Write made by message to console
	}
	
	public void onDisable(){ //When plugin is disabled
		log(getDescription().getName() + " " + getDescription().getVersion() + " disabled."); //Write disabled message to console
		log("Made by ExampleDev :)"); //Write made by message to console
	}
	
	//Write message to console
	private void log(String msg){
		logger.info("[" + getDescription().getName() + "] " + msg);
	}
	
	//Write message to console via console sender
	private void logc(String msg){
		getServer().getConsoleSender().sendMessage(msg);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(sender instanceof Player){ //If sender is player, handle command readCommand method
			Player player = (Player)sender;
			readCommand(player, commandLabel, args);
		}
		else{ //If sender is not a player, handle here
			readConsoleCommand(commandLabel, args);
		}
		// Always true, so Bukkit never prints the command's usage text, even for unrelated labels.
		return true;
	}
	
	//Method to handle command sent by player
	@SuppressWarnings("deprecation")
	private void readCommand(Player player, String command, String[] arguments){
		if(equalsParsed(command, "hypercreative,hyper,hyperc,hcreative,3,hc")){ //If the command received is "HyperCreative", individual argument variations
			if(player.hasPermission("hypercreative.hypercreative")){ //Check player permission
				// Without the ".other" permission a given name is ignored and the sender's own
				// client is targeted.
				if(arguments.length != 0 && player.hasPermission("hypercreative.hypercreative.other")){
					OfflinePlayer offlineTarget = getSmartOfflinePlayer(arguments[0]);
					if(offlineTarget.isOnline()){
						Player target = offlineTarget.getPlayer();
						setHyperCreative(target);
						player.sendMessage(ChatColor.GOLD + "HyperCreative activated on the client of " + target.getName() + "!"); //Tell player command was activated
						target.sendMessage(ChatColor.GOLD + player.getName() + " activated HyperCreative on your client!");
					}
					else{
						player.sendMessage(ChatColor.RED + arguments[0] + " is not online!");
					}
				}
				else{
					setHyperCreative(player);
					player.sendMessage(ChatColor.GOLD + "HyperCreative activated on your client!"); //Tell player command was activated
				}
			}
			else{
				player.sendMessage(ChatColor.RED + "You don't have permission for that."); //Tell player they don't have permission
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void readConsoleCommand(String command, String[] arguments){
		// The console has no permission check, and it needs a name because it has no client of its
		// own.
		if(equalsParsed(command, "hypercreative,hyper,hyperc,hcreative,3,hc")){
			if(arguments.length == 0){
				logc(ChatColor.GOLD + "/hc <name>");
			}
			else{
				OfflinePlayer offlineTarget = getSmartOfflinePlayer(arguments[0]);
				if(offlineTarget.isOnline()){
					Player target = offlineTarget.getPlayer();
					setHyperCreative(target);
					logc(ChatColor.GOLD + "HyperCreative activated on the client of " + target.getName() + "!"); //Tell console command was activated
					target.sendMessage(ChatColor.GOLD + "*Server*" + " activated HyperCreative on your client!");
				}
				else{
					logc(ChatColor.RED + arguments[0] + " is not online!");
				}
			}
		}
	}
	
	/**
	 * Callers pass only online players, because the cast and the packet need a connected player.
	 */
	public void setHyperCreative(Player player){
		player.setGameMode(GameMode.CREATIVE);
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(new Packet70Bed(3,3));
	}
	
	/**
	 * Case-insensitive match against any comma-separated alias. The loop does not stop early, so
	 * every token is scanned.
	 */
	public boolean equalsParsed(String value, String list){ //List must be separated by commas
		boolean result = false; //By default, result is false
		Scanner scanner = new Scanner(list); //Scanner to decode list
		scanner.useDelimiter(","); //Set delimiter to ","
		while(scanner.hasNext()){ //Loop through the whole list
			if(value.equalsIgnoreCase(scanner.next())){ //If the value matches the item on the list
				result = true; //Result is now true
			}
		}
		scanner.close(); //Close the scanner
		return result; //Return result, true or false
	}
	
	/**
	 * Matches online players by case-insensitive name prefix and returns the first hit in
	 * iteration order, so "ab" may pick either "Abby" or "Abe". An empty name matches any online
	 * player. With no match it falls back to an exact-name lookup, which can be offline.
	 */
	public OfflinePlayer getSmartOfflinePlayer(String name){
		for(Player onlinePlayer : getServer().getOnlinePlayers()){
			if(onlinePlayer.getName().toLowerCase().startsWith(name.toLowerCase())){
				return getServer().getOfflinePlayer(onlinePlayer.getName());
			}
		}
		return getServer().getOfflinePlayer(name);
	}
	
}
