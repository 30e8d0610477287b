package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

// CT_TableRow

public class TableRow extends ElementBase {

    public abstract static class TableRowFactory extends Delegate {
        public abstract TableRow create();
    }

    public abstract static class TableRowSetter extends Delegate {
    }

    /**
     * The switches below rely on these positions: 0 is the tc child, 1 is extLst and 2 is the h
     * attribute.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("tc",
            "extLst", "h");

    /**
     * Row height in points. It is NaN until an h attribute is read or setHeight is called.
     */
    private double height;

    private List<TableCell> cells;
    private ExtLst extLst;

    private TableCell.TableCellFactory cellFactory;
    private TableCell.TableCellSetter cellSetter;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    public TableRow() {
        this.initialize();
    }

    public TableRow(XmlReader reader) {
        this.readFrom(reader);
    }

    /**
     * Appends an empty cell and returns it so the factory caller can fill it in place. Cells keep
     * the order in which they were added.
     */
    private TableCell addCell() {
        TableCell newItem = new TableCell();
        this.cells.addItem(newItem);
        return newItem;
    }

    private void setExtLst(ExtLstHolder extLst) {
        this.extLst = (ExtLst) extLst;
    }

    /**
     * A second extLst is rejected with an exception instead of replacing the first.
     */
    private ExtLstHolder createExtLst() {
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtLst();
        return this.extLst;
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = true;

            switch (elementNames.indexOf(reader.getLocalName())) {
                case 2:
                    // h is given in EMUs, at 12700 per point, so h="370840" becomes 29.2.
                    this.height = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed)
                continue;

            // Fallback for when the local name matched nothing: looks up the name returned by
            // getAttributeName.
            switch (elementNames.indexOf(this.getAttributeName(reader))) {
                case 2:
                    this.height = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
            }
        }

        reader.moveToElement();
    }

    // PROPERTIES

    public final TableCell[] getCells() {
        // Returns the cells in the order they were read or added.
        return this.cells.toArray(new TableCell[0]);
    }

    public final ExtLstHolder getExtLst() {
        return this.extLst;
    }

    /**
     * cells gets a fresh empty list here. addCell, readContent, getCells and writeContent all
     * dereference it without a null check.
     */
    @Override
    protected void reset() {
        this.height = Double.NaN;
        this.cells = new List<TableCell>();
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves the reader, so the loop can stop at this row's own
        // end tag.
        String localName = reader.getName();
        this.readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        TableCell cell;
        boolean englobed = false;
        // after a skipped child the reader already stands on the next node;
        // node type 15 is an end element, 1 an element
        while (englobed && !reader.isEof() || reader.read()) {
            englobed = false;
            if (reader.getNodeType() == 15 && StringExtensions.equals(reader.getName(), localName))
                break;

            if (reader.getNodeType() != 1)
                continue;

            // tc children are appended in document order, while a repeated extLst replaces the
            // earlier one.
            switch (elementNames.indexOf(reader.getName())) {
                case 0:
                    cell = new TableCell(reader);
                    this.cells.addItem(cell);
                    break;
                case 1:
                    this.extLst = new ExtLst(reader);
                    break;
                default:
                    // skip already leaves the reader on the next node, so the flag stops the loop
                    // from reading past it.
                    reader.skip();
                    englobed = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);

        // h is always written, converted back to EMUs and rounded, so 29.2 is written as 370840.
        writer.writeAttributeString("h", XmlConvert.toString(TypeChecker.convert(MathUtil.round(this.height * 12700.0), 14)));

        // Cells are written in list order. The finally block disposes the iterator when it is
        // IDisposable, even if writing a cell throws.
        Iterator iterator = this.cells.iterator();
        try {
            while (iterator.hasNext()) {
                TableCell cell = (TableCell) iterator.next();
                cell.writeContent("a", writer, "tc");
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        if (this.extLst != null)
            this.extLst.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    // SETTERS & GETTERS

    @Override
    protected void afterLoad() {
    }

    @Override
    protected void registerDelegates() {
        this.cellFactory = new TableCell.TableCellFactory() {
            @Override
            public TableCell create() {
                return TableRow.this.addCell();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddTcInternal()";
            }
        };
        this.cellSetter = new TableCell.TableCellSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AppendTcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellElementData)";
            }
        };

        this.extLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return TableRow.this.createExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.AddExtLstInternal()";
            }
        };
        this.extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder obj) {
                TableRow.this.setExtLst(obj);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    public final TableCell.TableCellFactory getCellFactory() {
        return this.cellFactory;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    public final double getHeight() {
        return this.height;
    }
}
