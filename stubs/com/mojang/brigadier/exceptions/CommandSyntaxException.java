// Stand-in for Brigadier's CommandSyntaxException: a line that is no command, with where reading it stopped.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String reason, String input, int cursor) {
        super(reason + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]");
    }
}
