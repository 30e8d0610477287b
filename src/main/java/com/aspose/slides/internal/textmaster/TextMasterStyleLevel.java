package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * One level of a {@link TextMasterStyleAtom}: a 16-bit level number, stored only when the atom's
 * instance (text type) is 5 or more, then the paragraph style and the character style.
 */
public class TextMasterStyleLevel {
    private int level;
    private final ParagraphStyle paragraphStyle = new ParagraphStyle();
    private final CharacterStyle characterStyle = new CharacterStyle();
    private TextMasterStyleLevel parentLevel;

    public TextMasterStyleLevel() {
    }

    public TextMasterStyleLevel(int level) {
        this.level = level;
    }

    static boolean hasLevelField(short instance) {
        return instance >= 5;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    /** Sets the level this one inherits unset values from (the next shallower level), or null. */
    public final void setParentLevel(TextMasterStyleLevel value) {
        if (value == this) {
            throw new IllegalArgumentException("A level cannot be its own parent.");
        }
        parentLevel = value;
    }

    public final ParagraphStyle getParagraphStyle() {
        return paragraphStyle;
    }

    public final CharacterStyle getCharacterStyle() {
        return characterStyle;
    }

    /**
     * The paragraph style's bullet presence flags (has bullet, bullet has font, colour, size) as bits 0-3 of one
     * value, as the record's bullet flags word holds them; empty while none of the four is set.
     */
    public final BulletFlags getFlags() {
        return bulletFlags;
    }

    private final BulletFlags bulletFlags = new BulletFlags();

    /** View on the four bullet presence flags of the level's paragraph style. */
    public final class BulletFlags {
        private BulletFlags() {
        }

        public Nullable<Byte> getValue() {
            byte[] flags = {paragraphStyle.getHasBullet(), paragraphStyle.getBulletHasFont(),
                paragraphStyle.getBulletHasColor(), paragraphStyle.getBulletHasSize()};
            int bits = 0;
            boolean any = false;
            for (int i = 0; i < flags.length; i++) {
                if (flags[i] != ParagraphStyle.UNSET) {
                    any = true;
                    if (flags[i] == 1) {
                        bits |= 1 << i;
                    }
                }
            }
            return any ? new Nullable<Byte>((byte) bits) : new Nullable<Byte>();
        }

        /** Sets all four flags from bits 0-3 of value; an empty value unsets them. */
        public void setValue(Nullable<Byte> value) {
            boolean set = value != null && value.hasValue();
            int bits = set ? value.getValue() : 0;
            paragraphStyle.setHasBullet(set ? (byte) (bits & 1) : ParagraphStyle.UNSET);
            paragraphStyle.setBulletHasFont(set ? (byte) ((bits >> 1) & 1) : ParagraphStyle.UNSET);
            paragraphStyle.setBulletHasColor(set ? (byte) ((bits >> 2) & 1) : ParagraphStyle.UNSET);
            paragraphStyle.setBulletHasSize(set ? (byte) ((bits >> 3) & 1) : ParagraphStyle.UNSET);
        }
    }

    /** Bytes written for this level in an atom of the given instance. */
    public final int getDataSize(short instance) {
        return (hasLevelField(instance) ? 2 : 0) + paragraphStyle.getByteCount() + characterStyle.getByteCount();
    }

    public final void read(ImageDataReader reader, short instance) {
        if (hasLevelField(instance)) {
            level = reader.readUInt16();
        }
        paragraphStyle.read(reader);
        characterStyle.read(reader);
    }

    /** Writes the level with index as its level number. */
    public final void write(ImageWriter writer, int index, short instance) {
        if (hasLevelField(instance)) {
            writer.writeUInt16(index);
        }
        paragraphStyle.write(writer);
        characterStyle.write(writer);
    }

    /** Makes this level a copy of other's styles; the level number stays. */
    public final void copyFrom(TextMasterStyleLevel other) {
        paragraphStyle.takeFrom(other.paragraphStyle, false);
        characterStyle.takeFrom(other.characterStyle, false);
    }

    /** Fills the values this level leaves unset from other, e.g. a parent style's level. */
    public final void mergeFrom(TextMasterStyleLevel other) {
        if (other == null) {
            return;
        }
        paragraphStyle.takeFrom(other.paragraphStyle, true);
        characterStyle.takeFrom(other.characterStyle, true);
    }

    @Override
    public String toString() {
        return StringUtil.format("Level: {0}; paragraph mask: 0x{1}; character mask: 0x{2}", level,
            Integer.toHexString(paragraphStyle.getMask()), Integer.toHexString(characterStyle.getMask()));
    }
}
