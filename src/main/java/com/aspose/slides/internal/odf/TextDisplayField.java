/*
 * Reads and writes an empty element with an optional text:style-name and a text:display mode,
 * stored as the int that DisplayFormat.parse returns. reset sets the mode to the value parsed from
 * "number". writeContent leaves text:display out while the mode equals that value, so a document
 * that states it explicitly loses the attribute on output but keeps its meaning. Child elements
 * met while reading are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

public class TextDisplayField extends ElementBase {
  /**
   * Parsed once, when the class loads; reset and writeContent both compare against this single
   * value.
   */
  public static final int DEFAULT_DISPLAY = DisplayFormat.parse("number");
  /**
   * Position is the case in readAttributes: 0 is the style name and 1 is the display mode.
   */
  private static final FormatNameTable attributeNames = new FormatNameTable("text:style-name",
          "text:display");
  private int displayMode;
  private String styleName;

  public TextDisplayField() {
    initialize();
  }

  public TextDisplayField(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    load(reader);
  }

  /**
   * Tries the raw attribute name first and then the name from getQualifiedName. Namespace
   * declarations and names that match neither are ignored. moveToElement returns the reader to the
   * element for the isEmptyElement test.
   */
  private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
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
          displayMode = DisplayFormat.parse(reader.getValue());
          isAttributeProcessed = true;
          break;
      }
      if (!isAttributeProcessed) {
        switch (attributeNames.indexOf(getQualifiedName(reader))) {
          case 0:
            styleName = reader.getValue();
            break;
          case 1:
            displayMode = DisplayFormat.parse(reader.getValue());
            break;
        }
      }
    }
    reader.moveToElement();
  }

  @Override
  protected void reset() {
    // Only the mode is reset; styleName is left as it was.
    displayMode = DEFAULT_DISPLAY;
  }

  @Override
  protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    // The name is saved before the reader moves, so the loop ends at this element's own end tag.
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
  public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // The style name is optional and is written only when one was read or set.
    if (styleName != null) {
      writer.writeAttribute("text:style-name", styleName);
    }
    // For example, text:display="number" parses to DEFAULT_DISPLAY and is not written back, while
    // any other parsed mode is formatted and written.
    if (displayMode != DEFAULT_DISPLAY) {
      writer.writeAttribute("text:display",
              DisplayFormat.format(displayMode));
    }
    writer.writeEndElement();
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
  }
}
