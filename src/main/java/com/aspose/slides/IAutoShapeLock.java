package com.aspose.slides;

/**
 * The locks of an AutoShape. Each flag is true when that change is locked.
 */
public interface IAutoShapeLock extends IBaseShapeLock {
    boolean getGroupingLocked();

    void setGroupingLocked(boolean value);

    boolean getSizeLocked();

    void setSizeLocked(boolean value);

    boolean getShapeTypeLocked();

    void setShapeTypeLocked(boolean value);
}
