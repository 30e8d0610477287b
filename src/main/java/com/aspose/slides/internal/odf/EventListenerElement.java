/*
 * Holds a script event listener: event name, language, macro name and an XLink reference with its
 * type and actuate mode, all taken from attributes. readAttributes fills these, converting
 * xlink:type and xlink:actuate to integer codes through their codecs. readContent skips every
 * child element. writeContent writes the attributes back, leaving out any that are null or still
 * at their reset value. reset sets type to the code for simple and actuate to 0, and writeContent
 * compares against exactly these values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EventListenerElement extends ElementBase {
  private String eventName; private String getEventName() { return this.eventName; } private void setEventName(String value) { this.eventName = value; }
  private String macroName; private String getMacroName() { return this.macroName; } private void setMacroName(String value) { this.macroName = value; }
  private String language; private String getLanguage() { return this.language; } private void setLanguage(String value) { this.language = value; }
  private String href; private String getHref() { return this.href; } private void setHref(String value) { this.href = value; }
  private int type; private int getType() { return this.type; } private void setType(int value) { this.type = value; }
  /**
   * This is the code of the xlink:type value simple. reset starts from it, and writeContent leaves
   * xlink:type out while the type still equals it, so xlink:type="simple" read in is not written
   * back.
   */
  public static final int defaultType = XlinkTypeCodec.parse("simple");
  private int actuate; private int getActuate() { return this.actuate; } private void setActuate(int value) { this.actuate = value; }

  public EventListenerElement() {
    initialize();
  }

  public EventListenerElement(XmlReader reader) {
    load(reader);
  }

  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      boolean handled;
      // Namespace declarations are skipped and never stored.
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      {
        // Local names carry no prefix while every table entry does. For script:event-name the
        // local name event-name misses here, and the match comes from the qualified-name lookup
        // below.
        switch (attributeNames.indexOf(reader.getLocalName())) {
          case 0:
            setEventName(reader.getValue());
            handled = true;
            break;

          case 1:
            setLanguage(reader.getValue());
            handled = true;
            break;

          case 2:
            setMacroName(reader.getValue());
            handled = true;
            break;

          case 3:
            setHref(reader.getValue());
            handled = true;
            break;

          case 4:
            setType(XlinkTypeCodec.parse(reader.getValue()));
            handled = true;
            break;

          case 5:
            setActuate(XlinkActuateCodec.parse(reader.getValue()));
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
            setEventName(reader.getValue());
            break;

          case 1:
            setLanguage(reader.getValue());
            break;

          case 2:
            setMacroName(reader.getValue());
            break;

          case 3:
            setHref(reader.getValue());
            break;

          case 4:
            setType(XlinkTypeCodec.parse(reader.getValue()));
            break;

          case 5:
            setActuate(XlinkActuateCodec.parse(reader.getValue()));
            break;
        }
      }
    }

    reader.moveToElement();
  }

  private static final FormatNameTable attributeNames = new FormatNameTable("script:event-name", "script:language", "script:macro-name", "xlink:href", "xlink:type", "xlink:actuate");

  @Override
  protected void reset() {
    // These two values are the defaults that writeContent tests before writing xlink:type and
    // xlink:actuate, so they must stay in step with those checks.
    setType(defaultType);
    setActuate(0);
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
          // This element keeps no child content: each child element is skipped whole.
          attributeNames.indexOf(reader.getName());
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
    writer.writeStartElement(prefix, localName, null);
    // Event name and language are written on every call; the other four attributes are written
    // only when they hold data.
    writer.writeAttributeString("script:event-name", getEventName());
    writer.writeAttributeString("script:language", getLanguage());
    if (getMacroName() != null) {
      writer.writeAttributeString("script:macro-name", getMacroName());
    }

    if (getHref() != null) {
      writer.writeAttributeString("xlink:href", getHref());
    }

    if (getType() != defaultType) {
      writer.writeAttributeString("xlink:type", XlinkTypeCodec.format(getType()));
    }

    // An actuate code of 0 is the reset value and counts as not set, so no attribute is written
    // for it.
    if (getActuate() != 0) {
      writer.writeAttributeString("xlink:actuate", XlinkActuateCodec.format(getActuate()));
    }

    writer.writeEndElement();
  }
}
