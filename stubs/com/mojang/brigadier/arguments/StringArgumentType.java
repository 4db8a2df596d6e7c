// Stand-in for Brigadier's string argument: word() takes one unquoted token, string() also a quoted string in which
// \" and \\ stand for " and \.
package com.mojang.brigadier.arguments;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType {
    private static final Pattern UNQUOTED = Pattern.compile("([\\w.+-]+)");
    private static final Pattern QUOTED = Pattern.compile("\"((?:[^\"\\\\]|\\\\[\"\\\\])*)\"");

    private final boolean quotable;

    private StringArgumentType(boolean quotable) { this.quotable = quotable; }

    public static StringArgumentType word() { return new StringArgumentType(false); }

    public static StringArgumentType string() { return new StringArgumentType(true); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    /** Reads the argument at input[at] into arguments under name; returns where it ends. */
    public int parse(String input, int at, String name, Map<String, Object> arguments) throws CommandSyntaxException {
        Matcher matcher = (quotable && input.startsWith("\"", at) ? QUOTED : UNQUOTED).matcher(input).region(at, input.length());
        if (!matcher.lookingAt()) throw new CommandSyntaxException("Incorrect argument for command", input, at);
        arguments.put(name, matcher.group(1).replaceAll("\\\\(.)", "$1"));
        return matcher.end();
    }
}
