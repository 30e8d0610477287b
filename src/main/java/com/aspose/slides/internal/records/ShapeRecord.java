package com.aspose.slides.internal.records;

/**
 * A brush of a metafile: its kind (0 solid, 1 hatch, 2 texture, 3 path gradient, 4 linear
 * gradient) and the data of that kind ({@link SolidRecord}, {@link HatchRecord},
 * {@link BitmapRecord}, {@link GradientRecord}, {@link FillRecord}).
 */
public class ShapeRecord {
    private final int kind;
    private final Object payload;

    public ShapeRecord(int kind, Object payload) {
        if (payload == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("payload");
        }
        this.kind = kind;
        this.payload = payload;
    }

    /** Reads a brush object (version, kind, then the kind's data) of the given length. */
    public static ShapeRecord read(byte[] data, int offset, int length) {
        return BrushReader.readBrush(data, offset, length);
    }

    public final int getKind() {
        return kind;
    }

    public final Object getPayload() {
        return payload;
    }
}
