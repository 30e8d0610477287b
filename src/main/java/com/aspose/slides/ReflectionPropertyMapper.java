/*
 * Copies the fourteen reflection settings between an IReflection and a ReflectionEffect, one
 * property per call, in both directions. Export creates its target through the factory, while
 * import writes into an existing object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ReflectionEffect;

class ReflectionPropertyMapper {
    /**
     * A null source returns before the factory is called, so no effect is created. Skew and scale
     * values are narrowed to float when written.
     */
    public static void exportProperties(IReflection src, ReflectionEffect.ReflectionEffectFactory dst) {
        if (src == null) {
            return;
        }

        ReflectionEffect effect = dst.create();

        effect.writeBlurRadius(src.getBlurRadius());
        effect.writeDirection(src.getDirection());
        effect.writeDistance(src.getDistance());
        effect.writeRectangleAlign(src.getRectangleAlign());
        effect.writeStartReflectionOpacity(src.getStartReflectionOpacity());
        effect.writeEndReflectionOpacity(src.getEndReflectionOpacity());
        effect.writeStartPosAlpha(src.getStartPosAlpha());
        effect.writeEndPosAlpha(src.getEndPosAlpha());
        effect.writeFadeDirection(src.getFadeDirection());
        effect.writeSkewHorizontal((float) src.getSkewHorizontal());
        effect.writeSkewVertical((float) src.getSkewVertical());
        effect.writeRotateShadowWithShape(src.getRotateShadowWithShape());
        effect.writeScaleHorizontal((float) src.getScaleHorizontal());
        effect.writeScaleVertical((float) src.getScaleVertical());
    }

    /**
     * A null source leaves dst unchanged. dst itself is not checked, so it has to be non-null.
     */
    public static void importProperties(IReflection dst, ReflectionEffect src) {
        if (src == null) {
            return;
        }

        dst.setBlurRadius(src.readBlurRadius());
        dst.setDirection(src.readDirection());
        dst.setDistance(src.readDistance());
        dst.setRectangleAlign(src.readRectangleAlign());
        dst.setStartReflectionOpacity(src.readStartReflectionOpacity());
        dst.setEndReflectionOpacity(src.readEndReflectionOpacity());
        dst.setStartPosAlpha(src.readStartPosAlpha());
        dst.setEndPosAlpha(src.readEndPosAlpha());
        dst.setFadeDirection(src.readFadeDirection());
        dst.setSkewHorizontal(src.readSkewHorizontal());
        dst.setSkewVertical(src.readSkewVertical());
        dst.setRotateShadowWithShape(src.readRotateShadowWithShape());
        dst.setScaleHorizontal(src.readScaleHorizontal());
        dst.setScaleVertical(src.readScaleVertical());
    }

}
