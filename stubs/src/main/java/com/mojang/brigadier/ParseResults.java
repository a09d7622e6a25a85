// Stand-in for Brigadier: com.mojang.brigadier.ParseResults.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The result of CommandDispatcher.parse: the reader over the whole line and either a context or the error. */
public class ParseResults<S> {
    private final StringReader reader;
    private final S source;
    private final CommandContext<S> context;
    private final CommandSyntaxException exception;

    public ParseResults(StringReader reader, S source, CommandContext<S> context, CommandSyntaxException exception) {
        this.reader = reader;
        this.source = source;
        this.context = context;
        this.exception = exception;
    }

    public StringReader getReader() {
        return reader;
    }

    public S getSource() {
        return source;
    }

    /** The parsed command, or null when parsing failed. */
    public CommandContext<S> getContext() {
        return context;
    }

    /** The parse error, or null when the line parsed. */
    public CommandSyntaxException getException() {
        return exception;
    }
}
