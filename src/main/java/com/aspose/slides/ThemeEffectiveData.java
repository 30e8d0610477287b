/*
 * Holds a theme's resolved color, font and format scheme data. loadTheme fills the three schemes
 * from a Theme, copyFrom and setEffective copy them from another instance, and isSameAs compares
 * them. findOverrideTheme walks from a theme's owner (chart, slide, notes, layout, master or
 * presentation) to the theme whose effective data applies, falling back to one shared default
 * built from a new MasterTheme. The remaining lookups index the format scheme's fill, background
 * fill and effect style lists, 1-based with 0 meaning none.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;

class ThemeEffectiveData extends AccessibleEffectiveData implements IThemeEffectiveData {

    private ColorSchemeEffectiveData colorSchemeData;
    private FontSchemeData fontSchemeData;
    private FormatSchemeData formatSchemeData;

    /**
     * Built once when the class loads and handed out by getDefaultInstance to every caller, so all
     * fallbacks share this one object.
     */
    private static final ThemeEffectiveData defaultInstance = createDefault();

    private FontScheme themeFontScheme;

    /**
     * initData gives each instance its own scheme objects, which loadTheme and copyFrom then fill
     * in place.
     */
    ThemeEffectiveData(Theme parent) {
        super(parent);
        initData();
    }

    private void initData() {
        colorSchemeData = new ColorSchemeEffectiveData();
        fontSchemeData = new FontSchemeData();
        formatSchemeData = new FormatSchemeData();
    }

    private static ThemeEffectiveData createDefault() {
        ThemeEffectiveData instance = new ThemeEffectiveData((Theme) null);
        MasterTheme theme = new MasterTheme(null);
        // A new master theme already holds the defaults its schemes start with; no other default
        // theme values are kept, so it is loaded as it is.
        instance.loadTheme(theme);
        return instance;
    }

    final FontScheme getThemeFontScheme() {
        return themeFontScheme;
    }

    final ColorSchemeEffectiveData getColorSchemeData() {
        return colorSchemeData;
    }

    ThemeEffectiveData getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object obj) {
        return findOverrideTheme((Theme) obj);
    }

    /**
     * The base color is not used; every call returns the same color scheme data.
     */
    IColorSchemeEffectiveData colorSchemeFor(ArgbColor schemeBaseColor) {
        return colorSchemeData;
    }

    /**
     * Chooses the theme by the type of the theme's owner and returns that theme's effective data;
     * owners of any other type throw NotImplementedException.
     */
    ThemeEffectiveData findOverrideTheme(Theme theme) {
        IPresentationComponent parent = theme.getParent_IPresentationComponent();
        Object result;
        // A chart takes the override theme of its slide's base theme manager without checking
        // whether the override is enabled; managers of other types throw.
        if (TypeChecker.isInstance(parent, Chart.class)) {
            IThemeManager themeManagerSlide = ((BaseSlide) TypeChecker.cast(parent, Chart.class).getSlide()).getBaseThemeManager();
            if (TypeChecker.isInstance(themeManagerSlide, MasterThemeManager.class)) {
                result = ((MasterThemeManager) themeManagerSlide).getOverrideTheme();
            } else if (TypeChecker.isInstance(themeManagerSlide, BaseOverrideThemeManager.class)) {
                result = ((BaseOverrideThemeManager) themeManagerSlide).getOverrideTheme();
            } else {
                throw new NotImplementedException("Unknown theme manager type.");
            }
        } else if (TypeChecker.isInstance(parent, Slide.class)) {
            Slide slideSlide = TypeChecker.cast(parent, Slide.class);
            if (slideSlide.getLayoutSlide() != null && slideSlide.getLayoutSlide().getThemeManager().isOverrideThemeEnabled()) {
                result = (slideSlide.getLayoutSlide().getThemeManager()).getOverrideTheme();
            } else if (slideSlide.getMasterSlideOrNull() != null && slideSlide.getMasterSlideOrNull().getThemeManager().isOverrideThemeEnabled()) {
                result = slideSlide.getMasterSlideOrNull().getThemeManager().getOverrideTheme();
            } else {
                result = slideSlide.getPresentation().getMasterTheme();
            }
        } else if (TypeChecker.isInstance(parent, NotesSlide.class)) {
            NotesSlide notesSlide = TypeChecker.cast(parent, NotesSlide.class);
            MasterSlide masterNotesSlide = notesSlide.getMasterSlide();
            if (masterNotesSlide != null) {
                result = masterNotesSlide.getThemeManager().isOverrideThemeEnabled() ? masterNotesSlide.getThemeManager().getOverrideTheme() : parent.getPresentation().getMasterTheme();
            } else if (notesSlide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager().isOverrideThemeEnabled()) {
                result = notesSlide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide().getThemeManager().getOverrideTheme();
            } else {
                result = parent.getPresentation().getMasterTheme();
            }
        } else if (TypeChecker.isInstance(parent, LayoutSlide.class)) {
            LayoutSlide layoutSlide = TypeChecker.cast(parent, LayoutSlide.class);
            result = layoutSlide.getMasterSlide().getThemeManager().isOverrideThemeEnabled() ? (layoutSlide.getMasterSlide().getThemeManager()).getOverrideTheme() : parent.getPresentation().getMasterTheme();
        } else if (TypeChecker.isInstance(parent, MasterSlide.class) || TypeChecker.isInstance(parent, MasterNotesSlide.class) || TypeChecker.isInstance(parent, MasterHandoutSlide.class)) {
            IMasterTheme presentationTheme = parent.getPresentation().getMasterTheme();

            if (TypeChecker.isInstance(((IParentComponent) presentationTheme).getParent_Immediate(), Presentation.class))
                result = parent.getPresentation().getMasterTheme();
            else return getDefaultInstance();
        } else if (TypeChecker.isInstance(parent, Presentation.class)) {
            return getDefaultInstance();
        } else {
            throw new NotImplementedException();
        }

        return ((Theme) result).getEffectiveData();
    }

    /**
     * index is 1-based into the effect style entries and compared as unsigned, so 0 returns null;
     * index 2 gives entry 1's effect format.
     */
    final EffectFormatEffectiveData getEffectFormatAt(long index) {
        if ((index & 0xffffffffL) == 0)
            return null;

        return (EffectFormatEffectiveData) formatSchemeData.effectStyleEntries.get_Item((int) index - 1).getEffectFormat();
    }

    /**
     * The sign picks the list: positive indexes fill styles, negative indexes background fill
     * styles, both 1-based. For example, -2 selects bgFillStyles[1]. Zero or out-of-range values
     * return null. A style reference's index from 1001 on (a:fillRef idx, kept as read) names the
     * background fill styles as well, 1001 the first, as -1 does.
     */
    final AccessibleFillFormatEffectiveData getEffectAt(int index) {
        if (index == 0)
            return null;
        // For example, 1003 becomes -3, which then selects bgFillStyles[2].
        if (index > 1000)
            index = 1000 - index;

        FillFormatEffectiveDataList listOfFills;
        int i;
        // Only the upper bound needs checking here: index is nonzero, and the negative branch
        // flips the sign first.
        if (index > 0) {
            if (index > formatSchemeData.fillStyles.size())
                return null;

            listOfFills = formatSchemeData.fillStyles;
            i = index - 1;
        } else {
            index = -index;
            if (index > formatSchemeData.bgFillStyles.size())
                return null;

            listOfFills = formatSchemeData.bgFillStyles;
            i = index - 1;
        }
        return (AccessibleFillFormatEffectiveData) listOfFills.get_Item(i);
    }

    /**
     * Returns the fill half of the resolved pair, or null when the index is 0 or out of range.
     */
    final AccessibleFillFormatEffectiveData getEffectOf(IBaseSlide slide, int index, ColorFormat schemeColorFormat) {
        ShapeFormatPair pair = resolveEffectPair(slide, index, schemeColorFormat);
        return (pair != null) ? TypeChecker.cast(pair.first, AccessibleFillFormatEffectiveData.class) : null;
    }

    /**
     * A null source leaves this instance unchanged. The three schemes are copied into this
     * instance's own objects, while the font scheme reference is shared with the source.
     */
    void copyFrom(ThemeEffectiveData other) {
        if (other == null)
            return;

        colorSchemeData.copyFrom(other.colorSchemeData);
        fontSchemeData.copyFrom(other.fontSchemeData);
        formatSchemeData.copyFrom(other.formatSchemeData);
        themeFontScheme = other.themeFontScheme;
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData other) {
        return isSameAs((ThemeEffectiveData) other);
    }

    @Override
    AccessibleEffectiveData getEmptyEffective() {
        return getDefaultInstance();
    }

    /**
     * Uses the same sign and 1-based rules as getEffectAt (1001 on as the negative indexes). The
     * color is resolved only once the index is known to be in range, and the resolved color
     * chooses the fill list.
     */
    final ShapeFormatPair resolveEffectPair(IBaseSlide slide, int param, ColorFormat argument) {
        if (param > 1000)
            param = 1000 - param;
        if (param > 0) {
            if (param > formatSchemeData.fillStyles.size())
                return null;
            ColorFormatContext resolved = argument.resolveColorFor(slide, null);
            // param 2 gives item 1 of the fill list chosen for the resolved color.
            return new ShapeFormatPair(formatSchemeData.getFillFormatList(resolved.getColor().getColorData()).get_Item(param - 1), resolved);
        } else if (param < 0) {
            param = -param;
            if (param > formatSchemeData.bgFillStyles.size())
                return null;
            ColorFormatContext resolved = argument.resolveColorFor(slide, null);
            return new ShapeFormatPair(formatSchemeData.getBackgroundFillList(resolved.getColor().getColorData()).get_Item(param - 1), resolved);
        } else {
            return null;
        }
    }

    @Override
    void setEffective(BaseEffectiveData data) {
        copyFrom((ThemeEffectiveData) data);
    }

    /**
     * Calls the base onLocalDataSet directly, since this class's override calls loadTheme and
     * would recurse. Each scheme gets a flag telling whether the theme has that scheme. The kept
     * font scheme changes only when the theme has one, so a theme without one keeps the previous
     * reference.
     */
    void loadTheme(Theme theme) {
        super.onLocalDataSet(theme);
        colorSchemeData.assignIfChanged(theme.getColorScheme() != null, (IParentComponent) this.getParent(), (ColorScheme) theme.getColorScheme());
        fontSchemeData.assignIfChanged(theme.getFontScheme() != null, (IParentComponent) this.getParent(), (FontScheme) theme.getFontScheme());
        formatSchemeData.assignIfChanged(theme.getFormatScheme() != null, (IParentComponent) this.getParent(), (FormatScheme) theme.getFormatScheme());
        if (theme.getFontScheme() != null)
            this.themeFontScheme = (FontScheme) theme.getFontScheme();
    }

    /**
     * Null compares as different. themeFontScheme is not part of the comparison; only the three
     * scheme data objects are.
     */
    boolean isSameAs(ThemeEffectiveData otherData) {
        if (otherData == null) return false;

        return fontSchemeData.isSameAs(otherData.fontSchemeData) &&
                formatSchemeData.isEqualTo(otherData.formatSchemeData) &&
                colorSchemeData.isSameAs(otherData.colorSchemeData);
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
    }

    @Override
    void resolveStyledColors(IBaseSlide slide, ColorKey debugColorKey) {
    }

    @Override
    void inheritLocal() {
        colorSchemeData.inheritLocal();
        fontSchemeData.inheritLocal();
        formatSchemeData.inheritLocal();
    }

    @Override
    void onLocalDataSet(Object obj) {
        loadTheme((Theme) obj);
    }

    /**
     * The integer is turned into a color first, but colorSchemeFor ignores it, so any value gives
     * the same scheme data.
     */
    @Override
    public final IColorSchemeEffectiveData getColorScheme(Integer schemeBaseColor) {
        return colorSchemeFor(ArgbColor.fromInt(schemeBaseColor));
    }

    @Override
    public final IFontSchemeEffectiveData getFontScheme() {
        return fontSchemeData;
    }

    @Override
    public final IFormatSchemeEffectiveData getFormatScheme() {
        return formatSchemeData;
    }

    /**
     * Same 1-based, unsigned rule as getEffectFormatAt on the same entries, returning their 3-D
     * format.
     */
    final ThreeDEffectiveData getThreeDFormatAt(long index) {
        if ((index & 0xffffffffL) == 0)
            return null;

        return (ThreeDEffectiveData) formatSchemeData.effectStyleEntries
                .get_Item((int) index - 1)
                .getThreeDFormat();
    }

    /**
     * Reads the effect styles list, not the entries used by getEffectFormatAt; index 1 gives the
     * first style and 0 gives null.
     */
    final EffectStyle getEffectStyleAt(int index) {
        if (index == 0)
            return null;
        else
            return formatSchemeData.effectStyles.get_Item(index - 1);

    }

    /**
     * Resolves the color twice: the first result picks the effect style list, indexed 1-based by
     * param, and the second is stored in the wrapper with it. Only param 0 returns null.
     */
    final ParamSourceWrapper resolveStyleEffectPair(IBaseSlide slide, int param, ColorFormat argument) {
        if (param == 0) {
            return null;
        }
        return new ParamSourceWrapper(
                formatSchemeData.getEffectStyleList(
                        argument.resolveColorFor(slide, null).getColor().getColorData()).get_Item(param - 1),
                argument.resolveColorFor(slide, null));
    }

    /**
     * Returns the effect style half of the pair, or null when param is 0.
     */
    final EffectStyle getEffectStyleOf(IBaseSlide slide, int param, ColorFormat argument) {
        ParamSourceWrapper pair = resolveStyleEffectPair(slide, param, argument);
        return pair != null ? TypeChecker.cast(pair.inner, EffectStyle.class) : null;
    }
}
