package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.filters.CompressFilter;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.PdfElement;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * An indirect stream object whose data are collected unencoded and encoded by the filter of
 * createFilter when the object is written: "n 0 obj << entries /Filter /Length >> stream ... endstream".
 * Subclasses add their dictionary entries in writeDictionary.
 */
public class StreamObject extends PdfElement {
    /** The context of the document the stream belongs to. */
    protected final WriterContext document;
    private final MemoryStream data = new MemoryStream();

    public StreamObject(WriterContext context) {
        super(context);
        this.document = context;
    }

    /** The document context that owns this object. */
    public final WriterContext getOwner() {
        return document;
    }

    /** The stream the unencoded data are collected in. */
    protected final ImageStream getImageData() {
        return data;
    }

    /** Appends unencoded samples to the data. */
    protected final void writeSamples(byte[] samples, int offset, int count) {
        data.write(samples, offset, count);
    }

    /** The filter the data are encoded with: Flate when the document is compressed, else none (null). */
    public StreamFilter createFilter() {
        return document.getSettings() != null && document.getSettings().isCompressed() ? new CompressFilter() : null;
    }

    /** The entries of the stream dictionary besides /Filter and /Length; none by default. */
    public void writeDictionary(PdfObjectWriter writer) {
    }

    /** The data encoded by the filter. */
    private byte[] encode(StreamFilter filter) {
        byte[] raw = data.toArray();
        if (filter == null) {
            return raw;
        }
        MemoryStream output = new MemoryStream();
        try {
            EncodingStream encoder = filter.createStream(output);
            try {
                encoder.write(raw, 0, raw.length);
            } finally {
                encoder.dispose();
            }
            return output.toArray();
        } finally {
            output.dispose();
        }
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        StreamFilter filter = createFilter();
        byte[] encoded = encode(filter);
        writer.beginObject(this);
        writer.beginDict();
        writeDictionary(writer);
        if (filter != null && filter.getFilterName() != null) {
            writer.writeNamedRaw("/Filter", filter.getFilterName());
        }
        writer.writeNamedInt("/Length", encoded.length);
        writer.endDict();
        writer.writeNewLine();
        writer.writeLine("stream");
        writer.writeBytes(encoded, 0, encoded.length);
        writer.writeNewLine();
        writer.writeLine("endstream");
        writer.endObject();
    }
}
