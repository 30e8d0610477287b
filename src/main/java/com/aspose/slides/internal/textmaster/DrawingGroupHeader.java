package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.internal.io.ImageDataReader;

/**
 * The 16 bytes at the head of a drawing group record: the largest shape id, the cluster count
 * (one more than the clusters stored), and the numbers of shapes and drawings saved, each an
 * unsigned 32-bit value.
 */
public class DrawingGroupHeader {
    private long maxShapeId;
    private long clusterCount = 1;
    private long savedShapeCount;
    private long savedDrawingCount;

    public final int getByteCount() {
        return 16;
    }

    public final long getMaxShapeId() {
        return maxShapeId;
    }

    public final void setMaxShapeId(long value) {
        maxShapeId = value & 0xFFFFFFFFL;
    }

    public final long getClusterCount() {
        return clusterCount;
    }

    public final void setClusterCount(long value) {
        clusterCount = value & 0xFFFFFFFFL;
    }

    public final long getSavedShapeCount() {
        return savedShapeCount;
    }

    public final void setSavedShapeCount(long value) {
        savedShapeCount = value & 0xFFFFFFFFL;
    }

    public final long getSavedDrawingCount() {
        return savedDrawingCount;
    }

    public final void setSavedDrawingCount(long value) {
        savedDrawingCount = value & 0xFFFFFFFFL;
    }

    public final void readFrom(ImageDataReader reader) {
        maxShapeId = reader.readUInt32();
        clusterCount = reader.readUInt32();
        savedShapeCount = reader.readUInt32();
        savedDrawingCount = reader.readUInt32();
    }

    public final void writeTo(ImageWriter writer) {
        writer.writeUInt32(maxShapeId);
        writer.writeUInt32(clusterCount);
        writer.writeUInt32(savedShapeCount);
        writer.writeUInt32(savedDrawingCount);
    }
}
