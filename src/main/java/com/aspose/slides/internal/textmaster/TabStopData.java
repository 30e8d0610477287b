/*
 * Holds one tab stop as a value object; equality and hashing both use only position and alignment,
 * so two stops with the same pair match as keys in hash-based maps and sets.
 */
package com.aspose.slides.internal.textmaster;

/**
 * One tab stop: the position in master units and the alignment (0 left, 1 centre, 2 right, 3
 * decimal).
 */
public class TabStopData {
    private int position;
    private int alignment;

    /**
     * Leaves position and alignment at 0, a left stop at the origin.
     */
    public TabStopData() {
    }

    public TabStopData(int position, int alignment) {
        this.position = position;
        this.alignment = alignment;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final int getAlignment() {
        return alignment;
    }

    public final void setAlignment(int value) {
        alignment = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TabStopData && ((TabStopData) obj).position == position
            && ((TabStopData) obj).alignment == alignment;
    }

    @Override
    public int hashCode() {
        // For example, position 100 and alignment 2 give 100 * 31 + 2 = 3102, and equal stops
        // always give the same hash.
        return position * 31 + alignment;
    }
}
