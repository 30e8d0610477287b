package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.fontio.FontDataWriter;

/**
 * A font table that was read from a font file and can be written back in its binary form.
 */
public abstract class FontDataBase
{
    public abstract void write(FontDataWriter writer);
}
