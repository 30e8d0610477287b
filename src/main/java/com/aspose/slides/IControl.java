package com.aspose.slides;

/**
 * An ActiveX control on a slide: its name, the frame it takes and the picture shown in its place.
 */
public interface IControl
{
    /**
     * The name of the control.
     */
    String getName();

    void setName(String value);

    /**
     * The frame of the control on the slide, or null when it has none.
     */
    IShapeFrame getFrame();

    void setFrame(IShapeFrame value);

    /**
     * The picture drawn in place of the control.
     */
    IPictureFillFormat getSubstitutePictureFormat();

    /**
     * The control's properties, or null when it has none.
     */
    IControlPropertyCollection getProperties();
}
