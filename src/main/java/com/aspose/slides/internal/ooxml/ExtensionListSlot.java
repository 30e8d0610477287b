package com.aspose.slides.internal.ooxml;

import com.aspose.slides.internal.odf.ExtensionListData;

/**
 * The place of an extension list (extLst) in its element: empty until one is read or set, and
 * written back at the element's end when it holds one.
 */
public class ExtensionListSlot
{
    private ExtensionListData value;

    public final ExtensionListData getValue()
    {
        return value;
    }

    public final void setValue(ExtensionListData value)
    {
        this.value = value;
    }

    /** Same as setValue. */
    public final void set(ExtensionListData value)
    {
        this.value = value;
    }
}
