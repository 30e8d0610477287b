package com.aspose.slides;

import com.aspose.slides.internal.odf.PictureLocks;

/**
 * Moves the lock flags of a picture frame between its locks and a picLocks element, as
 * AutoShapeLockConverter does for an AutoShape's locks.
 */
class PictureLockConverter
{
    /**
     * Sets the aspect ratio and arrowhead locks from the element's noChangeAspect and
     * noChangeArrowheads flags. No element leaves the locks as they are; any other lock must be a
     * PictureFrameLock, or the cast throws.
     */
    static void load(IPictureFrameLock lock, PictureLocks element)
    {
        if (element == null)
        {
            return;
        }
        PictureFrameLock pictureLock = (PictureFrameLock) lock;
        pictureLock.setAspectRatioLocked(element.getNoChangeAspect());
        pictureLock.setArrowheadsLocked(element.getNoChangeArrowheads());
    }

    /**
     * Writes the locks that are on into a new picLocks element; with none on no element is
     * created.
     */
    static void save(IPictureFrameLock lock, PictureLocks.Factory factory)
    {
        PictureFrameLock pictureLock = (PictureFrameLock) lock;
        if (!pictureLock.getAspectRatioLocked() && !pictureLock.getArrowheadsLocked())
        {
            return;
        }
        PictureLocks element = factory.create();
        if (pictureLock.getAspectRatioLocked())
        {
            element.setNoChangeAspect(true);
        }
        if (pictureLock.getArrowheadsLocked())
        {
            element.setNoChangeArrowheads(true);
        }
    }
}
