/*
 * Reads and writes an empty element that carries an optional text:style-name and a
 * text:bibliography-data-field value, held as the int that StyleContext.parse returns. Reading
 * takes both attributes off the start element and then skips any child elements, so children are
 * dropped. Writing emits the style name only when it is set, and always emits the data field
 * through StyleContext.format.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class BibliographyDataField extends ElementBase {
  /**
   * Each name's position here is its case in readAttributes: 0 is the style name and 1 is the data
   * field.
   */
  private static final FormatNameTable attributeNames = new FormatNameTable("text:style-name",
          "text:bibliography-data-field");
  private String styleName;
  private int dataField;

  public BibliographyDataField() {
    initialize();
  }

  public BibliographyDataField(XmlReader reader) {
    load(reader);
  }

  /**
   * Namespace declarations are skipped. An attribute whose raw name matches no entry is retried
   * with the name from getQualifiedName, and one that matches neither is ignored. The closing
   * moveToElement returns the reader to the element so that readContent can test isEmptyElement.
   */
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      boolean isAttributeProcessed = false;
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
        switch (attributeNames.indexOf(getQualifiedName(reader))) {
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
    reader.moveToElement();
  }

  @Override
  protected void reset() {
    // Only the data field is cleared here; styleName keeps whatever it already held.
    dataField = 0;
  }

  @Override
  protected void readContent(XmlReader reader) {
    // The local name is saved before the reader moves, so the loop can stop at this element's own
    // end tag.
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
    if (styleName != null) {
      writer.writeAttribute("text:style-name", styleName);
    }
    // This attribute is written unconditionally, so when none was read, the current value is
    // emitted (0 after reset).
    writer.writeAttribute("text:bibliography-data-field",
            StyleContext.format(dataField));
    writer.writeEndElement();
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
  }
}
