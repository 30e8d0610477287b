/*
 * Holds the three vectors of a chart's 3D backdrop scene: the anchor point, the normal direction
 * and the up direction. Every setter and copyFrom adds one to a version number, so a caller can
 * tell that the scene has changed. Values go in and come out as three-element float arrays, and
 * the setters and copyFrom always build new Vector3 objects. The presentation component above the
 * scene is found through the parent chain on first use and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.extrusion.Vector3;

class BackdropScene implements IBackdrop3DScene, IVersionedObject, IChartElement
{
    /**
     * Shared default built by the private constructor: it has no parent, and all three vectors are
     * zero.
     */
    static final BackdropScene DefaultBackdrop = new BackdropScene();

    private IChartElement parent;
    private IPresentationComponent parentComponent;
    /**
     * Starts at 0 and grows by one on each setter or copyFrom call; nothing in this class lowers
     * it.
     */
    private long version;

    private Vector3 normalVector;
    private Vector3 anchorPoint;
    private Vector3 upVector;

    private BackdropScene()
    {
        normalVector = new Vector3(0,0,0);
        anchorPoint = new Vector3(0, 0, 0);
        upVector = new Vector3(0, 0,0);
    }

    BackdropScene(IChartElement parent)
    {
        this.parent = parent;
        normalVector = new Vector3(0,0,0);
        anchorPoint = new Vector3(0, 0, 0);
        upVector = new Vector3(0, 0, 0);
    }

    private void incrementVersion()
    {
        long step = 1L;
        version += step;
    }

    /**
     * Reads each getter of the source three times and copies the values as given, with no
     * normalizing, unlike setNormalVector and setUpVector; the version then goes up once for the
     * whole copy.
     */
    final void copyFrom(IBackdrop3DScene v)
    {
        anchorPoint = new Vector3(v.getAnchorPoint()[0],v.getAnchorPoint()[1],v.getAnchorPoint()[2]);
        normalVector = new Vector3(v.getNormalVector()[0], v.getNormalVector()[1], v.getNormalVector()[2]);
        upVector = new Vector3(v.getUpVector()[0], v.getUpVector()[1], v.getUpVector()[2]);
        incrementVersion();
    }

    /**
     * Specifies the center point normally placed at the origin.
    */
    @Override
    public final float[] getAnchorPoint()
    {
        return new float[] {anchorPoint.getX(), anchorPoint.getY(), anchorPoint.getZ() };
    }

    /**
     * Specifies the facing direction (properties) of the backdrop. (vx, vy, vz)
    */
    @Override
    public final float[] getNormalVector()
    {
        return new float[] { normalVector.getX(), normalVector.getY(), normalVector.getZ() };
    }

    /**
     * Gets parent presentation component.
    */
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The lookup runs only while the cache is null, so if it finds nothing the search is
        // repeated on the next call.
        if (parentComponent == null)
        {
            // One-element array used as an out parameter that ComponentResolver.findParent fills
            // in.
            IPresentationComponent[] components = {this.parentComponent};
            ComponentResolver.findParent(IPresentationComponent.class, this.parent, components);
            parentComponent = components[0];
        }

        return parentComponent;
    }

    /**
     * Gets intermediate parent of the chart element
    */
    @Override
    public final IChartElement getParent_Immediate()
    {
        return this.parent;
    }

    /**
     * Specifies the "up" direction of the backdrop. (ux, uy, uz)
    */
    @Override
    public final float[] getUpVector()
    {
        return new float[] {this.upVector.getX(), this.upVector.getY(), this.upVector.getZ() };
    }

    @Override
    public final void setAnchorPoint(float[] value)
    {
        // Only entries 0 to 2 are read, so a shorter array throws ArrayIndexOutOfBoundsException;
        // the anchor is a point, so it is stored as given and not normalized.
        anchorPoint = new Vector3(value[0], value[1], value[2]);
        incrementVersion();
    }

    @Override
    public final void setNormalVector(float[] value)
    {
        normalVector = new Vector3(value[0], value[1], value[2]);
        // Scaled to unit length, so an input of (0, 0, 2) is stored and later returned as (0, 0,
        // 1).
        normalVector.normalize();
        incrementVersion();
    }

    @Override
    public final void setUpVector(float[] value)
    {
        upVector = new Vector3(value[0], value[1], value[2]);
        // Stored at unit length, the same way as the normal vector.
        upVector.normalize();
        incrementVersion();
    }

    @Override
    public final long getVersion()
    {
        return version;
    }
}
