/*
 * Holds the ordered list of animation entries for an element and converts it between XML and
 * objects. The seven-entry animationTypes table adds animation-group to the six kinds accepted by
 * AnimationGroupElement, so groups can appear here but cannot nest inside each other. readContent
 * builds one typed child per known start tag and skips the rest. writeContent writes the children
 * back in list order under the presentation prefix. createAnimation, reached through the delegate
 * set in initDelegates, appends an empty child by name; the list only exists after reset has run.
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

public class AnimationsElement extends ElementBase {
  /**
   * Pairs of tag name and element in document order; writeContent depends on each name matching
   * the runtime type of its value, because it casts by name.
   */
  private List<NamedValue> animations;

  private List<NamedValue> getAnimations() {
    return animations;
  }

  private void setAnimations(List<NamedValue> value) {
    animations = value;
  }

  /**
   * Appends a fresh empty child for one of the seven known tags and returns it. A name outside the
   * table throws, e.g. "slide" gives "Wrong element: slide".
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
      case 6:
        namedValue = new NamedValue("animation-group", new AnimationGroupElement());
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
   * Index order here drives the case numbers in createAnimation, readContent and writeContent;
   * index 6 is the only kind that holds further animations.
   */
  private static final FormatNameTable animationTypes = new FormatNameTable("show-shape", "show-text", "hide-shape", "hide-text", "dim", "play", "animation-group");

  @Override
  protected void reset() {
    setAnimations(new List<NamedValue>());
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
    // Objects created by name through this delegate go straight into this element's list via
    // createAnimation.
    setAddAnimationElementsInternal(new NamedValue.CreateNamedValueDelegate() {
      @Override
      public NamedValue invoke(String elementName) {
        return createAnimation(elementName);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_AnimationsElementData.AddAnimationElementsInternal(System.String)";
      }
    });
  }

  @Override
  protected void readContent(XmlReader reader) {
    // The opening tag name marks where this element ends; an empty element has no content and no
    // end tag, so it returns at once.
    String localName = reader.getName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    // After a skipped child the reader already stands on the next node
    boolean readNext = false;
    do {
      // After a skip the node the reader already stands on is processed without a further read;
      // read() returning false means the input has ended.
      if (readNext && !reader.isEndElement() || reader.read()) {
        readNext = false;
      } else {
        return;
      }

      switch (reader.getNodeType()) {
        // Node type 15 is an end element; only the tag with this element's own name stops the
        // loop.
        case 15:
          if (StringUtil.equals(reader.getName(), localName)) {
            return;
          } else {
            continue;
          }

        // Node type 1 is a start element; the local name, without prefix, selects the child kind.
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
            case 6:
              // A group is read by its own constructor, which does not accept a further
              // animation-group inside it.
              getAnimations().addItem(new NamedValue("animation-group", new AnimationGroupElement(reader)));
              break;
            default:
              // Unknown children are dropped with their whole subtree and do not reach the list.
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
            // The stored name selects both the cast and the output tag; all items are written with
            // the presentation prefix.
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
              case 6:
                ((AnimationGroupElement) item.getValue()).writeContent("presentation", writer, item.getName());
                break;
            }
          }
        }
      } finally {
        // The finally block releases a disposable iterator even if writing one child fails.
        if (TypeChecker.isInstance(enumerator, IDisposable.class)) {
          ((IDisposable) enumerator).dispose();
        }
      }
    }

    writer.writeEndElement();
  }

  public AnimationsElement() {
    initialize();
  }

  public AnimationsElement(XmlReader reader) {
    load(reader);
  }
}
