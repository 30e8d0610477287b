package com.aspose.slides;

import android.graphics.Bitmap;

/**
 * An image stored in a presentation.
 */
public interface IPPImage {
    /**
     * Returns a copy of the image's data.
     */
    byte[] getBinaryData();

    /**
     * Returns the MIME type of the image, e.g. "image/png".
     */
    String getContentType();

    /**
     * Returns the image as a bitmap.
     */
    Bitmap getSystemImage();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    /**
     * Returns the SVG image kept with this image, or null.
     */
    ISvgImage getSvgImage();

    void setSvgImage(ISvgImage value);

    /**
     * Replaces the data of this image with the given data.
     */
    void replaceImage(byte[] newImageData);

    /**
     * Replaces the data of this image with the data of another one.
     */
    void replaceImage(IPPImage newImage);
}
