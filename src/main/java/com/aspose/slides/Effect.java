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

    /**
     * chartBuildParams null stands for an effect that builds no chart part.
     */
    Effect(IShape targetShape, int presetClassType, int type, int subtype, ChartBuildParams chartBuildParams)
    {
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
}
