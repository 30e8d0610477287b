package com.aspose.slides;

/**
 * The locks of a group shape. Each flag is true when that change is locked.
 */
public interface IGroupShapeLock extends IBaseShapeLock {
    boolean getGroupingLocked();

    void setGroupingLocked(boolean value);

    boolean getUngroupingLocked();

    void setUngroupingLocked(boolean value);

    boolean getPositionLocked();

    void setPositionLocked(boolean value);

    boolean getRotationLocked();

    void setRotationLocked(boolean value);

    boolean getSizeLocked();

    void setSizeLocked(boolean value);
}
