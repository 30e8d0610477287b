/*
 * Writes a shape's effective outer shadow into ODP graphic properties as shadow mode, colour,
 * optional opacity and X/Y offsets. Nothing is written when the effect data reports no effects or
 * has no outer shadow.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.runtime.TypeChecker;

class OdpEffectWriter {
    /**
     * Both arguments are required and a null throws ArgumentNullException. The export context is
     * not used in this method.
     */
    public static void writeOuterShadow(IEffectFormatEffectiveData iEffectFormatEffectiveData, GraphicProperties graphicProperties, OdpExportContext exportContext) {
        if (iEffectFormatEffectiveData == null) {
            throw new ArgumentNullException("effectParamSources");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        // An effect format marked as having no effects writes no shadow properties at all.
        if (iEffectFormatEffectiveData.isNoEffects())
            return;

        if (iEffectFormatEffectiveData.getOuterShadowEffect() != null) {
            graphicProperties.setShadowMode(1);
            IOuterShadowEffectiveData outerShadow = iEffectFormatEffectiveData.getOuterShadowEffect();
            // Requires the concrete OuterShadowEffectiveData type, which gives access to the
            // resolved colour.
            OuterShadowEffectiveData outerShadowData = (OuterShadowEffectiveData) outerShadow;
            graphicProperties.setShadowColor(OdpHelpers.toHexColor(outerShadowData.getColor().getRgb()));
            // Opacity is written only for a colour that is not fully opaque. For example, alpha
            // 128 gives 128 * 100 / 255 = 50.2, which rounds to 50 percent.
            if ((outerShadowData.getColor().getAlpha() & 0xff) < 255) {
                graphicProperties.setOpacity(OdpHelpers.toPercent(TypeChecker.convertTo(com.aspose.slides.ms.System.MathUtil.round((outerShadowData.getColor().getAlpha() & 0xff) * 100 / 255.0F), 14)));
            }
            // The direction picks the signs of the offsets by quadrant, and each axis that is
            // written gets the full distance instead of a cosine or sine share. For example,
            // distance 10 at 30 degrees gives X = 10 and Y = 10, at 135 degrees X = -10 and Y =
            // 10, and at 0 or 360 degrees only X = 10. A direction below 0 or above 360 matches no
            // branch and writes no offset.
            if (outerShadow.getDirection() == 0.0f || outerShadow.getDirection() == 360.0f) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance()));
            } else if ((outerShadow.getDirection() > 0 && outerShadow.getDirection() < 90)) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance()));
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance()));
            } else if (outerShadow.getDirection() == 90) {
                // At exactly 90 or 270 degrees, X is written as 0cm and only Y carries the
                // distance.
                graphicProperties.setOffsetX("0cm");
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance()));
            } else if (outerShadow.getDirection() > 90 && outerShadow.getDirection() < 180) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance() * -1));
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance()));
            } else if (outerShadow.getDirection() == 180) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance() * -1));
            } else if (outerShadow.getDirection() > 180 && outerShadow.getDirection() < 270) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance() * -1));
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance() * -1));
            } else if (outerShadow.getDirection() == 270) {
                graphicProperties.setOffsetX("0cm");
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance() * -1));
            } else if (outerShadow.getDirection() > 270 && outerShadow.getDirection() < 360) {
                graphicProperties.setOffsetX(OdpHelpers.toLength(outerShadow.getDistance()));
                graphicProperties.setOffsetY(OdpHelpers.toLength(outerShadow.getDistance() * -1));
            }
        }
    }
}
