package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * Subclasses must supply all five child accessors. ElementFactory produces new instances through
 * create.
 */
public abstract class ElementBase extends ElementBase2
{
    public abstract ShapeStyle getByteElement();

    public abstract ShapeStyle.Factory getCaseElement();

    public abstract ContentElement getIntElement();

    public abstract BlipFillProperties getNewElement();

    public abstract ShapeProperties getTryElement();

    public abstract static class ElementName extends Delegate
    {
    }

    public abstract static class ElementFactory extends Delegate
    {
        public abstract ElementBase create();
    }
}
