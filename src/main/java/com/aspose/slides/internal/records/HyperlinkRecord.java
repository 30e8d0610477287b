package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.textmaster.Record;

/**
 * Atom of type 4083 (16 bytes) telling what a click on a shape or a text range does: the ids of
 * the sound and of the hyperlink it refers to, the action, the OLE verb, the jump target, the
 * flags and the kind of hyperlink, then three unused bytes.
 */
public class HyperlinkRecord extends Record {
    public static final int RECORD_TYPE = 4083;

    private long soundId;
    private long hyperlinkId;
    private byte action;
    private byte oleVerb;
    private byte jump;
    private byte flags;
    private byte hyperlinkType;

    public HyperlinkRecord() {
        super(RECORD_TYPE);
    }

    public final long getSoundId() {
        return soundId;
    }

    public final long getHyperlinkId() {
        return hyperlinkId;
    }

    public final byte getAction() {
        return action;
    }

    public final byte getOleVerb() {
        return oleVerb;
    }

    public final byte getJump() {
        return jump;
    }

    public final byte getFlags() {
        return flags;
    }

    public final byte getHyperlinkType() {
        return hyperlinkType;
    }

    @Override
    public int getLength() {
        return 16;
    }

    @Override
    protected void readData(ImageDataReader reader) {
        soundId = reader.readUInt32();
        hyperlinkId = reader.readUInt32();
        action = reader.readByte();
        oleVerb = reader.readByte();
        jump = reader.readByte();
        flags = reader.readByte();
        hyperlinkType = reader.readByte();
        reader.readBytes(3);
    }

    @Override
    public void writeData(ImageWriter writer) {
        writer.writeUInt32(soundId);
        writer.writeUInt32(hyperlinkId);
        writer.writeByte(action);
        writer.writeByte(oleVerb);
        writer.writeByte(jump);
        writer.writeByte(flags);
        writer.writeByte(hyperlinkType);
        writer.write(new byte[3]);
    }
}
