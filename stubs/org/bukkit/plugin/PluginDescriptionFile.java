// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

public class PluginDescriptionFile{
	
	public String name, version, main; //From plugin.yml
	public Map<String, Map<String, List<String>>> commands;
	
	public String getName(){
		return name;
	}
	
	public String getVersion(){
		return version;
	}
}
