/*
 * Models one VML shape element as a mutable object that is read from an XmlReader and written back
 * out through an XmlWriter. Attributes are parsed into typed fields, and known child elements
 * become NamedValue entries in an ordered child list. The shared attributeIndex table drives every
 * switch: positions 0-24 are child element names and 25-78 are attribute names, so parsing, child
 * creation and writing all depend on those positions staying in step. The children list is created
 * only by reset, so reset must run before readContent, createChildElement or writeContent touch
 * it. An integer field equal to 0, a NaN float, or a null string all mean the attribute is absent,
 * and writeContent omits it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class VmlShape2 extends VmlElement3 {
    /**
     * Lookup table whose positions are the case labels used below. For example, "fill" sits at 3
     * and "o:spid" at 36. Inserting or removing a name shifts every later index, so all switches
     * in this class would then dispatch to the wrong branch.
     */
    private static final FormatNameTable attributeIndex = new FormatNameTable("path", "formulas", "handles", "fill",
            "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
            "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
            "ClientData", "textdata", "recolorinfo", "ink", "id", "style", "href", "target", "class", "title", "alt",
            "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify",
            "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign",
            "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
            "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru",
            "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight",
            "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon",
            "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "points");
    /**
     * Integer fields hold converted attribute values, and 0 means not set: reset stores 0, and
     * writeContent writes the attribute only when the value is non-zero.
     */
    private int oleIcon;
    private int stroked;
    private int ole;
    private int dgmLayoutMru;
    private int doubleClickNotify;
    /**
     * String fields keep the attribute text exactly as read. reset never touches them, so on a new
     * object they start as null and are written only when non-null.
     */
    private String alt;
    private int preferRelative;
    private String coordSize;
    private int button;
    private String coordOrigin;
    private int userHidden;
    private int bullet;
    private String strokeColor;
    private int clipToWrap;
    private int insetMode;
    private String elementId;
    private int allowOverlap;
    private int clip;
    private String wrapCoords;
    private String chromaKey;
    private String points;
    private int hr;
    private int filled;
    private int hrStd;
    private String href;
    /**
     * Ordered child elements, each tagged with its element name. writeContent emits them in this
     * insertion order, and reset replaces the list with an empty one.
     */
    private List<NamedValue> children;
    private int print;
    /**
     * Factory assigned by initDelegates; each call builds a child through createChildElement, so
     * the child is also appended to children.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    private String style;
    private int bwPure;
    private int userDrawn;
    private int bwNormal;
    private String target;
    /**
     * Uses NaN rather than 0 as its unset marker, so an explicit value of 0 is still written out.
     */
    private float spt;
    private String spid;
    private String borderTopColor;
    private String cssClass;
    private String fillColor;
    private String opacity;
    private int connectorType;
    private String borderLeftColor;
    private String borderBottomColor;
    private int hrNoShade;
    private String borderRightColor;
    private String strokeWeight;
    /**
     * Like spt, NaN means unset, and any other value, including 0, is written as o:hrpct.
     */
    private float hrPct;
    private int dgmLayout;
    private int forceDash;
    private int oned;
    private int hrAlign;
    private int dgmNodeKind;
    private int bwMode;
    private String title;
    private int regroupId;
    private int insetPen;
    private int allowInCell;

    /**
     * Builds an empty shape through the inherited initialize step rather than from XML.
     */
    public VmlShape2() {
        initialize();
    }

    /**
     * Populates the shape from the reader's current element through the inherited load step.
     */
    public VmlShape2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty child for a known element name, appends it to children and returns it, so
     * the caller and the list share the same object. Only names at indices 0-24 are accepted; an
     * attribute name such as "style" (index 26), or an unknown name, throws.
     */
    private NamedValue createChildElement(String name) {
        NamedValue value;
        // Matching is exact and case-sensitive against the table, so "ClientData" with its capital
        // C resolves to 21 while "clientdata" does not.
        switch (attributeIndex.indexOf(name)) {
            case 0:
                value = new NamedValue("path", new VmlPath());
                break;
            case 1:
                value = new NamedValue("formulas", new VmlFormulas());
                break;
            case 2:
                value = new NamedValue("handles", new VmlHandles());
                break;
            case 3:
                value = new NamedValue("fill", new VmlFill());
                break;
            case 4:
                value = new NamedValue("stroke", new VmlStroke());
                break;
            case 5:
                value = new NamedValue("shadow", new VmlShadow());
                break;
            case 6:
                value = new NamedValue("textbox", new TextboxElement());
                break;
            case 7:
                value = new NamedValue("textpath", new TextpathElement());
                break;
            case 8:
                value = new NamedValue("imagedata", new VmlImageData());
                break;
            case 9:
                value = new NamedValue("skew", new VmlSkew());
                break;
            case 10:
                value = new NamedValue("extrusion", new VmlExtrusion());
                break;
            case 11:
                value = new NamedValue("callout", new VmlShapeTypeData());
                break;
            case 12:
                value = new NamedValue("lock", new VmlLock());
                break;
            case 13:
                value = new NamedValue("clippath", new OfficeVmlData());
                break;
            case 14:
                value = new NamedValue("signatureline", new VmlSignatureLine());
                break;
            case 15:
                value = new NamedValue("wrap", new VmlWrap());
                break;
            case 16:
                value = new NamedValue("anchorlock", new VmlAnchorLock());
                break;
            case 17:
                // All four border names build the same VmlBorder type. The NamedValue name is what
                // tells them apart, and writeContent uses that stored name as the element name.
                value = new NamedValue("bordertop", new VmlBorder());
                break;
            case 18:
                value = new NamedValue("borderbottom", new VmlBorder());
                break;
            case 19:
                value = new NamedValue("borderleft", new VmlBorder());
                break;
            case 20:
                value = new NamedValue("borderright", new VmlBorder());
                break;
            case 21:
                value = new NamedValue("ClientData", new VmlClientData());
                break;
            case 22:
                value = new NamedValue("textdata", new PptTextData());
                break;
            case 23:
                value = new NamedValue("recolorinfo", new PptRecolorInfo());
                break;
            case 24:
                value = new NamedValue("ink", new InkElement());
                break;
            default:
                // Reached for any name outside 0-24. The message carries the rejected name, and no
                // child is added.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Depends on reset having created children; otherwise there is no list to add to.
        children.addItem(value);
        return value;
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field,
     * converting booleans, integers, floats and enumerations with the matching converter.
     * Attributes that match no name are dropped. On return the reader sits back on the element.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and are not shape data, so they never
            // reach the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Cleared by the default branch so that a name not found under getName gets one more
            // lookup below.
            boolean found = true;
            // getName includes any prefix, so "o:spid" matches index 36 directly. Child element
            // names (0-24) have no case here, so an attribute with such a name falls to default.
            switch (attributeIndex.indexOf(reader.getName())) {
                case 25:
                    elementId = reader.getValue();
                    break;
                case 26:
                    style = reader.getValue();
                    break;
                case 27:
                    href = reader.getValue();
                    break;
                case 28:
                    target = reader.getValue();
                    break;
                case 29:
                    cssClass = reader.getValue();
                    break;
                case 30:
                    title = reader.getValue();
                    break;
                case 31:
                    alt = reader.getValue();
                    break;
                case 32:
                    coordSize = reader.getValue();
                    break;
                case 33:
                    coordOrigin = reader.getValue();
                    break;
                case 34:
                    wrapCoords = reader.getValue();
                    break;
                case 35:
                    // The unprefixed boolean attributes (print, filled, stroked, insetpen) use
                    // BoolLiteral, while the "o:" booleans use BoolLiteral. serialize
                    // formats each one with the same converter that parsed it.
                    print = BoolLiteral.parse(reader.getValue());
                    break;
                case 36:
                    spid = reader.getValue();
                    break;
                case 37:
                    oned = BoolLiteral.parse(reader.getValue());
                    break;
                case 38:
                    // Integer attributes go through XmlValueConverter, and writeContent formats
                    // them back with formatInt.
                    regroupId = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 39:
                    doubleClickNotify = BoolLiteral.parse(reader.getValue());
                    break;
                case 40:
                    button = BoolLiteral.parse(reader.getValue());
                    break;
                case 41:
                    userHidden = BoolLiteral.parse(reader.getValue());
                    break;
                case 42:
                    bullet = BoolLiteral.parse(reader.getValue());
                    break;
                case 43:
                    hr = BoolLiteral.parse(reader.getValue());
                    break;
                case 44:
                    hrStd = BoolLiteral.parse(reader.getValue());
                    break;
                case 45:
                    hrNoShade = BoolLiteral.parse(reader.getValue());
                    break;
                case 46:
                    // The value is parsed as a double by the inherited parseDouble and then
                    // narrowed to float for storage.
                    hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 47:
                    // Stored as an integer code produced by AlignConverter; writeContent turns it
                    // back into text with AlignConverter.format.
                    hrAlign = AlignConverter.parse(reader.getValue());
                    break;
                case 48:
                    allowInCell = BoolLiteral.parse(reader.getValue());
                    break;
                case 49:
                    allowOverlap = BoolLiteral.parse(reader.getValue());
                    break;
                case 50:
                    userDrawn = BoolLiteral.parse(reader.getValue());
                    break;
                case 51:
                    borderTopColor = reader.getValue();
                    break;
                case 52:
                    borderLeftColor = reader.getValue();
                    break;
                case 53:
                    borderBottomColor = reader.getValue();
                    break;
                case 54:
                    borderRightColor = reader.getValue();
                    break;
                case 55:
                    dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 56:
                    dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 57:
                    dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                    break;
                case 58:
                    // Parsed and later formatted by InsetModeConverter, so both directions use the
                    // same mapping.
                    insetMode = InsetModeConverter.parse(reader.getValue());
                    break;
                case 59:
                    chromaKey = reader.getValue();
                    break;
                case 60:
                    filled = BoolLiteral.parse(reader.getValue());
                    break;
                case 61:
                    fillColor = reader.getValue();
                    break;
                case 62:
                    opacity = reader.getValue();
                    break;
                case 63:
                    stroked = BoolLiteral.parse(reader.getValue());
                    break;
                case 64:
                    strokeColor = reader.getValue();
                    break;
                case 65:
                    strokeWeight = reader.getValue();
                    break;
                case 66:
                    insetPen = BoolLiteral.parse(reader.getValue());
                    break;
                case 67:
                    // The shape-type number is kept as a float. An attribute that is never seen
                    // leaves the NaN set by reset, and the attribute is then omitted on write.
                    spt = (float) parseDouble(reader.getValue());
                    break;
                case 68:
                    // The three "o:bw" attributes share BwModeConverter, while the connector type
                    // and ole attributes each use their own converter for parsing and formatting.
                    connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                    break;
                case 69:
                    bwMode = BwModeConverter.parse(reader.getValue());
                    break;
                case 70:
                    bwPure = BwModeConverter.parse(reader.getValue());
                    break;
                case 71:
                    bwNormal = BwModeConverter.parse(reader.getValue());
                    break;
                case 72:
                    forceDash = BoolLiteral.parse(reader.getValue());
                    break;
                case 73:
                    oleIcon = BoolLiteral.parse(reader.getValue());
                    break;
                case 74:
                    ole = OleTypeConverter.parse(reader.getValue());
                    break;
                case 75:
                    preferRelative = BoolLiteral.parse(reader.getValue());
                    break;
                case 76:
                    clipToWrap = BoolLiteral.parse(reader.getValue());
                    break;
                case 77:
                    clip = BoolLiteral.parse(reader.getValue());
                    break;
                case 78:
                    points = reader.getValue();
                    break;
                default:
                    found = false;
                    break;
            }

            // Unknown qualified name: retry with the alternative attribute name
            if (!found) {
                // getQualifiedName supplies the second key tried here. This switch has no default,
                // so an attribute that matches neither lookup is silently discarded and will not
                // be written back.
                switch (attributeIndex.indexOf(getQualifiedName(reader))) {
                    case 25:
                        elementId = reader.getValue();
                        break;
                    case 26:
                        style = reader.getValue();
                        break;
                    case 27:
                        href = reader.getValue();
                        break;
                    case 28:
                        target = reader.getValue();
                        break;
                    case 29:
                        cssClass = reader.getValue();
                        break;
                    case 30:
                        title = reader.getValue();
                        break;
                    case 31:
                        alt = reader.getValue();
                        break;
                    case 32:
                        coordSize = reader.getValue();
                        break;
                    case 33:
                        coordOrigin = reader.getValue();
                        break;
                    case 34:
                        wrapCoords = reader.getValue();
                        break;
                    case 35:
                        print = BoolLiteral.parse(reader.getValue());
                        break;
                    case 36:
                        spid = reader.getValue();
                        break;
                    case 37:
                        oned = BoolLiteral.parse(reader.getValue());
                        break;
                    case 38:
                        regroupId = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 39:
                        doubleClickNotify = BoolLiteral.parse(reader.getValue());
                        break;
                    case 40:
                        button = BoolLiteral.parse(reader.getValue());
                        break;
                    case 41:
                        userHidden = BoolLiteral.parse(reader.getValue());
                        break;
                    case 42:
                        bullet = BoolLiteral.parse(reader.getValue());
                        break;
                    case 43:
                        hr = BoolLiteral.parse(reader.getValue());
                        break;
                    case 44:
                        hrStd = BoolLiteral.parse(reader.getValue());
                        break;
                    case 45:
                        hrNoShade = BoolLiteral.parse(reader.getValue());
                        break;
                    case 46:
                        hrPct = (float) parseDouble(reader.getValue());
                        break;
                    case 47:
                        hrAlign = AlignConverter.parse(reader.getValue());
                        break;
                    case 48:
                        allowInCell = BoolLiteral.parse(reader.getValue());
                        break;
                    case 49:
                        allowOverlap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 50:
                        userDrawn = BoolLiteral.parse(reader.getValue());
                        break;
                    case 51:
                        borderTopColor = reader.getValue();
                        break;
                    case 52:
                        borderLeftColor = reader.getValue();
                        break;
                    case 53:
                        borderBottomColor = reader.getValue();
                        break;
                    case 54:
                        borderRightColor = reader.getValue();
                        break;
                    case 55:
                        dgmLayout = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 56:
                        dgmNodeKind = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 57:
                        dgmLayoutMru = XmlValueConverter.parseInt(reader.getValue());
                        break;
                    case 58:
                        insetMode = InsetModeConverter.parse(reader.getValue());
                        break;
                    case 59:
                        chromaKey = reader.getValue();
                        break;
                    case 60:
                        filled = BoolLiteral.parse(reader.getValue());
                        break;
                    case 61:
                        fillColor = reader.getValue();
                        break;
                    case 62:
                        opacity = reader.getValue();
                        break;
                    case 63:
                        stroked = BoolLiteral.parse(reader.getValue());
                        break;
                    case 64:
                        strokeColor = reader.getValue();
                        break;
                    case 65:
                        strokeWeight = reader.getValue();
                        break;
                    case 66:
                        insetPen = BoolLiteral.parse(reader.getValue());
                        break;
                    case 67:
                        spt = (float) parseDouble(reader.getValue());
                        break;
                    case 68:
                        connectorType = ConnectorTypeConverter2.parse(reader.getValue());
                        break;
                    case 69:
                        bwMode = BwModeConverter.parse(reader.getValue());
                        break;
                    case 70:
                        bwPure = BwModeConverter.parse(reader.getValue());
                        break;
                    case 71:
                        bwNormal = BwModeConverter.parse(reader.getValue());
                        break;
                    case 72:
                        forceDash = BoolLiteral.parse(reader.getValue());
                        break;
                    case 73:
                        oleIcon = BoolLiteral.parse(reader.getValue());
                        break;
                    case 74:
                        ole = OleTypeConverter.parse(reader.getValue());
                        break;
                    case 75:
                        preferRelative = BoolLiteral.parse(reader.getValue());
                        break;
                    case 76:
                        clipToWrap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 77:
                        clip = BoolLiteral.parse(reader.getValue());
                        break;
                    case 78:
                        points = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // and read calls in readContent act on the element itself.
        reader.moveToElement();
    }

    public int getStroked() {
        return stroked;
    }

    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * Setting 0 removes o:preferrelative from the output; any other value is formatted with
     * BoolLiteral.
     */
    public void setPreferRelative(int value) {
        preferRelative = value;
    }

    public void setStrokeWeight(String value) {
        strokeWeight = value;
    }

    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    @Override
    public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    public String getStrokeWeight() {
        return strokeWeight;
    }

    public float getSpt() {
        return spt;
    }

    /**
     * Resets the numeric attribute fields to their unset values and creates an empty child list.
     */
    @Override
    protected void reset() {
        // Every integer flag returns to 0, the value writeContent treats as absent.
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
        // A float cannot use 0 as its unset marker without losing a real 0, so NaN is used here
        // and for spt.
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
        // Replaces the list instead of clearing it, so an array already returned by getChildren
        // still holds the earlier children.
        children = new List<NamedValue>();
    }

    /**
     * Setting NaN removes o:spt from the output; any other value, including 0, is written.
     */
    public void setSpt(float value) {
        spt = value;
    }

    @Override
    public void setDgmLayout(int value) {
        dgmLayout = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The name is captured now because child parsing moves the reader; it is later compared
        // against end tags to find this element's closing tag.
        String elementName = reader.getLocalName();
        // Attributes are read first, while the reader is still on the start tag.
        parseAttributes(reader);
        // A self-closing element has no content and no end tag, so the loop below would otherwise
        // read past it into sibling nodes.
        if (reader.isEmptyElement()) {
            return;
        }

        // Each pass of the inner loop handles one node. Jumping to outer resets done to false, so
        // the next test calls read; a plain continue keeps done true and reuses the current node.
        outer:
        while (true) {
            // Set when a child parser already left the reader on the next node, so no read is needed
            boolean done = false;
            // Node type 15 is EndElement. The loop stops when read finds no more input, or when it
            // reaches the end tag whose local name equals elementName. When done is true and input
            // remains, the current node is tested without reading.
            while ((done && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
                // Type 1 is Element. Text, whitespace, comments and other node types are passed
                // over by reading the next node.
                if (reader.getNodeType() != 1) {
                    continue outer;
                }

                // Child elements are matched by local name, so the namespace prefix does not
                // matter: any prefixed "fill" element resolves to index 3.
                switch (attributeIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child's constructor parses the element from the reader. The jump to
                        // outer then advances with a fresh read.
                        children.addItem(
                                new NamedValue("path", new VmlPath(reader)));
                        continue outer;
                    case 1:
                        children.addItem(
                                new NamedValue("formulas", new VmlFormulas(reader)));
                        continue outer;
                    case 2:
                        children.addItem(
                                new NamedValue("handles", new VmlHandles(reader)));
                        continue outer;
                    case 3:
                        children.addItem(
                                new NamedValue("fill", new VmlFill(reader)));
                        continue outer;
                    case 4:
                        children.addItem(
                                new NamedValue("stroke", new VmlStroke(reader)));
                        continue outer;
                    case 5:
                        children.addItem(
                                new NamedValue("shadow", new VmlShadow(reader)));
                        continue outer;
                    case 6:
                        children.addItem(
                                new NamedValue("textbox", new TextboxElement(reader)));
                        // After a textbox is parsed, the reader is already on the following node,
                        // so done skips the next read. If read were called here, a sibling or this
                        // shape's end tag could be lost.
                        done = true;
                        continue;
                    case 7:
                        children.addItem(
                                new NamedValue("textpath", new TextpathElement(reader)));
                        continue outer;
                    case 8:
                        children.addItem(
                                new NamedValue("imagedata", new VmlImageData(reader)));
                        continue outer;
                    case 9:
                        children.addItem(
                                new NamedValue("skew", new VmlSkew(reader)));
                        continue outer;
                    case 10:
                        children.addItem(
                                new NamedValue("extrusion", new VmlExtrusion(reader)));
                        continue outer;
                    case 11:
                        children.addItem(
                                new NamedValue("callout", new VmlShapeTypeData(reader)));
                        continue outer;
                    case 12:
                        children.addItem(
                                new NamedValue("lock", new VmlLock(reader)));
                        continue outer;
                    case 13:
                        children.addItem(
                                new NamedValue("clippath", new OfficeVmlData(reader)));
                        continue outer;
                    case 14:
                        children.addItem(
                                new NamedValue("signatureline", new VmlSignatureLine(reader)));
                        continue outer;
                    case 15:
                        children.addItem(
                                new NamedValue("wrap", new VmlWrap(reader)));
                        continue outer;
                    case 16:
                        children.addItem(
                                new NamedValue("anchorlock", new VmlAnchorLock(reader)));
                        continue outer;
                    case 17:
                        children.addItem(
                                new NamedValue("bordertop", new VmlBorder(reader)));
                        continue outer;
                    case 18:
                        children.addItem(
                                new NamedValue("borderbottom", new VmlBorder(reader)));
                        continue outer;
                    case 19:
                        children.addItem(
                                new NamedValue("borderleft", new VmlBorder(reader)));
                        continue outer;
                    case 20:
                        children.addItem(
                                new NamedValue("borderright", new VmlBorder(reader)));
                        continue outer;
                    case 21:
                        children.addItem(
                                new NamedValue("ClientData", new VmlClientData(reader)));
                        // ClientData is handled like textbox: its parser leaves the reader on the
                        // following node, so no extra read is made.
                        done = true;
                        continue;
                    case 22:
                        children.addItem(
                                new NamedValue("textdata", new PptTextData(reader)));
                        continue outer;
                    case 23:
                        children.addItem(
                                new NamedValue("recolorinfo", new PptRecolorInfo(reader)));
                        continue outer;
                    case 24:
                        children.addItem(
                                new NamedValue("ink", new InkElement(reader)));
                        continue outer;
                    default:
                        // An unrecognised child is skipped together with its whole subtree. skip
                        // leaves the reader on the node after it, which done then makes the loop
                        // examine without reading again.
                        reader.skip();
                        done = true;
                        continue;
                }
            }

            // Reached once the end tag is found or input runs out. Trace for a shape holding a
            // fill and then a textbox: read reaches fill (index 3), it is parsed, and the loop
            // reads on; textbox (index 6) is parsed with done set; the loop then tests the shape's
            // end tag without reading and stops here.
            return;
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String elementName) {
        // The element is opened with the caller's prefix and name, and null is passed as the
        // namespace argument.
        writer.writeStartElement(prefix, elementName, null);
        // Attributes are emitted in the same order as their entries in attributeIndex (id through
        // points), whatever order they had in the source.
        if (elementId != null) {
            writer.writeAttributeString("id", elementId);
        }

        if (style != null) {
            writer.writeAttributeString("style", style);
        }

        if (href != null) {
            writer.writeAttributeString("href", href);
        }

        if (target != null) {
            writer.writeAttributeString("target", target);
        }

        if (cssClass != null) {
            writer.writeAttributeString("class", cssClass);
        }

        if (title != null) {
            writer.writeAttributeString("title", title);
        }

        if (alt != null) {
            writer.writeAttributeString("alt", alt);
        }

        if (coordSize != null) {
            writer.writeAttributeString("coordsize", coordSize);
        }

        if (coordOrigin != null) {
            writer.writeAttributeString("coordorigin", coordOrigin);
        }

        if (wrapCoords != null) {
            writer.writeAttributeString("wrapcoords", wrapCoords);
        }

        // Integer flags are written only when non-zero, so a parsed value that converts to 0 is
        // not written back.
        if (print != 0) {
            writer.writeAttributeString("print", BoolLiteral.format(print));
        }

        if (spid != null) {
            writer.writeAttributeString("o:spid", spid);
        }

        if (oned != 0) {
            writer.writeAttributeString("o:oned", BoolLiteral.format(oned));
        }

        // An o:regroupid of 0 in the input is therefore left out of the output.
        if (regroupId != 0) {
            writer.writeAttributeString("o:regroupid", XmlValueConverter.formatInt(regroupId));
        }

        if (doubleClickNotify != 0) {
            writer.writeAttributeString("o:doubleclicknotify", BoolLiteral.format(doubleClickNotify));
        }

        if (button != 0) {
            writer.writeAttributeString("o:button", BoolLiteral.format(button));
        }

        if (userHidden != 0) {
            writer.writeAttributeString("o:userhidden", BoolLiteral.format(userHidden));
        }

        if (bullet != 0) {
            writer.writeAttributeString("o:bullet", BoolLiteral.format(bullet));
        }

        if (hr != 0) {
            writer.writeAttributeString("o:hr", BoolLiteral.format(hr));
        }

        if (hrStd != 0) {
            writer.writeAttributeString("o:hrstd", BoolLiteral.format(hrStd));
        }

        if (hrNoShade != 0) {
            writer.writeAttributeString("o:hrnoshade", BoolLiteral.format(hrNoShade));
        }

        // The NaN check keeps an unset o:hrpct out of the output while a real 0 is still written.
        if (!FloatChecks.isNaN(hrPct)) {
            writer.writeAttributeString("o:hrpct", XmlValueConverter.formatFloat(hrPct));
        }

        if (hrAlign != 0) {
            writer.writeAttributeString("o:hralign", AlignConverter.format(hrAlign));
        }

        if (allowInCell != 0) {
            writer.writeAttributeString("o:allowincell", BoolLiteral.format(allowInCell));
        }

        if (allowOverlap != 0) {
            writer.writeAttributeString("o:allowoverlap", BoolLiteral.format(allowOverlap));
        }

        if (userDrawn != 0) {
            writer.writeAttributeString("o:userdrawn", BoolLiteral.format(userDrawn));
        }

        if (borderTopColor != null) {
            writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        }

        if (borderLeftColor != null) {
            writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        }

        if (borderBottomColor != null) {
            writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        }

        if (borderRightColor != null) {
            writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        }

        if (dgmLayout != 0) {
            writer.writeAttributeString("o:dgmlayout", XmlValueConverter.formatInt(dgmLayout));
        }

        if (dgmNodeKind != 0) {
            writer.writeAttributeString("o:dgmnodekind", XmlValueConverter.formatInt(dgmNodeKind));
        }

        if (dgmLayoutMru != 0) {
            writer.writeAttributeString("o:dgmlayoutmru", XmlValueConverter.formatInt(dgmLayoutMru));
        }

        if (insetMode != 0) {
            writer.writeAttributeString("o:insetmode", InsetModeConverter.format(insetMode));
        }

        if (chromaKey != null) {
            writer.writeAttributeString("chromakey", chromaKey);
        }

        if (filled != 0) {
            writer.writeAttributeString("filled", BoolLiteral.format(filled));
        }

        if (fillColor != null) {
            writer.writeAttributeString("fillcolor", fillColor);
        }

        if (opacity != null) {
            writer.writeAttributeString("opacity", opacity);
        }

        if (stroked != 0) {
            writer.writeAttributeString("stroked", BoolLiteral.format(stroked));
        }

        if (strokeColor != null) {
            writer.writeAttributeString("strokecolor", strokeColor);
        }

        if (strokeWeight != null) {
            writer.writeAttributeString("strokeweight", strokeWeight);
        }

        if (insetPen != 0) {
            writer.writeAttributeString("insetpen", BoolLiteral.format(insetPen));
        }

        if (!FloatChecks.isNaN(spt)) {
            writer.writeAttributeString("o:spt", XmlValueConverter.formatFloat(spt));
        }

        if (connectorType != 0) {
            writer.writeAttributeString("o:connectortype", ConnectorTypeConverter2.format(connectorType));
        }

        if (bwMode != 0) {
            writer.writeAttributeString("o:bwmode", BwModeConverter.format(bwMode));
        }

        if (bwPure != 0) {
            writer.writeAttributeString("o:bwpure", BwModeConverter.format(bwPure));
        }

        if (bwNormal != 0) {
            writer.writeAttributeString("o:bwnormal", BwModeConverter.format(bwNormal));
        }

        if (forceDash != 0) {
            writer.writeAttributeString("o:forcedash", BoolLiteral.format(forceDash));
        }

        if (oleIcon != 0) {
            writer.writeAttributeString("o:oleicon", BoolLiteral.format(oleIcon));
        }

        if (ole != 0) {
            writer.writeAttributeString("o:ole", OleTypeConverter.format(ole));
        }

        if (preferRelative != 0) {
            writer.writeAttributeString("o:preferrelative", BoolLiteral.format(preferRelative));
        }

        if (clipToWrap != 0) {
            writer.writeAttributeString("o:cliptowrap", BoolLiteral.format(clipToWrap));
        }

        if (clip != 0) {
            writer.writeAttributeString("o:clip", BoolLiteral.format(clip));
        }

        if (points != null) {
            writer.writeAttributeString("points", points);
        }

        // Children are written after all attributes, in the order they were added.
        Iterator iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = (NamedValue) iterator.next();

                // The index of the stored name picks both the cast and the output prefix: "v" for
                // 0-8, "o" for 9-14 and 24, "wvml" for 15-20, "x" for 21 and "ppt" for 22-23. A
                // name outside 0-24 matches no case and is not written.
                switch (attributeIndex.indexOf(child.getName())) {
                    case 0:
                        ((VmlPath) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 1:
                        ((VmlFormulas) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 2:
                        ((VmlHandles) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 3:
                        ((VmlFill) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 4:
                        ((VmlStroke) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 5:
                        ((VmlShadow) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 6:
                        ((TextboxElement) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 7:
                        ((TextpathElement) child.getValue()).writeContent("v", writer,
                                child.getName());
                        break;
                    case 8:
                        ((VmlImageData) child.getValue()).writeContent("v", writer, child.getName());
                        break;
                    case 9:
                        ((VmlSkew) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                    case 10:
                        ((VmlExtrusion) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                    case 11:
                        ((VmlShapeTypeData) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                    case 12:
                        ((VmlLock) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                    case 13:
                        ((OfficeVmlData) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                    case 14:
                        ((VmlSignatureLine) child.getValue()).writeContent("o", writer,
                                child.getName());
                        break;
                    case 15:
                        ((VmlWrap) child.getValue()).writeContent("wvml", writer, child.getName());
                        break;
                    case 16:
                        ((VmlAnchorLock) child.getValue()).writeContent("wvml", writer,
                                child.getName());
                        break;
                    case 17:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName());
                        break;
                    case 18:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName());
                        break;
                    case 19:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName());
                        break;
                    case 20:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName());
                        break;
                    case 21:
                        ((VmlClientData) child.getValue()).writeContent("x", writer, child.getName());
                        break;
                    case 22:
                        ((PptTextData) child.getValue()).writeContent("ppt", writer, child.getName());
                        break;
                    case 23:
                        ((PptRecolorInfo) child.getValue()).writeContent("ppt", writer, child.getName());
                        break;
                    case 24:
                        ((InkElement) child.getValue()).writeContent("o", writer, child.getName());
                        break;
                }
            }
        } finally {
            // The finally block disposes the iterator only when it implements IDisposable, whether
            // the loop finishes or a child write throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Closes the shape element after all of its children, giving the nesting that readContent
        // expects when reading it back.
        writer.writeEndElement();
    }

    @Override
    public int getFilled() {
        return filled;
    }

    /**
     * Nothing is built in advance; children come only from readContent or from the childFactory
     * delegate.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void setFilled(int value) {
        filled = value;
    }

    @Override
    public void setStyle(String value) {
        style = value;
    }

    @Override
    public String getFillColor() {
        return fillColor;
    }

    @Override
    protected void initDelegates() {
        // The delegate captures the enclosing instance, so every child it creates lands in this
        // shape's children list.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return VmlShape2.this.createChildElement(name);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for the delegate; it does not depend on the
                // shape's state.
                return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_PolyLineElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(int value) {
        dgmNodeKind = value;
    }

    /**
     * The id attribute is stored in elementId, and writeContent emits it as "id" only when it is
     * non-null.
     */
    public void setId(String value) {
        elementId = value;
    }

    public String getId() {
        return elementId;
    }

    @Override
    public void setSpid(String value) {
        spid = value;
    }

    @Override
    public NamedValue[] getChildren() {
        // Returns the children as an array in insertion order. The NamedValue entries are the same
        // objects held in the list.
        return children.toArray(new NamedValue[0]);
    }

    @Override
    public String getStyle() {
        return style;
    }

    /**
     * Setting 0 removes the "stroked" attribute from the output; any other value is formatted with
     * BoolLiteral.
     */
    public void setStroked(int value) {
        stroked = value;
    }

    @Override
    public void setFillColor(String value) {
        fillColor = value;
    }

    public NamedValue.CreateNamedValueDelegate getChildFactory() {
        return childFactory;
    }

    @Override
    public String getCoordSize() {
        return coordSize;
    }

    /**
     * The value must be a code that ConnectorTypeConverter2.format accepts; 0 leaves the attribute
     * out.
     */
    public void setConnectorType(int value) {
        connectorType = value;
    }

    public void setStrokeColor(String value) {
        strokeColor = value;
    }
}
