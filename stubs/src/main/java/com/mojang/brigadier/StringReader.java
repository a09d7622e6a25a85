// Stand-in for Brigadier: com.mojang.brigadier.StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public int getTotalLength() {
        return string.length();
    }

    public int getRemainingLength() {
        return string.length() - cursor;
    }

    public String getRead() {
        return string.substring(0, cursor);
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public boolean canRead(int length) {
        return cursor + length <= string.length();
    }

    public boolean canRead() {
        return canRead(1);
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public char peek(int offset) {
        return string.charAt(cursor + offset);
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public void skip() {
        cursor++;
    }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) {
            skip();
        }
    }

    /** Reads up to the next space. */
    public String readUnquotedString() {
        // Brigadier's version stops at the first character that is not a letter, digit, '_', '-',
        // '.' or '+'.
        int start = cursor;
        while (canRead() && peek() != ' ') {
            skip();
        }
        return string.substring(start, cursor);
    }

    /**
     * Quoted strings are not handled in this stub, unlike Brigadier's readString.
     */
    public String readString() {
        return readUnquotedString();
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        // The number runs to the next space, so "5x" fails as an invalid integer here, whereas
        // Brigadier reads only digits, '.' and '-' and returns 5.
        String number = readUnquotedString();
        if (number.isEmpty()) {
            throw new CommandSyntaxException("Expected integer", string, start);
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid integer '" + number + "'", string, start);
        }
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) {
            throw new CommandSyntaxException("Expected '" + c + "'", string, cursor);
        }
        skip();
    }
}
