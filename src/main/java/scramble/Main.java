/*
 * Registers one Scramble object, built with this plugin, as both event listener and executor of
 * the 2h2c command, and checkPermission just asks the player.
 */
package scramble;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	public void onEnable(){
		Scramble scramble = new Scramble(this);
		getServer().getPluginManager().registerEvents(scramble, this);
		getCommand("2h2c").setExecutor(scramble);
	}

	public boolean checkPermission(Player player, String permission){
		return player.hasPermission(permission);
	}
}
