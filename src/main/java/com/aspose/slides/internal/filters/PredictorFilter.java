/*
 * Compresses image sample data with zlib and, when prediction is on, first applies the PNG Up
 * predictor to it, with a matching /DecodeParms string. Set the fields before calling
 * createStream, which copies them into the stream it returns. Bytes written to that stream are
 * predicted row by row, then deflated into the output.
 */
package com.aspose.slides.internal.filters;

import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * /FlateDecode for image samples, optionally with the PNG "Up" predictor (/Predictor 12): each
 * row of colors * bitsPerComponent * columns bits gets a leading filter byte 2 and holds its
 * difference to the row above.
 */
public class PredictorFilter implements StreamFilter {
    private int bitsPerComponent = 8;
    private int columns = 1;
    private int colors = 1;
    private boolean usePredictor;

    public final void setBitsPerComponent(int value) { bitsPerComponent = value; }
    public final int getBitsPerComponent() { return bitsPerComponent; }
    public final void setColumns(int value) { columns = value; }
    public final int getColumns() { return columns; }
    public final void setColors(int value) { colors = value; }
    public final int getColors() { return colors; }
    public final void setUsePredictor(boolean value) { usePredictor = value; }
    public final boolean getUsePredictor() { return usePredictor; }

    /** Bytes in one row of samples. */
    public final int getRowLength() {
        // Rounds bits up to whole bytes: 1 colour of 1 bit over 10 columns gives (10 + 7) / 8 = 2
        // bytes, and 3 colours of 8 bits over 10 columns give 30.
        return (colors * bitsPerComponent * columns + 7) / 8;
    }

    @Override
    public String getFilterName() {
        return "/FlateDecode";
    }

    /** The /DecodeParms dictionary contents, or null without prediction. */
    public final String getDecodeParameters() {
        if (!usePredictor) {
            return null;
        }
        // The reader splits rows using these values, so they must match the row length the stream
        // used.
        return "<</Predictor 12 /Colors " + colors + " /BitsPerComponent " + bitsPerComponent + " /Columns " + columns + ">>";
    }

    @Override
    public EncodingStream createStream(ImageStream output) {
        // Setter calls made after this point do not change the stream. The row length is kept at 1
        // or more so the row buffer is never empty.
        final boolean predict = usePredictor;
        final int rowLength = Math.max(1, getRowLength());
        return new EncodingStream(output, s -> {
            // The predictor wraps the deflater, so rows are differenced before they are
            // compressed.
            OutputStream deflate = CompressFilter.deflate(s);
            return predict ? new UpPredictor(deflate, rowLength) : deflate;
        });
    }

    /** Applies the Up predictor row by row; a last partial row is written as it is. */
    static final class UpPredictor extends FilterOutputStream {
        private final byte[] previous;
        private final byte[] row;
        private int fill;

        UpPredictor(OutputStream out, int rowLength) {
            super(out);
            // Starts as zeros, so the first row's differences are its own bytes.
            previous = new byte[rowLength];
            row = new byte[rowLength];
        }

        @Override
        public void write(int b) throws IOException {
            row[fill++] = (byte) b;
            if (fill == row.length) {
                flushRow(row.length);
            }
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            for (int i = 0; i < len; i++) {
                write(b[off + i]);
            }
        }

        private void flushRow(int length) throws IOException {
            out.write(2);
            for (int i = 0; i < length; i++) {
                // Differences wrap modulo 256: a byte 5 under a 10 is written as 251.
                out.write((row[i] - previous[i]) & 0xFF);
                previous[i] = row[i];
            }
            fill = 0;
        }

        @Override
        public void close() throws IOException {
            // A trailing partial row is still written with its filter byte. Closing the stream
            // then closes the deflater beneath it.
            if (fill > 0) {
                flushRow(fill);
            }
            super.close();
        }
    }
}
