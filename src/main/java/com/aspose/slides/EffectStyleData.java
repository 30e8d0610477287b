/*
 * Holds the effective effect format and 3-D format of one effect style. loadStyle fills both from
 * an IEffectStyle, copyFrom takes them from another instance, and inheritLocal resets both. The
 * base-class hooks route to these methods, and colour resolution and equality are passed to the
 * two parts in turn.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class EffectStyleData extends BaseEffectiveData implements IEffectStyleEffectiveData {
    EffectStyleData() {
        this.initFormats();
    }

    /**
     * Both parts are created with no source format, so they exist before any load or copy.
     */
    private void initFormats() {
        this.effectFormat = new EffectFormatEffectiveData((EffectFormat) null);
        this.threeDFormat = new ThreeDEffectiveData((ThreeDFormat) null);
    }

    EffectFormatEffectiveData effectFormat;
    ThreeDEffectiveData threeDFormat;

    /**
     * The base onLocalDataSet runs before the null check, so a null style is still passed to the
     * base class while both formats stay as they were.
     */
    void loadStyle(IEffectStyle effectStyle) {
        super.onLocalDataSet(effectStyle);
        if (effectStyle == null) {
            return;
        }

        // The casts require the style's formats to be the concrete EffectFormat and ThreeDFormat
        // types.
        effectFormat.loadFrom((EffectFormat) effectStyle.getEffectFormat());
        threeDFormat.loadFrom((ThreeDFormat) effectStyle.getThreeDFormat());
    }

    /**
     * A null source is ignored. Otherwise each part copies from the matching part of the source.
     */
    void copyFrom(EffectStyleData effectStyleData) {
        if (effectStyleData == null) {
            return;
        }

        effectFormat.copyFrom(effectStyleData.effectFormat);
        threeDFormat.copyFrom(effectStyleData.threeDFormat);
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData baseEffectiveData) {
        return equalsFormats((EffectStyleData) baseEffectiveData);
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat() {
        return effectFormat;
    }

    @Override
    public final IThreeDFormatEffectiveData getThreeDFormat() {
        return threeDFormat;
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // Throws NotImplementedException when called.
        throw new NotImplementedException();
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey styleContext) {
        effectFormat.resolveStyledColors(slide, styleContext);
        threeDFormat.resolveStyledColors(slide, styleContext);
    }

    @Override
    void setEffective(BaseEffectiveData baseEffectiveData) {
        copyFrom((EffectStyleData) baseEffectiveData);
    }

    /**
     * Null gives false. The effect formats are compared with isSameAs and the 3-D formats with
     * equalsEffect, and both must match.
     */
    boolean equalsFormats(EffectStyleData effectStyleData) {
        if (effectStyleData == null) {
            return false;
        }

        if (effectFormat.isSameAs(effectStyleData.effectFormat) && threeDFormat.equalsEffect(effectStyleData.threeDFormat)) {
            return true;
        }

        return false;
    }

    /**
     * Resets both parts without replacing the objects, so references returned by the getters stay
     * valid.
     */
    @Override
    void inheritLocal() {
        effectFormat.inheritLocal();
        threeDFormat.inheritLocal();
    }

    @Override
    void onLocalDataSet(Object source) {
        loadStyle((IEffectStyle) source);
    }
}
