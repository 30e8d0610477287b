package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

/**
 * What a slide transition keeps from its XML only to write it back: the duration as written, and
 * the extension list.
 */
class TransitionExtraProperties
{
    private String duration;
    private ExtensionListData extensionList;

    /**
     * The duration in milliseconds, as written in the file; null when none was given.
     */
    final String getDuration()
    {
        return duration;
    }

    final void setDuration(String value)
    {
        duration = value;
    }

    final ExtensionListData getExtensionList()
    {
        return extensionList;
    }

    final void setExtensionList(ExtensionListData value)
    {
        extensionList = value;
    }
}
