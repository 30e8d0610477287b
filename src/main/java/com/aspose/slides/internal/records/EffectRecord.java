package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.ColorValue;
import com.aspose.slides.internal.textmaster.Record;

/**
 * The animation of a shape in the older binary form (atom type 0x0FF1, 28 bytes): the dim colour,
 * flags, sound, delay in milliseconds, order, slide count, build type, effect and direction, what
 * happens after the effect (0 nothing, 1 dim to the colour, 2 hide, 3 hide at once), the text
 * build sub-effect and the OLE verb.
 */
public class EffectRecord extends Record {
    public static final int RECORD_TYPE = 0x0FF1;

    private ColorValue color = new ColorValue(0);
    private int flags;
    private int soundId;
    private int delay;
    private short sequenceId;
    private int repeatCount;
    private byte buildType;
    private byte effectType;
    private byte effectOption;
    private byte nodeKind;
    private byte presentationOption;
    private byte restart;

    public EffectRecord() {
        super(RECORD_TYPE, (byte) 1);
    }

    /** The dim colour; a value added later replaces an earlier one. */
    public final void addValue(ColorValue value) {
        color = value;
    }

    public final ColorValue getColor() {
        return color;
    }

    /** Flag bits (0x4000 animate background, 0x1000 hide, 0x400 synchronous, 0x10 sound ...). */
    public final void setFlags(int value) {
        flags = value & 0xFFFF;
    }

    /** The reference of the sound played with the effect, 0 for none. */
    public final int getSoundId() {
        return soundId;
    }

    /** Sets the sound reference; effects written from documents start without a sound (0). */
    public final void setStartTime(int value) {
        soundId = value;
    }

    /** The delay in milliseconds; 0x7FFFFFFF marks a delay that is not a number. */
    public final int getDelay() {
        return delay;
    }

    public final void setDelayMillis(int value) {
        delay = value;
    }

    public final void setSequenceId(short value) {
        sequenceId = value;
    }

    public final void setRepeatCount(int value) {
        repeatCount = value & 0xFFFF;
    }

    /** How text is built: 0 or 1 as one object, 2 to 6 by paragraph level. */
    public final byte getTextBuildType() {
        return buildType;
    }

    public final void setBuildType(byte value) {
        buildType = value;
    }

    public final byte getEffectType() {
        return effectType;
    }

    public final void setEffectType(byte value) {
        effectType = value;
    }

    public final byte getEffectOption() {
        return effectOption;
    }

    public final void setEffectOption(byte value) {
        effectOption = value;
    }

    /** What happens after the effect: 0 nothing, 1 dim to the colour, 2 hide, 3 hide at once. */
    public final byte getTriggerType() {
        return nodeKind;
    }

    public final void setNodeKind(byte value) {
        nodeKind = value;
    }

    public final void setPresentationOption(byte value) {
        presentationOption = value;
    }

    public final void setRestart(byte value) {
        restart = value;
    }

    @Override
    public int getLength() {
        return 28;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        color = new ColorValue(reader.readUInt32());
        flags = reader.readUInt16();
        reader.readUInt16();
        soundId = reader.readInt32();
        delay = reader.readInt32();
        sequenceId = reader.readInt16();
        repeatCount = reader.readUInt16();
        buildType = reader.readByte();
        effectType = reader.readByte();
        effectOption = reader.readByte();
        nodeKind = reader.readByte();
        presentationOption = reader.readByte();
        restart = reader.readByte();
        reader.readUInt16();
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(color.getRawValue());
        writer.writeUInt16(flags);
        writer.writeUInt16(0);
        writer.writeInt32(soundId);
        writer.writeInt32(delay);
        writer.writeInt16(sequenceId);
        writer.writeUInt16(repeatCount);
        writer.writeByte(buildType);
        writer.writeByte(effectType);
        writer.writeByte(effectOption);
        writer.writeByte(nodeKind);
        writer.writeByte(presentationOption);
        writer.writeByte(restart);
        writer.writeUInt16(0);
    }
}
