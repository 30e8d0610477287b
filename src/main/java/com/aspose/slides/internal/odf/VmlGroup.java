/*
 * Holds one VML group element and converts it both ways between XML and objects. Its attributes
 * live in fields, and its child elements live in an ordered list of name/value pairs. readContent
 * parses attributes through parseAttributes, then walks the child nodes and builds a typed object
 * for each known child name. writeContent emits the element, any missing namespace declarations,
 * the attributes that are set and then every child in list order. The shared tagNames table ties
 * these together: child names sit at indexes 0 to 35, attribute names at 36 to 74, and
 * createChild, readContent and writeContent all switch on those indexes. Fields holding 0, null or
 * NaN count as "not set" and are left out on writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValues;

import java.util.Iterator;

/**
 * Extends VmlElement3 and overrides its reset, readContent, writeContent, createChildren and
 * initDelegates hooks along with several attribute accessors.
 */
public class VmlGroup extends VmlElement3 {
    private String tableLimits;
    /**
     * The int flags and enum codes in this class use 0 for an absent attribute. reset sets them to
     * 0 and writeContent writes each one only when it is nonzero, so a parsed value that comes out
     * as 0 is dropped on output.
     */
    private int dgmLayoutMru;
    private int doubleClickNotify;
    private String alt;
    /**
     * coordsize, coordorigin and wrapcoords are kept as the raw attribute text and are never split
     * into numbers.
     */
    private String coordSize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    /**
     * Child elements in document order. Each is paired with the tag name that selects its Java
     * type and, on output, its namespace prefix and element name. The list is allocated in reset.
     */
    private List<ColorChoice> children;
    private int insetMode;
    private String id;
    private int allowOverlap;
    private String wrapCoords;
    private int filled;
    private int hr;
    private String fillColor;
    private int hrStd;
    private String href;
    private int print;
    private String style;
    private int userDrawn;
    private String target;
    private String spid;
    private String borderTopColor;
    private String cssClass;
    private int editAs;
    private String tableProperties;
    private String borderLeftColor;
    private String borderBottomColor;
    private int hrNoShade;
    private String borderRightColor;
    /**
     * Set by initDelegates to forward tag names to createChild; it is null until then.
     */
    private ColorChoice.ColorChoiceFactory childParser;
    /**
     * NaN after reset marks o:hrpct as absent. Any real number, including 0, is a value that
     * writeContent will emit.
     */
    private float hrPct;
    private int dgmLayout;
    private int oned;
    private int hrAlign;
    private int dgmNodeKind;
    private String title;
    /**
     * The index positions of this table are the case labels in every switch of this class: 0 to 35
     * are child element names and 36 to 74 are attribute names. Inserting or reordering an entry
     * shifts every later index and breaks the three child switches and both attribute switches
     * together. Entries written with a prefix, such as o:spid, can only match a looked-up name
     * that itself carries the prefix.
     */
    private static final FormatNameTable tagNames = new FormatNameTable("path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "group", "shape", "shapetype", "arc", "curve", "image", "line", "oval", "polyline", "rect", "roundrect", "diagram", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "filled", "fillcolor", "editas", "o:tableproperties", "o:tablelimits");
    /**
     * Integer attribute read with XmlValues.parseInt and written only when nonzero.
     */
    private int regroupId;
    private int allowInCell;

    /**
     * Creates a group without reading any XML, through the inherited initialize.
     */
    public VmlGroup() {
        initialize();
    }

    /**
     * Reads a group from the reader through the inherited load; readContent and parseAttributes
     * are this class's part of that work. readContent uses this constructor for nested group
     * elements, so nesting in the document becomes nesting of VmlGroup objects.
     */
    public VmlGroup(XmlReader xmlReader) {
        load(xmlReader);
    }

    /**
     * Makes an empty child object for a tag name, appends it to children and returns it so the
     * caller can fill it in. The name-to-type mapping matches readContent and must stay that way,
     * because writeContent casts each value by its name. A pair named "fill" holding anything but
     * a VmlFill would fail there with a ClassCastException.
     */
    private ColorChoice createChild(String str) {
        ColorChoice colorChoice;
        // Attribute names at index 36 and above, and any name not in the table, reach the default
        // branch and throw.
        switch (tagNames.indexOf(str)) {
            case 0:
                colorChoice = new ColorChoice("path", new VmlPath());
                break;
            case 1:
                colorChoice = new ColorChoice("formulas", new VmlFormulas());
                break;
            case 2:
                colorChoice = new ColorChoice("handles", new VmlHandles());
                break;
            case 3:
                colorChoice = new ColorChoice("fill", new VmlFill());
                break;
            case 4:
                colorChoice = new ColorChoice("stroke", new VmlStroke());
                break;
            case 5:
                colorChoice = new ColorChoice("shadow", new VmlShadow());
                break;
            case 6:
                colorChoice = new ColorChoice("textbox", new TextboxElement());
                break;
            case 7:
                colorChoice = new ColorChoice("textpath", new TextpathElement());
                break;
            case 8:
                colorChoice = new ColorChoice("imagedata", new VmlImageData());
                break;
            case 9:
                colorChoice = new ColorChoice("skew", new VmlSkew());
                break;
            case 10:
                colorChoice = new ColorChoice("extrusion", new VmlExtrusion());
                break;
            case 11:
                colorChoice = new ColorChoice("callout", new VmlShapeTypeData());
                break;
            case 12:
                colorChoice = new ColorChoice("lock", new VmlLock());
                break;
            case 13:
                colorChoice = new ColorChoice("clippath", new OfficeVmlData());
                break;
            case 14:
                colorChoice = new ColorChoice("signatureline", new VmlSignatureLine());
                break;
            case 15:
                colorChoice = new ColorChoice("wrap", new VmlWrap());
                break;
            case 16:
                colorChoice = new ColorChoice("anchorlock", new VmlAnchorLock());
                break;
            case 17:
                // The four border names all map to VmlBorder and differ only in the name stored
                // with them.
                colorChoice = new ColorChoice("bordertop", new VmlBorder());
                break;
            case 18:
                colorChoice = new ColorChoice("borderbottom", new VmlBorder());
                break;
            case 19:
                colorChoice = new ColorChoice("borderleft", new VmlBorder());
                break;
            case 20:
                colorChoice = new ColorChoice("borderright", new VmlBorder());
                break;
            case 21:
                colorChoice = new ColorChoice("ClientData", new VmlClientData());
                break;
            case 22:
                colorChoice = new ColorChoice("textdata", new PptTextData());
                break;
            case 23:
                colorChoice = new ColorChoice("recolorinfo", new PptRecolorInfo());
                break;
            case 24:
                // A nested group built here starts through the no-argument constructor rather than
                // from a reader.
                colorChoice = new ColorChoice("group", new VmlGroup());
                break;
            case 25:
                colorChoice = new ColorChoice("shape", new VmlShape3());
                break;
            case 26:
                colorChoice = new ColorChoice("shapetype", new ShapeTypeElementData());
                break;
            case 27:
                colorChoice = new ColorChoice("arc", new VmlShape());
                break;
            case 28:
                colorChoice = new ColorChoice("curve", new VmlShapeBase());
                break;
            case 29:
                colorChoice = new ColorChoice("image", new VmlImage());
                break;
            case 30:
                colorChoice = new ColorChoice("line", new VmlElement());
                break;
            case 31:
                colorChoice = new ColorChoice("oval", new VmlElement2());
                break;
            case 32:
                colorChoice = new ColorChoice("polyline", new VmlShape2());
                break;
            case 33:
                colorChoice = new ColorChoice("rect", new VmlShapeElement());
                break;
            case 34:
                colorChoice = new ColorChoice("roundrect", new ShapeElement());
                break;
            case 35:
                colorChoice = new ColorChoice("diagram", new VmlDiagram());
                break;
            default:
                // The name is rejected before anything is added, so children is unchanged when
                // this throws.
                throw new Exception(StringExtensions.concat("Wrong element: ", str));
        }
        // Appended at the end, so children created this way are written after those already
        // present.
        this.children.addItem(colorChoice);
        return colorChoice;
    }

    /**
     * Walks every attribute of the current element, stores the known ones in fields, then returns
     * the reader to the element. Each attribute is looked up first by its local name and, if that
     * finds no attribute index, again by the name getQualifiedName gives. Attributes found by
     * neither lookup are dropped without error. A later attribute that maps to the same index
     * overwrites an earlier one.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no group data; writeContent
            // writes its own declarations.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                // Cleared by the default branch so that the second lookup runs only for names the
                // first one did not place.
                boolean handled = true;
                // A local name carries no prefix. A plain name such as id, style or filled
                // therefore matches here whatever namespace the attribute is in, while the table's
                // o: entries cannot match a local name like spid.
                switch (tagNames.indexOf(xmlReader.getLocalName())) {
                    case 36:
                        this.id = xmlReader.getValue();
                        break;
                    case 37:
                        this.style = xmlReader.getValue();
                        break;
                    case 38:
                        this.href = xmlReader.getValue();
                        break;
                    case 39:
                        this.target = xmlReader.getValue();
                        break;
                    case 40:
                        this.cssClass = xmlReader.getValue();
                        break;
                    case 41:
                        this.title = xmlReader.getValue();
                        break;
                    case 42:
                        this.alt = xmlReader.getValue();
                        break;
                    case 43:
                        this.coordSize = xmlReader.getValue();
                        break;
                    case 44:
                        this.coordOrigin = xmlReader.getValue();
                        break;
                    case 45:
                        this.wrapCoords = xmlReader.getValue();
                        break;
                    case 46:
                        // print and filled go through BoolLiteral, while the o: flags go through
                        // BoolLiteral. writeContent uses the same converter for each
                        // attribute, and both sides must change together or values will not
                        // round-trip.
                        this.print = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 47:
                        this.spid = xmlReader.getValue();
                        break;
                    case 48:
                        this.oned = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 49:
                        this.regroupId = XmlValues.parseInt(xmlReader.getValue());
                        break;
                    case 50:
                        this.doubleClickNotify = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 51:
                        this.button = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 52:
                        this.userHidden = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 53:
                        this.bullet = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 54:
                        this.hr = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 55:
                        this.hrStd = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 56:
                        this.hrNoShade = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 57:
                        // The double returned by the inherited parseDouble is narrowed to float
                        // for storage.
                        this.hrPct = (float) parseDouble(xmlReader.getValue());
                        break;
                    case 58:
                        // hralign, insetmode and editas are turned into int codes by their own
                        // converters; writeContent uses the matching format methods.
                        this.hrAlign = AlignConverter.parse(xmlReader.getValue());
                        break;
                    case 59:
                        this.allowInCell = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 60:
                        this.allowOverlap = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 61:
                        this.userDrawn = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 62:
                        this.borderTopColor = xmlReader.getValue();
                        break;
                    case 63:
                        this.borderLeftColor = xmlReader.getValue();
                        break;
                    case 64:
                        this.borderBottomColor = xmlReader.getValue();
                        break;
                    case 65:
                        this.borderRightColor = xmlReader.getValue();
                        break;
                    case 66:
                        // Diagram layout values are plain integers, and a value of 0 here is later
                        // treated as absent and not written.
                        this.dgmLayout = XmlValues.parseInt(xmlReader.getValue());
                        break;
                    case 67:
                        this.dgmNodeKind = XmlValues.parseInt(xmlReader.getValue());
                        break;
                    case 68:
                        this.dgmLayoutMru = XmlValues.parseInt(xmlReader.getValue());
                        break;
                    case 69:
                        this.insetMode = InsetModeConverter.parse(xmlReader.getValue());
                        break;
                    case 70:
                        this.filled = BoolLiteral.parse(xmlReader.getValue());
                        break;
                    case 71:
                        this.fillColor = xmlReader.getValue();
                        break;
                    case 72:
                        this.editAs = EditAsConverter.parse(xmlReader.getValue());
                        break;
                    case 73:
                        this.tableProperties = xmlReader.getValue();
                        break;
                    case 74:
                        this.tableLimits = xmlReader.getValue();
                        break;
                    default:
                        // Reached both for names not found and for child element names (index
                        // below 36) used as attributes.
                        handled = false;
                        break;
                }
                // Unknown local name: retry with the attribute name resolved by the base class
                if (!handled) {
                    // Take an attribute written as o:hrpct: its local name hrpct is not in the
                    // table. If getQualifiedName returns "o:hrpct", this lookup reaches index 57
                    // and stores the value in hrPct. Index values below 36 and names not found
                    // match no case here, so the attribute is ignored.
                    switch (tagNames.indexOf(getQualifiedName(xmlReader))) {
                        case 36:
                            this.id = xmlReader.getValue();
                            break;
                        case 37:
                            this.style = xmlReader.getValue();
                            break;
                        case 38:
                            this.href = xmlReader.getValue();
                            break;
                        case 39:
                            this.target = xmlReader.getValue();
                            break;
                        case 40:
                            this.cssClass = xmlReader.getValue();
                            break;
                        case 41:
                            this.title = xmlReader.getValue();
                            break;
                        case 42:
                            this.alt = xmlReader.getValue();
                            break;
                        case 43:
                            this.coordSize = xmlReader.getValue();
                            break;
                        case 44:
                            this.coordOrigin = xmlReader.getValue();
                            break;
                        case 45:
                            this.wrapCoords = xmlReader.getValue();
                            break;
                        case 46:
                            this.print = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 47:
                            this.spid = xmlReader.getValue();
                            break;
                        case 48:
                            this.oned = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 49:
                            this.regroupId = XmlValues.parseInt(xmlReader.getValue());
                            break;
                        case 50:
                            this.doubleClickNotify = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 51:
                            this.button = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 52:
                            this.userHidden = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 53:
                            this.bullet = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 54:
                            this.hr = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 55:
                            this.hrStd = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 56:
                            this.hrNoShade = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 57:
                            this.hrPct = (float) parseDouble(xmlReader.getValue());
                            break;
                        case 58:
                            this.hrAlign = AlignConverter.parse(xmlReader.getValue());
                            break;
                        case 59:
                            this.allowInCell = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 60:
                            this.allowOverlap = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 61:
                            this.userDrawn = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 62:
                            this.borderTopColor = xmlReader.getValue();
                            break;
                        case 63:
                            this.borderLeftColor = xmlReader.getValue();
                            break;
                        case 64:
                            this.borderBottomColor = xmlReader.getValue();
                            break;
                        case 65:
                            this.borderRightColor = xmlReader.getValue();
                            break;
                        case 66:
                            this.dgmLayout = XmlValues.parseInt(xmlReader.getValue());
                            break;
                        case 67:
                            this.dgmNodeKind = XmlValues.parseInt(xmlReader.getValue());
                            break;
                        case 68:
                            this.dgmLayoutMru = XmlValues.parseInt(xmlReader.getValue());
                            break;
                        case 69:
                            this.insetMode = InsetModeConverter.parse(xmlReader.getValue());
                            break;
                        case 70:
                            this.filled = BoolLiteral.parse(xmlReader.getValue());
                            break;
                        case 71:
                            this.fillColor = xmlReader.getValue();
                            break;
                        case 72:
                            this.editAs = EditAsConverter.parse(xmlReader.getValue());
                            break;
                        case 73:
                            this.tableProperties = xmlReader.getValue();
                            break;
                        case 74:
                            this.tableLimits = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk. This makes
        // readContent's isEmptyElement and read calls start from the element rather than from its
        // last attribute.
        xmlReader.moveToElement();
    }

    /**
     * Returns the raw coordorigin text as read or set, with no parsing.
     */
    @Override
    public String getCoordOrigin() {
        return this.coordOrigin;
    }

    /**
     * Integer from o:dgmlayout; it is 0 when absent, the value that writeContent skips.
     */
    @Override
    public int getDgmLayout() {
        return this.dgmLayout;
    }

    @Override
    public int getDgmNodeKind() {
        return this.dgmNodeKind;
    }

    /**
     * Stored as given; null leaves coordsize out of the written element.
     */
    public void setCoordSize(String str) {
        this.coordSize = str;
    }

    public void setCoordOrigin(String str) {
        this.coordOrigin = str;
    }

    /**
     * Sets every flag and code to 0 and hrPct to NaN, the values writeContent treats as absent,
     * and replaces children with a new empty list. String fields are not touched here.
     */
    @Override
    protected void reset() {
        this.print = 0;
        this.oned = 0;
        this.regroupId = 0;
        this.doubleClickNotify = 0;
        this.button = 0;
        this.userHidden = 0;
        this.bullet = 0;
        this.hr = 0;
        this.hrStd = 0;
        this.hrNoShade = 0;
        this.hrPct = Float.NaN;
        this.hrAlign = 0;
        this.allowInCell = 0;
        this.allowOverlap = 0;
        this.userDrawn = 0;
        this.dgmLayout = 0;
        this.dgmNodeKind = 0;
        this.dgmLayoutMru = 0;
        this.insetMode = 0;
        this.filled = 0;
        this.editAs = 0;
        // This is the only place children is allocated, so createChild, readContent and
        // getChildren need reset to have run before them.
        this.children = new List<>();
    }

    @Override
    public void setDgmLayout(int i) {
        this.dgmLayout = i;
    }

    /**
     * Parses this element: attributes first, then child nodes until the end tag that has the same
     * name as the start tag. Each known child element is built by its matching reader constructor
     * and appended to children in document order. Unknown elements are skipped whole, and nodes
     * that are not elements are passed over.
     */
    @Override
    protected void readContent(XmlReader xmlReader) {
        // Captured before the attribute walk and compared with node names to find where this group
        // closes. Nested group elements are handed to their own VmlGroup constructor rather than
        // scanned here.
        String name = xmlReader.getName();
        parseAttributes(xmlReader);
        // An empty element such as <v:group/> has no children and no end tag, so the method
        // returns after reading its attributes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set when the reader already stands on the next node and must not be advanced
        boolean skipRead = false;
        // Each pass handles one node; the loop ends only through the returns below.
        while (true) {
            // If skipRead is set and the reader is on a node that is not an end element, that node
            // is processed in place. In every other case read() advances, and a false return at
            // the end of input stops parsing.
            if ((skipRead && !xmlReader.isEndElement()) || xmlReader.read()) {
                // A node of type 15 whose name equals the saved name closes this group. Every
                // other node clears skipRead and, if it is of type 1, is dispatched by its local
                // name.
                if (xmlReader.getNodeType() != 15 || !StringExtensions.equals(xmlReader.getName(), name)) {
                    skipRead = false;
                    if (xmlReader.getNodeType() == 1) {
                        // The lookup uses the local name, so a child element's prefix does not
                        // affect which type is built. Names at index 36 or above reach the default
                        // branch and are skipped.
                        switch (tagNames.indexOf(xmlReader.getLocalName())) {
                            case 0:
                                this.children.addItem(new ColorChoice("path", new VmlPath(xmlReader)));
                                break;
                            case 1:
                                this.children.addItem(new ColorChoice("formulas", new VmlFormulas(xmlReader)));
                                break;
                            case 2:
                                this.children.addItem(new ColorChoice("handles", new VmlHandles(xmlReader)));
                                break;
                            case 3:
                                this.children.addItem(new ColorChoice("fill", new VmlFill(xmlReader)));
                                break;
                            case 4:
                                this.children.addItem(new ColorChoice("stroke", new VmlStroke(xmlReader)));
                                break;
                            case 5:
                                this.children.addItem(new ColorChoice("shadow", new VmlShadow(xmlReader)));
                                break;
                            case 6:
                                this.children.addItem(new ColorChoice("textbox", new TextboxElement(xmlReader)));
                                // Only textbox, ClientData and skipped elements set skipRead;
                                // every other child type leaves the advance to read() on the next
                                // pass.
                                skipRead = true;
                                break;
                            case 7:
                                this.children.addItem(new ColorChoice("textpath", new TextpathElement(xmlReader)));
                                break;
                            case 8:
                                this.children.addItem(new ColorChoice("imagedata", new VmlImageData(xmlReader)));
                                break;
                            case 9:
                                this.children.addItem(new ColorChoice("skew", new VmlSkew(xmlReader)));
                                break;
                            case 10:
                                this.children.addItem(new ColorChoice("extrusion", new VmlExtrusion(xmlReader)));
                                break;
                            case 11:
                                this.children.addItem(new ColorChoice("callout", new VmlShapeTypeData(xmlReader)));
                                break;
                            case 12:
                                this.children.addItem(new ColorChoice("lock", new VmlLock(xmlReader)));
                                break;
                            case 13:
                                this.children.addItem(new ColorChoice("clippath", new OfficeVmlData(xmlReader)));
                                break;
                            case 14:
                                this.children.addItem(new ColorChoice("signatureline", new VmlSignatureLine(xmlReader)));
                                break;
                            case 15:
                                this.children.addItem(new ColorChoice("wrap", new VmlWrap(xmlReader)));
                                break;
                            case 16:
                                this.children.addItem(new ColorChoice("anchorlock", new VmlAnchorLock(xmlReader)));
                                break;
                            case 17:
                                // Only the stored name tells the four border children apart, and
                                // writeContent uses that name as the element name.
                                this.children.addItem(new ColorChoice("bordertop", new VmlBorder(xmlReader)));
                                break;
                            case 18:
                                this.children.addItem(new ColorChoice("borderbottom", new VmlBorder(xmlReader)));
                                break;
                            case 19:
                                this.children.addItem(new ColorChoice("borderleft", new VmlBorder(xmlReader)));
                                break;
                            case 20:
                                this.children.addItem(new ColorChoice("borderright", new VmlBorder(xmlReader)));
                                break;
                            case 21:
                                this.children.addItem(new ColorChoice("ClientData", new VmlClientData(xmlReader)));
                                skipRead = true;
                                break;
                            case 22:
                                this.children.addItem(new ColorChoice("textdata", new PptTextData(xmlReader)));
                                break;
                            case 23:
                                this.children.addItem(new ColorChoice("recolorinfo", new PptRecolorInfo(xmlReader)));
                                break;
                            case 24:
                                // Nested groups recurse through the reader constructor, which
                                // builds a tree of VmlGroup objects.
                                this.children.addItem(new ColorChoice("group", new VmlGroup(xmlReader)));
                                break;
                            case 25:
                                this.children.addItem(new ColorChoice("shape", new VmlShape3(xmlReader)));
                                break;
                            case 26:
                                this.children.addItem(new ColorChoice("shapetype", new ShapeTypeElementData(xmlReader)));
                                break;
                            case 27:
                                this.children.addItem(new ColorChoice("arc", new VmlShape(xmlReader)));
                                break;
                            case 28:
                                this.children.addItem(new ColorChoice("curve", new VmlShapeBase(xmlReader)));
                                break;
                            case 29:
                                this.children.addItem(new ColorChoice("image", new VmlImage(xmlReader)));
                                break;
                            case 30:
                                this.children.addItem(new ColorChoice("line", new VmlElement(xmlReader)));
                                break;
                            case 31:
                                this.children.addItem(new ColorChoice("oval", new VmlElement2(xmlReader)));
                                break;
                            case 32:
                                this.children.addItem(new ColorChoice("polyline", new VmlShape2(xmlReader)));
                                break;
                            case 33:
                                this.children.addItem(new ColorChoice("rect", new VmlShapeElement(xmlReader)));
                                break;
                            case 34:
                                this.children.addItem(new ColorChoice("roundrect", new ShapeElement(xmlReader)));
                                break;
                            case 35:
                                this.children.addItem(new ColorChoice("diagram", new VmlDiagram(xmlReader)));
                                break;
                            default:
                                // skip() moves past the unknown element together with its whole
                                // subtree and lands on the following node.
                                xmlReader.skip();
                                skipRead = true;
                                break;
                        }
                    }
                } else {
                    return;
                }
            } else {
                // Input ran out before the end tag; the children read so far are kept.
                return;
            }
        }
    }

    /**
     * Writes this group as a v element named localName in the VML namespace, whatever prefix is
     * passed in. It writes the namespace declarations, then the attributes in a fixed order (each
     * only when set), then the children in list order, then the end tag. All attributes must come
     * before the first child, since an XML writer cannot add attributes once element content has
     * started.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement("v", localName, "urn:schemas-microsoft-com:vml");
        // Declares the o, r, wvml, x, ppt and xs prefixes, each only when lookupPrefix finds
        // nothing already bound to its namespace. A group nested inside another written element
        // therefore does not repeat declarations that are already in scope.
        if (xmlWriter.lookupPrefix("urn:schemas-microsoft-com:office:office") == null) {
            xmlWriter.writeAttribute("xmlns", "o", null, "urn:schemas-microsoft-com:office:office");
        }
        if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            xmlWriter.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (xmlWriter.lookupPrefix("urn:schemas-microsoft-com:office:word") == null) {
            xmlWriter.writeAttribute("xmlns", "wvml", null, "urn:schemas-microsoft-com:office:word");
        }
        if (xmlWriter.lookupPrefix("urn:schemas-microsoft-com:office:excel") == null) {
            xmlWriter.writeAttribute("xmlns", "x", null, "urn:schemas-microsoft-com:office:excel");
        }
        if (xmlWriter.lookupPrefix("urn:schemas-microsoft-com:office:powerpoint") == null) {
            xmlWriter.writeAttribute("xmlns", "ppt", null, "urn:schemas-microsoft-com:office:powerpoint");
        }
        if (xmlWriter.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
            xmlWriter.writeAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
        }
        // String attributes are written verbatim whenever they are non-null, so an empty string is
        // still written.
        if (this.id != null) {
            xmlWriter.writeAttribute("id", this.id);
        }
        if (this.style != null) {
            xmlWriter.writeAttribute("style", this.style);
        }
        if (this.href != null) {
            xmlWriter.writeAttribute("href", this.href);
        }
        if (this.target != null) {
            xmlWriter.writeAttribute("target", this.target);
        }
        if (this.cssClass != null) {
            xmlWriter.writeAttribute("class", this.cssClass);
        }
        if (this.title != null) {
            xmlWriter.writeAttribute("title", this.title);
        }
        if (this.alt != null) {
            xmlWriter.writeAttribute("alt", this.alt);
        }
        if (this.coordSize != null) {
            xmlWriter.writeAttribute("coordsize", this.coordSize);
        }
        if (this.coordOrigin != null) {
            xmlWriter.writeAttribute("coordorigin", this.coordOrigin);
        }
        if (this.wrapCoords != null) {
            xmlWriter.writeAttribute("wrapcoords", this.wrapCoords);
        }
        // Boolean-like flags are formatted by BoolLiteral and skipped when 0.
        if (this.print != 0) {
            xmlWriter.writeAttribute("print", BoolLiteral.format(this.print));
        }
        if (this.spid != null) {
            xmlWriter.writeAttribute("o:spid", this.spid);
        }
        if (this.oned != 0) {
            xmlWriter.writeAttribute("o:oned", BoolLiteral.format(this.oned));
        }
        // Written through XmlValues.formatInt; a regroup id of 0 is skipped and so does not appear
        // in the output.
        if (this.regroupId != 0) {
            xmlWriter.writeAttribute("o:regroupid", XmlValues.formatInt(this.regroupId));
        }
        if (this.doubleClickNotify != 0) {
            xmlWriter.writeAttribute("o:doubleclicknotify", BoolLiteral.format(this.doubleClickNotify));
        }
        if (this.button != 0) {
            xmlWriter.writeAttribute("o:button", BoolLiteral.format(this.button));
        }
        if (this.userHidden != 0) {
            xmlWriter.writeAttribute("o:userhidden", BoolLiteral.format(this.userHidden));
        }
        if (this.bullet != 0) {
            xmlWriter.writeAttribute("o:bullet", BoolLiteral.format(this.bullet));
        }
        if (this.hr != 0) {
            xmlWriter.writeAttribute("o:hr", BoolLiteral.format(this.hr));
        }
        if (this.hrStd != 0) {
            xmlWriter.writeAttribute("o:hrstd", BoolLiteral.format(this.hrStd));
        }
        if (this.hrNoShade != 0) {
            xmlWriter.writeAttribute("o:hrnoshade", BoolLiteral.format(this.hrNoShade));
        }
        // Because NaN rather than 0 marks hrPct as unset, o:hrpct="0" is read as 0.0f and written
        // back, while a group fresh from reset writes nothing.
        if (!FloatExtensions.isNaN(this.hrPct)) {
            xmlWriter.writeAttribute("o:hrpct", XmlValues.formatFloat(this.hrPct));
        }
        if (this.hrAlign != 0) {
            xmlWriter.writeAttribute("o:hralign", AlignConverter.format(this.hrAlign));
        }
        if (this.allowInCell != 0) {
            xmlWriter.writeAttribute("o:allowincell", BoolLiteral.format(this.allowInCell));
        }
        if (this.allowOverlap != 0) {
            xmlWriter.writeAttribute("o:allowoverlap", BoolLiteral.format(this.allowOverlap));
        }
        if (this.userDrawn != 0) {
            xmlWriter.writeAttribute("o:userdrawn", BoolLiteral.format(this.userDrawn));
        }
        if (this.borderTopColor != null) {
            xmlWriter.writeAttribute("o:bordertopcolor", this.borderTopColor);
        }
        if (this.borderLeftColor != null) {
            xmlWriter.writeAttribute("o:borderleftcolor", this.borderLeftColor);
        }
        if (this.borderBottomColor != null) {
            xmlWriter.writeAttribute("o:borderbottomcolor", this.borderBottomColor);
        }
        if (this.borderRightColor != null) {
            xmlWriter.writeAttribute("o:borderrightcolor", this.borderRightColor);
        }
        if (this.dgmLayout != 0) {
            xmlWriter.writeAttribute("o:dgmlayout", XmlValues.formatInt(this.dgmLayout));
        }
        if (this.dgmNodeKind != 0) {
            xmlWriter.writeAttribute("o:dgmnodekind", XmlValues.formatInt(this.dgmNodeKind));
        }
        if (this.dgmLayoutMru != 0) {
            xmlWriter.writeAttribute("o:dgmlayoutmru", XmlValues.formatInt(this.dgmLayoutMru));
        }
        if (this.insetMode != 0) {
            xmlWriter.writeAttribute("o:insetmode", InsetModeConverter.format(this.insetMode));
        }
        if (this.filled != 0) {
            xmlWriter.writeAttribute("filled", BoolLiteral.format(this.filled));
        }
        if (this.fillColor != null) {
            xmlWriter.writeAttribute("fillcolor", this.fillColor);
        }
        if (this.editAs != 0) {
            xmlWriter.writeAttribute("editas", EditAsConverter.format(this.editAs));
        }
        if (this.tableProperties != null) {
            xmlWriter.writeAttribute("o:tableproperties", this.tableProperties);
        }
        if (this.tableLimits != null) {
            xmlWriter.writeAttribute("o:tablelimits", this.tableLimits);
        }
        // Children are written in list order: document order for parsed groups, followed by any
        // children added later through createChild.
        Iterator it = this.children.iterator();
        try {
            while (it.hasNext()) {
                ColorChoice next = (ColorChoice) it.next();
                // The stored name picks both the cast type and the output prefix. v is used for
                // the VML drawing children; o for skew, extrusion, callout, lock, clippath,
                // signatureline and diagram; wvml for wrap, anchorlock and the four borders; x for
                // ClientData; ppt for textdata and recolorinfo. A name outside 0 to 35 matches no
                // case, and that child is silently not written.
                switch (tagNames.indexOf(next.getName())) {
                    case 0:
                        ((VmlPath) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 1:
                        ((VmlFormulas) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 2:
                        ((VmlHandles) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 3:
                        ((VmlFill) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 4:
                        ((VmlStroke) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 5:
                        ((VmlShadow) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 6:
                        ((TextboxElement) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 7:
                        ((TextpathElement) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 8:
                        ((VmlImageData) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 9:
                        ((VmlSkew) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 10:
                        ((VmlExtrusion) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 11:
                        ((VmlShapeTypeData) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 12:
                        ((VmlLock) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 13:
                        ((OfficeVmlData) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 14:
                        ((VmlSignatureLine) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                    case 15:
                        ((VmlWrap) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 16:
                        ((VmlAnchorLock) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 17:
                        ((VmlBorder) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 18:
                        ((VmlBorder) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 19:
                        ((VmlBorder) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 20:
                        ((VmlBorder) next.getValue()).writeContent("wvml", xmlWriter, next.getName());
                        break;
                    case 21:
                        ((VmlClientData) next.getValue()).writeContent("x", xmlWriter, next.getName());
                        break;
                    case 22:
                        ((PptTextData) next.getValue()).writeContent("ppt", xmlWriter, next.getName());
                        break;
                    case 23:
                        ((PptRecolorInfo) next.getValue()).writeContent("ppt", xmlWriter, next.getName());
                        break;
                    case 24:
                        ((VmlGroup) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 25:
                        ((VmlShape3) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 26:
                        ((ShapeTypeElementData) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 27:
                        ((VmlShape) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 28:
                        ((VmlShapeBase) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 29:
                        ((VmlImage) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 30:
                        ((VmlElement) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 31:
                        ((VmlElement2) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 32:
                        ((VmlShape2) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 33:
                        ((VmlShapeElement) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 34:
                        ((ShapeElement) next.getValue()).writeContent("v", xmlWriter, next.getName());
                        break;
                    case 35:
                        ((VmlDiagram) next.getValue()).writeContent("o", xmlWriter, next.getName());
                        break;
                }
            }
        } finally {
            // Disposes the iterator only if it implements IDisposable; this runs even when a child
            // write throws.
            if (TypeChecker.isInstance(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // Closes the v element opened at the start of this method.
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the raw int code from BoolLiteral.parse or setFilled; 0 means the attribute is
     * absent.
     */
    @Override
    public int getFilled() {
        return this.filled;
    }

    /**
     * Left empty: this class's child list is allocated in reset and filled by readContent or
     * createChild.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Any nonzero value makes writeContent emit filled through BoolLiteral.format.
     */
    @Override
    public void setFilled(int i) {
        this.filled = i;
    }

    /**
     * Replaces the raw style text; nothing is parsed or validated.
     */
    @Override
    public void setStyle(String str) {
        this.style = str;
    }

    /**
     * Raw fillcolor text, or null when the attribute was not read or set.
     */
    @Override
    public String getFillColor() {
        return this.fillColor;
    }

    /**
     * Wraps createChild in a factory object, so callers holding only getChildParser can add
     * children by tag name. Each call appends to this group's children and throws for an unknown
     * name.
     */
    @Override
    protected void initDelegates() {
        this.childParser = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String str) {
                return VmlGroup.this.createChild(str);
            }

            @Override
            public String getDelegateId() {
                // Fixed identifier for this delegate, the same string on every call.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_GroupElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(int i) {
        this.dgmNodeKind = i;
    }

    /**
     * Stored verbatim; null leaves the id attribute out on writing.
     */
    public void setId(String str) {
        this.id = str;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Takes the int code that EditAsConverter.format turns into editas text; 0 suppresses the
     * attribute.
     */
    public void setEditAs(int i) {
        this.editAs = i;
    }

    /**
     * Written as o:spid when non-null.
     */
    @Override
    public void setSpid(String str) {
        this.spid = str;
    }

    /**
     * Returns the children as an array in list order; its length is the current child count.
     */
    @Override
    public ColorChoice[] getChildren() {
        return this.children.toArray(new ColorChoice[0]);
    }

    @Override
    public String getStyle() {
        return this.style;
    }

    /**
     * Stored as text and written verbatim as fillcolor when non-null.
     */
    @Override
    public void setFillColor(String str) {
        this.fillColor = str;
    }

    /**
     * Null until initDelegates has run.
     */
    public ColorChoice.ColorChoiceFactory getChildParser() {
        return this.childParser;
    }

    @Override
    public String getCoordSize() {
        return this.coordSize;
    }

    /**
     * Returns the int code; 0 means editas was absent or has been reset.
     */
    public int getEditAs() {
        return this.editAs;
    }

    /**
     * Raw o:spid text, or null when the attribute was not read or set.
     */
    public String getSpid() {
        return this.spid;
    }
}
