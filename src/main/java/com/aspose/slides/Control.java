package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.ms.System.Guid;

/**
 * An ActiveX control of a slide: its name, class id, properties and binary persistence as the
 * control part holds them, the frame it occupies and the substitute picture that is drawn in its
 * place.
 */
public final class Control implements IControl, ISlideComponent, IParentComponent
{
    private final ControlCollection parent;
    private String name;
    private IShapeFrame frame;
    private Guid classId = Guid.EMPTY;
    private byte[] activeXControlBinary;
    private final ControlPropertyCollection properties = new ControlPropertyCollection();
    private final ControlDisplayInfo displayInfo = new ControlDisplayInfo();
    private final PictureFillFormat substitutePictureFormat;

    Control(ControlCollection parent)
    {
        this.parent = parent;
        this.substitutePictureFormat = new PictureFillFormat(this);
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    /** The frame of the control; null until one is set. */
    public final IShapeFrame getFrame()
    {
        return frame;
    }

    public final void setFrame(IShapeFrame value)
    {
        frame = value;
    }

    /** The picture shown in place of the control. */
    public final IPictureFillFormat getSubstitutePictureFormat()
    {
        return substitutePictureFormat;
    }

    public final IControlPropertyCollection getProperties()
    {
        return properties;
    }

    final Guid getClassId()
    {
        return classId;
    }

    final void setClassId(Guid value)
    {
        classId = value;
    }

    /** The binary persistence of the control, or null when its part has none. */
    final byte[] getActiveXControlBinary()
    {
        return activeXControlBinary;
    }

    final void setActiveXControlBinary(byte[] value)
    {
        activeXControlBinary = value;
    }

    /** How the control is shown: visible or as an icon, its text and size. */
    final ControlDisplayInfo getDisplayInfo()
    {
        return displayInfo;
    }

    /**
     * A control with no class id, no properties and no binary has nothing for a control part to
     * hold.
     */
    final boolean isEmpty()
    {
        return Guid.isEqual(classId, Guid.EMPTY) && properties.getCount() == 0 && activeXControlBinary == null;
    }

    /**
     * Draws the substitute picture over the control's frame; a control without a frame or
     * without a picture draws nothing.
     */
    final void draw(RenderGraphics graphics, FormatContext context)
    {
        IPPImage image = substitutePictureFormat.getPicture().getImage();
        if (frame == null || image == null)
            return;
        graphics.drawImageBounds(image, new RectangleF(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight()), new ImageOptions());
    }

    public final IBaseSlide getSlide()
    {
        return parent.getSlide();
    }

    public final IPresentation getPresentation()
    {
        return parent.getPresentation();
    }

    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }
}
