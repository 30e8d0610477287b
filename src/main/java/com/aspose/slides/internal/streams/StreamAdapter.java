/*
 * Lets engine code that writes to an ImageStream target a plain java.io.OutputStream. run takes
 * the action's stream, wraps it in an OutputView, hands the view to the action's write method and
 * then flushes it. OutputView forwards writes, counts the bytes written as both its position and
 * its length, and rethrows checked IO failures as the engine's IOException.
 */
package com.aspose.slides.internal.streams;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io.ImageStream;

import java.io.OutputStream;

/**
 * Bridges a caller's {@link OutputStream} to the engine's {@link ImageStream}: the adapted stream
 * is write-only and forward-only, counts its position, and is flushed (not closed) when the
 * action is done, so the caller keeps its stream.
 */
public final class StreamAdapter {
    private StreamAdapter() {
    }

    public static void run(StreamAction action) {
        if (action == null) {
            throw new ArgumentNullException("action");
        }
        ImageStream stream = toImageStream(action.getStream());
        action.write(stream);
        // This flush pushes buffered bytes out to the caller's stream; the view is not closed
        // here, and if the action throws, this flush is skipped.
        stream.flush();
    }

    /** A write-only view of the output stream; closing the view leaves the stream open. */
    public static ImageStream toImageStream(OutputStream output) {
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        return new OutputView(output);
    }

    private static final class OutputView extends ImageStream {
        private final OutputStream output;
        /**
         * Sum of the counts of completed writes; with no seeking it serves as both position and
         * length, so writes of 10 and 5 bytes give 15.
         */
        private long position;

        OutputView(OutputStream output) {
            this.output = output;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public void flush() {
            try {
                output.flush();
            } catch (java.io.IOException e) {
                // The checked exception is wrapped in the engine's IOException, keeping its
                // message and cause.
                throw new IOException(e.getMessage(), e);
            }
        }

        @Override
        public long getLength() {
            return position;
        }

        @Override
        public long getPosition() {
            return position;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException("The stream does not support seeking.");
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException("The stream does not support reading.");
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException("The stream does not support seeking.");
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException("The stream does not support seeking.");
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            try {
                output.write(buffer, offset, count);
            } catch (java.io.IOException e) {
                throw new IOException(e.getMessage(), e);
            }
            // Added only after the write returns, so a failed write leaves the count unchanged.
            position += count;
        }

        @Override
        public void close() {
            flush();
        }
    }
}
