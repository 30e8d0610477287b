package com.aspose.slides.internal.imagerecords;

/**
 * An image record: its tag and the header of its data. A record without a header has image
 * type 0, whose data is skipped.
 */
public class ImageRecord extends Record
{
    private final ImageHeader header;

    public ImageRecord(int tag, ImageHeader header)
    {
        super(tag);
        this.header = header;
    }

    public final ImageHeader getHeader()
    {
        return header;
    }

    public final int getImageType()
    {
        return header == null ? 0 : header.getImageType();
    }
}
