/*
 * Holds an AutoShape's grouping, size and shape type locks as plain flags that start false;
 * AutoShapeLockConverter sets them from a locks element's noGrp, noResize and noChangeShapeType
 * attributes.
 */
package com.aspose.slides;

/**
 * The locks of an AutoShape; all off at first.
 */
class AutoShapeLock extends BaseShapeLock implements IAutoShapeLock
{
    private boolean groupingLocked;
    private boolean sizeLocked;
    private boolean shapeTypeLocked;

    /**
     * Package-private, so only code in this package creates these locks.
     */
    AutoShapeLock()
    {
    }

    public final boolean getGroupingLocked()
    {
        return groupingLocked;
    }

    public final void setGroupingLocked(boolean value)
    {
        groupingLocked = value;
    }

    public final boolean getSizeLocked()
    {
        return sizeLocked;
    }

    public final void setSizeLocked(boolean value)
    {
        sizeLocked = value;
    }

    public final boolean getShapeTypeLocked()
    {
        return shapeTypeLocked;
    }

    public final void setShapeTypeLocked(boolean value)
    {
        shapeTypeLocked = value;
    }
}
