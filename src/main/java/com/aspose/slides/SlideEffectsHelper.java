/*
 * Summarises a slide's animations per shape and names the options and direction of its transition.
 * getSlideEffects feeds the main sequences of the master, the layout and the slide, then each of
 * their interactive sequences, into collectEffects. All those calls share one dictionary, which
 * keeps only the first entry for each shape. For each effect, collectEffects picks a value and a
 * duration from the behaviours, places the effect in time within its click group and numbers the
 * groups. toRgbString resolves a colour against the shape's slide by filling a temporary clone.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.EnumNames;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.NumberUtil;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/// <hidden>
/// A helper class for slide effects.
/// </hidden>
class SlideEffectsHelper
{
    /**
     * Returns packageCount advanced by one for each effect that starts a new click group, so the
     * caller can carry the numbering on to the next sequence. The dictionary is only added to,
     * never cleared.
     */
    private static int collectEffects(ISequence seq, Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> effects, int packageCount)
    {
        Iterator effectIterator = seq.iterator();
        try
        {
            // Timing restarts at zero for each sequence.
            float elapsedTime = 0;
            float previousDelay = 0;
            while (effectIterator.hasNext())
            {
                IEffect effect = (IEffect) effectIterator.next();

                IShape targetShape = effect.getTargetShape();
                int packageType = effect.getPresetClassType();
                int animationType = effect.getType();
                int animationSubType = effect.getSubtype();
                int triggerType = effect.getTiming().getTriggerType();
                float triggerDelay = effect.getTiming().getTriggerDelayTime();

                Iterator behaviorIterator = effect.getBehaviors().iterator();
                // Value, duration and colour start empty for every effect; the behaviour scan
                // below fills them.
                String animationValue = null;
                float animationDuration = 0;
                IColorFormat colorTo = null;
                try
                {
                    while (behaviorIterator.hasNext())
                    {
                        IBehavior behavior = (IBehavior) behaviorIterator.next();

                        // Types are compared exactly, so subclasses of these behaviour classes do
                        // not match.
                        if (ObjectComparer.getType(behavior) == TypeChecker.typeOf(ColorEffect.class))
                        {
                            colorTo = ((ColorEffect) behavior).getTo();
                        }

                        if (ObjectComparer.getType(behavior) == TypeChecker.typeOf(SetEffect.class))
                        {
                            // A SetEffect whose target value is a colour ends the scan with its
                            // own duration, so later behaviours add nothing.
                            if (TypeChecker.isAssignable(((SetEffect)behavior).getTo(), IColorFormat.class))
                            {
                                colorTo = (IColorFormat) ((SetEffect)behavior).getTo();
                                animationDuration = behavior.getTiming().getDuration();
                                break;
                            }
                        }

                        // The type numbers tested below (145, 142, 131, 51, 13, 9, 140, 44) are
                        // effect types of another numbering than the preset id that
                        // Effect.getType() gives as the file has it (SequenceSerializer); the tree
                        // holds no table between the two, so these tests meet the effects whose
                        // preset id has that number.
                        if (animationType == 145 && ObjectComparer.getType(behavior) == TypeChecker.typeOf(MotionEffect.class))
                        {
                            animationValue = ((MotionEffect)behavior).getMotionPath().toString();
                        }

                        if (animationType == 142 && ObjectComparer.getType(behavior) == TypeChecker.typeOf(SetEffect.class))
                        {
                            animationValue = ((SetEffect)behavior).getTo().toString();
                        }

                        if (animationType == 131 && ObjectComparer.getType(behavior) == TypeChecker.typeOf(RotationEffect.class))
                        {
                            animationValue = FloatChecks.toStringValue(((RotationEffect)behavior).getBy());
                        }

                        if (animationType == 51 && ObjectComparer.getType(behavior) == TypeChecker.typeOf(ScaleEffect.class))
                        {
                            animationValue = ((ScaleEffect)behavior).getByValue().toString();
                        }

                        if (ObjectComparer.getType(behavior) == TypeChecker.typeOf(PropertyEffect.class)
                                || ObjectComparer.getType(behavior) == TypeChecker.typeOf(FilterEffect.class)
                                || ObjectComparer.getType(behavior) == TypeChecker.typeOf(RotationEffect.class)
                                || ObjectComparer.getType(behavior) == TypeChecker.typeOf(ScaleEffect.class)
                                || ObjectComparer.getType(behavior) == TypeChecker.typeOf(ColorEffect.class))
                        {
                            // For these types the durations of all timed behaviours add up; for
                            // any other type the first one decides and ends the scan. For example,
                            // behaviours of 0.5 and 1.0 give 1.5 here and 0.5 otherwise.
                            if (animationType == 13
                                    || animationType == 9
                                    || animationType == 140
                                    || animationType == 44
                                    || animationType == 145)
                            {
                                animationDuration += behavior.getTiming().getDuration();
                            }
                            else
                            {
                                animationDuration = behavior.getTiming().getDuration();
                                break;
                            }
                        }
                    }
                }
                finally
                {
                    if (TypeChecker.isInstanceOf(behaviorIterator, IDisposable.class))
                    {
                        ((IDisposable) behaviorIterator).dispose();
                    }
                }

                // A NaN duration falls back to 0.5.
                if (FloatChecks.isNaN(animationDuration))
                    animationDuration = 0.5f;

                // Halved after the summing above, so a total of 2.0 becomes 1.0.
                if (animationType == 13 || animationType == 9)
                    animationDuration = animationDuration / 2;

                // Trigger types 0 and 2 continue the current click group, any other starts a new one
                if (triggerType == 0)
                {
                    // This effect waits for the previous one: that effect's delay plus duration is
                    // added to the elapsed time. For example, a previous delay of 0.2 and duration
                    // of 0.5 make a following effect with delay 0.1 start at 0.8.
                    elapsedTime += previousDelay;
                    previousDelay = triggerDelay + animationDuration;
                }
                else if (triggerType == 2)
                {
                    // The elapsed time stays put, and previousDelay keeps the later end so that a
                    // following type-0 effect waits for the longest one, e.g. max(0.7, 0 + 1.0) =
                    // 1.0.
                    previousDelay = MathUtil.max(previousDelay, triggerDelay + animationDuration);
                }
                else
                {
                    // A new click group is numbered and timing restarts; a sequence started at -1
                    // numbers its first group 0.
                    packageCount++;
                    previousDelay = triggerDelay + animationDuration;
                    elapsedTime = 0;
                }

                String clickId;
                // Effects of a sequence with a trigger shape get an id built from that shape's
                // slide id and unique id; all other sequences share "slide".
                if (seq.getTriggerShape() != null)
                {
                    clickId = StringUtil.concat("slide-", NumberUtil
                            .toString(seq.getTriggerShape().getSlide().getSlideId()), "-shape-", NumberUtil
                            .toString(seq.getTriggerShape().getUniqueId()));
                }
                else
                {
                    clickId = "slide";
                }

                // The start time is relative to the start of the click group.
                float startTime = triggerDelay + elapsedTime;

                // The preset class name and the effect type name are joined with no separator.
                String animation = StringUtil.concat(EnumNames.getName(EffectPresetClassType.class, packageType),
                        EnumNames.getName(EffectType.class, animationType));
                String directionSequence = EnumNames.getName(EffectSubtype.class, animationSubType);


                // A colour whose type is not -1 replaces any value taken from a motion, set,
                // rotation or scale behaviour.
                if (colorTo != null && colorTo.getColorType() != -1)
                {
                    animationValue = toRgbString(targetShape, colorTo);
                }

                // Later effects on a shape already present are dropped, but they still advance the
                // timing and the group count.
                if (!effects.containsKey(targetShape))
                    effects.addItem(targetShape,
                            new AnimationInfo<String, String, Float, Float, String, String, Integer>(animation, directionSequence, animationDuration, startTime, clickId, animationValue, packageCount));

            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(effectIterator, IDisposable.class))
            {
                ((IDisposable) effectIterator).dispose();
            }
        }

        return packageCount;
    }

    /// <hidden/>
    /// <param name="slide">Slide.</param>
    public static int countVisibleSlides(ISlide slide)
    {
        int count = 0;
        for (int i = 0; i < slide.getSlideNumber(); i++)
        {
            if (slide.getPresentation().getSlides().get_Item(i).getHidden())
            {
                count++;
            }
        }

        return (slide.getSlideNumber() - count);

    }

    /**
     * The colour is resolved on a clone, added to the shape's own slide and given a solid fill of
     * that colour, so the effective fill works the colour out for that slide. The clone is removed
     * afterwards and the shape itself is not changed.
     */
    private static String toRgbString(IShape shape, IColorFormat color)
    {
        IShape shape1 = shape.getSlide().getShapes().addClone(shape);
        shape1.getFillFormat().setFillType(FillType.Solid);
        shape1.getFillFormat().getSolidFillColor().copyFrom(color);
        AccessibleFillFormatEffectiveData fill = (AccessibleFillFormatEffectiveData)shape1.getFillFormat().getEffective();
        // The effective data resolve their colours only when asked, for the slide they are on.
        fill.resolveStyledColors(shape1.getSlide(), ColorKey.EMPTY);
        ArgbColor rgb = fill.getSolidColorValue();
        shape.getSlide().getShapes().remove(shape1);
        // The components are bytes, read unsigned (0 to 255).
        return StringUtil.concat("rgb(",
                IntegerUtil.toString(rgb.getRed() & 0xFF),
                ",", IntegerUtil.toString(rgb.getGreen() & 0xFF),
                ",", IntegerUtil.toString(rgb.getBlue() & 0xFF)
                , ")");
    }

    /// <hidden/>
    /// <param name="slide">Slide.</param>
    public static String getTransitionOption(ISlide slide)
    {

        String transOption = "";

        int transType = slide.getSlideShowTransition().getType();
        if (transType == 39)
        {
            if (((IFlyThroughTransition)slide.getSlideShowTransition().getValue()).hasBounce())
            {
                transOption = "HasBounce";
            }
        }
        else if (slide.getSlideShowTransition().getType() == 42)
        {
            if (((IRevealTransition)slide.getSlideShowTransition().getValue()).getThroughBlack())
            {
                transOption = "ThroughBlack";
            }
        }
        else if (slide.getSlideShowTransition().getType() == 16)
        {
            transOption = EnumNames.getName(Orientation.class, ((ISplitTransition)slide.getSlideShowTransition().getValue()).getOrientation());
        }

        return transOption;

    }

    /// <hidden/>
    /// <param name="slide">Slide.</param>
    public static String getTransitionDirection(ISlide slide)
    {

        String transDirection = "";
        int transDirectionVal;

        int transType = slide.getSlideShowTransition().getType();
        switch (transType)
        {
            case 4:
            case 15:
                transDirectionVal = ((IOrientationTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(Orientation.class, transDirectionVal);
                break;
            case 5:
            case 12:
                transDirectionVal = ((IEightDirectionTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionEightDirectionType.class, transDirectionVal);
                break;
            case 16:
                transDirectionVal = ((ISplitTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionInOutDirectionType.class, transDirectionVal);
                break;
            case 21:
            case 38:
                transDirectionVal = ((IInOutTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionInOutDirectionType.class, transDirectionVal);
                break;
            case 39:
                transDirectionVal = ((IFlyThroughTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionInOutDirectionType.class, transDirectionVal);
                break;
            case 23:
            case 24:
            case 33:
            case 34:
            case 35:
                transDirectionVal = ((ILeftRightDirectionTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionLeftRightDirectionType.class, transDirectionVal);
                break;
            case 42:
                transDirectionVal = ((IRevealTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionLeftRightDirectionType.class, transDirectionVal);
                break;

            case 13:
            case 20:
            case 27:
            case 28:
            case 29:
            case 30:
            case 36:
                transDirectionVal = ((ISideDirectionTransition)slide.getSlideShowTransition().getValue()).getDirection();
                transDirection = EnumNames.getName(TransitionSideDirectionType.class, transDirectionVal);
                break;
        }


        return transDirection;

    }

    /// <hidden/>
    /// <param name="slide">Slide.</param>
    public static Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> getSlideEffects(ISlide slide)
    {
        Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>> effects = new Dictionary<IShape, AnimationInfo<String, String, Float, Float, String, String, Integer>>();
        int mainSequenceCount = 0;

        // The click-group count runs on from master to layout to slide, so numbering continues
        // across the three main sequences: two groups on the master make the layout's first new
        // group number 3. Because earlier entries win, master effects are taken before layout and
        // slide ones.
        mainSequenceCount = collectEffects(slide.getLayoutSlide().getMasterSlide().getTimeline().getMainSequence(), effects, mainSequenceCount);
        mainSequenceCount = collectEffects(slide.getLayoutSlide().getTimeline().getMainSequence(), effects, mainSequenceCount);
        // The final count is not needed and is dropped.
        collectEffects(slide.getTimeline().getMainSequence(), effects, mainSequenceCount);

        Iterator masterIterator = slide.getLayoutSlide().getMasterSlide().getTimeline().getInteractiveSequences().iterator();
        try
        {
            while (masterIterator.hasNext())
            {
                // Each interactive sequence numbers its click groups from -1 on its own,
                // independent of the main sequences and of the other interactive sequences.
                collectEffects((ISequence) masterIterator.next(), effects, -1);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(masterIterator, IDisposable.class))
            {
                ((IDisposable) masterIterator).dispose();
            }
        }

        Iterator layoutIterator = slide.getLayoutSlide().getTimeline().getInteractiveSequences().iterator();
        try
        {
            while (layoutIterator.hasNext())
            {
                collectEffects((ISequence) layoutIterator.next(), effects, -1);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(layoutIterator, IDisposable.class))
            {
                ((IDisposable) layoutIterator).dispose();
            }
        }

        Iterator slideIterator = slide.getTimeline().getInteractiveSequences().iterator();
        try
        {
            while (slideIterator.hasNext())
            {
                collectEffects((ISequence) slideIterator.next(), effects, -1);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(slideIterator, IDisposable.class))
            {
                ((IDisposable) slideIterator).dispose();
            }
        }

        return effects;
    }
}
