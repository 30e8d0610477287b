/*
 * Holds five group lock flags as plain booleans, on top of whatever BaseShapeLock keeps: grouping,
 * ungrouping, position, rotation and size. Each getter returns the last value given to its setter.
 */
package com.aspose.slides;

/**
 * The locks of a group shape; all off at first.
 */
class GroupShapeLock extends BaseShapeLock implements IGroupShapeLock
{
    /**
     * Java starts each flag at false and the empty constructor leaves it so. The flags only record
     * a lock; nothing in this class checks or enforces one.
     */
    private boolean groupingLocked;
    private boolean ungroupingLocked;
    private boolean positionLocked;
    private boolean rotationLocked;
    private boolean sizeLocked;

    GroupShapeLock()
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

    public final boolean getUngroupingLocked()
    {
        return ungroupingLocked;
    }

    public final void setUngroupingLocked(boolean value)
    {
        ungroupingLocked = value;
    }

    public final boolean getPositionLocked()
    {
        return positionLocked;
    }

    public final void setPositionLocked(boolean value)
    {
        positionLocked = value;
    }

    public final boolean getRotationLocked()
    {
        return rotationLocked;
    }

    public final void setRotationLocked(boolean value)
    {
        rotationLocked = value;
    }

    public final boolean getSizeLocked()
    {
        return sizeLocked;
    }

    public final void setSizeLocked(boolean value)
    {
        sizeLocked = value;
    }
}
