/*
 * Keeps a val string and an ordered list of color transform entries for one XML element. Each
 * entry is a ColorChoice that pairs a transform name with its modifier object. readContent takes
 * val through readAttributes and appends one entry per recognised child, skipping the rest.
 * addTransformInternal, reached through the transformDelegate factory, appends an empty entry by
 * name, and writeContent writes val followed by every entry in list order. The name table fixes
 * the case numbers shared by all four switches, and the list exists only once reset has run.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class StyleColor extends ElementBase
{
    /**
     * Positions 0 to 27 are transform element names and 28 is the val attribute. readAttributes,
     * readContent, addTransformInternal and writeContent all switch on these positions, so the
     * table and all four switches must change together.
     */
    private static final FormatNameTable transformNames = new FormatNameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "val");

    /**
     * Only reset assigns this list, so reading, adding and writing all depend on reset having run,
     * or they fail on a null list. Entries keep insertion order and duplicates are kept.
     */
    private List<ColorChoice> transforms;

    /**
     * Holds the val text exactly as read, or null when the attribute is absent; null suppresses
     * the attribute on output.
     */
    private String value;

    public StyleColor()
    {
        initialize();
    }

    public StyleColor(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty modifier for the given transform name, appends it to transforms and returns
     * that same entry so the caller can fill it in. Every call adds a new entry even for a name
     * already present, so two calls with lumMod give two lumMod entries. The name val (position
     * 28) and unknown names throw instead.
     */
    private ColorChoice addTransformInternal(String name)
    {
        ColorChoice transform = null;
        switch (transformNames.indexOf(name))
        {
            // The modifier type chosen for each name must match the one parseElement builds and
            // the cast in writeElement; a mismatch fails with a ClassCastException when writing.
            // Note that hue and hueOff use MinutesValue, but hueMod uses ColorModifier.
            case 0:
                transform = new ColorChoice("tint", new ColorModifier());
                break;
            case 1:
                transform = new ColorChoice("shade", new ColorModifier());
                break;
            // comp, inv and gray each get a dedicated modifier class instead of ColorModifier, and
            // writeContent casts those three cases to the same classes.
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
            // gamma and invGamma also get dedicated modifier classes, matched by their own casts
            // in writeContent.
            case 26:
                transform = new ColorChoice("gamma", new GammaModifier());
                break;
            case 27:
                transform = new ColorChoice("invGamma", new InvGammaModifier());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        // The entry is appended only after the switch, so a name that throws leaves transforms
        // unchanged.
        transforms.addItem(transform);
        return transform;
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isKnownAttribute = true;
            // Only position 28, val, is treated as an attribute. An attribute carrying a transform
            // name such as tint is ignored.
            switch (transformNames.indexOf(reader.getName()))
            {
                case 28:
                    value = reader.getValue();
                    break;
                default:
                    isKnownAttribute = false;
            }
            // an attribute not matched by its name is retried by the name from nextAttributeName
            if (!isKnownAttribute)
            {
                switch (transformNames.indexOf(getQualifiedName(reader)))
                {
                    case 28:
                        value = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so readContent's
        // empty-element check and read loop start from the element.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // A fresh list drops any earlier entries, so the element starts with no transforms.
        transforms = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element ends the read with val taken and no entries appended.
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean skipRead = false;
        // After a skip, read() is short-circuited unless the reader is at end of file. Otherwise
        // the sibling right after a skipped child would be read past unexamined.
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;
            // A type 15 node whose local name matches the one captured at entry ends the loop.
            // Type 15 nodes with other names fall through without effect.
            if ((reader.getNodeType() == 15) && StringUtil.isEqual(reader.getLocalName(), elementName))
                break;
            // Any node type other than 1 passes through the switch without effect.
            switch (reader.getNodeType())
            {
                case 1:
                    String curLocalName = reader.getLocalName();
                    // Each recognised child is parsed by its modifier's constructor and appended,
                    // so the list mirrors the document order of the children. For example, lumMod
                    // followed by lumOff yields lumMod then lumOff. Entries use the same name
                    // strings as the table, which lets writeContent map each one back to its
                    // position through getName.
                    switch (transformNames.indexOf(curLocalName))
                    {
                        case 0:
                            //<tint>
                            transforms.addItem(new ColorChoice("tint", new ColorModifier(reader)));
                            break;
                        case 1:
                            //<shade>
                            transforms.addItem(new ColorChoice("shade", new ColorModifier(reader)));
                            break;
                        case 2:
                            //<comp>
                            transforms.addItem(new ColorChoice("comp", new CompModifier(reader)));
                            break;
                        case 3:
                            //<inv>
                            transforms.addItem(new ColorChoice("inv", new InvModifier(reader)));
                            break;
                        case 4:
                            //<gray>
                            transforms.addItem(new ColorChoice("gray", new GrayModifier(reader)));
                            break;
                        case 5:
                            //<alpha>
                            transforms.addItem(new ColorChoice("alpha", new ColorModifier(reader)));
                            break;
                        case 6:
                            //<alphaOff>
                            transforms.addItem(new ColorChoice("alphaOff", new ColorModifier(reader)));
                            break;
                        case 7:
                            //<alphaMod>
                            transforms.addItem(new ColorChoice("alphaMod", new ColorModifier(reader)));
                            break;
                        case 8:
                            //<hue>
                            transforms.addItem(new ColorChoice("hue", new MinutesValue(reader)));
                            break;
                        case 9:
                            //<hueOff>
                            transforms.addItem(new ColorChoice("hueOff", new MinutesValue(reader)));
                            break;
                        case 10:
                            //<hueMod>
                            transforms.addItem(new ColorChoice("hueMod", new ColorModifier(reader)));
                            break;
                        case 11:
                            //<sat>
                            transforms.addItem(new ColorChoice("sat", new ColorModifier(reader)));
                            break;
                        case 12:
                            //<satOff>
                            transforms.addItem(new ColorChoice("satOff", new ColorModifier(reader)));
                            break;
                        case 13:
                            //<satMod>
                            transforms.addItem(new ColorChoice("satMod", new ColorModifier(reader)));
                            break;
                        case 14:
                            //<lum>
                            transforms.addItem(new ColorChoice("lum", new ColorModifier(reader)));
                            break;
                        case 15:
                            //<lumOff>
                            transforms.addItem(new ColorChoice("lumOff", new ColorModifier(reader)));
                            break;
                        case 16:
                            //<lumMod>
                            transforms.addItem(new ColorChoice("lumMod", new ColorModifier(reader)));
                            break;
                        case 17:
                            //<red>
                            transforms.addItem(new ColorChoice("red", new ColorModifier(reader)));
                            break;
                        case 18:
                            //<redOff>
                            transforms.addItem(new ColorChoice("redOff", new ColorModifier(reader)));
                            break;
                        case 19:
                            //<redMod>
                            transforms.addItem(new ColorChoice("redMod", new ColorModifier(reader)));
                            break;
                        case 20:
                            //<green>
                            transforms.addItem(new ColorChoice("green", new ColorModifier(reader)));
                            break;
                        case 21:
                            //<greenOff>
                            transforms.addItem(new ColorChoice("greenOff", new ColorModifier(reader)));
                            break;
                        case 22:
                            //<greenMod>
                            transforms.addItem(new ColorChoice("greenMod", new ColorModifier(reader)));
                            break;
                        case 23:
                            //<blue>
                            transforms.addItem(new ColorChoice("blue", new ColorModifier(reader)));
                            break;
                        case 24:
                            //<blueOff>
                            transforms.addItem(new ColorChoice("blueOff", new ColorModifier(reader)));
                            break;
                        case 25:
                            //<blueMod>
                            transforms.addItem(new ColorChoice("blueMod", new ColorModifier(reader)));
                            break;
                        // gamma and invGamma children are read into their dedicated modifier
                        // classes, matching addTransformInternal and the casts in writeContent.
                        case 26:
                            //<gamma>
                            transforms.addItem( new ColorChoice("gamma", new GammaModifier(reader)));
                            break;
                        case 27:
                            //<invGamma>
                            transforms.addItem( new ColorChoice("invGamma", new InvGammaModifier(reader)));
                            break;
                        // Unrecognised children, including one named val, are dropped with their
                        // subtree and are not written back.
                        default:
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        // The factory hands a transform name to addTransformInternal, so each invocation appends
        // exactly one entry or throws for val and unknown names.
        transformDelegate = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String value)
            {
                return addTransformInternal(value);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData.AddColorTransformInternal(System.String)";
            }
        };
    }

    private ColorChoice.ColorChoiceFactory transformDelegate;

    /**
     * TransformChoice and TransformDelegate add only an abstract getDelegateId; FontReference3
     * builds anonymous instances of both.
     */
    public abstract static class TransformChoice extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class TransformDelegate extends DelegateBase
    {
        public abstract String getDelegateId();
    }

    public final String getVal()
    {
        return value;
    }

    @Override
    public void writeContent(String exportElname, XmlWriter writer, String exportNamespace)
    {
        // The start tag and its optional val attribute are written before any transform, since
        // attributes must go on the open start tag.
        writer.writeStartElement(exportElname, exportNamespace, null);
        if (value != null)
            writer.writeAttribute("val", value);
        // Entries go out in list order, so read entries keep their document order and entries
        // added later through the factory follow them.
        Iterator iterator = transforms.iterator();
        try
        {
            while (iterator.hasNext())
            {
                final ColorChoice transform = (ColorChoice) iterator.next();
                // An entry whose name maps outside 0 to 27 matches no case and produces no output.
                switch (transformNames.indexOf(transform.getName()))
                {
                    case 0:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 1:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 2:
                        ((CompModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 3:
                        ((InvModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 4:
                        ((GrayModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 5:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 6:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 7:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 8:
                        ((MinutesValue) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 9:
                        ((MinutesValue) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 10:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 11:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 12:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 13:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 14:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 15:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 16:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 17:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 18:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 19:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 20:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 21:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 22:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 23:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 24:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 25:
                        ((ColorModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 26:
                        ((GammaModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                    case 27:
                        ((InvGammaModifier) transform.getValue()).writeContent("a", writer, transform.getName());
                        break;
                }
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if a modifier throws
            // mid-write. In that case the exception propagates and writeEndElement below is never
            // reached.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // The element closes only after the loop, so every transform is nested inside it.
        writer.writeEndElement();
    }
}
