/*
 * Keeps two integers, symbol and size, taken from the attributes of one XML element and written
 * back as attributes. readContent reads them through readAttributes and skips every child element.
 * writeContent writes a start tag carrying whichever of the two is non-zero. SymbolChoice and
 * SizeChoice only declare a delegate id.
 */
package com.aspose.slides.internal.odf;

public class BulletSymbol extends com.aspose.slides.internal.odf.ElementBase
{
  /**
   * A name's position in this table is its case number in readAttributes: symbol is 0 and size is
   * 1. Names that map to neither reach the default branch.
   */
  private static final com.aspose.slides.internal.util.FormatNameTable symbolNames = new com.aspose.slides.internal.util.FormatNameTable("symbol", "size");
  
  /**
   * Both fields are 0 until an attribute sets them, and reset puts them back to 0. writeContent
   * treats 0 as absent, so an unset value and a read 0 look the same on output.
   */
  private int symbol;
  private int size;
  
  public BulletSymbol()
  {
    initialize();
  }
  
  public BulletSymbol(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    load(reader);
  }
  
  /**
   * Visits every attribute of the current element and skips namespace declarations, which carry
   * the xmlns prefix. It parses symbol through SymbolAttributes and size as an integer; any other
   * attribute is ignored.
   */
  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    while (reader.moveToNextAttribute())
    {
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      boolean isKnownAttribute = true;
      String attrValue = "";
      switch (symbolNames.indexOf(reader.getName()))
      {
        case 0:
          attrValue = reader.getValue();
          symbol = SymbolAttributes.parse(attrValue);
          break;
        case 1:
          attrValue = reader.getValue();
          size = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(attrValue);
          break;
        default:
          isKnownAttribute = false;
      }
      // an attribute not matched by its name is retried by the name from nextAttributeName
      if (!isKnownAttribute)
      {
        switch (symbolNames.indexOf(getQualifiedName(reader)))
        {
          case 0:
            attrValue = reader.getValue();
            symbol = SymbolAttributes.parse(attrValue);
            break;
          case 1:
            attrValue = reader.getValue();
            size = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(attrValue);
            break;
        }
      }
    }
    // Returns the reader from the last attribute to the element node, so readContent's
    // empty-element test and read loop start from the element itself.
    reader.moveToElement();
  }
  
  @Override
  protected void reset()
  {
    symbol = 0;
    size = 0;
  }
  
  @Override
  protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
  {
    // The name is captured before reading on, because the loop stops only at a type 15 node with
    // this same local name.
    String elementName = reader.getLocalName();
    readAttributes(reader);
    // A self-closing element has no children and no closing node, so the loop is never entered.
    if (reader.isEmptyElement())
      return;
    // after a skip the reader already stands on the next node
    boolean skipRead = false;
    // While skipRead is set and input remains, read() is short-circuited, so the node that skip
    // landed on is examined instead of being passed over.
    while ((skipRead && !reader.isEof()) || reader.read())
    {
      skipRead = false;
      if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.isEqual(reader.getLocalName(), elementName))
        break;
      switch (reader.getNodeType())
      {
        case 1:
          String curLocalName = reader.getLocalName();
          // No child name has a case here, so every child element, even one named symbol or size,
          // is skipped together with its subtree.
          switch (symbolNames.indexOf(curLocalName))
          {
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
  }
  
  @Override
  public void writeContent(String exportElname, com.aspose.slides.internal.xml.XmlWriter writer, String exportNamespace)
  {
    writer.writeStartElement(exportElname, exportNamespace, null);
    // A symbol of 0 is left out, so an attribute that parses to 0 disappears when written back.
    if (symbol != 0)
      writer.writeAttribute("symbol", SymbolAttributes.format(symbol));
    // A size of 0 is not written back; any other value is written in full.
    if (size != 0)
      writer.writeAttribute("size", com.aspose.slides.ms.System.Xml.XmlConvert.formatInt(size));
    writer.writeEndElement();
  }
  
  public abstract static class SymbolChoice extends com.aspose.slides.ms.System.DelegateBase
  {
      public abstract String getDelegateId();
  }
  
  public abstract static class SizeChoice extends com.aspose.slides.ms.System.DelegateBase
  {
      public abstract String getDelegateId();
  }
}
