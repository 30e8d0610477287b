package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawGradientStyle;

/**
 * Writes a gradient format as an ODF gradient fill, the reverse of GradientFillImporter: a
 * draw:gradient of the styles document (draw:style: 1 linear, 2 axial, 3 radial, 6 rectangular)
 * with the gradient's first and last colours, its border and its angle, named in the fill. ODF
 * gradients have two colours, so stops between the first and the last are not written, except
 * the middle colour of an axial gradient.
 */
class GradientFillWriter
{
    static void writeGradient(IGradientFormatEffectiveData gradientFormat, FillFormatContext fillParamSources,
            OdpExportContext odpExportContext)
    {
        if (gradientFormat == null)
            throw new ArgumentNullException("gradientFormat");

        if (fillParamSources == null)
            throw new ArgumentNullException("fillParamSources");

        IGradientStopEffectiveData[] stops = sortedStops(gradientFormat.getGradientStops());
        // A gradient without stops has no colour to paint: the area is left unfilled.
        if (stops.length == 0)
        {
            fillParamSources.setFillKind(1);
            return;
        }

        int first = stops[0].getColor();
        int last = stops[stops.length - 1].getColor();
        DrawGradientStyle gradient = odpExportContext.createGradient("Gradient");
        gradient.setStartIntensity("100%");
        gradient.setEndIntensity("100%");

        if (gradientFormat.getGradientShape() == 0)
        {
            gradient.setAngle(toOdfAngle(gradientFormat.getLinearGradientAngle()));
            IGradientStopEffectiveData middle = axialMiddle(stops);
            if (middle != null)
            {
                // Axial: the start colour at both edges, the middle colour along the axis; the
                // border is split between the two edges.
                gradient.setStyle(2);
                gradient.setStartColor(OdpHelpers.formatColor(first));
                gradient.setEndColor(OdpHelpers.formatColor(middle.getColor()));
                gradient.setBorder(toPercent(2f * leadingSpan(stops, first)));
            }
            else
            {
                gradient.setStyle(1);
                gradient.setStartColor(OdpHelpers.formatColor(first));
                gradient.setEndColor(OdpHelpers.formatColor(last));
                gradient.setBorder(toPercent(leadingSpan(stops, first)));
            }
        }
        else
        {
            // A path gradient runs from its centre (the first stop) to the edge (the last stop);
            // an ODF radial gradient has its start colour at the edge and its end colour at the
            // centre. A circle path is radial, a rectangle or shape path rectangular.
            gradient.setStyle(gradientFormat.getGradientShape() == 2 ? 3 : 6);
            gradient.setStartColor(OdpHelpers.formatColor(last));
            gradient.setEndColor(OdpHelpers.formatColor(first));
            gradient.setCx("50%");
            gradient.setCy("50%");
            gradient.setBorder(toPercent(trailingSpan(stops, last)));
        }

        fillParamSources.setColorValue(OdpHelpers.formatColor(first));
        fillParamSources.setGradientName(gradient.getName());
    }

    /** The stops in order of position. */
    private static IGradientStopEffectiveData[] sortedStops(IGradientStopCollectionEffectiveData collection)
    {
        IGradientStopEffectiveData[] stops = new IGradientStopEffectiveData[collection.size()];
        for (int i = 0; i < stops.length; i++)
            stops[i] = collection.get_Item(i);

        java.util.Arrays.sort(stops, new java.util.Comparator<IGradientStopEffectiveData>()
        {
            @Override
            public int compare(IGradientStopEffectiveData a, IGradientStopEffectiveData b)
            {
                return Float.compare(a.getPosition(), b.getPosition());
            }
        });
        return stops;
    }

    /**
     * The stop at the middle (position 0.5) of a gradient whose first and last colours are the
     * same and whose middle colour differs from them, as GradientFillImporter builds an axial
     * gradient; null for any other gradient.
     */
    private static IGradientStopEffectiveData axialMiddle(IGradientStopEffectiveData[] stops)
    {
        int first = stops[0].getColor();
        if (stops.length < 3 || stops[stops.length - 1].getColor() != first)
            return null;

        for (IGradientStopEffectiveData stop : stops)
        {
            if (Math.abs(stop.getPosition() - 0.5f) < 0.0001f && stop.getColor() != first)
                return stop;
        }
        return null;
    }

    /** How far from the start the first colour holds: the position of the last stop of it in the leading run. */
    private static float leadingSpan(IGradientStopEffectiveData[] stops, int color)
    {
        float span = 0f;
        for (int i = 1; i < stops.length && stops[i].getColor() == color; i++)
            span = stops[i].getPosition() - stops[0].getPosition();
        return span;
    }

    /** How far from the end the last colour holds: the distance of the first stop of it in the trailing run. */
    private static float trailingSpan(IGradientStopEffectiveData[] stops, int color)
    {
        float span = 0f;
        int end = stops.length - 1;
        for (int i = end - 1; i >= 0 && stops[i].getColor() == color; i--)
            span = stops[end].getPosition() - stops[i].getPosition();
        return span;
    }

    /** A fraction as a whole percentage ("20%"), at most 100. */
    private static String toPercent(float fraction)
    {
        return OdpHelpers.toPercent(Math.min(100, Math.max(0, Math.round(fraction * 100f))));
    }

    /**
     * A linear gradient angle turns the left-to-right axis clockwise, an ODF gradient angle the
     * top-to-bottom axis counter-clockwise: linear 0 is ODF 90 and linear 90 is ODF 0. The ODF
     * angle is written in tenths of a degree ("900"), as GradientFillImporter reads a plain number.
     */
    private static String toOdfAngle(float linearAngle)
    {
        double degrees = Float.isNaN(linearAngle) ? 90.0 : (90.0 - linearAngle) % 360.0;
        if (degrees < 0)
            degrees += 360.0;
        return OdpHelpers.formatInt((int) Math.round(degrees * 10.0) % 3600);
    }
}
