/*
 * Models a colour variation as an ordered list of colour modifiers, each a ColorChoice pairing one
 * of 28 table names with a typed value. readContent turns each recognised child into such an
 * entry. addModifier builds an empty entry by name for the delegate made in initDelegates.
 * writeContent emits the entries in list order under the "a" prefix, inside an element named by
 * the caller. In all three places the name decides the type: comp, inv, gray, gamma and invGamma
 * have their own types, hue and hueOff are MinutesValue, and every other name is a ColorModifier.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class ColorVariation extends ElementBase
{
    /**
     * Set in initDelegates; its invoke passes a name straight to addModifier and returns the
     * appended entry.
     */
    private ColorChoice.ColorChoiceFactory choiceFactory;
    
    private static final FormatNameTable modifierNames;
    
    
    static
    {
        // Every switch here depends on this order: 0 tint, 1 shade, 2 comp, 3 inv, 4 gray, 5 to 7
        // alpha, 8 to 10 hue, 11 to 13 sat, 14 to 16 lum, 17 to 19 red, 20 to 22 green, 23 to 25
        // blue, 26 gamma and 27 invGamma. Within each group of three the order is plain name, Off,
        // then Mod, so for example blueMod is 25.
        modifierNames = new FormatNameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma");
    }
    
    /**
     * Creates an empty value of the type the name implies, appends it after the existing modifiers
     * and returns the entry so the caller can fill it. For example, "satMod" is index 13 and
     * yields a ColorModifier.
     */
    private ColorChoice addModifier(final String name)
    {
        ColorChoice cc = null;
        switch (ColorVariation.modifierNames.indexOf(name))
        {
            // tint and shade share the ColorModifier type, so only the stored name tells them
            // apart when they are written.
            case 0:
            {
                cc = new ColorChoice("tint", new ColorModifier());
                break;
            }
            case 1:
            {
                cc = new ColorChoice("shade", new ColorModifier());
                break;
            }
            // comp, inv and gray each get their own type rather than ColorModifier, and
            // writeContent casts them back to those types.
            case 2:
            {
                cc = new ColorChoice("comp", new CompModifier());
                break;
            }
            case 3:
            {
                cc = new ColorChoice("inv", new InvModifier());
                break;
            }
            case 4:
            {
                cc = new ColorChoice("gray", new GrayModifier());
                break;
            }
            // The three alpha names differ only in the stored name; all their values are
            // ColorModifier.
            case 5:
            {
                cc = new ColorChoice("alpha", new ColorModifier());
                break;
            }
            case 6:
            {
                cc = new ColorChoice("alphaOff", new ColorModifier());
                break;
            }
            case 7:
            {
                cc = new ColorChoice("alphaMod", new ColorModifier());
                break;
            }
            // Using MinutesValue for indexes 8 and 9 keeps addModifier in step with readContent,
            // which reads the same type for these names, so the writeContent cast succeeds for
            // entries from either path.
            case 8:
            {
                cc = new ColorChoice("hue", new MinutesValue());
                break;
            }
            case 9:
            {
                cc = new ColorChoice("hueOff", new MinutesValue());
                break;
            }
            case 10:
            {
                cc = new ColorChoice("hueMod", new ColorModifier());
                break;
            }
            case 11:
            {
                cc = new ColorChoice("sat", new ColorModifier());
                break;
            }
            case 12:
            {
                cc = new ColorChoice("satOff", new ColorModifier());
                break;
            }
            case 13:
            {
                cc = new ColorChoice("satMod", new ColorModifier());
                break;
            }
            case 14:
            {
                cc = new ColorChoice("lum", new ColorModifier());
                break;
            }
            case 15:
            {
                cc = new ColorChoice("lumOff", new ColorModifier());
                break;
            }
            case 16:
            {
                cc = new ColorChoice("lumMod", new ColorModifier());
                break;
            }
            case 17:
            {
                cc = new ColorChoice("red", new ColorModifier());
                break;
            }
            case 18:
            {
                cc = new ColorChoice("redOff", new ColorModifier());
                break;
            }
            case 19:
            {
                cc = new ColorChoice("redMod", new ColorModifier());
                break;
            }
            case 20:
            {
                cc = new ColorChoice("green", new ColorModifier());
                break;
            }
            case 21:
            {
                cc = new ColorChoice("greenOff", new ColorModifier());
                break;
            }
            case 22:
            {
                cc = new ColorChoice("greenMod", new ColorModifier());
                break;
            }
            case 23:
            {
                cc = new ColorChoice("blue", new ColorModifier());
                break;
            }
            case 24:
            {
                cc = new ColorChoice("blueOff", new ColorModifier());
                break;
            }
            case 25:
            {
                cc = new ColorChoice("blueMod", new ColorModifier());
                break;
            }
            // gamma and invGamma, the last two indexes, also have their own types.
            case 26:
            {
                cc = new ColorChoice("gamma", new GammaModifier());
                break;
            }
            case 27:
            {
                cc = new ColorChoice("invGamma", new InvGammaModifier());
                break;
            }
            // An unknown name throws before anything is appended, because appending happens only
            // after the switch.
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
            }
        }
        // Appending keeps insertion order, and writeContent emits entries in that order.
        this.modifiers.addItem(cc);
        return cc;
    }
    
    // the variation element carries no attributes
    private void readAttributes(final XmlReader reader)
    {
    }
    
    /**
     * Starts the element with the caller's prefix and local name and a null namespace URI;
     * ColorStyleElement calls it with "cs" and "variation".
     */
    @Override
    public void writeContent(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Iterates in stored order, so the modifiers come out in the order they were read or
        // added.
        final Iterator<ColorChoice> iterator = this.modifiers.iterator();
        try {
            while (iterator.hasNext()) {
                final ColorChoice mod = iterator.next();
                // The cases are grouped by value type rather than index, but the switch still
                // selects by index, so their order has no effect. Each cast must match the type
                // readContent and addModifier store for that name; for example, an entry named
                // "gray" is index 4 and is cast to GrayModifier.
                switch (ColorVariation.modifierNames.indexOf(mod.getName())) {
                    // Each modifier is written with the fixed "a" prefix, whatever prefix the
                    // variation element itself uses.
                    case 2: {
                        ((CompModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 3: {
                        ((InvModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 4: {
                        ((GrayModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 26: {
                        ((GammaModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 27: {
                        ((InvGammaModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    // Indexes 0, 1, 5, 6, 7 and 10 to 25 all hold ColorModifier values, so these
                    // cases make the same call and differ only in the name passed through.
                    case 0: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 1: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 5: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 6: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 7: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    // hue and hueOff are MinutesValue, but hueMod at index 10 is ColorModifier.
                    case 8: {
                        ((MinutesValue)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 10: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 9: {
                        ((MinutesValue)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 11: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 12: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 13: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 14: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 15: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 16: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 17: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 18: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 19: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 20: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 21: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 22: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 23: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 24: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                    case 25: {
                        ((ColorModifier)mod.getValue()).writeContent("a", writer, mod.getName());
                        break;
                    }
                }
            }
        }
        finally {
            // Disposal runs in finally, so an iterator that implements IDisposable is released
            // even if a modifier's write throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes the variation after all its modifiers; with an empty list the element has no
        // children.
        writer.writeEndElement();
    }
    
    @Override
    protected void reset()
    {
        // Starts with an empty list; readContent and addModifier only ever append to it.
        this.modifiers = new List<ColorChoice>();
    }
    
    /**
     * Builds one entry per recognised child, in document order. Each child is typed by its local
     * name the same way addModifier types it, but its value is read from the reader. Unrecognised
     * children are skipped whole.
     */
    @Override
    protected void readContent(final XmlReader reader)
    {
        // Captured first because the reader moves on; the loop's closing-node test compares
        // against it.
        final String elementName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing variation ends here with no modifiers added.
        if (reader.isEmptyElement())
        {
            return;
        }
        readLoop:
        while (true)
        {
            // set after an unknown child was skipped, as skipping already moved the reader on
            int depth = 0;
            // The loop ends at end of input or on a node of type 15 with the variation's own local
            // name. While depth is nonzero and input remains, it examines the current node instead
            // of reading a new one.
            while ((depth != 0 && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                // Nodes of other types are passed over by restarting the outer loop, which clears
                // depth and reads the next node.
                if (reader.getNodeType() != 1)
                {
                    continue readLoop;
                }
                // Trace for the children lumMod, foo and alpha: "lumMod" is index 16 and becomes a
                // ColorModifier, and "foo" is not in the table, so it is skipped with depth set to
                // 1. The node skip stopped on is then examined without a read, and "alpha" at
                // index 5 is added as the second entry.
                switch (ColorVariation.modifierNames.indexOf(reader.getLocalName()))
                {
                    // The case order here differs from the table order; this has no effect,
                    // because each case matches exactly one index.
                    case 2:
                    {
                        final CompModifier compModifier = new CompModifier(reader);
                        this.modifiers.addItem(new ColorChoice("comp", compModifier));
                        continue readLoop;
                    }
                    case 26:
                    {
                        final GammaModifier gammaModifier = new GammaModifier(reader);
                        this.modifiers.addItem(new ColorChoice("gamma", gammaModifier));
                        continue readLoop;
                    }
                    case 3:
                    {
                        final InvModifier invModifier = new InvModifier(reader);
                        this.modifiers.addItem(new ColorChoice("inv", invModifier));
                        continue readLoop;
                    }
                    case 27:
                    {
                        final InvGammaModifier invGammaModifier = new InvGammaModifier(reader);
                        this.modifiers.addItem(new ColorChoice("invGamma", invGammaModifier));
                        continue readLoop;
                    }
                    case 4:
                    {
                        final GrayModifier grayModifier = new GrayModifier(reader);
                        this.modifiers.addItem(new ColorChoice("gray", grayModifier));
                        continue readLoop;
                    }
                    // tint and shade are read as ColorModifier, as are the alpha, sat, lum and
                    // colour-channel groups below.
                    case 0:
                    {
                        final ColorModifier tintModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("tint", tintModifier));
                        continue readLoop;
                    }
                    case 1:
                    {
                        final ColorModifier shadeModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("shade", shadeModifier));
                        continue readLoop;
                    }
                    case 5:
                    {
                        final ColorModifier alphaModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("alpha", alphaModifier));
                        continue readLoop;
                    }
                    case 6:
                    {
                        final ColorModifier alphaOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("alphaOff", alphaOffModifier));
                        continue readLoop;
                    }
                    case 7:
                    {
                        final ColorModifier alphaModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("alphaMod", alphaModModifier));
                        continue readLoop;
                    }
                    // Indexes 8 and 9 are read as MinutesValue, matching addModifier and the
                    // writeContent casts for these names.
                    case 8:
                    {
                        final MinutesValue hueModifier = new MinutesValue(reader);
                        this.modifiers.addItem(new ColorChoice("hue", hueModifier));
                        continue readLoop;
                    }
                    case 9:
                    {
                        final MinutesValue hueOffModifier = new MinutesValue(reader);
                        this.modifiers.addItem(new ColorChoice("hueOff", hueOffModifier));
                        continue readLoop;
                    }
                    // hueMod is read as ColorModifier like every other Mod name, unlike hue and
                    // hueOff above.
                    case 10:
                    {
                        final ColorModifier hueModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("hueMod", hueModModifier));
                        continue readLoop;
                    }
                    case 11:
                    {
                        final ColorModifier satModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("sat", satModifier));
                        continue readLoop;
                    }
                    case 12:
                    {
                        final ColorModifier satOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("satOff", satOffModifier));
                        continue readLoop;
                    }
                    case 13:
                    {
                        final ColorModifier satModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("satMod", satModModifier));
                        continue readLoop;
                    }
                    case 14:
                    {
                        final ColorModifier lumModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("lum", lumModifier));
                        continue readLoop;
                    }
                    case 15:
                    {
                        final ColorModifier lumOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("lumOff", lumOffModifier));
                        continue readLoop;
                    }
                    case 16:
                    {
                        final ColorModifier lumModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("lumMod", lumModModifier));
                        continue readLoop;
                    }
                    case 17:
                    {
                        final ColorModifier redModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("red", redModifier));
                        continue readLoop;
                    }
                    case 18:
                    {
                        final ColorModifier redOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("redOff", redOffModifier));
                        continue readLoop;
                    }
                    case 19:
                    {
                        final ColorModifier redModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("redMod", redModModifier));
                        continue readLoop;
                    }
                    case 20:
                    {
                        final ColorModifier greenModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("green", greenModifier));
                        continue readLoop;
                    }
                    case 21:
                    {
                        final ColorModifier greenOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("greenOff", greenOffModifier));
                        continue readLoop;
                    }
                    case 22:
                    {
                        final ColorModifier greenModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("greenMod", greenModModifier));
                        continue readLoop;
                    }
                    case 23:
                    {
                        final ColorModifier blueModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("blue", blueModifier));
                        continue readLoop;
                    }
                    case 24:
                    {
                        final ColorModifier blueOffModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("blueOff", blueOffModifier));
                        continue readLoop;
                    }
                    case 25:
                    {
                        final ColorModifier blueModModifier = new ColorModifier(reader);
                        this.modifiers.addItem(new ColorChoice("blueMod", blueModModifier));
                        continue readLoop;
                    }
                    // Any local name not in the table lands here, whatever its prefix.
                    default:
                    {
                        // Skipping consumes the unknown child with all its descendants and leaves
                        // the reader on the node after it, so a plain read here would step past
                        // that node unseen.
                        reader.skip();
                        // Tells the loop condition to examine that node before reading again.
                        depth = 1;
                        continue;
                    }
                }
            }
            // Returned after the closing node or at end of input; modifiers then holds every
            // recognised child in document order.
            return;
        }
    }
    
    /**
     * Nothing is created up front; entries exist only once they are read or added through
     * addModifier.
     */
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Bound to this instance, so a caller that holds only the delegate appends to this
        // variation's own list.
        this.choiceFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(final String localName) {
                return ColorVariation.this.addModifier(localName);
            }
            
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_ColorStyleVariationElementData.AddColorTransformInternal(System.String)";
            }
        };
    }
    
    /**
     * Builds an empty variation through the base class's initialize; the reader overload instead
     * passes the reader to load.
     */
    public ColorVariation() {
        this.initialize();
    }
    
    public ColorVariation(final XmlReader reader) {
        this.load(reader);
    }
    
    /**
     * Each entry holds a table name and a value of the type that name implies; the list order is
     * the output order.
     */
    private List<ColorChoice> modifiers;
    
    /**
     * Returns the entries in stored order, the same order writeContent emits and getTransforms
     * returns.
     */
    public final ColorChoice[] getModifiers() {
        return this.modifiers.toArray(new ColorChoice[0]);
    }

    /** The colour modifiers in order, as getModifiers (the name the colour readers use: they are the colour's transforms). */
    public final ColorChoice[] getTransforms() {
        return getModifiers();
    }

    /**
     * Declares only getDelegateId; ColorStyleElement's initDelegates creates one whose sole
     * behaviour is returning a fixed string.
     */
    public static abstract class VariationSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
    
    /**
     * Like VariationSetter, this carries only an identifier, which ColorStyleElement supplies in
     * initDelegates.
     */
    public static abstract class VariationFactory extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
