/*
 * Adds nothing to VerbatimElement but its two constructors. The empty one builds through the base,
 * and the reader one hands the reader to VerbatimElement, which loads the element the reader
 * stands on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:user-field-decls element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class UserFieldDeclsElement extends VerbatimElement
{
    public UserFieldDeclsElement()
    {
    }

    public UserFieldDeclsElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Each of the four nested abstract delegate types declares just getDelegateId, the only member
     * a subclass of any of them must implement.
     */
    public abstract static class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class UserFieldDeclsAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class UserFieldDeclsSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
