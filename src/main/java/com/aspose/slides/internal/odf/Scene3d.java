package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.openxml.LightRigElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:scene3d element: its camera (a:camera, see {@link CameraElementData}), its light rig
 * (a:lightRig, see {@link LightRigElement}), an optional backdrop plane (a:backdrop, see
 * {@link BackdropElementData}) and an optional extension list, written in that order, the order
 * of the schema. Each child is absent until it is read or made through its place (getCameraNode
 * and the like); a repeated child replaces the earlier one, other children are skipped.
 */
public class Scene3d extends NameTableElement
{
    private static final FormatNameTable childNames = new FormatNameTable("camera", "lightRig", "backdrop", "extLst");

    private OptionalChild<CameraElementData> camera;
    private OptionalChild<LightRigElement> lightRig;
    private OptionalChild<BackdropElementData> backdrop;
    private ExtLst extLst;

    public Scene3d()
    {
        // The element has no attributes of its own.
        super(null, childNames);
        initialize();
    }

    public Scene3d(XmlReader reader)
    {
        super(null, childNames);
        load(reader);
    }

    @Override
    protected void reset()
    {
        camera = OptionalChild.of(CameraElementData::new);
        lightRig = OptionalChild.of(LightRigElement::new);
        backdrop = OptionalChild.of(BackdropElementData::new);
        extLst = null;
    }

    @Override
    protected void readChild(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                camera.set(new CameraElementData(reader));
                break;
            case 1:
                lightRig.set(new LightRigElement(reader));
                break;
            case 2:
                backdrop.set(new BackdropElementData(reader));
                break;
            case 3:
                extLst = new ExtLst(reader);
                break;
        }
    }

    @Override
    protected void writeParts(String prefix, XmlWriter writer)
    {
        // the children are DrawingML elements (a:) under any parent prefix (dgm:scene3d, p:..., a:...)
        if (camera.get() != null)
            camera.get().writeContent("a", writer, "camera");
        if (lightRig.get() != null)
            lightRig.get().writeContent("a", writer, "lightRig");
        if (backdrop.get() != null)
            backdrop.get().writeContent("a", writer, "backdrop");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
    }

    /** The camera, or null when there is none. */
    public final CameraElementData getCamera()
    {
        return camera.get();
    }

    /** The place of the camera, which makes it on demand. */
    public final OptionalChild<CameraElementData> getCameraNode()
    {
        return camera;
    }

    /** The light rig, or null when there is none. */
    public final LightRigElement getLightRig()
    {
        return lightRig.get();
    }

    /** The place of the light rig, which makes it on demand. */
    public final OptionalChild<LightRigElement> getLightRigNode()
    {
        return lightRig;
    }

    /** The backdrop plane, or null when there is none. */
    public final BackdropElementData getBackdrop()
    {
        return backdrop.get();
    }

    /** The place of the backdrop plane, which makes it on demand. */
    public final OptionalChild<BackdropElementData> getBackdropNode()
    {
        return backdrop;
    }

    /** The extension list, or null when there is none. */
    public final ExtLst getExtLst()
    {
        return extLst;
    }

    public final void setExtLst(ExtLst value)
    {
        extLst = value;
    }

    public abstract static class Scene3DFactory extends DelegateBase
    {
        public abstract Scene3d create();
        public abstract String getDelegateId();
    }

    public abstract static class Scene3DSetter extends DelegateBase
    {
        public abstract void set(Scene3d value);
        public abstract String getDelegateId();
    }
}
