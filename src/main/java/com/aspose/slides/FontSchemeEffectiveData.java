/*
 * Holds one extension list value, which setValue replaces and assignFrom takes as a deepClone from
 * another instance.
 */
package com.aspose.slides;

class FontSchemeEffectiveData extends AxisFormatBase
{
    private com.aspose.slides.internal.odf.ExtensionListData value;

    public final com.aspose.slides.internal.odf.ExtensionListData getValue()
    {
        return value;
    }

    /**
     * other must be non-null, and a null value in it stays null here.
     */
    public final void assignFrom(FontSchemeEffectiveData other)
    {
        com.aspose.slides.internal.odf.ExtensionListData otherValue = other.value;
        this.value = otherValue != null ? otherValue.deepClone() : null;
    }

    public final void setValue(com.aspose.slides.internal.odf.ExtensionListData value)
    {
        this.value = value;
    }
}
