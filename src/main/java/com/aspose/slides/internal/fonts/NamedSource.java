package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.drawing.Font;

import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Font source for a font file named by its path; the file is read each time its data is asked.
 */
public class NamedSource extends FontSource
{
    private final String name;

    public NamedSource(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    /** True while the file exists. */
    @Override
    public boolean isFixedWidth()
    {
        return FileHelper.exists(name);
    }

    @Override
    public ImageStream getFontData()
    {
        return new MemoryStream(FileHelper.readAllBytes(name));
    }
}
