/*
 * A VerbatimElement subclass with only two constructors. The no-argument one builds through
 * VerbatimElement's own, and the reader one passes the reader up to load the element it stands on.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

/**
 * The text:tracked-changes element. Only read and written back, it is kept as read (see {@link VerbatimElement}).
 */
public class TrackedChangesElement extends VerbatimElement
{
    public TrackedChangesElement()
    {
    }

    public TrackedChangesElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The four nested delegate types are abstract and each declares only getDelegateId, so a
     * concrete subclass supplies nothing but that id.
     */
    public abstract static class AdderDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetterDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TrackedChangesAdder extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TrackedChangesSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
