// Stand-in for Brigadier: com.mojang.brigadier.CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the command tree and runs command lines. Words are separated by single spaces; at each word a
 * literal child with that name is taken first, otherwise the first argument child that parses it.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(StringReader input, S source) throws CommandSyntaxException {
        return execute(parse(input.getRemaining(), source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) {
            throw parse.getException();
        }
        CommandContext<S> context = parse.getContext();
        return context.getCommand().run(context);
    }

    /**
     * Errors come back here as one stored exception, while Brigadier's parse keeps an error per
     * node plus the unparsed rest, and its execute then reports them.
     */
    public ParseResults<S> parse(String input, S source) {
        try {
            return new ParseResults<>(new StringReader(input), source, parseNodes(input, source), null);
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(new StringReader(input), source, null, e);
        }
    }

    public ParseResults<S> parse(StringReader input, S source) {
        return parse(input.getRemaining(), source);
    }

    private CommandContext<S> parseNodes(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        if (!reader.canRead()) {
            throw new CommandSyntaxException("Unknown command: (empty)", input, 0);
        }
        while (reader.canRead()) {
            if (node != root) {
                reader.skip(); // the space after the previous word
            }
            int start = reader.getCursor();
            String word = reader.readUnquotedString();
            reader.setCursor(start);
            CommandNode<S> next = null;
            CommandSyntaxException argumentError = null;
            boolean denied = false;
            if (node.getChild(word) instanceof LiteralCommandNode<S> literal) {
                if (literal.canUse(source)) {
                    next = literal;
                    reader.setCursor(start + word.length());
                } else {
                    denied = true;
                }
            }
            if (next == null) {
                for (CommandNode<S> child : node.getChildren()) {
                    if (!(child instanceof ArgumentCommandNode<S, ?> argument)) {
                        continue;
                    }
                    if (!argument.canUse(source)) {
                        denied = true;
                        continue;
                    }
                    reader.setCursor(start);
                    try {
                        Object value = argument.getType().parse(reader);
                        if (reader.canRead() && reader.peek() != ' ') {
                            throw new CommandSyntaxException("Incorrect argument for command: '" + word + "'", input, start);
                        }
                        arguments.put(argument.getName(), value);
                        next = argument;
                        break;
                    } catch (CommandSyntaxException e) {
                        argumentError = e;
                    }
                }
            }
            if (next == null) {
                if (argumentError != null) {
                    throw argumentError;
                }
                // Nodes the source may not use give 'Permission denied' in this stub; Brigadier
                // skips such nodes, so the line fails there as an unknown or incorrect command
                // instead.
                if (denied) {
                    throw new CommandSyntaxException("Permission denied: '" + word + "'", input, start);
                }
                if (node == root) {
                    throw new CommandSyntaxException("Unknown command: '" + word + "'", input, start);
                }
                throw new CommandSyntaxException("Incorrect argument for command: '" + word + "'", input, start);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input + "'", input, input.length());
        }
        return new CommandContext<>(source, input, arguments, node.getCommand());
    }
}
