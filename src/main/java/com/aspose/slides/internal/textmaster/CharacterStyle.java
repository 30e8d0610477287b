/*
 * Holds the character formatting of one style level and converts it to and from a stream. read
 * takes a 32-bit mask, then a 16-bit style word when any flag bit or bits 10 to 13 are set, then
 * each present value in a fixed order: font, East Asian font, ANSI font and symbol font (16 bits
 * each), size, a 32-bit colour, then position. getMask rebuilds the mask from whichever values are
 * present, so write and getByteCount always follow the current fields rather than the mask that
 * was read. Mask and style bits this class does not interpret round-trip through extraMask and
 * extraStyle. takeFrom merges another style, either fully or only into unset values.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.Nullable;

/**
 * The character part of a text style level. A 32-bit mask tells which values follow. The byte
 * flags hold 0 or 1, and -1 when unset.
 * <p>
 * Mask bits: 0 bold, 1 italic, 2 underline, 4 shadow, 5 far-east hint, 7 kumi, 9 emboss (these
 * share one 16-bit style word, in the same bit positions), 16 font, 17 size, 18 colour, 19
 * position, 21 East Asian font, 22 ANSI font, 23 symbol font. Other mask bits, and the style word
 * bits 10 to 13 that go with mask bits 10 to 13, are kept as read.
 */
public class CharacterStyle {
    private static final byte UNSET = ParagraphStyle.UNSET;
    /**
     * 0x2B7 sets bits 0, 1, 2, 4, 5, 7 and 9, the seven flag positions in FLAG_BITS.
     */
    private static final int STYLE_BITS = 0x2B7;
    /**
     * The flag bits, bits 16 to 19 (font, size, colour and position) and bits 21 to 23. Every
     * other mask bit, including 10 to 13, is kept in extraMask.
     */
    private static final int KNOWN_MASK = STYLE_BITS | (0xF << 16) | (0x7 << 21);

    private byte bold = UNSET;
    private byte italic = UNSET;
    private byte underline = UNSET;
    private byte shadow = UNSET;
    private byte farEastHint = UNSET;
    private byte kumi = UNSET;
    private byte emboss = UNSET;
    private Nullable<Integer> fontIndex = new Nullable<Integer>();
    private Nullable<Integer> eastAsianFontIndex = new Nullable<Integer>();
    private Nullable<Integer> ansiFontIndex = new Nullable<Integer>();
    private Nullable<Integer> symbolFontIndex = new Nullable<Integer>();
    private Nullable<Short> fontSize = new Nullable<Short>();
    private ColorValue color;
    private Nullable<Short> position = new Nullable<Short>();
    /**
     * Mask bits outside KNOWN_MASK, exactly as read; getMask starts from them so they are written
     * back.
     */
    private int extraMask;
    /**
     * The style word with the seven flag bits cleared, so bits such as 10 to 13 are written back
     * as read.
     */
    private int extraStyle;

    public final byte getBold() { return bold; }
    public final void setBold(byte value) { bold = value; }
    public final byte getItalic() { return italic; }
    public final void setItalic(byte value) { italic = value; }
    public final byte getUnderline() { return underline; }
    public final void setUnderline(byte value) { underline = value; }
    public final byte getShadow() { return shadow; }
    public final void setShadow(byte value) { shadow = value; }
    public final byte getFarEastHint() { return farEastHint; }
    public final void setFarEastHint(byte value) { farEastHint = value; }
    public final byte getKumi() { return kumi; }
    public final void setKumi(byte value) { kumi = value; }
    public final byte getEmboss() { return emboss; }
    public final void setEmboss(byte value) { emboss = value; }
    public final Nullable<Integer> getFontIndex() { return fontIndex; }
    public final void setFontIndex(Nullable<Integer> value) { fontIndex = ParagraphStyle.orEmpty(value); }
    public final Nullable<Integer> getEastAsianFontIndex() { return eastAsianFontIndex; }
    public final void setEastAsianFontIndex(Nullable<Integer> value) { eastAsianFontIndex = ParagraphStyle.orEmpty(value); }
    public final Nullable<Integer> getAnsiFontIndex() { return ansiFontIndex; }
    public final void setAnsiFontIndex(Nullable<Integer> value) { ansiFontIndex = ParagraphStyle.orEmpty(value); }
    public final Nullable<Integer> getSymbolFontIndex() { return symbolFontIndex; }
    public final void setSymbolFontIndex(Nullable<Integer> value) { symbolFontIndex = ParagraphStyle.orEmpty(value); }
    public final Nullable<Short> getFontSize() { return fontSize; }
    public final void setFontSize(Nullable<Short> value) { fontSize = ParagraphStyle.orEmpty(value); }
    public final ColorValue getColor() { return color; }
    public final void setColor(ColorValue value) { color = value; }
    public final Nullable<Short> getPosition() { return position; }

    /**
     * The run's index into its text's version 9 style entries (MS-PPT CFStyle pp9rt: style word
     * bits 10 to 13, given with mask bits 10 to 13); 0 when not given.
     */
    public final int getPp9Index() { return (extraMask & 0x3C00) != 0 ? (extraStyle >> 10) & 0xF : 0; }
    public final void setPosition(Nullable<Short> value) { position = ParagraphStyle.orEmpty(value); }

    /**
     * The order must match FLAG_BITS item by item, because read, write and getMask pair the two
     * arrays by index.
     */
    private byte[] flags() {
        return new byte[] {bold, italic, underline, shadow, farEastHint, kumi, emboss};
    }

    /**
     * Indices pair with flags(): bold 0, italic 1, underline 2, shadow 4, far-east hint 5, kumi 7,
     * emboss 9.
     */
    private static final int[] FLAG_BITS = {0, 1, 2, 4, 5, 7, 9};

    private static boolean has(Nullable<?> value) {
        return ParagraphStyle.has(value);
    }

    /**
     * A flag holding 0 still sets its mask bit, because 0 means explicitly off and only UNSET is
     * left out. For example, bold 1, italic 0 and a font size give bits 0, 1 and 17, which is
     * 0x20003.
     */
    public final int getMask() {
        int mask = extraMask;
        byte[] f = flags();
        for (int i = 0; i < f.length; i++) {
            if (f[i] != UNSET) {
                mask |= 1 << FLAG_BITS[i];
            }
        }
        if (has(fontIndex)) mask |= 1 << 16;
        if (has(fontSize)) mask |= 1 << 17;
        if (color != null) mask |= 1 << 18;
        if (has(position)) mask |= 1 << 19;
        if (has(eastAsianFontIndex)) mask |= 1 << 21;
        if (has(ansiFontIndex)) mask |= 1 << 22;
        if (has(symbolFontIndex)) mask |= 1 << 23;
        return mask;
    }

    /**
     * The style word is present even when only bits 10 to 13 are set, for example a mask of 0x400
     * with no flags.
     */
    private static boolean hasStyleWord(int mask) {
        return (mask & (STYLE_BITS | 0x3C00)) != 0;
    }

    /**
     * 4 bytes for the mask, 2 for the style word, 2 for each font, size or position value, and 4
     * for the colour. The mask 0x20003 gives 4 + 2 + 2 = 8. Only the presence of each value
     * counts, not the order of the loop.
     */
    public final int getByteCount() {
        int mask = getMask();
        int size = 4;
        if (hasStyleWord(mask)) size += 2;
        for (int b : new int[] {16, 21, 22, 23, 17, 19}) {
            if ((mask & (1 << b)) != 0) size += 2;
        }
        if (color != null) size += 4;
        return size;
    }

    private static Nullable<Integer> readUShort(ImageDataReader reader, int mask, int bit) {
        return (mask & (1 << bit)) != 0 ? new Nullable<Integer>(reader.readUInt16()) : new Nullable<Integer>();
    }

    private static Nullable<Short> readShort(ImageDataReader reader, int mask, int bit) {
        return (mask & (1 << bit)) != 0 ? new Nullable<Short>(reader.readInt16()) : new Nullable<Short>();
    }

    public final void read(ImageDataReader reader) {
        int mask = reader.readInt32();
        extraMask = mask & ~KNOWN_MASK;
        // When no style word is present no flag bit is set either, so every flag below comes out
        // UNSET.
        int style = hasStyleWord(mask) ? reader.readUInt16() : 0;
        extraStyle = style & ~STYLE_BITS;
        byte[] f = new byte[FLAG_BITS.length];
        for (int i = 0; i < f.length; i++) {
            // A flag reads its style bit only when its mask bit is set: a set mask bit with a
            // clear style bit gives 0, and a clear mask bit gives UNSET whatever the word holds.
            f[i] = (mask & (1 << FLAG_BITS[i])) != 0 ? (byte) ((style >> FLAG_BITS[i]) & 1) : UNSET;
        }
        bold = f[0];
        italic = f[1];
        underline = f[2];
        shadow = f[3];
        farEastHint = f[4];
        kumi = f[5];
        emboss = f[6];
        // The values are read in this stream order, not in bit order: size (bit 17) comes after
        // the three fonts at bits 21 to 23, and position comes after the colour. write uses the
        // same order.
        fontIndex = readUShort(reader, mask, 16);
        eastAsianFontIndex = readUShort(reader, mask, 21);
        ansiFontIndex = readUShort(reader, mask, 22);
        symbolFontIndex = readUShort(reader, mask, 23);
        fontSize = readShort(reader, mask, 17);
        color = (mask & (1 << 18)) != 0 ? new ColorValue(reader.readUInt32()) : null;
        position = readShort(reader, mask, 19);
    }

    public final void write(ImageWriter writer) {
        int mask = getMask();
        writer.writeInt32(mask);
        if (hasStyleWord(mask)) {
            int style = extraStyle;
            byte[] f = flags();
            for (int i = 0; i < f.length; i++) {
                // Only a flag equal to 1 sets its style bit. Any other set value still has its
                // mask bit, so it reads back as 0.
                if (f[i] == 1) {
                    style |= 1 << FLAG_BITS[i];
                }
            }
            writer.writeUInt16(style);
        }
        if (has(fontIndex)) writer.writeUInt16(fontIndex.getValue());
        if (has(eastAsianFontIndex)) writer.writeUInt16(eastAsianFontIndex.getValue());
        if (has(ansiFontIndex)) writer.writeUInt16(ansiFontIndex.getValue());
        if (has(symbolFontIndex)) writer.writeUInt16(symbolFontIndex.getValue());
        if (has(fontSize)) writer.writeInt16(fontSize.getValue());
        if (color != null) writer.writeUInt32(color.getRawValue());
        if (has(position)) writer.writeInt16(position.getValue());
    }

    /**
     * With onlyUnset the own flag wins when it is set. Otherwise the other style's value is taken,
     * even UNSET, so a full take can clear a flag.
     */
    private static byte pick(byte own, byte other, boolean onlyUnset) {
        return onlyUnset && own != UNSET ? own : other;
    }

    private static <T> Nullable<T> pick(Nullable<T> own, Nullable<T> other, boolean onlyUnset) {
        // When the other value is taken, this style stores the result of other.copy() rather than
        // the other style's own Nullable object.
        return onlyUnset && has(own) ? own : other.copy();
    }

    /** Takes all values of another style, or with onlyUnset only those this style lacks. */
    final void takeFrom(CharacterStyle o, boolean onlyUnset) {
        bold = pick(bold, o.bold, onlyUnset);
        italic = pick(italic, o.italic, onlyUnset);
        underline = pick(underline, o.underline, onlyUnset);
        shadow = pick(shadow, o.shadow, onlyUnset);
        farEastHint = pick(farEastHint, o.farEastHint, onlyUnset);
        kumi = pick(kumi, o.kumi, onlyUnset);
        emboss = pick(emboss, o.emboss, onlyUnset);
        fontIndex = pick(fontIndex, o.fontIndex, onlyUnset);
        eastAsianFontIndex = pick(eastAsianFontIndex, o.eastAsianFontIndex, onlyUnset);
        ansiFontIndex = pick(ansiFontIndex, o.ansiFontIndex, onlyUnset);
        symbolFontIndex = pick(symbolFontIndex, o.symbolFontIndex, onlyUnset);
        fontSize = pick(fontSize, o.fontSize, onlyUnset);
        // The colour object itself is shared with the other style, not copied like the Nullable
        // values.
        color = onlyUnset && color != null ? color : o.color;
        position = pick(position, o.position, onlyUnset);
        // With onlyUnset the unparsed bits of both styles are ORed: 0x400 and 0x800 give 0xC00,
        // and the style words combine the same way. Without it, the other style's bits replace
        // these.
        extraMask = onlyUnset ? extraMask | o.extraMask : o.extraMask;
        extraStyle = onlyUnset ? extraStyle | o.extraStyle : o.extraStyle;
    }
}
