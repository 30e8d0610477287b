package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

/**
 * Fixed 8-byte content: the shape id as an unsigned 32-bit value, then the flag word. The header
 * instance is exposed as getPropertyValue.
 */
public class ShapeRecord extends Record {
	
	public ShapeRecord() {
		super(61450, (byte) 2);
	}	
	
	public final void setFlag0x40(boolean value) {
		// Setting the bit and then XOR-ing it clears only that bit when value is false. For
		// example, flags 0x6 with setFlag0x2(false) gives 0x6 | 0x2 = 0x6, then 0x6 ^ 0x2 = 0x4.
		flags |= 64;
		if (!value) {
			flags ^= 64;
		}
	}

	private long shapeId;

	public final long getShapeId() {
		return shapeId;
	}

	public final void setShapeId(long value) {
		shapeId = value;
	}

	private int flags;

	public final void setFlag0x200(boolean value) {
		flags |= 512;
		if (!value) {
			flags ^= 512;
		}
	}

	public final void setFlag0x4(boolean value) {
		flags |= 4;
		if (!value) {
			flags ^= 4;
		}
	}

	public final void setFlag0x8(boolean value) {
		flags |= 8;
		if (!value) {
			flags ^= 8;
		}
	}

	public final void setFlag0x1(boolean value) {
		flags |= 1;
		if (!value) {
			flags ^= 1;
		}
	}

	public final void setFlag0x100(boolean value) {
		flags |= 256;
		if (!value) {
			flags ^= 256;
		}
	}

	public final void setFlag0x2(boolean value) {
		flags |= 2;
		if (!value) {
			flags ^= 2;
		}
	}

	public final boolean isFlag0x2() {
		return (flags & 2) != 0;
	}

	public final void setFlag0x20(boolean value) {
		flags |= 32;
		if (!value) {
			flags ^= 32;
		}
	}

	public final boolean isFlag0x20() {
		return (flags & 32) != 0;
	}

	public final boolean isFlag0x40() {
		return (flags & 64) != 0;
	}

	public final void setFlag0x80(boolean value) {
		flags |= 128;
		if (!value) {
			flags ^= 128;
		}
	}

	public final boolean isFlag0x80() {
		return (flags & 128) != 0;
	}

	public final void setFlag0x400(boolean value) {
		flags |= 1024;
		if (!value) {
			flags ^= 1024;
		}
	}

	public final boolean isFlag0x400() {
		return (flags & 1024) != 0;
	}

	public final void setFlag0x800(boolean value) {
		flags |= 2048;
		if (!value) {
			flags ^= 2048;
		}
	}

	public final boolean isFlag0x800() {
		return (flags & 2048) != 0;
	}

	public final void setFlag0x10(boolean value) {
		flags |= 16;
		if (!value) {
			flags ^= 16;
		}
	}

	public final int getPropertyValue() {
		return getHeader().getInstance();
	}

	public final void setPropertyValue(int value) {
		// The value is cast to short, so only its low 16 bits are kept.
		getHeader().setInstance((short) value);
	}	
	
	@Override
	public int getContentLength() {
		// Four bytes for the shape id plus four for the flags.
		return 8;
	}

	@Override
	protected void readContent(ImageDataReader reader) {
		shapeId = reader.readUInt32();
		flags = reader.readInt32();
	}
	
	@Override
	public void writeContent(ImageWriter writer) {
		// The mask keeps only the low 32 bits of the id.
		writer.writeUInt32(shapeId & 0xffffffffL);
		writer.writeInt32(flags);
	}

	/** A snapshot of the flag word, for reading the flips. */
	public final FlipFlags getFlags() {
		return new FlipFlags(flags);
	}

	/** Flag 0x1: the shape is a group. */
	public final void setGroup(boolean value) {
		setFlag0x1(value);
	}

	/** Flag 0x2: the shape is a child of a group. */
	public final void setChild(boolean value) {
		setFlag0x2(value);
	}

	/** Flag 0x4: the shape is the topmost group of a drawing. */
	public final void setPatriarch(boolean value) {
		setFlag0x4(value);
	}

	/** Flag 0x8: the shape was deleted. */
	public final void setDeleted(boolean value) {
		setFlag0x8(value);
	}

	/** Flag 0x10: the shape is an OLE object. */
	public final void setOleShape(boolean value) {
		setFlag0x10(value);
	}

	/** Flag 0x20: the shape has a master shape. */
	public final void setHaveMaster(boolean value) {
		setFlag0x20(value);
	}

	/** Flag 0x40: the shape is flipped horizontally. */
	public final void setFlipH(boolean value) {
		setFlag0x40(value);
	}

	/** Flag 0x80: the shape is flipped vertically. */
	public final void setFlipV(boolean value) {
		setFlag0x80(value);
	}

	/** Flag 0x100: the shape is a connector. */
	public final void setConnector(boolean value) {
		setFlag0x100(value);
	}

	/** Flag 0x200: the shape has an anchor. */
	public final void setHaveAnchor(boolean value) {
		setFlag0x200(value);
	}

	/** Flag 0x400: the shape is a background shape. */
	public final void setBackground(boolean value) {
		setFlag0x400(value);
	}

	/** Flag 0x800: the shape has a shape type. */
	public final void setHaveShapeType(boolean value) {
		setFlag0x800(value);
	}

	/** The anchor on the slide from the shape's container, or null. */
	public final AnchorRect getAnchor() {
		return getParent() instanceof ShapeContainerBase ? ((ShapeContainerBase) getParent()).getClientAnchor() : null;
	}

	/** The anchor inside the group from the shape's container, or null. */
	public final AnchorRect getChildAnchor() {
		return getParent() instanceof ShapeContainerBase ? ((ShapeContainerBase) getParent()).getChildAnchor() : null;
	}

	/** The options record from the shape's container, or null. */
	public final ShapeOptions getProperties() {
		return getParent() instanceof ShapeContainerBase ? ((ShapeContainerBase) getParent()).getShapeOptions() : null;
	}

	/** The secondary anchor (type 0xF00E) from the shape's container, or null. */
	public final SecondaryRect getSecondaryRect() {
		return getParent() instanceof ShapeContainerBase
				? TypeChecker.asType(((ShapeContainerBase) getParent()).findChild(0xF00E), SecondaryRect.class) : null;
	}
}
