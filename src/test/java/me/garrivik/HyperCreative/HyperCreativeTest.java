/*
 * Runs the stub server on scripted console lines and checks the text the plugin prints or logs.
 * run feeds the lines through System.in, captures System.out, and sends the "Minecraft" logger to
 * it as well. Server.main returns at end of input or at a "stop" line, so the output is complete
 * when run returns.
 */
package me.garrivik.HyperCreative;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.Test;

public class HyperCreativeTest{
	
	//Console lines in, what is printed and logged out
	private String run(String... lines) throws Exception{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		Logger minecraftLog = Logger.getLogger("Minecraft");
		// Prints only the message, with no level or time, so assertions can match plain lines.
		Handler log = new ConsoleHandler(){
			public void publish(LogRecord record){
				System.out.println(record.getMessage());
			}
		};
		minecraftLog.addHandler(log);
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(output, true, "UTF-8"));
		Server.main(null);
		// Restoring stdout and removing the handler keeps later runs from printing into this
		// buffer or logging each line twice.
		System.setOut(console);
		minecraftLog.removeHandler(log);
		return output.toString("UTF-8");
	}
	
	@Test
	public void enableAndDisable() throws Exception{
		assertEquals("[HyperCreative] HyperCreative 1.0 enabled!\n[HyperCreative] Made by ExampleDev :)\n"
			+ "[HyperCreative] HyperCreative 1.0 disabled.\n[HyperCreative] Made by ExampleDev :)\n", run("stop", "hc"));
	}
	
	@Test
	public void playerOwnClient() throws Exception{
		assertTrue(run("join Abe hypercreative.hypercreative", "Abe /HyPeR bob").contains(
			"Abe mode CREATIVE\nAbe got Packet70Bed(3,3)\n[Abe] \u00A76HyperCreative activated on your client!\n"));
	}
	
	@Test
	public void playerOtherClient() throws Exception{
		assertTrue(run("join Abby", "join Abe", "join Op hypercreative.hypercreative hypercreative.hypercreative.other", "op /hc aB", "Op /hc zed").contains(
			"Abby mode CREATIVE\nAbby got Packet70Bed(3,3)\n[Op] \u00A76HyperCreative activated on the client of Abby!\n"
			+ "[Abby] \u00A76Op activated HyperCreative on your client!\n[Op] \u00A7czed is not online!\n"));
	}
	
	@Test
	public void playerWithoutPermission() throws Exception{
		assertTrue(run("join Abe hypercreative.hypercreative.other", "Abe /hc Abe").contains("[Abe] \u00A7cYou don't have permission for that.\n[Hyper"));
	}
	
	@Test
	public void consoleCommand() throws Exception{
		// Lines that don't start with a joined player's name come from the console. "HC" shows the
		// label check ignores case, and a bare "hc" expects the usage line.
		assertTrue(run("join Abe", "HC abe", "hc", "hc zed").contains("Abe mode CREATIVE\nAbe got Packet70Bed(3,3)\n\u00A76HyperCreative activated on the client of Abe!\n"
			+ "[Abe] \u00A76*Server* activated HyperCreative on your client!\n\u00A76/hc <name>\n\u00A7czed is not online!\n"));
	}
	
	@Test
	public void metricsReport() throws Exception{
		File settings = new File("plugins/PluginMetrics/config.properties");
		settings.getParentFile().mkdirs();
		// Port 0 picks any free port on loopback, which the settings URL then names.
		try(ServerSocket metricsServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())){
			Files.write(settings.toPath(), ("url=http://127.0.0.1:" + metricsServer.getLocalPort() + "/").getBytes());
			run();
			// The first report is sent at once but on the timer's thread, so accept waits up to 9
			// seconds for it.
			metricsServer.setSoTimeout(9000);
			assertTrue(new Scanner(metricsServer.accept().getInputStream()).nextLine().startsWith("GET /?plugin=HyperCreative&version=1.0 "));
		}
		finally{
			// Deleted so other tests find no metrics settings.
			settings.delete();
		}
	}
}
