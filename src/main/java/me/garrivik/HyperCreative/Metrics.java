/*
 * Builds a report URL from the metrics settings file plus the plugin's name and version, and
 * requests it at once and then every 30 minutes, discarding the response. The constructor throws
 * if the settings file can't be read. start must come after construction, and each call adds
 * another timer.
 */
package me.garrivik.HyperCreative;

import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics{
	
	private final String report; //URL with name and version
	
	public Metrics(JavaPlugin plugin) throws IOException{ //Throws without settings
		Properties settings = new Properties();
		try(FileReader reader = new FileReader("plugins/PluginMetrics/config.properties")){
			settings.load(reader);
		}
		// A settings file without a "url" key gives null here, so the report would begin with
		// "null".
		report = settings.getProperty("url") + "?plugin=" + plugin.getDescription().getName() + "&version=" + plugin.getDescription().getVersion();
	}
	
	public void start(){ //Reports now and every 30 minutes
		// A daemon timer does not keep the JVM alive once the server's main thread ends.
		new Timer(true).schedule(new TimerTask(){
			public void run(){
				try{
					new URL(report).openStream().close();
				}
				catch(IOException ex){
					//Dropped
				}
			}
		}, 0, 30 * 60 * 1000);
	}
}
