package com.aspose.slides.internal.odf;

/**
 * Base of the group shape elements (grpSp): the group's non-visual properties (nvGrpSpPr), its
 * group shape properties (grpSpPr) and its child shapes in document order, each paired with the
 * element name it is written under. The kinds of child and how one is added differ by the schema
 * the group stands in (slide, chart drawing, diagram drawing), so those stay with each group.
 */
public abstract class ContainerBase extends ElementBase
{
    /** The non-visual properties of the group (nvGrpSpPr). */
    public abstract NonVisualPropsBase getNvGrpSpPr();

    /** The group shape properties (grpSpPr). */
    public abstract GroupShapeProperties getGrpSpPr();

    /** The child shapes in document order, each with the element name it was read or created under. */
    public abstract NamedValue[] getChildren();

    /** The child shapes in document order (see {@link #getChildren}), the name readers of a part use. */
    public final NamedValue[] getNamedValues()
    {
        return getChildren();
    }
}
