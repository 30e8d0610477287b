package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.graphics.ArgbColor;

/**
 * The gradient part of a fill: its shape (-1 while not defined, 0 linear, 1 rectangle, 2 radial,
 * 3 path), direction (-1 while not defined), the angle of a linear gradient (NaN while not
 * defined) and whether it scales with the fill (NullableBool), how it tiles, its stops, and the
 * rectangles a path gradient (pathRect) and its tiles (tileRect) are drawn in, as left, top,
 * right and bottom percentages; pathRect is kept as the rectangle GradientFillEffectiveData makes
 * a Matrix2D of: x, y, width and height as fractions of the shape (centre point 0.5, 0.5, 0, 0).
 * fillRect is null until set.
 *
 * The format keeps its values itself, so it is its own tracked reference; the tracker holds data
 * once a value has been set, which tells effective data that the gradient is set locally.
 */
public class GradientFormat extends PVIObject implements IGradientFormat
{
    private byte gradientShape = -1;
    private int gradientDirection = -1;
    private float linearGradientAngle = Float.NaN;
    private byte linearGradientScaled = NullableBool.NotDefined;
    private int tileFlip = -1;
    private float pathRectLeft;
    private float pathRectTop;
    private float pathRectRight;
    private float pathRectBottom;
    private float tileLeft;
    private float tileTop;
    private float tileRight;
    private float tileBottom;
    private Matrix2D fillRect;
    private long changeCount;
    private GradientStopCollection gradientStops;

    GradientFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the stop collection, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.gradientStops = new GradientStopCollection(this);
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    private void touch()
    {
        getTracker().markDirty();
        this.changeCount++;
    }

    @Override
    public final byte getGradientShape()
    {
        return this.gradientShape;
    }

    @Override
    public final void setGradientShape(byte value)
    {
        if (this.gradientShape != value)
        {
            this.gradientShape = value;
            touch();
        }
    }

    @Override
    public final int getGradientDirection()
    {
        return this.gradientDirection;
    }

    final void setGradientDirection(int value)
    {
        if (this.gradientDirection != value)
        {
            this.gradientDirection = value;
            touch();
        }
    }

    @Override
    public final float getLinearGradientAngle()
    {
        return this.linearGradientAngle;
    }

    @Override
    public final void setLinearGradientAngle(float value)
    {
        // Compared as bits so that setting NaN over NaN is no change.
        if (Float.floatToIntBits(this.linearGradientAngle) != Float.floatToIntBits(value))
        {
            this.linearGradientAngle = value;
            touch();
        }
    }

    @Override
    public final byte getLinearGradientScaled()
    {
        return this.linearGradientScaled;
    }

    final void setLinearGradientScaled(byte value)
    {
        if (this.linearGradientScaled != value)
        {
            this.linearGradientScaled = value;
            touch();
        }
    }

    @Override
    public final int getTileFlip()
    {
        return this.tileFlip;
    }

    final void setTileFlip(int value)
    {
        if (this.tileFlip != value)
        {
            this.tileFlip = value;
            touch();
        }
    }

    @Override
    public final IGradientStopCollection getGradientStops()
    {
        return this.gradientStops;
    }

    final float getPathRectLeft()
    {
        return this.pathRectLeft;
    }

    final float getPathRectTop()
    {
        return this.pathRectTop;
    }

    final float getPathRectRight()
    {
        return this.pathRectRight;
    }

    final float getPathRectBottom()
    {
        return this.pathRectBottom;
    }

    final void setPathRect(float left, float top, float right, float bottom)
    {
        this.pathRectLeft = left;
        this.pathRectTop = top;
        this.pathRectRight = right;
        this.pathRectBottom = bottom;
        touch();
    }

    /**
     * The path rectangle (x, y, width and height as fractions of the shape) and the direction the
     * gradient shades from: a rectangle that is a corner of the shape, that corner (0 top left,
     * 1 top right, 2 bottom left, 3 bottom right); else its centre (4). Without a direction only a
     * circle path takes the rectangle (GradientFillEffectiveData).
     */
    final void setFocusRect(float left, float top, float width, float height)
    {
        setPathRect(left, top, width, height);
        boolean corner = width == 0 && height == 0 && (left == 0 || left == 1) && (top == 0 || top == 1);
        setGradientDirection(corner ? (left == 1 ? 1 : 0) + (top == 1 ? 2 : 0) : 4);
    }

    final float getTileLeft()
    {
        return this.tileLeft;
    }

    final float getTileTop()
    {
        return this.tileTop;
    }

    final float getTileRight()
    {
        return this.tileRight;
    }

    final float getTileBottom()
    {
        return this.tileBottom;
    }

    final void setTileRect(float left, float top, float right, float bottom)
    {
        this.tileLeft = left;
        this.tileTop = top;
        this.tileRight = right;
        this.tileBottom = bottom;
        touch();
    }

    final Matrix2D getFillRect()
    {
        return this.fillRect;
    }

    final void setFillRect(Matrix2D value)
    {
        this.fillRect = value;
        touch();
    }

    /**
     * The stops with their colours resolved for slide, by position. Where several stops share a
     * position, the first one wins.
     */
    final SortedList<Float, ArgbColor> getResolvedStops(IBaseSlide slide, ColorFormatContext context)
    {
        SortedList<Float, ArgbColor> resolved = new SortedList<Float, ArgbColor>();
        for (int i = 0; i < this.gradientStops.size(); i++)
        {
            IGradientStop stop = this.gradientStops.get_Item(i);
            if (!resolved.containsKey(stop.getPosition()))
            {
                resolved.addItem(stop.getPosition(), ((ColorFormat)stop.getColor()).getColorFor(slide, context));
            }
        }

        return resolved;
    }

    /**
     * Copies every value and the stops from source; the rectangles only when source is a
     * GradientFormat too.
     */
    final void copyFrom(IGradientFormat source)
    {
        this.gradientShape = source.getGradientShape();
        this.gradientDirection = source.getGradientDirection();
        this.linearGradientAngle = source.getLinearGradientAngle();
        this.linearGradientScaled = source.getLinearGradientScaled();
        this.tileFlip = source.getTileFlip();
        if (source instanceof GradientFormat)
        {
            GradientFormat other = (GradientFormat)source;
            this.pathRectLeft = other.pathRectLeft;
            this.pathRectTop = other.pathRectTop;
            this.pathRectRight = other.pathRectRight;
            this.pathRectBottom = other.pathRectBottom;
            this.tileLeft = other.tileLeft;
            this.tileTop = other.tileTop;
            this.tileRight = other.tileRight;
            this.tileBottom = other.tileBottom;
            this.fillRect = other.fillRect == null ? null : new Matrix2D(other.fillRect);
        }

        this.gradientStops.clear();
        for (int i = 0; i < source.getGradientStops().size(); i++)
        {
            IGradientStop stop = source.getGradientStops().get_Item(i);
            IGradientStop copy = this.gradientStops.addNewStop();
            copy.setPosition(stop.getPosition());
            ((ColorFormat)copy.getColor()).assignFormat(stop.getColor());
        }

        touch();
    }

    /**
     * Sets the resolved values of effective, its stops with their resolved colours.
     */
    final void applyEffective(IGradientFormatEffectiveData effective)
    {
        this.gradientShape = effective.getGradientShape();
        this.gradientDirection = effective.getGradientDirection();
        this.linearGradientAngle = effective.getLinearGradientAngle();
        this.linearGradientScaled = effective.getLinearGradientScaled() ? NullableBool.True : NullableBool.False;
        this.tileFlip = effective.getTileFlip();
        this.gradientStops.clear();
        IGradientStopCollectionEffectiveData stops = effective.getGradientStops();
        for (int i = 0; i < stops.size(); i++)
        {
            IGradientStopEffectiveData stop = stops.get_Item(i);
            this.gradientStops.addStop(stop.getPosition(), ArgbColor.fromArgb(stop.getColor().intValue()));
        }

        touch();
    }

    /**
     * Changes when a value or the stops change.
     */
    @Override
    public long getVersion()
    {
        return this.changeCount + this.gradientStops.getVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof IGradientFormat && GradientFormatComparer.instance.equals(this, (IGradientFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return GradientFormatComparer.instance.getHashCode(this);
    }
}
