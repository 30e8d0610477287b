/*
 * Forwards lock data to AutoShapeLockConverter, passing either parsed lock attributes or a whole
 * lock element, and does nothing when the lock or the element is null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.locking.LockElement;

class AutoShapeLockHelper
{
    public static void applyLock(final IAutoShapeLock autoShapeLock, final LockElement.Attributes attributes)
    {
        if (autoShapeLock == null)
        {
            return;
        }
        // A non-null lock that is not an AutoShapeLock makes this cast throw.
        AutoShapeLockConverter.applyAttributes((AutoShapeLock)autoShapeLock, attributes);
    }
    
    public static void applyLockStyle(final IAutoShapeLock autoShapeLock, final LockElement element)
    {
        if (element == null)
        {
            return;
        }
        AutoShapeLockConverter.applyElement(autoShapeLock, element);
    }
}
