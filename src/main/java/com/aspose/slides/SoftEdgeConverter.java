/*
 * Copies a soft edge's radius into a corner radius element being written, or back from one that
 * was read; each direction returns early when its source is null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CornerRadius;

class SoftEdgeConverter {
    
    public static void writeRadius(ISoftEdge softEdge, CornerRadius.Factory factory)
    {
        if (softEdge == null)
            return;
        factory.getElement().setRadius(softEdge.getRadius());
    }
    
    public static void readRadius(ISoftEdge softEdge, CornerRadius radius)
    {
        if (radius == null)
            return;
        softEdge.setRadius(radius.getRadius());
    }

}
