package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The images of a presentation, shared by the pictures and fills that show them.
 */
public interface IImageCollection extends IGenericEnumerable<IPPImage> {
    int size();

    IPPImage get_Item(int index);

    /**
     * Adds the image of the encoded data (or gives back the image already holding equal data).
     */
    IPPImage addImage(byte[] data);

    /**
     * Adds an image whose data is the SVG image's text, with the SVG image kept beside it.
     */
    IPPImage addImage(ISvgImage svgImage);

    /**
     * Adds the image read from the file at the path.
     */
    IPPImage addImage(String path);
}
