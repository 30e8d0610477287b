/*
 * Wraps exactly one typed value, chosen among bool, int, float, string and color child elements,
 * and pairs it with its element name in a NamedValue. The value is filled either by readContent,
 * which builds the typed element from the matching child, or through valueFactory, whose delegate
 * calls createValue to make an empty typed element by name. writeContent writes the wrapper and
 * then asks the stored element to write itself under its recorded name. The order of attributeKeys
 * supplies the case numbers in createValue, readContent and writeContent, so all three must stay
 * in step.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class VariantValueElement extends ElementBase
{
    public static abstract class VariantValueRef extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    /**
     * A factory delegate for new variant elements; subclasses supply both an identifier and
     * create.
     */
    public static abstract class VariantValueFactory extends DelegateBase
    {
        public abstract String getDelegateId();
        public abstract VariantValueElement create();
    }

    /**
     * Set by initDelegates; it is the only path from outside to createValue.
     */
    private NamedValue.CreateNamedValueDelegate valueFactory;
    private NamedValue value;

    public VariantValueElement()
    {
        initialize();
    }

    public VariantValueElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        load(xmlReader);
    }

    /**
     * The wrapper has no attributes of its own, so this does nothing and leaves the reader where
     * it is.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
    }

    /**
     * Builds an empty typed element for a child name and stores it as the single value. For
     * example, "intVal" has index 1 and gives NamedValue("intVal", new IntValueElement()). A
     * second call throws "Value already is initialized.", and an unknown name such as "foo" throws
     * "Wrong element: foo". The name must match a key exactly, while readContent matches on local
     * names.
     */
    private NamedValue createValue(String name)
    {
        if (value != null)
            throw new com.aspose.slides.exceptions.Exception("Value already is initialized.");

        NamedValue v = null;

        switch (attributeKeys.indexOf(name))
        {
            case 0:
                v = new NamedValue("boolVal", new BoolValueElement());
                break;
            case 1:
                v = new NamedValue("intVal", new IntValueElement());
                break;
            case 2:
                v = new NamedValue("fltVal", new FloatValueElement());
                break;
            case 3:
                v = new NamedValue("strVal", new StringValueElement());
                break;
            case 4:
                v = new NamedValue("clrVal", new ColorElementData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
        }

        value = v;
        return this.value;
    }


    @Override
    protected void reset()
    {
    }

    public final NamedValue.CreateNamedValueDelegate getValueFactory()
    {
        return this.valueFactory;
    }

    public final NamedValue getValue()
    {
        return value;
    }

    /** The value with its element name, as getValue (the name the animation writers use). */
    public final NamedValue getNamedValue()
    {
        return getValue();
    }

    /**
     * Keys in order 0 to 4; the index selects the element class in every switch of this class.
     */
    private static final FormatNameTable attributeKeys = new FormatNameTable(
            "boolVal",
            "intVal",
            "fltVal",
            "strVal",
            "clrVal");

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
    {
        // The wrapper's name, which marks the end node where reading stops.
        String ns = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After a skipped child the reader already stands on the next node, so only check for the end of input
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read())
        {
            int type = xmlReader.getNodeType();
            if (type == 15 && StringExtensions.areEqual(xmlReader.getName(), ns)) return;
            skip = false;

            NamedValue v = null;

            switch (type)
            {
                case 1:
                    // Children are matched by local name, so a prefix on them does not matter. The
                    // typed constructors load the child from the reader, leaving skip false so the
                    // next pass calls read().
                    switch (attributeKeys.indexOf(xmlReader.getLocalName()))
                    {
                        case 0:
                            v = new NamedValue("boolVal", new BoolValueElement(xmlReader));
                            break;
                        case 1:
                            v = new NamedValue("intVal", new IntValueElement(xmlReader));
                            break;
                        case 2:
                            v = new NamedValue("fltVal", new FloatValueElement(xmlReader));
                            break;
                        case 3:
                            v = new NamedValue("strVal", new StringValueElement(xmlReader));
                            break;
                        case 4:
                            v = new NamedValue("clrVal", new ColorElementData(xmlReader));
                            break;
                        default:
                            // An unknown child is passed over whole, and the value is left
                            // unchanged.
                            xmlReader.skip();
                            skip = true;
                            continue;
                    }

                    // Unlike createValue, this replaces any earlier value without complaint, so
                    // when several known children appear the last one is kept.
                    this.value = v;

                    break;
            }
        }
    }

    @Override
    public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(ns, name, null);

        // With no value, the wrapper is written empty. Each cast must agree with the class that
        // createValue or readContent stored under that name. A name outside the five keys writes
        // nothing inside.
        if (value != null)
            switch (attributeKeys.indexOf(value.getName()))
            {
                case 0:
                    ((BoolValueElement)value.getValue()).writeContent("p", xmlWriter, value.getName());
                    break;
                case 1:
                    ((IntValueElement)value.getValue()).writeContent("p", xmlWriter, value.getName());
                    break;
                case 2:
                    ((FloatValueElement)value.getValue()).writeContent("p", xmlWriter, value.getName());
                    break;
                case 3:
                    ((StringValueElement)value.getValue()).writeContent("p", xmlWriter, value.getName());
                    break;
                case 4:
                    ((ColorElementData)value.getValue()).writeContent("p", xmlWriter, value.getName());
                    break;
            }

        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The delegate calls createValue on this instance; getDelegateId gives back a fixed
        // identifier string.
        valueFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createValue(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimVariantElementData.AddValueInternal(System.String)";
            }
        };
    }
}
