package scramble;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Scramble implements Listener, CommandExecutor
{
/*
* Scrambles the player's text
*/

//Stores the lowercase names of players whose chat is scrambled
Vector<String> players = new Vector<String>();
Main main;
	
	public Scramble(Main main){
		this.main = main;
	}
	
	
	@EventHandler
	public void chatEvent(AsyncPlayerChatEvent event){
		// Names are stored lowercase, so lookup is case-insensitive; this runs on an async chat
		// thread while the command edits the same, synchronised list.
		if(players.contains(event.getPlayer().getName().toLowerCase())){
			event.setMessage(ScrambleSentence(event.getMessage()));
		}
	}
	
	public static String ScrambleSentence(String sentence){
		// Splitting on single spaces keeps empty strings for repeated spaces, so spacing is kept,
		// and a space goes only between words.
		String[] words = sentence.split(" ");
		String newSentence = "";
		for(int i=0;i<words.length;i++){
			if(i>0){
				newSentence += " ";
			}
			newSentence += ScrambleWord(words[i]);
		}
		return newSentence;
	}
	
	public static String ScrambleWord(String word){
		// Words of three characters or fewer are returned unchanged, since only the first and last
		// letters would stay fixed; punctuation attached to a word counts as one of its letters.
		if(word.length()>3){
			Random random = new Random();
			
			String middleString = word.substring(1,word.length()-1);
			String firstLetter = word.substring(0,1);
			String lastLetter = word.substring(word.length()-1,word.length());
			
			ArrayList<Integer> randoms = new ArrayList<Integer>();
			String newString = "";
			
			for(int i=0;i<middleString.length();i++){
				
				//Pick a middle position that hasn't been used yet
				int randomN = random.nextInt(middleString.length());
				// Rejection sampling: each middle index is used exactly once, so the result is a
				// permutation of the middle letters, but later picks retry more often as fewer
				// indices remain.
				while(randoms.contains(randomN)){
					randomN = random.nextInt(middleString.length());
				}
				
				newString += middleString.substring(randomN, randomN+1);
				randoms.add(randomN);
			}
			return firstLetter+newString+lastLetter;
		}
		return word;
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		boolean hasPermission = false;
		if(sender instanceof Player){
			Player player = (Player) sender;
			hasPermission = main.checkPermission(player, "2hard2chat.manage");
		}

		// Senders that aren't players, such as the console, skip the permission check.
		if((hasPermission || !(sender instanceof Player)) && cmd.getName().equalsIgnoreCase("2h2c")){
			// Toggle adds an online, non-immune player or removes a listed one; removal needs
			// neither online status nor permission.
			if(args.length > 1 && args[0].equals("toggle")){
				String playerName = args[1].toLowerCase();
				
				//Check if player is in the scramble list
				if(!players.contains(playerName)){
					
					//Check if the player is online
					Player scramblePlayer = sender.getServer().getPlayerExact(playerName);
					if(scramblePlayer != null){
						
						//Check if the player is immune
						if(!main.checkPermission(scramblePlayer, "2hard2chat.immune")){
							
							players.add(playerName);
							sender.sendMessage("Player "+playerName+" added to the scramble list");
						}else{
							sender.sendMessage("Player "+playerName+" can't be added to the scramble list");
						}	
					}else{
						sender.sendMessage("Can't find Player "+playerName);
					}
				}else{
						
						players.remove(playerName);
						sender.sendMessage("Player "+playerName+" removed from the scramble list");
					}
				
			}else if(args.length > 0 && args[0].equals("show")){
				sender.sendMessage("The following players are scrambled:");
				sender.sendMessage("------------------------------------");
				for(String name : players){
					sender.sendMessage(name);
				}
				sender.sendMessage("------------------------------------");
				
				//Executed Command
				return true;
			}
			return true;
			
		}else{
			sender.sendMessage("You don't have permission to use this command");
		}
		// Returning false makes Bukkit also show the command's usage text.
		return false;
	}
	
}
