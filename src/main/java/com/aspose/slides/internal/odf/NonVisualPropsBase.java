package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a group shape (nvGrpSpPr): its drawing properties (cNvPr) and its
 * group properties (cNvGrpSpPr).
 */
public abstract class NonVisualPropsBase extends ElementBase {
    public abstract CNvPrElement getNvProps();

    public abstract CNvGrpSpPrElement getGroupProps();
}
