package com.aspose.slides.internal.players;

/**
 * One record of an enhanced metafile as it is played: its type (a PlayerKind value, e.g. 14 for
 * the end of file) and its data after the type and size fields.
 */
public class Player {
    private final int id;
    private final byte[] data;

    public Player(int id, byte[] data) {
        this.id = id;
        this.data = data == null ? new byte[0] : data;
    }

    public int getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }
}
