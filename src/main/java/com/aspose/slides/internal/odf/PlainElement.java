/*
 * Represents an element that keeps no attributes and no children. Reading consumes the element and
 * drops its content, and writing produces an element with no attributes or content under the given
 * prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement extends ElementBase {
  private static final FormatNameTable noAttributes = new FormatNameTable("");

  private void readAttributes(XmlReader reader) {
  }

  @Override
  protected void reset() {
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
  }

  @Override
  protected void readContent(XmlReader reader) {
    String localName = reader.getName();
    readAttributes(reader);
    // An empty element has no end tag to wait for, so reading stops here.
    if (reader.isEmptyElement()) {
      return;
    }

    // After a skipped child the reader already stands on the next node
    boolean readNext = false;
    do {
      if (readNext && !reader.isEndElement() || reader.read()) {
        readNext = false;
      } else {
        return;
      }

      switch (reader.getNodeType()) {
        case 15:
          if (StringUtil.equals(reader.getName(), localName)) {
            return;
          } else {
            continue;
          }

        case 1:
          // Each child element is skipped whole, so nested content is lost on a round trip.
          noAttributes.indexOf(reader.getName());
          reader.skip();
          readNext = true;
          break;

        default:
          continue;
      }
    }
    while (true);
  }

  @Override
  public void writeContent(String prefix, XmlWriter writer, String localName) {
    // Nothing read is kept, so the output carries only the given prefix and name.
    writer.writeStartElement(prefix, localName, null);
    writer.writeEndElement();
  }

  public PlainElement() {
    initialize();
  }

  public PlainElement(XmlReader reader) {
    load(reader);
  }
}
