package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * The hand-drawn look of a line: a sketch type (-1 while not defined, 0 none) and the geometry the
 * sketch was drawn from (its type is -1 until the shape stores one). A change of the type is
 * reported to the line format that owns it, which lets its shape draw the sketch again.
 */
public class SketchFormat extends PVIObject implements ISketchFormat
{
    /**
     * The sketch type a line has where nothing sets one: none.
     */
    static final int DEFAULT = 0;

    private int sketchType = -1;
    private long changeCount;
    private GeometryMeasurer sourceGeometry;

    SketchFormat(IParentComponent parent)
    {
        super(parent);
        getTracker().initialize();
    }

    /**
     * Creates the empty source geometry, once, when the tracker is initialised.
     */
    @Override
    void refresh()
    {
        this.sourceGeometry = new GeometryMeasurer();
    }

    @Override
    Object resolveTarget()
    {
        return this;
    }

    @Override
    public final int getSketchType()
    {
        return this.sketchType;
    }

    final void setSketchType(int value)
    {
        if (this.sketchType != value)
        {
            this.sketchType = value;
            getTracker().markDirty();
            this.changeCount++;
            LineFormat owner = TypeChecker.tryCast(getParent_Immediate(), LineFormat.class);
            if (owner != null)
            {
                owner.onSketchFormatChanged();
            }
        }
    }

    /**
     * The geometry of the shape before the sketch was drawn over it.
     */
    final GeometryMeasurer getSourceGeometry()
    {
        return this.sourceGeometry;
    }

    final void setSourceGeometry(GeometryMeasurer value)
    {
        this.sourceGeometry = value;
        this.changeCount++;
    }

    /**
     * Copies the type and a copy of the source geometry from source.
     */
    final void copyFrom(ISketchFormat source)
    {
        setSketchType(source.getSketchType());
        if (source instanceof SketchFormat)
        {
            this.sourceGeometry = GeometryMeasurer.copy(((SketchFormat)source).sourceGeometry);
        }
    }

    @Override
    public long getVersion()
    {
        return this.changeCount;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        return obj instanceof ISketchFormat && SketchFormatComparer.INSTANCE.equals(this, (ISketchFormat)obj);
    }

    @Override
    public int hashCode()
    {
        return SketchFormatComparer.INSTANCE.getHashCode(this);
    }
}
