package com.aspose.slides.internal.fonts;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the font metrics of faces at sizes, keeping one instance per face and size.
 */
public class MetricsFactory {
    private final Map<FontFace, Map<Float, FontMetrics>> cache = new HashMap<FontFace, Map<Float, FontMetrics>>();

    /**
     * The metrics for a run set in face: those of fontFace when the run names one of its own,
     * otherwise those of the face, at size points.
     */
    public FontMetrics create(Face face, FontFace fontFace, float size) {
        FontFace f = fontFace != null ? fontFace : face.getFontFace();
        Map<Float, FontMetrics> bySize = cache.get(f);
        if (bySize == null) {
            bySize = new HashMap<Float, FontMetrics>();
            cache.put(f, bySize);
        }
        FontMetrics m = bySize.get(size);
        if (m == null) {
            m = new FontMetrics(f, size);
            bySize.put(size, m);
        }
        return m;
    }

    /** The face of fontFace at size. */
    public Face createFace(FontFace fontFace, float size) {
        return new Face(fontFace, size);
    }
}
