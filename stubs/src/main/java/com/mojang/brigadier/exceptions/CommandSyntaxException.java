// Stand-in for Brigadier: com.mojang.brigadier.exceptions.CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/** A command that could not be parsed or run; the message is plain text. */
public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        // Stack traces are always off here, and getMessage gives only the bare text; Brigadier
        // appends the position and nearby input when both are known.
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public CommandSyntaxException(String message) {
        this(() -> message);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        this(() -> message, input, cursor);
    }

    public Message getRawMessage() {
        return message;
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }
}
