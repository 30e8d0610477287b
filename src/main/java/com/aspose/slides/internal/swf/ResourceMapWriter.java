package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.document.DocumentInfo;

/**
 * Writes the document's descriptive properties as the movie's metadata record.
 */
public class ResourceMapWriter extends MetadataWriter
{
    public ResourceMapWriter(PageContentWriter writer)
    {
        super(writer);
    }

    public final void write(DocumentInfo documentInfo)
    {
        writeMetadata(documentInfo);
    }
}
