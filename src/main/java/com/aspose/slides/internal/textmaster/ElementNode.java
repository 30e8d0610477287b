package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Child records are looked up by type and cached on first access. When a child is absent and
 * shouldCreateMissing() holds, a new one is created and added.
 */
public class ElementNode extends ShapeContainerBase {
	private static final int[] CHILD_TYPES = new int[] { 0xf009, Integer.MAX_VALUE, 0xf00a, Integer.MAX_VALUE,
			0xf11d, Integer.MAX_VALUE, 0xf00b, Integer.MAX_VALUE, 0xf121, Integer.MAX_VALUE, 0xf122,
			Integer.MAX_VALUE, 0xf00f, Integer.MAX_VALUE, 0xf010, Integer.MAX_VALUE, 0xf011, Integer.MAX_VALUE,
			0xf00d, Integer.MAX_VALUE, 0xf121, Integer.MAX_VALUE, 0xf122, Integer.MAX_VALUE

	};

	private ShapeOptions shapeOptions;

	private SecondaryShapeOptions secondaryOptions;

	private TertiaryShapeOptions tertiaryOptions;

	public ElementNode() {
		super(61444);
	}

	/**
	 * Returns 0 when there is no options record, or when property 260 is absent or not a
	 * LongInstruction. The value is narrowed to int. getShapeOptions may add an options child as a
	 * side effect.
	 */
	public final int getIntProperty260() {
		ShapeOptions options = getShapeOptions();
		if (options != null) {
			LongInstruction prop = TypeChecker.asType(options.getProperties().findProperty(260), LongInstruction.class);
			if (prop != null) {
				return (int) prop.getValue();
			}
		}
		return 0;
	}

	@Override
	public TertiaryShapeOptions getTertiaryOptions() {
		// The cache is filled only when a record is found or created, so a failed lookup is
		// repeated on every call.
		if (tertiaryOptions == null) {
			tertiaryOptions = TypeChecker.asType(findChild(0xf122), TertiaryShapeOptions.class);
			if (tertiaryOptions == null && shouldCreateMissing()) {
				tertiaryOptions = new TertiaryShapeOptions();
				addChild(tertiaryOptions);
			}
		}
		return tertiaryOptions;
	}

	@Override
	public ChildAnchor getChildAnchor() {
		return TypeChecker.asType(findChild(0xf00f), ChildAnchor.class);
	}

	@Override
	public ClientAnchor getClientAnchor() {
		return TypeChecker.asType(findChild(0xf010), ClientAnchor.class);
	}

	public void setShapeOptions(ShapeOptions value) {
		// Any existing options child is removed first so that only one remains. Passing null just
		// removes it, and a later getShapeOptions may then create a fresh one.
		shapeOptions = TypeChecker.asType(findChild(0xf00b), ShapeOptions.class);
		if (shapeOptions != null) {
            getChildren().removeItem(shapeOptions);
		}
		shapeOptions = value;
		if (shapeOptions != null) {
			addChild(shapeOptions);
		}
	}

	private HueModifier hueModifier = null;

	@Override
	public HueModifier getHueModifier() {
		if (hueModifier != null) {
			return hueModifier;
		}
		hueModifier = TypeChecker.asType(findChild(0xf011), HueModifier.class);
		if (hueModifier == null && shouldCreateMissing()) {
			hueModifier = new HueModifier();
			// A created hue modifier is flagged as default so that it can be told apart from one
			// that was read.
			hueModifier.setDefault(true);
			addChild(hueModifier);
		}
		return hueModifier;
	}

	@Override
	protected int[] getChildTypes() {
		return ElementNode.CHILD_TYPES;
	}

	private ShapeBounds boundsNode = null;
	private ClientTextbox clientTextbox = null;

	public final ClientTextbox getClientTextbox() {
		if (clientTextbox != null) {
			return clientTextbox;
		}
		clientTextbox = TypeChecker.asType(findChild(0xf00d), ClientTextbox.class);
		if (clientTextbox == null && shouldCreateMissing()) {
			clientTextbox = new ClientTextbox();
			addChild(clientTextbox);
		}
		return clientTextbox;
	}

	@Override
	public ShapeBounds getBounds() {
		if (boundsNode != null) {
			return boundsNode;
		}
		boundsNode = TypeChecker.asType(findChild(0xf009), ShapeBounds.class);
		if (boundsNode == null && shouldCreateMissing()) {
			boundsNode = new ShapeBounds();
			addChild(boundsNode);
		}
		return boundsNode;
	}

	ShapeRecord shapeRecord = null;

	private com.aspose.slides.internal.drawing.ShapeProperties properties;

	/** Builds the flag view of the shape record (created when missing) once. */
	public final void ensureProperties() {
		if (properties == null) {
			properties = new com.aspose.slides.internal.drawing.ShapeProperties(getShapeRecord());
		}
	}

	/** The flag view of the shape record that ensureProperties built, or null before it. */
	public final com.aspose.slides.internal.drawing.ShapeProperties getProperties() {
		return properties;
	}

	@Override
	public ShapeRecord getShapeRecord() {
		if (shapeRecord != null) {
			return shapeRecord;
		}
		shapeRecord = TypeChecker.asType(findChild(0xf00a), ShapeRecord.class);
		if (shapeRecord == null && shouldCreateMissing()) {
			shapeRecord = new ShapeRecord();
			addChild(shapeRecord);
		}
		return shapeRecord;
	}

	/**
	 * Marks the container as built in memory (true) rather than read from a stream, so lookups on
	 * it may add missing children.
	 */
	public final void setContainerFlag(boolean value) {
		setWritable(value);
	}

	/** The shape's options record (0xF00B) if it has one; unlike getShapeOptions, never adds it. */
	public final ShapeOptions getHolder() {
		return shapeOptions != null ? shapeOptions : TypeChecker.asType(findChild(0xf00b), ShapeOptions.class);
	}

	/** Same as {@link #getHolder()}: where the auto shape reader finds the adjust values. */
	public final ShapeOptions getChildFlag() {
		return getHolder();
	}

	@Override
	public ShapeOptions getShapeOptions() {
		if (shapeOptions == null) {
			shapeOptions = TypeChecker.asType(findChild(0xf00b), ShapeOptions.class);
			if (shapeOptions == null && shouldCreateMissing()) {
				shapeOptions = new ShapeOptions();
				addChild(shapeOptions);
			}
		}
		return shapeOptions;
	}

	/**
	 * Puts an anchor record (a client or a child anchor) in place of the shape's anchor of the
	 * same type.
	 */
	public final void setAnchor(Record anchor) {
		Record old = findChild(anchor.getHeader().getType());
		if (old != null && old != anchor) {
			removeChild(old);
		}
		if (anchor.getParent() != this) {
			addChild(anchor);
		}
	}

	/** The property table of the shape options, created with them when missing and allowed. */
	public final ContainerNode getContent() {
		return getShapeOptions();
	}

	@Override
	public void clearCachedRecords() {
		hueModifier = null;
		clientTextbox = null;
	}

	@Override
	public SecondaryShapeOptions getSecondaryOptions() {
		if (secondaryOptions == null) {
			secondaryOptions = TypeChecker.asType(findChild(0xf121), SecondaryShapeOptions.class);
			if (secondaryOptions == null && shouldCreateMissing()) {
				secondaryOptions = new SecondaryShapeOptions();
				addChild(secondaryOptions);
			}
		}
		return secondaryOptions;
	}

    /**
     * The kind of the shape: the shape type from the instance of its shape record (0 when there
     * is none) and whether a client text box follows.
     */
    public com.aspose.slides.internal.records.ElementData getData() {
        ShapeRecord record = getShapeRecord();
        int type = record == null ? 0 : record.getHeader().getInstance() & 0xFFF;
        return new com.aspose.slides.internal.records.ElementData(type, getClientTextbox() != null);
    }

    /** The element's property set from its options record, or null when there is none. */
    public com.aspose.slides.internal.elements.ElementInfo getInfo() {
        ShapeOptions options = getShapeOptions();
        return options == null ? null : new com.aspose.slides.internal.elements.ElementInfo(options);
    }
}
