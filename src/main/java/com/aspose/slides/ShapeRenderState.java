/*
 * Carries per-slide record values between reading and writing a slide container:
 * SlideDomConverter.copyRenderState fills the element style, layout reference and header on load,
 * and SlideDomConverter.populateSlide later reads the header and the dirty flag to decide whether
 * that header is put back into the written container. The values are kept as given by the setters.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.Header;
import com.aspose.slides.internal.textmaster.RecordRef;

class ShapeRenderState extends RecordStateBase {
    /**
     * When true, populateSlide does not reuse the stored header, even if one is present, and takes
     * the scheme flag from the theme manager instead.
     */
    private boolean dirty;

    private RecordRef layoutRef;
    private RecordRef elementStyle;
    private Header elementType;
    private boolean visible;
    // The slide whose container these values were copied from.
    private ISlide ownerSlide;

    public final void setElementStyle(RecordRef value) {
        elementStyle = value;
    }

    public final void setElementType(Header value) {
        elementType = value;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final void setLayoutRef(RecordRef value) {
        layoutRef = value;
    }

    public final void setDirty(boolean value) {
        dirty = value;
    }

    public final Header getElementType() {
        return elementType;
    }

    public final boolean isDirty() {
        return dirty;
    }

    public final ISlide getOwnerSlide() {
        return ownerSlide;
    }

    public final void setOwnerSlide(ISlide value) {
        ownerSlide = value;
    }
}
