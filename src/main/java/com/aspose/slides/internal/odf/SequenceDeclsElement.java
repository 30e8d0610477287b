/*
 * Holds the text:sequence-decls element through VerbatimElement, with no fields or logic of its
 * own, and nests four abstract DelegateBase types that differ only in name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:sequence-decls element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class SequenceDeclsElement extends VerbatimElement
{
    public SequenceDeclsElement()
    {
    }

    public SequenceDeclsElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Each nested delegate type adds only getDelegateId to DelegateBase, so every concrete
     * subclass must supply that identifying string.
     */
    public abstract static class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SequenceDeclsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SequenceDeclsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
