/*
 * Reads and writes an element that carries one optional val attribute and keeps no children.
 * readContent takes val through readAttributes, then moves to this element's own end tag and skips
 * any child element whole. writeContent writes the element back and adds val only when it is not
 * null. The two nested delegate types only expose an identifier string; Filters holds instances of
 * them.
 */
package com.aspose.slides.internal.odf;

public class CustomFilter extends ElementBase
{
    public abstract static class AppendCustomFilterDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    }
    
    public abstract static class AddCustomFilterDelegate extends com.aspose.slides.ms.System.Delegate
    {
        public abstract String getDelegateId();
    }
    
    /**
     * One-entry table: indexOf gives 0 for "val", and every other name goes to the default branch.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable("val");
    
    private String value;
    
    public CustomFilter()
    {
        initialize();
    }
    
    public CustomFilter(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    
    /**
     * Namespace declarations are ignored. Each attribute's local name is matched first and, if
     * that fails, the name from getQualifiedName, so val is picked up in either form.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (;reader.moveToNextAttribute();)
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
               continue;
            }
            boolean skipRead = false;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    this.value = reader.getValue();
                    break;
                default:
                    skipRead = true;
                    break;
            }
            
            if (skipRead)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        this.value = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element after the attribute walk, so the isEmptyElement and
        // read calls in readContent act on the element rather than on an attribute.
        reader.moveToElement();
    }
    
    /**
     * Gives no default: value stays null unless a val attribute is read.
     */
    @Override
    protected void reset()
    {
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so reading further would consume nodes that come after
        // this element.
        if (reader.isEmptyElement())
            return;
        
        boolean skipReading = false;
        
        for(;;)
        {
            // After skip() the reader already stands on the next node, so it is not read again
            for(;skipReading && !reader.isEOF() || reader.read();)
            {
                // In XmlNodeType numbering 15 is EndElement; the name check ties the stop to this
                // element's own closing tag.
                if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(),name))
                    return;
                
                // Type 1 is Element. Text, whitespace and comments are passed over, and
                // skipReading is cleared so the next pass calls read().
                if (reader.getNodeType() != 1)
                {
                    skipReading = false;
                    continue;
                }
                
                // This element has no known children, every child is skipped
                attributeNames.indexOf(reader.getName());
                reader.skip();
                skipReading = true;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String nm, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        writer.writeStartElement(nm,name,null);
        // A null value leaves the attribute out instead of writing an empty val.
        if (this.value != null)
            writer.writeAttribute("val",this.value);
    
        writer.writeEndElement();	}
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
    }
}
