/*
 * Reads an element with an optional result number and an optional default number, both held as
 * DecimalNumberElementData, plus an ordered list of entries held as ValueElement. readContent
 * fills these from the reader's children; a repeated result or default replaces the earlier one,
 * and every listEntry is appended. Any other child is skipped whole. writeContent writes result,
 * then default, then the entries in list order, all under the w prefix. initDelegates only creates
 * delegate objects that return identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FFDDListElementData extends ElementBase
{
    /**
     * Indices 0, 1 and 2 select result, default and listEntry in readContent's switch;
     * writeContent uses literal names rather than this table.
     */
    private static final FormatNameTable childNames = new FormatNameTable(
            new String[] {
                "result", "default", "listEntry"
            }
    );

    private DecimalNumberElementData.ValueSetterDelegate setDefaultDelegate;
    private ValueElement.ContentDelegate addListEntryDelegate;
    private ValueElement.WriteDelegate appendListEntryDelegate;
    private DecimalNumberElementData result;
    /**
     * Keeps every listEntry in input order, duplicates included. For example, two identical
     * listEntry children give two entries, and both are written.
     */
    private List<ValueElement> listEntries;
    private DecimalNumberElementData defaultValue;
    private DecimalNumberElementData.ValueAdderDelegate addResultDelegate;
    private DecimalNumberElementData.ValueSetterDelegate setResultDelegate;
    private DecimalNumberElementData.ValueAdderDelegate addDefaultDelegate;


    public FFDDListElementData()
    {
        initialize();
    }


    public FFDDListElementData(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
        // writeContent iterates listEntries without a null check, so this list must exist before
        // it runs.
        listEntries = new List<ValueElement>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), nodeName))) {
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            // Each child constructor consumes its element from the reader, so skipped is cleared
            // and the loop reads on normally afterwards.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: {
                    DecimalNumberElementData child = new DecimalNumberElementData(reader);
                    this.result = child;
                    break;
                }
                case 1: {
                    DecimalNumberElementData child = new DecimalNumberElementData(reader);
                    this.defaultValue = child;
                    break;
                }
                case 2: {
                    ValueElement child = new ValueElement(reader);
                    listEntries.addItem(child);
                    break;
                }
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
            skipped = false;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        // Null fields are left out, so input with no result child produces no result element.
        if (this.result != null) {
            this.result.writeContent("w", writer, "result");
        }
        if (this.defaultValue != null) {
            this.defaultValue.writeContent("w", writer, "default");
        }
        // An empty list writes no listEntry elements. The iterator is disposed in finally when it
        // implements IDisposable, even if a write throws.
        Iterator<ValueElement> iterator = this.listEntries.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeContent("w", writer, "listEntry");
            }
        } finally {
            if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // Each of the six delegates overrides only getDelegateId and returns a fixed identifier
        // string; none of them reads or changes result, defaultValue or listEntries.
        addResultDelegate = new DecimalNumberElementData.ValueAdderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddResultInternal()";
            }
        };
        setResultDelegate = new DecimalNumberElementData.ValueSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
            }
        };
        addDefaultDelegate = new DecimalNumberElementData.ValueAdderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddDefaultInternal()";
            }
        };
        setDefaultDelegate = new DecimalNumberElementData.ValueSetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.SetDefaultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DecimalNumberElementData)";
            }
        };
        addListEntryDelegate = new ValueElement.ContentDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AddListEntryInternal()";
            }
        };
        appendListEntryDelegate = new ValueElement.WriteDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDDListElementData.AppendListEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
            }
        };
    }
}
