/*
 * Reads and writes a data binding element that carries three attributes (prefix mappings, an XPath
 * and a store item id) and keeps no content. readContent takes the attributes through
 * parseAttributes and then skips every child element up to the matching end tag. writeContent
 * writes the attributes on an element with no children. Prefix mappings is optional, and the other
 * two are asserted as present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class DataBinding extends ElementBase2
{
    /**
     * Position selects the field: 0 is prefixMappings, 1 is xpath and 2 is storeItemID. Entries
     * keep the "w:" prefix, and readContent reuses the table only for a lookup whose result no
     * case matches.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("w:prefixMappings", "w:xpath", "w:storeItemID");
    
    /**
     * Optional; written as w:prefixMappings only when not null.
     */
    private String prefixMappings;
    /**
     * Required by writeContent; set from the attribute at table index 2.
     */
    private String storeItemId;
    /**
     * Required by writeContent; set from the attribute at table index 1.
     */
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
     * Attributes whose attrPrefix() is "xmlns" are skipped, and unmatched ones are ignored.
     */
    private void parseAttributes(XmlReader reader) 
    {
        while (reader.nextAttribute()) 
        {
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
            boolean handled = true;
            switch (attributeNames.indexOf(reader.attrLocalName())) 
            { 
                case 0: prefixMappings = reader.attrValue(); break;
                case 2: storeItemId = reader.attrValue(); break;
                case 1: xpath = reader.attrValue(); break;
                default: handled = false; break;
            }
            if (handled) continue;
            // fall back to the resolved attribute name
            switch (attributeNames.indexOf(getQualifiedName(reader)))
            {
                case 0: prefixMappings = reader.attrValue(); break;
                case 2: storeItemId = reader.attrValue(); break;
                case 1: xpath = reader.attrValue(); break;
            }
        }
        // Moves the reader from the last attribute back to the element, so readContent's
        // isSelfClosing() check starts from the element node.
        reader.returnToElement();
    }
    
    @Override
    protected void reset() 
    {
    }
    
    @Override
    protected void readContent(XmlReader reader) 
    {
        // Captured before the attribute walk so the skip loop can stop at this element's own end
        // tag.
        String startName = reader.currentLocalName();
        parseAttributes(reader);
        if (reader.isSelfClosing())
            return;
        // after a skipped element the reader already stands on the next node
        boolean handled = false;
        while ((handled && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), startName)))
        {
            handled = false;
            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;
            // There is no named case here, so every child element is skipped with skipSubtree() and
            // nothing from the element's content is kept.
            switch (attributeNames.indexOf(reader.currentLocalName())) 
            { 
                default:
                    reader.skipSubtree();
                    handled = true;
                    break;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) 
    {
        // Writes an element with attributes and no child elements.
        writer.writeStartElement(prefix, name, null);
        if (prefixMappings != null) 
            writer.writeAttribute("w:prefixMappings", prefixMappings);
        // xpath and storeItemID have no null check around their writes; the assertions report when
        // either was never set.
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
