/*
 * Holds the list of data-pilot-table children. readContent builds a DataPilotTableElementData from
 * each data-pilot-table child in document order, and writeContent writes them back inside this
 * element. The container reads no attributes of its own, and any other child element is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.DataPilotTableElementData.DataPilotTableAdder;
import com.aspose.slides.internal.odf.DataPilotTableElementData.DataPilotTableAppender;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DataPilotTablesElementData extends ElementBase
{
    /**
     * Single-entry lookup table; index 0 is the only child element recognized.
     */
    private static final FormatNameTable dataPilotTableName = new FormatNameTable("data-pilot-table");

    public DataPilotTablesElementData()
    {
        initialize();
    }

    /**
     * Builds the container from the reader through load. readContent takes the reader's current
     * node as the element whose end tag stops the loop.
     */
    public DataPilotTablesElementData(XmlReader reader)
    {
        load(reader);
    }

    public abstract static class DataPilotTablesAppender extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class DataPilotTablesAdder extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Empty, so no attributes are read and the reader is left on the element node.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {

        // Replaces the list, so the container starts with no tables.
        tables = new List<DataPilotTableElementData>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // Local name of this element, used to recognize its own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element means an empty table list, and reading further would enter
        // sibling nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean readed = false;
        while (true)
        {
            // node type 1 = element, 15 = end element; after skip() the reader already stands on the next node
            while ((readed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), elementName)))
            {
                if (reader.getNodeType() == 1)
                {
                    switch (dataPilotTableName.indexOf(reader.getLocalName()))
                    {
                        case 0:  // data-pilot-table
                            // Each table parses its own subtree from the reader. readed is cleared
                            // so the next pass calls read.
                            DataPilotTableElementData table = new DataPilotTableElementData(reader);
                            tables.addItem(table);
                            readed = false;
                            break;
                        default:
                            // Unknown children are skipped with their subtree; readed stops the
                            // loop from calling read again.
                            reader.skip();
                            readed = true;
                            break;
                    }
                }
                else
                {
                    readed = false;
                }
            }
            return;

        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        // Children are written with the "table" prefix and the fixed name data-pilot-table,
        // whatever prefix this element uses. The iterator is disposed in finally if it is
        // IDisposable.
        writer.writeStartElement(prefix, elementName, null);
        Iterator iterator = tables.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((DataPilotTableElementData)iterator.next()).writeContent("table", writer, "data-pilot-table");
            }
        }
        finally
        {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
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
        // Both handlers override only getDelegateId, returning fixed identifier strings.
        addTableHandler = new DataPilotTableAdder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AddDataPilotTableInternal()";
            }
        }

;

        appendTableHandler = new DataPilotTableAppender()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTablesElementData.AppendDataPilotTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotTableElementData)";
            }
        }

;
    }

    private List<DataPilotTableElementData> tables;
    private DataPilotTableAppender appendTableHandler;
    private DataPilotTableAdder addTableHandler;
}
