package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

/**
 * The outer shadow of a shape body: the area it covers, for the crop of a shape image that
 * includes its effects. The shadow is the path moved by the shadow transform of
 * ShadowEffectWrapper (scale and skew about the alignment point of the path's bounds, then the
 * offset of distance along direction), widened by the blur radius on each side.
 */
class OuterShadowRenderer
{
    private final IOuterShadowEffectiveData outerShadowEffectiveData;

    /**
     * data must be non-null, since the bounds are read from its settings.
     */
    OuterShadowRenderer(IOuterShadowEffectiveData data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("outerShadowEffectiveData is null.");
        }

        this.outerShadowEffectiveData = data;
    }

    /**
     * The bounds of the shadow of path, blur included. The shadow is taken in the path's own
     * coordinates (no shape transform), and renderer is not needed for them, so it may be null.
     * Works on a clone, so path is left unchanged.
     */
    public final RectangleF getShadowBounds(LineGeometry path, RenderGraphics renderer)
    {
        if (path == null)
        {
            throw new ArgumentNullException("shapePath is null");
        }

        LineGeometry shadowPath = path.deepClone();
        try
        {
            RectangleF frame = path.getBounds().copy();
            shadowPath.transform(new ShadowEffectWrapper(this.outerShadowEffectiveData)
                .buildShadowTransform(null, frame, (com.aspose.slides.internal.drawing2d.Matrix)null, Float.NaN, false));

            RectangleF bounds = shadowPath.getBounds().copy();
            float blur = (float)this.outerShadowEffectiveData.getBlurRadius();
            bounds.inflate(blur, blur);
            return bounds;
        }
        finally
        {
            shadowPath.dispose();
        }
    }
}
