// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	
	private final Map<String, Player> players = new LinkedHashMap<>(); //Joined players by lower-case name
	
	public CommandSender getConsoleSender(){
		return System.out::println;
	}
	
	public Player[] getOnlinePlayers(){
		return players.values().toArray(new Player[0]);
	}
	
	public OfflinePlayer getOfflinePlayer(String name){
		Player player = players.get(name.toLowerCase());
		// The player is captured at this call, so unlike Bukkit the result never becomes online if
		// that player joins later.
		return () -> player; //Offline when null
	}
	
	//Loads the plugin, then reads console lines
	public static void main(String[] args) throws Exception{
		PluginDescriptionFile description = new Yaml().loadAs(Server.class.getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		List<String> labels = new ArrayList<>(description.commands.keySet());
		for(Map<String, List<String>> command : description.commands.values()){
			labels.addAll(command.get("aliases"));
		}
		JavaPlugin plugin = (JavaPlugin)Class.forName(description.main).newInstance();
		Server server = plugin.server = new Server();
		plugin.description = description;
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		String line;
		while(input.hasNextLine() && !(line = input.nextLine()).equals("stop")){
			String[] words = line.split(" ");
			Player player = server.players.get(words[0].toLowerCase());
			int first = player != null && words.length > 1 && words[1].startsWith("/") ? 1 : 0; //1 for a player's command
			String label = words[first].substring(first);
			if(words[0].equals("join")){
				server.players.put(words[1].toLowerCase(), new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
			}
			else if(labels.contains(label.toLowerCase())){
				// The result of onCommand is ignored, unlike Bukkit, which sends the usage text on
				// false.
				plugin.onCommand(first == 1 ? player : server.getConsoleSender(), new Command(), label, Arrays.copyOfRange(words, first + 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
