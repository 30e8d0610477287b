package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xmlwriter.XmlElementWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

/**
 * Element carrying only a text:name attribute. Child content is discarded.
 */
public class NamedTextField extends ElementBase {
  private static final FormatNameTable attributeNames = new FormatNameTable("text:name");
  /**
   * Stays null until a text:name attribute is read, because initialize sets nothing.
   */
  private String name;

  public NamedTextField() {
    init();
  }

  public NamedTextField(XmlInputReader reader) {
    parse(reader);
  }

  private void readAttributes(XmlInputReader reader) {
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
        switch (attributeNames.indexOf(getAttributeName(reader))) {
          case 0:
            name = reader.getValue();
            break;
        }
      }
    }
    reader.moveToElement();
  }

  @Override
  protected void initialize() {
  }

  @Override
  protected void parseContent(XmlInputReader reader) {
    // This local shadows the field. It is the element's own tag name, used to find the end tag.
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
  public void writeContent(String prefix, XmlElementWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // this.name is the attribute field, not the name parameter, which is the tag name. It is
    // written with no null check.
    writer.writeAttribute("text:name", this.name);
    writer.writeEndElement();
  }

  @Override
  protected void resetFields() {
  }

  @Override
  protected void createResolver() {
  }
}
