package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;

/**
 * Holds the three attributes of a data binding element. No child content is kept, and the element
 * is always written empty.
 */
public class DataBinding extends ElementBase2
{
    /**
     * readContent and parseAttributes depend on this order: 0 is prefixMappings, 1 is xpath and 2
     * is storeItemID. Reordering the table swaps which field receives which value.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("w:prefixMappings", "w:xpath", "w:storeItemID");
    
    private String prefixMappings;
    private String storeItemId;
    private String xpath;
    
    public DataBinding() 
    {
        initialize();
    }
    
    public DataBinding(XmlReader reader) 
    {
        load(reader);
    }

    /**
     * Only the three listed attributes are kept, and a repeated one keeps its last value.
     * Attributes whose void__2() is "xmlns" are skipped, and unmatched ones are ignored.
     */
    private void parseAttributes(XmlReader reader) 
    {
        while (reader.aG_()) 
        {
            if ("xmlns".equals(reader.void__2()))
                continue;
            boolean handled = true;
            switch (attributeNames.indexOf(reader.goto__2())) 
            { 
                case 0: prefixMappings = reader.catch__2(); break;
                case 2: storeItemId = reader.catch__2(); break;
                case 1: xpath = reader.catch__2(); break;
                default: handled = false; break;
            }
            if (handled) continue;
            // fall back to the resolved attribute name
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0: prefixMappings = reader.catch__2(); break;
                case 2: storeItemId = reader.catch__2(); break;
                case 1: xpath = reader.catch__2(); break;
            }
        }
        reader.aH_();
    }
    
    /**
     * Nothing is reset, so the fields keep any values set before loading.
     */
    @Override
    protected void reset() 
    {
    }
    
    @Override
    protected void readContent(XmlReader reader) 
    {
        String startName = reader.long__2();
        parseAttributes(reader);
        if (reader.float__2())
            return;
        // after a skipped element the reader already stands on the next node
        boolean handled = false;
        while ((handled && !reader.while__2() || reader.aI_())
                && (reader.else__2() != 15 || !com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), startName)))
        {
            handled = false;
            if (reader.else__2() != 1)
                continue;
            // There is no named case here, so every child element is skipped with import__2() and
            // nothing from the element's content is kept.
            switch (attributeNames.indexOf(reader.long__2())) 
            { 
                default:
                    reader.import__2();
                    handled = true;
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) 
    {
        writer.writeStartElement(prefix, name, null);
        if (prefixMappings != null) 
            writer.writeAttribute("w:prefixMappings", prefixMappings);
        // xpath and storeItemID are required and are written unconditionally after their
        // assertions, while prefixMappings is written only when set.
        Debug.assertTrue(xpath != null, "Required property \"W_Xpath\" is uninitialized.");
        writer.writeAttribute("w:xpath", xpath);
        Debug.assertTrue(storeItemId != null, "Required property \"W_StoreItemID\" is uninitialized.");
        writer.writeAttribute("w:storeItemID", storeItemId);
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
