/*
 * Holds an inner shadow's own settings (blur radius, direction, distance and color) and announces
 * changes through one notifier shared by the whole class. Each of the three setters and setParent
 * raises the instance version and then notifies. Color edits notify through a callback without
 * touching the version field, but getVersion adds in the color's own version. getEffective goes
 * through InnerShadowEffectiveData for the resolved values. copy builds a detached duplicate with
 * its own color.
 */
package com.aspose.slides;

public class InnerShadow implements IInnerShadow, IParentComponent, IChartElement, IEffectOwner, IEffectSource, Cloneable {
    private double blurRadius;
    private float direction;
    private double distance;
    private ColorFormat shadowColor;
    private long version;
    private IParentComponent parent;
    private InnerShadowEffectiveData effectiveData;
    private IPresentationComponent parentComponent;

    /**
     * The callback sends color edits to notifyChanged, so listeners hear about them even though
     * this object's version field does not change.
     */
    InnerShadow(IParentComponent parent) {
        this.parent = parent;
        this.shadowColor = new ColorFormat(this, 7);
        this.shadowColor.listenerHolder.add(new ChangeCallback() {
            @Override
            public void onChanged() {
                notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.InnerShadow.OnEffectChanged()";
            }
        });
    }

    /**
     * Static, so every instance shares it. It has no initializer, so nothing resets the value that
     * changeNotifier's initializer stores here.
     */
    private static ChangeListener changeListeners;

    // The delegate's initializer installs a listener that forwards to every registered delegate.
    static final com.aspose.slides.internal.runtime.MulticastDelegate<ChangeListener> changeNotifier = new com.aspose.slides.internal.runtime.MulticastDelegate<ChangeListener>() {
        {
            InnerShadow.changeListeners = new ChangeListener() {
                @Override
                public void onChanged() {
                    for (ChangeListener listener : handlers) {
                        if (listener != null)
                            listener.onChanged();
                    }
                }
            };
        }
    };

    private void bumpVersion() {
        version += 1;
        notifyChanged();
    }

    /**
     * Notifies only when the forwarding listener exists and the delegate holds at least one
     * handler. Otherwise the change is silent. A change on any instance reaches the same handlers.
     */
    private void notifyChanged() {
        ChangeListener currentListeners = changeListeners;
        if (currentListeners == null) return;
        if (!changeNotifier.isEmpty()) currentListeners.onChanged();
    }

    @Override
    public final double getBlurRadius() {
        return this.blurRadius;
    }

    @Override
    public final void setBlurRadius(double value) {
        this.blurRadius = value;
        this.bumpVersion();
    }

    @Override
    public final float getDirection() {
        return this.direction;
    }

    @Override
    public final void setDirection(float value) {
        this.direction = value;
        this.bumpVersion();
    }

    @Override
    public final double getDistance() {
        return this.distance;
    }

    @Override
    public final void setDistance(double value) {
        this.distance = value;
        this.bumpVersion();
    }

    @Override
    public final IInnerShadowEffectiveData getEffective() {
        return this.obtainEffectiveData();
    }

    /**
     * Resolves the nearest presentation component from the immediate parent and caches it. A null
     * result is not cached, so the lookup runs again on the next call. setParent clears the cache.
     */
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (!(parentComponent != null)) {
            IPresentationComponent[] outValue = new IPresentationComponent[] { null };
            ComponentResolver.resolve(IPresentationComponent.class, getParent_Immediate(), outValue);
            parentComponent = outValue[0];
        }

        return parentComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IColorFormat getShadowColor() {
        return this.shadowColor;
    }

    /**
     * Example: an own version of 0xFFFFFFFF plus a color version of 1 gives 0x100000000, which the
     * final mask wraps to 0.
     */
    @Override
    public final long getVersion() {
        // Unsigned 32-bit sum of the own version and the color version.
        return (this.version & 0xffffffffL) + (this.shadowColor.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * While nothing is stored, createFrom is tried first, and any object it yields is returned as
     * is, without being stored or refreshed. Only a null result creates a private instance and
     * keeps it. After that, every call refreshes the stored instance before returning it.
     */
    final InnerShadowEffectiveData obtainEffectiveData() {
        if (this.effectiveData == null) {
            InnerShadowEffectiveData ownEffective;
            if ((ownEffective = InnerShadowEffectiveData.createFrom(this)) != null)
                return ownEffective;

            this.effectiveData = new InnerShadowEffectiveData(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    /**
     * The cached component is dropped so that it resolves again from the new parent. The color is
     * reattached, and the version bump notifies listeners last.
     */
    final void setParent(IParentComponent value) {
        this.parent = value;
        this.parentComponent = null;
        this.shadowColor.attachToParent(this);
        this.bumpVersion();
    }

    @Override
    public boolean equals(Object obj) {
        final InnerShadow other;
        if ((other = com.aspose.slides.internal.runtime.TypeChecker.asType(obj, InnerShadow.class)) == null)
            return false;

        if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, obj))
            return true;

        return com.aspose.slides.internal.equality.EqualityHelper.doublesEqual(this.blurRadius, other.blurRadius)
                && com.aspose.slides.internal.equality.EqualityHelper.floatsEqual(this.direction, other.direction)
                && com.aspose.slides.internal.equality.EqualityHelper.doublesEqual(this.distance, other.distance)
                && com.aspose.slides.internal.equality.EqualityHelper.objectsEqual(this.shadowColor, other.shadowColor);
    }

    /**
     * Adding zero turns -0.0 into 0.0, so both signs of zero hash alike. The color is left out, so
     * shadows that differ only in color share a hash.
     */
    @Override
    public int hashCode() {
        int result = Double.valueOf(this.blurRadius + 0.0).hashCode();
        result = 31 * result + Float.valueOf(this.direction + 0.0f).hashCode();
        result = 31 * result + Double.valueOf(this.distance + 0.0).hashCode();
        return result;
    }

    /**
     * The shallow clone keeps the same parent and cached component. Clearing effectiveData makes
     * the copy build its own resolved values.
     */
    final InnerShadow copy() {
        InnerShadow copy = (InnerShadow)this.memberwiseClone();
        copy.effectiveData = null;
        // A new ColorFormat without a parent replaces the reference the clone shares with the
        // source, and takes the source color's values.
        copy.shadowColor = new ColorFormat(null);
        copy.shadowColor.copyFromFormat(this.shadowColor);
        copy.shadowColor.listenerHolder.add(new ChangeCallback() {
            @Override
            public void onChanged() {
                copy.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return System.identityHashCode(copy) + "Aspose.Slides.Effects.InnerShadow.OnEffectChanged()";
            }
        });
        return copy;
    }

    protected Object memberwiseClone() {
        try {
            InnerShadow copy = (InnerShadow)super.clone();

            if (this.shadowColor != null)
                copy.shadowColor.copyFromFormat(this.shadowColor);

            return copy;
        } catch (CloneNotSupportedException ex1) {
            throw new IllegalStateException(ex1);
        }
    }
}
