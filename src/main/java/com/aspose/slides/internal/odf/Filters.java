/*
 * Reads and writes a filters element with the blank and calendarType attributes and two ordered
 * lists: filter children parsed as CustomFilter and dateGroupItem children parsed as
 * DateGroupItem. reset gives empty lists and default attributes, and readContent fills the lists
 * in document order. writeContent writes every filter entry before any dateGroupItem entry, so
 * interleaved input comes back grouped by kind. The delegate fields built in initDelegates only
 * return identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class Filters extends ElementBase
{
    /**
     * The code parsed from "none". reset uses it as the default calendarType, and writeContent
     * leaves the attribute out when it still holds this value.
     */
    public static final int defaultCalendarType = CalendarTypeCodec.parse("none");
    
    /**
     * Indices 0-1 are child element names and 2-3 are attribute names; the switches in
     * readAttributes, readContent and writeContent depend on this order.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("filter",
            "dateGroupItem", "blank", "calendarType");
    
    private CustomFilter.AppendCustomFilterDelegate appendFilterDelegate;
    
    private DateGroupItem.AddDateGroupItemDelegate addDateGroupItemDelegate;
    
    private DateGroupItem.AppendDateGroupItemDelegate appendDateGroupItemDelegate;
    
    private int calendarType;
    
    private boolean blank;
    
    private List<CustomFilter> filters;
        
    private List<DateGroupItem> dateGroupItems;
    
    public Filters()
    {
        initialize();
    }
    
    public Filters(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }
    
    private CustomFilter.AddCustomFilterDelegate addFilterDelegate;
    
    /**
     * Namespace declarations are skipped. The local name and then the qualified name are matched,
     * and only blank (2) and calendarType (3) are taken; other attributes are ignored.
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
                case 2:
                    this.blank = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.calendarType = CalendarTypeCodec.parse(reader.getValue());
                    break;
                default:
                    skipRead = true;
                    break;
            }
            
            if (skipRead)
            {
                switch (childNames.indexOf(getQualifiedName(reader)))
                {
                    case 2:
                        this.blank = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        this.calendarType = CalendarTypeCodec.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }
    
    /**
     * Creates fresh lists. readContent and writeContent use filters and dateGroupItems without
     * null checks, so the lists must exist before either method runs.
     */
    @Override
    protected void reset()
    {
        this.blank = false;
        this.calendarType = defaultCalendarType;
        this.filters = new List<CustomFilter>();
        this.dateGroupItems = new List<DateGroupItem>();
    }
    
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // With an empty element only the attributes are set, and both lists stay as reset left
        // them.
        if (reader.isEmptyElement())
            return;
        
        boolean skipReading = false;
        
        for(;;)
        {
            // After skip() the reader already stands on the next node, so it is not read again
            for(;skipReading && !reader.isEOF() || reader.read();)
            {
                // The read stops at the EndElement (type 15) that has this element's own name.
                if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getName(),name))
                    return;
                
                if (reader.getNodeType() != 1)
                {
                    skipReading = false;
                    continue;
                }
                
                ElementBase item;
                List list;
                // Each case chooses the item and its target list together: a filter goes to
                // filters and a dateGroupItem goes to dateGroupItems. The raw List type lets one
                // addItem call serve both lists.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        item = new CustomFilter(reader);
                        list = this.filters;
                        break;
                    case 1:
                        item = new DateGroupItem(reader);
                        list = this.dateGroupItems;
                        break;
                    default:
                        // Unknown children, including blank and calendarType used as tags, are
                        // skipped whole. skipReading stops the next pass from calling read(),
                        // because skip already moved the reader forward.
                        reader.skip();
                        skipReading = true;
                        continue;
                }
                list.addItem(item);
                skipReading = false;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String nm, XmlWriter writer, String name)
    {
        writer.writeStartElement(nm,name,null);
        // blank is written only when true and calendarType only when it differs from the default,
        // so a default element has no attributes.
        if (this.blank)
            writer.writeAttribute("blank",this.blank ? "1" : "0");
        
        if (this.calendarType != defaultCalendarType)
            writer.writeAttribute("calendarType",CalendarTypeCodec.format(this.calendarType));
    
        // Filters are written in list order under the "ssml" prefix, each with the tag "filter".
        Iterator<CustomFilter> enumeratorfilters = this.filters.iterator();
        try
        {
            while (enumeratorfilters.hasNext())
            {
                CustomFilter item = enumeratorfilters.next();
                item.writeContent("ssml", writer,"filter");
            }
        }
        finally
        {
            // The finally block disposes the iterator when it implements IDisposable, even when a
            // write throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(enumeratorfilters, IDisposable.class))
                ((IDisposable)enumeratorfilters).dispose();
        }
    
        // dateGroupItem entries are written after all filter entries, in their own list order.
        Iterator<DateGroupItem> enumeratordateGroupItems = this.dateGroupItems.iterator();
        try
        {
            while (enumeratordateGroupItems.hasNext())
            {
                DateGroupItem item = enumeratordateGroupItems.next();
                item.writeContent("ssml", writer,"dateGroupItem");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(enumeratordateGroupItems, IDisposable.class))
                ((IDisposable)enumeratordateGroupItems).dispose();
        }
    
        writer.writeEndElement();	}
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Each of these delegate instances only supplies a fixed identifier string through
        // getDelegateId.
        this.addFilterDelegate = new CustomFilter.AddCustomFilterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddFilterInternal()";
            }
        };

        this.appendFilterDelegate = new CustomFilter.AppendCustomFilterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FilterElementData)";
            }
        };
        this.addDateGroupItemDelegate = new DateGroupItem.AddDateGroupItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AddDateGroupItemInternal()";
            }
        };
        this.appendDateGroupItemDelegate = new DateGroupItem.AppendDateGroupItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FiltersElementData.AppendDateGroupItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DateGroupItemElementData)";
            }
        };
    }
}
