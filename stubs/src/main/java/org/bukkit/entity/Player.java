// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
List<String> permissions;

	public Player(String name, Server server, List<String> permissions){
		super(name, server);
		this.permissions = permissions;
	}

	/**
	 * Checks only the names given at join; Bukkit also applies permission defaults and operator
	 * status.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
}
