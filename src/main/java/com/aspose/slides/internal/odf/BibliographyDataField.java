package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xmlwriter.XmlElementWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

/**
 * Element with an optional style name and a bibliography data field held as an int. Child content
 * is discarded.
 */
public class BibliographyDataField extends ElementBase {
  private static final FormatNameTable attributeNames = new FormatNameTable("text:style-name",
          "text:bibliography-data-field");
  private String styleName;
  private int dataField;

  public BibliographyDataField() {
    init();
  }

  public BibliographyDataField(XmlInputReader reader) {
    parse(reader);
  }

  private void readAttributes(XmlInputReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are not data attributes.
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      boolean isAttributeProcessed = false;
      // Matches first on the qualified name. The name from getAttributeName is tried only when
      // that fails.
      switch (attributeNames.indexOf(reader.getName())) {
        case 0:
          styleName = reader.getValue();
          isAttributeProcessed = true;
          break;
        case 1:
          dataField = StyleContext
                  .parse(reader.getValue());
          isAttributeProcessed = true;
          break;
      }
      if (!isAttributeProcessed) {
        switch (attributeNames.indexOf(getAttributeName(reader))) {
          case 0:
            styleName = reader.getValue();
            break;
          case 1:
            dataField = StyleContext
                    .parse(reader.getValue());
            break;
        }
      }
    }
    // Puts the reader back on the element so the empty-element test in parseContent refers to it,
    // not to the last attribute.
    reader.moveToElement();
  }

  @Override
  protected void initialize() {
    // Used when the attribute is absent. Unlike the style name, the field is always written back.
    dataField = 0;
  }

  @Override
  protected void parseContent(XmlInputReader reader) {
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
        // Every child element is skipped together with its content.
        reader.skip();
        skipped = true;
      }
    }
  }

  @Override
  public void writeContent(String prefix, XmlElementWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    if (styleName != null) {
      writer.writeAttribute("text:style-name", styleName);
    }
    writer.writeAttribute("text:bibliography-data-field",
            StyleContext.format(dataField));
    writer.writeEndElement();
  }

  @Override
  protected void resetFields() {
  }

  @Override
  protected void createResolver() {
  }
}
