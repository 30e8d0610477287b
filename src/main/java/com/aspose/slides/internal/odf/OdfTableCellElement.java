/*
 * Models one table cell of an OpenDocument table: it reads the cell's attributes and nested
 * content from an XmlReader and writes them back with an XmlWriter. readContent first hands the
 * reader to parseAttributes, which fills the typed attribute fields. It then walks the child
 * elements, keeping cell-range-source, annotation and detective in their own fields and appending
 * every other recognised element to the ordered children list as a NamedValue. writeContent emits
 * only the attributes that differ from the defaults reset() sets, then the three special children,
 * then the children list in order, picking each child's namespace prefix from its stored name.
 * Every switch in the class indexes elementNameTable, and createChild, reached through the
 * content-elements delegate, adds an empty named child without reading any XML.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

/**
 * An attribute whose field still holds its reset value counts as absent and is dropped on output,
 * so a value equal to a default cannot be written explicitly; for example numberColumnsRepeated of
 * 1 produces no attribute.
 */
public class OdfTableCellElement extends ElementBase2
{
    /**
     * Marks that there is no office:date-value; reset() copies it into dateValue, and writeContent
     * writes the date only when dateValue differs from it.
     */
    public static final com.aspose.slides.ms.System.ConvertTarget minDateTime = com.aspose.slides.ms.System.ConvertTarget.minValue.copy();
    /**
     * Marks that there is no office:time-value; writeContent skips the attribute whenever
     * timeValue equals this zero span.
     */
    public static final com.aspose.slides.ms.System.TimeSpan zeroTime = com.aspose.slides.ms.System.TimeSpan.zero.copy();

    /**
     * Maps each name to its position: 0 to 2 are the singly held children, 3 to 37 the content
     * elements kept in children, and 38 to 53 the qualified attribute names. The case numbers in
     * createChild, parseAttributes, readContent and writeContent are these positions.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNameTable;

    static
    {
        // Order matters: inserting or removing a name shifts every later index and silently breaks
        // all the numbered switch cases, so a new name belongs at the end with matching cases
        // added.
        elementNameTable = new com.aspose.slides.internal.util.FormatNameTable("cell-range-source",
            "annotation", "detective", "h", "p", "list", "numbered-paragraph", "table", "a", "section",
            "soft-page-break", "table-of-content", "illustration-index", "table-index", "object-index",
            "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon",
            "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure",
            "caption", "connector", "control", "scene", "custom-shape", "change", "change-start",
            "change-end", "table:number-columns-repeated", "table:style-name", "table:content-validation-name",
            "table:formula", "office:value-type", "office:value", "office:currency", "office:date-value",
            "office:time-value", "office:boolean-value", "office:string-value", "table:protect",
            "table:number-columns-spanned", "table:number-rows-spanned", "table:number-matrix-columns-spanned",
            "table:number-matrix-rows-spanned"
        );
    }

    /**
     * Content elements in the order they were read or added, each a NamedValue pairing the local
     * name (one of positions 3 to 37) with the parsed object; that name later picks the cast and
     * prefix in writeContent.
     */
    private List<NamedValue> children;
    /**
     * Held in a long so the full unsigned 32-bit range fits; 1 is the default and is not written.
     */
    private long numberColumnsRepeated;
    private String styleName;
    private String contentValidationName;
    private String formula;
    /**
     * Code produced by ValueTypeConverter.fromName; 0 is treated as no value type and is not
     * written.
     */
    private int valueType;
    /**
     * NaN means no office:value, because writeContent tests isNaN rather than comparing with a
     * number.
     */
    private double value;
    private String currency;
    private com.aspose.slides.ms.System.ConvertTarget dateValue = new com.aspose.slides.ms.System.ConvertTarget();
    private com.aspose.slides.ms.System.TimeSpan timeValue = new com.aspose.slides.ms.System.TimeSpan();
    /**
     * Tri-state: -1 is absent, 1 is written as true, and any other value is written as false.
     */
    private byte booleanValue;
    private String stringValue;
    /**
     * Written only when true, so false and a missing attribute look the same on output.
     */
    private boolean protect;
    private long numberColumnsSpanned;
    private long numberRowsSpanned;
    /**
     * For both matrix spans 0xFFFFFFFF (4294967295) marks absent, unlike the plain spans, whose
     * default is 1.
     */
    private long numberMatrixColumnsSpanned;
    private long numberMatrixRowsSpanned;

    /**
     * Each of these three children is held at most once; null means the element was not present,
     * and nothing is written for it.
     */
    private CellRangeSourceElement cellRangeSource;
    private AnnotationElement2 annotation;
    private DetectiveElement detective;

    /**
     * Creates a cell without reading any XML, through the base class initialize().
     */
    public OdfTableCellElement()
    {
        initialize();
    }

    /**
     * Builds the cell from the element the reader stands on, through the base class load().
     */
    public OdfTableCellElement(XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * Creates an empty object for the content element named localName, appends it to children and
     * returns the same NamedValue so the caller can fill it. Unlike readContent it has no reader,
     * so every object is built with its no-argument constructor.
     */
    private NamedValue createChild(String localName)
    {
        NamedValue child;
        // Only positions 3 to 37 are accepted; cell-range-source, annotation and detective (0 to
        // 2), attribute names and unknown names all reach the default case.
        switch (elementNameTable.indexOf(localName))
        {
            case 3:
                child = new NamedValue("h", new OdfTextParser());
                break;
            case 4:
                child = new NamedValue("p", new OdfTextElementParser());
                break;
            case 5:
                child = new NamedValue("list", new ListElement());
                break;
            case 6:
                child = new NamedValue("numbered-paragraph", new NumberedParagraphElement());
                break;
            case 7:
                child = new NamedValue("table", new TableElement());
                break;
            case 8:
                child = new NamedValue("a", new FrameElement());
                break;
            case 9:
                child = new NamedValue("section", new OdfSection());
                break;
            case 10:
                child = new NamedValue("soft-page-break", new SoftPageBreakElement());
                break;
            case 11:
                child = new NamedValue("table-of-content", new TableOfContentElement());
                break;
            case 12:
                child = new NamedValue("illustration-index", new IllustrationIndexElement());
                break;
            case 13:
                child = new NamedValue("table-index", new TableIndexElement());
                break;
            case 14:
                child = new NamedValue("object-index", new ObjectIndexElement());
                break;
            case 15:
                child = new NamedValue("user-index", new UserIndex());
                break;
            case 16:
                child = new NamedValue("alphabetical-index", new AlphabeticalIndexElement());
                break;
            case 17:
                child = new NamedValue("bibliography", new BibliographyElement());
                break;
            case 18:
                child = new NamedValue("rect", new RectElement());
                break;
            case 19:
                child = new NamedValue("line", new OdfLineElement());
                break;
            case 20:
                child = new NamedValue("polyline", new PolylineElement());
                break;
            case 21:
                child = new NamedValue("polygon", new PolygonElement());
                break;
            case 22:
                child = new NamedValue("regular-polygon", new RegularPolygonElement());
                break;
            case 23:
                child = new NamedValue("path", new PathElement());
                break;
            case 24:
                child = new NamedValue("circle", new CircleElement());
                break;
            case 25:
                child = new NamedValue("ellipse", new OdfEllipse());
                break;
            case 26:
                child = new NamedValue("g", new GroupShape2());
                break;
            case 27:
                child = new NamedValue("page-thumbnail", new PageThumbnailElement());
                break;
            case 28:
                child = new NamedValue("frame", new OdfDrawFrameElement());
                break;
            case 29:
                child = new NamedValue("measure", new MeasureElement2());
                break;
            case 30:
                child = new NamedValue("caption", new CaptionElement());
                break;
            case 31:
                child = new NamedValue("connector", new ConnectorElement2());
                break;
            case 32:
                child = new NamedValue("control", new ControlElement2());
                break;
            case 33:
                child = new NamedValue("scene", new SceneElement());
                break;
            case 34:
                child = new NamedValue("custom-shape", new DrawCustomShapeData());
                break;
            case 35:
                child = new NamedValue("change", new ChangeIdentifier());
                break;
            case 36:
                child = new NamedValue("change-start", new ChangeIdentifier());
                break;
            case 37:
                child = new NamedValue("change-end", new ChangeIdentifier());
                break;
            default:
                // Throws before anything is appended, so children is unchanged for a rejected
                // name; for example createChild("annotation") throws "Wrong element: annotation".
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }
        // Appended at the end, so repeated calls keep call order and several children may share a
        // name.
        children.addItem(child);
        return child;
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field; a
     * later attribute with the same name overwrites an earlier one, unrecognised ones are ignored,
     * and attributes not present leave their fields untouched.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        boolean single;
        while (xmlReader.moveToNextAttribute())
        {
            {
                // Namespace declarations such as xmlns:table carry no cell data and are skipped
                // before the lookup.
                if ("xmlns".equals(xmlReader.getPrefix()))
                    continue;
                single = true;
                // The first lookup uses the name exactly as written, prefix included; for example
                // table:style-name gives 39.
                switch (elementNameTable.indexOf(xmlReader.getName()))
                {
                    case 38:
                        // The mask keeps the low 32 bits as a non-negative long, so bits that read
                        // as -1 in a signed int become 4294967295.
                        this.numberColumnsRepeated = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 39:
                        this.styleName = xmlReader.getValue();
                        break;
                    case 40:
                        this.contentValidationName = xmlReader.getValue();
                        break;
                    case 41:
                        this.formula = xmlReader.getValue();
                        break;
                    case 42:
                        // Stores the converter's code; writeContent turns it back into a name with
                        // ValueTypeConverter.toName, but only when the code is not 0.
                        this.valueType = ValueTypeConverter.fromName(xmlReader.getValue());
                        break;
                    case 43:
                        // The parsed number replaces the NaN default, so the value is written back
                        // out.
                        this.value = parseDouble(xmlReader.getValue());
                        break;
                    case 44:
                        this.currency = xmlReader.getValue();
                        break;
                    case 45:
                        // Parsed with the invariant culture so the result does not depend on the
                        // machine's locale, then copied into this cell's own dateValue instead of
                        // replacing the field.
                        com.aspose.slides.ms.System.ConvertTarget.parse(xmlReader.getValue(),
                        CultureInfo.getInvariantCulture(), 16).copyTo(this.dateValue);
                        break;
                    case 46:
                        parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
                        break;
                    case 47:
                        // Stores the tri-state byte from parseTriState; the booleanValue field
                        // describes how each state is written.
                        this.booleanValue = parseTriState(xmlReader.getValue());
                        break;
                    case 48:
                        this.stringValue = xmlReader.getValue();
                        break;
                    case 49:
                        this.protect = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 50:
                        this.numberColumnsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 51:
                        this.numberRowsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 52:
                        this.numberMatrixColumnsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 53:
                        this.numberMatrixRowsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                        break;
                    default:
                        // Signals that the written name matched nothing, so the second lookup
                        // below runs.
                        single = false;
                        break;
                }
                if (!single)
                {
                    // the qualified name was not recognised, retry with the name the base class resolves
                    String attrName = getQualifiedName(xmlReader);
                    // Same assignments as the first switch; a name that fails both lookups falls
                    // into the empty default and is dropped.
                    switch (elementNameTable.indexOf(attrName))
                    {
                        case 38:
                            this.numberColumnsRepeated = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 39:
                            this.styleName = xmlReader.getValue();
                            break;
                        case 40:
                            this.contentValidationName = xmlReader.getValue();
                            break;
                        case 41:
                            this.formula = xmlReader.getValue();
                            break;
                        case 42:
                            this.valueType = ValueTypeConverter.fromName(xmlReader.getValue());
                            break;
                        case 43:
                            this.value = parseDouble(xmlReader.getValue());
                            break;
                        case 44:
                            this.currency = xmlReader.getValue();
                            break;
                        case 45:
                            com.aspose.slides.ms.System.ConvertTarget.parse(xmlReader.getValue(),
                            CultureInfo.getInvariantCulture(), 16).copyTo(this.dateValue);
                            break;
                        case 46:
                            parseDuration(xmlReader.getValue()).copyTo(this.timeValue);
                            break;
                        case 47:
                            this.booleanValue = parseTriState(xmlReader.getValue());
                            break;
                        case 48:
                            this.stringValue = xmlReader.getValue();
                            break;
                        case 49:
                            this.protect = XmlConvert.toBoolean(xmlReader.getValue());
                            break;
                        case 50:
                            this.numberColumnsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 51:
                            this.numberRowsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 52:
                            this.numberMatrixColumnsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        case 53:
                            this.numberMatrixRowsSpanned = XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, which readContent
        // needs before it asks isEmptyElement and reads on into the children.
        xmlReader.moveToElement();
    }

    /**
     * Sets each attribute field it touches to the value writeContent treats as absent, and
     * replaces children with a new empty list.
     */
    @Override
    protected void reset()
    {
        // 1 is the default for the repeat and plain span counts, matching the checks in
        // writeContent.
        this.numberColumnsRepeated = 1L;
        this.valueType = 0;
        this.value = Double.NaN;
        minDateTime.copyTo(this.dateValue);
        zeroTime.copyTo(this.timeValue);
        this.booleanValue = -1;
        this.protect = false;
        this.numberColumnsSpanned = 1L;
        this.numberRowsSpanned = 1L;
        this.numberMatrixColumnsSpanned = 0xFFFFFFFFL;
        this.numberMatrixRowsSpanned = 0xFFFFFFFFL;
        // A fresh list each time, so children that were read or added earlier are discarded.
        children = new List<NamedValue>();
    }

    /**
     * Parses the element the reader stands on: attributes first, then children up to the matching
     * end tag. A start element with an unknown name is skipped whole; text, whitespace and other
     * non-element nodes are ignored.
     */
    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // Captured before parseAttributes moves the reader, so the loop can recognise the end tag
        // that closes this element.
        String elementName = xmlReader.getLocalName();
        parseAttributes(xmlReader);
        // A self-closing cell has no content and no end tag, so looping here would run past it
        // into the nodes that follow.
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        // The loop test also checks isEof(), so a skip that reaches the end of input falls back to
        // read(), which then ends the loop.
        boolean notCurrent = false;
        // after skip() the reader already stands on the next node, so read() is only needed when nothing was skipped;
        // node type 15 is the end element, 1 a start element
        while ((notCurrent && !xmlReader.isEof() || xmlReader.read())
            && (xmlReader.getNodeType() != 15 || !StringUtil.equals(xmlReader.getLocalName(), elementName)))
        {
            // Cleared at the top so that only a skip in this pass suppresses the next read().
            notCurrent = false;
            // Only start elements are dispatched; text nodes and end tags with other names go
            // straight to the next loop test.
            if (xmlReader.getNodeType() != 1)
                continue;
            // Dispatches on the local name only, so the element's namespace prefix is not checked.
            switch (elementNameTable.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    // A repeated cell-range-source, annotation or detective replaces the one read
                    // before it.
                    this.cellRangeSource = new CellRangeSourceElement(xmlReader);
                    break;
                case 1:
                    this.annotation = new AnnotationElement2(xmlReader);
                    break;
                case 2:
                    this.detective = new DetectiveElement(xmlReader);
                    break;
                case 3:
                    // Each child constructor receives the reader to parse its own element, and the
                    // result is appended so children keeps document order.
                    this.children.addItem(new NamedValue("h", new OdfTextParser(xmlReader)));
                    break;
                case 4:
                    this.children.addItem(new NamedValue("p", new OdfTextElementParser(xmlReader)));
                    break;
                case 5:
                    this.children.addItem(new NamedValue("list", new ListElement(xmlReader)));
                    break;
                case 6:
                    this.children.addItem(new NamedValue("numbered-paragraph", new NumberedParagraphElement(xmlReader)));
                    break;
                case 7:
                    this.children.addItem(new NamedValue("table", new TableElement(xmlReader)));
                    break;
                case 8:
                    this.children.addItem(new NamedValue("a", new FrameElement(xmlReader)));
                    break;
                case 9:
                    this.children.addItem(new NamedValue("section", new OdfSection(xmlReader)));
                    break;
                case 10:
                    this.children.addItem(new NamedValue("soft-page-break", new SoftPageBreakElement(xmlReader)));
                    break;
                case 11:
                    this.children.addItem(new NamedValue("table-of-content", new TableOfContentElement(xmlReader)));
                    break;
                case 12:
                    this.children.addItem(new NamedValue("illustration-index", new IllustrationIndexElement(xmlReader)));
                    break;
                case 13:
                    this.children.addItem(new NamedValue("table-index", new TableIndexElement(xmlReader)));
                    break;
                case 14:
                    this.children.addItem(new NamedValue("object-index", new ObjectIndexElement(xmlReader)));
                    break;
                case 15:
                    this.children.addItem(new NamedValue("user-index", new UserIndex(xmlReader)));
                    break;
                case 16:
                    this.children.addItem(new NamedValue("alphabetical-index", new AlphabeticalIndexElement(xmlReader)));
                    break;
                case 17:
                    this.children.addItem(new NamedValue("bibliography", new BibliographyElement(xmlReader)));
                    break;
                case 18:
                    this.children.addItem(new NamedValue("rect", new RectElement(xmlReader)));
                    break;
                case 19:
                    this.children.addItem(new NamedValue("line", new OdfLineElement(xmlReader)));
                    break;
                case 20:
                    this.children.addItem(new NamedValue("polyline", new PolylineElement(xmlReader)));
                    break;
                case 21:
                    this.children.addItem(new NamedValue("polygon", new PolygonElement(xmlReader)));
                    break;
                case 22:
                    this.children.addItem(new NamedValue("regular-polygon", new RegularPolygonElement(xmlReader)));
                    break;
                case 23:
                    this.children.addItem(new NamedValue("path", new PathElement(xmlReader)));
                    break;
                case 24:
                    this.children.addItem(new NamedValue("circle", new CircleElement(xmlReader)));
                    break;
                case 25:
                    this.children.addItem(new NamedValue("ellipse", new OdfEllipse(xmlReader)));
                    break;
                case 26:
                    this.children.addItem(new NamedValue("g", new GroupShape2(xmlReader)));
                    break;
                case 27:
                    this.children.addItem(new NamedValue("page-thumbnail", new PageThumbnailElement(xmlReader)));
                    break;
                case 28:
                    this.children.addItem(new NamedValue("frame", new OdfDrawFrameElement(xmlReader)));
                    break;
                case 29:
                    this.children.addItem(new NamedValue("measure", new MeasureElement2(xmlReader)));
                    break;
                case 30:
                    this.children.addItem(new NamedValue("caption", new CaptionElement(xmlReader)));
                    break;
                case 31:
                    this.children.addItem(new NamedValue("connector", new ConnectorElement2(xmlReader)));
                    break;
                case 32:
                    this.children.addItem(new NamedValue("control", new ControlElement2(xmlReader)));
                    break;
                case 33:
                    this.children.addItem(new NamedValue("scene", new SceneElement(xmlReader)));
                    break;
                case 34:
                    this.children.addItem(new NamedValue("custom-shape", new DrawCustomShapeData(xmlReader)));
                    break;
                case 35:
                    this.children.addItem(new NamedValue("change", new ChangeIdentifier(xmlReader)));
                    break;
                case 36:
                    this.children.addItem(new NamedValue("change-start", new ChangeIdentifier(xmlReader)));
                    break;
                case 37:
                    this.children.addItem(new NamedValue("change-end", new ChangeIdentifier(xmlReader)));
                    break;
                default:
                    // Unrecognised elements are skipped together with their whole subtree, leaving
                    // the reader on the node after them.
                    xmlReader.skip();
                    notCurrent = true;
                    break;
            }
        }
    }
    /**
     * Set by initDelegates, where each of the six fields from here up to contentElementsDelegate
     * overrides only getDelegateId.
     */
    private CellRangeSourceElement.AddCellRangeSourceDelegate addCellRangeSourceDelegate;
    private CellRangeSourceElement.SetCellRangeSourceDelegate setCellRangeSourceDelegate;
    private AnnotationElement2.ElementParser addAnnotationDelegate;
    private AnnotationElement2.ElementWriter setAnnotationDelegate;
    private DetectiveElement.AddHighlightedRangeDelegate addDetectiveDelegate;
    private DetectiveElement.AppendHighlightedRangeDelegate setDetectiveDelegate;
    /**
     * The only delegate here that builds content: its invoke calls createChild.
     */
    private NamedValue.CreateNamedValueDelegate contentElementsDelegate;

    /**
     * Exposes the delegate so outside code can add an empty named child without touching children
     * directly; it is null until initDelegates has run.
     */
    public final NamedValue.CreateNamedValueDelegate getContentElementsDelegate()
    {
        return contentElementsDelegate;
    }

    /**
    * Gets the optional style name that describes the logical cell style.
    */
    public final String getStyleName()
    {
        return styleName;
    }

    /**
     * Setting null removes table:style-name from the output.
     */
    public final void setStyleName(String value)
    {
        styleName = value;
    }

    /**
    * Gets the array of objects that describe logical elements that are contained in the cell element.
    */
    public final NamedValue[] getChildren()
    {
        // Returns the children in list order as a NamedValue array; the NamedValue objects are the
        // ones the cell holds, so changing them changes what is written.
        return children.toArray(new NamedValue[0]);
    }

    /**
     * Writes the cell as one element named prefix:localName, so the caller chooses the element
     * name. Attributes come first, each only when its field differs from the reset default, then
     * cell-range-source, annotation and detective, then the children in list order.
     */
    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName)
    {
        xmlWriter.writeStartElement(prefix, localName, null);
        // Example: a cell repeated 3 times writes table:number-columns-repeated="3", while the
        // default of 1 writes nothing.
        if (this.numberColumnsRepeated != 1L)
            xmlWriter.writeAttribute("table:number-columns-repeated", XmlConvert.fromUInt32(this.numberColumnsRepeated));
        if (this.styleName != null)
            xmlWriter.writeAttribute("table:style-name", this.styleName);
        if (this.contentValidationName != null)
            xmlWriter.writeAttribute("table:content-validation-name", this.contentValidationName);
        if (this.formula != null)
            xmlWriter.writeAttribute("table:formula", this.formula);
        if (this.valueType != 0)
            xmlWriter.writeAttribute("office:value-type", ValueTypeConverter.toName(this.valueType));
        // NaN means no value; any real number, including 0, is written.
        if (!FloatingPointChecks.isNaN(this.value))
            xmlWriter.writeAttribute("office:value", XmlConvert.fromDouble(this.value));
        if (this.currency != null)
            xmlWriter.writeAttribute("office:currency", this.currency);
        // Written with seven fractional-second digits and the time-zone designator K, in .NET
        // format notation.
        if (com.aspose.slides.ms.System.ConvertTarget.notEquals(this.dateValue, minDateTime))
            xmlWriter.writeAttribute("office:date-value", XmlConvert.fromDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // A zero duration is never written, because zero is the absent marker.
        if (com.aspose.slides.ms.System.TimeSpan.notEquals(this.timeValue, zeroTime))
            xmlWriter.writeAttribute("office:time-value", formatDuration(this.timeValue.copy()));

        // Example: booleanValue 1 writes true, 0 writes false, and -1 writes nothing.
        if (this.booleanValue != -1)
            xmlWriter.writeAttribute("office:boolean-value", this.booleanValue == 1 ? "true" : "false");

        if (this.stringValue != null)
            xmlWriter.writeAttribute("office:string-value", this.stringValue);

        // The ternary can only yield true here, because the attribute is written only when protect
        // is set.
        if (this.protect != false)
            xmlWriter.writeAttribute("table:protect", this.protect != false ? "true" : "false");

        if (this.numberColumnsSpanned != 1L)
            xmlWriter.writeAttribute("table:number-columns-spanned", XmlConvert.fromUInt32(this.numberColumnsSpanned));

        if (this.numberRowsSpanned != 1L)
            xmlWriter.writeAttribute("table:number-rows-spanned", XmlConvert.fromUInt32(this.numberRowsSpanned));

        // 4294967295 is the absent marker, so that span can never appear in the output, while a
        // span of 1 is written.
        if (this.numberMatrixColumnsSpanned != 0xFFFFFFFFL)
            xmlWriter.writeAttribute("table:number-matrix-columns-spanned", XmlConvert.fromUInt32(this.numberMatrixColumnsSpanned));

        if (this.numberMatrixRowsSpanned != 0xFFFFFFFFL)
            xmlWriter.writeAttribute("table:number-matrix-rows-spanned", XmlConvert.fromUInt32(this.numberMatrixRowsSpanned));

        // These three are written before any content element, whatever order they had in the
        // source, with the fixed prefixes table, office and table.
        if (this.cellRangeSource != null)
        {
            this.cellRangeSource.writeContent("table", xmlWriter, "cell-range-source");
        }
        if (this.annotation != null)
        {
            this.annotation.writeContent("office", xmlWriter, "annotation");
        }
        if (this.detective != null)
        {
            this.detective.writeContent("table", xmlWriter, "detective");
        }
        {
            // Children are written in list order under the same name they were stored with.
            Iterator e = children.iterator();
            try
            {
                while (e.hasNext())
                {
                    {
                        NamedValue child = (NamedValue)e.next();
                        String cname = child.getName();
                        // The stored name selects both the cast and the namespace prefix: text for
                        // headings, paragraphs, lists, sections, indexes and change marks; table
                        // for nested tables; draw for shapes, frames and a; dr3d for scene.
                        switch (elementNameTable.indexOf(cname))
                        {
                            case 3:
                                ((OdfTextParser)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 4:
                                ((OdfTextElementParser)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 5:
                                ((ListElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 6:
                                ((NumberedParagraphElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 7:
                                ((TableElement)child.getValue()).writeContent("table", xmlWriter, cname);
                                break;
                            // The a element is written with the draw prefix, not text.
                            case 8:
                                ((FrameElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 9:
                                ((OdfSection)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 10:
                                ((SoftPageBreakElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 11:
                                ((TableOfContentElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 12:
                                ((IllustrationIndexElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 13:
                                ((TableIndexElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 14:
                                ((ObjectIndexElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 15:
                                ((UserIndex)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 16:
                                ((AlphabeticalIndexElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 17:
                                ((BibliographyElement)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 18:
                                ((RectElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 19:
                                ((OdfLineElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 20:
                                ((PolylineElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 21:
                                ((PolygonElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 22:
                                ((RegularPolygonElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 23:
                                ((PathElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 24:
                                ((CircleElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 25:
                                ((OdfEllipse)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 26:
                                ((GroupShape2)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 27:
                                ((PageThumbnailElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 28:
                                ((OdfDrawFrameElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 29:
                                ((MeasureElement2)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 30:
                                ((CaptionElement)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 31:
                                ((ConnectorElement2)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 32:
                                ((ControlElement2)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 33:
                                ((SceneElement)child.getValue()).writeContent("dr3d", xmlWriter, cname);
                                break;
                            case 34:
                                ((DrawCustomShapeData)child.getValue()).writeContent("draw", xmlWriter, cname);
                                break;
                            case 35:
                                ((ChangeIdentifier)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 36:
                                ((ChangeIdentifier)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            case 37:
                                ((ChangeIdentifier)child.getValue()).writeContent("text", xmlWriter, cname);
                                break;
                            // A child whose name is outside 3 to 37 writes nothing and raises no
                            // error.
                            default:
                                break;
                        }
                    }
                }
            }
            finally
            {
                // Disposes the iterator after the loop, even when writing a child throws, if the
                // iterator implements IDisposable.
                if (TypeChecker.isInstance(e, IDisposable.class))
                {
                    IDisposable disposable = (e instanceof IDisposable ? (IDisposable)e : null);
                    disposable.dispose();
                }
            }

        }
        // Closes the element opened at the start, after all attributes and children.
        xmlWriter.writeEndElement();
    }

    /**
     * Left empty: children are created while reading in readContent, or on demand through
     * createChild.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Creates the delegate objects; the first six only report fixed identifier strings through
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addCellRangeSourceDelegate = new CellRangeSourceElement.AddCellRangeSourceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddCellRangeSourceInternal()";
            }};
        setCellRangeSourceDelegate = new CellRangeSourceElement.SetCellRangeSourceDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetCellRangeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellRangeSourceElementData)";
            }};
        addAnnotationDelegate = new AnnotationElement2.ElementParser()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddAnnotationInternal()";
            }};
        setAnnotationDelegate = new AnnotationElement2.ElementWriter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_AnnotationElementData)";
            }};
        addDetectiveDelegate = new DetectiveElement.AddHighlightedRangeDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddDetectiveInternal()";
            }};
        setDetectiveDelegate = new DetectiveElement.AppendHighlightedRangeDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.SetDetectiveInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DetectiveElementData)";
            }};
        // Links callers to createChild; getContentElementsDelegate returns this object.
        contentElementsDelegate = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String v)
            {
                // Returns the NamedValue that was appended, or throws for a name createChild does
                // not accept.
                return createChild(v);
            }
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddContentElementsInternal(System.String)";
            }};
    }
}
