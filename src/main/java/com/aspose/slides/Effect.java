package com.aspose.slides;

/**
 * One animation effect of a slide's timeline: the shape it animates, its preset (class, type and
 * subtype) and, for an effect on a chart, what of the chart it builds (see ChartBuildParams; an
 * effect on any other shape builds no chart part: its chart is null and every index -1).
 */
public class Effect implements IEffect
{
    private final IShape targetShape;
    private final int presetClassType;
    private final int type;
    private final int subtype;
    private final ChartBuildParams chartBuildParams;
    private final EffectData effectData;
    private final Paragraph startParagraph;
    private final Paragraph endParagraph;
    private ITextAnimation textAnimation;
    private Timing timing;
    private BehaviorCollection behaviors;

    /**
     * chartBuildParams null stands for an effect that builds no chart part. The effect keeps no
     * time node: no group id, not on the background, no text range.
     */
    Effect(IShape targetShape, int presetClassType, int type, int subtype, ChartBuildParams chartBuildParams)
    {
        this(targetShape, presetClassType, type, subtype, chartBuildParams,
                new EffectData(targetShape, null, -1, false, null), null, null);
    }

    /**
     * An effect with what it keeps of its time node, and the first and last paragraph of the text
     * it animates (both null when it animates no paragraph range).
     */
    Effect(IShape targetShape, int presetClassType, int type, int subtype, ChartBuildParams chartBuildParams,
            EffectData effectData, Paragraph startParagraph, Paragraph endParagraph)
    {
        this.effectData = effectData;
        this.startParagraph = startParagraph;
        this.endParagraph = endParagraph;
        this.targetShape = targetShape;
        this.presetClassType = presetClassType;
        this.type = type;
        this.subtype = subtype;
        this.chartBuildParams = chartBuildParams != null ? chartBuildParams
                : new ChartBuildParams(null, 0, 0, -1, -1, -1);
    }

    public final IShape getTargetShape()
    {
        return targetShape;
    }

    public final int getPresetClassType()
    {
        return presetClassType;
    }

    public final int getType()
    {
        return type;
    }

    public final int getSubtype()
    {
        return subtype;
    }

    /**
     * The chart part the effect builds; never null.
     */
    final ChartBuildParams getChartBuildParams()
    {
        return chartBuildParams;
    }

    /**
     * What the effect keeps of its time node; never null.
     */
    final EffectData getEffectData()
    {
        return effectData;
    }

    /**
     * The first paragraph of the text the effect animates; null when it animates no paragraph
     * range.
     */
    final Paragraph getStartParagraph()
    {
        return startParagraph;
    }

    /**
     * The last paragraph of the text the effect animates; null when it animates no paragraph range.
     */
    final Paragraph getEndParagraph()
    {
        return endParagraph;
    }

    /**
     * The text build the effect belongs to; null when it belongs to none.
     */
    final ITextAnimation getTextAnimation()
    {
        return textAnimation;
    }

    final void setTextAnimation(ITextAnimation value)
    {
        textAnimation = value;
    }

    /**
     * The effect's timing, over its time node; an effect not read from a time node keeps a time
     * node of its own for it.
     */
    public final ITiming getTiming()
    {
        if (timing == null)
        {
            timing = new Timing(effectData.getTimeNodeContainer() != null
                    ? effectData.getTimeNodeContainer().getTimeNode()
                    : new com.aspose.slides.internal.odf.CommonTimeNode());
        }
        return timing;
    }

    /**
     * The behaviours of the effect's time node, read once; an effect not read from a time node
     * keeps a time node of its own for them.
     */
    public final IBehaviorCollection getBehaviors()
    {
        if (behaviors == null)
        {
            behaviors = new BehaviorCollection(effectData.getTimeNodeContainer() != null
                    ? effectData.getTimeNodeContainer().getTimeNode()
                    : new com.aspose.slides.internal.odf.CommonTimeNode());
        }
        return behaviors;
    }
}
