/*
 * Reads a row element from XML into typed fields and a list of Cell children, and writes the same
 * data back as an element with attributes followed by "c" and "extLst" children. One name table,
 * cellNames, serves both steps: indices 0 and 1 are the child element names and 2 to 13 are
 * attribute names, so readAttributes and readContent switch on shared indices. reset sets each
 * field to the value writeContent treats as absent, and writeContent writes an attribute only when
 * its field differs from that value. initDelegates builds delegate objects through which other
 * code can add a cell or set the extension list on this row.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class Row extends com.aspose.slides.internal.odf.ElementBase
{
    public static abstract class RowFactory extends DelegateBase
    {
        public abstract String getDelegateId();
        public abstract Row createRow();
    }


    public static abstract class RowCallback extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public Row()
    {
        initialize();
    }

    public Row(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty Cell, appends it after the cells already held so it is written last, and
     * returns it for the caller to fill; cellFactory.createCell reaches this method.
     */
    private Cell addCell()
    {
        Cell cell = new Cell();
        cells.addItem(cell);
        return cell;
    }

    private void setExtLst(ExtLst extLst)
    {
        this.extLst = extLst;
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {

            if ("xmlns".equals(reader.attributePrefix()))
            {
                continue;
            }

            boolean isDefined = true;

            // Only indices 2 to 13 are attributes here; an attribute whose name equals a child
            // name at index 0 or 1 falls to default and then to the qualified-name lookup.
            switch (cellNames.indexOf(reader.attributeName()))
            {
                case 2:
                {
                    // parseUnsignedInt reads the text as an unsigned 32-bit number, and the mask
                    // keeps only the low 32 bits in the long, so the field never goes negative.
                    rowIndex = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 3:
                {
                    // Kept as the raw attribute text without parsing; writeContent writes it back
                    // only while it is non-null.
                    spans = reader.attributeValue();
                    break;
                }
                case 4:
                {
                    style = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 5:
                {
                    customFormat = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 6:
                {
                    // parseDouble comes from the base class; without an ht attribute the NaN set
                    // by reset remains, and no height is written.
                    height = parseDouble(reader.attributeValue());
                    break;
                }
                case 7:
                {
                    hidden = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 8:
                {
                    customHeight = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 9:
                {
                    // Stored as a signed byte; writeContent masks it with 0xFF, so any non-zero
                    // value is written back.
                    outlineLevel = XmlConvert.parseByte(reader.attributeValue());
                    break;
                }
                case 10:
                {
                    collapsed = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 11:
                {
                    thickTop = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 12:
                {
                    thickBot = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 13:
                {
                    ph = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                default:
                    isDefined = false;
            }
            if (isDefined)
            {
                continue;
            }

            // Same cases again, matched on the prefixed name from getQualifiedName; an attribute
            // unknown under both names is ignored and not written back.
            switch (cellNames.indexOf(getQualifiedName(reader)))
            {
                case 2:
                {
                    rowIndex = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 3:
                {
                    spans = reader.attributeValue();
                    break;
                }
                case 4:
                {
                    style = XmlConvert.parseUnsignedInt(reader.attributeValue()) & 0xFFFFFFFFL;
                    break;
                }
                case 5:
                {
                    customFormat = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 6:
                {
                    height = parseDouble(reader.attributeValue());
                    break;
                }
                case 7:
                {
                    hidden = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 8:
                {
                    customHeight = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 9:
                {
                    outlineLevel = XmlConvert.parseByte(reader.attributeValue());
                    break;
                }
                case 10:
                {
                    collapsed = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 11:
                {
                    thickTop = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 12:
                {
                    thickBot = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
                case 13:
                {
                    ph = XmlConvert.parseBoolean(reader.attributeValue());
                    break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it checks isEmptyElement and reads children.
        reader.moveToElement();

    }

    private Cell.CellFactory cellFactory;

    /**
     * Builds the array from the cell list in list order, which is the order in which cells were
     * read or added.
     */
    public final Cell[] getCells()
    {
        return cells.toArray(new Cell[] { });
    }

    @Override
    protected void reset()
    {
        // Each field goes to the value writeContent treats as absent: 0xFFFFFFFF for the index,
        // NaN for the height, and zero or false for the rest. spans and extLst are not touched
        // here.
        rowIndex = 4294967295L;
        style = 0;
        customFormat = false;
        height = Double.NaN;
        hidden = false;
        customHeight = false;
        outlineLevel = 0;
        collapsed = false;
        thickTop = false;
        thickBot = false;
        ph = false;
        // A new list, so cells from an earlier read are dropped.
        cells = new List<Cell>();
    }

    private long rowIndex;

    /**
     * Passing 0xFFFFFFFF, or any value whose low 32 bits are all ones, makes writeContent leave
     * out the r attribute.
     */
    public final void setRowIndex(long value)
    {
        rowIndex = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elName = reader.localName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skip the reader already stands on the next node, so no read is needed then
        boolean needRead = true;
        // Ends at end of input or at a node of type 15 whose local name equals the row's own;
        // nodes of any type other than 1 are passed over.
        while ((!needRead && !reader.hasSkippedContent() || reader.readNext()) &&
                (reader.nodeType() != 15 ||
                        !StringExtensions.equals(reader.localName(), elName)))
        {
            needRead = true;
            if (reader.nodeType() != 1)
            {
                continue;
            }

            switch (cellNames.indexOf(reader.localName()))
            {
                case 0:
                {
                    // Each c child is read into its own Cell and appended, so document order is
                    // kept and repeated cells are all stored.
                    Cell value = new Cell(reader);
                    cells.addItem(value);
                    break;
                }
                case 1:
                {
                    // A later extLst child replaces an earlier one, so only the last one is kept.
                    extLst = new ExtLst(reader);
                    break;
                }
                default:
                {
                    // Unknown children are skipped and are absent when the row is written again.
                    reader.skip();
                    needRead = false;
                    break;
                }
            }
        }

    }

    private long style;
    private boolean customFormat;
    private double height;
    private boolean hidden;
    private boolean customHeight;
    private byte outlineLevel;
    private boolean collapsed;
    private boolean thickTop;
    private boolean thickBot;
    private boolean ph;
    private List<Cell> cells;
    private String spans;

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // Example: rowIndex 5 writes r="5", while the marker 0xFFFFFFFF writes nothing.
        if ((rowIndex & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeAttribute("r", XmlConvert.formatUnsignedInt(rowIndex));
        }

        if (spans != null)
        {
            writer.writeAttribute("spans", spans);
        }

        // Style 0 counts as absent, so a row read with s="0" is written without s.
        if ((style & 0xFFFFFFFFL) != 0)
        {
            writer.writeAttribute("s", XmlConvert.formatUnsignedInt(style));
        }

        // Inside each boolean guard the flag is true, so the ternary yields "1"; a false flag is
        // left out rather than written as "0".
        if (customFormat)
        {
            writer.writeAttribute("customFormat", !customFormat ? "0" : "1");
        }

        if (!FloatingPointChecks.isNaN(height))
        {
            writer.writeAttribute("ht", XmlConvert.formatDouble(height));
        }

        if (hidden)
        {
            writer.writeAttribute("hidden", !hidden ? "0" : "1");
        }

        if (customHeight)
        {
            writer.writeAttribute("customHeight", !customHeight ? "0" : "1");
        }

        // The 0xFF mask compares the byte as unsigned, so a stored -1 counts as 255 and is
        // written.
        if ((outlineLevel & 0xFF) != 0)
        {
            writer.writeAttribute("outlineLevel", XmlConvert.formatByte(outlineLevel));
        }

        if (collapsed)
        {
            writer.writeAttribute("collapsed", !collapsed ? "0" : "1");
        }

        if (thickTop)
        {
            writer.writeAttribute("thickTop", !thickTop ? "0" : "1");
        }

        if (thickBot)
        {
            writer.writeAttribute("thickBot", !thickBot ? "0" : "1");
        }

        if (ph)
        {
            writer.writeAttribute("ph", !ph ? "0" : "1");
        }

        // Cells are written in list order as "c" children with prefix "ssml", all before the
        // extension list.
        Iterator iterator = cells.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((Cell) iterator.next()).writeContent("ssml", writer, "c");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable; the finally block does
            // this even if writing a cell throws.
            if (TypeChecks.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        if (extLst != null)
        {
            extLst.writeContent("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    private Cell.CellCallback cellCallback;
    private ExtLst extLst;
    private ExtLstHolder.ExtLstFactory extListFactory;
    private ExtLstHolder.ExtLstSetter extListSetter;

    @Override
    protected void createChildren()
    {

    }

    /**
     * Indices 0 and 1 are child element names and 2 to 13 are attribute names; the switches in
     * readAttributes and readContent depend on this order.
     */
    private static final FormatNameTable cellNames = new FormatNameTable("c", "extLst", "r", "spans", "s", "customFormat", "ht", "hidden",
                                                                         "customHeight", "outlineLevel", "collapsed",
                                                                         "thickTop", "thickBot", "ph");

    @Override
    protected void initDelegates()
    {
        // Forwards to addCell, so each cell it creates is appended to this row's list.
        cellFactory = new Cell.CellFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddCInternal()";
            }

            @Override
            public Cell createCell()
            {
                return Row.this.addCell();
            }
        };

        cellCallback = new Cell.CellCallback()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AppendCInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellElementData)";
            }

        };

        // Installs a new empty ExtLst, replacing any list already held, and returns that same
        // object for the caller to fill.
        extListFactory = new ExtLstHolder.ExtLstFactory()
        {
            @Override
            public ExtLstHolder create()
            {
                Row.this.setExtLst(new ExtLst());
                return Row.this.extLst;
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.AddExtLstInternal()";
            }

        };

        // Replaces the held extension list with the given holder; the cast throws if the holder is
        // not an ExtLst.
        extListSetter = new ExtLstHolder.ExtLstSetter()
        {

            @Override
            public void assign(ExtLstHolder m)
            {
                Row.this.setExtLst((ExtLst) m);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }
        };
    }

    public final Cell.CellFactory getCellFactory()
    {
        return cellFactory;
    }

    /**
     * Holds the marker 0xFFFFFFFF while no index has been read or set.
     */
    public final long getRowIndex()
    {
        return rowIndex;
    }

    public final boolean isHidden()
    {
        return hidden;
    }
}
