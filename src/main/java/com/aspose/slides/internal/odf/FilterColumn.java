/*
 * Reads and writes a filter-column element: the colId, hiddenButton and showButton attributes plus
 * at most one filter child, held as a NamedValue that pairs the child's tag name with its parsed
 * object. readContent parses the attributes, then builds a typed object for each recognized child
 * from the reader and skips unknown children; a later recognized child replaces an earlier one.
 * writeContent writes colId each time, writes the two flags only when they differ from the reset
 * defaults, and uses the stored name to choose how to cast and write the child. addFilter is
 * reached through the delegate built in initDelegates; it creates an empty child by name and
 * refuses to add a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class FilterColumn extends ElementBase
{
    public abstract static class AppendFilterColumnDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    public abstract static class AddFilterColumnDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * One table serves both child elements (indices 0-6) and attributes (7-9). Every switch in
     * this class depends on this order, so inserting a name would shift all the cases after it.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("filters",
            "top10", "customFilters", "dynamicFilter", "colorFilter", "iconFilter", "extLst", "colId", "hiddenButton",
            "showButton");
    
    /**
     * Kept in a long so the full unsigned 32-bit range fits without going negative.
     */
    private long colId;
    
    private boolean showButton;
    
    private boolean hiddenButton;
    
    /**
     * The only filter child, or null when there is none. Its name selects the cast in
     * writeContent.
     */
    private NamedValue currentFilter;
    
    public FilterColumn()
    {
        initialize();
    }
    
    public FilterColumn(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    
    private NamedValue.CreateNamedValueDelegate addFilterDelegate;
    
    /**
     * Creates an empty child for the tag name and stores it as the current filter; for example
     * "top10" gives index 1 and a new Top10Filter. Names outside 0-6, including the attribute
     * names at 7-9, throw "Wrong element". It also throws when a filter is already held.
     */
    private NamedValue addFilter(String elementName)
    {
        if (currentFilter != null)
            throw new com.aspose.slides.exceptions.Exception("Filter already is initialized.");
        
        NamedValue result;
        switch (childNames.indexOf(elementName))
        {
            case 0:
                result = new NamedValue("filters", new Filters());
                break;
            case 1:
                result = new NamedValue("top10", new Top10Filter());
                break;
            case 2:
                result = new NamedValue("customFilters", new CustomFilters());
                break;
            case 3:
                result = new NamedValue("dynamicFilter", new DynamicFilter());
                break;
            case 4:
                result = new NamedValue("colorFilter", new ColorFilter());
                break;
            case 5:
                result = new NamedValue("iconFilter", new IconFilter());
                break;
            case 6:
                result = new NamedValue("extLst", new ExtLst());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ",elementName));
        }
        currentFilter = result;
        return currentFilter;
    }
    
    /**
     * Namespace declarations are skipped. The local name is tried first and then the qualified
     * name, both against the shared table, so only indices 7-9 change state; a child-element name
     * used as an attribute matches neither switch and is ignored.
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
            switch (childNames.indexOf(reader.getLocalName()))
            {
                case 7:
                    // colId is an unsigned 32-bit value
                    this.colId = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue())&0xffFFffFFL;
                    break;
                case 8:
                    this.hiddenButton = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    this.showButton = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    skipRead = true;
                    break;
            }
            
            if (skipRead)
            {
                switch (childNames.indexOf(getQualifiedName(reader)))
                {
                    case 7:
                        this.colId = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue())&0xffFFffFFL;
                        break;
                    case 8:
                        this.hiddenButton = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 9:
                        this.showButton = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }
    
    /**
     * Sets hiddenButton to false and showButton to true, the values writeContent leaves out. colId
     * and currentFilter are not touched here.
     */
    @Override
    protected void reset()
    {
        this.hiddenButton = false;
        this.showButton = true;
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // An empty element has only attributes, and no end tag to look for.
        if (reader.isEmptyElement())
            return;
        
        boolean skipReading = false;
        
        for(;;)
        {
            // After skip() the reader already stands on the next node, so it is not read again
            for(;skipReading && !reader.isEOF() || reader.read();)
            {
                // An EndElement (type 15) whose name matches this element's own name ends the
                // read.
                if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(),name))
                    return;
                
                // Non-element nodes are passed over, and clearing skipReading makes the next pass
                // call read().
                if (reader.getNodeType() != 1)
                {
                    skipReading = false;
                    continue;
                }
                
                NamedValue filter;
                // Each recognized child gets the reader and parses its own subtree. Any other
                // name, including colId, hiddenButton and showButton, goes to the default branch
                // and is skipped whole.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        filter = new NamedValue("filters",new Filters(reader));
                        break;
                    case 1:
                        filter = new NamedValue("top10",new Top10Filter(reader));
                        break;
                    case 2:
                        filter = new NamedValue("customFilters",new CustomFilters(reader));
                        break;
                    case 3:
                        filter = new NamedValue("dynamicFilter",new DynamicFilter(reader));
                        break;
                    case 4:
                        filter = new NamedValue("colorFilter",new ColorFilter(reader));
                        break;
                    case 5:
                        filter = new NamedValue("iconFilter",new IconFilter(reader));
                        break;
                    case 6:
                        filter = new NamedValue("extLst",new ExtLst(reader));
                        break;
                    default:
                        reader.skip();
                        skipReading = true;
                        continue;
                }
                // Each recognized child overwrites currentFilter, so when there are several filter
                // children only the last one is kept.
                currentFilter = filter;
                skipReading = false;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String nm, XmlWriter writer, String name)
    {
        writer.writeStartElement(nm,name,null);
        // colId is written in every case, including 0 when no colId attribute was read.
        writer.writeAttribute("colId",com.aspose.slides.ms.System.Xml.XmlConvert.toString(this.colId));
        // The flags are written as "1" or "0" only when they differ from the reset defaults, so a
        // column with default flags carries only colId.
        if (this.hiddenButton)
            writer.writeAttribute("hiddenButton",this.hiddenButton ? "1" : "0");
        
        if (!this.showButton)
            writer.writeAttribute("showButton",!this.showButton ? "0" : "1");
    
        if (currentFilter != null)
        {
            // The stored name's index chooses the concrete type for the cast. Each child is
            // written under the "ssml" prefix with its stored name as the tag, and a name outside
            // 0-6 writes nothing.
            switch (childNames.indexOf(currentFilter.getName()))
            {
                case 0:
                    ((Filters)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 1:
                    ((Top10Filter)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 2:
                    ((CustomFilters)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 3:
                    ((DynamicFilter)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 4:
                    ((ColorFilter)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 5:
                    ((IconFilter)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
                case 6:
                    ((ExtLst)currentFilter.getValue()).writeContent("ssml", writer,currentFilter.getName());
                    break;
            }
        }
        writer.writeEndElement();	}
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Exposes addFilter through a delegate object so the filter child can be created by name.
        // getDelegateId returns a fixed identifier string.
        this.addFilterDelegate = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String elementName)
            {
                return FilterColumn.this.addFilter(elementName);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterColumnElementData.AddFilterInternal(System.String)";
            }
        };
    }
}
