package com.aspose.slides.internal.imagerecords;

/**
 * A record of an image stream, known by its tag.
 */
public abstract class Record
{
    private final int tag;

    protected Record(int tag)
    {
        this.tag = tag;
    }

    public final int getTag()
    {
        return tag;
    }
}
