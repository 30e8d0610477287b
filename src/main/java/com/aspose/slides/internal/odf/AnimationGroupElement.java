/*
 * Holds an ordered list of named animation children and moves it between XML and memory.
 * readContent walks the child elements and looks up each local name in the six-entry
 * animationTypes table. It builds the matching element straight from the reader and skips any
 * other child. writeContent walks the same list and writes each value back under the presentation
 * prefix, using its stored name as the tag. createAnimation builds an empty child by name and
 * appends it, and initDelegates exposes it through a delegate; the list is assigned only in reset,
 * so reset must run before any child is added.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AnimationGroupElement extends ElementBase {
  /**
   * Children in document order, each paired with the tag name it was read or created under; that
   * name later picks both the cast and the tag in writeContent.
   */
  private List<NamedValue> animations;

  private List<NamedValue> getAnimations() {
    return animations;
  }

  private void setAnimations(List<NamedValue> value) {
    animations = value;
  }

  /**
   * Builds an empty child for a known tag, appends it to the list and returns the same pair.
   * Unlike readContent, an unknown name is not skipped but throws: "animation-group" gives "Wrong
   * element: animation-group", because this table has no such entry.
   */
  private NamedValue createAnimation(String elementName) {
    NamedValue namedValue;
    switch (animationTypes.indexOf(elementName)) {
      case 0:
        namedValue = new NamedValue("show-shape", new ShowShapeElement());
        break;
      case 1:
        namedValue = new NamedValue("show-text", new ShowTextElement());
        break;
      case 2:
        namedValue = new NamedValue("hide-shape", new HideShapeElement());
        break;
      case 3:
        namedValue = new NamedValue("hide-text", new PageTransition());
        break;
      case 4:
        namedValue = new NamedValue("dim", new DimElement());
        break;
      case 5:
        namedValue = new NamedValue("play", new ShapeSpeed());
        break;
      default:
        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
    }

    getAnimations().addItem(namedValue);
    return namedValue;
  }

  private NamedValue.CreateNamedValueDelegate delegate;

  private void setAddAnimationElementsInternal(NamedValue.CreateNamedValueDelegate value) {
    delegate = value;
  }

  private void readAttributes(XmlReader reader) {
  }

  /**
   * A name's position in this table is the case number used by createAnimation, readContent and
   * writeContent, so an entry added here needs a matching case in all three.
   */
  private static final FormatNameTable animationTypes = new FormatNameTable("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play");

  @Override
  protected void reset() {
    setAnimations(new List<NamedValue>());
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
    // The delegate forwards each name to createAnimation, so an object created through it lands in
    // this element's list.
    setAddAnimationElementsInternal(new NamedValue.CreateNamedValueDelegate() {
      @Override
      public NamedValue invoke(String elementName) {
        return createAnimation(elementName);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationGroupElementData.AddAnimationElementsInternal(System.String)";
      }
    });
  }

  @Override
  protected void readContent(XmlReader reader) {
    // The opening tag name is kept so the matching end tag can be recognised below; an empty
    // element has no end tag, hence the early return.
    String localName = reader.getName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    // After a skipped child the reader already stands on the next node
    boolean readNext = false;
    do {
      // When read() returns false the input has run out, and reading ends without an end tag.
      if (readNext && !reader.isEndElement() || reader.read()) {
        readNext = false;
      } else {
        return;
      }

      switch (reader.getNodeType()) {
        // Node type 15 is an end element; an end tag with any other name is passed over.
        case 15:
          if (StringUtil.equals(reader.getName(), localName)) {
            return;
          } else {
            continue;
          }

        // Node type 1 is a start element; each known kind is built by a constructor that takes the
        // reader positioned on this node.
        case 1:
          switch (animationTypes.indexOf(reader.getLocalName())) {
            case 0:
              getAnimations().addItem(new NamedValue("show-shape", new ShowShapeElement(reader)));
              break;
            case 1:
              getAnimations().addItem(new NamedValue("show-text", new ShowTextElement(reader)));
              break;
            case 2:
              getAnimations().addItem(new NamedValue("hide-shape", new HideShapeElement(reader)));
              break;
            case 3:
              getAnimations().addItem(new NamedValue("hide-text", new PageTransition(reader)));
              break;
            case 4:
              getAnimations().addItem(new NamedValue("dim", new DimElement(reader)));
              break;
            case 5:
              getAnimations().addItem(new NamedValue("play", new ShapeSpeed(reader)));
              break;
            default:
              // Any other child, such as a nested animation-group, is skipped together with its
              // content.
              reader.skip();
              readNext = true;
              break;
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
    {
      Iterator<NamedValue> enumerator = getAnimations().iterator();
      try {
        while (enumerator.hasNext()) {
          NamedValue item = enumerator.next();
          {
            // Items are always written with the presentation prefix, whatever prefix they were
            // read with, and the stored name becomes the local tag name.
            switch (animationTypes.indexOf(item.getName())) {
              case 0:
                ((ShowShapeElement) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
              case 1:
                ((ShowTextElement) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
              case 2:
                ((HideShapeElement) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
              case 3:
                ((PageTransition) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
              case 4:
                ((DimElement) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
              case 5:
                ((ShapeSpeed) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
            }
          }
        }
      } finally {
        // The iterator is disposed even when a write throws, if it supports disposal.
        if (TypeChecker.isInstance(enumerator, IDisposable.class)) {
          ((IDisposable) enumerator).dispose();
        }
      }
    }

    writer.writeEndElement();
  }

  public AnimationGroupElement() {
    initialize();
  }

  public AnimationGroupElement(XmlReader reader) {
    load(reader);
  }
}
