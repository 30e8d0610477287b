package com.aspose.slides;

import com.aspose.slides.internal.io.ImageStream;

/**
 * An output file holding a presentation image as it is stored: its binary data, written unchanged.
 */
class PPImageOutputFile extends AbstractOutputFile
{
    private final IPPImage image;

    public PPImageOutputFile(IPPImage image)
    {
        this.image = image;
    }

    @Override
    void writeOutput(ImageStream stream)
    {
        byte[] data = image.getBinaryData();
        stream.write(data, 0, data.length);
    }
}
