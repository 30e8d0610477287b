/*
 * Holds a backdrop plane's anchor point, normal vector and up vector, keeping the values in a
 * BackdropScene that the inherited tracker holds only once it is needed. Getters read that data
 * when it is present and otherwise read the shared default scene. Setters check for three
 * components and create data only for a vector with a nonzero component. copyFrom brings data
 * across from another scene. resolveTarget supplies the BackdropScene built on this object.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

/**
 * Represents type of 3d backdrop scene.
 */
public final class Backdrop3DScene extends PVIObject implements IBackdrop3DScene, IChartElement
{
    Backdrop3DScene(){
        this(null);
    }

    Backdrop3DScene(IParentComponent parent)
    {
        super(parent);
    }

    @Override
    void refresh()
    {}

    final void copyFrom(IBackdrop3DScene current)
    {
        // When neither side holds data, nothing is done, so copying between two default scenes
        // allocates nothing.
        if (getTracker().hasData() || ((PVIObject)current).getTracker().hasData())
        {
            getTracker().ensureData();
            Backdrop3DScene sd = com.aspose.slides.internal.runtime.TypeChecker.tryCast(current, Backdrop3DScene.class);
            if (sd != null)
            {
                // For a source without data, the data just ensured is set to null again, matching
                // the empty source.
                if (sd.getTracker().hasData())
                    getSceneData().copyFrom(sd.getSceneData());
                else
                    getTracker().setData(null);
            }
            else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(current, BackdropScene.class))
                getSceneData().copyFrom(current);
        }
    }

    final BackdropScene getSceneData()
    {
        return (BackdropScene)getTracker().getData();
    }

    /**
     * The anchor point of the backdrop.
     */
    @Override
    public final float[] getAnchorPoint()
    {
        // Without data, values come from the shared BackdropScene.DefaultBackdrop, so getters never
        // allocate data.
        return (getTracker().hasData() ? getSceneData() : BackdropScene.DefaultBackdrop).getAnchorPoint();
    }

    @Override
    public final float[] getNormalVector()
    {
        return (getTracker().hasData() ? getSceneData() : BackdropScene.DefaultBackdrop).getNormalVector();
    }

    @Override
    public final float[] getUpVector()
    {
        return (getTracker().hasData() ? getSceneData() : BackdropScene.DefaultBackdrop).getUpVector();
    }

    @Override
    Object resolveTarget()
    {
        // The data hangs below this scene, so it finds the same presentation through it.
        return new BackdropScene(this);
    }

    @Override
    public final void setAnchorPoint(float[] value)
    {
        // An array with fewer than three elements is rejected before any data is touched.
        if (value == null || value.length < 3)
            throw new ArgumentException();

        if (!getTracker().hasData())
        {
            // On a scene without data, an all-zero vector such as (0,0,0) stores nothing. A vector
            // such as (0,0,1) first creates data and then stores the value.
            if (value[0] != 0 || value[1] != 0 || value[2] != 0)
                getTracker().ensureData();
        }
        if (getTracker().hasData())
            getSceneData().setAnchorPoint(value);
    }

    @Override
    public final void setNormalVector(float[] value)
    {
        if (value == null || value.length < 3)
            throw new ArgumentException();

        if (!getTracker().hasData())
        {
            // Same rule as setAnchorPoint: only a nonzero component creates data.
            if (value[0] != 0 || value[1] != 0 || value[2] != 0)
                getTracker().ensureData();
        }
        if (getTracker().hasData())
            getSceneData().setNormalVector(value);
    }

    @Override
    public final void setUpVector(float[] value)
    {
        if (value == null || value.length < 3)
            throw new ArgumentException();

        if (!getTracker().hasData())
        {
            // Same rule as setAnchorPoint: only a nonzero component creates data.
            if (value[0] != 0 || value[1] != 0 || value[2] != 0)
                getTracker().ensureData();
        }
        if (getTracker().hasData())
            getSceneData().setUpVector(value);
    }
}
