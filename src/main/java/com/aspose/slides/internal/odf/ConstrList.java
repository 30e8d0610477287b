package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The constraints of a diagram layout node (dgm:constrLst). Only read and written back, it is kept
 * as read (see {@link VerbatimElement}).
 */
public class ConstrList extends VerbatimElement
{
    public ConstrList()
    {
    }

    public ConstrList(XmlReader reader)
    {
        super(reader);
    }
}
