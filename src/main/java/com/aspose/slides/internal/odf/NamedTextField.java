/*
 * Reads and writes an empty element whose only kept attribute is text:name. Reading takes the name
 * from the start element, trying the raw attribute name first and then the one from
 * getQualifiedName, and skips any child elements. Writing emits the start element, the name
 * attribute and the end element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class NamedTextField extends ElementBase {
  /**
   * The table has a single entry, so index 0 is the only case readAttributes acts on.
   */
  private static final FormatNameTable attributeNames = new FormatNameTable("text:name");
  private String name;

  public NamedTextField() {
    initialize();
  }

  public NamedTextField(XmlReader reader) {
    load(reader);
  }

  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      boolean isAttributeProcessed = false;
      switch (attributeNames.indexOf(reader.getName())) {
        case 0:
          name = reader.getValue();
          isAttributeProcessed = true;
          break;
      }
      if (!isAttributeProcessed) {
        switch (attributeNames.indexOf(getQualifiedName(reader))) {
          case 0:
            name = reader.getValue();
            break;
        }
      }
    }
    // Moves back from the last attribute to the element, which readContent's isEmptyElement test
    // relies on.
    reader.moveToElement();
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void readContent(XmlReader reader) {
    // This local holds the element's own local name for the end-tag test, and it hides the name
    // field within this method.
    String name = reader.getLocalName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }
    // After skip() the reader already stands on the next node, so it is not read again.
    boolean skipped = false;
    while ((skipped && !reader.isEof()) || reader.read()) {
      skipped = false;
      // Node type 15 is an end element, 1 is an element.
      if (reader.getNodeType() == 15
              && StringUtil.areEqual(reader.getLocalName(), name)) {
        break;
      }
      if (reader.getNodeType() == 1) {
        attributeNames.indexOf(reader.getLocalName());
        reader.skip();
        skipped = true;
      }
    }
  }

  @Override
  public void writeContent(String prefix, XmlWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // Here the parameter called name is the element name, so this.name is needed to reach the
    // stored attribute value.
    writer.writeAttribute("text:name", this.name);
    writer.writeEndElement();
  }

  /**
   * Does nothing, so a name read earlier survives a reset.
   */
  @Override
  protected void reset() {
  }

  @Override
  protected void initDelegates() {
  }
}
