package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.TargetShapeData;
import com.aspose.slides.internal.odf.TextRangeData;
import com.aspose.slides.internal.odf.TextTargetElement;
import com.aspose.slides.internal.odf.TimeConditionElement;
import com.aspose.slides.internal.odf.TimeConditionList;
import com.aspose.slides.internal.odf.TimeNodeContainer;
import com.aspose.slides.internal.odf.TimeNodeListElement;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.odf.TimeNodeType;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

/**
 * Reads the effects of a timing sequence (p:seq) into a Sequence and writes a Sequence back as
 * one. An effect is a par time node of node type clickEffect, withEffect or afterEffect. It is
 * kept whole (EffectData's time node container) with what the model reads from it: the shape its
 * behaviours target, its preset class, id and subtype as the file numbers them, its build group,
 * whether it animates the shape's background and the text range it animates. The click and delay
 * groups around the effects are not kept: writing builds them anew from each effect's node type.
 */
final class SequenceSerializer
{
    private SequenceSerializer()
    {
    }

    /**
     * Reads the effects of the sequence node, in document order.
     */
    static void readSequence(Sequence sequence, TimeNodeSequence node, PptxReadContext context)
    {
        readTimeNodes(sequence, node.getCTn().getChildTimeNodeList(), context);
    }

    /**
     * Walks the list depth first: a par of an effect node type is read as an effect, any other par
     * is looked into. Nodes other than par are passed over.
     */
    static void readTimeNodes(Sequence sequence, TimeNodeListElement list, PptxReadContext context)
    {
        if (list == null)
            return;

        for (NamedValue item : list.getItems())
        {
            TimeNodeContainer container = TypeChecker.as(item.getValue(), TimeNodeContainer.class);
            if (container == null)
                continue;

            if (isEffectNodeType(container.getTimeNode().getNodeType()))
                readEffect(sequence, container, context);
            else
                readTimeNodes(sequence, container.getTimeNode().getChildTimeNodeList(), context);
        }
    }

    /**
     * The first click condition (evt onClick) that names a loaded shape gives the sequence its
     * trigger shape. A named shape that was not loaded is reported as a warning.
     */
    static void readTriggers(Sequence sequence, TimeConditionElement[] conditions, PptxReadContext context)
    {
        for (TimeConditionElement condition : conditions)
        {
            if (condition.getEvt() != 3 /* onClick */)
                continue;

            String shapeId = condition.getTargetShapeId();
            if (shapeId == null)
                continue;

            IShape shape = context.findShape(shapeId);
            if (shape != null)
            {
                sequence.setTriggerShape(shape);
                return;
            }

            warn(context, com.aspose.slides.ms.System.StringUtil.format("No shape found for the trigger of a sequence, id: {0}", shapeId));
        }
    }

    private static boolean isEffectNodeType(byte nodeType)
    {
        return nodeType == TimeNodeType.ClickEffect || nodeType == TimeNodeType.WithEffect || nodeType == TimeNodeType.AfterEffect;
    }

    private static void warn(PptxReadContext context, String message)
    {
        if (context.getWarningHandler() != null)
            context.getWarningHandler().warn(message, 99);
    }

    /**
     * The shape target of the first behaviour in the list that targets a shape; null when none
     * does.
     */
    private static TargetShapeData findShapeTarget(TimeNodeListElement list)
    {
        if (list == null)
            return null;

        for (NamedValue item : list.getItems())
        {
            CommonBehavior behavior = AnimationTimeLineHelper.getNodeTarget(item);
            if (behavior == null || behavior.getTarget() == null || behavior.getTarget().getChoice() == null)
                continue;

            TargetShapeData target = TypeChecker.as(behavior.getTarget().getChoice().getValue(), TargetShapeData.class);
            if (target != null)
                return target;
        }

        return null;
    }

    /**
     * The paragraph of the shape's text at the index; null when the shape has no text or the
     * index is past its last paragraph.
     */
    private static Paragraph getParagraph(IShape shape, long index)
    {
        IAutoShape autoShape = TypeChecker.as(shape, IAutoShape.class);
        if (autoShape == null || autoShape.getTextFrame() == null)
            return null;

        IParagraphCollection paragraphs = autoShape.getTextFrame().getParagraphs();
        if (index < 0 || index >= paragraphs.getCount())
            return null;

        return (Paragraph) paragraphs.get_Item((int) index);
    }

    /**
     * An effect whose behaviours target no shape is kept with no target shape. One whose target
     * shape was not loaded is left out and reported, as it cannot be written back.
     */
    private static void readEffect(Sequence sequence, TimeNodeContainer container, PptxReadContext context)
    {
        CommonTimeNode timeNode = container.getTimeNode();
        TargetShapeData target = findShapeTarget(timeNode.getChildTimeNodeList());

        IShape shape = null;
        boolean animateBackground = false;
        TextRangeData charRange = null;
        Paragraph startParagraph = null;
        Paragraph endParagraph = null;
        if (target != null)
        {
            shape = context.findShape(target.getShapeId());
            if (shape == null)
            {
                warn(context, com.aspose.slides.ms.System.StringUtil.format("No shape found for an effect, id: {0}", target.getShapeId()));
                return;
            }

            ColorChoice part = target.getTargetShape();
            if (part != null && "bg".equals(part.getName()))
            {
                animateBackground = true;
            }
            else if (part != null && "txEl".equals(part.getName()))
            {
                ColorChoice range = ((TextTargetElement) part.getValue()).getChoice();
                if (range != null && "pRg".equals(range.getName()))
                {
                    startParagraph = getParagraph(shape, ((TextRangeData) range.getValue()).getStart());
                    endParagraph = getParagraph(shape, ((TextRangeData) range.getValue()).getEnd());
                }
                else if (range != null && "charRg".equals(range.getName()))
                {
                    charRange = (TextRangeData) range.getValue();
                }
            }
        }

        Effect effect = new Effect(shape, timeNode.getPresetClass(), timeNode.getPresetId(), timeNode.getPresetSubtype(), null,
                new EffectData(shape, container, (int) timeNode.getGroupId(), animateBackground, charRange),
                startParagraph, endParagraph);
        sequence.getSequenceData().getEffects().addItem(effect);
    }

    /**
     * Writes the sequence as a seq node of the list. Only effects read from a time node whose
     * target shape (if any) is written are written. The effects are put into click groups (a new
     * one at each clickEffect) and, inside them, delay groups (a new one at each afterEffect,
     * starting when the group before it ends); each node written takes the next id from id[0],
     * the effects' own nodes included. An interactive sequence whose trigger shape is not written
     * is left out.
     */
    static void writeSequence(Sequence sequence, IShapeCollection shapes, int[] id, TimeNodeListElement childList, PptxWriteContext context)
    {
        boolean interactive = sequence.getSequenceData().getType() == TimeNodeType.InteractiveSeq;
        if (interactive && (sequence.getTriggerShape() == null || !context.getShapeIds().containsKey(sequence.getTriggerShape())))
            return;

        List<Effect> effects = new List<Effect>();
        Iterator<IEffect> iterator = sequence.iterator();
        while (iterator.hasNext())
        {
            Effect effect = (Effect) iterator.next();
            if (effect.getEffectData().getTimeNodeContainer() == null)
                continue;
            if (effect.getTargetShape() != null && !context.getShapeIds().containsKey(effect.getTargetShape()))
                continue;
            effects.addItem(effect);
        }

        if (effects.size() == 0)
            return;

        TimeNodeSequence node = (TimeNodeSequence) childList.getItemFactory().add("seq").getValue();
        node.setConcurrent((byte) 1);
        node.setNextAc((byte) 1 /* seek */);
        CommonTimeNode timeNode = node.getCTn();
        timeNode.setId(++id[0]);
        timeNode.setNodeType(interactive ? TimeNodeType.InteractiveSeq : TimeNodeType.MainSeq);
        if (interactive)
        {
            timeNode.setRestart((byte) 1 /* whenNotActive */);
            timeNode.setFill((byte) 2 /* hold */);
            TimeConditionElement click = timeNode.getStartConditionsHolder().create().getConditions().create();
            click.setEvt((byte) 3 /* onClick */);
            click.setDelay("0");
            addShapeTarget(click, context.getShapeIds().get_Item(sequence.getTriggerShape()));
        }
        else
        {
            timeNode.setDuration(AnimationTimeLineHelper.formatDuration(Float.POSITIVE_INFINITY));
        }

        TimeNodeListElement clickGroups = timeNode.getChildTimeNodeListCreator().create();
        TimeNodeListElement delayGroups = null;
        TimeNodeListElement members = null;
        long groupStart = 0;
        long groupEnd = 0;
        for (int i = 0; i < effects.size(); i++)
        {
            Effect effect = effects.get_Item(i);
            TimeNodeContainer container = effect.getEffectData().getTimeNodeContainer();
            byte nodeType = container.getTimeNode().getNodeType();

            if (delayGroups == null || nodeType == TimeNodeType.ClickEffect)
            {
                // The first group of an interactive sequence starts with the trigger's click, and
                // the first one of the main sequence with the slide when its first effect does not
                // wait for a click; every other click group waits for the next click.
                boolean startsAtOnce = delayGroups == null && (interactive || nodeType != TimeNodeType.ClickEffect);
                CommonTimeNode clickGroup = addGroup(clickGroups, id, startsAtOnce ? "0" : AnimationTimeLineHelper.formatDuration(Float.POSITIVE_INFINITY));
                delayGroups = clickGroup.getChildTimeNodeListCreator().create();
                members = null;
                groupStart = 0;
                groupEnd = 0;
            }

            if (members == null || nodeType == TimeNodeType.AfterEffect)
            {
                groupStart = groupEnd;
                CommonTimeNode delayGroup = addGroup(delayGroups, id, AnimationTimeLineHelper.formatDuration(groupStart / 1000f));
                members = delayGroup.getChildTimeNodeListCreator().create();
            }

            if (effect.getTargetShape() != null)
                retarget(container, context.getShapeIds().get_Item(effect.getTargetShape()));
            renumber(container.getTimeNode(), id);
            members.addChild(new ColorChoice("par", container));
            groupEnd = Math.max(groupEnd, groupStart + getEndTime(container.getTimeNode()));
        }

        if (!interactive)
        {
            addSlideCondition(node.getAddPrevCondLstDelegate().invoke(), (byte) 9 /* onPrev */);
            addSlideCondition(node.getAddNextCondLstDelegate().invoke(), (byte) 8 /* onNext */);
        }
    }

    /**
     * Adds a par that holds its children (fill hold) and starts after the delay.
     */
    private static CommonTimeNode addGroup(TimeNodeListElement list, int[] id, String delay)
    {
        CommonTimeNode group = ((TimeNodeContainer) list.getItemFactory().add("par").getValue()).getTimeNode();
        group.setId(++id[0]);
        group.setFill((byte) 2 /* hold */);
        group.getStartConditionsHolder().create().getConditions().create().setDelay(delay);
        return group;
    }

    private static void addShapeTarget(TimeConditionElement condition, long shapeId)
    {
        TimeTarget target = (TimeTarget) condition.getTriggerChoice().createChoice("tgtEl").getValueAsParsableElement();
        ((TargetShapeData) target.getTargetChoice().createChoice("spTgt").getValueAsParsableElement())
                .setShapeId(com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(shapeId));
    }

    /**
     * Adds a condition on a slide event (onNext, onPrev and the like) with no delay.
     */
    static void addSlideCondition(TimeConditionList list, byte event)
    {
        TimeConditionElement condition = list.getConditions().create();
        condition.setEvt(event);
        condition.setDelay("0");
        TimeTarget target = (TimeTarget) condition.getTriggerChoice().createChoice("tgtEl").getValueAsParsableElement();
        target.getTargetChoice().createChoice("sldTgt");
    }

    /**
     * The common time node of a time node list item: that of a par, seq, excl, audio or video
     * node, or that of a behaviour; null for anything else.
     */
    private static CommonTimeNode getTimeNode(NamedValue item)
    {
        if (AnimationTimeLineHelper.isSupportedNodeName(item.getName()))
            return AnimationTimeLineHelper.getCommonTimeNodeProperties(item);

        CommonBehavior behavior = AnimationTimeLineHelper.getNodeTarget(item);
        return behavior == null ? null : behavior.getTimeNode();
    }

    /**
     * Gives the node and every node below it (child and sub time nodes) the next ids, in document
     * order. Conditions that name a time node by its id are not followed.
     */
    private static void renumber(CommonTimeNode timeNode, int[] id)
    {
        timeNode.setId(++id[0]);
        renumber(timeNode.getChildTimeNodeList(), id);
        renumber(timeNode.getSubTimeNodeList(), id);
    }

    private static void renumber(TimeNodeListElement list, int[] id)
    {
        if (list == null)
            return;

        for (NamedValue item : list.getItems())
        {
            CommonTimeNode timeNode = getTimeNode(item);
            if (timeNode != null)
                renumber(timeNode, id);
        }
    }

    /**
     * Points every shape target of the effect that names the shape the effect was read with at the
     * id the shape is written under.
     */
    private static void retarget(TimeNodeContainer container, long shapeId)
    {
        TargetShapeData first = findShapeTarget(container.getTimeNode().getChildTimeNodeList());
        if (first == null)
            return;

        String readId = first.getShapeId();
        String writtenId = com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(shapeId);
        retarget(container.getTimeNode().getChildTimeNodeList(), readId, writtenId);
        retarget(container.getTimeNode().getSubTimeNodeList(), readId, writtenId);
    }

    private static void retarget(TimeNodeListElement list, String readId, String writtenId)
    {
        if (list == null)
            return;

        for (NamedValue item : list.getItems())
        {
            CommonBehavior behavior = AnimationTimeLineHelper.getNodeTarget(item);
            if (behavior != null && behavior.getTarget() != null && behavior.getTarget().getChoice() != null)
            {
                TargetShapeData target = TypeChecker.as(behavior.getTarget().getChoice().getValue(), TargetShapeData.class);
                if (target != null && com.aspose.slides.ms.System.StringUtil.areEqual(target.getShapeId(), readId))
                    target.setShapeId(writtenId);
            }

            CommonTimeNode timeNode = getTimeNode(item);
            if (timeNode != null)
            {
                retarget(timeNode.getChildTimeNodeList(), readId, writtenId);
                retarget(timeNode.getSubTimeNodeList(), readId, writtenId);
            }
        }
    }

    /**
     * When the node ends, in milliseconds from the start of its parent: its start delay plus its
     * duration times its repeat count. A node without a duration, or with an indefinite one, lasts
     * as long as its longest child. Indefinite delays and repeat counts count as none.
     */
    private static long getEndTime(CommonTimeNode timeNode)
    {
        long length;
        float duration = AnimationTimeLineHelper.parseDuration(timeNode.getDuration());
        if (com.aspose.slides.ms.System.FloatChecks.isFinite(duration))
        {
            length = Math.round(duration * 1000f);
        }
        else
        {
            length = 0;
            TimeNodeListElement children = timeNode.getChildTimeNodeList();
            if (children != null)
            {
                for (NamedValue item : children.getItems())
                {
                    CommonTimeNode child = getTimeNode(item);
                    if (child != null)
                        length = Math.max(length, getEndTime(child));
                }
            }
        }

        float repeat = AnimationTimeLineHelper.parseDuration(timeNode.getRepeatCount());
        if (com.aspose.slides.ms.System.FloatChecks.isFinite(repeat))
            length = Math.round(length * repeat);

        return getStartDelay(timeNode) + length;
    }

    /**
     * The first numeric delay of the node's start conditions, in milliseconds; 0 when there is
     * none.
     */
    private static long getStartDelay(CommonTimeNode timeNode)
    {
        TimeConditionList conditions = timeNode.getStartConditionList();
        if (conditions == null)
            return 0;

        for (TimeConditionElement condition : conditions.getItems())
        {
            float delay = AnimationTimeLineHelper.parseDuration(condition.getDelay());
            if (com.aspose.slides.ms.System.FloatChecks.isFinite(delay))
                return Math.round(delay * 1000f);
        }

        return 0;
    }
}
