/*
 * Holds one VML shapetype element in memory. It reads the element's attributes and child elements
 * from an XmlReader and writes them back through an XmlWriter. The shared name table
 * attributeNames drives each step. Its positions 0 to 24 are child element names and 25 to 79 are
 * attribute names, so parseAttributes, createChild, readContent and writeContent all switch on the
 * same indices. Integer fields use 0 and the two float fields use NaN to mean "absent", and
 * writeContent leaves such values out. The children list is only ever created in reset, so reading
 * or adding children needs reset to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ShapeTypeElementData
  extends VmlElement3
{
  /**
   * Set in initDelegates, where it forwards each element name to createChild; it stays null until
   * initDelegates has run, and getElementFactory hands it out.
   */
  private NamedValue.CreateNamedValueDelegate elementFactory;
  /**
   * Parsed with XmlConvert.toInt32; 0 also serves as the absent marker, so a parsed value of 0
   * produces no "o:regroupid" attribute on write.
   */
  private int regroupId;
  /**
   * This and the other flag fields hold the int returned by BoolLiteral.parse; writeContent
   * formats each one back through BoolLiteral.format, and only when it is non-zero.
   */
  private int doubleClickNotify;
  private int button;
  private int userHidden;
  private int bullet;
  private int horizontalRule;
  private int hrStd;
  private int hrNoShade;
  /**
   * Uses NaN rather than 0 as its absent marker, so a real value of 0.0 is still written as
   * "o:hrpct".
   */
  private float hrPercent;
  /**
   * Holds the int code from AlignConverter.parse; it is written back with AlignConverter.format
   * when non-zero.
   */
  private int hrAlign;
  private int allowInCell;
  private int allowOverlap;
  private int userDrawn;
  private int dgmLayout;
  private int dgmNodeKind;
  private int dgmLayoutMru;
  /**
   * Holds the int code from InsetModeConverter.parse; 0 means absent.
   */
  private int insetMode;
  private int filled;
  private int stroked;
  private int insetPen;
  /**
   * Like hrPercent, NaN marks absent. For example, o:spt="202" parses to 202.0f and is written
   * back as "o:spt", while the NaN set by reset writes nothing.
   */
  private float spt;
  /**
   * Holds the int code from ConnectorTypeConverter2.parse, and the same converter formats it on
   * write.
   */
  private int connectorType;
  /**
   * bwMode, bwPure and bwNormal all use BwModeConverter for both parsing and formatting, each with
   * 0 as absent.
   */
  private int bwMode;
  private int bwPure;
  private int bwNormal;
  private int forceDash;
  private int oleIcon;
  /**
   * Holds the int code from OleTypeConverter.parse; non-zero values are written as "o:ole".
   */
  private int ole;
  private int preferRelative;
  private int clipToWrap;
  private int clip;
  /**
   * String attributes are stored exactly as read and written only when non-null, so an empty
   * string counts as present and is written back.
   */
  private String chromaKey;
  private String fillColor;
  private String opacity;
  private String strokeColor;
  private String strokeWeight;
  /**
   * Maps to the plain "id" attribute (index 25), which is separate from spid, the "o:spid"
   * attribute (index 36).
   */
  private String shapeId;
  private int print;
  private String spid;
  private int oneD;
  private String borderTopColor;
  private String borderLeftColor;
  private String borderBottomColor;
  private String borderRightColor;
  private String style;
  private String href;
  private String target;
  private String cssClass;
  private String title;
  private String alt;
  private String coordSize;
  private String coordOrigin;
  private String wrapCoords;
  /**
   * The "path" attribute text. The same name at index 0 also labels a path child element, and that
   * element goes into children instead of this field.
   */
  private String path;
  private String adj;
  private String master;
  /**
   * Child elements in the order they were read or created, each a NamedValue whose name decides
   * the cast and namespace prefix in writeContent.
   */
  private List<NamedValue> children;
  private VmlExtensionData.VmlExtensionFactory complexCreator;
  private VmlExtensionData.VmlExtensionHandler complexSetter;
  /**
   * The "complex" child (index 24) is kept here rather than in children. readContent replaces it
   * with each complex element it meets, and writeContent writes it after every entry of children.
   */
  private VmlExtensionData complexElement;
  
  public ShapeTypeElementData()
  {
    // Builds an empty instance through the inherited initialize; nothing is read.
    initialize();
  }
  
  public ShapeTypeElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // Reads the reader's current element through the inherited load. The attribute and child
    // parsing is done in readContent, which adds to a children list that only reset creates.
    load(reader);
  }
  
  /**
   * The order of names is a contract. Every switch in this class hard-codes positions, such as
   * "textbox" at 6, "complex" at 24 and "o:spt" at 67, so inserting or moving a name remaps every
   * case. Entries 0 to 24 are child element local names; entries 25 to 79 are attribute names
   * written with their prefix.
   */
  private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(new String[] { "path", "formulas", "handles", "fill", "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath", "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright", "ClientData", "textdata", "recolorinfo", "complex", "id", "style", "href", "target", "class", "title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid", "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct", "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor", "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru", "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight", "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon", "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "adj", "o:master" });
  
  /**
   * Visits each attribute of the current element and stores those it recognizes in the matching
   * field; unrecognized attributes are dropped without error. It finishes with the reader back on
   * the element.
   */
  private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // moveToNextAttribute returns false after the last attribute, which ends the loop; until then
    // the reader sits on an attribute node, not on the element.
    while (reader.moveToNextAttribute())
    {
      // Namespace declarations such as xmlns:o are passed over so they are never matched against
      // the table.
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      // Any table hit below leaves handled true; only the default branch clears it, which triggers
      // the second lookup.
      boolean handled = true;
      // The first lookup uses the name as written, prefix included, so "o:spt" gives 67 and
      // "filled" gives 60. A name that is not in the table under that exact spelling falls to
      // default.
      switch (attributeNames.indexOf(reader.getName())) {
      // Index 0, "path", is both an attribute and a child element name; here it is taken as the
      // attribute text.
      case 0: 
        path = reader.getValue();
        break;
      case 25: 
        shapeId = reader.getValue();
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
        // BoolLiteral.parse turns the literal into the int flag; a result of 0 is treated as unset
        // when writing.
        print = BoolLiteral.parse(reader.getValue());
        break;
      case 36: 
        spid = reader.getValue();
        break;
      case 37: 
        oneD = BoolLiteral.parse(reader.getValue());
        break;
      case 38: 
        // XmlConvert.toInt32 gets the raw attribute text, and any failure it raises propagates out
        // of parseAttributes and readContent.
        regroupId = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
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
        horizontalRule = BoolLiteral.parse(reader.getValue());
        break;
      case 44: 
        hrStd = BoolLiteral.parse(reader.getValue());
        break;
      case 45: 
        hrNoShade = BoolLiteral.parse(reader.getValue());
        break;
      case 46: 
        // The inherited parseDouble result is narrowed to float, so "50" is stored as 50.0f.
        hrPercent = ((float)parseDouble(reader.getValue()));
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
        dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
        break;
      case 56: 
        dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
        break;
      case 57: 
        dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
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
        spt = ((float)parseDouble(reader.getValue()));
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
        adj = reader.getValue();
        break;
      case 79: 
        master = reader.getValue();
        break;
      default: 
        handled = false;
      }
      if (!handled) {
        // retry the lookup with the attribute name normalized by the base class
        switch (attributeNames.indexOf(getQualifiedName(reader)))
        {
        case 0: 
          path = reader.getValue();
          break;
        case 25: 
          shapeId = reader.getValue();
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
          oneD = BoolLiteral.parse(reader.getValue());
          break;
        case 38: 
          regroupId = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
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
          horizontalRule = BoolLiteral.parse(reader.getValue());
          break;
        case 44: 
          hrStd = BoolLiteral.parse(reader.getValue());
          break;
        case 45: 
          hrNoShade = BoolLiteral.parse(reader.getValue());
          break;
        case 46: 
          hrPercent = ((float)parseDouble(reader.getValue()));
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
          dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
          break;
        case 56: 
          dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
          break;
        case 57: 
          dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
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
          spt = ((float)parseDouble(reader.getValue()));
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
          adj = reader.getValue();
          break;
        case 79: 
          master = reader.getValue();
          break;
        // Indices 1 to 24 are child element names; used as attributes they are accepted and
        // ignored, the same as names not in the table at all.
        case 1: 
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        case 6: 
        case 7: 
        case 8: 
        case 9: 
        case 10: 
        case 11: 
        case 12: 
        case 13: 
        case 14: 
        case 15: 
        case 16: 
        case 17: 
        case 18: 
        case 19: 
        case 20: 
        case 21: 
        case 22: 
        case 23: 
        case 24: 
        default: 
          break;
        }
      }
    }
    // Returns the reader from the last attribute to the owning element. readContent needs this
    // before isEmptyElement and read can act on the element itself.
    reader.moveToElement();
  }
  
  /**
   * Creates an empty child object for a known element name, appends it to children and returns it,
   * so the caller fills it in after it is already listed. For example, "fill" maps to index 3 and
   * becomes a NamedValue "fill" holding a new VmlFill. Only indices 0 to 23 are accepted;
   * "complex", attribute names and unknown names throw "Wrong element: " followed by the name.
   */
  private NamedValue createChild(String name)
  {
    NamedValue child = null;
    switch (attributeNames.indexOf(name))
    {
    case 0: 
      child = new NamedValue("path", new VmlPath());
      break;
    case 1: 
      child = new NamedValue("formulas", new VmlFormulas());
      break;
    case 2: 
      child = new NamedValue("handles", new VmlHandles());
      break;
    case 3: 
      child = new NamedValue("fill", new VmlFill());
      break;
    case 4: 
      child = new NamedValue("stroke", new VmlStroke());
      break;
    case 5: 
      child = new NamedValue("shadow", new VmlShadow());
      break;
    case 6: 
      child = new NamedValue("textbox", new TextboxElement());
      break;
    case 7: 
      child = new NamedValue("textpath", new TextpathElement());
      break;
    case 8: 
      child = new NamedValue("imagedata", new VmlImageData());
      break;
    case 9: 
      child = new NamedValue("skew", new VmlSkew());
      break;
    case 10: 
      child = new NamedValue("extrusion", new VmlExtrusion());
      break;
    case 11: 
      child = new NamedValue("callout", new VmlShapeTypeData());
      break;
    case 12: 
      child = new NamedValue("lock", new VmlLock());
      break;
    case 13: 
      child = new NamedValue("clippath", new OfficeVmlData());
      break;
    case 14: 
      child = new NamedValue("signatureline", new VmlSignatureLine());
      break;
    case 15: 
      child = new NamedValue("wrap", new VmlWrap());
      break;
    case 16: 
      child = new NamedValue("anchorlock", new VmlAnchorLock());
      break;
    case 17: 
      // The four border names share VmlBorder, and only the NamedValue name tells them apart when
      // writing.
      child = new NamedValue("bordertop", new VmlBorder());
      break;
    case 18: 
      child = new NamedValue("borderbottom", new VmlBorder());
      break;
    case 19: 
      child = new NamedValue("borderleft", new VmlBorder());
      break;
    case 20: 
      child = new NamedValue("borderright", new VmlBorder());
      break;
    case 21: 
      child = new NamedValue("ClientData", new VmlClientData());
      break;
    case 22: 
      child = new NamedValue("textdata", new PptTextData());
      break;
    case 23: 
      child = new NamedValue("recolorinfo", new PptRecolorInfo());
      break;
    default: 
      throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
    }
    // Needs children to have been created by reset; the new child goes at the end of the list.
    children.addItem(child);
    return child;
  }
  
  public int getStroked()
  {
    // Returns the raw int flag; 0 means the attribute was absent or the object was reset.
    return stroked;
  }
  
  @Override
  public String getCoordOrigin()
  {
    return coordOrigin;
  }
  
  public void setPreferRelative(int value)
  {
    preferRelative = value;
  }
  
  public void setStrokeWeight(String value)
  {
    strokeWeight = value;
  }
  
  @Override
  public int getDgmLayout()
  {
    return dgmLayout;
  }
  
  public void setOneD(int value)
  {
    oneD = value;
  }
  
  public String getStrokeColor()
  {
    return strokeColor;
  }
  
  @Override
  public int getDgmNodeKind()
  {
    return dgmNodeKind;
  }
  
  public String getStrokeWeight()
  {
    return strokeWeight;
  }
  
  public void setCoordSize(String value)
  {
    coordSize = value;
  }
  
  public float getSpt()
  {
    return spt;
  }
  
  @Override
  protected void reset()
  {
    print = 0;
    oneD = 0;
    regroupId = 0;
    doubleClickNotify = 0;
    button = 0;
    userHidden = 0;
    bullet = 0;
    horizontalRule = 0;
    hrStd = 0;
    hrNoShade = 0;
    // 0.0F / 0.0F evaluates to NaN, the marker that writeContent checks with FloatChecks.isNaN.
    hrPercent = (0.0F / 0.0F);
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
    spt = (0.0F / 0.0F);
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
    // This is the only place in the class that creates children; createChild and readContent both
    // add to this list.
    children = new List<NamedValue>();
  }
  
  public void setSpt(float value)
  {
    // Passing NaN here makes writeContent omit "o:spt".
    spt = value;
  }
  
  @Override
  public void setDgmLayout(int value)
  {
    dgmLayout = value;
  }
  
  @Override
  protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // The local name is captured on entry so that the matching end tag can be recognized inside
    // the loop.
    String elementName = reader.getLocalName();
    parseAttributes(reader);
    // A self-closing element has no end tag to wait for; returning here keeps the loop from
    // reading into sibling nodes that follow it.
    if (reader.isEmptyElement()) {
      return;
    }
    // set when a child reader already moved on to the next node, so no further read is needed
    boolean alreadyRead = false;
    // node type 1 is an element, 15 an end element
    while (((alreadyRead && !reader.isEof()) || reader.read())
        && ((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))))
    {
      // Cleared at the start of each pass so that only the branch just taken decides whether the
      // next pass skips read.
      alreadyRead = false;
      // Text, whitespace and other non-element nodes between the children are passed over.
      if (reader.getNodeType() != 1) {
        continue;
      }
      // Branches are chosen by local name, so the prefix on a child such as "v:" or "o:" does not
      // affect which one runs.
      switch (attributeNames.indexOf(reader.getLocalName()))
      {
      case 0: 
        // These branches leave alreadyRead false, so the next pass calls read to move past the
        // child that was just consumed.
        children.addItem(new NamedValue("path", new VmlPath(reader)));
        break;
      case 1: 
        children.addItem(new NamedValue("formulas", new VmlFormulas(reader)));
        break;
      case 2: 
        children.addItem(new NamedValue("handles", new VmlHandles(reader)));
        break;
      case 3: 
        children.addItem(new NamedValue("fill", new VmlFill(reader)));
        break;
      case 4: 
        children.addItem(new NamedValue("stroke", new VmlStroke(reader)));
        break;
      case 5: 
        children.addItem(new NamedValue("shadow", new VmlShadow(reader)));
        break;
      case 6: 
        children.addItem(new NamedValue("textbox", new TextboxElement(reader)));
        // This branch sets alreadyRead, so the next pass examines the current node without calling
        // read again; ClientData below does the same.
        alreadyRead = true;
        break;
      case 7: 
        children.addItem(new NamedValue("textpath", new TextpathElement(reader)));
        break;
      case 8: 
        children.addItem(new NamedValue("imagedata", new VmlImageData(reader)));
        break;
      case 9: 
        children.addItem(new NamedValue("skew", new VmlSkew(reader)));
        break;
      case 10: 
        children.addItem(new NamedValue("extrusion", new VmlExtrusion(reader)));
        break;
      case 11: 
        children.addItem(new NamedValue("callout", new VmlShapeTypeData(reader)));
        break;
      case 12: 
        children.addItem(new NamedValue("lock", new VmlLock(reader)));
        break;
      case 13: 
        children.addItem(new NamedValue("clippath", new OfficeVmlData(reader)));
        break;
      case 14: 
        children.addItem(new NamedValue("signatureline", new VmlSignatureLine(reader)));
        break;
      case 15: 
        children.addItem(new NamedValue("wrap", new VmlWrap(reader)));
        break;
      case 16: 
        children.addItem(new NamedValue("anchorlock", new VmlAnchorLock(reader)));
        break;
      case 17: 
        children.addItem(new NamedValue("bordertop", new VmlBorder(reader)));
        break;
      case 18: 
        children.addItem(new NamedValue("borderbottom", new VmlBorder(reader)));
        break;
      case 19: 
        children.addItem(new NamedValue("borderleft", new VmlBorder(reader)));
        break;
      case 20: 
        children.addItem(new NamedValue("borderright", new VmlBorder(reader)));
        break;
      case 21: 
        children.addItem(new NamedValue("ClientData", new VmlClientData(reader)));
        alreadyRead = true;
        break;
      case 22: 
        children.addItem(new NamedValue("textdata", new PptTextData(reader)));
        break;
      case 23: 
        children.addItem(new NamedValue("recolorinfo", new PptRecolorInfo(reader)));
        break;
      case 24: 
        // A second complex element replaces the first, because only one is kept.
        complexElement = new VmlExtensionData(reader);
        break;
      default: 
        // skip passes over the unknown element together with its whole subtree and lands on the
        // following node, which is why alreadyRead is set.
        reader.skip();
        alreadyRead = true;
      }
    }
  }
  
  @Override
  public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
  {
    writer.writeStartElement(prefix, localName, null);
    if (shapeId != null) {
      writer.writeAttribute("id", shapeId);
    }
    if (style != null) {
      writer.writeAttribute("style", style);
    }
    if (href != null) {
      writer.writeAttribute("href", href);
    }
    if (target != null) {
      writer.writeAttribute("target", target);
    }
    if (cssClass != null) {
      writer.writeAttribute("class", cssClass);
    }
    if (title != null) {
      writer.writeAttribute("title", title);
    }
    if (alt != null) {
      writer.writeAttribute("alt", alt);
    }
    if (coordSize != null) {
      writer.writeAttribute("coordsize", coordSize);
    }
    if (coordOrigin != null) {
      writer.writeAttribute("coordorigin", coordOrigin);
    }
    if (wrapCoords != null) {
      writer.writeAttribute("wrapcoords", wrapCoords);
    }
    if (print != 0) {
      // Each flag is formatted with the same converter that parsed it and is written only when
      // non-zero.
      writer.writeAttribute("print", BoolLiteral.format(print));
    }
    if (spid != null) {
      writer.writeAttribute("o:spid", spid);
    }
    if (oneD != 0) {
      writer.writeAttribute("o:oned", BoolLiteral.format(oneD));
    }
    if (regroupId != 0) {
      writer.writeAttribute("o:regroupid", com.aspose.slides.ms.System.Xml.XmlConvert.int32ToString(regroupId));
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
    if (horizontalRule != 0) {
      writer.writeAttribute("o:hr", BoolLiteral.format(horizontalRule));
    }
    if (hrStd != 0) {
      writer.writeAttribute("o:hrstd", BoolLiteral.format(hrStd));
    }
    if (hrNoShade != 0) {
      writer.writeAttribute("o:hrnoshade", BoolLiteral.format(hrNoShade));
    }
    // This check is for NaN rather than zero, so a percentage of 0.0 is still written.
    if (!com.aspose.slides.ms.System.FloatChecks.isNaN(hrPercent)) {
      writer.writeAttribute("o:hrpct", com.aspose.slides.ms.System.Xml.XmlConvert.singleToString(hrPercent));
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
    if (borderTopColor != null) {
      writer.writeAttribute("o:bordertopcolor", borderTopColor);
    }
    if (borderLeftColor != null) {
      writer.writeAttribute("o:borderleftcolor", borderLeftColor);
    }
    if (borderBottomColor != null) {
      writer.writeAttribute("o:borderbottomcolor", borderBottomColor);
    }
    if (borderRightColor != null) {
      writer.writeAttribute("o:borderrightcolor", borderRightColor);
    }
    if (dgmLayout != 0) {
      writer.writeAttribute("o:dgmlayout", com.aspose.slides.ms.System.Xml.XmlConvert.int32ToString(dgmLayout));
    }
    if (dgmNodeKind != 0) {
      writer.writeAttribute("o:dgmnodekind", com.aspose.slides.ms.System.Xml.XmlConvert.int32ToString(dgmNodeKind));
    }
    if (dgmLayoutMru != 0) {
      writer.writeAttribute("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.XmlConvert.int32ToString(dgmLayoutMru));
    }
    if (insetMode != 0) {
      writer.writeAttribute("o:insetmode", InsetModeConverter.format(insetMode));
    }
    if (chromaKey != null) {
      writer.writeAttribute("chromakey", chromaKey);
    }
    if (filled != 0) {
      writer.writeAttribute("filled", BoolLiteral.format(filled));
    }
    if (fillColor != null) {
      writer.writeAttribute("fillcolor", fillColor);
    }
    if (opacity != null) {
      writer.writeAttribute("opacity", opacity);
    }
    if (stroked != 0) {
      writer.writeAttribute("stroked", BoolLiteral.format(stroked));
    }
    if (strokeColor != null) {
      writer.writeAttribute("strokecolor", strokeColor);
    }
    if (strokeWeight != null) {
      writer.writeAttribute("strokeweight", strokeWeight);
    }
    if (insetPen != 0) {
      writer.writeAttribute("insetpen", BoolLiteral.format(insetPen));
    }
    if (!com.aspose.slides.ms.System.FloatChecks.isNaN(spt)) {
      writer.writeAttribute("o:spt", com.aspose.slides.ms.System.Xml.XmlConvert.singleToString(spt));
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
    if (adj != null) {
      writer.writeAttribute("adj", adj);
    }
    // path is written near the end of the attributes even though it comes first in the name table.
    if (path != null) {
      writer.writeAttribute("path", path);
    }
    if (master != null) {
      writer.writeAttribute("o:master", master);
    }
    // The child's prefix follows its table index: "v" for 0 to 8, "o" for 9 to 14, "wvml" for 15
    // to 20, "x" for 21, and "ppt" for 22 and 23. The element name is the NamedValue name, and an
    // entry whose name falls outside these indices matches no case and is not written.
    Iterator iterator = children.iterator();
    try
    {
      while (iterator.hasNext())
      {
        NamedValue child = (NamedValue)iterator.next();
        switch (attributeNames.indexOf(child.getName()))
        {
        // The cast has to match the class that createChild or readContent stored under this name;
        // any other value type would throw ClassCastException.
        case 0: 
          ((VmlPath)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 1: 
          ((VmlFormulas)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 2: 
          ((VmlHandles)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 3: 
          ((VmlFill)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 4: 
          ((VmlStroke)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 5: 
          ((VmlShadow)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 6: 
          ((TextboxElement)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 7: 
          ((TextpathElement)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 8: 
          ((VmlImageData)child.getValue()).writeContent("v", writer, child.getName());
          break;
        case 9: 
          ((VmlSkew)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 10: 
          ((VmlExtrusion)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 11: 
          ((VmlShapeTypeData)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 12: 
          ((VmlLock)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 13: 
          ((OfficeVmlData)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 14: 
          ((VmlSignatureLine)child.getValue()).writeContent("o", writer, child.getName());
          break;
        case 15: 
          ((VmlWrap)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 16: 
          ((VmlAnchorLock)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 17: 
          ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 18: 
          ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 19: 
          ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 20: 
          ((VmlBorder)child.getValue()).writeContent("wvml", writer, child.getName());
          break;
        case 21: 
          ((VmlClientData)child.getValue()).writeContent("x", writer, child.getName());
          break;
        case 22: 
          ((PptTextData)child.getValue()).writeContent("ppt", writer, child.getName());
          break;
        case 23: 
          ((PptRecolorInfo)child.getValue()).writeContent("ppt", writer, child.getName());
        }
      }
    }
    finally
    {
      // Runs even if writing a child throws, and disposes the iterator only when it implements
      // IDisposable.
      if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable)iterator).dispose();
      }
    }
    // complex always comes after every child, with prefix "o" and name "complex".
    if (complexElement != null) {
      complexElement.writeContent("o", writer, "complex");
    }
    writer.writeEndElement();
  }
  
  @Override
  public int getFilled()
  {
    return filled;
  }
  
  @Override
  protected void createChildren() {}
  
  @Override
  public void setFilled(int value)
  {
    // 0 makes writeContent omit the "filled" attribute.
    filled = value;
  }
  
  @Override
  public void setStyle(String value)
  {
    style = value;
  }
  
  @Override
  public String getFillColor()
  {
    return fillColor;
  }
  
  public void setAdj(String value)
  {
    // adj is kept as raw text and written as the "adj" attribute when non-null.
    adj = value;
  }
  
  @Override
  protected void initDelegates()
  {
    elementFactory = new NamedValue.CreateNamedValueDelegate()
    {
      @Override
      public NamedValue invoke(String name)
      {
        return createChild(name);
      }
      
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddShapeElementsInternal(System.String)";
      }
    };
    complexCreator = new VmlExtensionData.VmlExtensionFactory()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.AddComplexInternal()";
      }
    };
    complexSetter = new VmlExtensionData.VmlExtensionHandler()
    {
      @Override
      public String getDelegateId()
      {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapetypeElementData.SetComplexInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_ComplexElementData)";
      }
    };
  }
  
  @Override
  public void setDgmNodeKind(int value)
  {
    dgmNodeKind = value;
  }
  
  public void setShapeId(String value)
  {
    // Written as the plain "id" attribute, not as "o:spid".
    shapeId = value;
  }
  
  public String getShapeId()
  {
    return shapeId;
  }
  
  @Override
  public void setSpid(String value)
  {
    // Written as "o:spid", separate from shapeId.
    spid = value;
  }
  
  public void setPath(String value)
  {
    // Sets only the path attribute; any path child elements in children are unaffected.
    path = value;
  }
  
  @Override
  public NamedValue[] getChildren()
  {
    // Returns the children in list order, so the array matches the order writeContent uses.
    return children.toArray(new NamedValue[0]);
  }
  
  @Override
  public String getStyle()
  {
    return style;
  }
  
  public void setStroked(int value)
  {
    stroked = value;
  }
  
  @Override
  public void setFillColor(String value)
  {
    fillColor = value;
  }
  
  public String getAdj()
  {
    return adj;
  }
  
  public NamedValue.CreateNamedValueDelegate getElementFactory()
  {
    // Null until initDelegates has run; each use appends a new child to children through
    // createChild.
    return elementFactory;
  }
  
  public String getPath()
  {
    return path;
  }
  
  @Override
  public String getCoordSize()
  {
    return coordSize;
  }
  
  public void setConnectorType(int value)
  {
    connectorType = value;
  }
  
  public void setStrokeColor(String value)
  {
    strokeColor = value;
  }
}
