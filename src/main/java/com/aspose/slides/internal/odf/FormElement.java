/*
 * Holds a form container: four string attributes and an ordered list of controls of eight kinds,
 * each kept as a ColorChoice that pairs the control's element name with the control object.
 * readContent reads the attributes, then builds one control for each known child element and wraps
 * it with its tag name. writeContent later uses that stored name both to choose the cast and as
 * the output tag name, so the name and the object's type must stay in step. createControl, reached
 * through the factory delegate, adds an empty control of a named kind to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class FormElement extends ElementBase {
    public abstract static class ElementDelegate extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    public abstract static class ElementFactory extends com.aspose.slides.ms.System.SimpleDelegate {
    }

    /**
     * Indexes 0 to 7 are control element names shared by createControl, readContent and
     * writeContent, and 8 to 11 are attribute names. Changing the order shifts every case in those
     * switches.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable controlTypes = new com.aspose.slides.internal.util.FormatNameTable(
        "text", "textarea", "formatted-text", "number", "date", "combobox", "listbox", "checkbox", "form:name",
            "form:control-implementation", "form:label", "form:text-style-name");

    private String name;
    private String label;
    private String controlImplementation;
    private String textStyleName;

    /**
     * Created in createChildren. Each entry is a name and control pair added either by
     * createControl or by readContent, always with one of the eight names at indexes 0 to 7.
     */
    private List<ColorChoice> controls;

    private ColorChoice.ColorChoiceFactory factory;

    public FormElement() {
        initialize();
    }

    public FormElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty control of the named kind, appends it to controls and returns the same pair,
     * so the caller can fill it in place. For example, combobox maps to index 5 and yields a pair
     * holding a new ComboboxElement. An attribute name such as form:name, or any unknown name,
     * throws with the text Wrong element: followed by the name, and nothing is added.
     */
    private ColorChoice createControl(String name) {
        ColorChoice choise;
        switch (controlTypes.indexOf(name)) {
            case 0:
                choise = new ColorChoice("text", new TextControl());
                break;

            case 1:
                choise = new ColorChoice("textarea", new TextareaControl());
                break;

            case 2:
                choise = new ColorChoice("formatted-text", new FormattedTextControl());
                break;

            case 3:
                choise = new ColorChoice("number", new NumberControl());
                break;

            case 4:
                choise = new ColorChoice("date", new DateControl());
                break;

            case 5:
                choise = new ColorChoice("combobox", new ComboboxElement());
                break;

            case 6:
                choise = new ColorChoice("listbox", new ListboxControl());
                break;

            case 7:
                choise = new ColorChoice("checkbox", new CheckboxControl());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringOps.concatText("Wrong element: ", name));
        }

        controls.addItem(choise);

        return choise;
    }

    /**
     * Sets name, controlImplementation, label and textStyleName from the matching attributes,
     * trying the local name first and the qualified name only when that misses. Attributes matched
     * by neither lookup are ignored. The reader is then returned to the element so that
     * readContent can test isSelfClosing.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            // Entries for which attrPrefix returns "xmlns" are skipped before any matching.
            if ("xmlns".equals(reader.attrPrefix()))
                continue;

            boolean res = true;
            switch (controlTypes.indexOf(reader.attrLocalName())) {
                case 8:
                    name = reader.attrValue();
                    break;

                case 9:
                    controlImplementation = reader.attrValue();
                    break;

                case 10:
                    label = reader.attrValue();
                    break;

                case 11:
                    textStyleName = reader.attrValue();
                    break;

                default:
                    res = false;
                    break;
            }

            if (!res) {
                switch (controlTypes.indexOf(getQualifiedName(reader))) {
                    case 8:
                        name = reader.attrValue();
                        break;

                    case 9:
                        controlImplementation = reader.attrValue();
                        break;

                    case 10:
                        label = reader.attrValue();
                        break;

                    case 11:
                        textStyleName = reader.attrValue();
                        break;

                    default:
                        break;
                }
            }
        }

        reader.returnToElement();
    }

    @Override
    protected void createChildren() {
        // The controls list is created here rather than in reset, which is empty.
        controls = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The start tag's local name is kept so that only the form's own end tag stops the loop; a
        // self-closing form has no controls to read.
        final String tagName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        boolean inSkip = false;

        tryAgain:
        while ((inSkip && !reader.hasReachedEnd()) || reader.nextNode()) {
            // after a skip the reader already stands on the next node
            inSkip = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT: // element
                    final String name = reader.currentLocalName();
                    // Each recognised control is parsed from the reader and stored under its
                    // literal tag name, and controls keep document order. A form:combobox child,
                    // for instance, has local name combobox, index 5, and becomes a ColorChoice
                    // named combobox around a ComboboxElement.
                    switch (controlTypes.indexOf(name)) {
                        case 0:
                            TextControl textControl = new TextControl(reader);
                            controls.addItem(new ColorChoice("text", textControl));
                            continue tryAgain;

                        case 1:
                            TextareaControl textareaControl = new TextareaControl(reader);
                            controls.addItem(new ColorChoice("textarea", textareaControl));
                            continue tryAgain;

                        case 2:
                            FormattedTextControl formattedTextControl = new FormattedTextControl(reader);
                            controls.addItem(new ColorChoice("formatted-text", formattedTextControl));
                            continue tryAgain;

                        case 3:
                            NumberControl numberControl = new NumberControl(reader);
                            controls.addItem(new ColorChoice("number", numberControl));
                            continue tryAgain;

                        case 4:
                            DateControl dateControl = new DateControl(reader);
                            controls.addItem(new ColorChoice("date", dateControl));
                            continue tryAgain;

                        case 5:
                            ComboboxElement comboboxElement = new ComboboxElement(reader);
                            controls.addItem(new ColorChoice("combobox", comboboxElement));
                            continue tryAgain;

                        case 6:
                            ListboxControl listboxControl = new ListboxControl(reader);
                            controls.addItem(new ColorChoice("listbox", listboxControl));
                            continue tryAgain;

                        case 7:
                            CheckboxControl checkboxControl = new CheckboxControl(reader);
                            controls.addItem(new ColorChoice("checkbox", checkboxControl));
                            continue tryAgain;

                        default:
                            // Unknown children are skipped together with their whole subtree.
                            reader.skipSubtree();
                            inSkip = true;
                            continue tryAgain;
                    }

                case XmlReaderCore.END_ELEMENT: // end element
                    // Only the form's own end tag ends reading; other end tags and all remaining
                    // node types reach a break and the loop goes on.
                    if (StringOps.textEquals(reader.currentLocalName(), tagName))
                        return;
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);

        if (name != null)
            writer.writeAttribute("form:name", name);

        if (controlImplementation != null)
            writer.writeAttribute("form:control-implementation", controlImplementation);

        if (label != null)
            writer.writeAttribute("form:label", label);

        if (textStyleName != null)
            writer.writeAttribute("form:text-style-name", textStyleName);

        Iterator iterator = controls.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice control = (ColorChoice) iterator.next();
                switch (controlTypes.indexOf(control.getName())) {
                    case 0:
                        ((TextControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 1:
                        ((TextareaControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 2:
                        ((FormattedTextControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 3:
                        ((NumberControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 4:
                        ((DateControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 5:
                        ((ComboboxElement) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 6:
                        ((ListboxControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;

                    case 7:
                        ((CheckboxControl) control.getValue()).writeContent("form", writer, control.getName());
                        break;
                }
            }
        } finally {
            // Disposal runs in the finally block, so a control write that fails still releases the
            // iterator when it implements IDisposable.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void reset() {}

    @Override
    protected void initDelegates() {
        factory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return FormElement.this.createControl(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ColumnElementData.AddColumnControlInternal(System.String)";
            }
        };
    }
}
