// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin
{
/**
 * The stub Server sets this field directly; Bukkit supplies the server during plugin loading.
 */
public Server server;

	public void onEnable(){
	}

	public Server getServer(){
		return server;
	}

	public Command getCommand(String name){
		return server.commands.get(name);
	}
}
