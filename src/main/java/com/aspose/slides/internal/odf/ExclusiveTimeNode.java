package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:excl time node (only one child plays at a time): one cTn child, read and written as
 * CommonTimeNode2 does, reached here as its time node.
 */
public class ExclusiveTimeNode extends CommonTimeNode2
{
    public ExclusiveTimeNode()
    {
    }

    public ExclusiveTimeNode(XmlReader reader)
    {
        super(reader);
    }

    public final CommonTimeNode getTimeNode()
    {
        return getNode();
    }
}
