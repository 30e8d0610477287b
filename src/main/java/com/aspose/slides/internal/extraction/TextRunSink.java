package com.aspose.slides.internal.extraction;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codepage.ExtLstHolder;
import com.aspose.slides.internal.codepage.TextRun;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.pdfxobjects.RasterImage;

/** Receives the text runs (and placed images) of a content stream. */
public interface TextRunSink {
    List<TextRun> getRuns();

    void addRun(String text, RasterImage image, RectangleF bounds, float rise, ExtLstHolder path, boolean clipRegion, boolean type3);

    void clear();

    /** Forgets the runs of the previous parse. */
    default void reset() {
        clear();
    }

    /**
     * Records an image drawn by the Do operator as a run whose text is the resource name; bounds
     * are upright, angle is the rotation in degrees and the flags tell mirrored axes.
     */
    void drawText(String text, RasterImage image, RectangleF bounds, float angle, ExtLstHolder clip, boolean flipX, boolean flipY);
}
