/*
 * Holds a master's layout list as a list of LayoutEntry objects in document order. reset gives a
 * fresh empty list, readContent appends one entry for each sldLayoutId child and skips every other
 * child, and the entry factory appends a new empty entry at the end. writeContent writes each
 * entry as sldLayoutId under the same prefix as the list, so entries added through the factory
 * follow the ones that were read.
 */
package com.aspose.slides.internal.ooxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The p:sldLayoutIdLst element of a master: its layouts (p:sldLayoutId), in document order.
 */
public class LayoutListElement extends ElementBase
{
    private List<LayoutEntry> entries;
    private LayoutEntry.EntryFactory entryFactory;

    public LayoutListElement()
    {
        initialize();
    }

    public LayoutListElement(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        entries = new List<LayoutEntry>();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory reads the entries field at call time, so each entry it makes joins the
        // current list. The object it returns is the one in the list, so setting that entry's id
        // and relationship changes what is written.
        entryFactory = new LayoutEntry.EntryFactory()
        {
            @Override
            public LayoutEntry createEntry()
            {
                LayoutEntry entry = new LayoutEntry();
                entries.addItem(entry);
                return entry;
            }

            @Override
            public String getDelegateId()
            {
                return "LayoutListElement.addEntry()";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        // The list element has no attributes that need keeping, so none are read. This step only
        // ensures that the empty-element check applies to the element itself.
        reader.moveToElement();
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
            {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            if ("sldLayoutId".equals(reader.getLocalName()))
            {
                // LayoutEntry's readContent stops on its own end tag, so the next read here moves
                // on to the node after it.
                entries.addItem(new LayoutEntry(reader));
            }
            else
            {
                reader.skip();
                skipped = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // With no entries, the list element is still written, with nothing inside it.
        for (int i = 0; i < entries.size(); i++)
        {
            entries.get_Item(i).writeContent(prefix, writer, "sldLayoutId");
        }
        writer.writeEndElement();
    }

    /** The layouts of the list, in document order. */
    public final LayoutEntry[] getEntries()
    {
        return entries.toArray(new LayoutEntry[0]);
    }

    /** Adds a new entry at the end of the list. */
    public final LayoutEntry.EntryFactory getEntryFactory()
    {
        return entryFactory;
    }

    /** Makes the layout list of a master. */
    public abstract static class LayoutListFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract LayoutListElement createLayoutList();
    }
}
