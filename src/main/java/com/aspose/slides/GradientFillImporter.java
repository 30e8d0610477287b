package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.odf.DrawGradientStyle;

/**
 * Reads an ODF gradient fill into a gradient format. The fill names a draw:gradient of the styles
 * document, which gives the kind of gradient (draw:style: 1 linear, 2 axial, 3 radial,
 * 4 ellipsoid, 5 square, 6 rectangular), its two colours with their intensities, its border, its
 * centre and its angle.
 */
class GradientFillImporter
{
    /**
     * A name that is not among the gradients of the styles document gives a gradient of the fill
     * colour alone, so the area is still painted in the colour the style gives it.
     */
    static void applyGradient(GradientFormat format, String fillColor, String gradientName, OdpImportContext ctx)
    {
        if (format == null)
            throw new ArgumentNullException("format");

        GradientStopCollection stops = (GradientStopCollection) format.getGradientStops();
        stops.clear();

        if (gradientName == null || !ctx.getStylesDocument().getGradients().containsKey(gradientName))
        {
            int color = OdpHelpers.parseColor(fillColor).toArgb();
            format.setGradientShape((byte) 0);
            stops.add(0f, color);
            stops.add(1f, color);
            return;
        }

        DrawGradientStyle gradient = ctx.getStylesDocument().getGradients().get_Item(gradientName);
        int start = withIntensity(gradient.getStartColor(), gradient.getStartIntensity());
        int end = withIntensity(gradient.getEndColor(), gradient.getEndIntensity());
        // draw:border is the part of the gradient that keeps the start colour ("20%").
        float border = OdpHelpers.isPercent(gradient.getBorder()) ? OdpHelpers.parsePercent(gradient.getBorder()) / 100f : 0f;
        if (Float.isNaN(border))
            border = 0f;

        switch (gradient.getStyle())
        {
            case 2:
                // Axial: the start colour at both edges, the end colour along the axis.
                format.setGradientShape((byte) 0);
                format.setLinearGradientAngle(toLinearAngle(gradient.getAngle()));
                stops.add(0f, start);
                stops.add(border / 2f, start);
                stops.add(0.5f, end);
                stops.add(1f - border / 2f, start);
                stops.add(1f, start);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                // Radial kinds: the end colour at the centre (draw:cx, draw:cy), the start colour at
                // the edge; a path gradient runs from its centre (position 0) outwards. Radial and
                // ellipsoid are circle paths (2), square and rectangular rectangle paths (1, as
                // the model and PathShadeTypeConverter number them; 3 follows the shape's outline).
                format.setGradientShape(gradient.getStyle() <= 4 ? (byte) 2 : (byte) 1);
                float cx = centre(gradient.getCx());
                float cy = centre(gradient.getCy());
                format.setPathRect(cx, cy, 0f, 0f);
                stops.add(0f, end);
                stops.add(1f - border, start);
                stops.add(1f, start);
                break;
            default:
                // Linear (and an unknown kind): from the start colour to the end colour.
                format.setGradientShape((byte) 0);
                format.setLinearGradientAngle(toLinearAngle(gradient.getAngle()));
                stops.add(0f, start);
                stops.add(border, start);
                stops.add(1f, end);
                break;
        }
    }

    /**
     * An ODF gradient angle turns the top-to-bottom axis counter-clockwise; a linear gradient angle
     * turns the left-to-right axis clockwise, so ODF 0 is 90 and ODF 90 is 0. The value is in
     * tenths of a degree unless it carries a unit (deg, grad, rad).
     */
    private static float toLinearAngle(String angle)
    {
        double degrees = 0;
        if (OdpHelpers.hasContent(angle))
        {
            String text = angle.trim();
            try
            {
                if (text.endsWith("deg"))
                    degrees = Double.parseDouble(text.substring(0, text.length() - 3));
                else if (text.endsWith("grad"))
                    degrees = Double.parseDouble(text.substring(0, text.length() - 4)) * 0.9;
                else if (text.endsWith("rad"))
                    degrees = Math.toDegrees(Double.parseDouble(text.substring(0, text.length() - 3)));
                else
                    degrees = Double.parseDouble(text) / 10.0;
            }
            catch (NumberFormatException e)
            {
                degrees = 0;
            }
        }

        double result = (90.0 - degrees) % 360.0;
        return (float) (result < 0 ? result + 360.0 : result);
    }

    /** A centre coordinate as a fraction ("50%" is 0.5); absent or unreadable, the middle. */
    private static float centre(String value)
    {
        float percent = OdpHelpers.parsePercent(value);
        return Float.isNaN(percent) ? 0.5f : percent / 100f;
    }

    /** The colour darkened by its intensity ("80%" keeps 80 percent of each channel). */
    private static int withIntensity(String color, String intensity)
    {
        ArgbColor argb = OdpHelpers.parseColor(color);
        float percent = OdpHelpers.parsePercent(intensity);
        if (Float.isNaN(percent) || percent >= 100f)
            return argb.toArgb();

        float factor = Math.max(0f, percent) / 100f;
        int rgb = argb.toArgb();
        int r = Math.round(((rgb >> 16) & 0xFF) * factor);
        int g = Math.round(((rgb >> 8) & 0xFF) * factor);
        int b = Math.round((rgb & 0xFF) * factor);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
