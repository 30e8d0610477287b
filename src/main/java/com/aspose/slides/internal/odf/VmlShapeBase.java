/*
 * Holds the attributes and child elements of a VML shape-like element, fills them from an
 * XmlReader and writes them back through an XmlWriter. One name table drives both directions.
 * readAttributes and readContent map names to table indices, keep attribute values in fields, and
 * wrap each recognised child element in a NamedValue that is appended to the children list.
 * writeContent walks the same indices to emit the attributes in a fixed order, then the children
 * in list order. Integer fields use 0, float fields NaN and string fields null to mean "not set",
 * and only set values are written; reset creates the children list, so it must run before reading,
 * writing or createChild.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * VML shape data: its attributes and child elements, read from and written to XML.
 */
public class VmlShapeBase extends VmlElement3 {
    /**
     * Indices 0–23 are child element names and 24–80 are attribute names, and every switch in this
     * class hard-codes those positions. Inserting or reordering an entry therefore shifts every
     * case after it in readAttributes, readContent, writeContent and createChild. Because one
     * table serves both roles, an attribute called "fill" finds index 3, which no attribute case
     * handles.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
        "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion",
        "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft",
        "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt",
        "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify",
        "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell",
        "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor",
        "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked",
        "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash",
        "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip",
        "from", "control1", "control2", "to"
    );

    /**
     * Stays null until initDelegates runs. Once set, each invoke adds a fresh empty child through
     * createChild.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;

    /**
     * The int fields hold one of three kinds of value: a BoolLiteral code, a code from one of the
     * converter classes, or a plain number (regroupId and the dgm fields). In every case 0 doubles
     * as "not set", so writeContent omits a field that is 0 even if the source XML gave it
     * explicitly.
     */
    private int print;
    private int oned;
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * NaN means "not set", and writeContent skips the o:hrpct attribute while the value stays NaN.
     */
    private float hrPct;
    private int hrAlign;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    private int insetMode;

    private int filled;
    private int stroked;
    private int insetPen;

    /**
     * Like hrPct, NaN (set by reset) means absent and suppresses o:spt on write.
     */
    private float spt;
    private int connectorType;
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;

    /**
     * Recognised child elements in the order they were read or created. Each entry's name is a
     * table entry from 0 to 23, and writeContent uses that name to pick the child's class and
     * prefix. The list is created only in reset.
     */
    private List<NamedValue> children;

    /**
     * The string attributes are stored exactly as read, with no parsing or validation. Null means
     * the attribute was absent, and writeContent omits it.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String styleClass;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    private String spid;

    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    private String chromaKey;
    private String fillColor;
    private String opacity;
    private String strokeColor;
    private String strokeWeight;
    private String from;
    private String control1;
    private String control2;
    private String to;


    /**
     * Builds an empty shape, leaving all setup to the inherited initialize routine.
     */
    public VmlShapeBase() {
        initialize();
    }

    /**
     * Builds the shape from the reader's current element, delegating the actual parsing to the
     * inherited load routine.
     */
    public VmlShapeBase(XmlReader reader) {
        load(reader);
    }

    /**
     * Visits each attribute of the current element and stores recognised ones in the matching
     * field. Names that match no attribute entry are dropped, as are namespace declarations. A
     * later attribute with the same name overwrites an earlier one.
     */
    private void readAttributes(XmlReader r) {
        boolean isOk;
        while (r.moveToNextAttribute()) {
            // Namespace declarations (prefix "xmlns") are skipped, so they are never stored and
            // cannot collide with table names.
            String strLong = r.getPrefix();
            if ("xmlns".equals(strLong))
                continue;

            isOk = true;
            // The first lookup uses the full name as written, prefix included. For example,
            // "o:spid" finds index 35 directly and "style" finds index 25.
            switch (attributeNames.indexOf(r.getName())) {
                case 24:
                    id = r.getValue();
                    break;
                case 25:
                    style = r.getValue();
                    break;
                case 26:
                    href = r.getValue();
                    break;
                case 27:
                    target = r.getValue();
                    break;
                case 28:
                    styleClass = r.getValue();
                    break;
                case 29:
                    title = r.getValue();
                    break;
                case 30:
                    alt = r.getValue();
                    break;
                case 31:
                    coordSize = r.getValue();
                    break;
                case 32:
                    coordOrigin = r.getValue();
                    break;
                case 33:
                    wrapCoords = r.getValue();
                    break;
                case 34:
                    // Boolean-like attributes are kept as the int code BoolLiteral returns, not as
                    // a Java boolean. This lets 0 mean "absent" while still round-tripping the
                    // literal through BoolLiteral.format.
                    print = BoolLiteral.parse(r.getValue());
                    break;
                case 35:
                    spid = r.getValue();
                    break;
                case 36:
                    oned = BoolLiteral.parse(r.getValue());
                    break;
                case 37:
                    // A plain integer attribute, written back later with XmlConvert.formatInt.
                    regroupId = XmlConvert.parseInt(r.getValue());
                    break;
                case 38:
                    doubleClickNotify = BoolLiteral.parse(r.getValue());
                    break;
                case 39:
                    button = BoolLiteral.parse(r.getValue());
                    break;
                case 40:
                    userHidden = BoolLiteral.parse(r.getValue());
                    break;
                case 41:
                    bullet = BoolLiteral.parse(r.getValue());
                    break;
                case 42:
                    hr = BoolLiteral.parse(r.getValue());
                    break;
                case 43:
                    hrStd = BoolLiteral.parse(r.getValue());
                    break;
                case 44:
                    hrNoShade = BoolLiteral.parse(r.getValue());
                    break;
                case 45:
                    // The value is parsed as a double and narrowed to float; for example, "50" is
                    // stored as 50.0f and written back later with formatFloat.
                    hrPct = (float) parseDouble(r.getValue());
                    break;
                case 46:
                    // Alignment, inset mode, connector type, black-and-white modes and OLE type
                    // are each stored as the int code their converter produces. The same converter
                    // formats the value again on write.
                    hrAlign = AlignConverter.parse(r.getValue());
                    break;
                case 47:
                    allowInCell = BoolLiteral.parse(r.getValue());
                    break;
                case 48:
                    allowOverlap = BoolLiteral.parse(r.getValue());
                    break;
                case 49:
                    userDrawn = BoolLiteral.parse(r.getValue());
                    break;
                case 50:
                    borderTopColor = r.getValue();
                    break;
                case 51:
                    borderLeftColor = r.getValue();
                    break;
                case 52:
                    borderBottomColor = r.getValue();
                    break;
                case 53:
                    borderRightColor = r.getValue();
                    break;
                case 54:
                    dgmLayout = XmlConvert.parseInt(r.getValue());
                    break;
                case 55:
                    dgmNodeKind = XmlConvert.parseInt(r.getValue());
                    break;
                case 56:
                    dgmLayoutMru = XmlConvert.parseInt(r.getValue());
                    break;
                case 57:
                    insetMode = InsetModeConverter.parse(r.getValue());
                    break;
                case 58:
                    chromaKey = r.getValue();
                    break;
                case 59:
                    filled = BoolLiteral.parse(r.getValue());
                    break;
                case 60:
                    fillColor = r.getValue();
                    break;
                case 61:
                    opacity = r.getValue();
                    break;
                case 62:
                    stroked = BoolLiteral.parse(r.getValue());
                    break;
                case 63:
                    strokeColor = r.getValue();
                    break;
                case 64:
                    strokeWeight = r.getValue();
                    break;
                case 65:
                    insetPen = BoolLiteral.parse(r.getValue());
                    break;
                case 66:
                    spt = (float) parseDouble(r.getValue());
                    break;
                case 67:
                    connectorType = ConnectorTypeConverter2.parse(r.getValue());
                    break;
                case 68:
                    bwMode = BwModeConverter.parse(r.getValue());
                    break;
                case 69:
                    bwPure = BwModeConverter.parse(r.getValue());
                    break;
                case 70:
                    bwNormal = BwModeConverter.parse(r.getValue());
                    break;
                case 71:
                    forceDash = BoolLiteral.parse(r.getValue());
                    break;
                case 72:
                    oleIcon = BoolLiteral.parse(r.getValue());
                    break;
                case 73:
                    ole = OleTypeConverter.parse(r.getValue());
                    break;
                case 74:
                    preferRelative = BoolLiteral.parse(r.getValue());
                    break;
                case 75:
                    clipToWrap = BoolLiteral.parse(r.getValue());
                    break;
                case 76:
                    clip = BoolLiteral.parse(r.getValue());
                    break;
                case 77:
                    from = r.getValue();
                    break;
                case 78:
                    control1 = r.getValue();
                    break;
                case 79:
                    control2 = r.getValue();
                    break;
                case 80:
                    to = r.getValue();
                    break;
                // Any index without a case, including the child element indices 0–23, marks the
                // attribute as not yet handled so the second lookup below is tried.
                default:
                    isOk = false;
                    break;
            }
            // Unknown by its qualified name: try again with the name given by readElementName
            if (!isOk)
                switch (attributeNames.indexOf(getQualifiedName(r))) {
                    // These cases mirror the first switch one for one, so a new attribute must be
                    // added to both. This switch has no default, so a name that is unknown here as
                    // well is silently ignored.
                    case 24:
                        id = r.getValue();
                        break;
                    case 25:
                        style = r.getValue();
                        break;
                    case 26:
                        href = r.getValue();
                        break;
                    case 27:
                        target = r.getValue();
                        break;
                    case 28:
                        styleClass = r.getValue();
                        break;
                    case 29:
                        title = r.getValue();
                        break;
                    case 30:
                        alt = r.getValue();
                        break;
                    case 31:
                        coordSize = r.getValue();
                        break;
                    case 32:
                        coordOrigin = r.getValue();
                        break;
                    case 33:
                        wrapCoords = r.getValue();
                        break;
                    case 34:
                        print = BoolLiteral.parse(r.getValue());
                        break;
                    case 35:
                        spid = r.getValue();
                        break;
                    case 36:
                        oned = BoolLiteral.parse(r.getValue());
                        break;
                    case 37:
                        regroupId = XmlConvert.parseInt(r.getValue());
                        break;
                    case 38:
                        doubleClickNotify = BoolLiteral.parse(r.getValue());
                        break;
                    case 39:
                        button = BoolLiteral.parse(r.getValue());
                        break;
                    case 40:
                        userHidden = BoolLiteral.parse(r.getValue());
                        break;
                    case 41:
                        bullet = BoolLiteral.parse(r.getValue());
                        break;
                    case 42:
                        hr = BoolLiteral.parse(r.getValue());
                        break;
                    case 43:
                        hrStd = BoolLiteral.parse(r.getValue());
                        break;
                    case 44:
                        hrNoShade = BoolLiteral.parse(r.getValue());
                        break;
                    case 45:
                        hrPct = (float) parseDouble(r.getValue());
                        break;
                    case 46:
                        hrAlign = AlignConverter.parse(r.getValue());
                        break;
                    case 47:
                        allowInCell = BoolLiteral.parse(r.getValue());
                        break;
                    case 48:
                        allowOverlap = BoolLiteral.parse(r.getValue());
                        break;
                    case 49:
                        userDrawn = BoolLiteral.parse(r.getValue());
                        break;
                    case 50:
                        borderTopColor = r.getValue();
                        break;
                    case 51:
                        borderLeftColor = r.getValue();
                        break;
                    case 52:
                        borderBottomColor = r.getValue();
                        break;
                    case 53:
                        borderRightColor = r.getValue();
                        break;
                    case 54:
                        dgmLayout = XmlConvert.parseInt(r.getValue());
                        break;
                    case 55:
                        dgmNodeKind = XmlConvert.parseInt(r.getValue());
                        break;
                    case 56:
                        dgmLayoutMru = XmlConvert.parseInt(r.getValue());
                        break;
                    case 57:
                        insetMode = InsetModeConverter.parse(r.getValue());
                        break;
                    case 58:
                        chromaKey = r.getValue();
                        break;
                    case 59:
                        filled = BoolLiteral.parse(r.getValue());
                        break;
                    case 60:
                        fillColor = r.getValue();
                        break;
                    case 61:
                        opacity = r.getValue();
                        break;
                    case 62:
                        stroked = BoolLiteral.parse(r.getValue());
                        break;
                    case 63:
                        strokeColor = r.getValue();
                        break;
                    case 64:
                        strokeWeight = r.getValue();
                        break;
                    case 65:
                        insetPen = BoolLiteral.parse(r.getValue());
                        break;
                    case 66:
                        spt = (float) parseDouble(r.getValue());
                        break;
                    case 67:
                        connectorType = ConnectorTypeConverter2.parse(r.getValue());
                        break;
                    case 68:
                        bwMode = BwModeConverter.parse(r.getValue());
                        break;
                    case 69:
                        bwPure = BwModeConverter.parse(r.getValue());
                        break;
                    case 70:
                        bwNormal = BwModeConverter.parse(r.getValue());
                        break;
                    case 71:
                        forceDash = BoolLiteral.parse(r.getValue());
                        break;
                    case 72:
                        oleIcon = BoolLiteral.parse(r.getValue());
                        break;
                    case 73:
                        ole = OleTypeConverter.parse(r.getValue());
                        break;
                    case 74:
                        preferRelative = BoolLiteral.parse(r.getValue());
                        break;
                    case 75:
                        clipToWrap = BoolLiteral.parse(r.getValue());
                        break;
                    case 76:
                        clip = BoolLiteral.parse(r.getValue());
                        break;
                    case 77:
                        from = r.getValue();
                        break;
                    case 78:
                        control1 = r.getValue();
                        break;
                    case 79:
                        control2 = r.getValue();
                        break;
                    case 80:
                        to = r.getValue();
                        break;
                }
        }
        // Returns the reader from the last attribute to the owning element. The caller's
        // isEmptyElement check and read loop depend on being positioned on the element rather than
        // on an attribute.
        r.moveToElement();
    }

    /**
     * Returns the raw BoolLiteral code; 0 means the stroked attribute was absent or never set.
     */
    public int getStroked() {
        return stroked;
    }

    /**
     * Returns the coordorigin text as stored, without parsing it into numbers.
     */
    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * Takes a BoolLiteral code; passing 0 removes o:preferrelative from the written output.
     */
    public void setPreferRelative(int value) {
        preferRelative = value;
    }

    /**
     * Stored verbatim and written as the strokeweight attribute when not null.
     */
    public void setStrokeWeight(String value) {
        strokeWeight = value;
    }

    /**
     * A plain integer; 0 means unset, and the attribute is then omitted on write.
     */
    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    /**
     * Stored verbatim and written as the from attribute when not null.
     */
    public void setFrom(String value) {
        from = value;
    }

    /**
     * Returns the strokecolor text as read or set; null when absent.
     */
    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * A plain integer; 0 means unset, and the attribute is then omitted on write.
     */
    @Override
    public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    /**
     * Stored verbatim and written as the to attribute when not null.
     */
    public void setTo(String value) {
        to = value;
    }

    /**
     * Returns the strokeweight text; null when absent.
     */
    public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * Returns NaN when o:spt was absent, so callers must test with isNaN rather than comparing to
     * a number.
     */
    public float getSpt() {
        return spt;
    }

    /**
     * Returns every numeric field to its "not set" value and replaces the children list with a new
     * empty one, dropping any earlier children. The string fields are not assigned here.
     */
    @Override
    protected void reset() {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN rather than 0 is the float sentinel, so 0.0 stays a real value that writeContent
        // still emits.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;

        // This is the only place the list is created. readContent, writeContent, getChildren and
        // createChild all assume it already exists.
        children = new List<NamedValue>();
    }

    /**
     * Setting NaN makes writeContent omit o:spt; any other value, including 0, is written.
     */
    public void setSpt(float value) {
        spt = value;
    }

    @Override
    public void setDgmLayout(int value) {
        dgmLayout = value;
    }

    /**
     * Reads the attributes, then consumes the child nodes up to this element's own end tag. Each
     * recognised child element becomes a NamedValue in children, and unrecognised elements are
     * skipped whole.
     */
    @Override
    protected void readContent(XmlReader r) {
        // Despite its name, ns holds this element's local name. It is captured before
        // readAttributes moves the reader and is later used to recognise the matching end tag.
        String ns = r.getLocalName();
        readAttributes(r);

        // A self-closing element has no children and no end tag. Returning here keeps the loop
        // from reading into the content of the next sibling.
        if (r.isEmptyElement())
            return;

        // When set, the current node is examined without reading the next one first
        boolean contentProcessed = false;
        // When contentProcessed is true, the node the reader already sits on is examined without
        // calling read, unless the input is at its end; in that case read runs, returns false and
        // stops the loop. The loop also stops at node type 15, the XmlNodeType value for an end
        // element, when its local name equals ns.
        while ((contentProcessed && !r.isEof() || r.read())
                && !(r.getNodeType() == 15 && StringUtil.areEqual(r.getLocalName(), ns))) {
            contentProcessed = false;
            // Only node type 1, the XmlNodeType value for an element start, is handled. Text,
            // comments and other nodes are passed over by the next read.
            if (r.getNodeType() == 1) {
                NamedValue newNamedValue = null;
                // The lookup uses the local name, so the prefix is dropped; for example, "v:fill"
                // and "fill" both find index 3. An element whose local name is an attribute entry,
                // such as "id" at 24, falls to the default case and is skipped.
                String strLong = r.getLocalName();

                switch (attributeNames.indexOf(strLong)) {
                    case 0:
                        // Each constructor is handed the reader positioned on the child's start
                        // tag. The loop's next read then continues from wherever that constructor
                        // leaves the reader.
                        newNamedValue = new NamedValue("path", new VmlPath(r));
                        break;
                    case 1:
                        newNamedValue = new NamedValue("formulas", new VmlFormulas(r));
                        break;
                    case 2:
                        newNamedValue = new NamedValue("handles", new VmlHandles(r));
                        break;
                    case 3:
                        newNamedValue = new NamedValue("fill", new VmlFill(r));
                        break;
                    case 4:
                        newNamedValue = new NamedValue("stroke", new VmlStroke(r));
                        break;
                    case 5:
                        newNamedValue = new NamedValue("shadow", new VmlShadow(r));
                        break;
                    case 6:
                        // Here the child is added directly, and contentProcessed is set so the
                        // next pass inspects the reader's current node instead of advancing past
                        // it first.
                        children.addItem(new NamedValue("textbox", new TextboxElement(r)));
                        contentProcessed = true;
                        continue;
                    case 7:
                        newNamedValue = new NamedValue("textpath", new TextpathElement(r));
                        break;
                    case 8:
                        newNamedValue = new NamedValue("imagedata", new VmlImageData(r));
                        break;
                    case 9:
                        newNamedValue = new NamedValue("skew", new VmlSkew(r));
                        break;
                    case 10:
                        newNamedValue = new NamedValue("extrusion", new VmlExtrusion(r));
                        break;
                    case 11:
                        newNamedValue = new NamedValue("callout", new VmlShapeTypeData(r));
                        break;
                    case 12:
                        newNamedValue = new NamedValue("lock", new VmlLock(r));
                        break;
                    case 13:
                        newNamedValue = new NamedValue("clippath", new OfficeVmlData(r));
                        break;
                    case 14:
                        newNamedValue = new NamedValue("signatureline", new VmlSignatureLine(r));
                        break;
                    case 15:
                        newNamedValue = new NamedValue("wrap", new VmlWrap(r));
                        break;
                    case 16:
                        newNamedValue = new NamedValue("anchorlock", new VmlAnchorLock(r));
                        break;
                    case 17:
                        newNamedValue = new NamedValue("bordertop", new VmlBorder(r));
                        break;
                    case 18:
                        newNamedValue = new NamedValue("borderbottom", new VmlBorder(r));
                        break;
                    case 19:
                        newNamedValue = new NamedValue("borderleft", new VmlBorder(r));

                        break;
                    case 20:
                        newNamedValue = new NamedValue("borderright", new VmlBorder(r));
                        break;
                    case 21:
                        // Handled the same way as textbox: the child is added directly, and the
                        // loop re-examines the current node without an extra read.
                        children.addItem(new NamedValue("ClientData", new VmlClientData(r)));
                        contentProcessed = true;
                        continue;
                    case 22:
                        newNamedValue = new NamedValue("textdata", new PptTextData(r));
                        break;
                    case 23:
                        newNamedValue = new NamedValue("recolorinfo", new PptRecolorInfo(r));
                        break;
                    default:
                        // skip moves past the whole unknown element, subtree included. The reader
                        // already rests on the following node, so contentProcessed stops the loop
                        // from reading over it.
                        r.skip();
                        contentProcessed = true;
                        continue;
                }

                // Reached only by the cases that end in break. newNamedValue is always assigned on
                // those paths, so a null is never appended.
                children.addItem(newNamedValue);
            }
        }
    }

    /**
     * Emits the element with the given prefix and name, then each set attribute in table order (24
     * to 80), then each child in list order, then the end tag. The output therefore does not
     * preserve the attribute order of the source XML.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
        String value;
        int boolValue;
        boolean shouldUseFloatValue;
        float floatValue;
        // A null namespace is passed, so binding the prefix to a namespace URI is left to the
        // writer and the surrounding output.
        writer.writeStartElement(prefix, name, null);
        // String attributes are written only when not null; an empty string still produces an
        // empty attribute.
        value = id;
        if (value != null) {
            writer.writeAttribute("id", value);
        }
        value = style;
        if (value != null) {
            writer.writeAttribute("style", value);
        }
        value = href;
        if (value != null) {
            writer.writeAttribute("href", value);
        }
        value = target;
        if (value != null) {
            writer.writeAttribute("target", value);
        }
        value = styleClass;
        if (value != null) {
            writer.writeAttribute("class", value);
        }
        value = title;
        if (value != null) {
            writer.writeAttribute("title", value);
        }
        value = alt;
        if (value != null) {
            writer.writeAttribute("alt", value);
        }
        value = coordSize;
        if (value != null) {
            writer.writeAttribute("coordsize", value);
        }
        value = coordOrigin;
        if (value != null) {
            writer.writeAttribute("coordorigin", value);
        }
        value = wrapCoords;
        if (value != null) {
            writer.writeAttribute("wrapcoords", value);
        }
        // boolValue is reused for every int field, including plain numbers and converter codes,
        // and 0 always means "omit".
        boolValue = print;
        if (boolValue != 0) {
            writer.writeAttribute("print", BoolLiteral.format(boolValue));
        }
        value = spid;
        if (value != null) {
            writer.writeAttribute("o:spid", value);
        }
        boolValue = oned;
        if (boolValue != 0) {
            writer.writeAttribute("o:oned", BoolLiteral.format(boolValue));
        }
        // A plain number formatted with XmlConvert rather than BoolLiteral. A regroup id of 0 is
        // indistinguishable from "absent" and is not written.
        boolValue = regroupId;
        if (boolValue != 0) {
            writer.writeAttribute("o:regroupid", XmlConvert.formatInt(boolValue));
        }
        boolValue = doubleClickNotify;
        if (boolValue != 0) {
            writer.writeAttribute("o:doubleclicknotify", BoolLiteral.format(boolValue));
        }
        boolValue = button;
        if (boolValue != 0) {
            writer.writeAttribute("o:button", BoolLiteral.format(boolValue));
        }
        boolValue = userHidden;
        if (boolValue != 0) {
            writer.writeAttribute("o:userhidden", BoolLiteral.format(boolValue));
        }
        boolValue = bullet;
        if (boolValue != 0) {
            writer.writeAttribute("o:bullet", BoolLiteral.format(boolValue));
        }
        boolValue = hr;
        if (boolValue != 0) {
            writer.writeAttribute("o:hr", BoolLiteral.format(boolValue));
        }
        boolValue = hrStd;
        if (boolValue != 0) {
            writer.writeAttribute("o:hrstd", BoolLiteral.format(boolValue));
        }
        boolValue = hrNoShade;
        if (boolValue != 0) {
            writer.writeAttribute("o:hrnoshade", BoolLiteral.format(boolValue));
        }
        floatValue = hrPct;
        // Float fields are written only when not NaN. For example, hrPct = 50.0f yields
        // o:hrpct="50" or a similar formatFloat result, while a reset value writes nothing.
        shouldUseFloatValue = !FloatChecks.isNaN(floatValue);
        if (shouldUseFloatValue) {
            writer.writeAttribute("o:hrpct", XmlConvert.formatFloat(floatValue));
        }
        boolValue = hrAlign;
        if (boolValue != 0) {
            // The stored code is turned back into text by the same converter that parsed it,
            // keeping the read and write mappings in step.
            writer.writeAttribute("o:hralign", AlignConverter.format(boolValue));
        }
        boolValue = allowInCell;
        if (boolValue != 0) {
            writer.writeAttribute("o:allowincell", BoolLiteral.format(boolValue));
        }
        boolValue = allowOverlap;
        if (boolValue != 0) {
            writer.writeAttribute("o:allowoverlap", BoolLiteral.format(boolValue));
        }
        boolValue = userDrawn;
        if (boolValue != 0) {
            writer.writeAttribute("o:userdrawn", BoolLiteral.format(boolValue));
        }
        value = borderTopColor;
        if (value != null) {
            writer.writeAttribute("o:bordertopcolor", value);
        }
        value = borderLeftColor;
        if (value != null) {
            writer.writeAttribute("o:borderleftcolor", value);
        }
        value = borderBottomColor;
        if (value != null) {
            writer.writeAttribute("o:borderbottomcolor", value);
        }
        value = borderRightColor;
        if (value != null) {
            writer.writeAttribute("o:borderrightcolor", value);
        }
        // The three dgm values are plain integers and are written only when non-zero.
        boolValue = dgmLayout;
        if (boolValue != 0) {
            writer.writeAttribute("o:dgmlayout", XmlConvert.formatInt(boolValue));
        }
        boolValue = dgmNodeKind;
        if (boolValue != 0) {
            writer.writeAttribute("o:dgmnodekind", XmlConvert.formatInt(boolValue));
        }
        boolValue = dgmLayoutMru;
        if (boolValue != 0) {
            writer.writeAttribute("o:dgmlayoutmru", XmlConvert.formatInt(boolValue));
        }
        boolValue = insetMode;
        if (boolValue != 0) {
            writer.writeAttribute("o:insetmode", InsetModeConverter.format(boolValue));
        }
        value = chromaKey;
        if (value != null) {
            writer.writeAttribute("chromakey", value);
        }
        boolValue = filled;
        if (boolValue != 0) {
            writer.writeAttribute("filled", BoolLiteral.format(boolValue));
        }
        value = fillColor;
        if (value != null) {
            writer.writeAttribute("fillcolor", value);
        }
        value = opacity;
        if (value != null) {
            writer.writeAttribute("opacity", value);
        }
        boolValue = stroked;
        if (boolValue != 0) {
            writer.writeAttribute("stroked", BoolLiteral.format(boolValue));
        }
        value = strokeColor;
        if (value != null) {
            writer.writeAttribute("strokecolor", value);
        }
        value = strokeWeight;
        if (value != null) {
            writer.writeAttribute("strokeweight", value);
        }
        boolValue = insetPen;
        if (boolValue != 0) {
            writer.writeAttribute("insetpen", BoolLiteral.format(boolValue));
        }
        // Same NaN rule as hrPct; reset leaves spt as NaN, so o:spt appears only after it is read
        // or set.
        floatValue = spt;
        shouldUseFloatValue = !FloatChecks.isNaN(floatValue);
        if (shouldUseFloatValue) {
            writer.writeAttribute("o:spt", XmlConvert.formatFloat(floatValue));
        }
        // Connector type and the three black-and-white fields are converter codes formatted back
        // to text when non-zero.
        boolValue = connectorType;
        if (boolValue != 0) {
            writer.writeAttribute("o:connectortype", ConnectorTypeConverter2.format(boolValue));
        }
        boolValue = bwMode;
        if (boolValue != 0) {
            writer.writeAttribute("o:bwmode", BwModeConverter.format(boolValue));
        }
        boolValue = bwPure;
        if (boolValue != 0) {
            writer.writeAttribute("o:bwpure", BwModeConverter.format(boolValue));
        }
        boolValue = bwNormal;
        if (boolValue != 0) {
            writer.writeAttribute("o:bwnormal", BwModeConverter.format(boolValue));
        }
        boolValue = forceDash;
        if (boolValue != 0) {
            writer.writeAttribute("o:forcedash", BoolLiteral.format(boolValue));
        }
        boolValue = oleIcon;
        if (boolValue != 0) {
            writer.writeAttribute("o:oleicon", BoolLiteral.format(boolValue));
        }
        boolValue = ole;
        if (boolValue != 0) {
            writer.writeAttribute("o:ole", OleTypeConverter.format(boolValue));
        }
        boolValue = preferRelative;
        if (boolValue != 0) {
            writer.writeAttribute("o:preferrelative", BoolLiteral.format(boolValue));
        }
        boolValue = clipToWrap;
        if (boolValue != 0) {
            writer.writeAttribute("o:cliptowrap", BoolLiteral.format(boolValue));
        }
        boolValue = clip;
        if (boolValue != 0) {
            writer.writeAttribute("o:clip", BoolLiteral.format(boolValue));
        }
        // The four point attributes are passed through verbatim when not null.
        value = from;
        if (value != null) {
            writer.writeAttribute("from", value);
        }
        value = control1;
        if (value != null) {
            writer.writeAttribute("control1", value);
        }
        value = control2;
        if (value != null) {
            writer.writeAttribute("control2", value);
        }
        value = to;
        if (value != null) {
            writer.writeAttribute("to", value);
        }
        // Children are written in list order, so elements read from XML keep their source order,
        // and children added by createChild appear after them.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue v = (NamedValue) iterator.next();
                // The output prefix follows the child's name, not the prefix it had when read: v
                // for indices 0–8, o for 9–14, wvml for 15–20, x for 21 and ppt for 22–23. A child
                // whose name matches no case is not written, and its cast would fail if its value
                // were of a different class than the case expects.
                switch (attributeNames.indexOf(v.getName())) {
                    case 0:
                        ((VmlPath) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 1:
                        ((VmlFormulas) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 2:
                        ((VmlHandles) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 3:
                        ((VmlFill) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 4:
                        ((VmlStroke) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 5:
                        ((VmlShadow) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 6:
                        ((TextboxElement) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 7:
                        ((TextpathElement) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 8:
                        ((VmlImageData) v.getValue()).writeContent("v", writer, v.getName());
                        break;
                    case 9:
                        ((VmlSkew) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 10:
                        ((VmlExtrusion) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 11:
                        ((VmlShapeTypeData) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 12:
                        ((VmlLock) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 13:
                        ((OfficeVmlData) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 14:
                        ((VmlSignatureLine) v.getValue()).writeContent("o", writer, v.getName());
                        break;
                    case 15:
                        ((VmlWrap) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 16:
                        ((VmlAnchorLock) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 17:
                        ((VmlBorder) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 18:
                        ((VmlBorder) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 19:
                        ((VmlBorder) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 20:
                        ((VmlBorder) v.getValue()).writeContent("wvml", writer, v.getName());
                        break;
                    case 21:
                        ((VmlClientData) v.getValue()).writeContent("x", writer, v.getName());
                        break;
                    // textdata and recolorinfo are written under the ppt prefix.
                    case 22:
                        ((PptTextData) v.getValue()).writeContent("ppt", writer, v.getName());
                        break;
                    case 23:
                        ((PptRecolorInfo) v.getValue()).writeContent("ppt", writer, v.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child's write throws, so a disposable iterator is always released.
            if (TypeChecker.instanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the element opened at the start, after all attributes and children have been
        // written.
        writer.writeEndElement();
    }

    /**
     * Returns the raw BoolLiteral code for filled; 0 means absent.
     */
    @Override
    public int getFilled() {
        return filled;
    }

    /**
     * Returns the from text as stored; null when absent.
     */
    public String getFrom() {
        return from;
    }

    /**
     * Returns the to text as stored; null when absent.
     */
    public String getTo() {
        return to;
    }

    @Override
    protected void createChildren() {

    }

    /**
     * Takes a BoolLiteral code; 0 removes the filled attribute from the output.
     */
    @Override
    public void setFilled(int value) {
        filled = value;
    }

    /**
     * Stored verbatim; the style string is not parsed into separate properties here.
     */
    @Override
    public void setStyle(String value) {
        style = value;
    }

    /**
     * Returns the fillcolor text as read or set; null when absent.
     */
    @Override
    public String getFillColor() {
        return fillColor;
    }

    /**
     * Installs a factory that lets callers add children by element name. Each call goes through
     * createChild, so it both builds the child and appends it to this shape.
     */
    @Override
    protected void initDelegates() {
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String localName) {
                // Forwards to createChild. An unknown name therefore throws rather than returning
                // null.
                return createChild(localName);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifying string for this delegate; nothing in the shown code
                // uses it to pick behaviour.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_CurveElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    /**
     * A plain integer; 0 means unset, and the attribute is then omitted on write.
     */
    @Override
    public void setDgmNodeKind(int value) {
        dgmNodeKind = value;
    }

    /**
     * Stored verbatim and written as the unprefixed id attribute when not null.
     */
    public void setId(String value) {
        id = value;
    }

    public String getId() {
        return id;
    }

    /**
     * Stored verbatim and written as o:spid when not null.
     */
    @Override
    public void setSpid(String value) {
        spid = value;
    }

    /**
     * Returns the children as an array in list order, built from the current list at the moment of
     * the call.
     */
    @Override
    public NamedValue[] getChildren() {
        return children.toArray(new NamedValue[0]);
    }

    @Override
    public String getStyle() {
        return style;
    }

    /**
     * Takes a BoolLiteral code; 0 means the stroked attribute is not written.
     */
    public void setStroked(int value) {
        stroked = value;
    }

    @Override
    public void setFillColor(String value) {
        fillColor = value;
    }

    /**
     * Returns null if initDelegates has not yet run.
     */
    public NamedValue.CreateNamedValueDelegate getChildFactory() {
        return childFactory;
    }

    @Override
    public String getCoordSize() {
        return coordSize;
    }

    /**
     * Takes a ConnectorTypeConverter2 code; 0 suppresses o:connectortype on write.
     */
    public void setConnectorType(int value) {
        connectorType = value;
    }

    public void setStrokeColor(String value) {
        strokeColor = value;
    }

    /**
     * Builds an empty child for a table name from 0 to 23 and appends it to children. Calling it
     * twice with the same name yields two entries, and both are written. The returned NamedValue
     * is the same object that was stored, so the caller can fill it in place.
     */
    private NamedValue createChild(String localName) {
        NamedValue ret;
        switch (attributeNames.indexOf(localName)) {
            case 0:
                ret = new NamedValue("path", new VmlPath());
                break;
            case 1:
                ret = new NamedValue("formulas", new VmlFormulas());
                break;
            case 2:
                ret = new NamedValue("handles", new VmlHandles());
                break;
            case 3:
                ret = new NamedValue("fill", new VmlFill());
                break;
            case 4:
                ret = new NamedValue("stroke", new VmlStroke());
                break;
            case 5:
                ret = new NamedValue("shadow", new VmlShadow());
                break;
            case 6:
                ret = new NamedValue("textbox", new TextboxElement());
                break;
            case 7:
                ret = new NamedValue("textpath", new TextpathElement());
                break;
            case 8:
                ret = new NamedValue("imagedata", new VmlImageData());
                break;
            case 9:
                ret = new NamedValue("skew", new VmlSkew());
                break;
            case 10:
                ret = new NamedValue("extrusion", new VmlExtrusion());
                break;
            case 11:
                ret = new NamedValue("callout", new VmlShapeTypeData());
                break;
            case 12:
                ret = new NamedValue("lock", new VmlLock());
                break;
            case 13:
                ret = new NamedValue("clippath", new OfficeVmlData());
                break;
            case 14:
                ret = new NamedValue("signatureline", new VmlSignatureLine());
                break;
            case 15:
                ret = new NamedValue("wrap", new VmlWrap());
                break;
            case 16:
                ret = new NamedValue("anchorlock", new VmlAnchorLock());
                break;
            case 17:
                ret = new NamedValue("bordertop", new VmlBorder());
                break;
            case 18:
                ret = new NamedValue("borderbottom", new VmlBorder());
                break;
            case 19:
                ret = new NamedValue("borderleft", new VmlBorder());
                break;
            case 20:
                ret = new NamedValue("borderright", new VmlBorder());
                break;
            case 21:
                ret = new NamedValue("ClientData", new VmlClientData());
                break;
            case 22:
                ret = new NamedValue("textdata", new PptTextData());
                break;
            case 23:
                ret = new NamedValue("recolorinfo", new PptRecolorInfo());
                break;
            default:
                // Any name outside the child range throws. For example, "id" finds index 24, which
                // has no case here, and produces "Wrong element: id".
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
        }

        // The child is appended before it is returned, so a later writeContent includes it even if
        // the caller does nothing more with the result.
        children.addItem(ret);
        return ret;
    }
}
