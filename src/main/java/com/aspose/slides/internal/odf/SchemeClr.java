/*
 * Models a scheme color element: an integer val attribute plus an ordered list of color
 * transforms, each a ColorChoice pairing an element name with a modifier object. One name table
 * serves the 28 transform names at indices 0 to 27 and the val attribute at index 28. Reading
 * fills the list in document order; createTransform, reached through the factory from
 * initDelegates, appends an empty transform for the caller to fill. writeContent writes val, then
 * replays the list, casting each value to the class its name selects, so reading, creating and
 * writing must map names to classes alike.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlPullReader;

import java.util.Iterator;

public class SchemeClr extends ElementBase {
    /**
     * Order is load-bearing: every switch in this class keys on these indices, so inserting or
     * moving a name shifts all cases; val sits last at 28 and is an attribute, not a transform.
     */
    private static final FormatNameTable transformNames =
            new FormatNameTable(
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
                    "invGamma",
                    "val"
            );
    /**
     * The val attribute, parsed with ValueConverter.parseInt and written back with
     * ValueConverter.format; reset sets it to 0.
     */
    private int value;
    private ColorChoice.ColorChoiceFactory transformFactory;
    /**
     * Kept in the order transforms were read or created, and writeContent follows that order;
     * nothing stops the same transform name appearing twice.
     */
    private List<ColorChoice> transforms;

    public SchemeClr() {
        initialize();
    }

    public SchemeClr(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Builds an empty transform for a name and appends it. Example: "lumMod" is index 16, so a
     * ColorChoice named lumMod holding a new ColorModifier goes to the end of the list and is
     * returned for the caller to fill. "val" at index 28, and any name outside the table, reach
     * default and throw.
     */
    private ColorChoice createTransform(String name) {
        ColorChoice transform;

        // Each case picks the modifier class that write casts to. hue and hueOff use MinutesValue
        // but hueMod uses ColorModifier. All three switches must agree, or write throws
        // ClassCastException.
        switch (transformNames.indexOf(name)) {
            case 0:
                // Most transforms, tint among them, carry a ColorModifier; the class differs only
                // for comp, inv, gray, hue, hueOff, gamma and invGamma.
                transform = new ColorChoice("tint", new ColorModifier());
                break;
            case 1:
                transform = new ColorChoice("shade", new ColorModifier());
                break;
            case 2:
                transform = new ColorChoice("comp", new CompModifier());
                break;
            case 3:
                transform = new ColorChoice("inv", new InvModifier());
                break;
            case 4:
                transform = new ColorChoice("gray", new GrayModifier());
                break;
            case 5:
                transform = new ColorChoice("alpha", new ColorModifier());
                break;
            case 6:
                transform = new ColorChoice("alphaOff", new ColorModifier());
                break;
            case 7:
                transform = new ColorChoice("alphaMod", new ColorModifier());
                break;
            case 8:
                transform = new ColorChoice("hue", new MinutesValue());
                break;
            case 9:
                transform = new ColorChoice("hueOff", new MinutesValue());
                break;
            case 10:
                transform = new ColorChoice("hueMod", new ColorModifier());
                break;
            case 11:
                transform = new ColorChoice("sat", new ColorModifier());
                break;
            case 12:
                transform = new ColorChoice("satOff", new ColorModifier());
                break;
            case 13:
                transform = new ColorChoice("satMod", new ColorModifier());
                break;
            case 14:
                transform = new ColorChoice("lum", new ColorModifier());
                break;
            case 15:
                transform = new ColorChoice("lumOff", new ColorModifier());
                break;
            case 16:
                transform = new ColorChoice("lumMod", new ColorModifier());
                break;
            case 17:
                transform = new ColorChoice("red", new ColorModifier());
                break;
            case 18:
                transform = new ColorChoice("redOff", new ColorModifier());
                break;
            case 19:
                transform = new ColorChoice("redMod", new ColorModifier());
                break;
            case 20:
                transform = new ColorChoice("green", new ColorModifier());
                break;
            case 21:
                transform = new ColorChoice("greenOff", new ColorModifier());
                break;
            case 22:
                transform = new ColorChoice("greenMod", new ColorModifier());
                break;
            case 23:
                transform = new ColorChoice("blue", new ColorModifier());
                break;
            case 24:
                transform = new ColorChoice("blueOff", new ColorModifier());
                break;
            case 25:
                transform = new ColorChoice("blueMod", new ColorModifier());
                break;
            case 26:
                // gamma and invGamma, the last two transform indices, each use a class of their
                // own.
                transform = new ColorChoice("gamma", new GammaModifier());
                break;
            case 27:
                transform = new ColorChoice("invGamma", new InvGammaModifier());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
        }

        // The transform is appended only after a case matched, so a name that throws leaves the
        // list unchanged.
        transforms.addItem(transform);
        return transform;
    }


    private void readElements(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Only val is read; every other attribute is ignored, and xmlns-prefixed declarations are
        // skipped before any lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean match = true;
            // Index 28 is the only attribute case; a transform name used as an attribute matches
            // no case here and is ignored.
            switch (transformNames.indexOf(reader.getName())) {
                case 28:
                    this.value = ValueConverter.parseInt(reader.getValue());
                    break;
                default:
                    match = false;
                    break;
            }
            // Second try with the name getQualifiedName builds, for when the plain name did not
            // map to index 28.
            if (!match && transformNames.indexOf(getQualifiedName(reader)) == 28) {
                this.value = ValueConverter.parseInt(reader.getValue());
            }
        }
        // Puts the reader back on the element so the isEmptyElement check in readContent sees the
        // element, not its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Starts a fresh empty list, dropping any earlier transforms; createTransform and
        // readContent both add to this list, so it has to exist first.
        this.value = 0;
        this.transforms = new List<ColorChoice>();
    }

    /**
     * Sets val directly; no range is checked here.
     */
    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // nss holds this element's local name; the loop ends on an end element, type 15, with that
        // name, or when read reports no more input.
        String nss = reader.getLocalName();
        boolean skipRead = false;
        readElements(reader);
        // A self-closing element has no transforms and no end tag; the list stays as it was.
        if (reader.isEmptyElement()) return;
        while (true) {
            // after skip() the reader already stands on the next node, so no read is needed
            if (!(skipRead && !reader.isEof() || reader.read()) ||
                    reader.getNodeType() == 15 && StringHelper.areEqual(reader.getLocalName(), nss)) break;
            switch (reader.getNodeType()) {
                case 1:
                    // Cleared for each start tag, since a known child is consumed by a constructor
                    // rather than skipped.
                    skipRead = false;
                    switch (transformNames.indexOf(reader.getLocalName())) {
                        // Each case builds the modifier from the reader, which consumes the child,
                        // then wraps it under the literal name from the table, so the lookup in
                        // writeContent lands on the same index and cast.
                        case 0: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("tint", modifier));
                            break;
                        }
                        case 1: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("shade", modifier));
                            break;
                        }
                        // comp, inv and gray each get their own modifier class here, the same
                        // classes createTransform uses and writeContent casts to.
                        case 2: {
                            CompModifier modifier = new CompModifier(reader);
                            transforms.addItem(new ColorChoice("comp", modifier));
                            break;
                        }
                        case 3: {
                            InvModifier modifier = new InvModifier(reader);
                            transforms.addItem(new ColorChoice("inv", modifier));
                            break;
                        }
                        case 4: {
                            GrayModifier modifier = new GrayModifier(reader);
                            transforms.addItem(new ColorChoice("gray", modifier));
                            break;
                        }
                        // alpha, alphaOff and alphaMod follow the tint pattern with ColorModifier.
                        case 5: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("alpha", modifier));
                            break;
                        }
                        case 6: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("alphaOff", modifier));
                            break;
                        }
                        case 7: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("alphaMod", modifier));
                            break;
                        }
                        // hue and hueOff are read as MinutesValue, unlike hueMod below, matching
                        // the classes in createTransform.
                        case 8: {
                            MinutesValue modifier = new MinutesValue(reader);
                            transforms.addItem(new ColorChoice("hue", modifier));
                            break;
                        }
                        case 9: {
                            MinutesValue modifier = new MinutesValue(reader);
                            transforms.addItem(new ColorChoice("hueOff", modifier));
                            break;
                        }
                        case 10: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("hueMod", modifier));
                            break;
                        }
                        // The sat, lum, red, green and blue groups, with their Off and Mod forms,
                        // all read as ColorModifier.
                        case 11: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("sat", modifier));
                            break;
                        }
                        case 12: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("satOff", modifier));
                            break;
                        }
                        case 13: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("satMod", modifier));
                            break;
                        }
                        case 14: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("lum", modifier));
                            break;
                        }
                        case 15: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("lumOff", modifier));
                            break;
                        }
                        case 16: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("lumMod", modifier));
                            break;
                        }
                        case 17: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("red", modifier));
                            break;
                        }
                        case 18: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("redOff", modifier));
                            break;
                        }
                        case 19: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("redMod", modifier));
                            break;
                        }
                        case 20: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("green", modifier));
                            break;
                        }
                        case 21: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("greenOff", modifier));
                            break;
                        }
                        case 22: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("greenMod", modifier));
                            break;
                        }
                        case 23: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("blue", modifier));
                            break;
                        }
                        case 24: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("blueOff", modifier));
                            break;
                        }
                        case 25: {
                            ColorModifier modifier = new ColorModifier(reader);
                            transforms.addItem(new ColorChoice("blueMod", modifier));
                            break;
                        }
                        // gamma and invGamma also have classes of their own.
                        case 26: {
                            GammaModifier modifier = new GammaModifier(reader);
                            transforms.addItem(new ColorChoice("gamma", modifier));
                            break;
                        }
                        case 27: {
                            InvGammaModifier modifier = new InvGammaModifier(reader);
                            transforms.addItem(new ColorChoice("invGamma", modifier));
                            break;
                        }
                        // Any other child is skipped with its content, including one named val,
                        // since index 28 has no case here.
                        default:
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                // Non-element nodes such as text or whitespace are passed over.
                default:
                    skipRead = false;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsa, XmlWriter writer, String elementName) {

        // The start tag uses the caller's nsa and elementName, while every transform child is
        // written with the fixed prefix "a".
        writer.writeStartElement(nsa, elementName, null);
        // val is written every time, even when it still holds the 0 that reset gives.
        writer.writeAttribute("val", ValueConverter.format(this.value));
        // The iterator is disposed in finally when it implements IDisposable, so it is released
        // even if a cast below throws.
        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice transform = (ColorChoice) iterator.next();
                // The stored name picks the cast; a name outside indices 0 to 27 matches no case,
                // and that transform writes nothing.
                switch (transformNames.indexOf(transform.getName())) {
                    case 0: {
                        // tint and shade share ColorModifier and differ only in the element name
                        // passed on.
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        // The element name comes from the transform, so the child tag written is
                        // the one that was read or created.
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 1: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    // comp, inv and gray are written through their own classes, cast inline.
                    case 2: {
                        ((CompModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 3: {
                        ((InvModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 4: {
                        ((GrayModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    // alpha, alphaOff and alphaMod are written the same way as tint.
                    case 5: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 6: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 7: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    // hue and hueOff go out as MinutesValue, hueMod at index 10 as ColorModifier.
                    case 8: {
                        ((MinutesValue) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 9: {
                        ((MinutesValue) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 10: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    // From here through index 25, every case casts to ColorModifier.
                    case 11: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 12: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 13: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 14: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 15: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 16: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 17: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 18: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 19: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 20: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 21: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 22: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 23: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 24: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 25: {
                        ColorModifier modifier = (ColorModifier) transform.getValue();
                        modifier.writeContent("a", writer, transform.getName());
                        break;
                    }
                    // gamma and invGamma close the table; index 28, val, has no case because it
                    // was already written as an attribute.
                    case 26: {
                        ((GammaModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                    case 27: {
                        ((InvGammaModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The end tag closes after every transform, so the transforms come out nested inside this
        // element in list order.
        writer.writeEndElement();
    }

    /**
     * No children to create; the transform list comes from reset.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Lets outside code add a transform by element name; each call goes to createTransform,
        // which appends and throws on a name it does not know.
        this.transformFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return createTransform(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SchemeColorElementData.AddColorTransformInternal(System.String)";
            }
        };
    }

    public final ColorChoice.ColorChoiceFactory getTransformFactory() {
        return transformFactory;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns the transforms as a ColorChoice array in list order.
     */
    public final ColorChoice[] getTransforms() {
        return transforms.toArray(new ColorChoice[0]);
    }
}
