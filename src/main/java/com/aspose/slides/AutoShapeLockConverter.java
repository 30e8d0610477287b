package com.aspose.slides;

import com.aspose.slides.internal.locking.LockElement;

/**
 * Copies the lock flags of a locks element onto an AutoShape's locks.
 */
class AutoShapeLockConverter
{
    /**
     * Sets the grouping, size and shape type locks from the attributes' noGrp, noResize and
     * noChangeShapeType flags.
     */
    static void applyAttributes(AutoShapeLock lock, LockElement.Attributes attributes)
    {
        lock.setGroupingLocked(attributes.getNoGroup());
        lock.setSizeLocked(attributes.getNoResize());
        lock.setShapeTypeLocked(attributes.getNoChangeShapeType());
    }

    /**
     * Applies the element's attributes to the locks, which must be an AutoShapeLock.
     */
    static void applyElement(IAutoShapeLock lock, LockElement element)
    {
        applyAttributes((AutoShapeLock) lock, element.getAttributes());
    }
}
