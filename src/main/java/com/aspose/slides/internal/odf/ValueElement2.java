/*
 * Reads and writes an element that carries one integer val attribute, converted by ValConverter in
 * both directions. Child elements are skipped when reading and never written. reset sets the value
 * to 0, and writeContent always emits val, even when it is 0.
 */
package com.aspose.slides.internal.odf;


public class ValueElement2 extends ElementBase
{
    private static final com.aspose.slides.internal.util.StringSwitchMap
        valTag
            = new com.aspose.slides.internal.util.StringSwitchMap("val");

    /**
     * 0 after reset; replaced only when a val attribute is found.
     */
    private int __val;
    
    public ValueElement2()
    {
        initialize();
    }
    
    public ValueElement2(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        load(reader);
    }
    
    private void ParseAttributes(com.aspose.slides.ms.System.Xml.XmlReader
            reader)
    {
        // Skips xmlns-prefixed attributes and tries val first by the name as read, then by
        // getQualifiedName; other attributes are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (valTag.lookup(reader.getName()))
            {
                case 0:
                    __val = ValConverter.Parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (valTag.lookup(getQualifiedName(reader)))
                {
                    case 0:
                        __val = ValConverter.Parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node, which readContent needs before its
        // isEmptyElement call.
        reader.moveToElement();
    }
    
    public final void setVal(int value)
    {
        __val = value;
    }
    
    @Override
    protected void reset()
    {
        __val = 0;
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        ParseAttributes(reader);
        if (reader.isEmptyElement()) return;
        // After skip() the reader already stands on the next node, so no read is needed then
        boolean doNext = false;
        do
        {
            while (doNext && !reader.isEof() || reader.read())
            {
                doNext = false;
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
                // The switch has only a default case, so every child element is skipped, one named
                // val included.
                switch (valTag.lookup(reader.getLocalName()))
                {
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
        // val is written unconditionally, unlike WebProperties, which leaves default values out.
        writer.writeStartElement(prefix, name, null);
		// Write val property formatted
        writer.writeAttribute("val", 
            ValConverter.Format(__val));
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
    }
}
