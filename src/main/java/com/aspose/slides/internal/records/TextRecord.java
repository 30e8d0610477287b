package com.aspose.slides.internal.records;

import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.layout.TextFrame;

/**
 * The text of a text output record: its reference point, frame, output options (ETO_* flags), the
 * encoded characters with their code page (1200 for UTF-16), and the advance of each character.
 */
public class TextRecord extends MetafileRecord {
    /** The code page of UTF-16 little-endian text. */
    public static final int UNICODE_CODE_PAGE = 1200;

    private final PointF reference;
    private final TextFrame frame;
    private final long options;
    private final byte[] rawBytes;
    private final long[] dx;
    private int codePage;

    public TextRecord(int recordType, PointF reference, TextFrame frame, long options, byte[] rawBytes, int codePage,
                      long[] dx) {
        super(recordType);
        this.reference = reference == null ? new PointF() : reference.copy();
        this.frame = frame == null ? new TextFrame() : frame;
        this.options = options;
        this.rawBytes = rawBytes == null ? new byte[0] : rawBytes.clone();
        this.codePage = codePage;
        this.dx = dx == null ? new long[0] : dx.clone();
    }

    public PointF getReference() {
        return reference.copy();
    }

    public TextFrame getFrame() {
        return frame;
    }

    public long getOptions() {
        return options;
    }

    public int getCodePage() {
        return codePage;
    }

    /** Sets the code page that getText decodes the characters with. */
    public void setCodePage(int value) {
        codePage = value;
    }

    /** The characters as stored, before decoding. */
    public byte[] getRawBytes() {
        return rawBytes.clone();
    }

    /** The characters decoded with the record's code page. */
    public String getText() {
        Encoding encoding = codePage == UNICODE_CODE_PAGE ? Encoding.getUnicode() : Encoding.forCodePage(codePage);
        return encoding.getString(rawBytes);
    }

    /** The advance after each character, in logical units; empty when the font decides. */
    public long[] getDx() {
        return dx.clone();
    }
}
