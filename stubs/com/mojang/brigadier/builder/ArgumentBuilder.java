// Stand-in for Brigadier's argument builders: a node of the command tree, a literal word or an argument, and the
// command that runs when a line ends at it.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
    private final String name;
    private final StringArgumentType type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    /** A literal when type is null, else an argument of that type. */
    public ArgumentBuilder(String name, StringArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    public List<ArgumentBuilder<S>> getChildren() { return children; }

    public Command<S> getCommand() { return command; }

    /** Reads this node's token at input[at], keeping an argument's value; returns where it ends, or -1 if it isn't there. */
    public int read(String input, int at, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type != null) return type.parse(input, at, name, arguments);
        return input.startsWith(name, at) ? at + name.length() : -1;
    }
}
