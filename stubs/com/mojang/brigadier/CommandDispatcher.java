// Stand-in for Brigadier's CommandDispatcher: walks a command line through the registered literals and arguments
// and runs the command at its end.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        int at = 0;
        do {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.getChildren()) {
                // A token ends where the line ends or a space follows.
                int end = child.read(input, at, arguments);
                if (end == input.length() || end >= 0 && input.charAt(end) == ' ') {
                    next = child;
                    at = end;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command", input, at);
            node = next;
        } while (at++ < input.length());
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
