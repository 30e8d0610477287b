/*
 * Holds a single extension list data object through a plain getter and setter, on top of the axis
 * format base.
 */
package com.aspose.slides;

class SubDataHolder extends AxisFormatBase {

    private com.aspose.slides.internal.odf.ExtensionListData data;

    public com.aspose.slides.internal.odf.ExtensionListData getData() {
        return data;
    }

    public void setData(com.aspose.slides.internal.odf.ExtensionListData value) {
        data = value;
    }

}
