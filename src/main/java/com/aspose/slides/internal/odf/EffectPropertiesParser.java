/*
 * Holds one effect container for an element, either an effect list ("effectLst") or an effect
 * graph ("effectDag"), wrapped in a ColorChoice that pairs the child's name with its parser.
 * Reading keeps whichever of the two it meets and skips every other child. Building in code goes
 * through the factory delegate, whose add method allows only one container. Writing dispatches on
 * the stored name to the matching parser.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EffectPropertiesParser extends ElementBase {
    /**
     * Stays null until a container is read or added. Its name decides both the cast and the
     * element name used in writeContent.
     */
    private ColorChoice effectElement;
    private ColorChoice.ColorChoiceFactory effectPropertiesFactory;

    public EffectPropertiesParser() {
        initialize();
    }

    public EffectPropertiesParser(XmlReader __reader) {
        load(__reader);
    }

    /**
     * Throws when a container is already held or when the name is not in the table. For example,
     * "effectDag" is at position 1, so it is wrapped around a new EffectContainer, stored and
     * returned, while "foo" throws "Wrong element: foo".
     */
    private ColorChoice addEffectProperties(String __name) {
        if (this.effectElement != null)
            throw new Exception("EffectProperties already is initialized.");
        ColorChoice choice;
        switch (this.effectTypeNames.indexOf(__name)) {
            case 0:
                choice = new ColorChoice("effectLst", new EffectListParser());
                break;
            case 1:
                choice = new ColorChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new Exception(Strings.concat("Wrong element: ", __name));
        }
        this.effectElement = choice;
        return this.effectElement;
    }

    private void readAttributes(XmlReader __reader) { }

    @Override
    protected void reset() { }

    @Override
    protected void readContent(XmlReader __reader) {
        // Keeps the element's own name so the loop can find this element's closing node.
        String __nodeName = __reader.getLocalName();
        this.readAttributes(__reader);
        if (__reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node; it reads on only at the end of input.
        boolean __isEmptyElement = false;
        while ((__isEmptyElement && !__reader.isEof()) || __reader.read()) {
            __isEmptyElement = false;
            int __nodeType = __reader.getNodeType();
            if (__nodeType == 15 && Strings.areEqual(__reader.getLocalName(), __nodeName)) break;
            if (__nodeType != 1)
                continue;
            // A later effectLst or effectDag child replaces the one read before it, because the
            // field is assigned without the add method's check.
            switch (this.effectTypeNames.indexOf(__reader.getLocalName())) {
                case 0:
                    this.effectElement = new ColorChoice("effectLst", new EffectListParser(__reader));
                    break;
                case 1:
                    this.effectElement = new ColorChoice("effectDag", new EffectContainer(__reader));
                    break;
                default:
                    // Any child other than the two container kinds is skipped whole.
                    __reader.skip();
                    __isEmptyElement = true;
                    break;
            }
        }
    }

    /**
     * Positions 0 and 1 are the case labels used when reading, adding and writing.
     */
    private static final FormatNameTable effectTypeNames = new FormatNameTable(new String[]{"effectLst", "effectDag"});

    @Override
    public void writeContent(String __prefix, XmlWriter __writer, String __name) {
        // Passes no namespace, so the element is written under the given prefix with no namespace
        // declaration.
        __writer.writeStartElement(__prefix, __name, null);
        if (this.effectElement != null) {
            // The cast is chosen from the stored name, so the name and the wrapped parser must
            // have been paired together. A name outside the table writes nothing inside the
            // element.
            switch (this.effectTypeNames.indexOf(this.effectElement.getName())) {
                case 0:
                    ((EffectListParser) this.effectElement.getValue()).writeContent("a", __writer, this.effectElement.getName());
                    break;
                case 1:
                    ((EffectContainer) this.effectElement.getValue()).writeContent("a", __writer, this.effectElement.getName());
                    break;
            }
        }
        __writer.writeEndElement();
    }

    @Override
    protected void createChildren() { }

    @Override
    protected void initDelegates() {
        // Outside callers add the container through this delegate, which passes the child name to
        // addEffectProperties.
        this.effectPropertiesFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return EffectPropertiesParser.this.addEffectProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
        };
    }

    public final ColorChoice.ColorChoiceFactory getEffectPropertiesFactory() {
        return effectPropertiesFactory;
    }

    public final ColorChoice getEffectElement() {
        return effectElement;
    }
}
