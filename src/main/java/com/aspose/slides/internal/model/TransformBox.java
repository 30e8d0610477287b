package com.aspose.slides.internal.model;

/**
 * The placement of a shape: offset and extent in EMU, rotation in 60000ths of a degree and the
 * flips. The default box is empty at the origin, unrotated and unflipped.
 */
public class TransformBox {
    private final PointD offset;
    private final SizeD extent;
    private final double rotation;
    private final boolean flipH;
    private final boolean flipV;

    public TransformBox() {
        this(new PointD(0, 0), new SizeD(0, 0), 0, false, false);
    }

    public TransformBox(PointD offset, SizeD extent, double rotation, boolean flipH, boolean flipV) {
        this.offset = offset;
        this.extent = extent;
        this.rotation = rotation;
        this.flipH = flipH;
        this.flipV = flipV;
    }

    public PointD getOffset() {
        return offset;
    }

    public SizeD getExtent() {
        return extent;
    }

    public double getRotation() {
        return rotation;
    }

    public boolean isFlipH() {
        return flipH;
    }

    public boolean isFlipV() {
        return flipV;
    }
}
