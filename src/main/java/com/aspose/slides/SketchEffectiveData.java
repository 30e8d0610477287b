package com.aspose.slides;

/**
 * Effective sketch of a line: the sketch type, and the preset of the geometry the sketch was
 * drawn from (sourceIndex, -1 when none). Both are -1 until a format or a default sets them.
 */
class SketchEffectiveData implements ISketchFormatEffectiveData
{
    int type = -1;
    int sourceIndex = -1;

    SketchEffectiveData()
    {
    }

    /**
     * Takes the values the sketch format sets; a type of -1 keeps the current one.
     */
    final void loadFromFormat(SketchFormat format)
    {
        if (format == null)
        {
            return;
        }

        if (format.getSketchType() != -1)
        {
            this.type = format.getSketchType();
        }

        if (format.getSourceGeometry() != null && format.getSourceGeometry().getType() != -1)
        {
            this.sourceIndex = format.getSourceGeometry().getType();
        }
    }

    final void copyFromEffective(SketchEffectiveData source)
    {
        this.type = source.type;
        this.sourceIndex = source.sourceIndex;
    }

    /**
     * Back to not set.
     */
    final void inheritLocal()
    {
        this.type = -1;
        this.sourceIndex = -1;
    }

    @Override
    public final int getSketchType()
    {
        return this.type;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof SketchEffectiveData))
        {
            return false;
        }

        SketchEffectiveData other = (SketchEffectiveData)obj;
        return this.type == other.type && this.sourceIndex == other.sourceIndex;
    }

    @Override
    public int hashCode()
    {
        return this.type * 31 + this.sourceIndex;
    }
}
