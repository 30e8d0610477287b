/*
 * Holds one table row and serves two row formats through one set of hooks. reset, createChildren
 * and initDelegates each run both an ODF part and a DrawingML part, while readContent and
 * writeContent pick exactly one part by the element name. The ODF side keeps cells as ColorChoice
 * wrappers whose stored name later selects the cast and the written tag. The DrawingML side keeps
 * TableCell objects and an optional ExtLst. The factory delegates let a caller add a cell or an
 * extension list through createCell, addCell or createExtLst instead of parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * A table row of either kind, chosen by the element name: a table:table-row (its repeat count,
 * style names, visibility and its cells in order, each cell wrapped with the element name it was
 * read or created under), or an a:tr (its height, its a:tc cells and an extLst). Each kind keeps
 * its own fields and reads and writes only those.
 */
public class TableRow extends ElementBase {
    /**
     * Default visibility: resetOdf sets it, and writeContentOdf omits table:visibility while the
     * value still equals it.
     */
    public static final int VISIBLE = OdfValues.parse("visible");
    /**
     * Positions 0 and 1 are the cell element names and 2 to 5 are the attribute names. createCell,
     * readAttributes, readContentOdf and writeContentOdf all switch on these indexes.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("table-cell", "covered-table-cell", "table:number-rows-repeated", "table:style-name", "table:default-cell-style-name", "table:visibility");
    private ColorChoice.ColorChoiceFactory cellAdder;
    private String styleName;
    /**
     * Held as a long so the full unsigned 32-bit range fits. A value of 1 means a single row and
     * is not written.
     */
    private long repeatCount;
    private String defaultCellStyleName;
    private int visibility;
    /**
     * Each entry pairs an element name with its cell object; the name decides how writeContentOdf
     * casts and names the cell.
     */
    private com.aspose.slides.Collections.Generic.List<ColorChoice> cells;

    public TableRow() {
        initialize();
    }

    public TableRow(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty cell of the kind the node name gives, appends it to cells and returns the
     * wrapper for the caller to fill. For example, "covered-table-cell" adds a CoveredTableCell.
     * Any name outside the first two entries, even an attribute name such as "table:style-name",
     * throws "Wrong element: " followed by the name.
     */
    private ColorChoice createCell(String nodeName) {
        ColorChoice newCell;
        switch (elementNames.indexOf(nodeName)) {
            case 0:
                newCell = new ColorChoice("table-cell", new OdfTableCellElement());
                break;
            case 1:
                newCell = new ColorChoice("covered-table-cell", new CoveredTableCell());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", nodeName));
        }

        cells.addItem(newCell);

        return newCell;
    }

    /**
     * Each attribute is tried first under the name the reader reports and then under
     * getQualifiedName. xmlns declarations are skipped and unknown names are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean attributeProcessed = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 2:
                    // The mask keeps the value within 0 to 4294967295 as a non-negative long; "3"
                    // gives 3.
                    repeatCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    defaultCellStyleName = reader.getValue();
                    break;
                case 5:
                    // The text becomes an int code through OdfValues.parse and is written back
                    // through OdfValues.format.
                    visibility = OdfValues.parse(reader.getValue());
                    break;
                default:
                    attributeProcessed = false;
                    break;
            }
            if (attributeProcessed) {
                continue;
            }
            switch (elementNames.indexOf(getQualifiedName(reader))) {
                case 2:
                    repeatCount = com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    defaultCellStyleName = reader.getValue();
                    break;
                case 5:
                    visibility = OdfValues.parse(reader.getValue());
                    break;
            }
        }
        // Puts the reader back on the element, so isEmptyElement and the child loop see the row
        // itself.
        reader.moveToElement();
    }

    /**
     * Cells come back in the order they were read or created.
     */
    public final ColorChoice[] getCells() {
        return cells.toArray(new ColorChoice[0]);
    }

    
    private void resetOdf() {
        // A row repeats once and is visible unless its attributes say otherwise.
        repeatCount = 1L;
        visibility = VISIBLE;
        cells = new com.aspose.slides.Collections.Generic.List<ColorChoice>();
    }

    
    private void readContentOdf(XmlReader reader) {
        // The local name is kept so the loop ends at this row's own end tag.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the following node
        boolean skipped = false;
        for (;;) {
            // After a skip the current node is still unprocessed, so read is called only when
            // nothing was skipped; otherwise that node would be lost.
            if (!(skipped && !reader.isEof() || reader.read())) {
                return;
            }

            skipped = false;

            // node type 15: end element, 1: element
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
                return;
            }
            switch (reader.getNodeType()) {
                case 1:
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each cell class reads its own subtree from the reader, and the
                            // wrapper records which element it came from.
                            OdfTableCellElement newElem72 = new OdfTableCellElement(reader);

                            cells.addItem(new ColorChoice("table-cell", newElem72));
                            break;
                        case 1:
                            CoveredTableCell newElem73 = new CoveredTableCell(reader);

                            cells.addItem(new ColorChoice("covered-table-cell", newElem73));
                            break;
                        default:
                            // Unknown children are consumed whole and ignored.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    
    private void writeContentOdf(final String localNamespaceAlias, final com.aspose.slides.internal.xml.XmlWriter writer, final String elementName) {
        writer.startElement(localNamespaceAlias, elementName, null);
        long repeatCountLocal = repeatCount;
        // The mask matches the unsigned reading. A count of 1 is the default and produces no
        // attribute, while 5 writes table:number-rows-repeated="5".
        if ((0xffffffffL & repeatCountLocal) != 1L) {
            writer.writeAttribute("table:number-rows-repeated", com.aspose.slides.ms.System.Xml.XmlConvert.toString(repeatCountLocal));
        }

        String styleNameLocal = styleName;
        if (styleNameLocal != null) {
            writer.writeAttribute("table:style-name", styleNameLocal);
        }

        String defaultCellStyleNameLocal = defaultCellStyleName;
        if (defaultCellStyleNameLocal != null) {
            writer.writeAttribute("table:default-cell-style-name", defaultCellStyleNameLocal);
        }

        int visibilityLocal = visibility;
        // Only a visibility other than the default is written.
        if (visibilityLocal != VISIBLE) {
            writer.writeAttribute("table:visibility", OdfValues.format(visibilityLocal));
        }

        Iterator iterator = cells.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice el = (ColorChoice) iterator.next();
                // Cells are written in list order under the table prefix, each with its stored
                // name. A wrapper whose name is neither cell kind writes nothing.
                switch (elementNames.indexOf(el.getName())) {
                    case 0:
                        ((OdfTableCellElement) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                    case 1:
                        ((CoveredTableCell) el.getValue()).writeContent("table", writer, el.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed when it supports IDisposable, even after a failed cell
            // write.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    @SuppressWarnings("all")
    private void createChildrenOdf() {
    }

    
    private void initDelegatesOdf() {
        // Routes the delegate to createCell, so a cell added through it lands in cells just like a
        // parsed one.
        cellAdder = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String nodeName) {
                return TableRow.this.createCell(nodeName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowElementData.AddCellsInternal(System.String)";
            }
        };
    }

    public final ColorChoice.ColorChoiceFactory getCellAdder() {
        return this.cellAdder;
    }

    public final String getStyleName() {
        return this.styleName;
    }

    public final String getDefaultCellStyleName() {
        return this.defaultCellStyleName;
    }

    /**
     * Both kinds of TableRow element keep their defaults: each reads and writes only its own.
     */
    @Override
    protected void reset() {
        // Both parts run on every reset, so a row read as a:tr still has an empty ODF cell list
        // and a repeat count of 1.
        resetOdf();
        resetTableRow();
    }

    @Override
    protected void createChildren() {
        createChildrenOdf();
        createTableRowChildren();
    }

    @Override
    protected void initDelegates() {
        initDelegatesOdf();
        initTableRowDelegates();
    }

    /** The element is read as tr when it has that name, else as a table:table-row. */
    @Override
    protected void readContent(XmlReader reader) {
        if ("tr".equals(reader.getLocalName()))
            readTableRow(reader);
        else
            readContentOdf(reader);
    }

    /** Written as tr when asked for that name, else as a table:table-row. */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        if ("tr".equals(localName))
            writeTableRow(prefix, writer, localName);
        else
            writeContentOdf(prefix, writer, localName);
    }

    // ---- a:tr, the DrawingML table row: its height, its a:tc cells and an extLst ----


    public abstract static class TableRowFactory extends Delegate {
        public abstract String getDelegateId();
        public abstract TableRow create();
    }

    public abstract static class TableRowSetter extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Positions 0 and 1 are the tc and extLst children and 2 is the h attribute;
     * readTableRowAttributes and readTableRow switch on these indexes.
     */
    private static final FormatNameTable rowElementNames = new FormatNameTable("tc",
            "extLst", "h");

    /**
     * The h attribute value divided by 12700; NaN until it is read or set.
     */
    private double height;

    private List<TableCell> tableCells;
    private ExtLst extLst;

    private TableCell.TableCellFactory cellFactory;
    private TableCell.TableCellSetter cellSetter;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLstHolder.ExtLstSetter extLstSetter;

    /**
     * Appends a new empty TableCell and returns it for the caller to fill; cellFactory reaches it.
     */
    private TableCell addCell() {
        TableCell newItem = new TableCell();
        this.tableCells.addItem(newItem);
        return newItem;
    }

    private void setExtLst(ExtLstHolder extLst) {
        // The cast throws ClassCastException if the holder is some other ExtLstHolder type.
        this.extLst = (ExtLst) extLst;
    }

    private ExtLstHolder createExtLst() {
        // A second call on the same row throws instead of replacing the first list. readTableRow
        // assigns the field directly and so does not go through this check.
        if (this.extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        this.extLst = new ExtLst();
        return this.extLst;
    }

    private void readTableRowAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = true;

            // Unlike the ODF attributes, these are matched by local name first, so an h attribute
            // counts whatever its prefix.
            switch (rowElementNames.indexOf(reader.getLocalName())) {
                case 2:
                    // The value is divided by 12700 when read and multiplied back when written:
                    // h="381000" gives a height of 30.0.
                    this.height = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed)
                continue;

            switch (rowElementNames.indexOf(this.getQualifiedName(reader))) {
                case 2:
                    this.height = XmlConvert.toDouble(reader.getValue()) / 12700.0;
                    break;
            }
        }

        reader.moveToElement();
    }

    // PROPERTIES

    public final TableCell[] getTableCells() {
        // Returns the tableCells in the order they were read or added.
        return this.tableCells.toArray(new TableCell[0]);
    }

    public final ExtLstHolder getExtLst() {
        return this.extLst;
    }

    /**
     * tableCells gets a fresh empty list here. addCell, readTableRow, getCells and writeTableRow all
     * dereference it without a null check.
     */
    
    private void resetTableRow() {
        // NaN marks a height that has not yet been read or set.
        this.height = Double.NaN;
        this.tableCells = new List<TableCell>();
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    
    private void readTableRow(XmlReader reader) {
        // Captured before readTableRowAttributes moves the reader, so the loop can stop at this row's own
        // end tag.
        String localName = reader.getName();
        this.readTableRowAttributes(reader);

        // An empty a:tr has no cells or extLst to read.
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

            switch (rowElementNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each tc is parsed from the reader and appended in document order.
                    cell = new TableCell(reader);
                    this.tableCells.addItem(cell);
                    break;
                case 1:
                    // A later extLst replaces an earlier one.
                    this.extLst = new ExtLst(reader);
                    break;
                default:
                    reader.skip();
                    englobed = true;
                    break;
            }
        }
    }

    
    private void writeTableRow(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);

        // h is always written, rounded after multiplying back by 12700; a height of 30.0 writes
        // 381000.
        writer.writeAttributeString("h", XmlConvert.toString(TypeChecker.convert(MathUtil.round(this.height * 12700.0), 14)));

        Iterator iterator = this.tableCells.iterator();
        try {
            while (iterator.hasNext()) {
                TableCell cell = (TableCell) iterator.next();
                // Cells go out as a:tc in list order before the optional a:extLst, whatever order
                // they were read in.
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

    
    private void createTableRowChildren() {
    }

    
    private void initTableRowDelegates() {
        // Routes cell creation to addCell and extension-list creation to createExtLst, so items
        // made through these delegates join this row; cellSetter only reports an identifier.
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
