// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender
{
String name;
Server server;

	public CommandSender(String name, Server server){
		this.name = name;
		this.server = server;
	}

	public String getName(){
		return name;
	}

	public Server getServer(){
		return server;
	}

	/**
	 * Prints "[name] message" to standard output instead of delivering it to the sender.
	 */
	public void sendMessage(String message){
		System.out.println("["+name+"] "+message);
	}
}
