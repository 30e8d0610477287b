/*
 * Stores the settings of a reflection effect: blur, distance, direction, alpha and opacity ranges,
 * fade direction, skew, scale, alignment and the rotate-with-shape flag. Every setter and
 * setParent increments version and fires the static changeNotifier, so observers learn about any
 * edit. obtainEffective supplies a ReflectionEffectiveData, either taken from
 * ReflectionEffectiveData.fromReflection or created once, cached and refreshed on each call.
 * equals compares the effect settings by value. The parent chain is walked lazily to find the
 * owning IPresentationComponent.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;

public class Reflection implements IReflection, IParentComponent, IChartElement, IEffectOwner, IEffectSource, Cloneable {
    /**
     * Incremented by updateVersion on every setter call and on setParent; it never resets, and
     * clones start from the original's count.
     */
    private long version;
    private double blurRadius;
    private float direction;
    private double distance;
    /**
     * Starts at -1 and accepts any byte through setRectangleAlign without a check.
     */
    private byte rectangleAlign = -1;
    private ReflectionEffectiveData effective;
    private IParentComponent parent;
    private IPresentationComponent parentComponent;
    private float startPosAlpha = 0F;
    private float endPosAlpha = 100F;
    private float fadeDirection = 90F;
    private float startReflectionOpacity = 100F;
    private float endReflectionOpacity = 0f;
    private double skewHorizontal;
    private double skewVertical;
    private boolean rotateShadowWithShape = true;
    private double scaleHorizontal = 100;
    private double scaleVertical = 100;


    private static ChangeListener changeListener;
    /**
     * A single static delegate shared by all instances; its initializer installs changeListener,
     * which calls each non-null registered handler in turn.
     */
    static final com.aspose.slides.internal.runtime.MulticastDelegate<ChangeListener> changeNotifier = new com.aspose.slides.internal.runtime.MulticastDelegate<ChangeListener>() {
        {
            // Forwards each change notification to every registered listener.
            Reflection.changeListener = new ChangeListener() {
                @Override
                public void onChanged() {
                    for (ChangeListener listener : handlers) {
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                }
            };
        }
    };

    Reflection(IParentComponent owner) {
        parent = owner;
    }

    /**
     * The version is bumped before listeners run, so a handler that reads getVersion already sees
     * the new count.
     */
    private void updateVersion() {
        version++;
        notifyChanged();
    }

    /**
     * Reads the static listener into a local, and does nothing while the shared notifier is
     * suspended; changes made during suspension still raise the version.
     */
    private void notifyChanged() {
        ChangeListener listener = changeListener;
        if (listener != null && !changeNotifier.isSuspended()) {
            listener.onChanged();
        }
    }

    /**
     * A non-null result from fromReflection is returned as is, without being cached or refreshed.
     * Only when it returns null is a private instance created and stored. That stored instance is
     * refreshed on every call, so it follows later setter changes.
     */
    final ReflectionEffectiveData obtainEffective() {
        if (effective == null) {
            ReflectionEffectiveData result = null;
            result = ReflectionEffectiveData.fromReflection(this);
            if (result != null) {
                return result;
            }
            effective = new ReflectionEffectiveData(this);
        }
        effective.refresh();
        return effective;
    }

    /**
     * Clears the cached presentation component so that the next getParent_IPresentationComponent
     * call searches from the new parent.
     */
    final void setParent(IParentComponent value) {
        parent = value;
        parentComponent = null;
        updateVersion();
    }

    @Override
    public boolean equals(Object obj) {
        // A non-Reflection or null argument gives false before any field is read.
        if (TypeChecker.castOrNull(obj, Reflection.class) == null) {
            return false;
        }

        if (ObjectComparer.referenceEquals(this, obj)) {
            return true;
        }
        // Compares fourteen effect settings; the byte alignment is widened and compared as a
        // float, and the boolean is boxed for objectsEqual. version, parent and effective are not
        // compared, so two separately edited objects with the same settings are equal.
        return EqualityHelper.floatsEqual(rectangleAlign, ((Reflection) obj).rectangleAlign)
                && EqualityHelper.floatsEqual(direction, ((Reflection) obj).direction)
                && EqualityHelper.doublesEqual(distance, ((Reflection) obj).distance)
                && EqualityHelper.floatsEqual(startPosAlpha, ((Reflection) obj).startPosAlpha)
                && EqualityHelper.doublesEqual(blurRadius, ((Reflection) obj).blurRadius)
                && EqualityHelper.floatsEqual(endPosAlpha, ((Reflection) obj).endPosAlpha)
                && EqualityHelper.floatsEqual(fadeDirection, ((Reflection) obj).fadeDirection)
                && EqualityHelper.floatsEqual(startReflectionOpacity, ((Reflection) obj).startReflectionOpacity)
                && EqualityHelper.floatsEqual(endReflectionOpacity, ((Reflection) obj).endReflectionOpacity)
                && EqualityHelper.doublesEqual(skewHorizontal, ((Reflection) obj).skewHorizontal)
                && EqualityHelper.doublesEqual(skewVertical, ((Reflection) obj).skewVertical)
                && EqualityHelper.objectsEqual(rotateShadowWithShape, ((Reflection) obj).rotateShadowWithShape)
                && EqualityHelper.doublesEqual(scaleHorizontal, ((Reflection) obj).scaleHorizontal)
                && EqualityHelper.doublesEqual(scaleVertical, ((Reflection) obj).scaleVertical);
    }

    @Override
    public final double getBlurRadius() {
        return blurRadius;
    }

    @Override
    public final float getDirection() {
        return direction;
    }

    @Override
    public final double getDistance() {
        return distance;
    }

    @Override
    public final IReflectionEffectiveData getEffective() {

        return obtainEffective();
    }

    @Override
    public final float getEndPosAlpha() {
        return endPosAlpha;
    }

    @Override
    public final float getEndReflectionOpacity() {
        return endReflectionOpacity;
    }

    @Override
    public final float getFadeDirection() {
        return fadeDirection;
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parentComponent == null) {
            // The one-element array acts as an output parameter for findParent. If the search
            // leaves it null, the field stays null and every later call searches again.
            IPresentationComponent[] parentRef = new IPresentationComponent[]{parentComponent};
            ComponentResolver.findParent(IPresentationComponent.class, parent, parentRef);
            parentComponent = parentRef[0];
        }

        return parentComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return parent;
    }

    @Override
    public final byte getRectangleAlign() {
        return rectangleAlign;
    }

    @Override
    public final boolean getRotateShadowWithShape() {
        return rotateShadowWithShape;
    }

    @Override
    public final double getScaleHorizontal() {
        return scaleHorizontal;
    }

    @Override
    public final double getScaleVertical() {
        return scaleVertical;
    }

    @Override
    public final double getSkewHorizontal() {
        return skewHorizontal;
    }

    @Override
    public final double getSkewVertical() {
        return skewVertical;
    }

    @Override
    public final float getStartPosAlpha() {
        return startPosAlpha;
    }

    @Override
    public final float getStartReflectionOpacity() {
        return startReflectionOpacity;
    }

    @Override
    public final long getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares parent and parentComponent with
     * the original and starts at the same version. The clone builds its own effective data.
     */
    final Reflection cloneReflection() {
        Reflection clone = (Reflection) memberwiseClone();
        clone.effective = null;
        return clone;
    }

    /**
     * Reflection implements Cloneable, so Object.clone succeeds here; any
     * CloneNotSupportedException would be rethrown unchecked as IllegalStateException.
     */
    protected Object memberwiseClone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public final void setBlurRadius(double value) {
        // Like every setter, this stores the value without a range check and bumps the version
        // even when the value is unchanged, so assigning the same value still notifies listeners.
        blurRadius = value;
        updateVersion();
    }

    @Override
    public final void setDirection(float value) {
        direction = value;
        updateVersion();
    }

    @Override
    public final void setDistance(double value) {
        distance = value;
        updateVersion();
    }

    @Override
    public final void setEndPosAlpha(float value) {
        endPosAlpha = value;
        updateVersion();
    }

    @Override
    public final void setEndReflectionOpacity(float value) {
        endReflectionOpacity = value;
        updateVersion();
    }

    @Override
    public final void setFadeDirection(float value) {
        fadeDirection = value;
        updateVersion();
    }

    @Override
    public final void setRectangleAlign(byte value) {
        rectangleAlign = value;
        updateVersion();
    }

    @Override
    public final void setRotateShadowWithShape(boolean value) {
        rotateShadowWithShape = value;
        updateVersion();
    }

    @Override
    public final void setScaleHorizontal(double value) {
        scaleHorizontal = value;
        updateVersion();
    }

    @Override
    public final void setScaleVertical(double value) {
        scaleVertical = value;
        updateVersion();
    }

    @Override
    public final void setSkewHorizontal(double value) {
        skewHorizontal = value;
        updateVersion();
    }

    @Override
    public final void setSkewVertical(double value) {
        skewVertical = value;
        updateVersion();
    }

    @Override
    public final void setStartPosAlpha(float value) {
        // Starts at 0 while the end alpha starts at 100; the two are independent and no ordering
        // between them is enforced.
        startPosAlpha = value;
        updateVersion();
    }

    @Override
    public final void setStartReflectionOpacity(float value) {
        startReflectionOpacity = value;
        updateVersion();
    }
}
