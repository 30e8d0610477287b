package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Applies a parsed ODF draw:transform to a shape. The operations are applied in the order they are
 * written, each to the result of the ones before, as ODF documents mean them ("rotate (a)
 * translate (x y)" turns the shape about the page origin, then moves it): rotate takes an angle in
 * radians, counter-clockwise on the page; translate two lengths; scale one or two factors; skewX
 * and skewY an angle in radians; matrix six values (the last two lengths). The shape's frame, as
 * read from its svg:x, svg:y, svg:width and svg:height, is the rectangle transformed: its centre
 * goes where the transform takes it, its sides are scaled by the lengths of the transformed axes,
 * the rotation (clockwise, in degrees) is that of the transformed x axis, and a mirroring
 * transform flips the shape horizontally.
 */
class ScriptHandler
{
    private final ScriptParser parser;
    private final Shape shape;
    private final OdpImportContext context;
    // The transform x' = a x + c y + e, y' = b x + d y + f, in points.
    private double a = 1, b = 0, c = 0, d = 1, e = 0, f = 0;

    ScriptHandler(ScriptParser parser, Shape shape, OdpImportContext context)
    {
        if (parser == null)
            throw new ArgumentNullException("parser");

        if (shape == null)
            throw new ArgumentNullException("shape");

        this.parser = parser;
        this.shape = shape;
        this.context = context;
    }

    /**
     * One operation (its token kind and name) with the parser's current arguments. An operation
     * of another name is reported as a warning and leaves the transform as it is.
     */
    final void onOperation(int kind, String name)
    {
        switch (kind)
        {
            case 2:
            {
                double angle = number(0, 0);
                double cos = Math.cos(angle);
                double sin = Math.sin(angle);
                // Counter-clockwise on a page whose y axis points down.
                then(cos, -sin, sin, cos, 0, 0);
                break;
            }
            case 3:
            {
                double sx = number(0, 1);
                double sy = parser.getArgumentCount() > 1 ? number(1, 1) : sx;
                then(sx, 0, 0, sy, 0, 0);
                break;
            }
            case 4:
                then(1, 0, Math.tan(number(0, 0)), 1, 0, 0);
                break;
            case 5:
                then(1, Math.tan(number(0, 0)), 0, 1, 0, 0);
                break;
            case 6:
                then(1, 0, 0, 1, length(0), length(1));
                break;
            default:
                if ("matrix".equals(name) && parser.getArgumentCount() >= 6)
                {
                    then(number(0, 1), number(1, 0), number(2, 0), number(3, 1), length(4), length(5));
                }
                else if (context != null)
                {
                    context.getLogger().warning(StringUtil.format("Unknown draw:transform operation: {0}", name), 1);
                }
                break;
        }
    }

    /** Places the shape by the whole transform. */
    final void onEnd()
    {
        IShapeFrame frame = shape.getRawFrame();
        float x = Float.isNaN(frame.getX()) ? 0f : frame.getX();
        float y = Float.isNaN(frame.getY()) ? 0f : frame.getY();
        float width = Float.isNaN(frame.getWidth()) ? 0f : frame.getWidth();
        float height = Float.isNaN(frame.getHeight()) ? 0f : frame.getHeight();

        double centreX = x + width / 2.0;
        double centreY = y + height / 2.0;
        double newCentreX = a * centreX + c * centreY + e;
        double newCentreY = b * centreX + d * centreY + f;
        double scaleX = Math.sqrt(a * a + b * b);
        double scaleY = Math.sqrt(c * c + d * d);
        double newWidth = width * scaleX;
        double newHeight = height * scaleY;

        // Clockwise degrees of the transformed x axis, from 0 to 360.
        double rotation = Math.toDegrees(Math.atan2(b, a));
        if (rotation < 0)
            rotation += 360.0;

        byte flipH = frame.getFlipH() == -1 ? 0 : frame.getFlipH();
        if (a * d - b * c < 0)
            flipH = (byte) (flipH == 1 ? 0 : 1);

        shape.setRawFrame(new ShapeFrame((float) (newCentreX - newWidth / 2.0), (float) (newCentreY - newHeight / 2.0),
                (float) newWidth, (float) newHeight, flipH, frame.getFlipV() == -1 ? 0 : frame.getFlipV(),
                (float) rotation));
    }

    /** Applies the operation (a2 .. f2) after the transform so far. */
    private void then(double a2, double b2, double c2, double d2, double e2, double f2)
    {
        double na = a2 * a + c2 * b;
        double nb = b2 * a + d2 * b;
        double nc = a2 * c + c2 * d;
        double nd = b2 * c + d2 * d;
        double ne = a2 * e + c2 * f + e2;
        double nf = b2 * e + d2 * f + f2;
        a = na;
        b = nb;
        c = nc;
        d = nd;
        e = ne;
        f = nf;
    }

    /** The argument as a plain number; absent or unreadable, the default. */
    private double number(int index, double defaultValue)
    {
        if (index >= parser.getArgumentCount())
            return defaultValue;

        try
        {
            return Double.parseDouble(parser.getArgument(index));
        }
        catch (NumberFormatException ex)
        {
            return defaultValue;
        }
    }

    /** The argument as an ODF length in points; absent or unreadable, 0. */
    private double length(int index)
    {
        return index < parser.getArgumentCount() ? OdpHelpers.toPoints(parser.getArgument(index)) : 0;
    }
}
