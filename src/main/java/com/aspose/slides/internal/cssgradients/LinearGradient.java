/*
 * Holds a linear CSS gradient, made of a direction code, an optional angle and colour stops, and
 * writes it back as CSS text in toString. The text starts with "linear-gradient(" and then the
 * direction. Direction 4 writes the angle converted to degrees, and codes 0 to 3 write a
 * two-letter corner. Each stop follows as ", #" and its ARGB colour in hex, and a closing ")" ends
 * it.
 */
package com.aspose.slides.internal.cssgradients;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.globalization.Cultures;
import com.aspose.slides.internal.formatting.FormatProviders;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.cssvalues.AngleValue;
import com.aspose.slides.internal.cssvalues.ColorStop;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntFormatter;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class LinearGradient extends Gradient
{
    /**
     * Code 4 means the angle gives the direction, and codes 0 to 3 map to the corner strings in
     * toString; any other code writes no direction text.
     */
    private final int direction;
    private final AngleValue angle;
    /**
     * The list is stored by reference, not copied, so later changes to it show up in toString,
     * which writes the stops in list order.
     */
    private final IGenericList<ColorStop> stops;

    public LinearGradient(int direction, AngleValue angle, IGenericList<ColorStop> stops)
    {
        // Kind 1 is Gradient.LINEAR.
        super((byte)1);
        this.direction = direction;
        this.angle = angle;
        this.stops = stops;
    }

    public final int getDirection()
    {
        return direction;
    }

    public final AngleValue getAngle()
    {
        return angle;
    }

    @Override
    public String toString()
    {
        TextBuilder stringBuilder = new TextBuilder();
        stringBuilder.append("linear-gradient(");
        String str = StringUtil.EMPTY;
        switch (getDirection())
        {
            case 4:
            {
                // With no angle, direction 4 writes no direction text.
                if (getAngle() == null)
                {
                    break;
                }

                // Angle units: 10 degrees, 11 radians, 12 grads
                float degrees = 0.0f;
                // Any other unit leaves degrees at 0. For example, 100 grads gives 100 × 0.9 = 90,
                // and π radians gives 180.
                switch (getAngle().getMeasure().getUnit())
                {
                    case 10:
                    {
                        degrees = getAngle().getMeasure().getValue();
                        break;
                    }
                    case 11:
                    {
                        degrees = (float)((180.0 * getAngle().getMeasure().getValue()) / 3.141592653589793);
                        break;
                    }
                    case 12:
                    {
                        degrees = (float)((double)getAngle().getMeasure().getValue() * 0.9);
                        break;
                    }
                }
                // The invariant culture keeps the decimal separator from following the current
                // locale.
                str = FloatChecks.format(degrees, Cultures.INVARIANT);
                break;
            }
            case 2:
            {
                str = "bl";
                break;
            }
            case 1:
            {
                str = "tr";
                break;
            }
            case 0:
            {
                str = "tl";
                break;
            }
            case 3:
            {
                str = "br";
                break;
            }
        }
        stringBuilder.append(str);

        Iterator iterator = stops.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorStop stop = (ColorStop)iterator.next();
                stringBuilder.appendFormat(", #{0}", IntFormatter.format(stop.getColor().toArgb(), "X4"));
                // Only percentage offsets (unit 1) are written, as a fraction, so 50% writes 0.5;
                // a stop with no offset or another unit writes only its colour.
                if (stop.getOffset() != null && stop.getOffset().getUnit() == 1)
                {
                    stringBuilder.appendFormat(FormatProviders.DEFAULT, " {0}", FloatChecks.format(stop.getOffset().getValue() / 100.0f, Cultures.INVARIANT));
                }
            }
        }
        finally
        {
            // This runs in finally, so the iterator is disposed even when writing a stop throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
