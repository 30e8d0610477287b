/*
 * Holds a color given as hue, saturation and luminance plus an ordered list of color transforms,
 * and reads it from and writes it to XML. Reading takes hue, sat and lum from the element's
 * attributes. It then turns each recognized child element into a named ColorChoice that wraps the
 * matching modifier, and skips every other child. Writing emits the three components as
 * attributes, then each transform as a child element in list order. The static elementNames table
 * ties these paths together: a name's index in it picks the modifier type when reading, adding and
 * writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * State lives in the three float components and the transforms list. addColorTransform reads the
 * transforms field at call time, so the factory always appends to whatever list the field holds at
 * that moment.
 */
public class HslClr extends ElementBase {
    /**
     * Stored as the attribute value divided by 60000, so the attribute 5400000 is held as 90.0.
     */
    private float hue;
    /**
     * Held as a plain percentage number: both "50%" and "50000" end up as 50.0.
     */
    private float sat;
    /**
     * Same scale as sat: "25%" and "25000" both give 25.0.
     */
    private float lum;
    /**
     * Kept in the order read or added; writeContent emits them in this order, so a read followed
     * by a write keeps the sequence.
     */
    private List<ColorChoice> transforms;
    /**
     * Built in initDelegates; it is the only route to addColorTransform from outside this class.
     */
    private ColorChoice.ColorChoiceFactory transformFactory;

    /**
     * Starts an element with no XML input, using the base class initialization.
     */
    public HslClr() {
        initialize();
    }

    /**
     * Builds the element from the reader through the base class load.
     */
    public HslClr(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates a transform for the given child name with a fresh default-constructed modifier and
     * returns it so the caller can fill it in. The modifier class follows the same index mapping
     * as readContent and writeContent: "gamma" at index 26 gets a GammaModifier, and "hue" at
     * index 8 gets a MinutesValue. A name outside the table throws with the message "Wrong
     * element: " plus the name.
     */
    private ColorChoice addColorTransform(String name) {
        ColorChoice choice;
        switch (elementNames.indexOf(name)) {
            case 0:
                choice = new ColorChoice("tint", new ColorModifier());
                break;
            case 1:
                choice = new ColorChoice("shade", new ColorModifier());
                break;
            case 2:
                choice = new ColorChoice("comp", new CompModifier());
                break;
            case 3:
                choice = new ColorChoice("inv", new InvModifier());
                break;
            case 4:
                choice = new ColorChoice("gray", new GrayModifier());
                break;
            case 5:
                choice = new ColorChoice("alpha", new ColorModifier());
                break;
            case 6:
                choice = new ColorChoice("alphaOff", new ColorModifier());
                break;
            case 7:
                choice = new ColorChoice("alphaMod", new ColorModifier());
                break;
            case 8:
                choice = new ColorChoice("hue", new MinutesValue());
                break;
            case 9:
                choice = new ColorChoice("hueOff", new MinutesValue());
                break;
            case 10:
                choice = new ColorChoice("hueMod", new ColorModifier());
                break;
            case 11:
                choice = new ColorChoice("sat", new ColorModifier());
                break;
            case 12:
                choice = new ColorChoice("satOff", new ColorModifier());
                break;
            case 13:
                choice = new ColorChoice("satMod", new ColorModifier());
                break;
            case 14:
                choice = new ColorChoice("lum", new ColorModifier());
                break;
            case 15:
                choice = new ColorChoice("lumOff", new ColorModifier());
                break;
            case 16:
                choice = new ColorChoice("lumMod", new ColorModifier());
                break;
            case 17:
                choice = new ColorChoice("red", new ColorModifier());
                break;
            case 18:
                choice = new ColorChoice("redOff", new ColorModifier());
                break;
            case 19:
                choice = new ColorChoice("redMod", new ColorModifier());
                break;
            case 20:
                choice = new ColorChoice("green", new ColorModifier());
                break;
            case 21:
                choice = new ColorChoice("greenOff", new ColorModifier());
                break;
            case 22:
                choice = new ColorChoice("greenMod", new ColorModifier());
                break;
            case 23:
                choice = new ColorChoice("blue", new ColorModifier());
                break;
            case 24:
                choice = new ColorChoice("blueOff", new ColorModifier());
                break;
            case 25:
                choice = new ColorChoice("blueMod", new ColorModifier());
                break;
            case 26:
                choice = new ColorChoice("gamma", new GammaModifier());
                break;
            case 27:
                choice = new ColorChoice("invGamma", new InvGammaModifier());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        // Appended only after the switch succeeds, so a rejected name leaves the list unchanged.
        transforms.addItem(choice);
        return choice;
    }

    // Values ending in '%' are percentages; other values are in thousandths of a percent.
    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the current element. Only hue, sat and lum, at table indices 8,
        // 11 and 14, change state; any other attribute, even one whose name is in the table, is
        // ignored.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no color data, so they are passed over before any name
            // lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Records whether the first lookup applied the attribute, so the second lookup runs
            // only as a fallback.
            int handled = 0;

            // First lookup uses the attribute name exactly as the reader reports it.
            switch (elementNames.indexOf(reader.getName())) {
                case 8:
                    // Example: "5400000" parses to 5400000, and dividing by 60000 gives 90.0.
                    hue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInteger(reader.getValue()) / 60000f;
                    handled = 1;
                    break;
                case 11:
                    // Example: "37.5%" has its trailing sign stripped and parses to 37.5; "37500"
                    // parses to 37500, and dividing by 1000 also gives 37.5.
                    sat = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseNumber(reader.getValue()) / 1000f;
                    handled = 1;
                    break;
                case 14:
                    // Same two forms as sat, so luminance ends on the same percentage scale.
                    lum = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseNumber(reader.getValue()) / 1000f;
                    handled = 1;
                    break;
            }

            if (handled == 0) {
                // Reached only when the plain name matched none of the three; the name from
                // getQualifiedName is tried with the same conversions, so one attribute is never
                // applied twice.
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 8:
                        hue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInteger(reader.getValue()) / 60000f;
                        break;
                    case 11:
                        sat = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseNumber(reader.getValue()) / 1000f;
                        break;
                    case 14:
                        lum = reader.getValue().charAt(reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : com.aspose.slides.ms.System.Xml.XmlValueConverter.parseNumber(reader.getValue()) / 1000f;
                        break;
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which readContent
        // needs before it calls isEmptyElement and reads the children.
        reader.moveToElement();
    }

    /**
     * Nothing is created up front: the only child content, the transforms, is built while reading
     * or through the factory.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // The anonymous factory closes over this instance. Each invoke appends to this object's
        // list through addColorTransform and lets that method's exception for unknown names reach
        // the caller.
        transformFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return addColorTransform(name);
            }

            @Override
            public String getDelegateId() {
                // A fixed identifier string for this delegate, independent of any instance state.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HslColorElementData.AddColorTransformInternal(System.String)";
            }
        };
    }

    @Override
    protected void reset() {
        // NaN marks a component with no value; readAttributes overwrites only the components whose
        // attributes are present.
        hue = Float.NaN;
        sat = Float.NaN;
        lum = Float.NaN;
        // Assigns a fresh empty list, which readContent and addColorTransform then append to.
        transforms = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The element's own local name is kept so the loop can stop at its matching end tag.
        String parentName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children, so the attributes already read are its whole
        // content.
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipped = false;

        // After skip() the reader already stands on the next node, so read() is not called then.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;

            // Node type 15 is EndElement; reaching the parent's end tag ends the read and leaves
            // the reader on that tag.
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), parentName)) break;

            // Node type 1 is Element; text, whitespace, comments and other end tags are passed
            // over.
            if (reader.getNodeType() != 1) continue;

            // Each recognized child is handed to the reading constructor of its modifier and
            // appended, so document order is kept. For example, a hueOff child becomes a
            // MinutesValue stored under the name "hueOff".
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    transforms.addItem(new ColorChoice("tint", new ColorModifier(reader)));
                    break;
                case 1:
                    transforms.addItem(new ColorChoice("shade", new ColorModifier(reader)));
                    break;
                case 2:
                    transforms.addItem(new ColorChoice("comp", new CompModifier(reader)));
                    break;
                case 3:
                    transforms.addItem(new ColorChoice("inv", new InvModifier(reader)));
                    break;
                case 4:
                    transforms.addItem(new ColorChoice("gray", new GrayModifier(reader)));
                    break;
                case 5:
                    transforms.addItem(new ColorChoice("alpha", new ColorModifier(reader)));
                    break;
                case 6:
                    transforms.addItem(new ColorChoice("alphaOff", new ColorModifier(reader)));
                    break;
                case 7:
                    transforms.addItem(new ColorChoice("alphaMod", new ColorModifier(reader)));
                    break;
                case 8:
                    transforms.addItem(new ColorChoice("hue", new MinutesValue(reader)));
                    break;
                case 9:
                    transforms.addItem(new ColorChoice("hueOff", new MinutesValue(reader)));
                    break;
                case 10:
                    transforms.addItem(new ColorChoice("hueMod", new ColorModifier(reader)));
                    break;
                case 11:
                    transforms.addItem(new ColorChoice("sat", new ColorModifier(reader)));
                    break;
                case 12:
                    transforms.addItem(new ColorChoice("satOff", new ColorModifier(reader)));
                    break;
                case 13:
                    transforms.addItem(new ColorChoice("satMod", new ColorModifier(reader)));
                    break;
                case 14:
                    transforms.addItem(new ColorChoice("lum", new ColorModifier(reader)));
                    break;
                case 15:
                    transforms.addItem(new ColorChoice("lumOff", new ColorModifier(reader)));
                    break;
                case 16:
                    transforms.addItem(new ColorChoice("lumMod", new ColorModifier(reader)));
                    break;
                case 17:
                    transforms.addItem(new ColorChoice("red", new ColorModifier(reader)));
                    break;
                case 18:
                    transforms.addItem(new ColorChoice("redOff", new ColorModifier(reader)));
                    break;
                case 19:
                    transforms.addItem(new ColorChoice("redMod", new ColorModifier(reader)));
                    break;
                case 20:
                    transforms.addItem(new ColorChoice("green", new ColorModifier(reader)));
                    break;
                case 21:
                    transforms.addItem(new ColorChoice("greenOff", new ColorModifier(reader)));
                    break;
                case 22:
                    transforms.addItem(new ColorChoice("greenMod", new ColorModifier(reader)));
                    break;
                case 23:
                    transforms.addItem(new ColorChoice("blue", new ColorModifier(reader)));
                    break;
                case 24:
                    transforms.addItem(new ColorChoice("blueOff", new ColorModifier(reader)));
                    break;
                case 25:
                    transforms.addItem(new ColorChoice("blueMod", new ColorModifier(reader)));
                    break;
                case 26:
                    transforms.addItem(new ColorChoice("gamma", new GammaModifier(reader)));
                    break;
                case 27:
                    transforms.addItem(new ColorChoice("invGamma", new InvGammaModifier(reader)));
                    break;
                default:
                    // An unknown child is dropped together with its whole subtree, and the flag
                    // suppresses the next read().
                    reader.skip(); skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        // The caller supplies the prefix and name for this element, but every transform child
        // below is written with the prefix "a".
        writer.writeStartElement(prefix, name, null);
        // Reverses readAttributes: 90.0 times 60000 rounds to 5400000.
        writer.writeAttribute("hue", com.aspose.slides.ms.System.Xml.XmlValueConverter.formatNumber(com.aspose.slides.internal.runtime.TypeChecker.convert(com.aspose.slides.ms.System.MathUtil.round(hue * 60000f), 14)));
        // The writer's usePercentage flag picks the form: 50.0 becomes "50%", or round(50.0 *
        // 1000) gives 50000.
        writer.writeAttribute("sat", writer.usePercentage ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.formatFloat(sat), "%") : com.aspose.slides.ms.System.Xml.XmlValueConverter.formatNumber(com.aspose.slides.internal.runtime.TypeChecker.convert(Double.valueOf(com.aspose.slides.ms.System.MathUtil.round(sat * 1000f)), 14)));
        // Luminance uses the same two forms as sat, so 25.0 becomes "25%" or 25000.
        writer.writeAttribute("lum", writer.usePercentage ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.XmlValueConverter.formatFloat(lum), "%") : com.aspose.slides.ms.System.Xml.XmlValueConverter.formatNumber(com.aspose.slides.internal.runtime.TypeChecker.convert(Double.valueOf(com.aspose.slides.ms.System.MathUtil.round(lum * 1000f)), 14)));

        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice choice = (ColorChoice) iterator.next();
                // The name's table index picks the cast, matching readContent. Each choice must
                // hold the modifier type its name maps to, and a name that matches no case writes
                // nothing.
                switch (elementNames.indexOf(choice.getName())) {
                    case 0:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 1:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 2:
                        ((CompModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 3:
                        ((InvModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 4:
                        ((GrayModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 5:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 6:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 7:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 8:
                        ((MinutesValue) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 9:
                        ((MinutesValue) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 10:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 11:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 12:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 13:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 14:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 15:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 16:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 17:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 18:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 19:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 20:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 21:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 22:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 23:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 24:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 25:
                        ((ColorModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 26:
                        ((GammaModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                    case 27:
                        ((InvGammaModifier) choice.getValue()).writeContent("a", writer, choice.getName());
                        break;
                }
            }
        } finally {
            // Runs even when a write throws, disposing the iterator only if it implements
            // IDisposable.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start, after all transform children.
        writer.writeEndElement();
    }

    /**
     * The order of these names sets the indices used by every switch in this class. Indices 8, 11
     * and 14 also act as the attribute names hue, sat and lum. Inserting or reordering a name
     * shifts all of these mappings at once.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable(
            "tint",
            "shade",
            "comp",
            "inv",
            "gray",
            "alpha",
            "alphaOff",
            "alphaMod",
            "hue",
            "hueOff",
            "hueMod",
            "sat",
            "satOff",
            "satMod",
            "lum",
            "lumOff",
            "lumMod",
            "red",
            "redOff",
            "redMod",
            "green",
            "greenOff",
            "greenMod",
            "blue",
            "blueOff",
            "blueMod",
            "gamma",
            "invGamma");

    /**
     * Luminance as a percentage number, where 25.0 means 25%; it stays NaN after reset if no lum
     * attribute was read.
     */
    public final float getLum() {
        return lum;
    }

    /**
     * Hue as the file value divided by 60000, or NaN after reset when it is unset.
     */
    public final float getHue() {
        return hue;
    }

    /**
     * Saturation as a percentage number, where 50.0 means 50%.
     */
    public final float getSat() {
        return sat;
    }

    /**
     * The value is stored as given; writeContent multiplies it by 1000 and rounds it unless the
     * writer uses percentages.
     */
    public final void setLum(float value) {
        lum = value;
    }

    /**
     * writeContent multiplies this value by 60000 and rounds it, so 90.5 is written as 5430000.
     */
    public final void setHue(float value) {
        hue = value;
    }

    /**
     * The value is stored as given, on the same percentage scale as the one readAttributes
     * produces.
     */
    public final void setSat(float value) {
        sat = value;
    }

    /**
     * Callers use this factory to append transforms by name to this instance; an unknown name
     * throws.
     */
    public final ColorChoice.ColorChoiceFactory getTransformFactory() {
        return transformFactory;
    }

    /**
     * The transforms as an array in list order, matching the order writeContent uses.
     */
    public final ColorChoice[] getTransforms() {
        return transforms.toArray(new ColorChoice[0]);
    }
}
