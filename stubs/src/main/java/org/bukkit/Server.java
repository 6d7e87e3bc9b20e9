// Stand-in for a Bukkit server: loads the plugin in plugin.yml and runs console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
public Map<String, Command> commands = new HashMap<>();
Map<String, Player> players = new HashMap<>();
ArrayList<Listener> listeners = new ArrayList<>();

	public Player getPlayerExact(String name){
		return players.get(name.toLowerCase());
	}

	/**
	 * Returns the server itself, whereas Bukkit returns a separate plugin manager.
	 */
	public Server getPluginManager(){
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.add(listener);
	}

	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()){
			server.commands.put(name.toString(), new Command(name.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine();
			String[] words = line.split(" ", 2);
			if(words[0].equals("join")){
				words = line.split(" ");
				server.players.put(words[1].toLowerCase(), new Player(words[1], server, Arrays.asList(words).subList(2, words.length)));
			}else if(line.startsWith("/") || words[1].startsWith("/")){
				CommandSender sender = line.startsWith("/") ? new CommandSender("CONSOLE", server) : server.getPlayerExact(words[0]);
				words = line.substring(line.indexOf('/')+1).split(" ");
				Command command = server.commands.get(words[0]);
				// The executor's boolean result is ignored here; Bukkit shows the command's usage
				// when it returns false.
				command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}else{
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(server.getPlayerExact(words[0]), words[1]);
				for(Listener listener : server.listeners){
					for(Method method : listener.getClass().getMethods()){
						if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == AsyncPlayerChatEvent.class){
							method.invoke(listener, event);
						}
					}
				}
				System.out.println("<"+event.getPlayer().getName()+"> "+event.getMessage());
			}
		}
	}
}
