/*
 * Holds one fill, which is either a pattern fill or a gradient fill, wrapped in a ColorChoice that
 * remembers the element name it came from. readContent builds the fill from a matching child
 * element of the reader, and writeContent writes it back under that stored name. addFillProperties
 * is a second way to create an empty fill by name, and it is reached through the fillCallback
 * factory. Both ways choose the concrete type by the name's index in elementNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

public class FillProperties extends ElementBase {
    /**
     * In every switch of this class, index 0 selects PatternFill and index 1 selects GradientFill.
     */
    private static final FormatNameTable elementNames = new FormatNameTable(
            "patternFill", "gradientFill");
    
    /**
     * Stays null until a fill is read or added; while it is null, writeContent writes only the
     * empty wrapper element.
     */
    private ColorChoice fillProperties;
    private ColorChoice.ColorChoiceFactory fillCallback;

    public FillProperties(){
        initialize();
    }

    public FillProperties(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty fill for the given element name and stores it as this object's fill. A
     * second call on the same instance throws, and so does any name other than "patternFill" or
     * "gradientFill".
     */
    private ColorChoice addFillProperties(String elementName) {
        if (fillProperties != null)
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");

        ColorChoice choice = null;
        int nameIndex = elementNames.indexOf(elementName);
        switch (nameIndex) {
            case 0: {
                choice = new ColorChoice("patternFill", new PatternFill());
                break;
            }
            case 1: {
                choice = new ColorChoice("gradientFill", new GradientFill());
                break;
            }
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }
        fillProperties = choice;
        return fillProperties;
    }

    private void readAttributes(XmlReader reader) {

    }

    @Override
    protected void initDelegates() {
        // Sends factory calls to addFillProperties on this instance, so the fill created there
        // becomes this object's fill.
        fillCallback = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return FillProperties.this.addFillProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData.AddFillPropertiesInternal(System.String)";
            }
        };
    }
    @Override
    protected void createChildren() {

    }

    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(XmlReader reader) {
        ColorChoice choice;
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // skip() already advances the reader, so read() is not called right after it
        boolean skipped = false;
        block6:
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))
                return;

            // Text, whitespace and other nodes that are not elements are passed over. Clearing
            // skipped makes the next pass call read().
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // The nested constructor parses the child starting at the reader's current
                    // position. If several fill children appear, each one replaces the previous
                    // one, so the last one wins.
                    choice = new ColorChoice("patternFill", new PatternFill(reader));
                    break;
                }
                case 1: {
                    choice = new ColorChoice("gradientFill", new GradientFill(reader));
                    break;
                }
                default: {
                    // An unknown child element is skipped together with its whole subtree.
                    reader.skip();
                    skipped = true;
                    continue block6;
                }
            }
            this.fillProperties = choice;
            skipped = false;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.fillProperties != null) {
            // Dispatches on the stored name so the value can be cast back to its concrete type.
            // The child is always written with the fixed prefix "ssml", whatever prefix was passed
            // in.
            switch (elementNames.indexOf(this.fillProperties.getName())) {
                case 0: {
                    ((PatternFill)this.fillProperties.getValue()).writeContent("ssml", xmlWriter, this.fillProperties.getName());
                    break;
                }
                case 1: {
                    ((GradientFill)this.fillProperties.getValue()).writeContent("ssml", xmlWriter, this.fillProperties.getName());
                    break;
                }
            }
        }
        xmlWriter.writeEndElement();
    }

    public abstract static class FillHandler extends Delegate {}

    public abstract static class FillPropertiesHandler extends Delegate {
        public abstract String getDelegateId();
    }

    public abstract static class FillCallback extends Delegate {
        public abstract String getDelegateId();
    }
}
