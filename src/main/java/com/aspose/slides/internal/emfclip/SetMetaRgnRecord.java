package com.aspose.slides.internal.emfclip;

/** The set-meta-region record: the current clip becomes the meta region and the clip is reset. */
public final class SetMetaRgnRecord
{
    private SetMetaRgnRecord()
    {
    }

    public static void play(com.aspose.slides.internal.emfplayback.EmfDeviceState context)
    {
        context.setMetaRegion();
    }
}
