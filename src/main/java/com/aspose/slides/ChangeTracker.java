package com.aspose.slides;

/**
 * Records whether an owner (a master theme) has been changed since the flag was last cleared, as
 * CameraChangeTracker does for a camera.
 */
final class ChangeTracker
{
    private boolean changed;

    ChangeTracker()
    {
    }

    final boolean isChanged()
    {
        return changed;
    }

    final void setChanged(boolean value)
    {
        changed = value;
    }
}
