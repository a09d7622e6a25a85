// Stand-in for Brigadier: com.mojang.brigadier.context.CommandContext.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;

import java.util.Map;

/** A parsed command line: who runs it, the parsed arguments by name, and the command to run. */
public class CommandContext<S> {
    /**
     * Byte, short and char are missing, so getArgument fails for those primitive classes, while
     * Brigadier maps every primitive to its wrapper.
     */
    private static final Map<Class<?>, Class<?>> BOXES = Map.of(int.class, Integer.class, long.class, Long.class,
            boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class);

    private final S source;
    private final String input;
    private final Map<String, Object> arguments;
    private final Command<S> command;

    public CommandContext(S source, String input, Map<String, Object> arguments, Command<S> command) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
        this.command = command;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }

    public Command<S> getCommand() {
        return command;
    }

    public CommandContext<S> copyFor(S newSource) {
        return new CommandContext<>(newSource, input, arguments, command);
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        Class<?> boxed = BOXES.getOrDefault(type, type);
        if (!boxed.isInstance(value)) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + value.getClass().getSimpleName()
                    + ", not " + type);
        }
        return (V) value;
    }
}
