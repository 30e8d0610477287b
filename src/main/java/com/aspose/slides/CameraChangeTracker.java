package com.aspose.slides;

/**
 * Records whether the camera type of a 3-D scene camera has been set since the camera was
 * created, so a writer can tell a camera chosen by the user from the default one.
 */
class CameraChangeTracker {
    private final CameraImpl camera;
    private boolean changed;

    CameraChangeTracker(CameraImpl camera) {
        this.camera = camera;
    }

    /** The camera whose changes are tracked. */
    final CameraImpl getCamera() {
        return camera;
    }

    final boolean isChanged() {
        return changed;
    }

    final void setChanged(boolean value) {
        changed = value;
    }
}
