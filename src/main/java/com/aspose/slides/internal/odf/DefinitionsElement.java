package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Holds an ordered list of definitions, each tagged with the element name it is read from and
 * written back under.
 */
public class DefinitionsElement extends ElementBase {

  /**
   * The index of each name drives createDefinition, readContent and writeTo alike. The names and
   * the casts in those three switches must keep the same order.
   */
  private static final FormatNameTable elementNames = new FormatNameTable(
      "brush", "canvas", "canvasTransform",
      "context", "inkSource", "mapping",
      "timestamp", "trace", "traceFormat",
      "traceGroup", "traceView");

  private List<ColorChoice> items;
  private ColorChoice.ColorChoiceFactory definitionAdder;

  public DefinitionsElement() {
    initialize();
  }

  public DefinitionsElement(XmlReader iElement) {
    load(iElement);
  }

  /**
   * Creates an empty element of the named kind, appends it to items and returns it. Any name
   * outside elementNames throws, and nothing is appended in that case.
   */
  private ColorChoice createDefinition(String localName) {
    ColorChoice result;

    switch (elementNames.indexOf(localName)) {
      case 0: {
        result = new ColorChoice("brush", new BrushElement());
        break;
      }
      case 1: {
        result = new ColorChoice("canvas", new CanvasElement());
        break;
      }
      case 2: {
        result = new ColorChoice("canvasTransform", new CanvasTransformElement());
        break;
      }
      case 3: {
        result = new ColorChoice("context", new ContextElement());
        break;
      }
      case 4: {
        result = new ColorChoice("inkSource", new InkSourceElement());
        break;
      }
      case 5: {
        result = new ColorChoice("mapping", new MappingElement());
        break;
      }
      case 6: {
        result = new ColorChoice("timestamp", new TimestampElement());
        break;
      }
      case 7: {
        result = new ColorChoice("trace", new Trace());
        break;
      }
      case 8: {
        result = new ColorChoice("traceFormat", new TraceFormatElement());
        break;
      }
      case 9: {
        result = new ColorChoice("traceGroup", new TraceGroup());
        break;
      }
      case 10: {
        result = new ColorChoice("traceView", new TraceView());
        break;
      }
      default: {
        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", localName));
      }
    }

    items.addItem(result);
    return result;
  }

  /**
   * No attributes are kept, so writeTo writes this element without any.
   */
  private void skipAttributes(XmlReader iElement) {
  }

  /**
   * A reset replaces the list, which drops every definition. items must be set here before
   * createDefinition, addDefinition or readContent can add to it.
   */
  @Override
  protected void reset() {
    items = new List<ColorChoice>();
  }

  /**
   * The item's name decides how it is written later. A name outside elementNames is kept but never
   * written, and a name that does not match the value's type fails at the cast in writeTo.
   */
  public final void addDefinition(ColorChoice item) {
    items.addItem(item);
  }

  /**
   * Definitions are appended in document order, and writeTo keeps that order. An empty element
   * leaves the list unchanged.
   */
  @Override
  protected void readContent(XmlReader iElement) {
    boolean isConsume = false;
    String name = iElement.getLocalName();

    skipAttributes(iElement);

    if (iElement.isEmptyElement()) {
      return;
    }

    // after skip() the reader already stands on the next node, so no read() is needed
    while ((isConsume && !iElement.isEof()) || iElement.read()) {
      isConsume = false;
      switch (iElement.getNodeType()) {
        case 15: // end element
          if (StringUtil.areEqual(iElement.getLocalName(), name)) {
            return;
          }
          break;
        case 1: { // start element
          switch (elementNames.indexOf(iElement.getLocalName())) {
            case 0: {
              BrushElement iMember = new BrushElement(iElement);
              items.addItem(new ColorChoice("brush", iMember));
              break;
            }
            case 1: {
              CanvasElement iMember = new CanvasElement(iElement);
              items.addItem(new ColorChoice("canvas", iMember));
              break;
            }
            case 2: {
              CanvasTransformElement iMember = new CanvasTransformElement(iElement);
              items.addItem(new ColorChoice("canvasTransform", iMember));
              break;
            }
            case 3: {
              ContextElement iMember = new ContextElement(iElement);
              items.addItem(new ColorChoice("context", iMember));
              break;
            }
            case 4: {
              InkSourceElement iMember = new InkSourceElement(iElement);
              items.addItem(new ColorChoice("inkSource", iMember));
              break;
            }
            case 5: {
              MappingElement iMember = new MappingElement(iElement);
              items.addItem(new ColorChoice("mapping", iMember));
              break;
            }
            case 6: {
              TimestampElement iMember = new TimestampElement(iElement);
              items.addItem(new ColorChoice("timestamp", iMember));
              break;
            }
            case 7: {
              com.aspose.slides.internal.odf.Trace iMember = new com.aspose.slides.internal.odf.Trace(iElement);
              items.addItem(new ColorChoice("trace", iMember));
              break;
            }
            case 8: {
              TraceFormatElement iMember = new TraceFormatElement(iElement);
              items.addItem(new ColorChoice("traceFormat", iMember));
              break;
            }
            case 9: {
              com.aspose.slides.internal.odf.TraceGroup iMember = new com.aspose.slides.internal.odf.TraceGroup(iElement);
              items.addItem(new ColorChoice("traceGroup", iMember));
              break;
            }
            case 10: {
              com.aspose.slides.internal.odf.TraceView iMember = new com.aspose.slides.internal.odf.TraceView(iElement);
              items.addItem(new ColorChoice("traceView", iMember));
              break;
            }
            // Unknown children are dropped with their content, so they do not survive a round
            // trip.
            default: {
              isConsume = true;
              iElement.skip();
              break;
            }
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeContent(String prefix, XmlWriter xmlWriter, String name) {
    xmlWriter.writeStartElement(prefix, name, null);

    Iterator iterator = this.items.iterator();
    try {
      while (iterator.hasNext()) {
        ColorChoice item = (ColorChoice) iterator.next();
        // An item whose name is not in elementNames matches no case and is silently left out of
        // the output.
        switch (elementNames.indexOf(item.getName())) {
          case 0:
            ((BrushElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 1:
            ((CanvasElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 2:
            ((CanvasTransformElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 3:
            ((ContextElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 4:
            ((InkSourceElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 5:
            ((MappingElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 6:
            ((TimestampElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 7:
            ((com.aspose.slides.internal.odf.Trace) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 8:
            ((TraceFormatElement) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 9:
            ((com.aspose.slides.internal.odf.TraceGroup) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
          case 10:
            ((com.aspose.slides.internal.odf.TraceView) item.getValue()).writeContent("inkml", xmlWriter, item.getName());
            break;
        }
      }
    } finally {
      // The iterator is released even when a write throws.
      if (TypeUtil.isInstance(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    xmlWriter.writeEndElement();
  }

  @Override
  protected void createChildren() {
  }

  @Override
  protected void initDelegates() {
    // The factory forwards to createDefinition, so each element it yields is already registered in
    // items.
    this.definitionAdder = new ColorChoice.ColorChoiceFactory() {
      @Override
      public ColorChoice invoke(String localName) {
        return createDefinition(localName);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_DefinitionsElementData.AddDefinitionsInternal(System.String)";
      }
    };
  }

  /**
   * Definitions come back in the order they were added.
   */
  public final ColorChoice[] getDefinitions() {
    return items.toArray(new ColorChoice[0]);
  }
}
