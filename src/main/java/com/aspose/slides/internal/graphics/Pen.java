package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * How lines are drawn: the brush, the width, dashes, caps, joins and where the line lies
 * relative to the path.
 * <p>
 * Dash styles: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 custom (the dash pattern).
 * Caps: 0 flat, 1 square, 2 round, 3 triangle. Joins: 0 miter, 1 bevel, 2 round, 3 clipped miter.
 * Alignment: 0 centred on the path, 1 inset.
 */
public class Pen implements com.aspose.slides.ms.System.IDisposable
{
    private Brush brush;
    private float width;
    private int dashStyle;
    private float[] dashPattern;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10f;
    private int alignment;
    private Matrix transform;
    private boolean disposed;

    /** A pen of width 1. */
    public Pen(Brush brush)
    {
        this(brush, 1f);
    }

    public Pen(Brush brush, float width)
    {
        if (brush == null)
        {
            throw new ArgumentException("brush");
        }
        this.brush = brush;
        this.width = width;
    }

    /** A solid pen of width 1 in a packed 0xAARRGGBB colour. */
    public Pen(int argb)
    {
        this(new SolidBrush(argb), 1f);
    }

    public Pen(int argb, float width)
    {
        this(new SolidBrush(argb), width);
    }

    public Brush getBrush()
    {
        return brush;
    }

    public void setBrush(Brush value)
    {
        if (value == null)
        {
            throw new ArgumentException("value");
        }
        brush = value;
    }

    public float getWidth()
    {
        return width;
    }

    public void setWidth(float value)
    {
        width = value;
    }

    public int getDashStyle()
    {
        return dashStyle;
    }

    public void setDashStyle(int value)
    {
        if (value < 0 || value > 5)
        {
            throw new ArgumentException("Unknown dash style " + value + ".");
        }
        dashStyle = value;
    }

    /** Lengths of dashes and gaps in multiples of the width; setting it makes the style custom. */
    public float[] getDashPattern()
    {
        if (dashPattern != null)
        {
            return dashPattern.clone();
        }
        switch (dashStyle)
        {
            case 1:
                return new float[] { 3, 1 };
            case 2:
                return new float[] { 1, 1 };
            case 3:
                return new float[] { 3, 1, 1, 1 };
            case 4:
                return new float[] { 3, 1, 1, 1, 1, 1 };
            default:
                return new float[] { 1 };
        }
    }

    public void setDashPattern(float[] value)
    {
        if (value == null || value.length == 0)
        {
            throw new ArgumentException("The dash pattern must have at least one entry.");
        }
        for (float v : value)
        {
            if (!(v > 0))
            {
                throw new ArgumentException("Dash pattern entries must be positive.");
            }
        }
        dashPattern = value.clone();
        dashStyle = 5;
    }

    public int getStartCap()
    {
        return startCap;
    }

    public void setStartCap(int value)
    {
        startCap = value;
    }

    public int getEndCap()
    {
        return endCap;
    }

    public void setEndCap(int value)
    {
        endCap = value;
    }

    public int getDashCap()
    {
        return dashCap;
    }

    public void setDashCap(int value)
    {
        dashCap = value;
    }

    public int getLineJoin()
    {
        return lineJoin;
    }

    public void setLineJoin(int value)
    {
        lineJoin = value;
    }

    public float getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(float value)
    {
        miterLimit = Math.max(1f, value);
    }

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    /** The transform applied to the pen's shape, or null for none. */
    public Matrix getTransform()
    {
        return transform;
    }

    public void setTransform(Matrix value)
    {
        transform = value;
    }

    /** Releases the pen; the brush it was made from stays usable. */
    @Override
    public void dispose()
    {
        disposed = true;
    }

    public final boolean isDisposed()
    {
        return disposed;
    }

    public Pen deepClone()
    {
        Pen p = new Pen(brush.deepClone(), width);
        p.dashStyle = dashStyle;
        p.dashPattern = dashPattern == null ? null : dashPattern.clone();
        p.startCap = startCap;
        p.endCap = endCap;
        p.dashCap = dashCap;
        p.lineJoin = lineJoin;
        p.miterLimit = miterLimit;
        p.alignment = alignment;
        p.transform = transform == null ? null : transform.copy();
        return p;
    }
}
