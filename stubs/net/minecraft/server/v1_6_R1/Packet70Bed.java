// Stand-in for the Minecraft 1.6.1 server.
package net.minecraft.server.v1_6_R1;

public class Packet70Bed{
	
	private final String text;
	
	public Packet70Bed(int reason, int value){
		// Unlike the real packet, stores only text.
		text = "Packet70Bed(" + reason + "," + value + ")";
	}
	
	public String toString(){
		return text;
	}
}
