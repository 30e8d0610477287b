package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.StringUtil;

/**
 * A PDF stream object (page contents, patterns, metadata, CMaps): content is collected in memory
 * through the write methods and written as "n 0 obj << ... /Length n >> stream ... endstream".
 * Subclasses add dictionary entries in writeHeader/writeEntries and may generate content in
 * writeContent before the dictionary is written.
 */
public class ContentWriter extends PdfElement {
    private final MemoryStream buffer = new MemoryStream();
    private final PdfStreamWriter baseWriter = new PdfStreamWriter(buffer);
    private byte[] data;
    /** The context of the document the stream belongs to (the same as context). */
    protected final WriterContext document;

    public ContentWriter(WriterContext context) {
        super(context);
        this.document = context;
    }

    /** The writer that appends to this stream's content. */
    public final PdfStreamWriter getBaseWriter() {
        return baseWriter;
    }

    public final WriterContext getWriterContext() {
        return context;
    }

    /** 0 for a plain content stream; subclasses that are resources report their resource type. */
    public int getObjectType() {
        return 0;
    }

    @Override
    public int getResourceType() {
        return getObjectType();
    }

    /** The stream the content is collected in. */
    protected final MemoryStream getBuffer() {
        return buffer;
    }

    /** Appends raw bytes (e.g. an appearance or image stream) to the content. */
    public final void writeData(byte[] data, int offset, int count) {
        baseWriter.writeBytes(data, offset, count);
    }

    /** The content written so far. */
    public final byte[] getData() {
        return buffer.toArray();
    }

    public final void writeByte(byte value) {
        baseWriter.writeByte(value);
    }

    public final void writeBytes(byte[] array, int offset, int count) {
        baseWriter.writeBytes(array, offset, count);
    }

    public final void writeRaw(String value) {
        baseWriter.writeRaw(value);
    }

    /** Text as it is, with no separator. */
    public final void writeText(String value) {
        baseWriter.writeRaw(value);
    }

    /** A token followed by a space. */
    public final void writeToken(String token) {
        baseWriter.writeTokenWithSpace(token);
    }

    /** A line: the text and a line end. */
    public final void writeLine(String value) {
        baseWriter.writeRaw(value);
        baseWriter.writeRaw("\n");
    }

    /** An operator line built from a format with one argument, e.g. ("{0} w", "2"). */
    public final void writeFormatted(String format, String arg) {
        writeLine(StringUtil.format(format, arg));
    }

    public final void writeFormatted(String format, String arg1, String arg2) {
        writeLine(StringUtil.format(format, arg1, arg2));
    }

    public final void writeOperatorWithArg(String format, String arg) {
        writeFormatted(format, arg);
    }

    public final void writeOperatorWithArgs(String format, String arg1, String arg2) {
        writeFormatted(format, arg1, arg2);
    }

    /** "a b c d e f op" on one line, e.g. "1 0 0 1 10 20 cm". */
    public final void writeMatrixOperator(AffineMatrix matrix, String operator) {
        baseWriter.writeMatrix(matrix);
        baseWriter.writeSpace();
        writeLine(operator);
    }

    /** A number array, e.g. "[3 2]". */
    public final void writeNumbers(float[] values) {
        baseWriter.writeFloatArray(values);
    }

    /** "x y" with no trailing space. */
    public final void writePoint(PointF2 point) {
        baseWriter.writeFloat(point.getX());
        baseWriter.writeSpace();
        baseWriter.writeFloat(point.getY());
    }

    /** Entries that lead the stream dictionary (e.g. /Type); none by default. */
    public void writeHeader(PdfObjectWriter writer) {
    }

    /** Further dictionary entries; none by default. */
    public void writeEntries(PdfObjectWriter writer) {
    }

    /** Finishes the content before the object is written; subclasses draw into it first. */
    public void writeContent(PdfObjectWriter writer) {
        data = buffer.toArray();
    }

    @Override
    public void writeTo(PdfObjectWriter writer) {
        writeContent(writer);
        if (data == null) {
            data = buffer.toArray();
        }
        writer.beginObject(this);
        writer.beginDict();
        writeHeader(writer);
        writeEntries(writer);
        writer.writeNamedInt("/Length", data.length);
        writer.endDict();
        writer.writeNewLine();
        writer.writeLine("stream");
        writer.writeBytes(data, 0, data.length);
        writer.writeNewLine();
        writer.writeLine("endstream");
        writer.endObject();
    }
}
