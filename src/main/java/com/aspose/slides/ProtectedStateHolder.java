package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The clip guard of ClipTransformer under the name the column, bar and pie layouts use: the area
 * is merged into the chart's render context before drawing, and the saved context is put back
 * afterwards. applyClip and restore are the same steps as mergeState and flush.
 */
class ProtectedStateHolder extends ClipTransformer
{
    ProtectedStateHolder(ChartLayout owner)
    {
        super(owner);
    }

    final void applyClip(RectangleF area)
    {
        mergeState(area);
    }

    final void restore()
    {
        flush();
    }
}
