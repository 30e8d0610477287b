/*
 * Reads and writes an element whose only recognized child is a cTn time node, held as a
 * CommonTimeNode. An instance built from a reader takes the node from a cTn child and skips every
 * other child, while a default-built instance gets an empty node from createChildren. writeContent
 * wraps that node's output in the given prefix and name, and always names the inner element p:cTn.
 */
package com.aspose.slides.internal.odf;


public class TimeNodeContainer extends ElementBase
{
    private static final com.aspose.slides.internal.util.StringSwitchMap
        timeNodeTag
            = new com.aspose.slides.internal.util.StringSwitchMap("cTn");

    /**
     * Set by createChildren or by reading a cTn child; if several cTn children appear, the last
     * one read is kept.
     */
    private CommonTimeNode __timeNode;
    
    public TimeNodeContainer()
    {
        initialize();
    }
    
    public TimeNodeContainer(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        load(reader);
    }
    
    public final CommonTimeNode getTimeNode()
    {
        return __timeNode;
    }
    
    /**
     * Empty, so none of the element's attributes are read.
     */
    private void ParseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
    }
    
    @Override
    protected void reset()
    {
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        ParseAttributes(reader);
        // An empty element has no children to read, so the method stops here.
        if (reader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so no read is needed then
        boolean doNext = false;
        do
        {
            // Parsed as (doNext && !isEof) || read(): right after a skip the current node is
            // tested without reading again; otherwise the reader advances, and when read() returns
            // false the loop and the method end.
            while (doNext && !reader.isEof() || reader.read())
            {
                doNext = false;
                // A node of type 15 with this element's local name ends the read; nodes of any
                // type other than 1 are passed over.
                if (reader.getNodeType() == 15
                        && com.aspose.slides.ms.System.Strings.areEqual(reader.getLocalName(), 
                            elementName))
                {
                    return;
                }
                if (reader.getNodeType() != 1)
                {
                    continue;
                }
                switch (timeNodeTag.lookup(reader.getLocalName()))
                {
                    case 0:
                        __timeNode = new CommonTimeNode(reader);
                        break;
                    default:
                        reader.skip();
                        doNext = true;
                        break;
                }
            }
            return;
        }
        while (true);
    }
    
    @Override
    public void writeContent(String prefix, 
            com.aspose.slides.internal.xml.XmlWriter writer, 
            String name)
    {
        // Expects a time node to be present, from createChildren or from a read cTn child, since
        // it is written unconditionally.
        writer.writeStartElement(prefix, name, null);
		// Write <cTn> element
        __timeNode.writeContent("p", 
            writer, 
            "cTn");
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren()
    {
        __timeNode = new CommonTimeNode();
    }
    
    @Override
    protected void initDelegates()
    {
    }
}
