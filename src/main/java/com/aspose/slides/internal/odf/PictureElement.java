package com.aspose.slides.internal.odf;

/**
 * A picture on a slide as the media writers fill it: its non-visual properties, whose application
 * properties (nvPr) carry the media. {@link PicElement} is the element read and written.
 */
public interface PictureElement
{
    /** The non-visual properties (p:nvPicPr). */
    NonVisualPictureProps getNonVisualPictureProperties();
}
