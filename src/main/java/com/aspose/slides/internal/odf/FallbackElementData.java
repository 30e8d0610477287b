/*
 * Holds a compatibility element with three optional attributes (Ignorable, MustUnderstand,
 * ProcessContent) and an ordered list of child shapes of three kinds: sp, graphicFrame and pic.
 * readContent reads the attributes first. It then walks the child nodes until it reaches the
 * element's own closing node, wrapping each recognised child in a ColorChoice tagged with its
 * element name. writeContent emits the same attributes and children again, in stored order. One
 * name table serves both the children (indices 0–2) and the attributes (3–5), so every switch in
 * the class depends on those positions. Empty children can also be added by name through the
 * factory built in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlPartWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

import java.util.Iterator;

public class FallbackElementData extends ElementBase {
    /**
     * Each name's position in this array is its case number in every switch below, so reordering
     * the array changes which branch a name reaches.
     */
    private static final FormatNameTable childNames;
    private String ignorable;
    private String processContent;
    private String mustUnderstand;
    /**
     * Children in document order; each entry's name decides both the class its value is cast to
     * and the tag written for it.
     */
    private List<ColorChoice> children;
    private ColorChoice.ColorChoiceFactory childFactory;

    /**
     * Builds an empty child for the name, appends it to children and returns it; for example "pic"
     * gives index 2 and a new PicElement. Any other name throws, including the three attribute
     * names at indices 3–5.
     */
    private ColorChoice createChild(String name) {
        ColorChoice child = null;
        switch (childNames.indexOf(name)) {
            case 0:
                child = new ColorChoice("sp", new ShapeElement2());
                break;
            case 1:
                child = new ColorChoice("graphicFrame", new GraphicFrameElement());
                break;
            case 2:
                child = new ColorChoice("pic", new PicElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        this.children.addItem(child);
        return child;
    }

    /**
     * Copies the three attributes into fields, passing over namespace declarations (prefix
     * "xmlns") and unknown names. It ends by moving the reader back to the element, so readContent
     * can test isEmptyElement and continue reading from the element itself.
     */
    private void readAttributes(XmlReader reader) {
        while (true) {
            while (reader.moveToNextAttribute()) {
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean matched = true;
                    // First lookup uses the name as the reader reports it; a hit on a child name
                    // (0–2) counts as a miss here and goes to the retry.
                    switch (childNames.indexOf(reader.getName())) {
                        case 3:
                            this.ignorable = reader.getValue();
                            break;
                        case 4:
                            this.mustUnderstand = reader.getValue();
                            break;
                        case 5:
                            this.processContent = reader.getValue();
                            break;
                        default:
                            matched = false;
                    }

                    // Retry the lookup with the qualified attribute name
                    if (!matched) {
                        switch (childNames.indexOf(this.getQualifiedName(reader))) {
                            case 3:
                                this.ignorable = reader.getValue();
                                break;
                            case 4:
                                this.mustUnderstand = reader.getValue();
                                break;
                            case 5:
                                this.processContent = reader.getValue();
                        }
                    }
                }
            }

            reader.moveToElement();
            break;
        }

    }

    public FallbackElementData() {
        this.initialize();
    }

    public FallbackElementData(XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void createChildren() {
        this.children = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Kept so the loop can tell this element's own closing node from nested ones.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // After a skip the reader already stands on the next node
            boolean skipped = false;

            // Right after reader.skip() the current node is still unexamined, so read() is
            // bypassed for one pass; otherwise read() advances, and its false result at end of
            // input ends the loop.
            while (skipped && !reader.isEof() || reader.read()) {
                // Only a node of type 15 carrying this element's own local name ends the read.
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }

                skipped = false;
                // Only type-1 nodes are dispatched; other node kinds are passed over by the next
                // read().
                if (reader.getNodeType() == 1) {
                    switch (childNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each child constructor is handed the reader positioned on its start
                            // node.
                            this.children.addItem(new ColorChoice("sp", new ShapeElement2(reader)));
                            break;
                        case 1:
                            this.children.addItem(new ColorChoice("graphicFrame", new GraphicFrameElement(reader)));
                            break;
                        case 2:
                            this.children.addItem(new ColorChoice("pic", new PicElement(reader)));
                            break;
                        default:
                            // Unrecognised elements are skipped together with their whole subtree.
                            reader.skip();
                            skipped = true;
                    }
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        // Attribute names are written with a literal mc: prefix, and each is written only when its
        // field is non-null.
        writer.writeStartElement(prefix, localName, null);
        if (this.ignorable != null) {
            writer.writeAttribute("mc:Ignorable", this.ignorable);
        }

        if (this.mustUnderstand != null) {
            writer.writeAttribute("mc:MustUnderstand", this.mustUnderstand);
        }

        if (this.processContent != null) {
            writer.writeAttribute("mc:ProcessContent", this.processContent);
        }

        // Children are written in list order with the fixed prefix "p", not this element's prefix,
        // using each stored name as the local name.
        Iterator iterator = this.children.iterator();

        try {
            while (iterator.hasNext()) {
                ColorChoice child = (ColorChoice)iterator.next();
                switch (childNames.indexOf(child.getName())) {
                    case 0:
                        ((ShapeElement2)child.getValue()).writeContent("p", writer, child.getName());
                        break;
                    case 1:
                        ((GraphicFrameElement)child.getValue()).writeContent("p", writer, child.getName());
                        break;
                    case 2:
                        ((PicElement)child.getValue()).writeContent("p", writer, child.getName());
                }
            }
        } finally {
            // Disposal runs even if writing a child throws, and only when the iterator implements
            // IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // Forwards to createChild, so any child obtained through this factory is already in
        // children when it is returned.
        this.childFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return FallbackElementData.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData.AddFallbackInternal(System.String)";
            }
        };
    }

    public final ColorChoice.ColorChoiceFactory getChildFactory() {
        return this.childFactory;
    }

    /**
     * Returns a new array, so changing its slots does not alter children.
     */
    public final ColorChoice[] getChildren() {
        return this.children.toArray(new ColorChoice[0]);
    }

    static {
        childNames = new FormatNameTable(new String[]{"sp", "graphicFrame", "pic", "Ignorable", "MustUnderstand", "ProcessContent"});
    }

    /**
     * Delegate base type whose invoke yields a FallbackElementData; FallbackElementHandler below
     * adds no members of its own.
     */
    public abstract static class FallbackElementFactory extends DelegateBase {
        public FallbackElementFactory() {
        }

        public abstract FallbackElementData invoke();

        public abstract String getDelegateId();
    }

    public abstract static class FallbackElementHandler extends DelegateBase {
        public FallbackElementHandler() {
        }
    }
}
