/*
 * Holds one animation iterate element that is read from or written as ODF XML. It keeps a set of
 * presentation, anim and smil attributes plus an ordered list of nested animation children.
 * readContent first parses the attributes through parseAttributes, then walks child nodes until
 * the matching end tag, wrapping each known child in a ColorChoice tagged with its element name.
 * writeContent does the reverse: it emits each attribute only when it differs from its default,
 * then writes each child. The single static table attributeNames keys every switch here, with
 * child element names at indices 0 to 10 and attribute names at 11 to 34.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * Overrides the ElementBase hooks createChildren, initDelegates, readContent, writeContent and
 * reset; reset has an empty body, so it clears no state.
 */
public class IterateElement extends ElementBase {
    /**
     * AnimationTriggerMap code for the name "default"; a nodeType equal to it produces no
     * presentation:node-type attribute on output.
     */
    public static final int NODE_TYPE_DEFAULT;
    /**
     * AnimationPresetMap code for "custom"; an input preset-class of "custom" parses to this value
     * and is therefore dropped when the element is written back.
     */
    public static final int PRESET_CLASS_DEFAULT;
    /**
     * Zero-length interval; when iterateInterval compares equal to it, writeContent omits
     * anim:iterate-interval.
     */
    public static final com.aspose.slides.ms.System.TimeSpanValue DEFAULT_INTERVAL;
    /**
     * RestartConverter code for "default"; this is also the value createChildren gives restart.
     */
    public static final int RESTART_DEFAULT;
    /**
     * RestartDefaultConverter code for "inherit"; a restartDefaultValue equal to it is not
     * written.
     */
    public static final int RESTART_DEFAULT_INHERIT;
    /**
     * The array position of each name is the case number used by createChild, both attribute
     * switches, readContent and writeContent, so inserting or reordering an entry shifts every one
     * of them.
     */
    private static final FormatNameTable attributeNames;
    /**
     * Stored as an AnimationTriggerMap code, converted back to text only on output.
     */
    private int nodeType;
    private String presetId;
    private String presetSubType;
    /**
     * Stored as an AnimationPresetMap code from presentation:preset-class.
     */
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String id;
    private String targetElement;
    private String subItem;
    private String iterateType;
    /**
     * Created once in each constructor and never reassigned; defaults and parsed values are copied
     * into this instance with copyIntervalTo.
     */
    private com.aspose.slides.ms.System.TimeSpanValue iterateInterval;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    /**
     * RestartConverter code; RESTART_DEFAULT means smil:restart is left out on output.
     */
    private int restart;
    private int restartDefaultValue;
    /**
     * FillConverter code, where 0 is treated as unset: only a nonzero value is written as
     * smil:fill.
     */
    private int fill;
    private int fillDefault;
    /**
     * Zero means unset here, so an explicit smil:accelerate of 0 parses fine but is not written
     * back.
     */
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * EndSyncConverter code; 0 means no smil:endsync attribute on output.
     */
    private int endSync;
    /**
     * Insertion order is output order; entries come from readContent while parsing and from
     * createChild through the delegate.
     */
    private List<ColorChoice> children;
    /**
     * Factory built by initDelegates; each invoke routes a name to createChild on this instance.
     */
    private ColorChoice.ColorChoiceFactory delegate;

    /**
     * Builds an empty child for an element name and appends it. For example, "seq" gives index 7
     * and a SeqElement. A name from the attribute half of the table, such as "smil:begin" (index
     * 22), reaches default and throws, as does any name not in the table. Nothing is added to the
     * list when it throws.
     */
    private ColorChoice createChild(String name) {
        ColorChoice child;
        switch (attributeNames.indexOf(name)) {
            case 0: {
                child = new ColorChoice("animate", new AnimateElement());
                break;
            }
            case 1: {
                child = new ColorChoice("set", new SetElement());
                break;
            }
            case 2: {
                child = new ColorChoice("animateMotion", new AnimateMotionElement());
                break;
            }
            case 3: {
                child = new ColorChoice("animateColor", new AnimateColorElement());
                break;
            }
            case 4: {
                child = new ColorChoice("animateTransform", new AnimationBehavior());
                break;
            }
            case 5: {
                child = new ColorChoice("transitionFilter", new TransitionFilterElement());
                break;
            }
            case 6: {
                child = new ColorChoice("par", new ParAnimation());
                break;
            }
            case 7: {
                child = new ColorChoice("seq", new SeqElement());
                break;
            }
            case 8: {
                child = new ColorChoice("iterate", new IterateElement());
                break;
            }
            case 9: {
                child = new ColorChoice("audio", new AudioElement());
                break;
            }
            case 10: {
                child = new ColorChoice("command", new CommandElement());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", name));
            }
        }
        this.children.addItem(child);
        return child;
    }

    /**
     * Visits each attribute with nextAttribute. A matched attribute overwrites its field, so if a
     * name occurs twice, the last value wins. An attribute that matches neither lookup is ignored
     * without error.
     */
    private void parseAttributes(final XmlReader reader) {
        while (reader.nextAttribute()) {
            // Attributes for which attrPrefix() returns "xmlns" are skipped before any lookup, so
            // they never reach either switch.
            if ("xmlns".equals(reader.attrPrefix())) {
                continue;
            }
            boolean attrParsed = true;
            // The first lookup uses the attribute's local name. Only indices 11 to 34 are handled,
            // so a hit on a child element name (0 to 10) also falls to default.
            switch (IterateElement.attributeNames.indexOf(reader.attrLocalName())) {
                case 11: {
                    // The text is turned into its int code here; writeContent turns it back with
                    // toName.
                    this.nodeType = AnimationTriggerMap.fromName(reader.attrValue());
                    break;
                }
                case 12: {
                    this.presetId = reader.attrValue();
                    break;
                }
                case 13: {
                    this.presetSubType = reader.attrValue();
                    break;
                }
                case 14: {
                    this.presetClass = AnimationPresetMap.fromName(reader.attrValue());
                    break;
                }
                case 15: {
                    this.masterElement = reader.attrValue();
                    break;
                }
                case 16: {
                    this.groupId = reader.attrValue();
                    break;
                }
                case 17: {
                    this.id = reader.attrValue();
                    break;
                }
                case 18: {
                    this.targetElement = reader.attrValue();
                    break;
                }
                case 19: {
                    this.subItem = reader.attrValue();
                    break;
                }
                case 20: {
                    this.iterateType = reader.attrValue();
                    break;
                }
                case 21: {
                    // The parsed value is handed to copyIntervalTo together with the existing field, so
                    // the field reference itself is never replaced here.
                    this.parseInterval(reader.attrValue()).copyIntervalTo(this.iterateInterval);
                    break;
                }
                case 22: {
                    this.begin = reader.attrValue();
                    break;
                }
                case 23: {
                    this.end = reader.attrValue();
                    break;
                }
                case 24: {
                    this.dur = reader.attrValue();
                    break;
                }
                case 25: {
                    this.repeatDur = reader.attrValue();
                    break;
                }
                case 26: {
                    this.repeatCount = reader.attrValue();
                    break;
                }
                case 27: {
                    this.restart = RestartConverter.fromName(reader.attrValue());
                    break;
                }
                case 28: {
                    this.restartDefaultValue = RestartDefaultConverter.fromName(reader.attrValue());
                    break;
                }
                case 29: {
                    this.fill = FillConverter.fromName(reader.attrValue());
                    break;
                }
                case 30: {
                    this.fillDefault = FillDefaultConverter.fromName(reader.attrValue());
                    break;
                }
                case 31: {
                    // Parsed to a double with parseDouble; writeContent later formats it with
                    // XmlConvertOps.doubleText.
                    this.accelerate = this.parseDouble(reader.attrValue());
                    break;
                }
                case 32: {
                    this.decelerate = this.parseDouble(reader.attrValue());
                    break;
                }
                case 33: {
                    // Uses XML boolean parsing on the attribute text.
                    this.autoReverse = com.aspose.slides.ms.System.Xml.XmlConvertOps.readBoolean(reader.attrValue());
                    break;
                }
                case 34: {
                    this.endSync = EndSyncConverter.fromName(reader.attrValue());
                    break;
                }
                default: {
                    // Flags the attribute for the second lookup below.
                    attrParsed = false;
                    break;
                }
            }
            // A first-lookup hit skips the retry, so no attribute is assigned twice.
            if (attrParsed) {
                continue;
            }
            // Not matched by its plain name: retry with the resolved attribute name
            switch (IterateElement.attributeNames.indexOf(getQualifiedName(reader))) {
                // This switch has no default: names that miss again, or that land on child element
                // indices 0 to 10, are dropped without error.
                case 11: {
                    this.nodeType = AnimationTriggerMap.fromName(reader.attrValue());
                    break;
                }
                case 12: {
                    this.presetId = reader.attrValue();
                    break;
                }
                case 13: {
                    this.presetSubType = reader.attrValue();
                    break;
                }
                case 14: {
                    this.presetClass = AnimationPresetMap.fromName(reader.attrValue());
                    break;
                }
                case 15: {
                    this.masterElement = reader.attrValue();
                    break;
                }
                case 16: {
                    this.groupId = reader.attrValue();
                    break;
                }
                case 17: {
                    this.id = reader.attrValue();
                    break;
                }
                case 18: {
                    this.targetElement = reader.attrValue();
                    break;
                }
                case 19: {
                    this.subItem = reader.attrValue();
                    break;
                }
                case 20: {
                    this.iterateType = reader.attrValue();
                    break;
                }
                case 21: {
                    this.parseInterval(reader.attrValue()).copyIntervalTo(this.iterateInterval);
                    break;
                }
                case 22: {
                    this.begin = reader.attrValue();
                    break;
                }
                case 23: {
                    this.end = reader.attrValue();
                    break;
                }
                case 24: {
                    this.dur = reader.attrValue();
                    break;
                }
                case 25: {
                    this.repeatDur = reader.attrValue();
                    break;
                }
                case 26: {
                    this.repeatCount = reader.attrValue();
                    break;
                }
                case 27: {
                    this.restart = RestartConverter.fromName(reader.attrValue());
                    break;
                }
                case 28: {
                    this.restartDefaultValue = RestartDefaultConverter.fromName(reader.attrValue());
                    break;
                }
                case 29: {
                    this.fill = FillConverter.fromName(reader.attrValue());
                    break;
                }
                case 30: {
                    this.fillDefault = FillDefaultConverter.fromName(reader.attrValue());
                    break;
                }
                case 31: {
                    this.accelerate = this.parseDouble(reader.attrValue());
                    break;
                }
                case 32: {
                    this.decelerate = this.parseDouble(reader.attrValue());
                    break;
                }
                case 33: {
                    this.autoReverse = com.aspose.slides.ms.System.Xml.XmlConvertOps.readBoolean(reader.attrValue());
                    break;
                }
                case 34: {
                    this.endSync = EndSyncConverter.fromName(reader.attrValue());
                    break;
                }
            }
        }
        // returnToElement() is called once after the loop, whether or not any attribute was found.
        reader.returnToElement();
    }

    /**
     * Returns the AnimationPresetMap code, which is PRESET_CLASS_DEFAULT unless
     * presentation:preset-class was parsed.
     */
    public final int getPresetClass() {
        return this.presetClass;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getTargetElement() {
        return this.targetElement;
    }

    /** anim:iterate-interval is an xs:duration, such as "PT0.5S". */
    private com.aspose.slides.ms.System.TimeSpanValue parseInterval(String value) {
        // A fresh value is used on each call, so the caller's copyIntervalTo reads from an object
        // that nothing else shares.
        com.aspose.slides.ms.System.TimeSpanValue interval = new com.aspose.slides.ms.System.TimeSpanValue();
        parseDuration(value).copyTo(interval);
        return interval;
    }

    /**
     * Turns the interval back into duration text with formatDuration; writeContent passes a copy
     * of the field, not the field itself.
     */
    private String formatInterval(com.aspose.slides.ms.System.TimeSpanValue value) {
        return formatDuration(value);
    }

    /**
     * Puts every defaulted field into the state that writeContent treats as unset, so an element
     * with no parsed data writes just its start and end tags. Calling it again also replaces
     * children with an empty list, dropping earlier children.
     */
    @Override
    protected void createChildren() {
        this.nodeType = IterateElement.NODE_TYPE_DEFAULT;
        this.presetClass = IterateElement.PRESET_CLASS_DEFAULT;
        // Copies into the existing instance instead of assigning a new one, so a reference already
        // taken through getIterateInterval keeps seeing the current value.
        IterateElement.DEFAULT_INTERVAL.copyIntervalTo(this.iterateInterval);
        this.restart = IterateElement.RESTART_DEFAULT;
        this.restartDefaultValue = IterateElement.RESTART_DEFAULT_INHERIT;
        this.fill = 0;
        this.fillDefault = 0;
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
        this.endSync = 0;
        this.children = new List<ColorChoice>();
    }

    @Override
    protected void readContent(final XmlReader reader) {
        // The starting local name is saved so the loop can recognise this element's own end tag.
        // parseAttributes moves the reader onto attributes and back, so the name must be read
        // before that call.
        final String initialTag = reader.currentLocalName();
        this.parseAttributes(reader);
        // When isSelfClosing() is true the method returns after the attributes, and children stays as
        // initDefaults left it.
        if (reader.isSelfClosing()) {
            // A self-closing element has no child nodes to read, and looping on would run into the
            // parent's content.
            return;
        }
        // After skipping an unknown element the reader already stands on the next node,
        // so it is only read again once the end of input is reached
        boolean unknownFound = false;
        // The loop ends in one of two ways: at the matching end element, or without error when
        // nextNode returns false at end of input.
        while ((unknownFound && !reader.hasReachedEnd()) || reader.nextNode()) {
            // The end tag is matched by local name only, so its prefix is not compared.
            if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), initialTag)) {
                return;
            }
            // The flag is cleared so that after a known child, the next pass advances with
            // nextNode again.
            unknownFound = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.currentNodeType() != XmlReaderCore.ELEMENT) {
                continue;
            }
            // Dispatch is by local name. For example, an element with local name "par" gives index
            // 6 and a ParAnimation built from the reader. Each child is handed the reader to read
            // its own content before it is stored under its name.
            switch (IterateElement.attributeNames.indexOf(reader.currentLocalName())) {
                case 0: {
                    this.children.addItem(new ColorChoice("animate", new AnimateElement(reader)));
                    continue;
                }
                case 1: {
                    this.children.addItem(new ColorChoice("set", new SetElement(reader)));
                    continue;
                }
                case 2: {
                    this.children.addItem(new ColorChoice("animateMotion", new AnimateMotionElement(reader)));
                    continue;
                }
                case 3: {
                    this.children.addItem(new ColorChoice("animateColor", new AnimateColorElement(reader)));
                    continue;
                }
                case 4: {
                    this.children.addItem(new ColorChoice("animateTransform", new AnimationBehavior(reader)));
                    continue;
                }
                case 5: {
                    this.children.addItem(new ColorChoice("transitionFilter", new TransitionFilterElement(reader)));
                    continue;
                }
                case 6: {
                    this.children.addItem(new ColorChoice("par", new ParAnimation(reader)));
                    continue;
                }
                case 7: {
                    this.children.addItem(new ColorChoice("seq", new SeqElement(reader)));
                    continue;
                }
                case 8: {
                    this.children.addItem(new ColorChoice("iterate", new IterateElement(reader)));
                    continue;
                }
                case 9: {
                    this.children.addItem(new ColorChoice("audio", new AudioElement(reader)));
                    continue;
                }
                case 10: {
                    this.children.addItem(new ColorChoice("command", new CommandElement(reader)));
                    continue;
                }
                default: {
                    // Unknown elements are skipped whole. This also covers local names that equal
                    // an attribute key (indices 11 to 34).
                    reader.skipSubtree();
                    unknownFound = true;
                    continue;
                }
            }
        }
    }

    @Override
    public void writeContent(final String nsPrefix, final XmlWriter writer, final String name) {
        // Opens the element with the prefix and name the caller passes and no namespace URI; the
        // attribute names below are written literally as prefixed strings.
        writer.writeStartElement(nsPrefix, name, (String)null);
        // Each attribute is written only when its field differs from its default or is non-null.
        // For example, a preset-class parsed from "custom" equals PRESET_CLASS_DEFAULT and is
        // omitted.
        if (this.nodeType != IterateElement.NODE_TYPE_DEFAULT) {
            writer.writeAttribute("presentation:node-type", AnimationTriggerMap.toName(this.nodeType));
        }
        if (this.presetId != null) {
            writer.writeAttribute("presentation:preset-id", this.presetId);
        }
        if (this.presetSubType != null) {
            writer.writeAttribute("presentation:preset-sub-type", this.presetSubType);
        }
        if (this.presetClass != IterateElement.PRESET_CLASS_DEFAULT) {
            writer.writeAttribute("presentation:preset-class", AnimationPresetMap.toName(this.presetClass));
        }
        if (this.masterElement != null) {
            writer.writeAttribute("presentation:master-element", this.masterElement);
        }
        if (this.groupId != null) {
            writer.writeAttribute("presentation:group-id", this.groupId);
        }
        if (this.id != null) {
            writer.writeAttribute("anim:id", this.id);
        }
        if (this.targetElement != null) {
            writer.writeAttribute("smil:targetElement", this.targetElement);
        }
        if (this.subItem != null) {
            writer.writeAttribute("anim:sub-item", this.subItem);
        }
        if (this.iterateType != null) {
            writer.writeAttribute("anim:iterate-type", this.iterateType);
        }
        // The interval is written only when it differs from the zero default, so an input interval
        // of zero is not written back.
        if (com.aspose.slides.ms.System.TimeSpanValue.differs(this.iterateInterval, IterateElement.DEFAULT_INTERVAL)) {
            writer.writeAttribute("anim:iterate-interval", this.formatInterval(this.iterateInterval.copyInterval()));
        }
        if (this.begin != null) {
            writer.writeAttribute("smil:begin", this.begin);
        }
        if (this.end != null) {
            writer.writeAttribute("smil:end", this.end);
        }
        if (this.dur != null) {
            writer.writeAttribute("smil:dur", this.dur);
        }
        if (this.repeatDur != null) {
            writer.writeAttribute("smil:repeatDur", this.repeatDur);
        }
        if (this.repeatCount != null) {
            writer.writeAttribute("smil:repeatCount", this.repeatCount);
        }
        if (this.restart != IterateElement.RESTART_DEFAULT) {
            writer.writeAttribute("smil:restart", RestartConverter.toName(this.restart));
        }
        if (this.restartDefaultValue != IterateElement.RESTART_DEFAULT_INHERIT) {
            writer.writeAttribute("smil:restartDefault", RestartDefaultConverter.toName(this.restartDefaultValue));
        }
        if (this.fill != 0) {
            writer.writeAttribute("smil:fill", FillConverter.toName(this.fill));
        }
        if (this.fillDefault != 0) {
            writer.writeAttribute("smil:fillDefault", FillDefaultConverter.toName(this.fillDefault));
        }
        if (this.accelerate != 0.0) {
            writer.writeAttribute("smil:accelerate", com.aspose.slides.ms.System.Xml.XmlConvertOps.doubleText(this.accelerate));
        }
        if (this.decelerate != 0.0) {
            writer.writeAttribute("smil:decelerate", com.aspose.slides.ms.System.Xml.XmlConvertOps.doubleText(this.decelerate));
        }
        // Only true reaches the writer, because false is the default and is left out.
        if (this.autoReverse) {
            writer.writeAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");
        }
        if (this.endSync != 0) {
            writer.writeAttribute("smil:endsync", EndSyncConverter.toName(this.endSync));
        }
        // Children are written in list order, after all attributes, as XML requires.
        Iterator iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                final ColorChoice cc = (ColorChoice)iterator.next();
                // Dispatch is by each child's stored name. Each branch casts the value to the
                // class that createChild and readContent pair with that name. A name outside 0 to
                // 10 writes nothing.
                switch (IterateElement.attributeNames.indexOf(cc.getName())) {
                    case 0: {
                        final AnimateElement animateElement = (AnimateElement)cc.getValue();
                        // Children always get the "anim" prefix, whatever nsPrefix this element
                        // itself was written with.
                        animateElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 1: {
                        final SetElement setElement = (SetElement)cc.getValue();
                        setElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 2: {
                        final AnimateMotionElement animateMotionElement = (AnimateMotionElement)cc.getValue();
                        animateMotionElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 3: {
                        final AnimateColorElement animateColorElement = (AnimateColorElement)cc.getValue();
                        animateColorElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 4: {
                        final AnimationBehavior animateTransformElement = (AnimationBehavior)cc.getValue();
                        animateTransformElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 5: {
                        final TransitionFilterElement transitionFilterElement = (TransitionFilterElement)cc.getValue();
                        transitionFilterElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 6: {
                        final ParAnimation parAnimation = (ParAnimation)cc.getValue();
                        parAnimation.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 7: {
                        final SeqElement seqElement = (SeqElement)cc.getValue();
                        seqElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 8: {
                        final IterateElement iterateElement = (IterateElement)cc.getValue();
                        iterateElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 9: {
                        final AudioElement audioElement = (AudioElement)cc.getValue();
                        audioElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                    case 10: {
                        final CommandElement commandElement = (CommandElement)cc.getValue();
                        commandElement.writeContent("anim", writer, cc.getName());
                        break;
                    }
                }
            }
        } finally {
            // Runs even if a child's write throws, and disposes the iterator only when it
            // implements IDisposable.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // Closes this element only after every child has been written inside it.
        writer.writeEndElement();
    }

    public final String getIterateType() {
        return this.iterateType;
    }

    @Override
    protected void reset() {
    }

    /**
     * Returns the field instance itself, the same object the parser and initDefaults pass to
     * copyIntervalTo.
     */
    public final com.aspose.slides.ms.System.TimeSpanValue getIterateInterval() {
        return this.iterateInterval;
    }

    /**
     * Builds the factory stored in delegate, which forwards each name to createChild and so
     * carries over its throw on unknown names.
     */
    @Override
    protected void initDelegates() {
        this.delegate = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(final String val1) {
                return IterateElement.this.createChild(val1);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this factory.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_IterateElementData.AddAnimationElementsInternal(System.String)";
            }
        };
    }

    public final int getNodeType() {
        return this.nodeType;
    }

    public final String getBegin() {
        return this.begin;
    }

    public final String getPresetId() {
        return this.presetId;
    }

    public final int getFill() {
        return this.fill;
    }

    public final String getPresetSubType() {
        return this.presetSubType;
    }

    /**
     * Gives the children as an array in list order, built by the list's toArray.
     */
    public final ColorChoice[] getChildren() { return children.toArray(new ColorChoice[0]); }

    /**
     * Builds an empty element and then runs initialize().
     */
    public IterateElement() {
        // Assigned before initialize(). initDefaults and the interval attribute case pass this
        // field to copyIntervalTo and would get null if they ran first.
        this.iterateInterval = new com.aspose.slides.ms.System.TimeSpanValue();
        this.initialize();
    }

    /**
     * Builds the element from a reader by calling load instead of initialize().
     */
    public IterateElement(final XmlReader reader) {
        // Same ordering as the no-argument constructor: the interval field has to exist before
        // load parses into it.
        this.iterateInterval = new com.aspose.slides.ms.System.TimeSpanValue();
        this.load(reader);
    }

    static {
        // Each default is derived from its converter's own code for a fixed name, so it stays
        // consistent with what fromName returns while parsing.
        NODE_TYPE_DEFAULT = AnimationTriggerMap.fromName("default");
        PRESET_CLASS_DEFAULT = AnimationPresetMap.fromName("custom");
        DEFAULT_INTERVAL = com.aspose.slides.ms.System.TimeSpanValue.ZERO_INTERVAL.copyInterval();
        RESTART_DEFAULT = RestartConverter.fromName("default");
        RESTART_DEFAULT_INHERIT = RestartDefaultConverter.fromName("inherit");
        // There are 35 entries: indices 0 to 10 are child element names, and 11 to 34 are
        // attribute names in the order the switches expect.
        attributeNames = new FormatNameTable(new String[] { "animate", "set", "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio", "command", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "smil:targetElement", "anim:sub-item", "anim:iterate-type", "anim:iterate-interval", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:endsync" });
    }
}
