package com.aspose.slides;

/**
 * The name of a media item's file in the presentation package (for example "media1.wav"); null
 * until a reader or writer sets it.
 */
class MediaDescriptor
{
    private String name;

    final String getName()
    {
        return this.name;
    }

    final void setName(String value)
    {
        this.name = value;
    }
}
