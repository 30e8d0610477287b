/*
 * Converts color animation data between an IColorEffect and an AnimateColorNode in both
 * directions. Reading copies the from and to colors, the direction, the color space and an
 * optional "by" offset, whose child element name picks RGB or HSL. Writing creates an "animClr"
 * node through the supplied delegate and returns its reference in objectReferences[0]. It emits
 * from and to only when they are set, and emits by only when all three components are numbers. In
 * both directions RGB components and HSL saturation and luminance are scaled by 100 between the
 * node and the effect, and hue is wrapped into [0, 360).
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.AnimateColorNode;
import com.aspose.slides.internal.odf.ColorElementData;
import com.aspose.slides.internal.odf.Delegates.CreateNamedValueDelegate;
import com.aspose.slides.internal.odf.HslColorData;
import com.aspose.slides.internal.odf.ObjectReference;
import com.aspose.slides.internal.odf.RgbColorData;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.StringUtil;

class ColorEffectXml {
    /**
     * Position matters: readColorEffect treats index 0 as "rgb" and index 1 as "hsl".
     */
    private final static FormatNameTable colorSpaceNames
            = new FormatNameTable("rgb", "hsl");

    public static void readColorEffect(IColorEffect colorEffect, AnimateColorNode avAnimateColorObject) {
        // A missing node is rejected before any field of colorEffect is touched.
        if (avAnimateColorObject == null)
            throw new InvalidOperationException();

        ColorConverter.readColorFormat(colorEffect.getFrom(), avAnimateColorObject.getFrom());
        ColorConverter.readColorFormat(colorEffect.getTo(), avAnimateColorObject.getTo());
        colorEffect.setDirection(avAnimateColorObject.getDirection());
        colorEffect.setColorSpace(avAnimateColorObject.getColorSpace());

        if (avAnimateColorObject.getBy() != null) {
            // The by element's child name selects the branch; any name outside the table throws.
            switch (colorSpaceNames.indexOf(avAnimateColorObject.getBy().getValue().getName())) {
                case 0: {
                    RgbColorData avRgbColorObject =
                            (RgbColorData) avAnimateColorObject.getBy().getValue().getValueAsParsableElement();
                    // The node stores components scaled by 100, so a stored 50 becomes 0.5 on the
                    // effect.
                    colorEffect.getBy().setValue0(avRgbColorObject.getRed() / 100.0f);
                    colorEffect.getBy().setValue1(avRgbColorObject.getGreen() / 100.0f);
                    colorEffect.getBy().setValue2(avRgbColorObject.getBlue() / 100.0f);
                    break;
                }
                case 1: {
                    HslColorData avHslColorObject =
                            (HslColorData) avAnimateColorObject.getBy().getValue().getValueAsParsableElement();
                    colorEffect.getBy().setValue0(avHslColorObject.getHue());
                    // Java % keeps the sign of the dividend, so -30 stays -30 and is then lifted
                    // to 330; 400 becomes 40.
                    colorEffect.getBy().setValue0(colorEffect.getBy().getValue0() % 360.0f);
                    if (colorEffect.getBy().getValue0() < 0)
                        colorEffect.getBy().setValue0(colorEffect.getBy().getValue0() + 360f);
                    colorEffect.getBy().setValue1(avHslColorObject.getSaturation() / 100.0f);
                    colorEffect.getBy().setValue2(avHslColorObject.getLuminance() / 100.0f);
                    break;
                }
                default: {
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"",
                            avAnimateColorObject.getBy().getValue().getName(), "\""));
                }
            }
        }
    }

    public static void writeColorEffect(final IColorEffect colorEffect,
                                        CreateNamedValueDelegate createNamedValueDelegate, ObjectReference[] objectReferences) {
        AnimateColorNode avAnimateColorObject =
                (AnimateColorNode) createNamedValueDelegate.invoke("animClr").getValueAsParsableElement();
        // The caller gets the new node's reference through the first array slot, so the array
        // needs at least one element.
        objectReferences[0] = avAnimateColorObject.getObjectReference();
        avAnimateColorObject.setColorSpace((byte) colorEffect.getColorSpace());

        // A color type of -1 marks an unset color; no from element is created for it.
        if (colorEffect.getFrom().getColorType() != -1) {
            ColorElementData f = avAnimateColorObject.getFromDelegate().invoke();
            ColorConverter.writeColor(colorEffect.getFrom(), f);
        }

        if (colorEffect.getTo().getColorType() != -1) {
            ColorElementData t = avAnimateColorObject.getToDelegate().invoke();
            ColorConverter.writeColor(colorEffect.getTo(), t);
        }

        avAnimateColorObject.setDirection((byte) colorEffect.getDirection());

        // If any by component is NaN, no by element is written at all.
        if (!FloatChecks.isNaN(colorEffect.getBy().getValue0())
                && !FloatChecks.isNaN(colorEffect.getBy().getValue1())
                && !FloatChecks.isNaN(colorEffect.getBy().getValue2())) {
            if (avAnimateColorObject.getColorSpace() != -1) {
                // Creates the by element first, so that its value child can be requested below.
                avAnimateColorObject.getByDelegate().invoke();

                if (avAnimateColorObject.getColorSpace() == 1) {
                    HslColorData avHslColorObject = (HslColorData) avAnimateColorObject.getBy().getValueDelegate()
                            .invoke("hsl").getValueAsParsableElement();
                    // Hue is wrapped in place, so writing also changes the effect's own by value.
                    // For example, -90 is stored back as 270.
                    colorEffect.getBy().setValue0(colorEffect.getBy().getValue0() % 360.0f);
                    if (colorEffect.getBy().getValue0() < 0)
                        colorEffect.getBy().setValue0(colorEffect.getBy().getValue0() + 360f);
                    avHslColorObject.setHue(colorEffect.getBy().getValue0());
                    avHslColorObject.setSaturation(colorEffect.getBy().getValue1() * 100.0f);
                    avHslColorObject.setLuminance(colorEffect.getBy().getValue2() * 100.0f);
                } else {
                    RgbColorData avRgbColorObject = (RgbColorData) avAnimateColorObject.getBy().getValueDelegate()
                            .invoke("rgb").getValueAsParsableElement();
                    avRgbColorObject.setRed(colorEffect.getBy().getValue0() * 100.0f);
                    avRgbColorObject.setGreen(colorEffect.getBy().getValue1() * 100.0f);
                    avRgbColorObject.setBlue(colorEffect.getBy().getValue2() * 100.0f);
                }
            }
        }
    }
}
