package com.aspose.slides;

import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.ImageStream;

/**
 * An output file holding an image drawn for the output (a metafile rendered to a bitmap, or a
 * frame added by Output.addImage), written as PNG.
 */
class VectorImageFile extends AbstractOutputFile
{
    private final ImageSource image;

    public VectorImageFile(ImageSource image)
    {
        this.image = image;
    }

    @Override
    void writeOutput(ImageStream stream)
    {
        image.save(stream, ImageFormat.getPng());
    }
}
