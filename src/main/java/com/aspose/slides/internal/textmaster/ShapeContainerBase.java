package com.aspose.slides.internal.textmaster;

/**
 * A shape container: the records that make up one shape. Accessors find a child by type; a
 * missing child is created only when {@link #shouldCreateMissing()} holds.
 */
public abstract class ShapeContainerBase extends BaseRecord {
    protected ShapeContainerBase(int type) {
        super(type);
    }

    /** Missing children are created only in a record that may be edited. */
    protected boolean shouldCreateMissing() {
        return isWritable();
    }

    public abstract ShapeBounds getBounds();

    public abstract ShapeRecord getShapeRecord();

    public abstract ShapeOptions getShapeOptions();

    public abstract SecondaryShapeOptions getSecondaryOptions();

    public abstract TertiaryShapeOptions getTertiaryOptions();

    public abstract ChildAnchor getChildAnchor();

    public abstract ClientAnchor getClientAnchor();

    public abstract HueModifier getHueModifier();

    /** Drops the children cached by the accessors, so the next call looks them up again. */
    public abstract void clearCachedRecords();
}
