/*
 * Reads and writes one dim animation entry: a shape id and a colour from attributes, plus an
 * optional sound child. readAttributes fills the two strings, and readContent turns a child named
 * sound into a PlayHyperlink while skipping every other child. writeContent emits both attributes
 * and then the sound, if one is held. The attributeNames table serves two roles: entry 0 matches a
 * child element's local name, and entries 1 and 2 match attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DimElement extends ElementBase {
  private String shapeId; private String getShapeId() { return this.shapeId; } private void setShapeId(String value) { this.shapeId = value; }
  private String color; private String getColor() { return this.color; } private void setColor(String value) { this.color = value; }
  private PlayHyperlink sound; private PlayHyperlink getSound() { return this.sound; } private void setSound(PlayHyperlink value) { this.sound = value; }

  private PlayHyperlink.ValueWriter addSoundDelegate;

  private void setAddSoundDelegate(PlayHyperlink.ValueWriter value) {
    addSoundDelegate = value;
  }

  private PlayHyperlink.ValueReader setSoundDelegate;

  private void setSetSoundDelegate(PlayHyperlink.ValueReader value) {
    setSoundDelegate = value;
  }

  private void readAttributes(XmlReader reader) {
    while (reader.hasNextAttribute()) {
      boolean handled;
      // Namespace declarations are not data of this element and are passed over.
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      {
        // Table entries carry prefixes, so a bare local name such as shape-id finds no entry here
        // and falls through to the second lookup. An attribute whose local name is sound hits
        // index 0, which has no case, and is ignored.
        switch (attributeNames.indexOf(reader.getLocalName())) {
          case 1:
            setShapeId(reader.getValue());
            handled = true;
            break;

          case 2:
            setColor(reader.getValue());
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
          case 1:
            setShapeId(reader.getValue());
            break;

          case 2:
            setColor(reader.getValue());
            break;
        }
      }
    }

    reader.moveToElement();
  }

  private static final FormatNameTable attributeNames = new FormatNameTable("sound", "draw:shape-id", "draw:color");

  @Override
  protected void reset() {
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
    setAddSoundDelegate(new PlayHyperlink.ValueWriter() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.AddSoundInternal()";
      }
    });
    setSetSoundDelegate(new PlayHyperlink.ValueReader() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_DimElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
      }
    });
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
          // Only a child whose local name is sound is kept; a second sound child replaces the
          // first.
          if (attributeNames.indexOf(reader.getLocalName()) == 0) {
            setSound(new PlayHyperlink(reader));
          } else {
            reader.skip();
            readNext = true;
          }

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
    // Both attributes are written on every call, whether or not they were read.
    writer.writeAttributeString("draw:shape-id", getShapeId());
    writer.writeAttributeString("draw:color", getColor());
    if (getSound() != null) {
      // The sound child is always written with the presentation prefix and the tag name sound.
      getSound().writeContent("presentation", writer, "sound");
    }

    writer.writeEndElement();
  }

  public DimElement() {
    initialize();
  }

  public DimElement(XmlReader reader) {
    load(reader);
  }
}
