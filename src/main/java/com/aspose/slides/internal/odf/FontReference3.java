/*
 * Maps one XML element to fields: an idx byte attribute, an optional mods string, at most one
 * color child and an optional styleClr child. readContent reads the attributes through
 * readAttributes, then builds the color or StyleColor object for each recognised child straight
 * from the reader and skips the others. writeContent emits them in attribute, color, styleClr
 * order. One name table serves attribute names, color names and the styleClr name, so its
 * positions tie readAttributes, readContent, addColorInternal and writeContent together.
 * initDelegates exposes addColorInternal as a factory that builds an empty color by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class FontReference3 extends com.aspose.slides.internal.odf.ElementBase
{
  /**
   * Positions 0 to 5 are the six color elements, 6 is styleClr, and 7 and 8 are the idx and mods
   * attributes. Reordering the table changes the meaning of every switch in this class.
   */
  private static final com.aspose.slides.internal.util.FormatNameTable colorNames = new com.aspose.slides.internal.util.FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "styleClr", "idx", "mods");
  
  /**
   * reset does not touch idx, so without an idx attribute it keeps the Java default 0, and
   * writeContent writes it regardless.
   */
  private byte idx;
  /**
   * Holds at most one color. readContent overwrites it on each color child, while addColorInternal
   * refuses to set it a second time.
   */
  private com.aspose.slides.internal.odf.ColorChoice color;
  private com.aspose.slides.internal.odf.StyleColor styleClr;
  
  private String mods;
  
  public FontReference3()
  {
    initialize();
  }
  
  public FontReference3(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    load(reader);
  }
  
  /**
   * Builds an empty color object for a color element name, stores it as the single color and
   * returns it. It throws if a color is already set. Only positions 0 to 5 succeed; for example
   * addColorInternal("styleClr") maps to 6 and hits the Wrong element exception, as do idx, mods
   * and unknown names.
   */
  private com.aspose.slides.internal.odf.ColorChoice addColorInternal(String name)
  {
    if (color != null)
      throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
    com.aspose.slides.internal.odf.ColorChoice choice = null;
    switch (colorNames.indexOf(name))
    {
      case 0:
        choice = new com.aspose.slides.internal.odf.ColorChoice("scrgbClr", new com.aspose.slides.internal.odf.ScrgbClr());
        break;
      case 1:
        choice = new com.aspose.slides.internal.odf.ColorChoice("srgbClr", new com.aspose.slides.internal.odf.SrgbClr());
        break;
      case 2:
        choice = new com.aspose.slides.internal.odf.ColorChoice("hslClr", new com.aspose.slides.internal.odf.HslClr());
        break;
      case 3:
        choice = new com.aspose.slides.internal.odf.ColorChoice("sysClr", new com.aspose.slides.internal.odf.SysClr());
        break;
      case 4:
        choice = new com.aspose.slides.internal.odf.ColorChoice("schemeClr", new com.aspose.slides.internal.odf.SchemeClr());
        break;
      case 5:
        choice = new com.aspose.slides.internal.odf.ColorChoice("prstClr", new com.aspose.slides.internal.odf.PrstClr());
        break;
      default:
        throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
    }
    // color is assigned only after the switch, so a rejected name leaves it null.
    color = choice;
    return color;
  }
  
  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    while (reader.moveToNextAttribute())
    {
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      boolean isKnownAttribute = true;
      String attrValue = "";
      // Only positions 7 and 8 are treated as attributes here. An attribute named like a color
      // element, such as srgbClr, is ignored.
      switch (colorNames.indexOf(reader.getName()))
      {
        case 7:
          attrValue = reader.getValue();
          idx = com.aspose.slides.internal.odf.ByteAttributes.parse(attrValue);
          break;
        case 8:
          attrValue = reader.getValue();
          // mods is stored as raw text and written back unchanged.
          mods = attrValue;
          break;
        default:
          isKnownAttribute = false;
      }
      // an attribute not matched by its name is retried by the name from nextAttributeName
      if (!isKnownAttribute)
      {
        switch (colorNames.indexOf(getQualifiedName(reader)))
        {
          case 7:
            attrValue = reader.getValue();
            idx = com.aspose.slides.internal.odf.ByteAttributes.parse(attrValue);
            break;
          case 8:
            attrValue = reader.getValue();
            mods = attrValue;
            break;
        }
      }
    }
    reader.moveToElement();
  }
  
  @Override
  protected void reset()
  {
  }
  
  @Override
  protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    String elementName = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement())
      return;
    // after a skip the reader already stands on the next node
    boolean skipRead = false;
    while ((skipRead && !reader.isEof()) || reader.read())
    {
      skipRead = false;
      if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), elementName))
        break;
      switch (reader.getNodeType())
      {
        case 1:
          String curLocalName = reader.getLocalName();
          // Each color child is parsed by its own constructor from the reader and replaces any
          // earlier color. For example, srgbClr followed by schemeClr leaves color holding the
          // schemeClr. Children named idx or mods (positions 7 and 8) have no case and are skipped
          // like unknown ones.
          switch (colorNames.indexOf(curLocalName))
          {
            case 0:
              color = new com.aspose.slides.internal.odf.ColorChoice("scrgbClr", new com.aspose.slides.internal.odf.ScrgbClr(reader));
              break;
            case 1:
              color = new com.aspose.slides.internal.odf.ColorChoice("srgbClr", new com.aspose.slides.internal.odf.SrgbClr(reader));
              break;
            case 2:
              color = new com.aspose.slides.internal.odf.ColorChoice("hslClr", new com.aspose.slides.internal.odf.HslClr(reader));
              break;
            case 3:
              color = new com.aspose.slides.internal.odf.ColorChoice("sysClr", new com.aspose.slides.internal.odf.SysClr(reader));
              break;
            case 4:
              color = new com.aspose.slides.internal.odf.ColorChoice("schemeClr", new com.aspose.slides.internal.odf.SchemeClr(reader));
              break;
            case 5:
              color = new com.aspose.slides.internal.odf.ColorChoice("prstClr", new com.aspose.slides.internal.odf.PrstClr(reader));
              break;
            case 6:
              // A repeated styleClr child likewise replaces the previous one.
              styleClr = new com.aspose.slides.internal.odf.StyleColor(reader);
              break;
            default:
              reader.skip();
              skipRead = true;
              break;
          }
          break;
      }
    }
  }
  
  @Override
  protected void createChildren()
  {
  }
  
  @Override
  protected void initDelegates()
  {
    // The factory routes a color name to addColorInternal, so it fails under the same rules, for
    // example on any call once color is already set.
    addColorDelegate = new com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory()
    {
      @Override
      public com.aspose.slides.internal.odf.ColorChoice invoke(String value)
      {
        return addColorInternal(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddColorInternal(System.String)";
      }
    };
    // addStyleClrDelegate and styleClrSetter override only getDelegateId; neither calls into this
    // class.
    addStyleClrDelegate = new com.aspose.slides.internal.odf.StyleColor.TransformDelegate()
    {

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.AddStyleClrInternal()";
      }
    };
    styleClrSetter = new com.aspose.slides.internal.odf.StyleColor.TransformChoice()
    {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_FontReferenceElementData.SetStyleClrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData)";
      }
    };
  }
  
  private com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory addColorDelegate;
  private com.aspose.slides.internal.odf.StyleColor.TransformDelegate addStyleClrDelegate;
  private com.aspose.slides.internal.odf.StyleColor.TransformChoice styleClrSetter;
  
  public final byte getIdx()
  {
    return idx;
  }
  
  /**
   * Returns the stored reference itself, which is null when no color child was read and
   * addColorInternal was never called.
   */
  public final com.aspose.slides.internal.odf.ColorChoice getColor()
  {
    return color;
  }
  
  public final com.aspose.slides.internal.odf.StyleColor getStyleClr()
  {
    return styleClr;
  }
  
  @Override
  public void writeContent(String exportElname, XmlWriter writer, String exportNamespace)
  {
    writer.writeStartElement(exportElname, exportNamespace, null);
    // idx is always written, even as 0, while mods, color and styleClr are left out when null.
    // Attributes come first because they belong to the open start tag.
    writer.writeAttribute("idx", com.aspose.slides.internal.odf.ByteAttributes.format(idx));
    if (mods != null)
      writer.writeAttribute("mods", mods);
    // The cast in each case must match the type readContent and addColorInternal create for that
    // name. A name outside positions 0 to 5 writes no color at all.
    if (color != null)
      switch (colorNames.indexOf(color.getName()))
      {
        case 0:
          ((com.aspose.slides.internal.odf.ScrgbClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
        case 1:
          ((com.aspose.slides.internal.odf.SrgbClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
        case 2:
          ((com.aspose.slides.internal.odf.HslClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
        case 3:
          ((com.aspose.slides.internal.odf.SysClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
        case 4:
          ((com.aspose.slides.internal.odf.SchemeClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
        case 5:
          ((com.aspose.slides.internal.odf.PrstClr)color.getValue()).writeContent("a", writer, color.getName());
          break;
      }
    // styleClr is written after the color, so on output it follows the color element whatever
    // order the two had on input.
    if (styleClr != null)
      styleClr.writeContent("cs", writer, "styleClr");
    writer.writeEndElement();
  }
}
