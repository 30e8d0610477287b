/*
 * Holds at most one fill choice for an element, read from or written to XML as one of the six
 * child elements in fillNames. Loading walks the element's children and wraps each recognised one
 * in a ColorChoice that pairs the child name with its parsed object. Writing looks that name up
 * again to pick the concrete type and emits the child inside the outer element. Code that builds
 * the tree by hand uses the factory from getDelegate, which calls createFill and succeeds only
 * while fill is still null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class FillProperties2 extends ElementBase {
    /**
     * The index returned for a name selects the case in createFill, readContent and writeContent,
     * so "noFill" is 0 and "grpFill" is 5; inserting a name would shift every switch.
     */
    private static final FormatNameTable fillNames = new FormatNameTable("noFill",
        "solidFill",
        "gradFill",
        "blipFill",
        "pattFill",
        "grpFill");

    @Override
    protected void reset() {
    }

    /**
     * The single chosen fill, null until createFill or readContent sets it; its stored name is
     * what writeContent uses to recover the concrete type.
     */
    private ColorChoice fill;
    private ColorChoice.ColorChoiceFactory fillDelegate;

    public FillProperties2() {
        initialize();
    }

    public FillProperties2(XmlReader reader) {

        load(reader);
    }

    /**
     * Builds an empty fill for the given child name, stores it and returns the same object so the
     * caller can populate it in place. For example "gradFill" wraps a new GradientFill, while a
     * name outside the table such as "lnRef" throws "Wrong element".
     */
    private ColorChoice createFill(String elementName) {
        if (fill != null) {
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        }
        int ni = fillNames.indexOf(elementName);
        switch (ni) {
            case 0: {

                fill = new ColorChoice("noFill", new NoFill());
                break;
            }
            case 1: {

                fill = new ColorChoice("solidFill", new SolidColorFill());
                break;
            }
            case 2: {

                fill = new ColorChoice("gradFill", new GradientFill());
                break;
            }
            case 3: {

                fill = new ColorChoice("blipFill", new BlipFillProperties());
                break;
            }
            case 4: {

                fill = new ColorChoice("pattFill", new PatternFill());
                break;
            }
            case 5: {

                fill = new ColorChoice("grpFill", new ColorEmptyElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
        }
        return fill;
    }

    private void readHeader(XmlReader reader) {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readHeader(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // moved records that reader.skip() has already left the reader on the next node; while it
        // is true and that node is not an end element, the loop condition short-circuits and
        // hasNextNode is not called.
        boolean moved = false;
        while ( (moved && !reader.isEndElement()) || reader.hasNextNode()) {
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                moved = false;
                continue;
            }
            // Each recognised child replaces fill, so if several fill children appear the last one
            // is kept; the child's constructor consumes it from the reader.
            int ni = fillNames.indexOf(reader.getLocalName());
            switch (ni) {
                case 0: {

                    fill = new ColorChoice("noFill", new NoFill(reader));
                    break;
                }
                case 1: {

                    fill = new ColorChoice("solidFill", new SolidColorFill(reader));
                    break;
                }
                case 2: {

                    fill = new ColorChoice("gradFill", new GradientFill(reader));
                    break;
                }
                case 3: {

                    fill = new ColorChoice("blipFill", new BlipFillProperties(reader));
                    break;
                }
                case 4: {

                    fill = new ColorChoice("pattFill", new PatternFill(reader));
                    break;
                }
                case 5: {

                    fill = new ColorChoice("grpFill", new ColorEmptyElement(reader));
                    break;
                }
                default: {
                    // Unknown children are skipped whole, descendants included.
                    reader.skip();
                    moved = true;
                    continue;
                }
            }
            moved = false;
        }

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // With no fill only the empty outer element is written; the child always gets prefix "a"
        // and the name stored in the choice.
        if (fill != null) {
            int ni = fillNames.indexOf(fill.getName());
            switch (ni) {
                case 0: {

                    ((NoFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 1: {

                    ((SolidColorFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 2: {

                    ((GradientFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 3: {

                    ((BlipFillProperties) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 4: {

                    ((PatternFill) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
                case 5: {

                    ((ColorEmptyElement) fill.getValue()).writeContent("a", writer, fill.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The id string only labels the factory; invoke forwards to createFill, so its single-use
        // and wrong-name rules apply to every caller of the delegate.
        this.fillDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextUnderlineFillGroupWrapperElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String elementName) {
                return createFill(elementName);
            }
        };
    }

    /**
     * Null until initDelegates has run.
     */
    public final ColorChoice.ColorChoiceFactory getDelegate() {
        return fillDelegate;
    }

    /**
     * Returns the same ColorChoice instance held here, or null when no fill was created or read.
     */
    public final ColorChoice getFill() {
        return fill;

    }

}
