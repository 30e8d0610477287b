package com.aspose.slides;

/**
 * The locks of a picture frame: whether its aspect ratio and the arrowheads of its outline are
 * locked (noChangeAspect and noChangeArrowheads of its picLocks); both off at first.
 */
class PictureFrameLock extends BaseShapeLock implements IPictureFrameLock
{
    private boolean aspectRatioLocked;
    private boolean arrowheadsLocked;

    PictureFrameLock()
    {
    }

    final boolean getAspectRatioLocked()
    {
        return aspectRatioLocked;
    }

    final void setAspectRatioLocked(boolean value)
    {
        aspectRatioLocked = value;
    }

    final boolean getArrowheadsLocked()
    {
        return arrowheadsLocked;
    }

    final void setArrowheadsLocked(boolean value)
    {
        arrowheadsLocked = value;
    }
}
