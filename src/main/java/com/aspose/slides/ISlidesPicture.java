package com.aspose.slides;

/**
 * A picture as a fill or a picture frame holds it: the image, or the path of a linked image, and
 * the effects applied to the image.
 */
public interface ISlidesPicture extends IPresentationComponent {
    IPPImage getImage();

    void setImage(IPPImage value);

    /**
     * Returns the path of the linked image, or null when the image is embedded.
     */
    String getLinkPathLong();

    /**
     * Returns the effects applied to the image.
     */
    IImageTransformOperationCollection getImageTransform();
}
