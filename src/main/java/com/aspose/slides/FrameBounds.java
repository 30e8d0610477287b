package com.aspose.slides;

/**
 * Shape bounds (position and size, unset until set) under the name the layout slide builder uses
 * for the frame it keeps for the next placeholder it makes.
 */
class FrameBounds extends ShapeBounds {
    FrameBounds() {
    }
}
