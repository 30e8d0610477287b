/*
 * Parses, holds and writes a slide transition element: its speed, its click and timed advance, an
 * optional duration, one transition effect, an optional sound action and an optional extension
 * list. One name table gives every effect, child element and attribute a fixed index. The same
 * indices drive readAttributes, readContent, addTransition and writeContent, so all four switches
 * must stay in step with the table. readContent parses each recognised child into its own object
 * and stores it, overwriting what was there, and skips unknown children. The delegates built in
 * initDelegates route to private add and set methods that refuse a second effect, sound action or
 * extension list. writeContent emits only the attributes that differ from the reset defaults, then
 * the effect under a prefix chosen per effect, then sndAc and extLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.StringExtensions;

/// <summary>
/// Represents CT_SlideTransition XML complex type.
/// </summary>
public class SlideTransitionElement extends ElementBase 
{
    //static constructor

    public final static int defaultSpeed = SpeedConverter.parse("fast");

    /**
     * Each name's position is its case label in every switch of this class. Indices 0 to 41 are
     * effects, 42 and 43 are child elements, and 44 to 47 are attributes. Inserting or reordering
     * a name shifts every later label, and the switches would then pick the wrong branch.
     */
    private static final FormatNameTable transitionNames;

    static
    {
        // index in the table -> case label used by the switches below
        transitionNames = new FormatNameTable
                (
                        "blinds",     //  0 -> 0
                        "checker",    //  1 -> 1
                        "circle",     //  2 -> 2
                        "dissolve",   //  3 -> 3
                        "comb",       //  4 -> 4
                        "cover",      //  5 -> 5
                        "cut",        //  6 -> 6
                        "diamond",    //  7 -> 7
                        "fade",       //  8 -> 8
                        "newsflash",  //  9 -> 9
                        "plus",       // 10 -> 10
                        "pull",       // 11 -> 11
                        "push",       // 12 -> 12
                        "random",       // 13 -> 13
                        "randomBar",     // 14 -> 14
                        "split",        // 15 -> 15
                        "strips",       // 16 -> 16
                        "wedge",        // 17 -> 17
                        "wheel",        // 18 -> 18
                        "wipe",        // 19 -> 19
                        "zoom",       // 20 -> 20
                        "vortex",        // 21 -> 21
                        "switch",       // 22 -> 22
                        "flip",        // 23 -> 23
                        "ripple",       // 24 -> 24
                        "honeycomb", // 25 -> 25
                        "prism",    // 26 -> 26
                        "doors",    // 27 -> 27
                        "window",   // 28 -> 28
                        "ferris",   // 29 -> 29
                        "gallery",   // 30 -> 30
                        "conveyor",   // 31 -> 31
                        "pan",         // 32 -> 32
                        "glitter",      // 33 -> 33
                        "warp",       // 34 -> 34
                        "flythrough",   // 35 -> 35
                        "flash",      // 36 -> 36
                        "shred",      // 37 -> 37
                        "reveal",      // 38 -> 38
                        "wheelReverse", // 39 -> 39
                        "prstTrans",        // 40 -> 40
                        "morph",         // 41 -> 41
                        "sndAc",   // 42 -> 42
                        "extLst",   // 43 -> 43
                        "spd",       // 44 -> 44
                        "advClick",       // 45 -> 45
                        "advTm",        // 46 -> 46
                        "p14:dur"          // 47 -> 47
                );
    }

    //instance constructors
    public SlideTransitionElement()
    {
        initialize();
    }

    public SlideTransitionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    //object methods

    private ExtensionListData createExtensionList()
    {
        // A second call throws, so at most one list is created through this path. readContent does
        // not go through here; it replaces any list it already holds.
        if (extensionList != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");

        extensionList = new CommentExtList();

        return extensionList;
    }

    /**
     * The cast means the argument must be a CommentExtList or null. Any other ExtensionListData
     * subtype throws ClassCastException, and null clears the list.
     */
    private void setExtensionList(ExtensionListData extList)
    {
        extensionList = (CommentExtList)extList;
    }


    /**
     * Creates an empty payload for the named effect, stores it as the single transition and
     * returns it for the caller to fill. Only indices 0 to 41 are effects; any other name reaches
     * the default branch. Table entries such as sndAc or spd are included, so
     * addTransition("sndAc") throws "Wrong element: sndAc". writeContent later casts the payload
     * by name, so the type chosen here must match the cast there.
     */
    private NamedValue addTransition(String name)
    {
        // Unlike readContent, which simply overwrites, this path refuses a second effect.
        if (transition != null)
            throw new com.aspose.slides.exceptions.Exception("Transition already is initialized.");

        NamedValue result;

        switch (transitionNames.getIndex(name))
        {
            case 0: /*blinds*/result = new NamedValue("blinds", new TextDirectionData()); break;
            case 1: /*checker*/result = new NamedValue("checker", new TextDirectionData()); break;
            case 2: /*circle*/result = new NamedValue("circle", new IgnoredElement()); break;
            case 3: /*dissolve*/result = new NamedValue("dissolve", new IgnoredElement()); break;
            case 4: /*comb*/result = new NamedValue("comb", new TextDirectionData()); break;
            case 5: /*cover*/result = new NamedValue("cover", new CoverTransition()); break;
            case 6: /*cut*/result = new NamedValue("cut", new ThruBlockData()); break;
            case 7: /*diamond*/result = new NamedValue("diamond", new IgnoredElement()); break;
            case 8: /*fade*/result = new NamedValue("fade", new ThruBlockData()); break;
            case 9: /*newsflash*/result = new NamedValue("newsflash", new IgnoredElement()); break;
            case 10: /*plus*/result = new NamedValue("plus", new IgnoredElement()); break;
            case 11: /*pull*/result = new NamedValue("pull", new CoverTransition()); break;
            case 12: /*push*/result = new NamedValue("push", new Direction()); break;
            case 13: /*random*/result = new NamedValue("random", new IgnoredElement()); break;
            case 14: /*randomBar*/result = new NamedValue("randomBar", new TextDirectionData()); break;
            case 15: /*split*/result = new NamedValue("split", new OrientDirElement()); break;
            case 16: /*strips*/result = new NamedValue("strips", new StripsTransition()); break;
            case 17: /*wedge*/result = new NamedValue("wedge", new IgnoredElement()); break;
            case 18: /*wheel*/result = new NamedValue("wheel", new WheelTransition()); break;
            case 19: /*wipe*/result = new NamedValue("wipe", new Direction()); break;
            case 20: /*zoom*/result = new NamedValue("zoom", new ZoomTransition()); break;
            case 21: /*vortex*/result = new NamedValue("vortex", new Direction()); break;
            case 22: /*switch*/result = new NamedValue("switch", new SwitchTransition()); break;
            case 23: /*flip*/result = new NamedValue("flip", new SwitchTransition()); break;
            case 24: /*ripple*/result = new NamedValue("ripple", new RippleTransition()); break;
            case 25: /*honeycomb*/result = new NamedValue("honeycomb", new IgnoredElement()); break;
            case 26: /*prism*/result = new NamedValue("prism", new PrismTransition()); break;
            case 27: /*doors*/result = new NamedValue("doors", new TextDirectionData()); break;
            case 28: /*window*/result = new NamedValue("window", new TextDirectionData()); break;
            case 29: /*ferris*/result = new NamedValue("ferris", new SwitchTransition()); break;
            case 30: /*gallery*/result = new NamedValue("gallery", new SwitchTransition()); break;
            case 31: /*conveyor*/result = new NamedValue("conveyor", new SwitchTransition()); break;
            case 32: /*pan*/result = new NamedValue("pan", new Direction()); break;
            case 33: /*glitter*/result = new NamedValue("glitter", new GlitterTransition()); break;
            case 34: /*warp*/result = new NamedValue("warp", new ZoomTransition()); break;
            case 35: /*flythrough*/result = new NamedValue("flythrough", new FlythroughTransition()); break;
            case 36: /*flash*/result = new NamedValue("flash", new IgnoredElement()); break;
            case 37: /*shred*/result = new NamedValue("shred", new ShredTransition()); break;
            case 38: /*reveal*/result = new NamedValue("reveal", new RevealTransition()); break;
            case 39: /*wheelReverse*/result = new NamedValue("wheelReverse", new WheelTransition()); break;
            case 40: /*prstTrans*/result = new NamedValue("prstTrans", new PresetGeometry()); break;
            case 41: /*morph*/result = new NamedValue("morph", new MorphTransition()); break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Assigned only after the switch succeeds, so an unknown name leaves transition null.
        transition = result;

        return transition;
    }

    /**
     * Walks every attribute of the current element and skips those with the xmlns prefix. Each
     * remaining name is matched first as written; on a miss it is matched again under the name
     * getQualifiedName returns. A name that matches neither lookup, or that matches a
     * non-attribute entry such as fade, is ignored without error.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        boolean bUnknown;

        while (reader.moveToNextAttribute())
        {
            bUnknown = false;

            // Namespace declarations bind prefixes and carry no transition setting.
            if ("xmlns".equals(reader.getPrefix()))
            { // skip
            }
            else
            {
                switch (transitionNames.getIndex(reader.getName()))
                {
                    case 44: //spd
                        speed = SpeedConverter.parse(reader.getValue());
                        break;

                    case 45: //advClick
                        advanceOnClick = StringExtensions.toBoolean(reader.getValue());
                        break;

                    case 46: //advTm
                        // Masking with 0xffffffffL keeps the low 32 bits as a non-negative long,
                        // in the range 0 to 4294967295. Because of this, an all-ones value lands
                        // exactly on the marker that reset assigns and writeContent omits.
                        advanceTime = StringExtensions.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;

                    case 47: //p14:dur
                        // Kept as raw text, with no parsing or range check.
                        duration = reader.getValue();
                        break;

                    default:
                        bUnknown = true; 
                        break;
                }
            }

            // This second lookup has no default branch, so a name that still misses is dropped, as
            // is a name that hits an index outside 44 to 47.
            if (bUnknown)
            {
                switch (transitionNames.getIndex(getQualifiedName(reader)))
                {
                    case 44: //spd
                        speed = SpeedConverter.parse(reader.getValue());
                        break;

                    case 45: //advClick
                        advanceOnClick = StringExtensions.toBoolean(reader.getValue());
                        break;

                    case 46: //advTm
                        advanceTime = StringExtensions.toUInt32(reader.getValue()) & 0xffffffffL;
                        break;

                    case 47: //p14:dur
                        duration = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. Otherwise isEmptyElement
        // and the child loop in readContent would run against an attribute node.
        reader.moveToElement();
    }

    /**
     * Follows the same single-instance rule as createExtensionList: a second call throws, while
     * readContent replaces the field freely.
     */
    private TransitionSoundElement addSoundAction()
    {
        if (soundAction != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <" + "sndAc" + "> element can be added.");

        soundAction = new TransitionSoundElement();

        return soundAction;
    }

    //properties

    /// <summary>
    /// Gets the slide speed.
    /// </summary>
    public final int getSpeed()
    {
        return speed;
    }

    /// <summary>
    /// Gets a value indicating whether clicking advances the slide show.
    /// </summary>
    public final boolean isAdvanceOnClick()
    {
        return advanceOnClick;
    }

    /// <summary>
    /// Gets the time to advance the slide
    /// </summary>
    public final long getAdvanceTime()
    {
        // The reset default is 0xffffffffL, and writeContent leaves out any value whose low 32
        // bits are all set.
        return advanceTime;
    }

    //methods

    /// <summary> 
    /// Performs default values initialization.
    /// </summary> 
    @Override
    protected void reset()
    {
        // writeContent treats exactly these values as defaults and omits them: speed equal to
        // defaultSpeed, advanceOnClick true, and advanceTime with its low 32 bits set. reset
        // leaves duration, transition, sound action and extension list as they are.
        speed = defaultSpeed;
        advanceOnClick = true;
        advanceTime = 0xffffffffL;
    }

    /// <summary>
    /// Sets the slide speed.
    /// </summary>
    /// <param name="value">The new slide speed.</param>
    public final void setSpeed(int value)
    {
        // No check is made; any value other than defaultSpeed is passed to SpeedConverter.format
        // when writing.
        speed = value;
    }

    /// <summary>
    /// Sets the time to advance the slide.
    /// </summary>
    public final void setAdvanceTime(long value)
    {
        // There is no range check, and only the low 32 bits decide whether advTm is written. For
        // example, 0x1FFFFFFFFL masks to 0xFFFFFFFF and is omitted, while 30000 is written in
        // full.
        advanceTime = value;
    }

    /// <summary>
    /// Parses an element.
    /// </summary>
    /// <param name="reader">The xml reader.</param>
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved so the loop stops at the end tag that carries this element's name.
        String elemName = reader.getLocalName();

        //read attributes
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for, so reading stops
        // after the attributes.
        if (reader.isEmptyElement())
            return;

        // set after an unknown element was skipped: the reader already stands on the next node
        boolean bUnknown = false;

        do
        {
            // After an unknown child was skipped, the reader already stands on the next node, so
            // read is not called again. The loop ends at end of input, or when read returns false.
            if (!((bUnknown && !reader.isEof()) || reader.read()))
                break;

            // Node type 15 is an end tag; reaching the one named elemName finishes this element.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elemName))
                break;

            bUnknown = false;

            // Only element nodes (type 1) are dispatched; text, comments and whitespace are passed
            // over.
            if (reader.getNodeType() != 1)
                continue;

            NamedValue val;

            // Each effect child is parsed by its payload's reader constructor. Payload types match
            // addTransition name by name, which writeContent's casts rely on. No single-effect
            // check is made, so with two effect children the later one wins.
            switch (transitionNames.getIndex(reader.getLocalName()))
            {
                case 0: /*blinds*/val = new NamedValue("blinds", new TextDirectionData(reader)); break;
                case 1: /*checker*/val = new NamedValue("checker", new TextDirectionData(reader)); break;
                case 2: /*circle*/val = new NamedValue("circle", new IgnoredElement(reader)); break;
                case 3: /*dissolve*/val = new NamedValue("dissolve", new IgnoredElement(reader)); break;
                case 4: /*comb*/val = new NamedValue("comb", new TextDirectionData(reader)); break;
                case 5: /*cover*/val = new NamedValue("cover", new CoverTransition(reader)); break;
                case 6: /*cut*/val = new NamedValue("cut", new ThruBlockData(reader)); break;
                case 7: /*diamond*/val = new NamedValue("diamond", new IgnoredElement(reader)); break;
                case 8: /*fade*/val = new NamedValue("fade", new ThruBlockData(reader)); break;
                case 9: /*newsflash*/val = new NamedValue("newsflash", new IgnoredElement(reader)); break;
                case 10: /*plus*/val = new NamedValue("plus", new IgnoredElement(reader)); break;
                case 11: /*pull*/val = new NamedValue("pull", new CoverTransition(reader)); break;
                case 12: /*push*/val = new NamedValue("push", new Direction(reader)); break;
                case 13: /*random*/val = new NamedValue("random", new IgnoredElement(reader)); break;
                case 14: /*randomBar*/val = new NamedValue("randomBar", new TextDirectionData(reader)); break;
                case 15: /*split*/val = new NamedValue("split", new OrientDirElement(reader)); break;
                case 16: /*strips*/val = new NamedValue("strips", new StripsTransition(reader)); break;
                case 17: /*wedge*/val = new NamedValue("wedge", new IgnoredElement(reader)); break;
                case 18: /*wheel*/val = new NamedValue("wheel", new WheelTransition(reader)); break;
                case 19: /*wipe*/val = new NamedValue("wipe", new Direction(reader)); break;
                case 20: /*zoom*/val = new NamedValue("zoom", new ZoomTransition(reader)); break;
                case 21: /*vortex*/val = new NamedValue("vortex", new Direction(reader)); break;
                case 22: /*switch*/val = new NamedValue("switch", new SwitchTransition(reader)); break;
                case 23: /*flip*/val = new NamedValue("flip", new SwitchTransition(reader)); break;
                case 24: /*ripple*/val = new NamedValue("ripple", new RippleTransition(reader)); break;
                case 25: /*honeycomb*/val = new NamedValue("honeycomb", new IgnoredElement(reader)); break;
                case 26: /*prism*/val = new NamedValue("prism", new PrismTransition(reader)); break;
                case 27: /*doors*/val = new NamedValue("doors", new TextDirectionData(reader)); break;
                case 28: /*window*/val = new NamedValue("window", new TextDirectionData(reader)); break;
                case 29: /*ferris*/val = new NamedValue("ferris", new SwitchTransition(reader)); break;
                case 30: /*gallery*/val = new NamedValue("gallery", new SwitchTransition(reader)); break;
                case 31: /*conveyor*/val = new NamedValue("conveyor", new SwitchTransition(reader)); break;
                case 32: /*pan*/val = new NamedValue("pan", new Direction(reader)); break;
                case 33: /*glitter*/val = new NamedValue("glitter", new GlitterTransition(reader)); break;
                case 34: /*warp*/val = new NamedValue("warp", new ZoomTransition(reader)); break;
                case 35: /*flythrough*/val = new NamedValue("flythrough", new FlythroughTransition(reader)); break;
                case 36: /*flash*/val = new NamedValue("flash", new IgnoredElement(reader)); break;
                case 37: /*shred*/val = new NamedValue("shred", new ShredTransition(reader)); break;
                case 38: /*reveal*/val = new NamedValue("reveal", new RevealTransition(reader)); break;
                case 39: /*wheelReverse*/val = new NamedValue("wheelReverse", new WheelTransition(reader)); break;
                case 40: /*prstTrans*/val = new NamedValue("prstTrans", new PresetGeometry(reader)); break;
                case 41: /*morph*/val = new NamedValue("morph", new MorphTransition(reader)); break;

                // Parsed directly without addSoundAction, so a repeated sndAc child replaces the
                // earlier one instead of throwing.
                case 42: //sndAc
                    soundAction = new TransitionSoundElement(reader);
                    continue;

                case 43: //extLst
                    extensionList = new CommentExtList(reader);
                    continue;

                // Unrecognised children are skipped together with their subtree. This includes
                // names from the attribute part of the table, such as spd, when they appear as
                // elements.
                default:
                    bUnknown = true; 
                    reader.skip();
                    continue;
            }

            // Reached only for indices 0 to 41, since every other branch continues before this
            // line.
            transition = val;
        }
        while (true);
    }

    /// <summary>
    /// Sets a value indicating whether clicking advances the slide show.
    /// </summary>
    /// <param name="value">The new value.</param>
    public final void setAdvanceOnClick(boolean value)
    {
        // Only false makes writeContent emit advClick, written as 0.
        advanceOnClick = value;
    }

    /// <summary>
    /// Gets the duration of the slide transition.
    /// </summary>
    public final String getDuration()
    {
        // When this is null, writeContent leaves out the p14:dur attribute.
        return duration;
    }

    /// <summary> 
    /// Performs fields initialization.
    /// </summary> 
    @Override
    protected void createChildren()
	{
	}

    /// <summary>
    /// Gets the slide transition.
    /// </summary>
    public final NamedValue getTransition()
    {
        return transition;
    }

    /**
     * Raw text of the p14:dur attribute, written back unchanged.
     */
    private String duration;

    /**
     * Name and payload of the single effect. The name selects both the cast and the prefix in
     * writeContent.
     */
    private NamedValue transition;

    /**
     * Optional child; null means no sndAc is written.
     */
    private TransitionSoundElement soundAction;

    /**
     * Optional child; null means no extLst is written.
     */
    private CommentExtList extensionList;

    private boolean advanceOnClick;

    private int speed;

    /**
     * Unsigned 32-bit time held in a long; see reset for the default marker.
     */
    private long advanceTime;

    /**
     * The five delegate fields are filled by initDelegates and wrap the private add and set
     * methods of this element.
     */
    private NamedValue.CreateNamedValueDelegate transitionFactory;

    private TransitionSoundElement.ActionFactory soundActionFactory;

    private TransitionSoundElement.ActionSetter soundActionSetter;

    private ExtensionListData.ExtLstFactory extensionListFactory;

    private ExtensionListData.ExtLstSetter extensionListSetter;


    /// <summary>
    /// Sets the duration of the slide transition.
    /// </summary>
    /// <param name="value">The new duration.</param>
    public final void setDuration(String value)
    {
        // No format check; the text is written as the p14:dur attribute exactly as given.
        duration = value;
    }

    /// <summary> 
    /// Writes the element to the xml writer.
    /// </summary>
    /// <param name="tagNamePrefix">Name of the tag prefix.</param>
    /// <param name="writer">The xml writer.</param>
    /// <param name="tagName">Name of the tag.</param>
    @Override
    public void writeContent(String tagNamePrefix, com.aspose.slides.internal.xml.XmlWriter writer, String tagName)
    {
        // Writes attributes first, then the effect, then sndAc, then extLst, and closes the
        // element last. Attributes have to come before any child content is written.
        writer.writeStartElement(tagNamePrefix, tagName, null);

        int tempSpeed = speed;
        if (tempSpeed != defaultSpeed)
            writer.writeAttribute("spd", SpeedConverter.format(tempSpeed));

        boolean tempAdvanceOnClick = advanceOnClick;
        if (tempAdvanceOnClick != true)
            writer.writeAttribute("advClick", tempAdvanceOnClick ? "1" : "0");

        long tempAdvanceTime = advanceTime;
        // Only the low 32 bits are compared. For example, 0xffffffffL is omitted while 30000 is
        // written as an advTm attribute.
        if ((tempAdvanceTime & 0xffffffffL) != 0xffffffffL)
            writer.writeAttribute("advTm", StringExtensions.format(tempAdvanceTime));

        String tempDuration = duration;
        if (tempDuration != null)
            writer.writeAttribute("p14:dur", tempDuration);

        if (transition != null)
        {
            // The table index of the stored name selects both the cast and the namespace prefix.
            // Core effects use p, most newer ones use p14, prstTrans uses p15 and morph uses p159.
            // If the payload is not the type readContent or addTransition gives that name, the
            // cast throws ClassCastException. A name outside 0 to 41 matches no case and writes no
            // effect element.
            switch (transitionNames.getIndex(transition.getName()))
            {
                case 0: /*blinds*/
                case 1: /*checker*/
                case 4: /*comb*/
                case 14: /*randomBar*/
                    ((TextDirectionData)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 2: /*circle*/
                case 3: /*dissolve*/
                case 7: /*diamond*/
                case 9: /*newsflash*/
                case 10: /*plus*/
                case 13: /*random*/
                case 17: /*wedge*/
                    ((IgnoredElement)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 5: /*cover*/
                case 11: /*pull*/
                    ((CoverTransition)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 6: /*cut*/
                case 8: /*fade*/
                    ((ThruBlockData)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 12: /*push*/
                case 19: /*wipe*/
                    ((Direction)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 15: /*split*/
                    ((OrientDirElement)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 16: /*strips*/
                    ((StripsTransition)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 18: /*wheel*/
                    ((WheelTransition)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;

                case 20: /*zoom*/
                    ((ZoomTransition)transition.getValue()).writeContent("p", writer, transition.getName());
                    break;
                // Same Direction payload as push and wipe, but written under the p14 prefix.
                case 21: /*vortex*/
                case 32: /*pan*/
                    ((Direction)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 22: /*switch*/
                case 23: /*flip*/
                case 29: /*ferris*/
                case 30: /*gallery*/
                case 31: /*conveyor*/
                    ((SwitchTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 24: /*ripple*/
                    ((RippleTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 25: /*honeycomb*/
                case 36: /*flash*/
                    ((IgnoredElement)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 26: /*prism*/
                    ((PrismTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                // Same TextDirectionData payload as blinds and checker, but written under the p14
                // prefix.
                case 27: /*doors*/
                case 28: /*window*/
                    ((TextDirectionData)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 33: /*glitter*/
                    ((GlitterTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 34: /*warp*/
                    ((ZoomTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 35: /*flythrough*/
                    ((FlythroughTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 37: /*shred*/
                    ((ShredTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 38: /*reveal*/
                    ((RevealTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 39: /*wheelReverse*/
                    ((WheelTransition)transition.getValue()).writeContent("p14", writer, transition.getName());
                    break;

                case 40: /*prstTrans*/
                    ((PresetGeometry)transition.getValue()).writeContent("p15", writer, transition.getName());
                    break;

                case 41: /*morph*/
                    ((MorphTransition)transition.getValue()).writeContent("p159", writer, transition.getName());
                    break;
            }
        }

        // The sound action is written after the effect and before extLst.
        TransitionSoundElement tempSoundAction = soundAction;
        if (tempSoundAction != null)
            tempSoundAction.writeContent("p", writer, "sndAc");

        CommentExtList tempExtensionList = extensionList;
        if (tempExtensionList != null)
            tempExtensionList.writeContent("p", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Wraps the private add and set methods in delegate objects, each with an identifier string
     * from getDelegateId. The getters below hand out three of them.
     */
    @Override
    protected void initDelegates()
    {
        // Each invoke runs addTransition, so it throws on a second effect or on a name outside 0
        // to 41.
        transitionFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return addTransition(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddTransitionInternal(System.String)";
            }
        };
        soundActionFactory = new TransitionSoundElement.ActionFactory() {
            @Override
            public TransitionSoundElement create() {
                return addSoundAction();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddSndAcInternal()";
            }
        };
        // This setter overrides only getDelegateId.
        soundActionSetter = new TransitionSoundElement.ActionSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetSndAcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TransitionSoundActionElementData)";
            }
        };
        extensionListFactory = new ExtensionListData.ExtLstFactory() {
            @Override
            public ExtensionListData create() {
                return createExtensionList();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.AddExtLstInternal()";
            }
        };
        // assign goes through setExtensionList, so it accepts only a CommentExtList or null.
        extensionListSetter = new ExtensionListData.ExtLstSetter() {
            @Override
            public void assign(ExtensionListData extList) {
                setExtensionList(extList);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTransitionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Each create on the returned factory runs addSoundAction, which throws once a sound action
     * exists.
     */
    public final TransitionSoundElement.ActionFactory getSoundActionFactory()
    {
        return soundActionFactory;
    }

    public final TransitionSoundElement getSoundAction()
    {
        return soundAction;
    }

    /**
     * The returned setter's assign replaces the extension list with no single-instance check.
     */
    public final ExtensionListData.ExtLstSetter getExtensionListSetter()
    {
        return extensionListSetter;
    }

    public final ExtensionListData getExtensionList()
    {
        return extensionList;
    }

    /**
     * Each invoke on the returned delegate creates, stores and returns an empty effect payload.
     */
    public final NamedValue.CreateNamedValueDelegate getTransitionFactory()
    {
        return transitionFactory;
    }


    /**
     * Delegate type whose create yields a SlideTransitionElement, identified by getDelegateId.
     */
    public abstract static class TransitionProvider extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
        public abstract SlideTransitionElement create();
    }

    /**
     * Delegate type carrying only an identifier.
     */
    public abstract static class TransitionCallback extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

}
