package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.openxml.LightRigElement;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:scene3d element: its camera (a:camera, see {@link CameraElementData}), its light rig
 * (a:lightRig, see {@link LightRigElement}), an optional backdrop plane (a:backdrop, see
 * {@link BackdropElementData}) and an optional extension list, written in that order, the order
 * of the schema. Each child is absent until it is read or made through its place (getCameraNode
 * and the like); a repeated child replaces the earlier one, other children are skipped.
 */
public class Scene3d extends ElementBase
{
    private static final FormatNameTable childNames = new FormatNameTable("camera", "lightRig", "backdrop", "extLst");

    private OptionalChild<CameraElementData> camera;
    private OptionalChild<LightRigElement> lightRig;
    private OptionalChild<BackdropElementData> backdrop;
    private ExtLst extLst;

    public Scene3d()
    {
        initialize();
    }

    public Scene3d(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        camera = new OptionalChild<CameraElementData>()
        {
            @Override
            protected CameraElementData create()
            {
                return new CameraElementData();
            }
        };
        lightRig = new OptionalChild<LightRigElement>()
        {
            @Override
            protected LightRigElement create()
            {
                return new LightRigElement();
            }
        };
        backdrop = new OptionalChild<BackdropElementData>()
        {
            @Override
            protected BackdropElementData create()
            {
                return new BackdropElementData();
            }
        };
        extLst = null;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The element has no attributes of its own.
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (childNames.indexOf(reader.getLocalName()))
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
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (camera.get() != null)
            camera.get().writeContent(prefix, writer, "camera");
        if (lightRig.get() != null)
            lightRig.get().writeContent(prefix, writer, "lightRig");
        if (backdrop.get() != null)
            backdrop.get().writeContent(prefix, writer, "backdrop");
        if (extLst != null)
            extLst.writeContent(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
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
