/*
 * Models the header of an enhanced metafile: accessors over its bounds, frame, signature, size and
 * count fields, equality and hashing over every field, and a readable dump. getBoundsRectangle
 * turns the frame into a device-unit rectangle using the ratio of the device size to the
 * millimeters size. The nested rectangle and size fields start as new empty objects, so the
 * geometry getters return non-null values until a setter replaces them.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.common.EmfRect;
import com.aspose.slides.internal.common.EmfSize;
import com.aspose.slides.internal.emfenums.EmfRecordSignature;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt16Util;

public class EmfHeader extends EmfStruct {
	/**
	 * Computes src * dstdpi / (srcdpi * 100) in float arithmetic, where callers pass a device
	 * extent, a millimeters extent and a frame value. With device width 1920, millimeters width
	 * 480 and frame value 1000, the result is 1920 * 1000 / 48000 = 40. A zero srcdpi gives an
	 * infinite or NaN result rather than an exception.
	 */
	private static float convert(int src, int srcdpi, int dstdpi) {
		return (float) src * dstdpi / (srcdpi * 100.0F);
	}

	public EmfHeader() {
		this.bonds = new EmfRect();
		this.frame = new EmfRect();
		this.recordSignature = TypeChecker.getDefaultValue(int.class);
		// The signature defaults to zero, so isEmfPlus is false until a signature is set.
		this.version = 65536L;
		this.device = new EmfSize();
		this.millimeters = new EmfSize();
	}

	private EmfRect bonds;

	public final EmfRect getBonds() {
		return bonds;
	}

	public final void setBonds(EmfRect value) {
		bonds = value;
	}

	private EmfRect frame;

	public final EmfRect getFrame() {
		return frame;
	}

	public final void setFrame(EmfRect value) {
		frame = value;
	}

	private int recordSignature;

	public final int getRecordSignature() {
		return recordSignature;
	}

	public final void setRecordSignature(int value) {
		recordSignature = value;
	}

	private long version;

	public final long getVersion() {
		return version;
	}

	public final void setVersion(long value) {
		version = value;
	}

	private long bytes;

	public final long getBytes() {
		return bytes;
	}

	public final void setBytes(long value) {
		bytes = value;
	}

	private long records;

	public final long getRecords() {
		return records;
	}

	public final void setRecords(long value) {
		records = value;
	}

	private int handles;

	public final int getHandles() {
		return handles;
	}

	public final void setHandles(int value) {
		handles = value;
	}

	private int reserved;

	public final int getReserved() {
		return reserved;
	}

	public final void setReserved(int value) {
		reserved = value;
	}

	private long nDescription;

	public final long getNDescription() {
		return nDescription;
	}

	public final void setNDescription(long value) {
		nDescription = value;
	}

	private long offDescription;

	public final long getOffDescription() {
		return offDescription;
	}

	public final void setOffDescription(long value) {
		offDescription = value;
	}

	private long nPalEntries;

	public final long getNPalEntries() {
		return nPalEntries;
	}

	public final void setNPalEntries(long value) {
		nPalEntries = value;
	}

	private EmfSize device;

	public final EmfSize getDevice() {
		return device;
	}

	public final void setDevice(EmfSize value) {
		device = value;
	}

	private EmfSize millimeters;

	public final EmfSize getMillimeters() {
		return millimeters;
	}

	public final void setMillimeters(EmfSize value) {
		millimeters = value;
	}

	public final boolean isEmfPlus() {
		// ENHMETA_SIGNATURE (" EMF")
		return recordSignature == 1179469088;
	}

	protected final boolean equalsFields(EmfHeader other) {
		return ObjectComparer.areEqual(this.bonds, other.bonds)
				&& ObjectComparer.areEqual(this.frame, other.frame) && this.recordSignature == other.recordSignature
				&& this.version == other.version && this.bytes == other.bytes && this.records == other.records
				&& this.handles == other.handles && this.reserved == other.reserved
				&& this.nDescription == other.nDescription && this.offDescription == other.offDescription
				&& this.nPalEntries == other.nPalEntries && ObjectComparer.areEqual(this.device, other.device)
				&& ObjectComparer.areEqual(this.millimeters, other.millimeters);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectComparer.referenceEquals(null, obj))
			return false;
		if (ObjectComparer.referenceEquals(this, obj))
			return true;
		if (ObjectComparer.getType(obj) != ObjectComparer.getType(this))
			return false;
		return equalsFields((EmfHeader) obj);
	}

	@Override
	public int hashCode() {
		// Each field is folded in by multiplying the running hash by 397 and XOR-ing the next
		// value. Long fields are truncated by the int cast, so values that differ only above the
		// low 32 bits hash alike, and null nested objects count as 0.
		int hashCode = (bonds != null ? bonds.hashCode() : 0);
		hashCode = hashCode * 397 ^ (frame != null ? frame.hashCode() : 0);
		hashCode = hashCode * 397 ^ recordSignature;
		hashCode = hashCode * 397 ^ (int) version;
		hashCode = hashCode * 397 ^ (int) bytes;
		hashCode = hashCode * 397 ^ (int) records;
		hashCode = hashCode * 397 ^ UInt16Util.getHashCode(handles);
		hashCode = hashCode * 397 ^ UInt16Util.getHashCode(reserved);
		hashCode = hashCode * 397 ^ (int) nDescription;
		hashCode = hashCode * 397 ^ (int) offDescription;
		hashCode = hashCode * 397 ^ (int) nPalEntries;
		hashCode = hashCode * 397 ^ (device != null ? device.hashCode() : 0);
		hashCode = hashCode * 397 ^ (millimeters != null ? millimeters.hashCode() : 0);
		return hashCode;
	}

	@Override
	public String toString() {
		// The signature is shown by its EmfRecordSignature name through EnumUtil, and every other
		// field by its own string form.
		return StringUtil
				.format(
						"[Bonds: {0}, Frame: {1}, RecordSignature: {2}, Version: {3}, Bytes: {4}, Records: {5}, Handles: {6}, Reserved: {7}, NDesription: {8}, OffDescription: {9}, NPalEntries: {10}, Device: {11}, Millimeters: {12}]",
						this.bonds, this.frame,
						EnumUtil.getName(EmfRecordSignature.class, this.recordSignature), this.version,
						this.bytes, this.records, this.handles, this.reserved, this.nDescription,
						this.offDescription, this.nPalEntries, this.device, this.millimeters);
	}

	public final RectangleConverter getBoundsRectangle() {
		RectangleConverter frameInMillimeters = this.getFrame().toRectangle().copy();
		// Orders the frame corners with min and max, so left is at most right and top is at most
		// bottom even when the stored frame is flipped.
		RectangleConverter size = RectangleConverter.fromLTRB(MathUtil.min(frameInMillimeters
				.getLeft(), frameInMillimeters.getRight()), MathUtil.min(frameInMillimeters.getTop(),
				frameInMillimeters.getBottom()), MathUtil.max(frameInMillimeters.getLeft(),
				frameInMillimeters.getRight()), MathUtil.max(frameInMillimeters.getTop(),
				frameInMillimeters.getBottom())).copy();
		// Vertical values are scaled by device height over millimeters height, and horizontal
		// values by the widths. Only the top-left corner and the frame's height and width are
		// converted, so the locals named bottom and right hold extents, not edges.
		float top = convert(this.device.getHeight(), this.getMillimeters()
				.getHeight(), size.getTop());
		float left = convert(this.device.getWidth(), this.getMillimeters()
				.getWidth(), size.getLeft());
		float bottom = convert(this.device.getHeight(), this.getMillimeters()
				.getHeight(), size.getHeight());
		float right = convert(this.device.getWidth(), this.getMillimeters()
				.getWidth(), size.getWidth());
		// The converted width and height are each grown by one unit and passed as the rectangle's
		// width and height, after its left and top.
		return RectangleConverter.fromRectangleF(new RectangleF(left, top, right + 1.0F, bottom + 1.0F));
	}
}
