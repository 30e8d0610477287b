/*
 * Holds an ordered list of diagram child elements plus an optional name attribute, filled from an
 * XmlReader and written back under the "dgm" prefix. readContent reads the attributes first, then
 * walks the child nodes and wraps each recognised element in a NamedValue keyed by its tag.
 * writeContent emits the children in list order and picks each value's type from that same key.
 * The childNames table is shared by attribute reading, child parsing, createChild and writing, so
 * its index order ties all four switch statements together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class OtherwiseElement extends ElementBase {
    /**
     * Each switch in this class matches on the position of a name in this table: 0 to 8 are child
     * tags and 9 is the "name" attribute, so inserting or reordering entries changes what every
     * case selects.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("alg", "shape", "presOf", "constrLst", "ruleLst", "forEach", "layoutNode", "choose", "extLst", "name");

    /**
     * Builds an instance through the base class initialize() instead of from XML.
     */
    public OtherwiseElement() {
        initialize();
    }

    /**
     * Fills the instance from the element the reader is currently positioned on, through the base
     * class load().
     */
    public OtherwiseElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Empty string means the attribute is absent; writeContent writes it only when it is not
     * empty.
     */
    private String name;
    private NamedValue.CreateNamedValueDelegate childFactory;

    /**
     * Maps a tag to an empty child of the matching type, appends it and returns the wrapper; for
     * example "choose" gives index 7 and a new ChooseElementData. Any tag outside indexes 0 to 8,
     * including "name" at index 9, reaches the default branch and throws.
     */
    private NamedValue createChild(String name) {
        NamedValue item;
        switch (childNames.getIndex(name)) {
            case 0:
                item = new NamedValue("alg", new AlgorithmElement());
                break;
            case 1:
                item = new NamedValue("shape", new ShapeElement3());
                break;
            case 2:
                item = new NamedValue("presOf", new PresOfElement());
                break;
            case 3:
                item = new NamedValue("constrLst", new ConstrList());
                break;
            case 4:
                item = new NamedValue("ruleLst", new RuleList());
                break;
            case 5:
                item = new NamedValue("forEach", new ForEachElementData());
                break;
            case 6:
                item = new NamedValue("layoutNode", new LayoutNodeElementData());
                break;
            case 7:
                item = new NamedValue("choose", new ChooseElementData());
                break;
            case 8:
                item = new NamedValue("extLst", new ExtensionList());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // Because writeContent follows list order, a child created here is written after every
        // child already present.
        children.addItem(item);
        return item;
    }

    /**
     * Sets name from the "name" attribute, trying the attribute's plain name first and its
     * qualified name second.
     */
    private void readAttributes(XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            handled = true;
            switch (childNames.getIndex(reader.getName())) {
                case 9:
                    name = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            // Second lookup via getQualifiedName, for attributes whose plain name matched no entry
            // in the table.
            if (!handled) {
                switch (childNames.getIndex(getQualifiedName(reader))) {
                    case 9:
                        name = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check and read() in readContent act on the element and not on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // An empty name means no attribute; the list is replaced rather than cleared, so a list
        // obtained before reset is left unchanged.
        name = "";
        children = new List<NamedValue>();
    }

    private List<NamedValue> children;

    @Override
    protected void readContent(XmlReader reader) {
        // The element's own local name is captured before the attributes are read, so the loop can
        // recognise its own closing tag.
        String end = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children; returning here keeps read() from consuming the
        // node that follows it.
        if (reader.isEmptyElement()) return;
        // read() is called only when no element was skipped just before
        nextNode:
        while (true) {
            // The loop stops at end of input or at a node of type 15 whose local name equals end.
            // skip starts false, so the first pass calls read(); after a skipped element the
            // update sets skip to true, and the condition then only checks for end of input,
            // because skip() has already moved the reader to the next node.
            for (boolean skip = false;
                 (skip && !reader.isEof() || reader.read())
                         && (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), end));
                 skip = true) {
                // Nodes of any type other than 1 (text, whitespace, comments) restart the outer
                // loop, which resets skip and fetches the next node with read().
                if (reader.getNodeType() != 1) continue nextNode;
                switch (childNames.getIndex(reader.getLocalName())) {
                    case 0:
                        // Each recognised child builds itself from the reader; continue nextNode
                        // resets skip to false, so the following node is fetched with read().
                        children.addItem(new NamedValue("alg", new AlgorithmElement(reader)));
                        continue nextNode;

                    case 1:
                        children.addItem(new NamedValue("shape", new ShapeElement3(reader)));
                        continue nextNode;

                    case 2:
                        children.addItem(new NamedValue("presOf", new PresOfElement(reader)));
                        continue nextNode;

                    case 3:
                        children.addItem(new NamedValue("constrLst", new ConstrList(reader)));
                        continue nextNode;

                    case 4:
                        children.addItem(new NamedValue("ruleLst", new RuleList(reader)));
                        continue nextNode;

                    case 5:
                        children.addItem(new NamedValue("forEach", new ForEachElementData(reader)));
                        continue nextNode;

                    case 6:
                        children.addItem(new NamedValue("layoutNode", new LayoutNodeElementData(reader)));
                        continue nextNode;

                    case 7:
                        children.addItem(new NamedValue("choose", new ChooseElementData(reader)));
                        continue nextNode;

                    case 8:
                        children.addItem(new NamedValue("extLst", new ExtensionList(reader)));
                        continue nextNode;

                    default:
                        // An unrecognised element is passed over together with its whole subtree,
                        // and nothing is added to the list.
                        reader.skip();
                        break;
                }
            }
            // Reached only when the for condition fails, that is at end of input or at this
            // element's closing tag.
            return;
        }
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The name attribute is written only when it is not empty, matching the default set in
        // reset.
        if (!"".equals(this.name)) writer.writeAttributeString("name", this.name);
        Iterator<NamedValue> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                NamedValue child = iterator.next();
                // A stored name outside indexes 0 to 8 matches no case, so that child is silently
                // left out of the output.
                switch (childNames.getIndex(child.getName())) {
                    case 0:

                        ((AlgorithmElement) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 1:

                        ((ShapeElement3) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 2:

                        ((PresOfElement) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 3:

                        ((ConstrList) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 4:

                        ((RuleList) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 5:

                        ((ForEachElementData) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 6:

                        ((LayoutNodeElementData) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 7:

                        ((ChooseElementData) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                    case 8:

                        ((ExtensionList) child.getValue()).writeContent("dgm", writer, child.getName());
                        break;

                }
            }
        } finally {
            // Runs in finally, so a disposable iterator is released even when writing a child
            // throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void initDelegates() {
        // Wraps createChild, so a caller holding this delegate can add a child by tag name; an
        // unknown tag throws as in createChild.
        childFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createChild(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OtherwiseElementData.AddChildNodeInternal(System.String)";
            }
        };
    }

    /**
     * Returns the children as an array, in the order they were read or added.
     */
    public final NamedValue[] getChildren() {
        return children.toArray(new NamedValue[0]);
    }

    public static abstract class ChildFactory extends com.aspose.slides.ms.System.DelegateBase {
    }

    public static abstract class ChildHandler extends com.aspose.slides.ms.System.DelegateBase {
    }
}
