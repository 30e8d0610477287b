package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

/**
 * An element that can be read from and written to XML (see {@link ElementBase2}); pairs hand their
 * values out as this type (NamedValue.getValueAsParsableElement). ElementFactory produces new
 * instances through create.
 */
public abstract class ElementBase extends ElementBase2
{
    public abstract static class ElementName extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class ElementFactory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract ElementBase create();
    }
}
