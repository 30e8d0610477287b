/*
 * Keeps an ordered list of body content elements, each wrapped in a ColorChoice that pairs its
 * local element name with the parsed object. readContent walks this element's children. For each
 * of the 36 local names in elementNames, it builds the matching object directly from the reader
 * and appends it; unknown elements are skipped. createChild does the same with a fresh, empty
 * object, and elementResolver exposes createChild as a factory. writeContent replays the list in
 * order, choosing each child's namespace prefix from its stored name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class OdfBodyContainer extends ElementBase {
  /**
   * Each name's position is the case number used by createChild, readContent and writeContent.
   * Inserting, removing or moving an entry therefore means changing all three switches together,
   * or names will map to the wrong types and casts will fail.
   */
  private static final FormatNameTable elementNames = new FormatNameTable("h", "p", "list", "numbered-paragraph",
          "table", "a", "section", "soft-page-break", "table-of-content", "illustration-index", "table-index",
          "object-index", "user-index", "alphabetical-index", "bibliography", "rect", "line", "polyline", "polygon",
          "regular-polygon", "path", "circle", "ellipse", "g", "page-thumbnail", "frame", "measure", "caption",
          "connector", "control", "scene", "custom-shape", "change", "change-start", "change-end", "index-title");
  /**
   * Shared by createChild, readContent and writeContent. reset does not clear it, so children
   * added by parsing and by createChild end up in one list, in the order they were added.
   */
  private List<ColorChoice> children;
  /**
   * Set only in initDelegates, where it wraps createChild.
   */
  private ColorChoice.ColorChoiceFactory elementResolver;

  public OdfBodyContainer() {
    initialize();
  }

  public OdfBodyContainer(XmlReader reader) {
    load(reader);
  }

  /**
   * Builds an empty element for the given local name, wraps it under that same name, appends it to
   * children and returns it. An unknown name throws with the name in the message and adds nothing.
   * For example, "ellipse" is index 22 and yields a new OdfEllipse stored under "ellipse".
   */
  private ColorChoice createChild(String name) {
    ColorChoice item;
    switch (elementNames.indexOf(name)) {
      case 0:
        item = new ColorChoice("h", new OdfTextParser());
        break;
      case 1:
        item = new ColorChoice("p", new OdfTextElementParser());
        break;
      case 2:
        item = new ColorChoice("list", new ListElement());
        break;
      case 3:
        item = new ColorChoice("numbered-paragraph", new NumberedParagraphElement());
        break;
      case 4:
        item = new ColorChoice("table", new TableElement());
        break;
      case 5:
        // The name "a" is backed by a FrameElement, and writeContent later emits it with the draw
        // prefix.
        item = new ColorChoice("a", new FrameElement());
        break;
      case 6:
        item = new ColorChoice("section", new OdfSection());
        break;
      case 7:
        item = new ColorChoice("soft-page-break", new SoftPageBreakElement());
        break;
      case 8:
        item = new ColorChoice("table-of-content", new TableOfContentElement());
        break;
      case 9:
        item = new ColorChoice("illustration-index", new IllustrationIndexElement());
        break;
      case 10:
        item = new ColorChoice("table-index", new TableIndexElement());
        break;
      case 11:
        item = new ColorChoice("object-index", new ObjectIndexElement());
        break;
      case 12:
        item = new ColorChoice("user-index", new UserIndex());
        break;
      case 13:
        item = new ColorChoice("alphabetical-index", new AlphabeticalIndexElement());
        break;
      case 14:
        // "bibliography" is built as a SectionElement, so the stored name, not the type, records
        // which element it was.
        item = new ColorChoice("bibliography", new SectionElement());
        break;
      case 15:
        item = new ColorChoice("rect", new RectElement());
        break;
      case 16:
        item = new ColorChoice("line", new OdfLineElement());
        break;
      case 17:
        item = new ColorChoice("polyline", new PolylineElement());
        break;
      case 18:
        item = new ColorChoice("polygon", new PolygonElement());
        break;
      case 19:
        item = new ColorChoice("regular-polygon", new RegularPolygonElement());
        break;
      case 20:
        item = new ColorChoice("path", new PathElement());
        break;
      case 21:
        item = new ColorChoice("circle", new CircleElement());
        break;
      case 22:
        item = new ColorChoice("ellipse", new OdfEllipse());
        break;
      case 23:
        item = new ColorChoice("g", new GroupShape2());
        break;
      case 24:
        item = new ColorChoice("page-thumbnail", new PageThumbnailElement());
        break;
      case 25:
        item = new ColorChoice("frame", new OdfDrawFrameElement());
        break;
      case 26:
        item = new ColorChoice("measure", new MeasureElement2());
        break;
      case 27:
        item = new ColorChoice("caption", new CaptionElement());
        break;
      case 28:
        item = new ColorChoice("connector", new ConnectorElement2());
        break;
      case 29:
        item = new ColorChoice("control", new ControlElement2());
        break;
      case 30:
        item = new ColorChoice("scene", new SceneElement());
        break;
      case 31:
        item = new ColorChoice("custom-shape", new DrawCustomShapeData());
        break;
      case 32:
        // The three change marks all use ChangeIdentifier, so only the name kept in the
        // ColorChoice tells them apart when writing.
        item = new ColorChoice("change", new ChangeIdentifier());
        break;
      case 33:
        item = new ColorChoice("change-start", new ChangeIdentifier());
        break;
      case 34:
        item = new ColorChoice("change-end", new ChangeIdentifier());
        break;
      case 35:
        item = new ColorChoice("index-title", new IndexTitleElement());
        break;
      default:
        throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
    }
    // The item goes into the same list that readContent fills, so it is written after anything
    // already present.
    children.addItem(item);
    return item;
  }

  /**
   * This element takes no attributes, so this step reads nothing and leaves the reader where it
   * was.
   */
  private void readAttributes(XmlReader reader) {
  }

  @Override
  protected void createChildren() {
    // This must run before createChild or readContent is used, because both call addItem on this
    // list.
    children = new List<ColorChoice>();
  }

  @Override
  protected void readContent(XmlReader reader) {
    // The local name is captured first so that the loop can stop at this element's own end tag
    // rather than at the end tag of a nested child.
    String name = reader.getLocalName();
    readAttributes(reader);
    // An empty element adds no children, and the list keeps whatever it already held.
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
        // The indexes match createChild's switch, but here each child is built by its reading
        // constructor, with the reader positioned on the child's start element.
        switch (elementNames.indexOf(reader.getLocalName())) {
          case 0:
            // After a known child, skipped stays false, so the loop's next read() advances from
            // wherever that constructor left the reader.
            children
                    .addItem(new ColorChoice("h", new OdfTextParser(reader)));
            break;
          case 1:
            children
                    .addItem(new ColorChoice("p", new OdfTextElementParser(reader)));
            break;
          case 2:
            children.addItem(new ColorChoice("list", new ListElement(reader)));
            break;
          case 3:
            children.addItem(
                    new ColorChoice("numbered-paragraph", new NumberedParagraphElement(reader)));
            break;
          case 4:
            children.addItem(new ColorChoice("table", new TableElement(reader)));
            break;
          case 5:
            children.addItem(new ColorChoice("a", new FrameElement(reader)));
            break;
          case 6:
            children.addItem(new ColorChoice("section", new OdfSection(reader)));
            break;
          case 7:
            children.addItem(
                    new ColorChoice("soft-page-break", new SoftPageBreakElement(reader)));
            break;
          case 8:
            children.addItem(
                    new ColorChoice("table-of-content", new TableOfContentElement(reader)));
            break;
          case 9:
            children.addItem(
                    new ColorChoice("illustration-index", new IllustrationIndexElement(reader)));
            break;
          case 10:
            children.addItem(
                    new ColorChoice("table-index", new TableIndexElement(reader)));
            break;
          case 11:
            children
                    .addItem(new ColorChoice("object-index", new ObjectIndexElement(reader)));
            break;
          case 12:
            children
                    .addItem(new ColorChoice("user-index", new UserIndex(reader)));
            break;
          case 13:
            children.addItem(
                    new ColorChoice("alphabetical-index", new AlphabeticalIndexElement(reader)));
            break;
          case 14:
            children.addItem(
                    new ColorChoice("bibliography", new SectionElement(reader)));
            break;
          case 15:
            children.addItem(new ColorChoice("rect", new RectElement(reader)));
            break;
          case 16:
            children
                    .addItem(new ColorChoice("line", new OdfLineElement(reader)));
            break;
          case 17:
            children
                    .addItem(new ColorChoice("polyline", new PolylineElement(reader)));
            break;
          case 18:
            children
                    .addItem(new ColorChoice("polygon", new PolygonElement(reader)));
            break;
          case 19:
            children.addItem(
                    new ColorChoice("regular-polygon", new RegularPolygonElement(reader)));
            break;
          case 20:
            children.addItem(new ColorChoice("path", new PathElement(reader)));
            break;
          case 21:
            children.addItem(new ColorChoice("circle", new CircleElement(reader)));
            break;
          case 22:
            children.addItem(new ColorChoice("ellipse", new OdfEllipse(reader)));
            break;
          case 23:
            children.addItem(new ColorChoice("g", new GroupShape2(reader)));
            break;
          case 24:
            children.addItem(
                    new ColorChoice("page-thumbnail", new PageThumbnailElement(reader)));
            break;
          case 25:
            children.addItem(new ColorChoice("frame", new OdfDrawFrameElement(reader)));
            break;
          case 26:
            children.addItem(new ColorChoice("measure", new MeasureElement2(reader)));
            break;
          case 27:
            children.addItem(new ColorChoice("caption", new CaptionElement(reader)));
            break;
          case 28:
            children.addItem(new ColorChoice("connector", new ConnectorElement2(reader)));
            break;
          case 29:
            children.addItem(new ColorChoice("control", new ControlElement2(reader)));
            break;
          case 30:
            children.addItem(new ColorChoice("scene", new SceneElement(reader)));
            break;
          case 31:
            children
                    .addItem(new ColorChoice("custom-shape", new DrawCustomShapeData(reader)));
            break;
          case 32:
            // change, change-start and change-end are each read into a ChangeIdentifier, and the
            // name passed to ColorChoice is what keeps them distinct.
            children.addItem(new ColorChoice("change", new ChangeIdentifier(reader)));
            break;
          case 33:
            children
                    .addItem(new ColorChoice("change-start", new ChangeIdentifier(reader)));
            break;
          case 34:
            children.addItem(new ColorChoice("change-end", new ChangeIdentifier(reader)));
            break;
          case 35:
            children.addItem(new ColorChoice("index-title", new IndexTitleElement(reader)));
            break;
          // Unknown names are skipped along with their whole subtree, instead of raising the error
          // that createChild throws. Text and other non-element nodes match neither test and are
          // ignored.
          default:
            reader.skip();
            skipped = true;
            break;
        }
      }
    }
  }

  @Override
  public void writeContent(String prefix, XmlWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // Children are written in list order, which is the order in which they were parsed or created.
    Iterator iterator = children.iterator();
    try {
      while (iterator.hasNext()) {
        ColorChoice item = (ColorChoice) iterator.next();
        // The case is chosen from the stored name, and the value is cast back to the type that
        // readContent or createChild gave that name. The same name is passed on as the element
        // name to write. An item whose name matches no case writes nothing.
        switch (elementNames.indexOf(item.getName())) {
          // Text content (cases 0 to 3, 6 to 14 and 32 to 35) uses the "text" prefix.
          case 0:
            ((OdfTextParser) item.getValue()).writeContent("text", writer, item.getName());
            break;
          case 1:
            ((OdfTextElementParser) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 2:
            ((ListElement) item.getValue()).writeContent("text", writer, item.getName());
            break;
          case 3:
            ((NumberedParagraphElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          // Tables alone use the "table" prefix.
          case 4:
            ((TableElement) item.getValue()).writeContent("table", writer, item.getName());
            break;
          // "a" is written with "draw", as are the shapes in cases 15 to 29 and 31.
          case 5:
            ((FrameElement) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 6:
            ((OdfSection) item.getValue()).writeContent("text", writer, item.getName());
            break;
          case 7:
            ((SoftPageBreakElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 8:
            ((TableOfContentElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 9:
            ((IllustrationIndexElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 10:
            ((TableIndexElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 11:
            ((ObjectIndexElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 12:
            ((UserIndex) item.getValue()).writeContent("text", writer, item.getName());
            break;
          case 13:
            ((AlphabeticalIndexElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 14:
            ((SectionElement) item.getValue()).writeContent("text", writer, item.getName());
            break;
          case 15:
            ((RectElement) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 16:
            ((OdfLineElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 17:
            ((PolylineElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 18:
            ((PolygonElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 19:
            ((RegularPolygonElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 20:
            ((PathElement) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 21:
            ((CircleElement) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 22:
            ((OdfEllipse) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 23:
            ((GroupShape2) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 24:
            ((PageThumbnailElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 25:
            ((OdfDrawFrameElement) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 26:
            ((MeasureElement2) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 27:
            ((CaptionElement) item.getValue()).writeContent("draw", writer, item.getName());
            break;
          case 28:
            ((ConnectorElement2) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 29:
            ((ControlElement2) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          // The scene is the only child written with the "dr3d" prefix.
          case 30:
            ((SceneElement) item.getValue()).writeContent("dr3d", writer, item.getName());
            break;
          case 31:
            ((DrawCustomShapeData) item.getValue()).writeContent("draw", writer,
                    item.getName());
            break;
          case 32:
            ((ChangeIdentifier) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 33:
            ((ChangeIdentifier) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 34:
            ((ChangeIdentifier) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
          case 35:
            ((IndexTitleElement) item.getValue()).writeContent("text", writer,
                    item.getName());
            break;
        }
      }
    } finally {
      // Because this runs in finally, the iterator is disposed even if a child's writeContent
      // throws. It applies only when the iterator implements IDisposable.
      if (TypeUtil.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
    // The end tag follows the finally block, so it is not written if writing a child throws.
    writer.writeEndElement();
  }

  /**
   * Empty, so children and their contents are kept across a reset.
   */
  @Override
  protected void reset() {
  }

  @Override
  protected void initDelegates() {
    // Wraps createChild so that a holder of this factory can add an empty child by local name.
    // invoke throws for any name outside elementNames.
    elementResolver = new ColorChoice.ColorChoiceFactory() {
      @Override
      public ColorChoice invoke(String name) {
        return createChild(name);
      }

      @Override
      public String getDelegateId() {
        // Returns a fixed identifier string for this delegate.
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexBodyElementData.AddIndexContentMainItemsInternal(System.String)";
      }
    };
  }
}
