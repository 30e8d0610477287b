/*
 * Holds an element with a name, a source code and an optional data style name taken from its
 * attributes, plus the text gathered from its direct text nodes. readAttributes fills the fields,
 * turning presentation:source into an integer through PresentationSourceCodec. readContent appends
 * each text and whitespace node to text and skips child elements together with their content.
 * writeContent writes the attributes and then the text. getText is the only public accessor.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationElement2 extends ElementBase {
  private String name; private String getName() { return this.name; } private void setName(String value) { this.name = value; }
  private String dataStyleName; private String getDataStyleName() { return this.dataStyleName; } private void setDataStyleName(String value) { this.dataStyleName = value; }
  private int source; private int getSource() { return this.source; } private void setSource(int value) { this.source = value; }
  private String text; public final String getText() { return this.text; } private void setText(String value) { this.text = value; }

  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      boolean handled;
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      {
        // Every table entry is prefixed, so the local name alone matches only when the second,
        // qualified-name lookup is not needed.
        switch (attributeNames.indexOf(reader.getLocalName())) {
          case 0:
            setName(reader.getValue());
            handled = true;
            break;

          case 1:
            setSource(PresentationSourceCodec.parse(reader.getValue()));
            handled = true;
            break;

          case 2:
            setDataStyleName(reader.getValue());
            handled = true;
            break;

          default:
            handled = false;
            break;
        }
      }

      if (!handled) {
        // Second lookup with the attribute name resolved by the base element
        switch (attributeNames.indexOf(getQualifiedName(reader))) {
          case 0:
            setName(reader.getValue());
            break;

          case 1:
            setSource(PresentationSourceCodec.parse(reader.getValue()));
            break;

          case 2:
            setDataStyleName(reader.getValue());
            break;
        }
      }
    }

    reader.moveToElement();
  }

  private static final FormatNameTable attributeNames = new FormatNameTable("presentation:name", "presentation:source", "style:data-style-name");

  @Override
  protected void reset() {
    // Source starts at code 0. Unlike the optional fields, writeContent writes it on every call,
    // so an element read without presentation:source is written back with the formatted code 0.
    setSource(0);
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
          // Child elements and all text inside them are skipped. continue goes straight back to
          // the loop, and because readNext is now set, the node after the child is handled without
          // a further read.
          attributeNames.indexOf(reader.getName());
          reader.skip();
          readNext = true;
          continue;

        case 3:
        case 13:
        case 14:
          // Text, whitespace and significant whitespace nodes build up the element text
          setText(StringUtil.append(getText(), reader.getValue()));
          break;
      }
    }
    while (true);
  }

  @Override
  public void writeContent(String prefix, XmlWriter writer, String localName) {
    writer.writeStartElement(prefix, localName, null);
    writer.writeAttributeString("presentation:name", getName());
    writer.writeAttributeString("presentation:source", PresentationSourceCodec.format(getSource()));
    // The data style name and the text are optional and written only when set, while name and
    // source are always written.
    if (getDataStyleName() != null) {
      writer.writeAttributeString("style:data-style-name", getDataStyleName());
    }

    if (getText() != null) {
      writer.writeString(getText());
    }

    writer.writeEndElement();
  }

  public PresentationElement2() {
    initialize();
  }

  public PresentationElement2(XmlReader reader) {
    load(reader);
  }
}
