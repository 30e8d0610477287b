package com.aspose.slides;

/**
 * A shape that shows a picture.
 */
public interface IPictureFrame extends IGeometryShape {
    /**
     * Returns how the picture fills the frame: the image, its cropping and its effects.
     */
    IPictureFillFormat getPictureFormat();

    /**
     * Returns the locks of the frame.
     */
    IPictureFrameLock getPictureFrameLock();
}
