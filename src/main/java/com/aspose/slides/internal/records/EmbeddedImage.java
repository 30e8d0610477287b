package com.aspose.slides.internal.records;

/**
 * An image stored in a brush record: its kind (1 bitmap, 2 metafile) and its bytes, which for a
 * compressed bitmap or a metafile are the file as it would be saved.
 */
public class EmbeddedImage {
    /** The bytes of an embedded image. */
    public static final class Data {
        private final byte[] bytes;

        public Data(byte[] bytes) {
            this.bytes = bytes == null ? new byte[0] : bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public int getLength() {
            return bytes.length;
        }
    }

    private final int type;
    private final Data data;

    public EmbeddedImage(int type, byte[] bytes) {
        this.type = type;
        this.data = new Data(bytes);
    }

    public final int getType() {
        return type;
    }

    public final Data getData() {
        return data;
    }
}
