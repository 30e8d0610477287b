/*
 * Turns an effective fill into one CSS declaration string. toCssBackground picks the declaration
 * from the fill type: a solid fill becomes background-color, a gradient becomes a background built
 * by gradientToCss, a pattern becomes a repeated image URL, and a picture becomes
 * background-image. Colour, pattern and image URL text come from other formatters. gradientToCss
 * builds a comma-led list of rgba stops and wraps it in a linear-gradient or a circle
 * radial-gradient. Unhandled fill types and gradient shapes give an empty string.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class FillCssBuilder {
	public static <T> String toCssBackground(IFillFormatEffectiveData fillFormat, TemplateContext<T> context) {
        switch (fillFormat.getFillType()) {
            case 1:
                // Solid fills must be AccessibleFillFormatEffectiveData, or the cast fails before
                // any text is produced.
                return StringUtil.format("background-color: {0};", CssColorFormatter.toRgbaString(((AccessibleFillFormatEffectiveData) fillFormat).getSolidColorValue().toArgbColor()));
            case 2:
                return StringUtil.format("background: {0};", gradientToCss(fillFormat.getGradientFormat()));
            case 3:
                // The pattern is turned into an image URL from its style and its back and fore
                // colours, and repeat tiles it across the element.
                return StringUtil.format("background: url(\"{0}\") repeat;", PatternCssFormatter.formatPattern(fillFormat.getPatternFormat().getPatternStyle(), ((PatternFillEffectiveData) fillFormat.getPatternFormat()).getBackColorValue(), ((PatternFillEffectiveData) fillFormat.getPatternFormat()).getForeColorValue()));
            case 4:
                // The picture's image and the template context go to the URL builder, and no
                // repeat keyword is written here.
                return StringUtil.format("background-image: url(\"{0}\");", BulletImageUrlBuilder.buildUrl(fillFormat.getPictureFillFormat().getPicture().getImage(), context));
            default:
                // Any other fill type, including 0, writes no declaration.
                return "";
        }
    }

    private static String gradientToCss(IGradientFormatEffectiveData gradientFormat) {
        // Each stop starts with ", " so the list can follow the angle or position directly in the
        // format strings below, for example "linear-gradient(90deg, <c1>, <c2> 50%)".
        String background = "";
        Iterator<? extends IGradientStopEffectiveData> iterator = gradientFormat.getGradientStops().iterator();

        try {
            while(iterator.hasNext()) {
                IGradientStopEffectiveData gradientStop = iterator.next();
                background = StringUtil.concat(background, StringUtil.format(", {0}", CssColorFormatter.toRgbaString(((GradientStopEffectiveData)gradientStop).getArgbColor())));
                // Stops at exactly 0 or 1 get no percentage, so CSS puts them at its default first
                // and last positions; a stop at 0.25 gets 25 and a percent sign.
                if (gradientStop.getPosition() > 0.0F && gradientStop.getPosition() < 1.0F) {
                    background = StringUtil.concat(background, StringUtil.format(" {0}%", gradientStop.getPosition() * 100.0F));
                }
            }
        } finally {
            // The iterator is disposed in finally, so this happens even when colour formatting
            // throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }

        }

        String gradient = "";
        if (gradientFormat.getGradientShape() == 0) {
            // The stored angle is moved by 90 degrees, so a stored angle of 0 becomes CSS 90deg,
            // which runs left to right.
            gradient = StringUtil.format("linear-gradient({0}deg{1})", gradientFormat.getLinearGradientAngle() + 90.0F, background);
        } else if (gradientFormat.getGradientShape() == 2) {
            String direction;
            // Directions 0 to 3 map to the four corners, and any other value centres the circle.
            switch(gradientFormat.getGradientDirection()) {
                case 0:
                    direction = "top left";
                    break;
                case 1:
                    direction = "top right";
                    break;
                case 2:
                    direction = "bottom left";
                    break;
                case 3:
                    direction = "bottom right";
                    break;
                default:
                    direction = "center";
            }

            gradient = StringUtil.format("radial-gradient(circle at {0}{1})", direction, background);
        }

        // Shapes other than 0 and 2 leave this empty.
        return gradient;
    }
}
