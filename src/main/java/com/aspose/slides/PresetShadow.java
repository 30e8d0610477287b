package com.aspose.slides;

/**
 *  Represents a preset shadow effect.
 */
public class PresetShadow implements IPresetShadow, IParentComponent, IChartElement, IEffectOwner, IEffectSource, Cloneable {
    private long versionCounter;
    private PresetShadowEffectiveData effectiveData;
    private IPresentationComponent parentComponent;

    /**
     * Shadow direction.
     */
    private float direction;

    /**
     * Distance of the shadow from the shape.
     */
    private double distance;

    private int preset = 0;
    private IParentComponent parent;
    private ColorFormat shadowColor;

    PresetShadow(IParentComponent parent) {
        this.parent = parent;
        this.shadowColor = new ColorFormat(this, 7);
        this.shadowColor.listenerHolder.add(new ChangeCallback() {

            @Override
            public void onChanged() {
                notifyChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.PresetShadow.OnEffectChanged()";
            }
        });
    }

    private void incrementVersion() {
        ++versionCounter;
    }

    private void notifyChanged() {
        ChangeListener handlers = changeHandlers;
        // Reads the field once into a local, then fires only when a handler exists and
        // notification is not suppressed.
        if (handlers != null && !sharedChangeHandler.isSuppressed()) {
            handlers.onChanged();
        }
    }

    /**
     * Static, so one handler chain is shared by every PresetShadow instance.
     */
    private static ChangeListener changeHandlers;
    static final com.aspose.slides.internal.runtime.EventHolder<ChangeListener> sharedChangeHandler = new
    		com.aspose.slides.internal.runtime.EventHolder<ChangeListener>() {
        {
        	changeHandlers = new ChangeListener() {

                @Override
                public void onChanged() {
                    // Runs every listener registered on the holder.
                    for (ChangeListener listener : handlers) {
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                }
            };
        }
    };

    final PresetShadowEffectiveData obtainEffectiveData() {
        // A non-null result from create is returned as-is and not cached, so it is created again
        // on each call. Only the fallback instance is kept, and it is refreshed by update() on
        // every call.
        if (effectiveData == null) {
            PresetShadowEffectiveData data = PresetShadowEffectiveData.create(this);
            if (data != null) {
                return data;
            }

            effectiveData = new PresetShadowEffectiveData(this);
        }

        effectiveData.refresh();
        return effectiveData;
    }

    /**
     * Moving to a new parent re-attaches the color and bumps the version, so readers of getVersion
     * see the change.
     */
    final void reparent(IParentComponent parent) {
        this.parent = parent;
        shadowColor.attachToParent(this);
        incrementVersion();
    }

    @Override
    public boolean equals(Object o) {
        // Null or non-PresetShadow arguments return false before the reference check.
        PresetShadow shadow = com.aspose.slides.internal.runtime.TypeChecker.asType(o, PresetShadow.class);
        if (shadow == null) {
            return false;
        } else if (com.aspose.slides.ms.System.ObjectComparer.referenceEquals(this, o)) {
            return true;
        }

        // Equality covers direction, distance, preset and color only, never the parent or the
        // version.
        return com.aspose.slides.internal.images.EqualityHelper.valuesEqual(direction, shadow.direction)
                && com.aspose.slides.internal.images.EqualityHelper.doublesEqual(distance, shadow.distance)
                && com.aspose.slides.internal.images.EqualityHelper.valuesEqual(preset, shadow.preset) && com.aspose.slides.internal.images.EqualityHelper.objectsEqual(
                shadowColor, shadow.shadowColor);
    }

    /**
     *  Shadow direction.
     * @return The angle.
     */
    @Override
    public final float getDirection() {
        return direction;
    }

    /**
     *  Distance of the shadow from the shape.
     * @return The distance.
     */
    @Override
    public final double getDistance() {
        return distance;
    }

    /**
     *  Returns effective data of that effect.
     * @return Effective data.
     */
    @Override
    public final IPresetShadowEffectiveData getEffective() {
        return obtainEffectiveData();
    }

    /**
     *  Returns the object representing the container of this object.
     * @return The parent object.
     */
    public final IPresentationComponent getParent_IPresentationComponent() {
        // Resolved lazily and cached. If resolution yields null, it is tried again on the next
        // call.
        if (parentComponent == null) {
            IPresentationComponent[] components = new IPresentationComponent[]{parentComponent};
            ComponentResolver.resolve(IPresentationComponent.class, parent, components);
            parentComponent = components[0];
        }

        return parentComponent;
    }

    /**
     *  Returns the object representing the container of this object.
     * @return The parent object.
     */
    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     *  Preset for the Shadow effect
     * @return The preset.
     */
    @Override
    public final int getPreset() {
        return preset;
    }

    /**
     *  Shape shadow color.
     * @return The color.
     */
    @Override
    public final IColorFormat getShadowColor() {
        return shadowColor;
    }

    /**
     *  A number that gets incremented every time this object or any of subobjects is changed
     * @return The version.
     */
    @Override
    public final long getVersion() {
        // Sums this object's own counter with the color's version, keeping only the low 32 bits,
        // so the result wraps instead of growing. For example, a counter of 0xFFFFFFFF plus a
        // color version of 2 gives 1.
        return  (((versionCounter & 0xffffffffL) + (shadowColor.getVersion() & 0xffffffffL)) & 0xffffffffL) ;
    }

    @Override
    public int hashCode() {
        return preset;
    }

    final PresetShadow copy() {
        final PresetShadow copy = (PresetShadow) memberwiseClone();
        copy.effectiveData = null;
        // super.clone() is shallow, so the copy gets its own ColorFormat. Without it, the copy and
        // the original would share one color and its listeners.
        copy.shadowColor = new ColorFormat(null);
        copy.shadowColor.copyFromFormat(shadowColor);
        copy.shadowColor.listenerHolder.add(new ChangeCallback() {

            @Override
            public void onChanged() {
                copy.notifyChanged();
            }

            @Override
            public String getDelegateId() {
                // The identity hash prefix gives each copy's listener an id that differs from the
                // original's and from other copies'.
                return System.identityHashCode(copy) + "Aspose.Slides.Effects.PresetShadow.OnEffectChanged()";
            }
        });

        return copy;
    }

    protected Object memberwiseClone() {
        try {
            PresetShadow shadow = (PresetShadow) super.clone();
            if (shadowColor != null)
                shadow.shadowColor.copyFromFormat(shadowColor);
            return shadow;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     *  Shadow direction.
     * @param value The direction.
     */
    @Override
    public final void setDirection(float value) {
        // The version is bumped even when the value is unchanged.
        direction = value;
        incrementVersion();
    }

    /**
     *  Distance of the shadow from the shape.
     * @param value The distance.
     */
    @Override
    public final void setDistance(double value) {
        distance = value;
        incrementVersion();
    }

    /**
     *  Preset for the Shadow effect
     * @param value The preset.
     */
    @Override
    public final void setPreset(int value) {
        preset = value;
        incrementVersion();
    }
}
