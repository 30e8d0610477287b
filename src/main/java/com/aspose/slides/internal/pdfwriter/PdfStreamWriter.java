/*
 * Serialises PDF syntax onto an ImageStream one byte at a time: numbers, names, arrays,
 * dictionaries, matrices, rectangles, dates and strings are turned into text and funnelled through
 * writeRaw or writeByte to the stream. The named writers put a key before a value, and most of
 * them skip the whole entry when the value has no text, so callers can write optional entries
 * unconditionally. Once setEncryptor is called, writeNamedString and writeHexString, and the
 * writers built on them, emit encrypted hex strings instead of literal ones; every other writer
 * stays unencrypted. The methods near the end only forward to the core writers under other names.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.security.Encryptor;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.TextUtil;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class PdfStreamWriter
{
    /**
     * The only sink: close passes straight through to it, and getStream hands it out for writes
     * that bypass the escaping here.
     */
    private final ImageStream stream;
    /**
     * Stays null until setEncryptor is called, and is checked on each string write, so it affects
     * only strings written after it is set.
     */
    private Encryptor encryptor;

    public PdfStreamWriter(ImageStream stream) {
        // A null stream is rejected up front, so every later write can use the field without
        // checking it.
        if (stream == null)
            throw new ArgumentNullException("stream");
        this.stream = stream;
        encryptor = null;
    }

    /**
     * Only the larger absolute value matters: (-40000, 10) and (40000, 0) give the same result,
     * since both reduce to 40000 / 32767 before TypeChecker.toInt and the added one.
     */
    public static int encodeScaledRatio(float a, float b) {
        return TypeChecker.toInt(MathUtil.max(MathUtil.abs(a), MathUtil.abs(b)) / 32767.0f, 13) + 1;
    }

    /**
     * Scales each 0–255 channel to the 0–1 range that PDF colour operators take, so 255 becomes 1
     * and 0 becomes 0; the three values are joined by single spaces.
     */
    public static String formatRgbColor(Brush value) {
        return StringUtil.format("{0} {1} {2}",
                formatFloat(value.getRed() / 255.0f),
                formatFloat(value.getGreen() / 255.0f),
                formatFloat(value.getBlue() / 255.0f));
    }

    /** The same for a drawing colour; its alpha is left out. */
    public static String formatRgbColor(com.aspose.slides.internal.drawing.Color value) {
        return StringUtil.format("{0} {1} {2}",
                formatFloat(value.getRed() / 255.0f),
                formatFloat(value.getGreen() / 255.0f),
                formatFloat(value.getBlue() / 255.0f));
    }

    private static String booleanToString(boolean value) {
        return value ? "true" : "false";
    }

    /**
     * Every real number in the output goes through this, so NumberFormatter alone decides how
     * numbers look in the stream.
     */
    public static String formatFloat(float value) {
        return NumberFormatter.toFloatDecimalString(value);
    }

    public final void writeNewLine() {
        writeRaw("\r\n");
    }

    public final void beginDict() {
        writeRaw("<<");
    }

    public final void endDict() {
        writeRaw(">>");
    }

    public final void writeByte(byte value) {
        stream.writeByte(value);
    }

    public final void writeFloat(float value) {
        writeRaw(formatFloat(value));
    }

    public final void writeUInt16(int value) {
        // Writes the high byte first, as UTF-16BE requires, and escapes each byte, so the unit
        // U+0128 is written as 0x01 followed by a backslash and '('.
        writeEscapedByte((byte)(value >> 8));
        writeEscapedByte((byte) value);
    }

    /**
     * Writes the six coefficients in the a b c d e f order that the PDF cm and Tm operators take,
     * with no brackets; callers add them when an array is needed.
     */
    public final void writeMatrix(AffineMatrix value) {
        writeFloat(value.getM00());
        writeSpace();
        writeFloat(value.getM10());
        writeSpace();
        writeFloat(value.getM01());
        writeSpace();
        writeFloat(value.getM11());
        writeSpace();
        writeFloat(value.getM02());
        writeSpace();
        writeFloat(value.getM12());
    }

    public final void setEncryptor(Encryptor value) {
        encryptor = value;
    }

    /**
     * Each char is narrowed to its low byte, so only chars up to U+00FF come out unchanged; other
     * text has to go through writeHexString.
     */
    public final void writeRaw(String value) {
        for (int i = 0; i < value.length(); i++)
            stream.writeByte((byte) value.charAt(i));
    }

    public final void writeNamedFloat(String name, float value) {
        writeNamedRaw(name, formatFloat(value));
    }

    public final void writeNamedInt(String name, int value) {
        writeNamedRaw(name, NumberFormatter.toIntString(value));
    }

    /**
     * Unlike writeNamedRaw there is no emptiness check, so the entry is always written, as a
     * six-number array such as "/Matrix [1 0 0 1 0 0]".
     */
    public final void writeNamedMatrix(String name, AffineMatrix matrix) {
        writeRaw(name);
        writeSpace();
        writeRaw("[");
        writeMatrix(matrix);
        writeRaw("]");
    }

    /**
     * The four numbers go out in left, top, right, bottom order, exactly as the RectangleF reports
     * them.
     */
    public final void writeNamedRectangle(String name, RectangleF value) {
        writeRaw(name);
        writeSpace();
        writeRaw("[");
        writeFloat(value.getLeft());
        writeSpace();
        writeFloat(value.getTop());
        writeSpace();
        writeFloat(value.getRight());
        writeSpace();
        writeFloat(value.getBottom());
        writeRaw("]");
    }

    public final void writeNamedDate(String name, ConvertTarget date) {
        // The minimum date value stands for an unset date, so no entry is written for it.
        if (ConvertTarget.areEqual(date, ConvertTarget.MIN_VALUE))
            return;

        // The value is written as ASCII literal text carrying the "D:" prefix of PDF date strings.
        writeNamedString(name, StringUtil.format("D:{0}", NumberFormatter.formatDate(date.getDateTime())), true);
    }

    public final void writeFormattedPair(String format, String value) {
        writeRaw(StringUtil.format(format, value));
    }

    public final void writeFormattedTriple(String format, String a, String b) {
        writeRaw(StringUtil.format(format, a, b));
    }

    public final void writeFormattedQuad(String format, String a, String b, String c) {
        writeRaw(StringUtil.format(format, a, b, c));
    }

    public final void writeNamedString(String name, String value, boolean isAscii) {
        // A value that TextUtil.hasText rejects drops the whole entry, name included.
        if (!TextUtil.hasText(value))
            return;

        // No space follows the name, because the "(" or "<" written next is a PDF delimiter, so
        // "/Title(x)" parses.
        writeRaw(name);

        String part2;
        if (encryptor != null) {
            // When encrypting, isAscii is ignored: the value is converted to ASCII bytes,
            // encrypted, and written as hex digits between angle brackets.
            byte output[] = new byte[value.length()];
            Encoding.getAscii().getBytes(value, 0, value.length(), output, 0);
            byte rc[] = encryptor.encrypt(output);
            writeRaw("<");
            writeRaw(TextUtil.toHexString(rc));
            part2 = ">";
        } else {
            writeRaw("(");
            // With isAscii the text is escaped byte by byte; otherwise it goes out raw, so a
            // caller passing false must supply text with balanced parentheses and no stray
            // backslashes.
            if (isAscii)
                writeEscapedString(value);
            else
                writeRaw(value);
            part2 = ")";
        }

        writeRaw(part2);
    }

    public final void writeNamedBoolean(String name, boolean value) {
        writeNamedRaw(name, booleanToString(value));
    }

    public final void writeNamedIntArray(String name, int[] values) {
        writeRaw(name);
        writeSpace();
        writeIntArray(values);
    }

    public final void writeBytes(byte[] array, int offset, int count) {
        stream.write(array, offset, count);
    }

    /**
     * Spaces go only between items, so {1, 2.5} gives "[1 2.5]" and an empty array gives "[]".
     */
    public final void writeFloatArray(float[] values) {
        writeRaw("[");
        for (int i = 0; i < values.length; i++) {
            writeFloat(values[i]);
            if (i < values.length - 1)
                writeSpace();
        }
        writeRaw("]");
    }

    public final void writeIntArray(int[] values) {
        writeRaw("[");
        for (int i = 0; i < values.length; i++) {
            writeRaw(NumberFormatter.toIntString(values[i]));
            if (i < values.length - 1)
                writeSpace();
        }
        writeRaw("]");
    }

    public final void writeLine(String value) {
        writeRaw(value);
        writeNewLine();
    }

    /**
     * The entry is skipped entirely when the value has no text, which lets callers pass optional
     * values without checking them first.
     */
    public final void writeNamedRaw(String name, String value) {
        if (!TextUtil.hasText(value))
            return;

        writeRaw(name);
        writeSpace();
        writeRaw(value);
    }

    public final void writeEscapedByte(byte value) {
        // Escapes the bytes that are special inside a PDF literal string.
        switch (value) {
            // An unescaped carriage return inside a literal string is read back as a line feed, so
            // it is written as the octal escape \015 instead.
            case '\r':
                writeRaw("\\015");
                break;
            case '\\':
            case '(':
            case ')':
                // Falls through to the default case, which writes the byte itself after this
                // backslash, so "(" becomes "\(".
                writeByte((byte)'\\');
            default:
                writeByte(value);
                break;
        }
    }

    public final void writeTokenWithSpace(String token) {
        writeRaw(token);
        writeSpace();
    }

    public final void writeFormattedLinePair(String format, String value) {
        writeLine(StringUtil.format(format, value));
    }

    public final void writeFormattedLineTriple(String format, String a, String b) {
        writeLine(StringUtil.format(format, a, b));
    }

    public final ImageStream getStream() {
        return stream;
    }

    /**
     * Despite the name, the unencrypted form is a literal string; both forms start with the byte
     * order mark FE FF, which marks a PDF text string as UTF-16BE.
     */
    public final void writeHexString(String value) {
        String part2;
        if (encryptor != null) {
            // Two bytes for the mark plus two for each UTF-16 unit, so "Ab" needs 6 bytes.
            byte[] buffer = new byte[2 + 2 * value.length()];
            buffer[0] = (byte) 0xFE;
            buffer[1] = (byte) 0xFF;
            Encoding.getBigEndianUnicode().getBytes(value, 0, value.length(), buffer, 2);

            buffer = encryptor.encrypt(buffer);
            writeRaw("<");
            writeRaw(TextUtil.toHexString(buffer));
            part2 = ">";
        }
        else
        {
            writeRaw("(");
            writeByte((byte)0xFE);
            writeByte((byte)0xFF);
            // Each unit goes through writeUInt16, so a byte inside a unit that equals "(", ")", a
            // backslash or CR is escaped too.
            for (int i = 0; i < value.length(); i++)
                writeUInt16((int)value.charAt(i));
            part2 = ")";
        }

        writeRaw(part2);
    }

    public final void writeNamedHexString(String name, String value) {
        // As with writeNamedString, a value with no text drops the entry; otherwise the text is
        // always written as UTF-16BE.
        if (!TextUtil.hasText(value))
            return;

        writeRaw(name);
        writeHexString(value);
    }

    /**
     * Closes the wrapped ImageStream itself, not just this writer.
     */
    public final void close() {
        stream.close();
    }

    public final void writeEscapedString(String value) {
        for (int i = 0; i < value.length(); i++)
            writeEscapedByte((byte)value.charAt(i));
    }

    public final void writeSpace() {
        writeRaw(" ");
    }

    public final void beginDictionary() {
        beginDict();
    }

    public final void endDictionary() {
        endDict();
    }

    /** Writes the text as it is, one byte a char. */
    public final void write(String value) {
        writeRaw(value);
    }

    public final void writeInt(int value) {
        writeRaw(NumberFormatter.toIntString(value));
    }

    /** A literal string: "(" escaped text ")". */
    public final void writeString(String value) {
        // Always ASCII-escaped and never encrypted, unlike writeNamedString.
        writeRaw("(");
        writeEscapedString(value);
        writeRaw(")");
    }

    /** A named ASCII literal string; a value with no text writes nothing. */
    public final void writeNamedString(String name, String value) {
        writeNamedString(name, value, true);
    }

    /** A named reference to the indirect object with this id, e.g. "/Parent 3 0 R". */
    public final void writeNamedRaw(String name, int objectId) {
        // The generation number is always written as 0.
        writeNamedRaw(name, StringUtil.format("{0} 0 R", NumberFormatter.toIntString(objectId)));
    }

    public final void writeNamedRect(String name, RectangleF value) {
        writeNamedRectangle(name, value);
    }

    /** The same as writeNamedString(name, value, isAscii). */
    public final void writeNamedText(String name, String value, boolean isAscii) {
        writeNamedString(name, value, isAscii);
    }

    /** A dictionary entry with a raw value, e.g. ("/Type", "/XObject"); the same as writeNamedRaw. */
    public final void writeEntry(String name, String value) {
        writeNamedRaw(name, value);
    }

    /** A dictionary entry with an integer value. */
    public final void writeIntEntry(String name, int value) {
        writeNamedInt(name, value);
    }

    /** A dictionary entry with an integer array value, e.g. "/Mask [0 10 0 10 0 10]". */
    public final void writeIntArrayEntry(String name, int[] values) {
        writeNamedIntArray(name, values);
    }
}
