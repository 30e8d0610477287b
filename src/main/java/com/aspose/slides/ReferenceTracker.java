package com.aspose.slides;

import java.util.Objects;

/**
 * Shared state of a PVIObject. The owner starts without data: its getters read shared defaults and
 * nothing is allocated. The first write (ensureData, prepareWrite, markDirty, or a set that differs
 * from the default) asks the owner for its data through resolveTarget. Before the first read or
 * write the owner's own fields are set up once through refresh.
 *
 * The held data is also the owner's reference: equality, hash and version of the owner follow it.
 */
final class ReferenceTracker
{
    private final PVIObject owner;
    private boolean initialized;
    private Object data;

    /**
     * The parent is not kept: the owner answers for it (getParent_Immediate), since it may be
     * reattached later.
     */
    ReferenceTracker(IParentComponent parent, PVIObject owner)
    {
        this.owner = owner;
    }

    /**
     * Sets up the owner's fields through refresh, once. Later calls do nothing, so what refresh
     * created stays in place.
     */
    final void initialize()
    {
        if (this.initialized)
            return;
        this.initialized = true;
        this.owner.refresh();
    }

    /**
     * Called before reading the owner's own fields.
     */
    final void prepareRead()
    {
        initialize();
    }

    /**
     * Called before a change: the owner gets data of its own if it has none yet.
     */
    final void prepareWrite()
    {
        ensureData();
    }

    final boolean hasData()
    {
        return this.data != null;
    }

    final Object getData()
    {
        return this.data;
    }

    /**
     * Null drops the data, so the owner reads the shared defaults again.
     */
    final void setData(Object value)
    {
        this.data = value;
    }

    /**
     * Creates the owner's data through resolveTarget when there is none. Existing data is kept.
     */
    final void ensureData()
    {
        initialize();
        if (this.data == null)
            this.data = this.owner.resolveTarget();
    }

    /**
     * Creates data only when the new value differs from the default, so setting a default on an
     * owner without data allocates nothing.
     */
    final void ensureDataFor(Object defaultValue, Object newValue)
    {
        if (this.data != null)
            return;
        if (!Objects.equals(defaultValue, newValue))
            ensureData();
    }

    /**
     * Same rule as ensureDataFor: the old value is the default the owner reads without data.
     */
    final void updateIfChanged(Object oldValue, Object newValue)
    {
        ensureDataFor(oldValue, newValue);
    }

    /**
     * Records a change of the owner: from here on it holds data of its own.
     */
    final void markDirty()
    {
        ensureData();
    }

    /**
     * A part of the owner reports a change; recorded like markDirty.
     */
    final void notifyChanged()
    {
        markDirty();
    }

    /**
     * A part that the owner holds (effects, tab stops) reports a change; recorded like markDirty.
     */
    final void notifyOwner()
    {
        markDirty();
    }

    /**
     * State the owner's data is built on has changed; recorded like markDirty.
     */
    final void invalidate()
    {
        markDirty();
    }

    /**
     * True once the owner holds data of its own, that is, once it has been changed.
     */
    final boolean isModified()
    {
        return this.data != null;
    }

    final boolean hasReference()
    {
        return this.data != null;
    }

    final Object getReference()
    {
        return this.data;
    }

    // The names below are the same state under the names some owners use.

    final boolean hasValue()
    {
        return hasData();
    }

    final Object getValue()
    {
        return getData();
    }

    final void setValue(Object value)
    {
        setData(value);
    }
}
