/*
 * A VerbatimElement subclass holding no state of its own. The no-argument constructor builds
 * through the base class, and the reader constructor passes the reader up so the element the
 * reader stands on is loaded.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:variable-decls element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class VariableDeclsElement extends VerbatimElement
{
    public VariableDeclsElement()
    {
    }

    public VariableDeclsElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * All four nested delegate types here are abstract and declare only getDelegateId, so that id
     * is all a concrete subclass provides.
     */
    public abstract static class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class VariableDeclsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class VariableDeclsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
