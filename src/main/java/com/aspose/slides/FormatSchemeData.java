/*
 * Holds a theme format scheme's fill, background fill, effect and line styles, and hands out
 * per-colour copies of them. loadFrom or copyFrom refill the four base collections and then drop
 * every cached copy. getFillFormatList, getBackgroundFillList and getEffectStyleList build a copy
 * with phClr resolved to the given colour on first request, and keep it in one of three maps keyed
 * by that colour. Those maps are state shared between the getters and the loaders, so any method
 * that replaces the base styles must clear them, as loadFrom, copyFrom and inheritLocal do.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;

import java.util.HashMap;
import java.util.Map;

/**
 * Effective data of a theme's format scheme: its fill styles, background fill styles, effect
 * styles and line styles. Shapes refer to these by 1-based index through their shape style;
 * for each placeholder colour (phClr) of such a reference the styles are kept once more with
 * that colour resolved in them.
 */
class FormatSchemeData extends BaseEffectiveData implements IFormatSchemeEffectiveData {
    /**
     * Returned as is by getFillStyles, and also the source each per-colour fill list in
     * fillStylesByColor is copied from.
     */
    final FillFormatEffectiveDataList fillStyles = new FillFormatEffectiveDataList();
    final FillFormatEffectiveDataList bgFillStyles = new FillFormatEffectiveDataList();
    /**
     * Loaded from the scheme's effect styles; unlike effectStyles, it is not copied per
     * placeholder colour.
     */
    final EffectStyleCollectionData effectStyleEntries = new EffectStyleCollectionData();

    /**
     * The line styles, as line effective data.
     */
    final List<EffectStyle> effectStyles = new List<EffectStyle>();

    /**
     * Caches keyed by placeholder colour through ArgbColor equals and hashCode. An entry lives
     * until clearStyledLists, so two calls with equal colours return the same list instance.
     */
    private final Map<ArgbColor, FillFormatEffectiveDataList> fillStylesByColor =
            new HashMap<ArgbColor, FillFormatEffectiveDataList>();
    private final Map<ArgbColor, FillFormatEffectiveDataList> bgFillStylesByColor =
            new HashMap<ArgbColor, FillFormatEffectiveDataList>();
    /**
     * Per-colour copies of effectStyles, filled by getEffectStyleList.
     */
    private final Map<ArgbColor, List<EffectStyle>> lineStylesByColor = new HashMap<ArgbColor, List<EffectStyle>>();

    FormatSchemeData() {
    }

    @Override
    public final IFillFormatCollectionEffectiveData getFillStyles() {
        return this.fillStyles;
    }

    @Override
    public final IFillFormatCollectionEffectiveData getBackgroundFillStyles() {
        return this.bgFillStyles;
    }

    @Override
    public final IEffectStyleCollectionEffectiveData getEffectStyles() {
        return this.effectStyleEntries;
    }

    /**
     * The fill styles with placeholderColor in place of phClr.
     */
    final FillFormatEffectiveDataList getFillFormatList(ArgbColor placeholderColor) {
        return styledFills(this.fillStyles, this.fillStylesByColor, placeholderColor);
    }

    /**
     * The background fill styles with placeholderColor in place of phClr.
     */
    final FillFormatEffectiveDataList getBackgroundFillList(ArgbColor placeholderColor) {
        return styledFills(this.bgFillStyles, this.bgFillStylesByColor, placeholderColor);
    }

    /**
     * The line styles with placeholderColor in place of phClr.
     */
    final List<EffectStyle> getEffectStyleList(ArgbColor placeholderColor) {
        List<EffectStyle> styles = this.lineStylesByColor.get(placeholderColor);
        if (styles == null) {
            styles = new List<EffectStyle>();
            ColorKey key = colorKey(placeholderColor);
            for (int i = 0; i < this.effectStyles.size(); i++) {
                // Each cached style starts as a fresh EffectStyle copied from the base one, so
                // resolving phClr changes only the copy and effectStyles keeps its placeholders
                // for later colours.
                EffectStyle style = new EffectStyle((LineFormat) null);
                style.copyFrom(this.effectStyles.get_Item(i));
                style.resolveStyledColors(null, key);
                styles.addItem(style);
            }
            this.lineStylesByColor.put(placeholderColor.copy(), styles);
        }
        return styles;
    }

    private static FillFormatEffectiveDataList styledFills(FillFormatEffectiveDataList source,
            Map<ArgbColor, FillFormatEffectiveDataList> byColor, ArgbColor placeholderColor) {
        // On the first call for a colour, source is copied, phClr is resolved in the copy with no
        // slide, and the copy is stored; later calls with an equal colour skip all of this.
        FillFormatEffectiveDataList fills = byColor.get(placeholderColor);
        if (fills == null) {
            fills = new FillFormatEffectiveDataList();
            fills.copyFromList(source);
            fills.resolveStyledColors(null, colorKey(placeholderColor));
            byColor.put(placeholderColor.copy(), fills);
        }
        return fills;
    }

    private static ColorKey colorKey(ArgbColor color) {
        // Wraps the colour in a ColorFormatContext with a null second argument; the styled-colour
        // resolvers use this key to put the colour in place of phClr.
        return new ColorKey(new ColorFormatContext(color), null);
    }

    private void clearStyledLists() {
        this.fillStylesByColor.clear();
        this.bgFillStylesByColor.clear();
        this.lineStylesByColor.clear();
    }

    /**
     * Takes the styles of a theme's format scheme.
     */
    void loadFrom(FormatScheme scheme) {
        // The scheme goes to the base class first, before the local collections are refilled from
        // it.
        super.onLocalDataSet(scheme);
        this.fillStyles.copyFromCollection(scheme.getFillStyles());
        this.bgFillStyles.copyFromCollection(scheme.getBackgroundFillStyles());
        this.effectStyleEntries.loadStyles(scheme.getEffectStyles());
        // Cleared before refilling, so line styles from an earlier load do not remain in front of
        // the new ones.
        this.effectStyles.clear();
        for (LineFormat lineStyle : scheme.getLineStyles()) {
            EffectStyle style = new EffectStyle((LineFormat) null);
            style.loadFromFormat(lineStyle);
            this.effectStyles.addItem(style);
        }
        // This is the last step because the cached per-colour lists were derived from the old
        // styles and the getters would otherwise return them stale.
        clearStyledLists();
    }

    /**
     * A null source is a no-op.
     */
    void copyFrom(FormatSchemeData source) {
        if (source == null)
            return;
        this.fillStyles.copyFromList(source.fillStyles);
        this.bgFillStyles.copyFromList(source.bgFillStyles);
        this.effectStyleEntries.copyStylesFrom(source.effectStyleEntries);
        this.effectStyles.clear();
        // Each source style is copied into a new EffectStyle, so this object and source do not
        // share line style instances.
        for (int i = 0; i < source.effectStyles.size(); i++) {
            EffectStyle style = new EffectStyle((LineFormat) null);
            style.copyFrom(source.effectStyles.get_Item(i));
            this.effectStyles.addItem(style);
        }
        clearStyledLists();
    }

    boolean isEqualTo(FormatSchemeData other) {
        if (other == null)
            return false;
        // Sizes are compared first so the loop below can index other.effectStyles without going
        // out of range; the per-colour caches take no part in equality.
        if (!this.fillStyles.equalsList(other.fillStyles) || !this.bgFillStyles.equalsList(other.bgFillStyles)
                || !this.effectStyleEntries.equalsStyles(other.effectStyleEntries)
                || this.effectStyles.size() != other.effectStyles.size())
            return false;
        for (int i = 0; i < this.effectStyles.size(); i++) {
            if (!this.effectStyles.get_Item(i).isSameAs(other.effectStyles.get_Item(i)))
                return false;
        }
        return true;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData data) {
        // A null data gives false through isEqualTo; any other type fails the cast.
        return isEqualTo((FormatSchemeData) data);
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        // A null data leaves this object unchanged.
        copyFrom((FormatSchemeData) data);
    }

    @Override
    void inheritLocal() {
        this.fillStyles.inheritLocal();
        this.bgFillStyles.inheritLocal();
        this.effectStyleEntries.inheritLocal();
        // Line styles are emptied rather than inherited, and the caches go with them.
        this.effectStyles.clear();
        clearStyledLists();
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        this.fillStyles.resolveFontDatas(slide);
        this.bgFillStyles.resolveFontDatas(slide);
        this.effectStyleEntries.resolveFontDatas(slide);
        for (int i = 0; i < this.effectStyles.size(); i++)
            this.effectStyles.get_Item(i).resolveFontDatas(slide);
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey key) {
        this.fillStyles.resolveStyledColors(slide, key);
        this.bgFillStyles.resolveStyledColors(slide, key);
        this.effectStyleEntries.resolveStyledColors(slide, key);
        for (int i = 0; i < this.effectStyles.size(); i++)
            this.effectStyles.get_Item(i).resolveStyledColors(slide, key);
    }

    @Override
    void onLocalDataSet(Object scheme) {
        loadFrom((FormatScheme) scheme);
    }
}
