/*
 * Reads and writes one paragraph style level as a 32-bit mask followed only by the values whose
 * bits are set, and merges such levels. Each property has its own unset marker: UNSET for the byte
 * flags, an empty Nullable, or null for the colour and the tab stops. getMask derives the mask
 * from these markers, so write and getByteCount follow the fields and not a stored mask. read and
 * write must visit the values in one fixed order that differs from the bit order. takeFrom copies
 * or fills in values from another level.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.Nullable;

/**
 * The paragraph part of a text style level. A 32-bit mask tells which values follow; a value is
 * stored only when it is set. The byte flags hold 0 or 1, and -1 when unset; a Nullable without a
 * value or a null object is unset too.
 * <p>
 * Mask bits: 0-3 the bullet flags (kept together in one 16-bit word), 4 bullet font, 5 bullet
 * colour, 6 bullet size, 7 bullet char, 8 left margin, 10 indent, 11 alignment, 12 line spacing,
 * 13 space before, 14 space after, 15 default tab size, 16 font alignment, 17-19 the wrap flags
 * (one 16-bit word), 20 tab stops, 21 text direction. Other mask bits are kept as read.
 */
public class ParagraphStyle {
    /**
     * Value of an unset byte flag; read sets each bullet and wrap flag either to this or to 0 or
     * 1.
     */
    public static final byte UNSET = -1;

    /**
     * Covers bits 0-8 and 10-21; bit 9 and bits 22-31 are not handled here, and read keeps them in
     * extraMask.
     */
    private static final int KNOWN_MASK = 0x003FFDFF;

    private byte hasBullet = UNSET;
    private byte bulletHasFont = UNSET;
    private byte bulletHasColor = UNSET;
    private byte bulletHasSize = UNSET;
    private Nullable<Short> bulletChar = new Nullable<Short>();
    private Nullable<Integer> bulletFontIndex = new Nullable<Integer>();
    private Nullable<Short> bulletSize = new Nullable<Short>();
    private ColorValue bulletColor;
    private Nullable<Integer> alignment = new Nullable<Integer>();
    private Nullable<Short> lineSpacing = new Nullable<Short>();
    private Nullable<Short> spaceBefore = new Nullable<Short>();
    private Nullable<Short> spaceAfter = new Nullable<Short>();
    private Nullable<Short> leftMargin = new Nullable<Short>();
    private Nullable<Short> indent = new Nullable<Short>();
    private Nullable<Short> defaultTabSize = new Nullable<Short>();
    private BulletSettings bulletSettings;
    private Nullable<Integer> fontAlignment = new Nullable<Integer>();
    private byte charWrap = UNSET;
    private byte wordWrap = UNSET;
    private byte overflow = UNSET;
    private Nullable<Integer> textDirection = new Nullable<Integer>();
    /**
     * Mask bits outside KNOWN_MASK, as last read or merged; getMask ORs them back in, but no bytes
     * are read or written for them.
     */
    private int extraMask;

    /**
     * Null-safe test used for every Nullable property: a null reference and an empty Nullable both
     * count as unset.
     */
    static boolean has(Nullable<?> value) {
        return value != null && value.hasValue();
    }

    /**
     * The Nullable setters pass values through here, so those fields stay non-null and takeFrom
     * can call copy() on another style's fields.
     */
    static <T> Nullable<T> orEmpty(Nullable<T> value) {
        return value == null ? new Nullable<T>() : value;
    }

    public final byte getHasBullet() { return hasBullet; }
    public final void setHasBullet(byte value) { hasBullet = value; }
    public final byte getBulletHasFont() { return bulletHasFont; }
    public final void setBulletHasFont(byte value) { bulletHasFont = value; }
    public final byte getBulletHasColor() { return bulletHasColor; }
    public final void setBulletHasColor(byte value) { bulletHasColor = value; }
    public final byte getBulletHasSize() { return bulletHasSize; }
    public final void setBulletHasSize(byte value) { bulletHasSize = value; }
    public final Nullable<Short> getBulletChar() { return bulletChar; }
    public final void setBulletChar(Nullable<Short> value) { bulletChar = orEmpty(value); }
    public final Nullable<Integer> getBulletFontIndex() { return bulletFontIndex; }
    public final void setBulletFontIndex(Nullable<Integer> value) { bulletFontIndex = orEmpty(value); }
    public final Nullable<Short> getBulletSize() { return bulletSize; }
    public final void setBulletSize(Nullable<Short> value) { bulletSize = orEmpty(value); }
    public final ColorValue getBulletColor() { return bulletColor; }
    public final void setBulletColor(ColorValue value) { bulletColor = value; }
    public final Nullable<Integer> getAlignment() { return alignment; }
    public final void setAlignment(Nullable<Integer> value) { alignment = orEmpty(value); }
    public final Nullable<Short> getLineSpacing() { return lineSpacing; }
    public final void setLineSpacing(Nullable<Short> value) { lineSpacing = orEmpty(value); }
    public final Nullable<Short> getSpaceBefore() { return spaceBefore; }
    public final void setSpaceBefore(Nullable<Short> value) { spaceBefore = orEmpty(value); }
    public final Nullable<Short> getSpaceAfter() { return spaceAfter; }
    public final void setSpaceAfter(Nullable<Short> value) { spaceAfter = orEmpty(value); }
    public final Nullable<Short> getLeftMargin() { return leftMargin; }
    public final void setLeftMargin(Nullable<Short> value) { leftMargin = orEmpty(value); }
    public final Nullable<Short> getIndent() { return indent; }
    public final void setIndent(Nullable<Short> value) { indent = orEmpty(value); }
    public final Nullable<Short> getDefaultTabSize() { return defaultTabSize; }
    public final void setDefaultTabSize(Nullable<Short> value) { defaultTabSize = orEmpty(value); }
    /** The tab stops, or null when unset. */
    public final BulletSettings getBulletSettings() { return bulletSettings; }
    public final void setBulletSettings(BulletSettings value) { bulletSettings = value; }
    public final Nullable<Integer> getFontAlignment() { return fontAlignment; }
    public final void setFontAlignment(Nullable<Integer> value) { fontAlignment = orEmpty(value); }
    public final byte getCharWrap() { return charWrap; }
    public final void setCharWrap(byte value) { charWrap = value; }
    public final byte getWordWrap() { return wordWrap; }
    public final void setWordWrap(byte value) { wordWrap = value; }
    public final byte getOverflow() { return overflow; }
    public final void setOverflow(byte value) { overflow = value; }
    public final Nullable<Integer> getTextDirection() { return textDirection; }
    public final void setTextDirection(Nullable<Integer> value) { textDirection = orEmpty(value); }

    private static int bit(boolean on, int bit) {
        return on ? 1 << bit : 0;
    }

    /** The mask that {@link #write} writes for the values now set. */
    public final int getMask() {
        // A bit is set exactly when its value is set, plus extraMask; e.g. hasBullet 1 and
        // alignment set give 0x1 | 0x800 = 0x801.
        return extraMask
            | bit(hasBullet != UNSET, 0) | bit(bulletHasFont != UNSET, 1) | bit(bulletHasColor != UNSET, 2)
            | bit(bulletHasSize != UNSET, 3) | bit(has(bulletFontIndex), 4) | bit(bulletColor != null, 5)
            | bit(has(bulletSize), 6) | bit(has(bulletChar), 7) | bit(has(leftMargin), 8) | bit(has(indent), 10)
            | bit(has(alignment), 11) | bit(has(lineSpacing), 12) | bit(has(spaceBefore), 13)
            | bit(has(spaceAfter), 14) | bit(has(defaultTabSize), 15) | bit(has(fontAlignment), 16)
            | bit(charWrap != UNSET, 17) | bit(wordWrap != UNSET, 18) | bit(overflow != UNSET, 19)
            | bit(bulletSettings != null, 20) | bit(has(textDirection), 21);
    }

    /** Bytes {@link #write} writes, mask included. */
    public final int getByteCount() {
        // Starts at 4 for the mask. The four bullet flags share one 2-byte word and the three wrap
        // flags another, the colour takes 4, and the tab stops take whatever their own count says.
        // For mask 0x801 this gives 4 + 2 + 2 = 8.
        int mask = getMask();
        int size = 4;
        if ((mask & 0xF) != 0) size += 2;
        if ((mask & (1 << 7)) != 0) size += 2;
        if ((mask & (1 << 4)) != 0) size += 2;
        if ((mask & (1 << 6)) != 0) size += 2;
        if ((mask & (1 << 5)) != 0) size += 4;
        for (int b = 11; b <= 14; b++) {
            if ((mask & (1 << b)) != 0) size += 2;
        }
        if ((mask & (1 << 8)) != 0) size += 2;
        if ((mask & (1 << 10)) != 0) size += 2;
        if ((mask & (1 << 15)) != 0) size += 2;
        if (bulletSettings != null) size += bulletSettings.getByteCount();
        if ((mask & (1 << 16)) != 0) size += 2;
        if ((mask & (7 << 17)) != 0) size += 2;
        if ((mask & (1 << 21)) != 0) size += 2;
        return size;
    }

    /**
     * Turns one mask bit and one bit of a shared word into a flag: UNSET when the mask bit is
     * clear, even if the word bit is 1, else 0 or 1.
     */
    private static byte flag(int mask, int maskBit, int word, int wordBit) {
        if ((mask & (1 << maskBit)) == 0) {
            return UNSET;
        }
        return (byte) ((word >> wordBit) & 1);
    }

    /**
     * Signed 16-bit read into a Short, giving -32768..32767; readUShort below gives 0..65535 in an
     * Integer.
     */
    private static Nullable<Short> readShort(ImageDataReader reader, int mask, int bit) {
        return (mask & (1 << bit)) != 0 ? new Nullable<Short>(reader.readInt16()) : new Nullable<Short>();
    }

    private static Nullable<Integer> readUShort(ImageDataReader reader, int mask, int bit) {
        return (mask & (1 << bit)) != 0 ? new Nullable<Integer>(reader.readUInt16()) : new Nullable<Integer>();
    }

    public final void read(ImageDataReader reader) {
        int mask = reader.readInt32();
        // Keeps the unknown bits so getMask writes them back; every known value is reassigned
        // below, so nothing from an earlier read survives.
        extraMask = mask & ~KNOWN_MASK;
        // The bullet word is read when any of bits 0-3 is set; with none set it stays 0 and all
        // four flags come out UNSET.
        int bullets = (mask & 0xF) != 0 ? reader.readUInt16() : 0;
        hasBullet = flag(mask, 0, bullets, 0);
        bulletHasFont = flag(mask, 1, bullets, 1);
        bulletHasColor = flag(mask, 2, bullets, 2);
        bulletHasSize = flag(mask, 3, bullets, 3);
        // From here the order must match write exactly: char, font index, size, colour, alignment,
        // the three spacings, left margin, indent, tab size, tab stops, font alignment, wrap word
        // and direction.
        bulletChar = readShort(reader, mask, 7);
        bulletFontIndex = readUShort(reader, mask, 4);
        bulletSize = readShort(reader, mask, 6);
        bulletColor = (mask & (1 << 5)) != 0 ? new ColorValue(reader.readUInt32()) : null;
        alignment = readUShort(reader, mask, 11);
        lineSpacing = readShort(reader, mask, 12);
        spaceBefore = readShort(reader, mask, 13);
        spaceAfter = readShort(reader, mask, 14);
        leftMargin = readShort(reader, mask, 8);
        indent = readShort(reader, mask, 10);
        defaultTabSize = readShort(reader, mask, 15);
        if ((mask & (1 << 20)) != 0) {
            bulletSettings = new BulletSettings();
            bulletSettings.read(reader);
        } else {
            bulletSettings = null;
        }
        fontAlignment = readUShort(reader, mask, 16);
        // Same scheme as the bullet word: one word for mask bits 17-19, with bit 0 char wrap, bit
        // 1 word wrap and bit 2 overflow.
        int wrap = (mask & (7 << 17)) != 0 ? reader.readUInt16() : 0;
        charWrap = flag(mask, 17, wrap, 0);
        wordWrap = flag(mask, 18, wrap, 1);
        overflow = flag(mask, 19, wrap, 2);
        textDirection = readUShort(reader, mask, 21);
    }

    /**
     * Packs four flags into bits 0-3; only a flag equal to 1 sets its bit, so 0 and UNSET both
     * write 0, e.g. (1, UNSET, 0, 1) gives 9.
     */
    private static int word(byte a, byte b, byte c, byte d) {
        return (a == 1 ? 1 : 0) | (b == 1 ? 2 : 0) | (c == 1 ? 4 : 0) | (d == 1 ? 8 : 0);
    }

    public final void write(ImageWriter writer) {
        int mask = getMask();
        writer.writeInt32(mask);
        // The word is written when any bullet flag is set; flags left UNSET in it come back UNSET
        // on read because their mask bits are clear.
        if ((mask & 0xF) != 0) writer.writeUInt16(word(hasBullet, bulletHasFont, bulletHasColor, bulletHasSize));
        if (has(bulletChar)) writer.writeInt16(bulletChar.getValue());
        if (has(bulletFontIndex)) writer.writeUInt16(bulletFontIndex.getValue());
        if (has(bulletSize)) writer.writeInt16(bulletSize.getValue());
        if (bulletColor != null) writer.writeUInt32(bulletColor.getRawValue());
        if (has(alignment)) writer.writeUInt16(alignment.getValue());
        if (has(lineSpacing)) writer.writeInt16(lineSpacing.getValue());
        if (has(spaceBefore)) writer.writeInt16(spaceBefore.getValue());
        if (has(spaceAfter)) writer.writeInt16(spaceAfter.getValue());
        if (has(leftMargin)) writer.writeInt16(leftMargin.getValue());
        if (has(indent)) writer.writeInt16(indent.getValue());
        if (has(defaultTabSize)) writer.writeInt16(defaultTabSize.getValue());
        if (bulletSettings != null) bulletSettings.write(writer);
        if (has(fontAlignment)) writer.writeUInt16(fontAlignment.getValue());
        // The fourth argument is 0, so bit 3 of the wrap word is always written clear.
        if ((mask & (7 << 17)) != 0) writer.writeUInt16(word(charWrap, wordWrap, overflow, (byte) 0));
        if (has(textDirection)) writer.writeUInt16(textDirection.getValue());
    }

    /**
     * Without onlyUnset the other style's flag wins, UNSET included; with it, a set own flag is
     * kept, e.g. own 1 and other 0 stays 1, while own UNSET and other 0 becomes 0.
     */
    private static byte pick(byte own, byte other, boolean onlyUnset) {
        return onlyUnset && own != UNSET ? own : other;
    }

    /**
     * Same rule for Nullables; whenever the other value is taken, it is taken through copy()
     * rather than by reference.
     */
    private static <T> Nullable<T> pick(Nullable<T> own, Nullable<T> other, boolean onlyUnset) {
        return onlyUnset && has(own) ? own : other.copy();
    }

    /**
     * Takes the values of another style: all of them, or with onlyUnset only those this style
     * does not set.
     */
    final void takeFrom(ParagraphStyle o, boolean onlyUnset) {
        hasBullet = pick(hasBullet, o.hasBullet, onlyUnset);
        bulletHasFont = pick(bulletHasFont, o.bulletHasFont, onlyUnset);
        bulletHasColor = pick(bulletHasColor, o.bulletHasColor, onlyUnset);
        bulletHasSize = pick(bulletHasSize, o.bulletHasSize, onlyUnset);
        bulletChar = pick(bulletChar, o.bulletChar, onlyUnset);
        bulletFontIndex = pick(bulletFontIndex, o.bulletFontIndex, onlyUnset);
        bulletSize = pick(bulletSize, o.bulletSize, onlyUnset);
        // The colour follows the same rule, but it is assigned by reference, without a copy()
        // call.
        bulletColor = onlyUnset && bulletColor != null ? bulletColor : o.bulletColor;
        alignment = pick(alignment, o.alignment, onlyUnset);
        lineSpacing = pick(lineSpacing, o.lineSpacing, onlyUnset);
        spaceBefore = pick(spaceBefore, o.spaceBefore, onlyUnset);
        spaceAfter = pick(spaceAfter, o.spaceAfter, onlyUnset);
        leftMargin = pick(leftMargin, o.leftMargin, onlyUnset);
        indent = pick(indent, o.indent, onlyUnset);
        defaultTabSize = pick(defaultTabSize, o.defaultTabSize, onlyUnset);
        // Tab stops are replaced unless onlyUnset keeps existing ones; when all values are taken,
        // a null in the other style clears them.
        if (!(onlyUnset && bulletSettings != null)) {
            bulletSettings = o.bulletSettings == null ? null : o.bulletSettings.copy();
        }
        fontAlignment = pick(fontAlignment, o.fontAlignment, onlyUnset);
        charWrap = pick(charWrap, o.charWrap, onlyUnset);
        wordWrap = pick(wordWrap, o.wordWrap, onlyUnset);
        overflow = pick(overflow, o.overflow, onlyUnset);
        textDirection = pick(textDirection, o.textDirection, onlyUnset);
        // Unknown mask bits are unioned when only filling in, and replaced when taking everything.
        extraMask = onlyUnset ? extraMask | o.extraMask : o.extraMask;
    }
}
