/*
 * Converts slide animations in both directions between timing and effect records and the sequence,
 * effect and behavior object model. buildEffect reads an EffectRecord into a new main-sequence
 * Effect, adding sound, trigger delay, an after-effect behavior and a text build where the record
 * asks for them. writeAnimation does the reverse for the context's current effect, and
 * writePresetId maps its preset class and id back to an effect type and option. writeAnimationNode
 * copies a TimingNodeRecord into an AnimationNode, while writeClientNode appends a TimingRecord
 * built from an AnimationNode to a TimingContainer. The flag helpers share -1 as the marker for a
 * type or subtype code outside 0 to 2.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.odf.AnimateValueElement;
import com.aspose.slides.internal.odf.AnimateValueListElement;
import com.aspose.slides.internal.odf.AnimationNode;
import com.aspose.slides.internal.odf.BoolValueElement;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.EmbedReference;
import com.aspose.slides.internal.odf.FloatValueElement;
import com.aspose.slides.internal.odf.IntValueElement;
import com.aspose.slides.internal.odf.MediaNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.StringValueElement;
import com.aspose.slides.internal.elements.TargetElement;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeNodeContainer;
import com.aspose.slides.internal.odf.TimeNodeListElement;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.odf.VariantValueElement;
import com.aspose.slides.internal.records.AnimationStateRecord;
import com.aspose.slides.internal.records.AnimationValueRecord;
import com.aspose.slides.internal.records.AudioRecord;
import com.aspose.slides.internal.records.BoolValueRecord;
import com.aspose.slides.internal.textmaster.ColorValue;
import com.aspose.slides.internal.records.DelayRecord;
import com.aspose.slides.internal.records.EffectListRecord;
import com.aspose.slides.internal.records.EffectRecord;
import com.aspose.slides.internal.records.FloatValueRecord;
import com.aspose.slides.internal.textmaster.FontRecord;
import com.aspose.slides.internal.records.IntValueRecord;
import com.aspose.slides.internal.textmaster.StyleList;
import com.aspose.slides.internal.textmaster.SubRecord;
import com.aspose.slides.internal.records.TimingContainer;
import com.aspose.slides.internal.records.TimingFlagsRecord;
import com.aspose.slides.internal.records.TimingNodeRecord;
import com.aspose.slides.internal.records.TimingRecord;
import com.aspose.slides.internal.records.ValueListRecord;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberConverter;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class AnimationConverter 
{
	/**
	 * The order of the names fixes the indices that writeValueItem switches on: boolVal 0, intVal
	 * 1, fltVal 2, strVal 3 and clrVal 4.
	 */
	private static final FormatNameTable valueTypeNames = new FormatNameTable("boolVal", "intVal", "fltVal", "strVal", "clrVal"); 
	
    /**
     * Passes codes 0, 1 and 2 through unchanged and turns any other value into -1, which
     * writeTimingFlags reads as "no code present".
     */
    private static byte toByteFlag(int value)
    {
        switch (value)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return (byte)-1;
        }
    }

    /**
     * Same mapping as toByteFlag for a long code; the value is narrowed to int before the switch,
     * so only its low 32 bits are compared.
     */
    private static byte toByteFlagFromLong(long value)
    {
        int index = (int)value;
        switch (index)
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return (byte)-1;
        }
    }

    /**
     * Inverse of toByteFlag for the values 0 to 2; any other byte, including the -1 marker, throws
     * NotImplementedException, so callers must test for -1 first.
     */
    private static long toLongFlag(byte value)
    {
        switch (value)
        {
            case 0:
                return 0L;
            case 1:
                return 1L;
            case 2:
                return 2L;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Maps the record's effect type and option to an effect id and subtype, then adds the effect
     * to the main sequence with node id respectShapeId. It then attaches sound, trigger delay, an
     * after-effect behavior and a text build in that order, because the later steps read the
     * behaviors and timing of the effect created here. For some types a non-zero option makes the
     * method return without adding anything.
     */
    static void buildEffect(IShape shape, IAnimationTimeLine timeLine, EffectRecord effectRecord, int respectShapeId, SerializationContext2 context)
    {
        int animationEffectId = 0;
        int animationSubType = 0;

        // Each case sets the id and subtype pair passed to addEffect. A type with no case, or type
        // 0 with option 0, keeps both at 0. Example: type 12 with option 5 gives id 47 and subtype
        // 38; type 2 with option 0 gives id 4 and subtype 42.
        switch (effectRecord.getEffectType())
        {
            case 0:
                // The option is masked with 0xff so it is compared as an unsigned byte; any
                // non-zero option for this type adds no effect at all.
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                break;
            case 1:
                animationEffectId = 127;
                break;
            case 2:
                animationEffectId = 4;
                animationSubType = (effectRecord.getEffectOption() & 0xff) != 0 ? 20 : 42;
                break;
            case 3:
                animationEffectId = 20;
                animationSubType = (effectRecord.getEffectOption() & 0xff) != 1 ? 1 : 42;
                break;
            case 4:
                // In these nested switches the option is compared unmasked, and any value without
                // a case lands in default. Here that gives subtype 28.
                switch (effectRecord.getEffectOption())
                {
                    case 1:
                        animationEffectId = 123;
                        animationSubType = 36;
                        break;
                    case 2:
                        animationEffectId = 123;
                        animationSubType = 34;
                        break;
                    case 3:
                        animationEffectId = 123;
                        animationSubType = 2;
                        break;
                    default:
                        animationEffectId = 123;
                        animationSubType = 28;
                        break;
                }
                break;
            case 5:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 36;
                break;
            case 6:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 39;
                break;
            case 7:
                switch (effectRecord.getEffectOption())
                {
                    case 1:
                        animationEffectId = 29;
                        animationSubType = 36;
                        break;
                    case 2:
                        animationEffectId = 29;
                        animationSubType = 34;
                        break;
                    case 3:
                        animationEffectId = 29;
                        animationSubType = 2;
                        break;
                    default:
                        animationEffectId = 29;
                        animationSubType = 28;
                        break;
                }
                break;
            case 8:
                animationEffectId = 126;
                animationSubType = (effectRecord.getEffectOption() & 0xff) != 0 ? 42 : 20;
                break;
            case 9:
                switch (effectRecord.getEffectOption())
                {
                    // Options 5, 6 and 7 pick subtypes 41, 11 and 12; every other option, 0
                    // included, gives subtype 40.
                    case 5: animationEffectId = 136; animationSubType = 41; break;
                    case 6: animationEffectId = 136; animationSubType = 11; break;
                    case 7: animationEffectId = 136; animationSubType = 12; break;
                    default: animationEffectId = 136; animationSubType = 40; break;
                }
                break;
            case 10:
                switch (effectRecord.getEffectOption())
                {
                    case 1:
                        animationEffectId = 149;
                        animationSubType = 2;
                        break;
                    case 2:
                        animationEffectId = 149;
                        animationSubType = 28;
                        break;
                    case 3:
                        animationEffectId = 149;
                        animationSubType = 36;
                        break;
                    default:
                        animationEffectId = 149;
                        animationSubType = 34;
                        break;
                }
                break;
            case 11:
                animationEffectId = 151;
                animationSubType = (effectRecord.getEffectOption() & 0xff) != 0 ? 25 : 31;
                break;
            case 12:
                animationEffectId = 47;
                // The id is fixed before the switch, so only the subtype depends on the option;
                // options 1 to 7 each have their own subtype and the rest give 28.
                switch (effectRecord.getEffectOption())
                {
                    case 1:
                        animationSubType = 36;
                        break;
                    case 2:
                        animationSubType = 34;
                        break;
                    case 3:
                        animationSubType = 2;
                        break;
                    case 4:
                        animationSubType = 37;
                        break;
                    case 5:
                        animationSubType = 38;
                        break;
                    case 6:
                        animationSubType = 3;
                        break;
                    case 7:
                        animationSubType = 4;
                        break;
                    default:
                        animationSubType = 28;
                        break;
                }
                break;
            case 13:
                switch (effectRecord.getEffectOption())
                {
                    case 1:
                        animationEffectId = 134;
                        animationSubType = 21;
                        break;
                    case 2:
                        animationEffectId = 134;
                        animationSubType = 44;
                        break;
                    case 3:
                        animationEffectId = 134;
                        animationSubType = 43;
                        break;
                    default:
                        animationEffectId = 134;
                        animationSubType = 22;
                        break;
                }
                break;
            case 14:
                animationEffectId = 43;
                break;
            case 15:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 35;
                animationSubType = 30;
                break;
            case 16:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 125;
                animationSubType = 30;
                break;
            case 17:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 146;
                break;
            case 18:
                switch (effectRecord.getEffectOption())
                {
                    // Options 2, 3, 4 and 8 select subtypes 46 to 49; everything else, including
                    // 1, falls to subtype 45.
                    case 2:
                        animationEffectId = 147;
                        animationSubType = 46;
                        break;
                    case 3: animationEffectId = 147; animationSubType = 47; break;
                    case 4: animationEffectId = 147; animationSubType = 48; break;
                    case 8: animationEffectId = 147; animationSubType = 49; break;
                    default: animationEffectId = 147;
                        animationSubType = 45; break;
                }
                break;
            case 19:
                if ((effectRecord.getEffectOption() & 0xff) != 0)
                    return;
                animationEffectId = 21;
                animationSubType = 30;
                break;
        }

        // The effect always goes into the main sequence, and its parent id is taken from the
        // sequence holder above that sequence.
        Sequence mainSequence = (Sequence)timeLine.getMainSequence();
        Effect effect = mainSequence.addEffect(
            shape,
            animationEffectId,
            animationSubType,
            EffectIdHelper.createEffectId(animationEffectId, animationSubType),
            1);

        // The node id is the caller's respectShapeId rather than an id generated here, so the
        // effect's node can be tied back to that shape id.
        effect.getCommonTimeNode().setNodeId(respectShapeId);
        effect.getCommonTimeNode().setParentId(mainSequence.getParentSequence().getSequenceHolder().getSequenceId());
        // The sound id is widened as an unsigned 32-bit value, so only ids from 1 up trigger the
        // lookup; 0 means no sound.
        if (((long)effectRecord.getSoundId() & 0xffffffffL) > 0)
        {
            // Sound is attached only when the audio is found and has a sound file, because the
            // embed id below comes from that file's relation id.
            final AudioRecord foundAudio = context.getMediaStore().getHyperlinks().getAudioById((int)effectRecord.getSoundId());
            if (foundAudio != null && foundAudio.getSoundFile() != null)
            {
                // A fresh child list replaces any existing one, and the "audio" node is looked up
                // inside it to hold the sound.
                effect.getCommonTimeNode().setChildList(new TimeNodeListElement());
                MediaNode mediaNode = (MediaNode)effect.getCommonTimeNode().getChildContainer().getChildren().getNodeByName("audio").getNode();
                mediaNode.getMediaNode().getNodeAttributes().setNodeType((byte)0);
                mediaNode.getMediaNode().getNodeAttributes().setNodeSubtype((byte)0);

                // The media node gets one start condition with event 2 and one end condition with
                // event 10, each with a delay of "0".
                TimeConditionElement startCond = mediaNode.getMediaNode().getNodeAttributes().getStartConditionsHolder().create().getConditions().create();
                startCond.setEvent((byte)2);
                startCond.setDelay("0");
                startCond.getChildren().getNodeByName("tn");

                TimeConditionElement endCond = mediaNode.getMediaNode().getNodeAttributes().getEndConditionsHolder().create().getConditions().create();
                endCond.setEvent((byte)10);
                endCond.setDelay("0");
                ((TimeTarget)endCond.getChildren().getNodeByName("tgtEl").getNode()).getChildren().getNodeByName("sldTgt");

                // The sound target embed reference carries the relation id of the sound file and,
                // when a title record is present, its title as the name.
                EmbedReference oleReference = (EmbedReference)mediaNode.getMediaNode().getSoundAttributes().getChildren().getNodeByName("sndTgt").getNode();

                oleReference.setEmbedId(foundAudio.getSoundFile().getRelationId());
                if (foundAudio.getSoundTitle() != null)
                    oleReference.setName(foundAudio.getSoundTitle().getTitleValue());

                // Only audio that has sound data is registered in the context, through
                // getOrAddAudio, and set as the node's audio target.
                if (foundAudio.getSoundData() != null)
                    effect.getCommonTimeNode().setAudioTarget(context.getOrAddAudio(foundAudio));
            }
        }

        // The record delay is in milliseconds and becomes seconds; for example 1500 becomes 1.5f.
        // Negative values and Integer.MAX_VALUE are skipped. writeAnimation writes 0x7FFFFFFF for
        // a NaN delay, and this check keeps that value out of the timing.
        if (effectRecord.getDelay() >= 0 && effectRecord.getDelay() < Integer.MAX_VALUE)
        {
            effect.getTiming().setTriggerDelayTime((float)effectRecord.getDelay() / 1000.0f);
        }
            
        float behaviorsDuration = 0.0f;
        ISetEffect moveToVisibleEffect = null;
        // Sums the finite durations of the effect's behaviors and remembers a set behavior whose
        // target is "visible"; that behavior is left out of the sum.
        Iterator<IBehavior> iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext())
            {
                IBehavior behavior = iterator.next();
                if (TypeChecker.isInstanceOf(behavior, ISetEffect.class) &&
                    "visible".equals(TypeChecker.castTo(((ISetEffect)behavior).getTo(), String.class)))
                {
                    moveToVisibleEffect = (ISetEffect)behavior;
                    continue;
                }
                    
                // Non-finite durations are skipped so that one unbounded behavior cannot make the
                // total infinite or NaN.
                if (FloatChecks.isFinite(behavior.getTiming().getDuration()))
                    behaviorsDuration += behavior.getTiming().getDuration();
            }
        }
        finally {
            // The iterator is disposed in finally only when it implements IDisposable, so an
            // exception during the loop still releases it.
            if (TypeChecker.isDisposable(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // When the other behaviors add up to no time, the visibility change is given a 0.5 second
        // delay instead of firing at once.
        if (behaviorsDuration == 0.0f && moveToVisibleEffect != null)
            moveToVisibleEffect.getTiming().setTriggerDelayTime(0.5f);

        IBehavior exitEffect = null;
        effect.getCommonTimeNode().getTimeNodeContainer();
        // Trigger type 1 adds a color behavior whose target is the record's color, and type 2 adds
        // a set behavior with target "hidden". writeAnimation reads these two back as node kinds 1
        // and 2; any other trigger type adds nothing.
        switch (effectRecord.getTriggerType())
        {
            case 1:
                exitEffect = mainSequence.getEffectFactory().getBehaviorFactory().createColorEffect();
                ColorUtil.setColorValue(((IColorEffect)exitEffect).getTo(), effectRecord.getColor());
                break;
            case 2: 
                exitEffect = mainSequence.getEffectFactory().getBehaviorFactory().createSetEffect();
                ((ISetEffect)exitEffect).setTo("hidden");
                break;
        }

        // The new behavior is linked to its parent effect before it is added to the behavior list.
        if (exitEffect != null)
        {
            ((Behavior)exitEffect).getParentEffect().setEffect(effect);
            effect.getBehaviors().add(exitEffect);
        }

        // A text build is recorded only for an auto shape that has a text frame; other shapes
        // ignore the record's text build type.
        if (TypeChecker.isInstanceOf(shape, IAutoShape.class) && ((IAutoShape)shape).getTextFrame() != null)
        {
            final int animateType;
            // Build types 2 to 6 are kept as they are and every other value becomes 0;
            // writeAnimation later writes both 0 and 1 back as 1.
            switch (effectRecord.getTextBuildType())
            {
                case 2: animateType = 2; break;
                case 3: animateType = 3; break;
                case 4: animateType = 4; break;
                case 5: animateType = 5; break;
                case 6: animateType = 6; break;
                default: animateType = 0; break;
            }

            // The text animation is linked both ways: it holds the sequence, the effect and the
            // shape, and the effect's time node holds the text animation.
            TextAnimation textAnimation = ((TextAnimationCollection)timeLine.getTextAnimationCollection()).add();
            textAnimation.setSequence(mainSequence);
            textAnimation.getBuildInfo().setEffect(effect);
            textAnimation.getBuildInfo().setShape(shape);
            textAnimation.getBuildInfo().getEffects().addItem(effect);

            effect.getCommonTimeNode().setTextAnimation(textAnimation);

            textAnimation.buildType = animateType;
            // Build types above 1 also set group level 1; build type 0 leaves the group level
            // unchanged.
            if (animateType > 1)
                textAnimation.setGroupLevel(1);
        }
    }

    /**
     * Fills the state record of the context with an effect list holding one EffectRecord for the
     * context's effect. It returns silently when there is no effect or when the writer is missing
     * or disabled. It throws ArgumentNullException when the effect has no time node container or
     * the context has no state record.
     */
    static void writeAnimation(SerializationContext context)
    {
        Effect effect = context.getEffect();
        if (effect == null)
            return;

        final AnimationWriter animationWriter = context.getStateHolder().getWriter();
        if (animationWriter == null || !animationWriter.isEnabled())
            return;

        // The container is required because writePresetId at the end reads the preset class and id
        // from its time node.
        final TimeNodeContainer nodeContainer = effect.getCommonTimeNode().getTimeNodeContainer();
        if (nodeContainer == null)
            throw new ArgumentNullException();

        final AnimationStateRecord animationStateRecord = context.getStateRecord();
        if (animationStateRecord == null)
            throw new ArgumentNullException();

        // The new effect list replaces whatever effect list the state record held before.
        EffectListRecord effectListRecord = new EffectListRecord();
        animationStateRecord.setEffectList(effectListRecord);

        EffectRecord effectRecord = new EffectRecord();
        effectListRecord.getChildList().addItem(effectRecord);
        // Every record starts with a default color value at index 6; colors taken from color
        // behaviors are added later at index 254.
        effectRecord.addValue(toColorValue(6L, ArgbColor.getDefault().toArgb()));

        // Node kind starts at 0 and is raised by the loop. When several behaviors match, the last
        // one wins: a color behavior gives 1 and a "hidden" set behavior gives 2.
        effectRecord.setNodeKind((byte)0);
        Iterator<IBehavior> iterator = effect.getBehaviors().iterator();
        try {
            while (iterator.hasNext())
            {
                IBehavior behavior = iterator.next();
                // Each color behavior with a target adds its own color value, so two such
                // behaviors add two values at index 254.
                if (TypeChecker.isInstanceOf(behavior, IColorEffect.class) && ((IColorEffect)behavior).getTo() != null)
                {
                    effectRecord.setNodeKind((byte)1);
                    effectRecord.addValue(toColorValue(254L, ((ColorFormat)((IColorEffect)behavior).getTo()).getColorValue().toArgb()));
                }

                if (TypeChecker.isInstanceOf(behavior, ISetEffect.class) && StringUtil.equals("hidden", TypeChecker.castTo(((ISetEffect)behavior).getTo(), String.class)))
                {
                    effectRecord.setNodeKind((byte)2);
                }
            }
        }
        finally {
            if (TypeChecker.isDisposable(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // These fixed defaults are written for every effect. The build type of 1 is kept unless a
        // text animation below overrides it.
        effectRecord.setFlags(17408);
        effectRecord.setPresentationOption((byte)0);
        effectRecord.setRestart((byte)0);
        effectRecord.setRepeatCount(1);
        effectRecord.setBuildType((byte)1);
        effectRecord.setStartTime(0);

        ITextAnimation textAnimation = effect.getCommonTimeNode().getTextAnimation();
        if (textAnimation != null)
        {
            // Build types 0 and 1 both give 1 and types 2 to 6 are copied. Any other build type
            // leaves the default of 1 set earlier.
            switch (textAnimation.getBuildType())
            {
                case 0:
                case 1:
                    effectRecord.setBuildType((byte)1);
                    break;
                case 2:
                    effectRecord.setBuildType((byte)2); break;
                case 3:
                    effectRecord.setBuildType((byte)3); break;
                case 4:
                    effectRecord.setBuildType((byte)4); break;
                case 5:
                    effectRecord.setBuildType((byte)5); break;
                case 6:
                    effectRecord.setBuildType((byte)6);
                    break;
            }
        }

        // The context's sequence id is narrowed to short, so only its low 16 bits are stored.
        effectRecord.setSequenceId((short)context.getSequenceId());

        // A NaN delay is written as 0x7FFFFFFF, which buildEffect's range check leaves out on
        // reading. A finite delay in seconds is converted to milliseconds. An infinite delay
        // leaves the delay field untouched.
        if (FloatChecks.isNaN(effect.getTiming().getTriggerDelayTime()))
        {
            effectRecord.setDelayMillis(0x7FFFFFFF);
        }
        else if (FloatChecks.isFinite(effect.getTiming().getTriggerDelayTime()))
        {
            int delayMillis = TimeValueConverter.toMillis(effect.getTiming().getTriggerDelayTime());
            effectRecord.setDelayMillis(delayMillis);
        }
        
        // The preset mapping runs last and sets only the effect type and option fields.
        writePresetId(nodeContainer, effectRecord);
    }

    /**
     * Creates one typed child element in the variant from the record's sub record and copies the
     * record's tag text into the formula. Sub types 0 to 3 give boolVal, intVal, fltVal and strVal
     * elements; any other sub type creates no element, but the formula is still copied.
     */
    private static void writeAnimationValue(AnimationValueRecord animValRecord, AnimateValueElement animateValElem, VariantValueElement variantElem)
    {
        final SubRecord subRecord = animValRecord.getSubRecord();
        switch (subRecord.getSubType())
        {
            case 0:
            {
                final BoolValueRecord boolValueRecord = TypeChecker.castTo(subRecord, BoolValueRecord.class);
                BoolValueElement valueElement = (BoolValueElement)variantElem.getValueFactory().createElement("boolVal").getElement();
                valueElement.setValue(boolValueRecord.getValue());
            }
            break;
            case 1:
            {
                final IntValueRecord intValueRecord = TypeChecker.castTo(subRecord, IntValueRecord.class);
                IntValueElement valueElement = (IntValueElement)variantElem.getValueFactory().createElement("intVal").getElement();
                valueElement.setValue(intValueRecord.getValue());
            }

            break;
            case 2:
            {
                final FloatValueRecord floatValueRecord = TypeChecker.castTo(subRecord, FloatValueRecord.class);
                FloatValueElement valueElement = (FloatValueElement)variantElem.getValueFactory().createElement("fltVal").getElement();
                valueElement.setValue(floatValueRecord.getValue());
            }

            break;
            case 3:
            {
                final FontRecord fontRecord = TypeChecker.castTo(subRecord, FontRecord.class);
                StringValueElement valueElement = (StringValueElement)variantElem.getValueFactory().createElement("strVal").getElement();
                valueElement.setValue(fontRecord.getValue());
            }

            break;
        }

        // The formula is set only when the tag record and its text are both present, so a missing
        // tag leaves any existing formula unchanged.
        if (animValRecord.getTag() != null)
        {
            final String temp = animValRecord.getTag().getValue();
            if (temp != null)
                animateValElem.setFmla(temp);
        }
    }

    /**
     * Copies a timing node record into an AnimationNode. The header goes into the target element
     * first, then the value list, then the three names and the type and subtype codes. Throws
     * InvalidOperationException when the node record or its timing record is null.
     */
    public static void writeAnimationNode(AnimationNode animationNode, TimingNodeRecord timingNodeRecord, SectionHolder sectionHolder)
    {
        if (timingNodeRecord == null || timingNodeRecord.getTimingRecord() == null)
            throw new InvalidOperationException();

        final TimingRecord timingRecord = timingNodeRecord.getTimingRecord();
        AnimationNodeWriter.writeNodeHeader(animationNode.getTargetElement(), timingNodeRecord, timingRecord.getFlags(), sectionHolder);
        writeAnimationValueList(animationNode.getValueListAdder(), timingRecord);

        // A missing name record sets the matching name to null, which writeTimingFlags and
        // writeClientNode treat the same as an empty name.
        animationNode.setName(timingRecord.getNameRecord() == null ? null:timingRecord.getNameRecord().getValue());
        animationNode.setSecondaryName(timingRecord.getSecondaryNameRecord() == null ? null:timingRecord.getSecondaryNameRecord().getValue());
        animationNode.setTertiaryName(timingRecord.getTertiaryNameRecord() == null ? null:timingRecord.getTertiaryNameRecord().getValue());
        // Codes outside 0 to 2 are stored as -1, so on writing back they are marked as absent
        // rather than written.
        animationNode.setTypeCode(toByteFlagFromLong(timingRecord.getTimingValues().getEffectTypeFlag()));
        animationNode.setSubtypeCode(toByteFlag(timingRecord.getTimingValues().getEffectSubtypeFlag()));
    }

    /**
     * Appends a new flags record to the timing record that says which of the node's parts are
     * present. The other writers in writeClientNode then add those parts. Throws
     * ArgumentNullException for a null node or timing record.
     */
    private static void writeTimingFlags(AnimationNode animationNode, TimingRecord timingRecord) 
    {
        if(animationNode == null) 
            throw new ArgumentNullException();

        if(timingRecord == null) 
            throw new ArgumentNullException();

        final TimingFlagsRecord timingFlagsRecord = new TimingFlagsRecord();
        timingRecord.getChildList().addItem(timingFlagsRecord);

        // With no type code (-1) the value written is 0 and the has-flag is false. Otherwise
        // toLongFlag converts it, and a code other than 0 to 2 throws there.
        long typeCodeValue = 0;
        if(animationNode.getTypeCode() != -1) 
        {
            timingFlagsRecord.setHasTypeCode(true);
            typeCodeValue = toLongFlag(animationNode.getTypeCode());
        }
        else 
        {
            timingFlagsRecord.setHasTypeCode(false);
        }

        timingFlagsRecord.setTypeCodeValue(typeCodeValue);
        // Each name flag is true only for a non-null, non-empty name, which matches the test
        // writeClientNode uses before it writes the name records.
        if(!StringUtil.isNullOrEmpty(animationNode.getName())) 
            timingFlagsRecord.setHasName(true);
        else 
            timingFlagsRecord.setHasName(false);

        if(!StringUtil.isNullOrEmpty(animationNode.getSecondaryName())) 
            timingFlagsRecord.setHasSecondaryName(true);
        else 
            timingFlagsRecord.setHasSecondaryName(false);

        if(!StringUtil.isNullOrEmpty(animationNode.getTertiaryName())) 
            timingFlagsRecord.setHasTertiaryName(true);
        else 
            timingFlagsRecord.setHasTertiaryName(false);

        // Values are flagged only when the list exists and has at least one element, the same test
        // writeAnimationValueListItems uses before it writes the list.
        if (animationNode.getValueListElement() != null && animationNode.getValueListElement().toArray().length > 0)
            timingFlagsRecord.setHasValues(true);
        else 
            timingFlagsRecord.setHasValues(false);

        // A present subtype is stored through toIntFlag, which throws for values outside 0 to 2.
        // An absent subtype still stores index 1 next to the false flag.
        if(animationNode.getSubtypeCode() != -1) 
        {
            timingFlagsRecord.setHasSubtype(true);
            timingFlagsRecord.setSubtypeIndex(toIntFlag(animationNode.getSubtypeCode()));
        }
        else 
        {
            timingFlagsRecord.setHasSubtype(false);
            timingFlagsRecord.setSubtypeIndex(1);
        }
    }

    /**
     * Writes the node's value list as a ValueListRecord appended to the timing record, with one
     * writeValueItem call per element in array order. An empty or missing list adds no record at
     * all.
     */
    private static void writeAnimationValueListItems(AnimationNode animationNode, TimingRecord timingRecord, AnimationWriter animationWriter)
    {
        if(animationNode == null)
            throw new ArgumentNullException();

        if(timingRecord == null)
            throw new ArgumentNullException();

        if (animationNode.getValueListElement() != null && animationNode.getValueListElement().toArray().length != 0)
        {
            final ValueListRecord valueListRecord = new ValueListRecord();
            timingRecord.getChildList().addItem(valueListRecord);
            AnimateValueElement[] valueElements = animationNode.getValueListElement().toArray();
            for (AnimateValueElement valueElement : valueElements)
            {
                writeValueItem(valueElement, valueListRecord, animationWriter);
            }
        }
    }

    /**
     * Builds one TimingRecord for the node and appends it to the container. Its children go in
     * this order: flags, value list, up to three name records with header indices 1, 2 and 3, then
     * the target style list. A null node writes nothing.
     */
    public static void writeClientNode(AnimationNode animationNode, TimingContainer timingContainer, AnimationWriter animationWriter)
    {
        if(animationNode == null)
            return;
        // The record is added to the container before it is filled, so everything written below
        // lands in a record the container already holds.
        final TimingRecord timingRecord = new TimingRecord();
        timingContainer.getChildList().addItem(timingRecord);
        writeTimingFlags(animationNode, timingRecord);
        writeAnimationValueListItems(animationNode, timingRecord, animationWriter);

        // Names that are null or empty get no record, which matches the has-name flags set in
        // writeTimingFlags.
        boolean isNullOrEmpty = StringUtil.isNullOrEmpty(animationNode.getName());
        if (!isNullOrEmpty)
        {
            final FontRecord nameRecord = new FontRecord(animationNode.getName());
            nameRecord.getHeader().setIndex((short)1);
            timingRecord.getChildList().addItem(nameRecord);
        }

        isNullOrEmpty = StringUtil.isNullOrEmpty(animationNode.getSecondaryName());
        if (!isNullOrEmpty)
        {
            final FontRecord secondaryName = new FontRecord(animationNode.getSecondaryName());
            secondaryName.getHeader().setIndex((short)2);
            timingRecord.getChildList().addItem(secondaryName);
        }

        isNullOrEmpty = StringUtil.isNullOrEmpty(animationNode.getTertiaryName());
        if (!isNullOrEmpty)
        {
            final FontRecord tertiaryName = new FontRecord(animationNode.getTertiaryName());
            tertiaryName.getHeader().setIndex((short)3);
            timingRecord.getChildList().addItem(tertiaryName);
        }

        // The target element must be non-null here, otherwise writeTargetNode throws after the
        // other children have been added.
        writeTargetNode(animationNode.getTargetElement(), timingRecord, animationWriter);
    }

    /**
     * Maps the preset class and preset id of the time node to an effect type and option in the
     * record, roughly the inverse of the mapping in buildEffect. Throws InvalidOperationException
     * when the node type is not 0. Both fields are reset to 0 first, so any early return leaves
     * option 0 unless its branch set one.
     */
    private static void writePresetId(TimeNodeContainer timeNodeContainerExtData, EffectRecord effectRecord)
    {
        if (timeNodeContainerExtData.getTimeNode().getNodeType() != 0)
            throw new InvalidOperationException();

        final CommonTimeNode commonTimeNode = timeNodeContainerExtData.getTimeNode();
        // option written after the preset class/id mapping unless a branch returns early
        int effectOption = 0;
        effectRecord.setEffectType((byte)0);
        effectRecord.setEffectOption((byte)0);
        // Classes 1, 12, 9, 10, 53, 8, 13 and 20 set only a type and fall through to the final
        // write with option 0; classes 0 and 10 both give type 6.
        if (commonTimeNode.getPresetClass() == 1L)
        {
            effectRecord.setEffectType((byte)0);
        }
        else if (commonTimeNode.getPresetClass() == 0L)
        {
            effectRecord.setEffectType((byte)6);
        }
        else if (commonTimeNode.getPresetClass() == 3L)
        {
            effectRecord.setEffectType((byte)2);
            // For class 3, id 10 gives option 1 and id 5 falls through to option 0. Any other id
            // returns with type 2 and option 0 from the reset.
            if (commonTimeNode.getPresetId() == 10L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            if (commonTimeNode.getPresetId() != 5L)
            {
                return;
            }
        }
        else if (commonTimeNode.getPresetClass() == 5L)
        {
            effectRecord.setEffectType((byte)3);
            if (commonTimeNode.getPresetId() == 5L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            if (commonTimeNode.getPresetId() != 10L)
            {
                return;
            }
        }
        else if (commonTimeNode.getPresetClass() == 12L)
        {
            effectRecord.setEffectType((byte)4);
        }
        else if (commonTimeNode.getPresetClass() == 9L)
        {
            effectRecord.setEffectType((byte)5);
        }
        else if (commonTimeNode.getPresetClass() == 10L)
        {
            effectRecord.setEffectType((byte)6);
        }
        else if (commonTimeNode.getPresetClass() == 14L)
        {
            effectRecord.setEffectType((byte)8);
            if (commonTimeNode.getPresetId() == 5L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            if (commonTimeNode.getPresetId() != 10L)
            {
                return;
            }
        }
        else if (commonTimeNode.getPresetClass() == 18L)
        {
            // Class 18 sets type 9 and maps ids 3, 6, 9 and 12 to options 5, 7, 4 and 6. Unlisted
            // ids keep option 0. Every path in this branch returns before the final write.
            effectRecord.setEffectType((byte)9);
            if (commonTimeNode.getPresetId() == 3L)
            {
                effectRecord.setEffectOption((byte)5);
                return;
            }

            if (commonTimeNode.getPresetId() == 6L)
            {
                effectRecord.setEffectOption((byte)7);
                return;
            }

            if (commonTimeNode.getPresetId() == 9L)
            {
                effectRecord.setEffectOption((byte)4);
                return;
            }

            if (commonTimeNode.getPresetId() != 12L)
            {
                return;
            }

            effectRecord.setEffectOption((byte)6);
            return;
        }
        else if (commonTimeNode.getPresetClass() == 22L)
        {
            // Class 22 maps ids 8, 1 and 4 to options 2, 3 and 1; id 2 falls through to option 0,
            // and other ids return with option 0.
            effectRecord.setEffectType((byte)10);
            if (commonTimeNode.getPresetId() == 8L)
            {
                effectRecord.setEffectOption((byte)2);
                return;
            }

            if (commonTimeNode.getPresetId() == 1L)
            {
                effectRecord.setEffectOption((byte)3);
                return;
            }

            if (commonTimeNode.getPresetId() == 4L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            if (commonTimeNode.getPresetId() != 2L)
            {
                return;
            }
        }
        else if (commonTimeNode.getPresetClass() == 53L)
        {
            effectRecord.setEffectType((byte)11);
        }
        else if (commonTimeNode.getPresetClass() == 2L)
        {
            // Class 2 gives type 12 and returns straight away for ids 1, 2, 9, 3, 12 and 6.
            // Example: id 9 gives option 4.
            effectRecord.setEffectType((byte)12);
            if (commonTimeNode.getPresetId() == 1L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            if (commonTimeNode.getPresetId() == 2L)
            {
                effectRecord.setEffectOption((byte)2);
                return;
            }

            if (commonTimeNode.getPresetId() == 9L)
            {
                effectRecord.setEffectOption((byte)4);
                return;
            }

            if (commonTimeNode.getPresetId() == 3L)
            {
                effectRecord.setEffectOption((byte)5);
                return;
            }

            if (commonTimeNode.getPresetId() == 12L)
            {
                effectRecord.setEffectOption((byte)6);
                return;
            }

            if (commonTimeNode.getPresetId() == 6L)
            {
                effectRecord.setEffectOption((byte)7);
                return;
            }

            // Id 4 leaves option 3 for the final write and id 8 leaves 0; any other id returns
            // with option 0.
            if (commonTimeNode.getPresetId() == 4L)
                effectOption = 3;
            else if (commonTimeNode.getPresetId() != 8L)
                return;
        }
        else if (commonTimeNode.getPresetClass() == 16L)
        {
            effectRecord.setEffectType((byte)13);
            if (commonTimeNode.getPresetId() == 42L)
            {
                effectRecord.setEffectOption((byte)1);
                return;
            }

            // For class 16, ids 21 and 37 both give option 3 and id 26 gives 0; id 42 returned
            // earlier with option 1.
            if (commonTimeNode.getPresetId() == 21L || commonTimeNode.getPresetId() == 37L)
                effectOption = 3;
            else if (commonTimeNode.getPresetId() != 26L)
                return;
        }
        else if (commonTimeNode.getPresetClass() == 8L)
        {
            effectRecord.setEffectType((byte)17);
        }
        else if (commonTimeNode.getPresetClass() == 13L)
        {
            effectRecord.setEffectType((byte)18);
        }
        else if (commonTimeNode.getPresetClass() == 20L)
        {
            effectRecord.setEffectType((byte)19);
        }
        else
        {
            // A class that matches no branch returns with type 0 and option 0; only class 21 gets
            // type 26 with option 1.
            if (commonTimeNode.getPresetClass() != 21L)
            {
                return;
            }

            effectRecord.setEffectType((byte)26);
            effectRecord.setEffectOption((byte)1);
            return;
        }

        // Reached only by branches that did not return, and writes the option they left, which is
        // 0 unless a branch set 3.
        effectRecord.setEffectOption((byte)effectOption);
    }

    /**
     * Appends a style list to the timing record, then fills it with the target flags, the target
     * names and the target attributes, in that order. Throws ArgumentNullException for a null
     * target or timing record.
     */
    private static void writeTargetNode(TargetElement targetElement, TimingRecord timingRecord, AnimationWriter animationWriter) 
    {
        if(targetElement == null) 
            throw new ArgumentNullException();

        if(timingRecord == null) 
            throw new ArgumentNullException();

        final StyleList styleList = new StyleList();
        timingRecord.getChildList().addItem(styleList);
        AnimationNodeWriter.writeTargetFlags(targetElement, styleList);
        AnimationNodeWriter.writeTargetNames(targetElement, styleList);
        TargetAttributeWriter.writeTargetAttributes(targetElement.getTargetAttributes(), styleList, animationWriter);
    }

    /**
     * Appends one value to the list record: a delay record first, then the typed value record with
     * header index 0, then an optional formula record with header index 1. An element without a
     * value adds nothing. A value without a named value throws InvalidOperationException.
     */
    private static void writeValueItem(AnimateValueElement animationElementValue, ValueListRecord tnLstRecord, AnimationWriter animationWriter) 
    {
        if(animationElementValue == null) 
            throw new ArgumentNullException();

        if(tnLstRecord == null) 
            throw new ArgumentNullException();

        if(animationElementValue.getVal() == null) 
            return;

        if(animationElementValue.getVal().getNamedValue() == null) 
            throw new InvalidOperationException();

        // A time string is required. An element whose tm is null or empty throws
        // InvalidOperationException before anything of this element is added.
        boolean isNullOrEmpty = StringUtil.isNullOrEmpty(animationElementValue.getTm());

        SubRecord animValueRecord = null;
        DelayRecord delayrecord = null;
        if (!isNullOrEmpty) 
        {
            delayrecord = new DelayRecord();
            // The parsed duration goes through the same millisecond conversion as the trigger
            // delay and is then divided by 100 with integer division, so 1550 becomes 15. This
            // reverses the multiplication by 100 in writeAnimationValueList.
            delayrecord.setDelay(TimeValueConverter.toMillis(AnimationTimeLineHelper.parseDuration(animationElementValue.getTm())) / 100);
        }

        if(delayrecord != null) 
            tnLstRecord.getChildList().addItem(delayrecord);
        else 
            throw new InvalidOperationException();

        NamedValue namedValue = animationElementValue.getVal().getNamedValue();

        // The named value's name picks the record type from valueTypeNames. Each case casts the
        // parsed element to the type that matches its name.
        int index = valueTypeNames.getIndex(namedValue.getName());
        switch (index)
        {
            case 0:
            {
                final BoolValueElement boolValueElement = (BoolValueElement)namedValue.getValueAsParsableElement();
                animValueRecord = new BoolValueRecord(boolValueElement.getValue());
            }
            break;
            case 1:
            {
                final IntValueElement integerValueElement = (IntValueElement)namedValue.getValueAsParsableElement();
                animValueRecord = new IntValueRecord(integerValueElement.getValue());
            }
            break;
            case 2:
            {
                final FloatValueElement floatValueElement =
                        (FloatValueElement)namedValue.getValueAsParsableElement();
                animValueRecord = new FloatValueRecord(floatValueElement.getValue());
            }
            break;
            case 3:
            {
                final StringValueElement stringValueElement = (StringValueElement)namedValue.getValueAsParsableElement();
                animValueRecord = new FontRecord(stringValueElement.getValue());
            }
            break;
            case 4:
            {
                // A color value (index 4) only reports a warning to the writer and creates no
                // value record, so the list gets the delay record without a value.
                animationWriter.reportWarning("Writing of the animation value list failed.", 1);
            }
            break;
            // Any index outside 0 to 4 throws NotImplementedException, after the delay record has
            // already been added.
            default:
                throw new NotImplementedException();
        }

        // The null check covers the color case, where no value record was created.
        if (animValueRecord != null)
        {
            animValueRecord.getHeader().setIndex((short)0);
            tnLstRecord.getChildList().addItem(animValueRecord);
        }

        // The formula is written for any non-null formula, an empty string included.
        if(animationElementValue.getFmla() != null) 
        {
            final FontRecord fmlaRecord = new FontRecord(animationElementValue.getFmla());
            fmlaRecord.getHeader().setIndex((short)1);
            tnLstRecord.getChildList().addItem(fmlaRecord);
        }
    }

    /**
     * Builds the animate value list for the node from the timing record's id list. Each item gets
     * a time taken from its delay and a typed value from writeAnimationValue. A missing or empty
     * id list creates no list element at all.
     */
    private static void writeAnimationValueList(AnimateValueListElement.AnimateValueListAdder adder, TimingRecord timingRecord) 
    {
        if(timingRecord.getIdList() == null || timingRecord.getIdList().getItems().size() == 0) 
            return;

        // The list element is created only after the empty check, so a record without values
        // leaves the node with no list.
        AnimateValueListElement valueListElement = adder.createTav();

        Iterator<AnimationValueRecord> enumerator = timingRecord.getIdList().getItems().iterator();
        try {
            while (enumerator.hasNext())
            {
                AnimationValueRecord animationValueRecord = enumerator.next();
                AnimateValueElement animateValueElement = valueListElement.getAdder().createTav();

                // Only delays of 0 or more set tm, as the delay times 100 formatted with the
                // invariant culture; for example 15 becomes "1500". A delay of -1 leaves tm unset.
                if (animationValueRecord.getTimeRecord().getDelay() > -1)
                {
                    final String temp = NumberConverter.toFormatted(animationValueRecord.getTimeRecord().getDelay() * 100, StringUtils.getInvariantFormat());
                    animateValueElement.setTm(temp);
                }

                // A fresh variant is created for each item so that writeAnimationValue has an
                // element to put the typed value in.
                writeAnimationValue(animationValueRecord, animateValueElement, animateValueElement.getValAdder().createVariant());
            }
        }
        finally {
            // Disposes the iterator in finally only when it implements IDisposable, as the other
            // loops in this class do.
            if (TypeChecker.isDisposable(enumerator, IDisposable.class))
                ((IDisposable)enumerator).dispose();
        }
    }

    /**
     * Int form of toLongFlag: 0, 1 and 2 pass through and any other byte, the -1 marker included,
     * throws NotImplementedException.
     */
    private static int toIntFlag(byte value) 
    {
        switch (value)
        {
            case 0: return 0;
            case 1: return 1;
            case 2: return 2;
            default: throw new NotImplementedException();
        }
    }

    /**
     * A record colour: the index in the high byte above the red, green and blue of the ARGB value.
     */
    private static ColorValue toColorValue(long index, int argb)
    {
        // Shifting the index by 24 puts it in bits 24 to 31; for example index 6 gives 0x06000000,
        // which is OR-ed with the record form of the ARGB color.
        return new ColorValue((index << 24) | com.aspose.slides.internal.images.ColorValueConverter.toRecordColor(argb));
    }
}
