/*
 * Extension-style helpers for java.io.Reader, each checking its receiver as <this>: they copy all
 * characters into a Writer, run a callback on each line, or read everything into a String.
 * readText builds on copyTo$default, which fills in the default buffer size before delegating to
 * copyTo. forEachLine buffers the reader and walks it through lineSequence, closing it when done.
 */
package io;

import kotlin.Unit;

import callbacks.AdCallback;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ReaderUtils {

    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object marker) throws IOException {
        // bit 2 of the mask marks the buffer size as omitted
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(reader, writer, bufferSize);
    }

    public static final long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        long charsCopied = 0;
        // Reading repeats until read returns -1. A read may return fewer chars than the buffer
        // holds, and only that many are written: 20000 chars through an 8192 buffer could arrive
        // as 8192, 8192 and 3616, and the method returns 20000. Neither the reader nor the writer
        // is closed here.
        for (int chars = reader.read(buffer); chars >= 0; chars = reader.read(buffer)) {
            out.write(buffer, 0, chars);
            charsCopied += (long) chars;
        }
        return charsCopied;
    }

    public static final void forEachLine(Reader reader, AdCallback action) {
        BufferedReader bufferedReader;
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        // An existing BufferedReader is reused, so no second buffer is stacked on top of it.
        if (reader instanceof BufferedReader) {
            bufferedReader = (BufferedReader) reader;
        } else {
            bufferedReader = new BufferedReader(reader, 8192);
        }
        BufferedReader source = bufferedReader;
        Closeable closeable = source;
        Throwable cause = null;
        try {
            Iterator it = lineSequence(source).iterator();
            while (it.hasNext()) {
                Object line = it.next();
                action.invoke(line);
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable rethrown) {
                // On failure the source is closed with the error passed as the cause, so any
                // failure during close is attached as suppressed and the original error is the one
                // that propagates.
                CloseableKt.closeFinally(closeable, error);
                throw rethrown;
            }
        }
        // On the normal path the cause is null, so closeFinally simply closes the BufferedReader,
        // which also closes the reader it wraps.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static final Sequence lineSequence(BufferedReader $this$lineSequence) {
        Intrinsics.checkNotNullParameter($this$lineSequence, "<this>");
        // The sequence pulls lines from the reader lazily, one per step, and a sequence built from
        // an iterator this way can be iterated only once.
        return SequencesKt.asSequence(new LineIterator($this$lineSequence));
    }

    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter sb = new StringWriter();
        // The reader is not closed, so the caller still owns it.
        copyTo$default(reader, sb, 0, 2, null);
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
