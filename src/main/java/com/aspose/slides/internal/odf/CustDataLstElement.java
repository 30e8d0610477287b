package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The customer data list of a shape (p:custDataLst). Only read and written back, it is kept as read
 * (see {@link VerbatimElement}).
 */
public class CustDataLstElement extends VerbatimElement
{
    public CustDataLstElement()
    {
    }

    public CustDataLstElement(XmlReader reader)
    {
        super(reader);
    }

    /** The relationship ids (r:id) of the tag lists (p:tags) read into the list, in document order. */
    public final String[] getTagRelationshipIds()
    {
        VerbatimElement[] tags = getChildElements("p:tags");
        String[] ids = new String[tags.length];
        for (int i = 0; i < tags.length; i++)
            ids[i] = tags[i].getAttribute("r:id");
        return ids;
    }

    /** Adds a tag list (p:tags) that names its tags part by the relationship id (r:id). */
    public final void addTags(String relationshipId)
    {
        VerbatimElement tags = new VerbatimElement();
        tags.setAttribute("r:id", relationshipId);
        addChild(new NamedValue("tags", tags));
    }

    public static abstract class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract CustDataLstElement invoke();
    }

    public static abstract class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
