package com.aspose.slides.internal.drawing;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.extrusion.Vector2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ColorCanvas;
import com.aspose.slides.internal.graphics.ColoredCanvas;

/**
 * The pen the text renderers stroke glyph outlines with: a {@link StrokeBuilder} that also keeps
 * the anchor points of custom caps and an offset of the stroke. Its mode is 0 for a solid colour
 * fill and 2 for any other fill.
 */
public class PatternBrush extends StrokeBuilder {
    private Vector2 startPoint;
    private Vector2 endPoint;
    private float offsetX;
    private float offsetY;

    public PatternBrush(Canvas2 canvas, float width) {
        super(canvas, width);
    }

    /** A pen of one colour. */
    public PatternBrush(ArgbColor color, float width) {
        this(new PixelSource(color), width);
    }

    /** The stroke width the pen was made with. */
    public float getOpacity() {
        return getWidth();
    }

    /** Changes the stroke width of the pen. */
    public void setOpacity(float value) {
        setWidth(value);
    }

    public int getMode() {
        Canvas2 canvas = getCanvas();
        return canvas instanceof ColoredCanvas || canvas instanceof ColorCanvas ? 0 : 2;
    }

    /** The colour of a solid pen (mode 0). */
    public ArgbColor getColor() {
        Canvas2 canvas = getCanvas();
        if (canvas instanceof ColoredCanvas) {
            return ((ColoredCanvas) canvas).getColor();
        }
        if (canvas instanceof ColorCanvas) {
            return ((ColorCanvas) canvas).getColor();
        }
        throw new InvalidOperationException("The pen does not stroke with a solid colour.");
    }

    public Vector2 getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Vector2 value) {
        startPoint = value;
    }

    public Vector2 getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Vector2 value) {
        endPoint = value;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float value) {
        offsetX = value;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float value) {
        offsetY = value;
    }
}
