/*
 * Turns a BufferedReader into an Iterator with one line of lookahead. hasNext reads a line and
 * holds it, and next hands that line over and clears the slot. This class never closes the reader.
 */
package io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a reader, each read when asked for, until readLine gives null. */
public final class LineIterator implements Iterator<String> {
    private final BufferedReader reader;
    private String nextLine;
    /**
     * Once readLine has given null, this flag keeps the reader from being read again.
     */
    private boolean done;

    public LineIterator(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public boolean hasNext() {
        // Repeated hasNext calls read only once, because a held line stays until next takes it.
        if (nextLine == null && !done) {
            try {
                nextLine = reader.readLine();
            } catch (IOException e) {
                // Iterator methods cannot throw checked exceptions, so read errors surface as
                // UncheckedIOException.
                throw new UncheckedIOException(e);
            }
            done = nextLine == null;
        }
        return nextLine != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = nextLine;
        // Clearing the slot makes the next hasNext read a fresh line.
        nextLine = null;
        return line;
    }
}
