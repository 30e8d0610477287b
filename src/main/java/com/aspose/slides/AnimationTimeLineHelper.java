/*
 * Converts a slide's animation timeline between the PPTX timing element tree and the animation
 * object model, in both directions. readTimeLine checks the root parallel node and passes each
 * child sequence node to SequenceSerializer through loadNodeList and addNodeSequence. It keeps
 * video nodes on the main sequence, then loadAnimationGroups builds TextAnimation objects from
 * ungrouped effects and from bldP entries. writeTimeLine rebuilds the tree: a root par node, the
 * main and interactive sequences, a regenerated build list, and audio and video media nodes,
 * passing a node-id counter along in one-element arrays. Paragraph helpers turn paragraph indexes
 * into character offsets for text-range targets, and parseDuration and formatDuration convert
 * between millisecond strings and seconds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.odf.AnimateColorNode;
import com.aspose.slides.internal.odf.AnimateEffectNode;
import com.aspose.slides.internal.odf.AnimateMotionNode;
import com.aspose.slides.internal.odf.AnimateRotationNode;
import com.aspose.slides.internal.odf.AnimateScaleNode;
import com.aspose.slides.internal.odf.AnimationNode;
import com.aspose.slides.internal.odf.BuildListElement;
import com.aspose.slides.internal.odf.BuildParagraph;
import com.aspose.slides.internal.odf.BuildShapeData;
import com.aspose.slides.internal.odf.CommandNode;
import com.aspose.slides.internal.odf.CommonBehavior;
import com.aspose.slides.internal.odf.CommonMediaNode;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.DiagramBuild;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ExclusiveTimeNode;
import com.aspose.slides.internal.odf.GraphicalObjectBuild;
import com.aspose.slides.internal.odf.MediaNode;
import com.aspose.slides.internal.odf.MediaNodeData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PointData;
import com.aspose.slides.internal.odf.SetBehaviorData;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TargetShapeData;
import com.aspose.slides.internal.odf.TextRangeData;
import com.aspose.slides.internal.odf.TextTargetElement;
import com.aspose.slides.internal.odf.TimeNodeContainer;
import com.aspose.slides.internal.odf.TimeNodeListElement;
import com.aspose.slides.internal.odf.TimeNodeSequence;
import com.aspose.slides.internal.odf.TimeNodeType;
import com.aspose.slides.internal.odf.TimeTarget;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Static helpers only; the class's sole state is the two lookup tables below, filled once when the
 * class loads and only read afterwards.
 */
class AnimationTimeLineHelper {
    /**
     * Names of the timing node kinds this class can unwrap. isSupportedNodeName tests membership,
     * and every name here needs a matching branch in getCommonTimeNodeProperties, or that method
     * falls through to its InvalidOperationException.
     */
    private static final List<String> nodeTypes = new List<String>();

    static {
        nodeTypes.addItem("par");
        nodeTypes.addItem("seq");
        nodeTypes.addItem("excl");
        nodeTypes.addItem("audio");
        nodeTypes.addItem("video");
    }

    /**
     * Build element names matched by position: bldP is 0, bldDgm 1, bldOleChart 2 and bldGraphic
     * 3. Both loadBuildNodes and writeTimeLine switch on these positions, so reordering the names
     * changes which case handles which element.
     */
    private static final com.aspose.slides.internal.util.StringSwitchMap buildTypes =
            new com.aspose.slides.internal.util.StringSwitchMap("bldP", "bldDgm", "bldOleChart", "bldGraphic");

    /**
     * Turns a millisecond count into seconds, so "1500" gives 1.5f. A null value yields NaN and
     * the literal "indefinite" yields positive infinity; any other text goes through an unsigned
     * 32-bit parse.
     */
    static float parseDuration(String value) {
        if (value == null) {
            return Float.NaN;
        }
        if ("indefinite".equals(value)) {
            return Float.POSITIVE_INFINITY;
        }

        // Dividing by 1000f forces float division; integer division would drop the fractional
        // seconds.
        return com.aspose.slides.ms.System.Xml.XmlConvert.toUInt32(value) / 1000f;
    }

    /**
     * Finds the character offset at which paragraph number index starts, counting one separator
     * character after every paragraph. For paragraphs "Ab", "" and "Cde", index 0 gives 0 and
     * index 2 gives 2+1+1 = 4. Only paragraphs with non-empty text are compared, so an index
     * naming an empty paragraph, or one past the last paragraph, returns -1.
     */
    static int getCharIndexOfParagraph(IAutoShape autoShape, long index) {
        int curIndex = 0;
        int i = 0;
        Iterator<IParagraph> paragraphCollectionEnumerator = autoShape.getTextFrame().getParagraphs().iterator();
        try {
            while (paragraphCollectionEnumerator.hasNext()) {
                IParagraph paragraph = paragraphCollectionEnumerator.next();

                if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(paragraph.getText())) {
                    // The mask limits the comparison to the low 32 bits, matching how callers pass
                    // unsigned paragraph indexes.
                    if (curIndex == (index & 0xffffffffL)) {
                        return i;
                    }

                    i += paragraph.getText().length();
                }

                // Both counters advance for every paragraph, empty or not: curIndex tracks the
                // paragraph number and i adds the one-character separator.
                curIndex++;
                i++;
            }
        } finally {
            // The finally block also runs after the early return above, so the iterator is
            // disposed whichever way the loop ends.
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(paragraphCollectionEnumerator, IDisposable.class)) {
                ((IDisposable) paragraphCollectionEnumerator).dispose();
            }
        }

        return -1;
    }

    /**
     * Walks every top-level timing node depth-first through collectDuration, which overwrites the
     * holder with each visited node's id. The value returned is therefore the id of the last node
     * reached, or 0 when the slide has no timing, no node list or no items.
     */
    static long getTimelineDuration(Slide slide) {
        SlideTiming slideTimeLine = slide.getSlideElement().getTiming();
        if (slideTimeLine == null || slideTimeLine.getTimeNodeList() == null || slideTimeLine.getTimeNodeList().getItems() == null) {
            return 0;
        } else {
            // A one-element array lets the recursive collectDuration update one shared value
            // across all calls.
            long[] d = new long[]{0};
            for (NamedValue edge :
                    slideTimeLine.getTimeNodeList().getItems()) {
                collectDuration(edge, d);
            }

            return d[0];
        }
    }

    /**
     * Unwraps the common time node from any of the five supported node kinds by casting the value
     * to the wrapper type its name implies. Names outside nodeTypes raise ArgumentException before
     * any cast. Audio and video reach their common time node through one extra media-node level.
     */
    public static CommonTimeNode getCommonTimeNodeProperties(NamedValue namedObject) {
        if (!isSupportedNodeName(namedObject.getName())) {
            throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.format("namedObject {0} is not allowed", namedObject.getName()));
        }

        if ("par".equals(namedObject.getName())) {
            return com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), TimeNodeContainer.class).getTimeNode();
        } else if ("seq".equals(namedObject.getName())) {
            return com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), TimeNodeSequence.class).getCTn();
        } else if ("excl".equals(namedObject.getName())) {
            return com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), ExclusiveTimeNode.class).getTimeNode();
        } else if ("audio".equals(namedObject.getName())) {
            return com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), MediaNode.class).getMediaNode().getCommonTimeNode();
        } else if ("video".equals(namedObject.getName())) {
            return com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), MediaNodeData.class).getCommonNode().getCommonTimeNode();
        } else {
            // Reached only if nodeTypes gains a name that has no branch above.
            throw new InvalidOperationException("CommonTimeNodeParent inconsistency");
        }
    }

    /**
     * Only these two kinds are passed on to addNodeSequence, which throws for any other value.
     */
    private static boolean isSequenceNodeType(byte nodeType) {
        return nodeType == 3 || nodeType == 4 /* MainSequence || InteractiveSequence */;
    }

    /**
     * Returns the offset just past paragraph number index and its separator, which is where the
     * following paragraph starts, in the same coordinates as getCharIndexOfParagraph. For "Ab", ""
     * and "Cde", index 0 gives 3, index 1 gives 4 and index 2 gives 8. Unlike the start lookup,
     * empty paragraphs still match, so -1 only means index is past the end.
     */
    static int getParagraphEndOffset(IAutoShape autoShape, long index) {
        int curIndex = 0;
        int startIndex = 0;
        Iterator<IParagraph> paragraphCollectionEnumerator = autoShape.getTextFrame().getParagraphs().iterator();
        try {
            while (paragraphCollectionEnumerator.hasNext()) {
                IParagraph paragraph = paragraphCollectionEnumerator.next();
                // Incremented before the text length is added, so the returned offset already
                // includes this paragraph's separator.
                startIndex++;

                if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(paragraph.getText())) {
                    startIndex += paragraph.getText().length();
                }

                if (curIndex == (index & 0xffffffffL)) {
                    return startIndex;
                }

                curIndex++;
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(paragraphCollectionEnumerator, IDisposable.class)) {
                ((IDisposable) paragraphCollectionEnumerator).dispose();
            }
        }

        return -1;
    }

    /**
     * Inverse of parseDuration: seconds are scaled to milliseconds and rounded before formatting,
     * so 1.5f gives "1500" and 0.0004f gives "0". Positive infinity becomes "indefinite".
     */
    static String formatDuration(float value) {
        if (com.aspose.slides.ms.System.FloatChecks.isPositiveInfinity(value)) {
            return "indefinite";
        }
        return com.aspose.slides.ms.System.Xml.XmlConvert.formatInteger(com.aspose.slides.internal.runtime.TypeChecker.castToInteger(com.aspose.slides.ms.System.MathUtil.round(value * 1000f), 14));
    }

    /**
     * Relies on the concrete Shape type; any other IShape implementation fails the cast.
     */
    static long getShapeUniqueId(IShape shape) {
        return ((Shape) shape).getIdAllocator().getId();
    }

    /**
     * Decimal text form of the shape's unique id, as written into bldP shape references.
     */
    static String getShapeId(IShape shape) {
        return com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(getShapeUniqueId(shape));
    }

    /**
     * Returns the common behavior, and through it the animation target, of whichever of the eight
     * behavior element kinds the named value holds. Any other element yields null, and callers
     * skip such entries.
     */
    static CommonBehavior getNodeTarget(NamedValue namedValue) {
        ElementBase node = namedValue.getElement();
        if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimateColorNode.class)) {
            return ((AnimateColorNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, CommandNode.class)) {
            return ((CommandNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimateEffectNode.class)) {
            return ((AnimateEffectNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimateMotionNode.class)) {
            return ((AnimateMotionNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimationNode.class)) {
            return ((AnimationNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimateRotationNode.class)) {
            return ((AnimateRotationNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, AnimateScaleNode.class)) {
            return ((AnimateScaleNode) node).getCommonBehavior();
        } else if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(node, SetBehaviorData.class)) {
            return ((SetBehaviorData) node).getCommonBehavior();
        }

        return null;
    }

    /**
     * Loads one sequence timing node into the object model. Type 3 fills the existing main
     * sequence. Type 4 first appends a new interactive sequence, so every interactive node read
     * adds one sequence even when nothing else is read into it. Any other type raises
     * ArgumentOutOfRangeException.
     */
    private static void addNodeSequence(byte nodeType, IAnimationTimeLine animationTimeLine, NamedValue namedValue, PptxReadContext positionAndSize) {

        Sequence animationSequence;
        TimeNodeSequence nodeSequence;
        switch (nodeType) {
            case 3:
                animationSequence = (Sequence) animationTimeLine.getMainSequence();
                nodeSequence = com.aspose.slides.internal.runtime.TypeChecker.as(namedValue.getValue(), TimeNodeSequence.class);
                break;
            case 4:
                // add(null) creates the interactive sequence up front; the triggers and nodes read
                // below fill it.
                animationSequence = (Sequence) animationTimeLine.getInteractiveSequences().add(null);
                nodeSequence = com.aspose.slides.internal.runtime.TypeChecker.as(namedValue.getValue(), TimeNodeSequence.class);
                // An interactive node may arrive as a par container instead of a seq. Its start
                // conditions become triggers and its children are read as time nodes. The method
                // then returns without calling readSequence, because there is no seq node to pass.
                if (nodeSequence == null) {
                    TimeNodeContainer container = com.aspose.slides.internal.runtime.TypeChecker.as(namedValue.getValue(), TimeNodeContainer.class);
                    if (container != null) {
                        if (animationSequence.getSequenceData().getType() == 4 && container.getTimeNode().getStartConditionList() != null) {
                            SequenceSerializer.readTriggers(animationSequence, container.getTimeNode().getStartConditionList().getItems(), positionAndSize);
                        }

                        SequenceSerializer.readTimeNodes(animationSequence, container.getTimeNode().getChildTimeNodeList(), positionAndSize);
                    }

                    return;
                }

                // For a seq node, triggers come from its own start conditions before the shared
                // readSequence call fills in the effects.
                if (nodeSequence.getCTn().getStartConditionList() != null) {
                    SequenceSerializer.readTriggers(animationSequence, nodeSequence.getCTn().getStartConditionList().getItems(), positionAndSize);
                }
                break;
            default:
                throw new ArgumentOutOfRangeException("nodeType", com.aspose.slides.ms.System.EnumHelper.getName(TimeNodeType.class, nodeType), "Not a general sequence");
        }

        SequenceSerializer.readSequence(animationSequence, nodeSequence, positionAndSize);
    }

    /**
     * Adds a text-element target to each shape-targeted behavior of an effect that has none yet.
     * An effect with both start and end paragraphs gets a paragraph range built from their
     * indexes. Otherwise, if the effect holds a character range, that range is copied. Behaviors
     * that already carry a text element are left alone, as are all behaviors of background
     * effects.
     */
    private static void applyTextRange(Effect effect, TimeNodeListElement children) {
        if (children == null)
            return;

        for (NamedValue textRange : children.getItems()) {
            CommonBehavior target = getNodeTarget(textRange);
            if (target == null)
                continue;

            // Effects on the shape background are skipped
            if (effect.getEffectData().isAnimateBackground())
                continue;

            // Only shape targets can carry a text element; behaviors aimed at anything else are
            // passed over.
            if (! ( com.aspose.slides.internal.runtime.TypeChecker.as(target.getTarget().getChoice().getValue(), TargetShapeData.class) instanceof TargetShapeData))
                continue;
            TargetShapeData targetShapeData = (TargetShapeData) target.getTarget().getChoice().getValue();
            ElementBase nodeElement;
            if (effect.getStartParagraph() != null && effect.getEndParagraph() != null) {
                if (targetShapeData.getTextElement() != null)
                    continue;

                // Creates the txEl wrapper and a pRg choice inside it, then fills that choice in
                // place; its start and end are paragraph indexes, not character offsets.
                nodeElement = ((TextTargetElement) targetShapeData.getTextElementFactory().add("txEl").getValue()).getChoiceFactory().add("pRg").getElement();
                TextRangeData textRangeData = (TextRangeData) nodeElement;
                textRangeData.setStart(effect.getStartParagraph().getIndex() & 0xffffffffL);
                textRangeData.setEnd(effect.getEndParagraph().getIndex() & 0xffffffffL);
            } else {
                if (effect.getEffectData().getCharRange() == null)
                    continue;

                if (targetShapeData.getTextElement() != null)
                    continue;

                // Same structure with a charRg choice, whose bounds are copied unchanged from the
                // effect's character range.
                nodeElement = ((TextTargetElement) targetShapeData.getTextElementFactory().add("txEl").getValue()).getChoiceFactory().add("charRg").getElement();
                TextRangeData textRangeData = (TextRangeData) nodeElement;
                textRangeData.setStart(effect.getEffectData().getCharRange().getStart());
                textRangeData.setEnd(effect.getEffectData().getCharRange().getEnd());
            }
        }
    }

    /**
     * For behaviors in an effect's sub-node list that already hold a charRg text element, replaces
     * the bounds with character offsets computed from the effect's start and end paragraphs. This
     * needs both paragraphs and an auto-shape target, since the offsets come from that shape's
     * paragraph text; if any of these is missing, the behavior is skipped.
     */
    private static void applyShapeTextRange(Effect effect, TimeNodeListElement children) {
        if (children == null)
            return;

        for (NamedValue shapeTextRange : children.getItems()) {
            CommonBehavior target = getNodeTarget(shapeTextRange);
            if (target == null)
                continue;

            // Effects on the shape background are skipped
            if (effect.getEffectData().isAnimateBackground())
                continue;

            if (! ( com.aspose.slides.internal.runtime.TypeChecker.as(target.getTarget().getChoice().getValue(), TargetShapeData.class) instanceof TargetShapeData))
                continue;
            TargetShapeData targetShapeData = (TargetShapeData) target.getTarget().getChoice().getValue();
            if (effect.getStartParagraph() == null || effect.getEndParagraph() == null)
                continue;

            // A behavior without a text element has nothing to rewrite here; applyTextRange is the
            // method that creates one.
            if (targetShapeData.getTextElement() == null)
                continue;

            TextTargetElement textTargetElement = (TextTargetElement) targetShapeData.getTextElement().getValue();
            if (textTargetElement.getChoice() == null)
                continue;

            // Paragraph ranges (pRg) are left as they are; only character ranges need offsets.
            if (!("charRg".equals(textTargetElement.getChoice().getName())))
                continue;

            TextRangeData textRangeData = ((TextRangeData) textTargetElement.getChoice().getValue());
            IAutoShape autoShape = com.aspose.slides.internal.runtime.TypeChecker.as(effect.getEffectData().getTargetShape(), IAutoShape.class);
            if (autoShape == null)
                continue;

            applyParagraphRange(textRangeData, autoShape, effect.getStartParagraph().getIndex() & 0xffffffffL, 0xffffffffL & effect.getEndParagraph().getIndex());
        }
    }

    /**
     * Writes the character span from the start of startPara to just past endPara. For paragraphs
     * "Ab", "" and "Cde" with startPara 0 and endPara 2, the range is 0 to 8. If either lookup
     * returns -1, because the start paragraph is empty or an index is past the end, the existing
     * bounds stay unchanged.
     */
    private static void applyParagraphRange(TextRangeData textRangeData, IAutoShape autoShape, long startPara, long endPara) {
        int startIndex = getCharIndexOfParagraph(autoShape, startPara);
        int endIndex = getParagraphEndOffset(autoShape, endPara);

        if (startIndex == -1 || endIndex == -1)
            return;

        textRangeData.setStart(startIndex & 0xffffffffL);
        textRangeData.setEnd(endIndex & 0xffffffffL);
    }

    /**
     * Creates a new point element through the creator and copies both coordinates from point into
     * it.
     */
    static void applyRange(PointData.PointCreator creator, PointF2 point) {
        PointData data = creator.create();
        data.setX(point.getX());
        data.setY(point.getY());
    }

    /**
     * Gives every effect whose group id is negative a TextAnimation of its own, marked
     * implicitBuild. Effects with a group id are left for loadBuildNodes, which gathers them by
     * the group ids of bldP entries. Sequences are visited in list order, and effects in each
     * sequence's order.
     */
    private static void createTextAnimations(IAnimationTimeLine animationTimeLine, List<ISequence> sequences) {
        Iterator<ISequence> sequenceCollectionEnumerator = sequences.iterator();
        try {
            while (sequenceCollectionEnumerator.hasNext()) {
                Sequence animationSequence = (Sequence) sequenceCollectionEnumerator.next();

                Iterator animationSequenceEnumerator = animationSequence.getSequenceData().getEffects().iterator();
                try {
                    while (animationSequenceEnumerator.hasNext()) {
                        Effect animationEffect = (Effect) animationSequenceEnumerator.next();
                        // Only effects without a group id get a text animation of their own here
                        if (animationEffect.getEffectData().getGroupId() >= 0)
                            continue;
                        TextAnimation textAnimation = new TextAnimation();
                        // implicitBuild makes writeTimeLine write no bldP entry for this
                        // animation, and makes writeTextAnimationEffects skip group id assignment
                        // for its effects.
                        textAnimation.implicitBuild = true;
                        textAnimation.setSequence(animationSequence);

                        textAnimation.getBuildData().getEffects().addItem(animationEffect);
                        if (animationEffect.getEffectData().isAnimateBackground())
                        {
                            textAnimation.getBuildData().setBackgroundEffect(animationEffect);
                        }
                        textAnimation.getBuildData().setShape(animationEffect.getEffectData().getTargetShape());
                        textAnimation.update();

                        ((AnimationTimeLine) animationTimeLine).textAnimations.addAnimation(textAnimation);
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(animationSequenceEnumerator, IDisposable.class)) {
                        ((IDisposable) animationSequenceEnumerator).dispose();
                    }
                }

            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(sequenceCollectionEnumerator, IDisposable.class)) {
                ((IDisposable) sequenceCollectionEnumerator).dispose();
            }
        }
    }

    /**
     * Depth-first walk over supported timing nodes. Each visit stores the node's id, read as
     * unsigned, into d[0], so when the walk ends d[0] holds the id of the last node visited. A
     * node whose name is not supported is skipped along with its children.
     */
    static void collectDuration(NamedValue namedValue, long[] d) {
        if (!isSupportedNodeName(namedValue.getName()))
            return;
        CommonTimeNode ctn = getCommonTimeNodeProperties(namedValue);
        d[0] = ctn.getId() & 0xffffffffL;

        if (ctn.getChildTimeNodeList() == null || ctn.getChildTimeNodeList().getItems() == null)
            return;
        for (NamedValue lvnv : ctn.getChildTimeNodeList().getItems()) {
            collectDuration(lvnv, d);
        }
    }

    /**
     * True only for the five names held in nodeTypes.
     */
    public static boolean isSupportedNodeName(String nodeTypeName) {
        return nodeTypes.containsItem(nodeTypeName);
    }

    /**
     * Dispatches each child of the root timing node. Main and interactive sequence nodes go to
     * addNodeSequence. Video nodes of any other type are stored on the main sequence so that
     * writeTimeLine can copy them back. Other children are dropped here. Every child's name must
     * be supported, because getCommonTimeNodeProperties throws otherwise.
     */
    private static void loadNodeList(NamedValue[] children, IAnimationTimeLine animationTimeLine, PptxReadContext positionAndSize) {
        for (NamedValue childNamedNode : children) {
            byte nodeType = AnimationTimeLineHelper.getCommonTimeNodeProperties(childNamedNode).getNodeType();
            if (isSequenceNodeType(nodeType)) {
                AnimationTimeLineHelper.addNodeSequence(nodeType, animationTimeLine, childNamedNode, positionAndSize);
            } else if ("video".equals(childNamedNode.getName())) {
                ((Sequence) animationTimeLine.getMainSequence()).getSequenceData().getVideoNodes().addItem(childNamedNode);
            }
        }
    }

    /**
     * Ungrouped effects get implicit animations first; grouped effects are collected afterwards
     * from the bldP entries. A runtime failure in either step is rethrown as a PptxException that
     * wraps the cause.
     */
    private static void loadAnimationGroups(IAnimationTimeLine animationTimeLine, List<ISequence> sequences, SlideTiming slideTimeLine, PptxReadContext positionAndSize) {
        try {
            // Create TextAnimation objects before processing the animation groups

            createTextAnimations(animationTimeLine, sequences);

            // Add text animation groups
            if (slideTimeLine.getBuildList() != null) {
                loadBuildNodes(animationTimeLine, sequences, slideTimeLine.getBuildList().getItems(), positionAndSize);
            }
        } catch (RuntimeException ex) {
            throw new PptxException("reading animation group failed.", ex);
        }
    }

    /**
     * Reads the build list. Each bldP becomes an explicit TextAnimation holding the effects of its
     * shape whose group id equals the entry's group id, with advance time, reverse flag and build
     * type copied from the entry; bldP entries are not kept as raw build items. Diagram, OLE chart
     * and graphic builds are kept as raw entries on the main sequence, but only when their shape
     * was loaded. Any other element name throws.
     */
    private static void loadBuildNodes(IAnimationTimeLine animationTimeLine, List<ISequence> sequences, NamedValue[] buildNodes, PptxReadContext positionAndSize) {
        for (NamedValue buildNv : buildNodes) {
            String id = null;

            switch (buildTypes.indexOf(buildNv.getName())) {
                case 0: { // "bldP":
                    BuildParagraph bldP = (BuildParagraph) buildNv.getValue();
                    id = bldP.getShapeId();

                    IShape shape = null;

                    // The shape may be missing
                    if (positionAndSize.getShapesById().containsKey(id))
                        shape = positionAndSize.getShapesById().get_Item(id);

                    // Unsigned group id that the effects below must match.
                    long index = bldP.getGroupId();
                    Sequence builtSequence = null;

                    // The last sequence that animates the shape wins
                    Iterator<ISequence> sequenceCollectionEnumerator = sequences.iterator();
                    try {

                        // Sequences are compared in list order. When the id was not loaded, shape
                        // stays null and is passed to getEffectsByShape as it is.
                        while (sequenceCollectionEnumerator.hasNext()) {
                            Sequence animationSequence = (Sequence) sequenceCollectionEnumerator.next();
                            if (animationSequence.getEffectsByShape(shape).length > 0)
                                builtSequence = animationSequence;
                        }
                    } finally {
                        if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(sequenceCollectionEnumerator, IDisposable.class)) {
                            ((IDisposable) sequenceCollectionEnumerator).dispose();
                        }
                    }

                    // With no matching sequence, the animation is still created, holding only the
                    // shape and the bldP settings. The warning goes to the handler if one is set,
                    // and otherwise to the log.
                    if (builtSequence == null) {
                        String message = com.aspose.slides.ms.System.StringUtil.format("No effects found for animation, id: {0}, groupId: {1}", id, index);
                        if (positionAndSize.getWarningHandler() != null) {
                            positionAndSize.getWarningHandler().warn(message, 99);
                        } else if (positionAndSize.getWarningLog() != null) {
                            positionAndSize.getWarningLog().addWarning(message, 99);
                        }
                    }

                    TextAnimation textAnimation = ((TextAnimationCollection) animationTimeLine.getTextAnimationCollection()).add();
                    textAnimation.setSequence(builtSequence);

                    if (textAnimation.getSequence() != null) {
                        for (IEffect animation : textAnimation.getSequence().getEffectsByShape(shape)) {
                            Effect animationEffect = (Effect) animation;

                            if (animationEffect.getEffectData().getGroupId() != (index & 0xffffffffL))
                                continue;

                            textAnimation.getBuildData().getEffects().addItem(animationEffect);
                            if (animationEffect.getEffectData().isAnimateBackground()) {
                                textAnimation.getBuildData().setBackgroundEffect(animationEffect);
                            }
                        }
                        // builtSequence was chosen because it has at least one effect for this
                        // shape, so index 0 exists; the shape is taken from that effect's target.
                        textAnimation.getBuildData().setShape(((Effect) textAnimation.getSequence().getEffectsByShape(shape)[0]).getEffectData().getTargetShape());
                    } else {
                        textAnimation.getBuildData().setShape(shape);
                    }

                    // A missing advAuto value is treated as "indefinite", which is stored as
                    // Integer.MIN_VALUE. Any other value is parsed as an int, so "2000" stores
                    // 2000. writeTimeLine turns MIN_VALUE back into "indefinite".
                    textAnimation.getBuildData().setAdvanceAfterTime("indefinite".equals(bldP.getAdvanceAuto() != null ? bldP.getAdvanceAuto() : "indefinite")
                            ? Integer.MIN_VALUE : com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(bldP.getAdvanceAuto() != null ? bldP.getAdvanceAuto() : "indefinite"));

                    textAnimation.getBuildData().setReverse(bldP.isReverse());
                    textAnimation.update();

                    // Maps the bldP build type to buildType. Type 1 stays 1, type 2 with build
                    // levels 1 to 5 becomes 2 to 6, and types 3 and 4 both become 0. Any other
                    // type, or type 2 with a level outside 1..5, leaves the default. writeTimeLine
                    // maps 0 back to type 4, so a type 3 entry is written back as 4.
                    switch (bldP.getBuildType()) {
                        case 1:
                            textAnimation.buildType = 1;
                            break;

                        case 2:
                            switch ((int) bldP.getBuildLevel()) {
                                case 1:
                                    textAnimation.buildType = 2;
                                    break;

                                case 2:
                                    textAnimation.buildType = 3;
                                    break;

                                case 3:
                                    textAnimation.buildType = 4;
                                    break;

                                case 4:
                                    textAnimation.buildType = 5;
                                    break;

                                case 5:
                                    textAnimation.buildType = 6;
                                    break;
                            }

                            break;

                        case 3:
                        case 4:
                            textAnimation.buildType = 0;
                            break;
                        default:
                            break;
                    }
                    // Paragraph builds are not added to the main sequence build items
                    continue;
                }
                case 1: { // "bldDgm"
                    DiagramBuild bldDgm = (DiagramBuild) buildNv.getValue();

                    // Skip builds of shapes that were not loaded
                    if (!positionAndSize.getShapesById().containsKey(bldDgm.getShapeId()))
                        continue;

                    break;
                }
                case 2: { // "bldOleChart"
                    BuildShapeData bldOleChart = (BuildShapeData) buildNv.getValue();

                    // Skip builds of shapes that were not loaded
                    if (!positionAndSize.getShapesById().containsKey(bldOleChart.getShapeId()))
                        continue;

                    break;
                }
                case 3: { // "bldGraphic"
                    GraphicalObjectBuild bldGraphic = (GraphicalObjectBuild) buildNv.getValue();

                    // Skip builds of shapes that were not loaded
                    if (!positionAndSize.getShapesById().containsKey(bldGraphic.getShapeId()))
                        continue;

                    break;
                }
                default:
                    // An unrecognised build element name aborts loading; loadAnimationGroups wraps
                    // the exception in a PptxException.
                    throw new com.aspose.slides.exceptions.Exception();
            }

            // Reached only by non-paragraph builds whose shape is present. They are replayed on
            // write and filtered again by shape id there.
            Sequence sequence = (Sequence) animationTimeLine.getMainSequence();
            sequence.getSequenceData().getBuildItems().addItem(buildNv);
        }
    }

    /**
     * Rebuilds the slide's timing tree from the animation model, and returns without touching
     * slideTimeLine when the main sequence and the interactive collection are both empty. Steps
     * run in a fixed order: root container, main sequence, interactive sequences, build list, text
     * animation effects with their bldP entries, kept raw builds, audio nodes, copied video nodes,
     * then new video nodes. A null slideTimeLine raises InvalidOperationException.
     */
    public static void writeTimeLine(IAnimationTimeLine animationTimeLine, IShapeCollection shapes, SlideTiming slideTimeLine, PptxWriteContext positionAndSize) {
        if (slideTimeLine == null)
            throw new InvalidOperationException();

        if (animationTimeLine.getInteractiveSequences().getCount() == 0 && animationTimeLine.getMainSequence().getCount() == 0)
            return;

        // Root parallel node of type 8 with id 1 and indefinite duration. readTimeLine rejects a
        // root whose type is not 8, so this value keeps the written output readable by this class.
        TimeNodeContainer container = (TimeNodeContainer) slideTimeLine.getTimeNodeListCreator().create().getItemFactory().add("par").getValue();
        container.getTimeNode().setNodeType((byte) 8);
        container.getTimeNode().setId(1);
        container.getTimeNode().setFill((byte) -1);
        // formatDuration turns infinity into "indefinite".
        container.getTimeNode().setDuration(formatDuration(Float.POSITIVE_INFINITY));
        container.getTimeNode().setRestart((byte) 2);

        TimeNodeListElement childList = container.getTimeNode().getChildTimeNodeListCreator().create();
        int i;
        if (animationTimeLine.getMainSequence().getCount() > 0) {
            // The counter starts at 1, the root's id. writeSequence advances it, and i carries the
            // last value on to the interactive sequences and the audio nodes.
            int[] id = new int[]{1};
            SequenceSerializer.writeSequence((Sequence) animationTimeLine.getMainSequence(), shapes, id, childList, positionAndSize);
            i = id[0];
        } else {
            i = 1;
        }

        // Interactive sequences are written after the main one, each continuing the id counter
        // from where the previous sequence left it.
        Iterator sequenceEnumerator = animationTimeLine.getInteractiveSequences().iterator();
        try {
            while (sequenceEnumerator.hasNext()) {
                Sequence interactive = (Sequence) sequenceEnumerator.next();
                int[] id = new int[]{i};
                SequenceSerializer.writeSequence(interactive, shapes, id, childList, positionAndSize);
                i = id[0];
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(sequenceEnumerator, IDisposable.class)) {
                ((IDisposable) sequenceEnumerator).dispose();
            }
        }

        // The existing build list is detached and replaced by a fresh one. Its non-bldP entries
        // are copied across, while bldP entries are dropped because they are regenerated from the
        // text animations below.
        BuildListElement buildList = slideTimeLine.getBuildList();
        slideTimeLine.getBuildListSetter().set(null);
        slideTimeLine.getBuildListCreator().create();

        if (buildList != null) {
            for (NamedValue build : buildList.getItems()) {
                if (!"bldP".equals(build.getName())) {
                    slideTimeLine.getBuildList().addItem(build);
                }
            }
        }


        // Counts only explicit animations that receive a bldP entry; the count becomes the
        // fallback group id for effects that have none.
        int animationIndex = 0;
        Iterator textAnimationCollectionEnumerator = animationTimeLine.getTextAnimationCollection().iterator();
        try {
            while (textAnimationCollectionEnumerator.hasNext()) {
                TextAnimation animation = (TextAnimation) textAnimationCollectionEnumerator.next();

                // An animation is skipped entirely, with no text ranges, no group id and no bldP
                // entry, if it has no effects, or if any effect lacks a time node container or has
                // a start or end paragraph with no parent.
                if (animation.getBuildData().getEffects().size() == 0)
                    continue;

                boolean skip = false;
                Iterator animationIterator = animation.getBuildData().getEffects().iterator();
                try {
                    while (animationIterator.hasNext()) {
                        Effect effect = (Effect) animationIterator.next();
                        // skip is reassigned for each effect and the loop stops at the first
                        // effect that fails a check, so skip ends true if any effect fails.
                        skip = effect.getEffectData().getTimeNodeContainer() == null;
                        if (skip)
                            break;

                        if (effect.getStartParagraph() != null && effect.getEndParagraph() != null)
                            skip = effect.getStartParagraph().getParent() == null || effect.getEndParagraph().getParent() == null;
                        if (skip)
                            break;
                    }
                } finally {
                    if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(animationIterator, IDisposable.class)) {
                        ((IDisposable) animationIterator).dispose();
                    }
                }

                if (skip)
                    continue;

                // Text ranges and group ids are written into the effects before the bldP entry
                // that refers to them is created.
                writeTextAnimationEffects(animation, animationIndex);

                if (!animation.implicitBuild) {
                    if (slideTimeLine.getBuildList() == null)
                        throw new PptxException("Internal error: animation build list is not initialized");

                    BuildParagraph buildParagraph = (BuildParagraph) slideTimeLine.getBuildList().getItemFactory().add("bldP").getValue();

                    if (animation.getBuildData().getShape() != null) {
                        buildParagraph.setShapeId(getShapeId(animation.getBuildData().getShape()));
                    }

                    // The first effect's group id decides. A non-negative id is kept, and -1 falls
                    // back to animationIndex, the same value writeTextAnimationEffects just stored
                    // into the ungrouped effects. For example, the third explicit animation with
                    // ungrouped effects gets group id 2.
                    int groupId = ((Effect) animation.getBuildData().getEffects().get_Item(0)).getEffectData().getGroupId();
                    buildParagraph.setGroupId((groupId > -1 ? (long) groupId : animationIndex) & 0xffffffffL);

                    // uiExpand is set only when the build holds more than one effect.
                    buildParagraph.setUiExpand(animation.getBuildData().getEffects().size() > 1);
                    // Integer.MIN_VALUE is the marker that loading uses for "indefinite". Other
                    // values are written as invariant-culture integers, so 2000 becomes "2000".
                    buildParagraph.setAdvanceAuto(animation.getBuildData().getAdvanceAfterTime() == Integer.MIN_VALUE ? "indefinite" : com.aspose.slides.ms.System.Int32Helper.format(animation.getBuildData().getAdvanceAfterTime(), com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture()));
                    buildParagraph.setReverse(animation.getBuildData().isReverse());

                    byte type;
                    // Reverse of the mapping in loadBuildNodes: 0 becomes type 4, 1 stays 1, 2 to
                    // 6 become type 2 with build levels 1 to 5, and any other value becomes type
                    // 3.
                    switch (animation.getBuildType()) {
                        case 0:
                            type = 4;
                            break;
                        case 2:
                            type = 2;
                            buildParagraph.setBuildLevel(1);
                            break;
                        case 3:
                            type = 2;
                            buildParagraph.setBuildLevel(2);
                            break;
                        case 4:
                            type = 2;
                            buildParagraph.setBuildLevel(3);
                            break;
                        case 5:
                            type = 2;
                            buildParagraph.setBuildLevel(4);
                            break;
                        case 6:
                            type = 2;
                            buildParagraph.setBuildLevel(5);
                            break;
                        case 1:
                            type = 1;
                            break;
                        default:
                            type = 3;
                            break;
                    }

                    buildParagraph.setBuildType(type);
                    buildParagraph.setAnimateBackground(animation.getBuildData().getBackgroundEffect() != null);

                    animationIndex++;
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(textAnimationCollectionEnumerator, IDisposable.class)) {
                ((IDisposable) textAnimationCollectionEnumerator).dispose();
            }
        }

        // Replays the diagram, OLE chart and graphic builds kept at load time, but only those
        // whose shape id is non-empty and known to the write context. A bldP name leaves id null,
        // so such entries are never added here.
        Iterator nvEnumerator = ((Sequence) animationTimeLine.getMainSequence()).getSequenceData().getBuildItems().iterator();
        try {
            while (nvEnumerator.hasNext()) {
                NamedValue nv = (NamedValue) nvEnumerator.next();

                String id = null;
                switch (buildTypes.indexOf(nv.getName())) {
                    case 0: // "bldP"
                        break;

                    case 1: // "bldDgm"
                        id = com.aspose.slides.internal.runtime.TypeChecker.as(nv.getValue(), DiagramBuild.class).getShapeId();
                        break;

                    case 2: //"bldOleChart"
                        id = com.aspose.slides.internal.runtime.TypeChecker.as(nv.getValue(), BuildShapeData.class).getShapeId();
                        break;

                    case 3: //"bldGraphic"
                        id = com.aspose.slides.internal.runtime.TypeChecker.as(nv.getValue(), GraphicalObjectBuild.class).getShapeId();
                        break;
                }

                if (!(com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(id)) && positionAndSize.containsShapeId(com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(id))) {
                    slideTimeLine.getBuildList().addItem(nv);
                }
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(nvEnumerator, IDisposable.class)) {
                ((IDisposable) nvEnumerator).dispose();
            }
        }

        // An empty build list is removed so that no empty element is written.
        if (slideTimeLine.getBuildList().getItems().length == 0)
            slideTimeLine.getBuildListSetter().set(null);

        // Audio node ids continue after the last sequence id; writeAudioNodes increments the
        // counter before each use.
        int[] audioId = new int[]{i};
        writeAudioNodes(animationTimeLine, shapes, audioId, childList, positionAndSize);
        i = audioId[0];

        // Video nodes kept from the source are added to the list before new ones are generated, so
        // writeVideoNodes sees them and does not add a second node for the same frame.
        sequenceEnumerator = ((Sequence) animationTimeLine.getMainSequence()).getSequenceData().getVideoNodes().iterator();
        try {
            while (sequenceEnumerator.hasNext()) {
                NamedValue namedObject = (NamedValue) sequenceEnumerator.next();
                copyVideoNode(namedObject, childList);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(sequenceEnumerator, IDisposable.class)) {
                ((IDisposable) sequenceEnumerator).dispose();
            }
        }

        writeVideoNodes(animationTimeLine, shapes, childList, positionAndSize);
        // When nothing at all was written under the root, the whole time node list is removed.
        if (childList.getItems().length == 0)
            slideTimeLine.getTimeNodeListSetter().set(null);
    }

    /**
     * Adds a video node for each video frame in shapes that no existing node targets. A frame
     * counts as targeted when a stored video node from the main sequence names its unique id, or
     * when the frame has a registered write id and some video node already in children targets
     * that id. Does nothing when shapes is null.
     */
    private static void writeVideoNodes(IAnimationTimeLine animationTimeLine, IShapeCollection shapes, TimeNodeListElement children, PptxWriteContext positionAndSize) {
        if (shapes == null)
            return;

        final List<NamedValue> list = ((Sequence) animationTimeLine.getMainSequence()).getSequenceData().getVideoNodes();
        // A one-element array lets the anonymous predicate read the frame of the current
        // iteration.
        final IVideoFrame[] value = new IVideoFrame[1];
        Iterator shapesEnumerator = shapes.iterator();
        try {
            while (shapesEnumerator.hasNext()) {
                IShape shape = (IShape) shapesEnumerator.next();

                value[0] = com.aspose.slides.internal.runtime.TypeChecker.as(shape, IVideoFrame.class);
                if (value[0] == null)
                    continue;

                boolean referenced =
                        list.exists(new com.aspose.slides.ms.System.Predicate() {
                                        public boolean matches(NamedValue e) {
                                            MediaNodeData mediaNode = com.aspose.slides.internal.runtime.TypeChecker.as(e.getValue(), MediaNodeData.class);
                                            if (mediaNode == null)
                                                return false;

                                            TargetShapeData targetShape = com.aspose.slides.internal.runtime.TypeChecker.as(mediaNode.getCommonNode().getTarget().getChoice().getValue(), TargetShapeData.class);
                                            if (targetShape == null)
                                                return false;

                                            // The stored node's shape id is parsed and compared
                                            // numerically with the frame's unique id.
                                            if (com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(targetShape.getShapeId()) == value[0].getUniqueId()) {
                                                return true;
                                            }

                                            // Otherwise the frame counts as referenced when any
                                            // video node already in the output list targets the
                                            // shape id registered for this frame.
                                            if (!positionAndSize.getShapeIds().containsKey(value[0]))
                                                return false;
                                            // The frame's write id as decimal text, the form that
                                            // hasMatchingTarget compares against.
                                            String frameId = com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(positionAndSize.getShapeIds().get_Item(value[0]));
                                            for (NamedValue value : children.getItems()) {
                                                MediaNodeData childMediaNode = com.aspose.slides.internal.runtime.TypeChecker.as(value.getValue(), MediaNodeData.class);
                                                if (childMediaNode != null && hasMatchingTarget(childMediaNode.getCommonNode(), frameId)) {
                                                    return true;
                                                }
                                            }
                                            return false;
                                        }

                                        // Adapts the untyped predicate interface to matches.
                                        @Override
                                        public boolean invoke(Object o) {
                                            return matches((NamedValue) o);
                                        }
                                    }
                        );

                if (!referenced)
                    writeVideoFrame(value[0], animationTimeLine, children, positionAndSize);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(shapesEnumerator, IDisposable.class)) {
                ((IDisposable) shapesEnumerator).dispose();
            }
        }
    }

    /**
     * True when the media node's target is a shape whose id string equals spid exactly. A null
     * node, target or choice, or a target that is not a shape, gives false.
     */
    private static boolean hasMatchingTarget(CommonMediaNode mediaNode, String spid) {
        if (mediaNode == null)
            return false;
        TimeTarget timeTarget = mediaNode.getTarget();
        if (timeTarget == null)
            return false;
        if (timeTarget.getChoice() == null)
            return false;
        TargetShapeData targetTshapeData = com.aspose.slides.internal.runtime.TypeChecker.as(timeTarget.getChoice().getValue(), TargetShapeData.class);
        if (targetTshapeData == null)
            return false;
        return com.aspose.slides.ms.System.StringUtil.areEqual(targetTshapeData.getShapeId(), spid);
    }


    /**
     * Adds an audio node for each audio frame that has a registered write id and is not already
     * the target of an audio node in children. Each new node takes the next id from the shared
     * counter. Every registered audio frame sets the context's media flag, whether or not a node
     * was written for it.
     */
    private static void writeAudioNodes(IAnimationTimeLine animationTimeLine, IShapeCollection shapes, int[] id, TimeNodeListElement children, PptxWriteContext positionAndSize) {
        if (shapes == null)
            return;

        long[] uniqueId = new long[1];
        Iterator shapesEnumerator = shapes.iterator();
        try {
            while (shapesEnumerator.hasNext()) {
                IShape shape = (IShape) shapesEnumerator.next();
                IAudioFrame audio = com.aspose.slides.internal.runtime.TypeChecker.as(shape, IAudioFrame.class);
                if (audio == null)
                    continue;

                // Frames without a registered id are skipped entirely and do not set the media
                // flag.
                if (!(positionAndSize.getShapeIds().containsKey(audio)))
                    continue;
                uniqueId[0] = positionAndSize.getShapeIds().get_Item(shape);

                boolean referenced = false;
                for (NamedValue value : children.getItems()) {
                    MediaNode childMediaNode = com.aspose.slides.internal.runtime.TypeChecker.as(value.getValue(), MediaNode.class);
                    if (childMediaNode != null) {
                        referenced = hasMatchingTarget(childMediaNode.getMediaNode(), com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(uniqueId[0]));
                    }
                }

                // ++id[0] increments first, so with the counter at 5 the new node gets id 6 and
                // the caller then sees 6.
                if (!referenced)
                    AudioNodeSerializer.writeAudioNode((MediaNode) children.getItemFactory().add("audio").getValue(), audio, ++id[0], ((AudioFrame) audio).getPlayInfo());

                positionAndSize.setHasMedia(true);
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(shapesEnumerator, IDisposable.class)) {
                ((IDisposable) shapesEnumerator).dispose();
            }
        }
    }

    /**
     * Entry point for loading; does nothing when the slide has no timing or an empty node list.
     * Only the first top-level node is read, and it must be of type 8, the type writeTimeLine
     * gives its root, or a PptxReadException is thrown. A root without children loads nothing.
     * Otherwise its children are dispatched by loadNodeList, and animation groups are built over
     * all sequences.
     */
    public static void readTimeLine(IAnimationTimeLine animationTimeLine, SlideTiming slideTimeLine, PptxReadContext positionAndSize) {
        if (slideTimeLine != null && slideTimeLine.getTimeNodeList() != null && slideTimeLine.getTimeNodeList().getItems().length != 0) {

            CommonTimeNode ctn = getCommonTimeNodeProperties(slideTimeLine.getTimeNodeList().getItems()[0]);
            if (ctn.getNodeType() != 8) {
                throw new PptxReadException("TimeLine.Load, error reading slide.");
            }

            if (ctn.getChildTimeNodeList() == null || ctn.getChildTimeNodeList().getItems().length == 0)
                return;

            AnimationTimeLineHelper.loadNodeList(ctn.getChildTimeNodeList().getItems(), animationTimeLine, positionAndSize);

            // Main sequence first, then the interactive ones. Because loadBuildNodes keeps the
            // last matching sequence, an interactive sequence that animates the same shape takes
            // precedence over the main one.
            List<ISequence> sequences = new List<ISequence>();
            sequences.addItem(animationTimeLine.getMainSequence());
            sequences.addRange(animationTimeLine.getInteractiveSequences());

            AnimationTimeLineHelper.loadAnimationGroups(animationTimeLine, sequences, slideTimeLine, positionAndSize);
        }
    }

    /**
     * Appends a video node for videoFrame that targets the id registered for it in the write
     * context; frames with no registered id are skipped. A null frame throws
     * ArgumentNullException.
     */
    static void writeVideoFrame(IVideoFrame videoFrame, final IAnimationTimeLine animationTimeLine, TimeNodeListElement children, PptxWriteContext positionAndSize) {
        if (videoFrame == null)
            throw new ArgumentNullException("videoFrame");

        if (!(positionAndSize.getShapeIds().containsKey(videoFrame)))
            return;

        MediaNodeData mediaNode = (MediaNodeData) children.getItemFactory().add("video").getValue();
        mediaNode.setFullScreen(videoFrame.getFullScreenMode());

        if (((VideoFrame) videoFrame).getMediaSettings().getPlayMode() == 2)
            mediaNode.getCommonNode().setSlideCount(999L);
        // A volume of zero also sets the mute flag; the volume itself is always written as a
        // relative value scaled by 100.
        if (videoFrame.getVolume() == 0)
            mediaNode.getCommonNode().setMute(true);
        mediaNode.getCommonNode().setVolume(AudioVolumeHelper.toRelativeVolume(videoFrame.getVolume()) * 100f);
        mediaNode.getCommonNode().setShowWhenStopped(!videoFrame.getHideAtShowing());
        mediaNode.getCommonNode().getCommonTimeNode().setFill(videoFrame.getRewindVideo() ? ((byte) 0) : ((byte) 2));
        mediaNode.getCommonNode().getCommonTimeNode().setDisplayMode((byte) 0);
        // repeatCount uses the duration format, so looping gives "indefinite" and a single play
        // gives "1000".
        mediaNode.getCommonNode().getCommonTimeNode().setRepeatCount(formatDuration(videoFrame.getPlayLoopMode() ? Float.POSITIVE_INFINITY : 1.0f));

        TargetShapeData shapeTarget = (TargetShapeData) mediaNode.getCommonNode().getTarget().getChoiceFactory().add("spTgt").getValue();
        shapeTarget.setShapeId(com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(positionAndSize.getShapeIds().get_Item(videoFrame)));
    }

    /**
     * Appends a new video node to children. It takes the full-screen, slide count, mute, volume,
     * show-when-stopped, target, timing and start and end condition settings of a video node
     * stored at load time.
     */
    static void copyVideoNode(NamedValue namedObject, TimeNodeListElement children) {
        MediaNodeData mediaNodeRead = com.aspose.slides.internal.runtime.TypeChecker.as(namedObject.getValue(), MediaNodeData.class);
        MediaNodeData node = (MediaNodeData) children.getItemFactory().add("video").getValue();
        node.setFullScreen(mediaNodeRead.isFullScreen());
        node.getCommonNode().setSlideCount(mediaNodeRead.getCommonNode().getSlideCount());
        node.getCommonNode().setMute(mediaNodeRead.getCommonNode().isMute());
        node.getCommonNode().setVolume(mediaNodeRead.getCommonNode().getVolume());
        node.getCommonNode().setShowWhenStopped(mediaNodeRead.getCommonNode().isShowWhenStopped());
        node.getCommonNode().getTarget().setChoice(mediaNodeRead.getCommonNode().getTarget().getChoice());

        // Timing
        CommonTimeNode ctnRead = mediaNodeRead.getCommonNode().getCommonTimeNode();
        // The node keeps its stored id rather than taking one from the running counter that
        // writeTimeLine passes along.
        node.getCommonNode().getCommonTimeNode().setId(ctnRead.getId());
        node.getCommonNode().getCommonTimeNode().setPresetId(ctnRead.getPresetId());
        node.getCommonNode().getCommonTimeNode().setPresetClass(ctnRead.getPresetClass());
        node.getCommonNode().getCommonTimeNode().setPresetSubtype(ctnRead.getPresetSubtype());
        node.getCommonNode().getCommonTimeNode().setFill(ctnRead.getFill());
        node.getCommonNode().getCommonTimeNode().setDisplayMode(ctnRead.getDisplayMode());
        node.getCommonNode().getCommonTimeNode().setRepeatCount(ctnRead.getRepeatCount());
        node.getCommonNode().getCommonTimeNode().getStartConditionListSetter().set(ctnRead.getStartConditionList());
        node.getCommonNode().getCommonTimeNode().getEndConditionListSetter().set(ctnRead.getEndConditionList());
    }


    /**
     * Prepares each effect of an animation for writing. For explicit builds, effects with group id
     * -1 get index written into their time node's group id, and when buildType is 0 nothing more
     * is done. Otherwise text ranges are applied: applyTextRange over the child time node list,
     * then applyShapeTextRange over the sub time node list.
     */
    private static void writeTextAnimationEffects(TextAnimation animation, int index) {
        Iterator animationEnumerator = animation.getBuildData().getEffects().iterator();
        try {
            while (animationEnumerator.hasNext()) {
                Effect effect = (Effect) animationEnumerator.next();

                if (!animation.implicitBuild) {
                    if (effect.getEffectData().getGroupId() == -1)
                        effect.getEffectData().getTimeNodeContainer().getTimeNode().setGroupId(((long) index) & 0xffffffffL);
                    if (animation.buildType == 0)
                        continue;
                }

                applyTextRange(effect, effect.getEffectData().getTimeNodeContainer().getTimeNode().getChildTimeNodeList());
                applyShapeTextRange(effect, effect.getEffectData().getTimeNodeContainer().getTimeNode().getSubTimeNodeList());
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeChecker.isAssignable(animationEnumerator, IDisposable.class)) {
                ((IDisposable) animationEnumerator).dispose();
            }
        }
    }
}
