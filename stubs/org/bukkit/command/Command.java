// Stand-in for the Minecraft 1.6.1 server.
package org.bukkit.command;

public class Command{
}
