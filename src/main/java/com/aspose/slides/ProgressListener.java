package com.aspose.slides;

/**
 * Follows the drawing of chosen slides and reports how far it has got.
 */
interface ProgressListener
{
    /**
     * Starts following the slides with the given one-based numbers.
     */
    void trackSlides(IPresentation presentation, int[] slideIndexes);

    /**
     * Reports that the work is finished.
     */
    void reportComplete();
}
