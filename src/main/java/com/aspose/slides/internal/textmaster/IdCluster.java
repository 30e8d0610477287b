/*
 * One 8-byte entry holding a drawing id and a shape-id count, read as two unsigned 32-bit values
 * and written back in the same order.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;
import com.aspose.slides.ms.System.StringUtil;

public class IdCluster {
	public IdCluster(long dgid, long cspidCut) {
		drawingId = dgid;
		shapeIdCount = cspidCut;
	}

	/**
	 * Reads exactly 8 bytes, which matches getSize.
	 */
	IdCluster(ImageDataReader reader) {
		drawingId = reader.readUInt32();
		shapeIdCount = reader.readUInt32();
	}


	private long drawingId;

	public final long getDrawingId() {
		return drawingId;
	}

	public final void setDrawingId(long value) {
		drawingId = value;
	}

	private long shapeIdCount;

	final void write(ImageWriter writer) {
		writer.writeUInt32(drawingId);
		// Only the low 32 bits of the count are written.
		writer.writeUInt32(shapeIdCount & 0xffffffffL);
	}

	int getSize() {
		return 8;
	}

	public final void setShapeIdCount(long value) {
		shapeIdCount = value;
	}

	@Override
	public String toString() {
		return StringUtil.format("OfficeArtIDCL, dgid:{0}, cspidCur:{1}", drawingId, shapeIdCount);
	}
}
