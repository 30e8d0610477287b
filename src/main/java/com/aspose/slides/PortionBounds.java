/*
 * Records where a text portion starts and ends, both as a character index and as an x coordinate,
 * fixed at construction.
 */
package com.aspose.slides;

final class PortionBounds {
    private final int startIndex;
    private final int endIndex;
    private final float startX;
    private final float endX;

    /**
     * Zero-length bounds: start and end share one index and one caret x.
     */
    public PortionBounds(int startIndex, float startCaretLeft) {
        this.startIndex = startIndex;
        this.endIndex = startIndex;
        this.startX = startCaretLeft;
        this.endX = startCaretLeft;
    }

    public PortionBounds(TextPortion textPortion, int startIndex, float startX) {
        this.startIndex = startIndex;
        this.startX = startX;
        this.endIndex = this.startIndex + textPortion.getSpacing().validatedString.length();
        // Every character is taken to have the owner's fixed width, e.g. 5 characters of width 8
        // from x 10 end at x 50.
        this.endX = this.startX + textPortion.getSpacing().validatedString.length() * textPortion.owner.metrics.getCharWidth();
    }

    public final int getEndIndex() {
        return endIndex;
    }

    public final float getEndX() {
        return endX;
    }
}
