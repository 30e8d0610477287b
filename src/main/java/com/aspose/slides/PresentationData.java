package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLstElement;

/**
 * What a presentation keeps from its file that the object model does not show, so that a save
 * can write it back: the view properties and the extension list of the presentation element
 * (where the sections are kept).
 */
final class PresentationData
{
    // Null until a reader finds view properties.
    private ViewPropertiesState viewPropertiesState;
    // Null until read or until sections are written.
    private ExtLstElement extLst;

    final ExtLstElement getExtLst()
    {
        return this.extLst;
    }

    final void setExtLst(ExtLstElement value)
    {
        this.extLst = value;
    }

    final ViewPropertiesState getViewPropertiesState()
    {
        return this.viewPropertiesState;
    }

    final void setViewPropertiesState(ViewPropertiesState value)
    {
        this.viewPropertiesState = value;
    }
}
