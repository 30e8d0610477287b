/*
 * Holds one line style choice, either an "ln" line definition (LineProperties) or an "lnRef"
 * reference (ColorReference), wrapped in a ColorChoice that keeps the child name next to the
 * object. readContent fills it from the element's children, and writeContent writes it back under
 * prefix "a" inside the outer element. The factory from getDelegate builds an empty choice through
 * createLineStyle for callers that populate it themselves, and it succeeds only while lineStyle is
 * still null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ThemeableLineStyle
    extends ElementBase {
    /**
     * Index 0 is "ln" and 1 is "lnRef"; all three switches in this class depend on that order.
     */
    private static final FormatNameTable lineNames = new FormatNameTable("ln",
        "lnRef");

    @Override
    protected void reset() {
    }

    private ColorChoice lineStyle;
    private ColorChoice.ColorChoiceFactory lineDelegate;

    public ThemeableLineStyle() {
        initialize();
    }

    public ThemeableLineStyle(XmlReader reader) {

        load(reader);
    }

    /**
     * Creates, stores and returns an empty choice: "ln" yields a new LineProperties and "lnRef" a
     * new ColorReference; any other name throws "Wrong element", as does a call once lineStyle is
     * set.
     */
    private ColorChoice createLineStyle(String elementName) {
        if (lineStyle != null) {
            throw new com.aspose.slides.exceptions.Exception("ThemeableLineStyle already is initialized.");
        }
        int ni = lineNames.indexOf(elementName);
        switch (ni) {
            case 0: {

                lineStyle = new ColorChoice("ln", new LineProperties());
                break;
            }
            case 1: {

                lineStyle = new ColorChoice("lnRef", new ColorReference());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
        }
        return lineStyle;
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
        boolean moved = false;
        while ( (moved && !reader.isEndElement()) || reader.hasNextNode()) {
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                moved = false;
                continue;
            }
            // A recognised child is parsed by its own constructor and replaces lineStyle, so with
            // both children present the later one wins; others are skipped whole, with moved set
            // so hasNextNode is not called before the node skip reached is checked.
            int ni = lineNames.indexOf(reader.getLocalName());
            switch (ni) {
                case 0: {

                    lineStyle = new ColorChoice("ln", new LineProperties(reader));
                    break;
                }
                case 1: {

                    lineStyle = new ColorChoice("lnRef", new ColorReference(reader));
                    break;
                }
                default: {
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

        // Without a choice only the empty outer element is written.
        if (lineStyle != null) {
            int ni = lineNames.indexOf(lineStyle.getName());
            switch (ni) {
                case 0: {

                    ((LineProperties) lineStyle.getValue()).writeContent("a", writer, lineStyle.getName());
                    break;
                }
                case 1: {

                    ((ColorReference) lineStyle.getValue()).writeContent("a", writer, lineStyle.getName());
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
        // getDelegateId returns a fixed id string; invoke forwards to createLineStyle, carrying
        // its one-time and name rules.
        this.lineDelegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ThemeableLineStyleElementData.AddThemeableLineStyleInternal(System.String)";
            }

            @Override
            public ColorChoice invoke(String elementName) {
                return createLineStyle(elementName);
            }
        };
    }

    /**
     * Abstract delegate type that declares only an id accessor.
     */
    public abstract static class LineStyleHandler
        extends Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Abstract delegate type with an id accessor and a resolve method returning a
     * ThemeableLineStyle.
     */
    public abstract static class LineStyleResolver
        extends Delegate {
        public abstract String getDelegateId();
        public abstract ThemeableLineStyle resolve();
    }

    /**
     * Null until initDelegates has run.
     */
    public final ColorChoice.ColorChoiceFactory getDelegate() {
        return lineDelegate;
    }

    /**
     * Returns the held choice itself, or null when none was created or read.
     */
    public final ColorChoice getLineStyle() {
        return lineStyle;

    }

}
