/*
 * Models one VML shape element. It reads the element's attributes and known child elements from an
 * XmlReader, keeps them in fields and a children list, and writes them back through an XmlWriter.
 * readContent first calls readAttributes, which maps each attribute name through the NAMES table
 * to a field, then walks the child nodes and wraps each recognised child in a NamedValue appended
 * to children. writeContent emits only attributes that hold a value (non-null strings, non-zero
 * ints, non-NaN floats) in a fixed order, then writes each child with a namespace prefix chosen by
 * its table position. reset puts the int and float fields at their unset values and creates the
 * children list, which every path that adds or writes a child depends on. createChild, reached
 * through childFactory, builds empty children by name when an element is constructed rather than
 * parsed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class VmlElement2 extends VmlElement3 {
	/**
	 * Lookup table for every element and attribute name this class knows. Positions 0–23 are child
	 * element names and 24–76 are attribute names. Each switch in createChild, readAttributes,
	 * readContent and writeContent uses these positions as its case labels, so inserting or
	 * reordering an entry shifts every case after it. For example, "fill" sits at 3 and
	 * "fillcolor" at 60, matching the VmlFill case and the fillColor case.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable NAMES = new com.aspose.slides.internal.util.FormatNameTable("path",
			"formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion",
			"callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom",
			"borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target",
			"class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned",
			"o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd",
			"o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor",
			"o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind",
			"o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor",
			"strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash",
			"o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip");
	/**
	 * Int fields hold flags, counts or converter codes, and 0 means unset. reset puts them at 0
	 * and writeContent omits any that are 0, so a parsed value that comes out as 0 is not written
	 * back.
	 */
	private int oleIcon;
	private int stroked;
	private int ole;
	private int dgmLayoutMru;
	private int doubleClickNotify;
	/**
	 * String fields keep the raw attribute text without parsing, and null means absent. reset does
	 * not touch them, so strings set before a reset survive it.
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
	private String id;
	private int allowOverlap;
	private int clip;
	private String wrapCoords;
	private String chromaKey;
	/**
	 * Holds each child in the order it was read or created. Only reset assigns this field, so
	 * readContent, createChild, getChildren and writeContent all need reset to have run first.
	 */
	private List<NamedValue> children;
	private int hr;
	private int filled;
	private int hrStd;
	private String href;
	/**
	 * Assigned only in initDelegates, and null until that runs.
	 */
	private NamedValue.CreateNamedValueDelegate childFactory;
	private int print;
	private String style;
	private int bwPure;
	private int userDrawn;
	private int bwNormal;
	private String target;
	/**
	 * NaN marks an absent o:spt, both after reset and in the writeContent test.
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
	 * Like spt, NaN marks an absent o:hrpct, so any parsed number, including 0, is written back.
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

	public VmlElement2() {
		initialize();
	}

	public VmlElement2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		load(reader);
	}

	/**
	 * Returns the converter code, 0 when stroked was absent or after reset.
	 */
	public int getStroked() {
		return stroked;
	}

	@Override
	public String getCoordOrigin() {
		return coordOrigin;
	}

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

	/**
	 * Returns NaN when o:spt was absent. NaN never equals itself, so callers must test it with
	 * isNaN rather than compare it with a number.
	 */
	public float getSpt() {
		return spt;
	}

	/**
	 * Returns every int field to 0 and both float fields to NaN, which are the values writeContent
	 * treats as absent. It also replaces children with an empty list. String fields and
	 * childFactory are left as they are.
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
		// NaN rather than 0, so that an explicit o:hrpct of 0 can still be told apart from a
		// missing one when writing.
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
		// Any children added earlier are dropped here, because the old list is replaced rather
		// than kept.
		children = new List<NamedValue>();
	}

	public void setSpt(float value) {
		spt = value;
	}

	@Override
	public void setDgmLayout(int value) {
		dgmLayout = value;
	}

	@Override
	public void setFilled(int value) {
		filled = value;
	}

	@Override
	public int getFilled() {
		return filled;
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
	public void setDgmNodeKind(int value) {
		dgmNodeKind = value;
	}

	public void setId(String value) {
		id = value;
	}

	public String getId() {
		return id;
	}

	@Override
	public void setSpid(String value) {
		spid = value;
	}

	public NamedValue.CreateNamedValueDelegate getChildFactory() {
		return childFactory;
	}

	@Override
	public NamedValue[] getChildren() {
		// Converts the list to an array in list order, which is empty when no child was added.
		return children.toArray(new NamedValue[0]);
	}

	@Override
	public String getStyle() {
		return style;
	}

	@Override
	public String getCoordSize() {
		return coordSize;
	}

	public void setConnectorType(int value) {
		connectorType = value;
	}

	public void setStrokeColor(String value) {
		strokeColor = value;
	}

	public void setStroked(int value) {
		stroked = value;
	}

	@Override
	public void setFillColor(String value) {
		fillColor = value;
	}

	/**
	 * Builds an empty child object for an element name, appends it to children and returns it. The
	 * cases mirror positions 0–23 of NAMES. For example, "stroke" gives 4, so a NamedValue named
	 * stroke holding a new VmlStroke is added last. Any other name, including an attribute name
	 * such as "id" at 24, reaches the default and throws.
	 */
	private NamedValue createChild(String name) {
		NamedValue namedValue;
		switch (NAMES.indexOf(name)) {
		case 0:
			namedValue = new NamedValue("path", new VmlPath());
			break;
		case 1:
			namedValue = new NamedValue("formulas", new VmlFormulas());
			break;
		case 2:
			namedValue = new NamedValue("handles", new VmlHandles());
			break;
		case 3:
			namedValue = new NamedValue("fill", new VmlFill());
			break;
		case 4:
			namedValue = new NamedValue("stroke", new VmlStroke());
			break;
		case 5:
			namedValue = new NamedValue("shadow", new VmlShadow());
			break;
		case 6:
			namedValue = new NamedValue("textbox", new TextboxElement());
			break;
		case 7:
			namedValue = new NamedValue("textpath", new TextpathElement());
			break;
		case 8:
			namedValue = new NamedValue("imagedata", new VmlImageData());
			break;
		case 9:
			namedValue = new NamedValue("skew", new VmlSkew());
			break;
		case 10:
			namedValue = new NamedValue("extrusion", new VmlExtrusion());
			break;
		case 11:
			namedValue = new NamedValue("callout", new VmlShapeTypeData());
			break;
		case 12:
			namedValue = new NamedValue("lock", new VmlLock());
			break;
		case 13:
			namedValue = new NamedValue("clippath", new OfficeVmlData());
			break;
		case 14:
			namedValue = new NamedValue("signatureline", new VmlSignatureLine());
			break;
		case 15:
			namedValue = new NamedValue("wrap", new VmlWrap());
			break;
		case 16:
			namedValue = new NamedValue("anchorlock", new VmlAnchorLock());
			break;
		case 17:
			// The four border sides share VmlBorder, and only the NamedValue name records which
			// side it is. writeContent uses that name both to pick its case and as the element
			// name.
			namedValue = new NamedValue("bordertop", new VmlBorder());
			break;
		case 18:
			namedValue = new NamedValue("borderbottom", new VmlBorder());
			break;
		case 19:
			namedValue = new NamedValue("borderleft", new VmlBorder());
			break;
		case 20:
			namedValue = new NamedValue("borderright", new VmlBorder());
			break;
		case 21:
			namedValue = new NamedValue("ClientData", new VmlClientData());
			break;
		case 22:
			namedValue = new NamedValue("textdata", new PptTextData());
			break;
		case 23:
			namedValue = new NamedValue("recolorinfo", new PptRecolorInfo());
			break;
		default:
			// Names that do not map to 0–23 abort here, whereas readContent skips unknown elements
			// silently.
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ",name));
		}
		children.addItem(namedValue);
		return namedValue;
	}

	/**
	 * Visits every attribute of the current element and assigns each recognised one to its field
	 * after conversion. Unrecognised attributes are ignored, and the reader is moved back to the
	 * element at the end.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and hold no shape data, so they are
			// passed over before any lookup.
			if ("xmlns".equals(reader.getPrefix())){
				continue;
			}
			boolean bContinue=true;
			// The first lookup uses the name exactly as the reader reports it. On a miss,
			// bContinue turns false and a second lookup uses getQualifiedName(reader). Both switches
			// hold identical handlers and must change together. If an attribute appears twice, the
			// last value wins.
			switch (NAMES.indexOf(reader.getName())) {
			// Only positions 24–76 have cases here, so an attribute that shares a name with a
			// child element (0–23) falls to the default.
			case 24:
				id = reader.getValue();
				break;
			case 25:
				style = reader.getValue();
				break;
			case 26:
				href = reader.getValue();
				break;
			case 27:
				target = reader.getValue();
				break;
			case 28:
				cssClass = reader.getValue();
				break;
			case 29:
				title = reader.getValue();
				break;
			case 30:
				alt = reader.getValue();
				break;
			case 31:
				coordSize = reader.getValue();
				break;
			case 32:
				coordOrigin = reader.getValue();
				break;
			case 33:
				wrapCoords = reader.getValue();
				break;
			case 34:
				// print, filled, stroked and insetPen go through BoolLiteral, while the o: flags
				// go through BoolLiteral. writeContent formats each attribute with the
				// same converter that parsed it, and each pair must stay matched.
				print = BoolLiteral.parse(reader.getValue());
				break;
			case 35:
				spid = reader.getValue();
				break;
			case 36:
				oned = BoolLiteral.parse(reader.getValue());
				break;
			case 37:
				regroupId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 38:
				doubleClickNotify = BoolLiteral.parse(reader.getValue());
				break;
			case 39:
				button = BoolLiteral.parse(reader.getValue());
				break;
			case 40:
				userHidden = BoolLiteral.parse(reader.getValue());
				break;
			case 41:
				bullet = BoolLiteral.parse(reader.getValue());
				break;
			case 42:
				hr = BoolLiteral.parse(reader.getValue());
				break;
			case 43:
				hrStd = BoolLiteral.parse(reader.getValue());
				break;
			case 44:
				hrNoShade = BoolLiteral.parse(reader.getValue());
				break;
			case 45:
				// Float attributes are parsed as double and then narrowed to float. A parsed 0 is
				// kept and later written, since only NaN counts as absent.
				hrPct = (float) parseDouble(reader.getValue());
				break;
			case 46:
				hrAlign = AlignConverter.parse(reader.getValue());
				break;
			case 47:
				allowInCell = BoolLiteral.parse(reader.getValue());
				break;
			case 48:
				allowOverlap = BoolLiteral.parse(reader.getValue());
				break;
			case 49:
				userDrawn = BoolLiteral.parse(reader.getValue());
				break;
			case 50:
				borderTopColor = reader.getValue();
				break;
			case 51:
				borderLeftColor = reader.getValue();
				break;
			case 52:
				borderBottomColor = reader.getValue();
				break;
			case 53:
				borderRightColor = reader.getValue();
				break;
			case 54:
				dgmLayout = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 55:
				dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 56:
				dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 57:
				insetMode = InsetModeConverter.parse(reader.getValue());
				break;
			case 58:
				chromaKey = reader.getValue();
				break;
			case 59:
				filled = BoolLiteral.parse(reader.getValue());
				break;
			case 60:
				fillColor = reader.getValue();
				break;
			case 61:
				opacity = reader.getValue();
				break;
			case 62:
				stroked = BoolLiteral.parse(reader.getValue());
				break;
			case 63:
				strokeColor = reader.getValue();
				break;
			case 64:
				strokeWeight = reader.getValue();
				break;
			case 65:
				insetPen = BoolLiteral.parse(reader.getValue());
				break;
			case 66:
				spt = (float) parseDouble(reader.getValue());
				break;
			case 67:
				connectorType = ConnectorTypeConverter2.parse(reader.getValue());
				break;
			case 68:
				bwMode = BwModeConverter.parse(reader.getValue());
				break;
			case 69:
				// bwMode, bwPure and bwNormal share BwModeConverter, so all three accept and
				// produce the same set of values.
				bwPure = BwModeConverter.parse(reader.getValue());
				break;
			case 70:
				bwNormal = BwModeConverter.parse(reader.getValue());
				break;
			case 71:
				forceDash = BoolLiteral.parse(reader.getValue());
				break;
			case 72:
				oleIcon = BoolLiteral.parse(reader.getValue());
				break;
			case 73:
				ole = OleTypeConverter.parse(reader.getValue());
				break;
			case 74:
				preferRelative = BoolLiteral.parse(reader.getValue());
				break;
			case 75:
				clipToWrap = BoolLiteral.parse(reader.getValue());
				break;
			case 76:
				clip = BoolLiteral.parse(reader.getValue());
				break;
			default:
				bContinue=false;
				break;
			}

			if(!bContinue)
			switch (NAMES.indexOf(getQualifiedName(reader))) {
			case 24:
				id = reader.getValue();
				break;
			case 25:
				style = reader.getValue();
				break;
			case 26:
				href = reader.getValue();
				break;
			case 27:
				target = reader.getValue();
				break;
			case 28:
				cssClass = reader.getValue();
				break;
			case 29:
				title = reader.getValue();
				break;
			case 30:
				alt = reader.getValue();
				break;
			case 31:
				coordSize = reader.getValue();
				break;
			case 32:
				coordOrigin = reader.getValue();
				break;
			case 33:
				wrapCoords = reader.getValue();
				break;
			case 34:
				print = BoolLiteral.parse(reader.getValue());
				break;
			case 35:
				spid = reader.getValue();
				break;
			case 36:
				oned = BoolLiteral.parse(reader.getValue());
				break;
			case 37:
				regroupId = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 38:
				doubleClickNotify = BoolLiteral.parse(reader.getValue());
				break;
			case 39:
				button = BoolLiteral.parse(reader.getValue());
				break;
			case 40:
				userHidden = BoolLiteral.parse(reader.getValue());
				break;
			case 41:
				bullet = BoolLiteral.parse(reader.getValue());
				break;
			case 42:
				hr = BoolLiteral.parse(reader.getValue());
				break;
			case 43:
				hrStd = BoolLiteral.parse(reader.getValue());
				break;
			case 44:
				hrNoShade = BoolLiteral.parse(reader.getValue());
				break;
			case 45:
				hrPct = (float) parseDouble(reader.getValue());
				break;
			case 46:
				hrAlign = AlignConverter.parse(reader.getValue());
				break;
			case 47:
				allowInCell = BoolLiteral.parse(reader.getValue());
				break;
			case 48:
				allowOverlap = BoolLiteral.parse(reader.getValue());
				break;
			case 49:
				userDrawn = BoolLiteral.parse(reader.getValue());
				break;
			case 50:
				borderTopColor = reader.getValue();
				break;
			case 51:
				borderLeftColor = reader.getValue();
				break;
			case 52:
				borderBottomColor = reader.getValue();
				break;
			case 53:
				borderRightColor = reader.getValue();
				break;
			case 54:
				dgmLayout = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 55:
				dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 56:
				dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
				break;
			case 57:
				insetMode = InsetModeConverter.parse(reader.getValue());
				break;
			case 58:
				chromaKey = reader.getValue();
				break;
			case 59:
				filled = BoolLiteral.parse(reader.getValue());
				break;
			case 60:
				fillColor = reader.getValue();
				break;
			case 61:
				opacity = reader.getValue();
				break;
			case 62:
				stroked = BoolLiteral.parse(reader.getValue());
				break;
			case 63:
				strokeColor = reader.getValue();
				break;
			case 64:
				strokeWeight = reader.getValue();
				break;
			case 65:
				insetPen = BoolLiteral.parse(reader.getValue());
				break;
			case 66:
				spt = (float) parseDouble(reader.getValue());
				break;
			case 67:
				connectorType = ConnectorTypeConverter2.parse(reader.getValue());
				break;
			case 68:
				bwMode = BwModeConverter.parse(reader.getValue());
				break;
			case 69:
				bwPure = BwModeConverter.parse(reader.getValue());
				break;
			case 70:
				bwNormal = BwModeConverter.parse(reader.getValue());
				break;
			case 71:
				forceDash = BoolLiteral.parse(reader.getValue());
				break;
			case 72:
				oleIcon = BoolLiteral.parse(reader.getValue());
				break;
			case 73:
				ole = OleTypeConverter.parse(reader.getValue());
				break;
			case 74:
				preferRelative = BoolLiteral.parse(reader.getValue());
				break;
			case 75:
				clipToWrap = BoolLiteral.parse(reader.getValue());
				break;
			case 76:
				clip = BoolLiteral.parse(reader.getValue());
				break;
			}
		}
		// Iterating attributes leaves the reader on the last attribute. Moving back to the element
		// lets readContent test isEmptyElement and read onward from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// The name is captured before readAttributes moves the reader among the attributes,
		// because it is the end-tag name the loop stops at.
		String localName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no closing node to stop at, so the loop must
		// not run; it would read past the element.
		if (reader.isEmptyElement()) {
			return;
		}
		// Each pass of the outer loop starts with flag false, so its first test always calls read.
		// Cases that end in continue outer need one more read to reach the next node. Cases that
		// set flag test the current node directly, so the child's constructor must leave the
		// reader on the node after the child, as skip does.
		outer:
		while (true) {
			// after textbox, ClientData and skipped elements the next node is checked without another read
			boolean flag = false;
			// The loop stops when read reports no more input, or when the current node is of type
			// 15 and carries the parent's local name, and the method then returns. For
			// <shape><fill/><textbox>…</textbox></shape>, the loop reads fill, reads again to
			// reach textbox, then tests whatever node textbox left current. If that is the closing
			// shape node, the method returns without another read.
			while (((flag && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), localName))) {
				// Any node whose type is not 1 is passed over by going back to the outer loop for
				// a fresh read.
				if (reader.getNodeType() != 1) {
					continue outer;
				}
				NamedValue namedValue;
				// Children are matched by local name only, so the prefix used in the document does
				// not matter. writeContent supplies its own prefix for each child.
				switch (NAMES.indexOf(reader.getLocalName())) {
				case 0:
					namedValue = new NamedValue("path", new VmlPath(reader));
					children.addItem(namedValue);
					break;
				case 1:
					namedValue = new NamedValue("formulas", new VmlFormulas(reader));
					children.addItem(namedValue);
					break;
				case 2:
					namedValue = new NamedValue("handles", new VmlHandles(reader));
					children.addItem(namedValue);
					break;
				case 3:
					namedValue = new NamedValue("fill", new VmlFill(reader));
					children.addItem(namedValue);
					break;
				case 4:
					namedValue = new NamedValue("stroke", new VmlStroke(reader));
					children.addItem(namedValue);
					break;
				case 5:
					namedValue = new NamedValue("shadow", new VmlShadow(reader));
					children.addItem(namedValue);
					break;
				case 6:
					namedValue = new NamedValue("textbox", new TextboxElement(reader));
					children.addItem(namedValue);
					flag=true;
					continue;
				case 7:
					namedValue = new NamedValue("textpath", new TextpathElement(reader));
					children.addItem(namedValue);
					break;
				case 8:
					namedValue = new NamedValue("imagedata", new VmlImageData(reader));
					children.addItem(namedValue);
					break;
				case 9:
					namedValue = new NamedValue("skew", new VmlSkew(reader));
					children.addItem(namedValue);
					break;
				case 10:
					namedValue = new NamedValue("extrusion", new VmlExtrusion(reader));
					children.addItem(namedValue);
					break;
				case 11:
					namedValue = new NamedValue("callout", new VmlShapeTypeData(reader));
					children.addItem(namedValue);
					break;
				case 12:
					namedValue = new NamedValue("lock", new VmlLock(reader));
					children.addItem(namedValue);
					break;
				case 13:
					namedValue = new NamedValue("clippath", new OfficeVmlData(reader));
					children.addItem(namedValue);
					break;
				case 14:
					namedValue = new NamedValue("signatureline", new VmlSignatureLine(reader));
					children.addItem(namedValue);
					break;
				case 15:
					namedValue = new NamedValue("wrap", new VmlWrap(reader));
					children.addItem(namedValue);
					break;
				case 16:
					namedValue = new NamedValue("anchorlock", new VmlAnchorLock(reader));
					children.addItem(namedValue);
					break;
				case 17:
					namedValue = new NamedValue("bordertop", new VmlBorder(reader));
					children.addItem(namedValue);
					break;
				case 18:
					namedValue = new NamedValue("borderbottom", new VmlBorder(reader));
					children.addItem(namedValue);
					break;
				case 19:
					namedValue = new NamedValue("borderleft", new VmlBorder(reader));
					children.addItem(namedValue);
					break;
				case 20:
					namedValue = new NamedValue("borderright", new VmlBorder(reader));
					children.addItem(namedValue);
					break;
				case 21:
					namedValue = new NamedValue("ClientData", new VmlClientData(reader));
					children.addItem(namedValue);
					flag=true;
					continue;
				case 22:
					namedValue = new NamedValue("textdata", new PptTextData(reader));
					children.addItem(namedValue);
					break;
				case 23:
					namedValue = new NamedValue("recolorinfo", new PptRecolorInfo(reader));
					children.addItem(namedValue);
					break;
				default:
					// Unknown child elements are skipped together with their content instead of
					// raising an error as createChild does. They are therefore lost and never
					// written back.
					reader.skip();
					flag=true;
					continue;
				}
				// Known children other than textbox and ClientData come here, so the next pass
				// reads once past the child before testing.
				continue outer;
			}
			// Reached when read returns false or the matching end node is current. In the second
			// case the reader is left on that end node.
			return;
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		writer.startElement(prefix, name, null);
		String value = id;
		if (value != null) {
			// Attribute names are written as literal strings, including the o: forms. They must
			// stay equal to the NAMES entries, or a written file would not read back into the same
			// fields.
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
		value = cssClass;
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
		// A flag of 0 is treated as absent and skipped. Any nonzero code is formatted back to text
		// by BoolLiteral.
		if (print != 0) {
			writer.writeAttribute("print", BoolLiteral.format(print));
		}
		value = spid;
		if (value != null) {
			writer.writeAttribute("o:spid", value);
		}
		if (oned != 0) {
			writer.writeAttribute("o:oned", BoolLiteral.format(oned));
		}
		if (regroupId != 0) {
			writer.writeAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(regroupId));
		}
		if (doubleClickNotify != 0) {
			writer.writeAttribute("o:doubleclicknotify", BoolLiteral.format(doubleClickNotify));
		}
		if (button != 0) {
			writer.writeAttribute("o:button", BoolLiteral.format(button));
		}
		if (userHidden != 0) {
			writer.writeAttribute("o:userhidden", BoolLiteral.format(userHidden));
		}
		if (bullet != 0) {
			writer.writeAttribute("o:bullet", BoolLiteral.format(bullet));
		}
		if (hr != 0) {
			writer.writeAttribute("o:hr", BoolLiteral.format(hr));
		}
		if (hrStd != 0) {
			writer.writeAttribute("o:hrstd", BoolLiteral.format(hrStd));
		}
		if (hrNoShade != 0) {
			writer.writeAttribute("o:hrnoshade", BoolLiteral.format(hrNoShade));
		}
		// NaN never equals itself, so the unset check for hrPct must use isNaN.
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(hrPct)) {
			writer.writeAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(hrPct));
		}
		if (hrAlign != 0) {
			writer.writeAttribute("o:hralign", AlignConverter.format(hrAlign));
		}
		if (allowInCell != 0) {
			writer.writeAttribute("o:allowincell", BoolLiteral.format(allowInCell));
		}
		if (allowOverlap != 0) {
			writer.writeAttribute("o:allowoverlap", BoolLiteral.format(allowOverlap));
		}
		if (userDrawn != 0) {
			writer.writeAttribute("o:userdrawn", BoolLiteral.format(userDrawn));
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
		if (dgmLayout != 0) {
			writer.writeAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(dgmLayout));
		}
		if (dgmNodeKind != 0) {
			writer.writeAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(dgmNodeKind));
		}
		if (dgmLayoutMru != 0) {
			writer.writeAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(dgmLayoutMru));
		}
		if (insetMode != 0) {
			writer.writeAttribute("o:insetmode", InsetModeConverter.format(insetMode));
		}
		value = chromaKey;
		if (value != null) {
			writer.writeAttribute("chromakey", value);
		}
		if (filled != 0) {
			writer.writeAttribute("filled", BoolLiteral.format(filled));
		}
		value = fillColor;
		if (value != null) {
			writer.writeAttribute("fillcolor", value);
		}
		value = opacity;
		if (value != null) {
			writer.writeAttribute("opacity", value);
		}
		if (stroked != 0) {
			writer.writeAttribute("stroked", BoolLiteral.format(stroked));
		}
		value = strokeColor;
		if (value != null) {
			writer.writeAttribute("strokecolor", value);
		}
		value = strokeWeight;
		if (value != null) {
			writer.writeAttribute("strokeweight", value);
		}
		if (insetPen != 0) {
			writer.writeAttribute("insetpen", BoolLiteral.format(insetPen));
		}
		if (!com.aspose.slides.ms.System.FloatChecks.isNaN(spt)) {
			writer.writeAttribute("o:spt", com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(spt));
		}
		if (connectorType != 0) {
			writer.writeAttribute("o:connectortype", ConnectorTypeConverter2.format(connectorType));
		}
		if (bwMode != 0) {
			writer.writeAttribute("o:bwmode", BwModeConverter.format(bwMode));
		}
		if (bwPure != 0) {
			writer.writeAttribute("o:bwpure", BwModeConverter.format(bwPure));
		}
		if (bwNormal != 0) {
			writer.writeAttribute("o:bwnormal", BwModeConverter.format(bwNormal));
		}
		if (forceDash != 0) {
			writer.writeAttribute("o:forcedash", BoolLiteral.format(forceDash));
		}
		if (oleIcon != 0) {
			writer.writeAttribute("o:oleicon", BoolLiteral.format(oleIcon));
		}
		if (ole != 0) {
			writer.writeAttribute("o:ole", OleTypeConverter.format(ole));
		}
		if (preferRelative != 0) {
			writer.writeAttribute("o:preferrelative", BoolLiteral.format(preferRelative));
		}
		if (clipToWrap != 0) {
			writer.writeAttribute("o:cliptowrap", BoolLiteral.format(clipToWrap));
		}
		if (clip != 0) {
			writer.writeAttribute("o:clip", BoolLiteral.format(clip));
		}
		// Children are written in list order, and the prefix follows the table position: 0–8 use
		// v, 9–14 use o, 15–20 use wvml, 21 uses x and 22–23 use ppt. A child whose name is not
		// among the first 24 entries matches no case and is left out silently. Each name's value
		// must be the type that createChild and readContent pair with it, or the cast throws.
		Iterator iterator = children.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue namedValue = (NamedValue) iterator.next();
				switch (NAMES.indexOf(namedValue.getName())) {
				case 0:
					((VmlPath) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 1:
					((VmlFormulas) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 2:
					((VmlHandles) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 3:
					((VmlFill) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 4:
					((VmlStroke) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 5:
					((VmlShadow) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 6:
					((TextboxElement) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 7:
					((TextpathElement) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 8:
					((VmlImageData) namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 9:
					((VmlSkew) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 10:
					((VmlExtrusion) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 11:
					((VmlShapeTypeData) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 12:
					((VmlLock) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 13:
					((OfficeVmlData) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 14:
					((VmlSignatureLine) namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 15:
					((VmlWrap) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 16:
					((VmlAnchorLock) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 17:
					((VmlBorder) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 18:
					((VmlBorder) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 19:
					((VmlBorder) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 20:
					((VmlBorder) namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 21:
					((VmlClientData) namedValue.getValue()).writeContent("x", writer, namedValue.getName());
					break;
				case 22:
					((PptTextData) namedValue.getValue()).writeContent("ppt", writer, namedValue.getName());
					break;
				case 23:
					((PptRecolorInfo) namedValue.getValue()).writeContent("ppt", writer, namedValue.getName());
					break;
				}
			}
		} finally {
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even if a child's writeContent throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Closes the element opened at the start, after the children, so every child is nested
		// inside it.
		writer.endElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// Wraps createChild, so each invoke appends a new empty child to this element and throws
		// for a name outside positions 0–23. The delegate id is a fixed string returned unchanged.
		childFactory = new NamedValue.CreateNamedValueDelegate() {
			@Override
			public NamedValue invoke(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_OvalElementData.AddShapeElementsInternal(System.String)";
			}
		};
	}
}
