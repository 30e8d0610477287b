package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The data of a GradientStopCollection once it has been changed: the collection's stop list (the
 * same list object, not a copy) and the component the gradient belongs to. Being the collection's
 * tracked reference, it answers for the collection's equality, hash and version.
 */
final class StopCollectionData implements IEffectOwner
{
    private final IParentComponent parent;
    private final List<IGradientStop> stops;
    private long version = 1;

    StopCollectionData(IParentComponent parent, List<IGradientStop> stops)
    {
        this.parent = parent;
        this.stops = stops;
    }

    /**
     * The component the gradient belongs to.
     */
    final IParentComponent getParent()
    {
        return this.parent;
    }

    final void addStop(GradientStop stop)
    {
        this.stops.addItem(stop);
        this.version++;
    }

    final void insertStop(int index, GradientStop stop)
    {
        this.stops.insertItem(index, stop);
        this.version++;
    }

    final void removeAt(int index)
    {
        this.stops.removeAt(index);
        this.version++;
    }

    final void clear()
    {
        this.stops.clear();
        this.version++;
    }

    /**
     * Brings the version up to date with the stops themselves, so a change made on a single stop
     * (its position or colour) shows in the collection's version too.
     */
    final void synchronize()
    {
        long sum = this.stops.size();
        for (int i = 0; i < this.stops.size(); i++)
        {
            IGradientStop stop = this.stops.get_Item(i);
            long stopHash = Float.floatToIntBits(stop.getPosition()) * 31 + stop.getColor().hashCode();
            sum = (sum * 31 + (stopHash & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }
        this.version = ((this.version & 0xFFFFFFFFL) + sum + 1) & 0xFFFFFFFFL;
    }

    @Override
    public final long getVersion()
    {
        return this.version;
    }

    /**
     * Equal when both hold equal stops in the same order.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof StopCollectionData))
            return false;

        StopCollectionData other = (StopCollectionData)obj;
        if (this.stops.size() != other.stops.size())
            return false;
        for (int i = 0; i < this.stops.size(); i++)
        {
            IGradientStop a = this.stops.get_Item(i);
            IGradientStop b = other.stops.get_Item(i);
            if (Float.compare(a.getPosition(), b.getPosition()) != 0 || !a.getColor().equals(b.getColor()))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hash = this.stops.size();
        for (int i = 0; i < this.stops.size(); i++)
            hash = hash * 31 + Float.floatToIntBits(this.stops.get_Item(i).getPosition());
        return hash;
    }
}
