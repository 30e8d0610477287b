package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;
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
