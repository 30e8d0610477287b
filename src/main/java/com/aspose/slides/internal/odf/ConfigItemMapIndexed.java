/*
 * Represents an indexed configuration map: a name attribute and an ordered list of
 * ConfigItemMapEntry children. readContent parses every child whose local name is
 * config-item-map-entry into entries and skips any other element. writeContent writes the name and
 * then each entry as config:config-item-map-entry, in list order. reset() must have created the
 * entries list before either method runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemMapIndexed extends ElementBase
{
    public ConfigItemMapIndexed()
    {
        initialize();
    }

    public ConfigItemMapIndexed(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Index 0 is the child element name matched in readContent; index 1 is the attribute resolved
     * in readAttributes.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable
    (
        "config-item-map-entry",
        "config:name"
    );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            // For config:name the local name "name" is not in the table, so the match comes from
            // getQualifiedName in the second switch.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 1:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        name = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // A new list replaces any previous one, so entries held before a reset are dropped.
        entries = new List<>();
    }

    private List<ConfigItemMapEntry> entries;
    private String name;

    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is kept so the loop stops at the type 15 node that bears this same name, not at
        // one from a nested entry.
        String name = reader.getName();

        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getName(), name)))
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1:
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // ConfigItemMapEntry parses its own subtree, including nested config
                            // items, before this loop goes on.
                            ConfigItemMapEntry cime = new ConfigItemMapEntry(reader);
                            entries.addItem(cime);
                            break;
                        default:
                            // Skipping moves past the whole unknown subtree to the next node,
                            // which is why skipRead holds back the next read().
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    private ConfigItemMapEntry.ItemAdder entryAdder;

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Unlike ConfigItemMapEntry, this writes config:name without checking whether a name was
        // set.
        writer.writeAttribute("config:name", this.name);
        Iterator iterator = entries.iterator();
        try
        {
            // Entries are always written under the fixed element name config-item-map-entry,
            // whatever prefix they were read with.
            while (iterator.hasNext())
                ((ConfigItemMapEntry) iterator.next()).writeContent("config", writer, "config-item-map-entry");
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    private ConfigItemMapEntry.EntryAppender entryAppender;

    @Override
    protected void initDelegates()
    {
        entryAdder = new ConfigItemMapEntry.ItemAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AddConfigItemMapEntryInternal()";
            }
        };
        entryAppender = new ConfigItemMapEntry.EntryAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapIndexedElementData.AppendConfigItemMapEntryInternal"
                       + "(Aspose.Slides.PptxSerialization.PartParser.XmlParser."
                       + "odfconfig_CT_ConfigItemMapEntryElementData)";
            }
        };
    }

}
