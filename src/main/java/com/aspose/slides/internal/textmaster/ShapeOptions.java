/*
 * An options record whose whole content is one property table. The content length is the table's
 * data length. The header's instance field carries the property count: it is set after a preset is
 * loaded and before writing, and it is passed to the table when reading. initProperties replaces
 * the table with a fixed preset chosen by two ints. A protected constructor lets records of other
 * types reuse this layout. Several getters return the same table under different names.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

public class ShapeOptions extends Record implements ContainerNode {
	
	/**
	 * A single final table is shared by every getter, so an edit made through any of them changes
	 * both the length and the written bytes.
	 */
	private final PropertyTable properties =new PropertyTable();
	
	public ShapeOptions() {
		super(61451, (byte)3);
	}

	/** For the secondary and tertiary options records, which share this layout. */
	protected ShapeOptions(int type) {
		// Uses the same version byte as the public constructor; only the record type differs.
		super(type, (byte)3);
	}
	
	@Override
	public int getContentLength() {
		// Computed from the table as it is now, so it reflects every property added since the last
		// read.
		return properties.getDataLength();
	}
	
	// Replaces the properties with the preset for the given kind and variant
	public final void initProperties(int i, int j) {
		// The table is cleared first, so a pair with no preset (for example i=0, j=1, or i=3)
		// leaves it empty with an instance of 0.
		properties.clear();
		// Kind 0 has only variant 0, kind 1 has variants 0 to 5, and kind 2 has variants 0 to 2.
		// In every preset the properties are added in ascending id order, each with its flag set
		// to false.
		switch (i) {
			case 0:
				switch (j) {
				case 0:
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1048592L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 524296L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				}
				
				break;
			case 1:
				switch (j) {
				case 0:
					// Kind 1 variant 0 adds the same eight properties as kind 2 variant 0.
					properties.add(new LongInstruction(385, false, 134217728L));
					properties.add(new LongInstruction(387, false, 134217733L));
					properties.add(new LongInstruction(403, false, 9150350L));
					properties.add(new LongInstruction(404, false, 6864350L));
					properties.add(new LongInstruction(447, false, 1179666L));
					properties.add(new LongInstruction(511, false, 524288L));
					properties.add(new LongInstruction(772, false, 9L));
					properties.add(new LongInstruction(831, false, 65537L));
					break;
				case 1:
					// Kind 1 variants 1 to 5 add the same properties and differ only in the value
					// of id 128; only variant 1 also adds id 135.
					properties.add(new LongInstruction(127, false, 327681L));
					properties.add(new LongInstruction(128, false, 9908912L));
					properties.add(new LongInstruction(135, false, 1L));
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1114113L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 589825L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				case 2:
					properties.add(new LongInstruction(127, false, 327681L));
					properties.add(new LongInstruction(128, false, 9910136L));
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1114113L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 589825L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				case 3:
					properties.add(new LongInstruction(127, false, 327681L));
					properties.add(new LongInstruction(128, false, 9912028L));
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1114113L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 589825L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				case 4:
					properties.add(new LongInstruction(127, false, 327681L));
					properties.add(new LongInstruction(128, false, 9912668L));
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1114113L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 589825L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				case 5:
					properties.add(new LongInstruction(127, false, 327681L));
					properties.add(new LongInstruction(128, false, 9915580L));
					properties.add(new LongInstruction(385, false, 134217732L));
					properties.add(new LongInstruction(387, false, 134217728L));
					properties.add(new LongInstruction(447, false, 1114113L));
					properties.add(new LongInstruction(448, false, 134217729L));
					properties.add(new LongInstruction(511, false, 589825L));
					properties.add(new LongInstruction(513, false, 134217730L));
					break;
				}
				break;
			case 2:
				switch (j) {
				case 0:
					properties.add(new LongInstruction(385, false, 134217728L));
					properties.add(new LongInstruction(387, false, 134217733L));
					properties.add(new LongInstruction(403, false, 9150350L));
					properties.add(new LongInstruction(404, false, 6864350L));
					properties.add(new LongInstruction(447, false, 1179666L));
					properties.add(new LongInstruction(511, false, 524288L));
					properties.add(new LongInstruction(772, false, 9L));
					properties.add(new LongInstruction(831, false, 65537L));
					break;
				case 1:
					// Kind 2 variants 1 and 2 differ only in the values of ids 128 and 769.
					properties.add(new LongInstruction(127, false, 262144L));
					properties.add(new LongInstruction(128, false, 9949428L));
					properties.add(new LongInstruction(447, false, 65537L));
					properties.add(new LongInstruction(511, false, 65537L));
					properties.add(new LongInstruction(769, false, 1026L));
					break;
				case 2:
					properties.add(new LongInstruction(127, false, 262144L));
					properties.add(new LongInstruction(128, false, 9950316L));
					properties.add(new LongInstruction(447, false, 65537L));
					properties.add(new LongInstruction(511, false, 65537L));
					properties.add(new LongInstruction(769, false, 1027L));
					break;
				}
				break;
		}
		// Kind 0 variant 0 adds six properties, so the instance becomes 6.
		getHeader().setInstance((short)properties.getCount());
	}

	@Override
	protected void readContent(ImageDataReader reader) {
		// The table is cleared first so that reading the record again does not add the properties
		// a second time.
		properties.clear();
		// Passes the content length and the instance count from the header to the table.
		properties.readProperties(reader, getHeader().getLength(), getHeader().getInstance());
	}
	
	@Override
	public void writeContent(ImageWriter writer) {
		// The instance is set from the current count before the table is written, so properties
		// added in memory are counted.
		getHeader().setInstance((short)properties.getCount());
		properties.writeProperties(writer);
	}	


	public final PropertyTable getProperties() {
		return properties;
	}

	/** Same as {@link #getProperties()}. */
	public final PropertyTable getChildren() {
		return properties;
	}

	/** Same as {@link #getProperties()}. */
	public final PropertyTable getAttributes() {
		return properties;
	}

	/** Same as {@link #getProperties()}. */
	public final PropertyTable getTable() {
		return properties;
	}

	/** Same as {@link #getProperties()}. */
	public final PropertyTable getChildNodes() {
		return properties;
	}
}
