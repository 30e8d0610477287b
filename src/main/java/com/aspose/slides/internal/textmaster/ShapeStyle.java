/*
 * A fixed 28-byte record holding a color, four 32-bit values, two 16-bit values and eight
 * single-byte flags. Reading and writing use the same field order, and in that order flag1 comes
 * last, after flag8. The record type and version are set on the header in the constructor.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

public class ShapeStyle extends Record {

	public ShapeStyle() {
		// The header is set up here directly, with no arguments passed to a super constructor.
		getHeader().setType(4081);
		getHeader().setVersion((byte) 1);
	}	
	
	

	public final byte getFlag2() {
		return flag2;
	}

	public final void setFlag2(byte value) {
		flag2 = value;
	}

	public final void setFlag5(byte value) {
		flag5 = value;
	}

	public final byte getFlag3() {
		return flag3;
	}

	public final void setFlag3(byte value) {
		flag3 = value;
	}

	public final ColorValue getColor() {
		return color;
	}

	public final void setColor(ColorValue value) {
		color = value;
	}

	public final byte getFlag4() {
		return flag4;
	}

	public final void setFlag4(byte value) {
		flag4 = value;
	}

	public final byte getFlag7() {
		return flag7;
	}

	public final void setFlag7(byte value) {
		flag7 = value;
	}

	private long longValue;

	public final long getLongValue() {
		return longValue;
	}

	public final void setLongValue(long value) {
		longValue = value;
	}

	public final byte getFlag5() {
		return flag5;
	}

	private int value1;

	public final int getValue1() {
		return value1;
	}

	public final void setValue1(int value) {
		value1 = value;
	}

	public final void setFlag6(byte value) {
		flag6 = value;
	}

	private int value2;

	public final int getValue2() {
		return value2;
	}

	public final void setValue2(int value) {
		value2 = value;
	}

	private short shortValue;

	public final short getShortValue() {
		return shortValue;
	}

	public final void setShortValue(short value) {
		shortValue = value;
	}

	private int value3;

	public final void setValue3(int value) {
		value3 = value;
	}

	private byte flag1;
	private byte flag2;
	private byte flag3;
	private byte flag4;
	private byte flag5;
	private byte flag6;
	private byte flag7;
	private byte flag8;

	private ColorValue color;

	@Override
	public int getContentLength() {
		// The 28 bytes are 4 (color) + 4 + 4 + 4 + 2 + 2 + 8 single bytes.
		return 28;
	}
	
	@Override
	protected void readContent(ImageDataReader reader) {
		// The color is built from an unsigned 32-bit raw value.
		color = new ColorValue(reader.readUInt32());
		value1 = reader.readInt32();
		longValue = reader.readUInt32();
		value2 = reader.readInt32();
		// shortValue is read as a signed 16-bit value, while value3 is read as an unsigned one, so
		// value3 ranges from 0 to 65535.
		shortValue = reader.readInt16();
		value3 = reader.readUInt16();
		flag2 = reader.readByte();
		flag3 = reader.readByte();
		flag4 = reader.readByte();
		flag5 = reader.readByte();
		flag6 = reader.readByte();
		flag7 = reader.readByte();
		flag8 = reader.readByte();
		// flag1 is read after flag8, and writeContent uses the same order, so the flag bytes run
		// flag2 to flag8 and then flag1.
		flag1 = reader.readByte();
	}

	
	@Override
	public void writeContent(ImageWriter writer) {
		// color must be set before writing; it is only filled in by readContent or setColor.
		writer.writeUInt32(color.getRawValue() & 0xffffffffL);
		writer.writeInt32(value1);
		writer.writeUInt32(longValue & 0xffffffffL);
		writer.writeInt32(value2);
		writer.writeInt16(shortValue);		
		// Only the low 16 bits of value3 are written.
		writer.writeUInt16(value3 & 0xFFFF);
		writer.writeByte(flag2);
		writer.writeByte(flag3);
		writer.writeByte(flag4);
		writer.writeByte(flag5);
		writer.writeByte(flag6);
		writer.writeByte(flag7);
		writer.writeByte(flag8);
		writer.writeByte(flag1);
	}
}
