/*
 * Runs the stub server on scripted console lines and checks what it prints. Chat from a toggled
 * player must keep each word's first letter, last letter and letter set but not its exact text.
 * The toggle command must refuse senders without permission, immune players and unknown names.
 */
package scramble;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Test;

public class ScrambleTest
{

	/**
	 * Feeds the lines to Server.main through System.in and captures everything it prints,
	 * restoring System.out afterwards.
	 */
	String run(String lines) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(bytes));
		Server.main(null);
		System.setOut(out);
		return bytes.toString();
	}

	/**
	 * Turns each space-separated word into its first letter, its sorted letters and its last
	 * letter, so shuffling inner letters leaves the key unchanged: "hello" gives "h"+"ehllo"+"o" =
	 * "hehlloo".
	 */
	String key(String sentence){
		String key = "";
		for(String word : sentence.split(" ", -1)){
			char[] letters = word.toCharArray();
			Arrays.sort(letters);
			key += word.charAt(0)+new String(letters)+word.charAt(word.length()-1)+" ";
		}
		return key;
	}

	@Test
	public void toggledPlayerIsScrambledUntilToggledOff() throws Exception{
		String chat = "Bob hi hello wonderful world\n", said = "<Bob> hi hello wonderful world";
		// Output lines are read by position, so these indexes shift if a command prints a
		// different number of replies.
		String[] lines = run("join Bob\n/2h2c toggle bob\n"+chat+"Bob a  b\n/2h2c show\n/2h2c toggle bob\n"+chat).split("\n");
		assertEquals(key(said), key(lines[1]));
		assertNotEquals(said, lines[1]);
		assertEquals("<Bob> a  b", lines[2]);
		assertEquals("[CONSOLE] bob", lines[5]);
		assertEquals(said, lines[8]);
	}

	@Test
	public void refusesUnpermittedImmuneAndOfflinePlayers() throws Exception{
		// CONSOLE joins as a player with no permissions, so its line without a leading slash is
		// sent by that player rather than the bare console.
		assertEquals("[CONSOLE] You don't have permission to use this command\n[Al] Player imm can't be added to the scramble list\n[Al] Can't find Player zed\n",
			run("join CONSOLE\njoin Al 2hard2chat.manage\njoin Imm 2hard2chat.immune\nCONSOLE /2h2c toggle al\nAl /2h2c toggle imm\nAl /2h2c toggle zed\n"));
	}
}
