/*
 * Chooses, for a character, a text parameter whose font has a glyph for it, starting from a base
 * parameter. It searches four name groups: the fonts manager's fallback names for the character,
 * the default face, names built in the constructor from metadata, settings and family/charset
 * tables, and the character's Unicode block names. Each name tried gets a TextParam copied from
 * the base and cached by name, so repeated names share one parameter and findFirstValid can scan
 * them all. When no group name fits, installed fonts and aliases are probed, and a name is decoded
 * from the faces that map the character.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontNameEntry;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.fonts.SystemFontCache;
import com.aspose.slides.internal.graphics.FontAlias;
import com.aspose.slides.internal.images.CharSetRegistry;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

final class FontResolver {
    /**
     * Prototype copied for each new name; it is also params entry 0.
     */
    private TextParam baseParam = null;
    /**
     * Four name groups indexed 0 to 3. Only group 2 is fixed after construction; the others are
     * refilled on each resolve.
     */
    private String[][] candidateNames = null;
    /**
     * Maps a font name to its position in params.
     */
    private Dictionary<String, Integer> indexByName = null;
    private List<TextParam> params = null;
    /**
     * True when the base candidate has a glyph source; it changes the fallback lookup inputs and
     * the group order.
     */
    private boolean useAlternate = false;
    private final Presentation presentation;
    /**
     * Set only when useAlternate is true; passed to the manager's per-character fallback lookup.
     */
    private byte[] fontBytes;

    /**
     * Constructor
     *
     * @param n Text parameters used as prototype.
     */
    public FontResolver(Presentation presentation, TextParam n) {
        this.presentation = presentation;
        indexByName = new Dictionary<String, Integer>();
        params = new List<TextParam>();
        candidateNames = new String[][]{new String[0], new String[0], new String[0], new String[0]};
        baseParam = n;
        // The base parameter is entry 0 under its own name, so resolving that name returns the
        // base itself.
        indexByName.addItem(baseParam.getFontName(), 0);
        params.addItem(baseParam);
        FontCandidate cand = baseParam.getFontCandidate();
        byte family = cand.getFamily();
        byte[] bytes = baseParam.getPanose();
        useAlternate = cand.isExternal();
        // For an external base font, the typeface's family id and the face's font data replace the
        // candidate family and the getPanose bytes as lookup keys.
        if (useAlternate) {
            family = cand.getTypeface().getFamilyId();
            bytes = cand.getFontInfo().getFace().getFontData();
            fontBytes = bytes;
        }
        int idx = baseParam.getCharSet();
        FontMetadata meta = presentation.getFontsManager().getMetadata();
        String[] fb = FallbackNames.lookup(family, idx, bytes, baseParam.getLanguageId());
        String mfn = meta.lookupName(idx);
        // Sized for the tabled names plus one slot each for a non-empty metadata name and default
        // regular font. It is filled in that order: metadata name, default font, then the tabled
        // names.
        int arrlen = (fb != null) ? fb.length : 0;
        arrlen += !StringUtil.isNullOrEmpty(mfn) ? 1 : 0;
        arrlen += !StringUtil.isNullOrEmpty(presentation.getFontSettings().getDefaultRegularFont()) ? 1 : 0;
        candidateNames[2] =new String[arrlen];

        int cur = 0;
        if (!StringUtil.isNullOrEmpty(mfn)) {
            candidateNames[2][cur++] = mfn;
        }
        if (!StringUtil.isNullOrEmpty(presentation.getFontSettings().getDefaultRegularFont()))
        {
            candidateNames[2][cur++] = presentation.getFontSettings().getDefaultRegularFont();
        }

        if (fb != null) {
            // Copies the tabled names starting at the slot after the optional names.
            ArrayUtil.wrap(fb).copyTo(ArrayUtil.wrap(candidateNames[2]), cur);
        }
    }

    /**
     * Get or create TextParam with a given font name.
     *
     * @param name Name of a font in question.
     * @return TextParam with a given font name.
     */
    private TextParam getOrCreateParam(String name) {
        TextParam result = null;

        // Null or empty names yield null and are not cached.
        if (StringUtil.isNullOrEmpty(name)) {
            return null;
        }

        Integer[] idx = new Integer[] {0};
        boolean found = indexByName.tryGetValue(name, idx);
        int tempVar = idx[0];
        // A known name returns its shared parameter; a new name gets a renamed copy of the base
        // and is registered.
        if (found) {
            result = params.get_Item(tempVar);
        } else {
            result = baseParam.copy();
            result.setFontName(name);
            // The index is taken before the add, so it equals the new item's position in params.
            indexByName.addItem(result.getFontName(), params.size());
            params.addItem(result);
        }

        return result;
    }

    /**
     * Returns null when the code point lies in no Unicode block. Otherwise NameDecoder, built from
     * the base's getPanose bytes, picks a name from the collected faces, and a non-empty pick is
     * added to that block's name list.
     */
    private String resolveFallbackName(Dictionary<byte[], String> fontsByKey, int unicode) {
        UnicodeBlockTable.UnicodeBlock block = UnicodeBlockTable.findBlock(unicode);
        if (block == null) {
            return null;
        }

        NameDecoder dec = new NameDecoder(baseParam.getPanose());
        String decodedName = dec.decode(fontsByKey);
        if (!StringUtil.isNullOrEmpty(decodedName)) {
            block.getNames().addItem(decodedName);
        }

        return decodedName;
    }

    /**
     * Resolve name given unicode value and defined baseParameter.
     *
     * @param unicode Unicode value.
     * @return Resolved text parameter.
     */
    public final TextParam resolve(int unicode) {
        FontsManager fm = presentation.getFontsManager();

        candidateNames[0] = fm.getFallbackNamesFor(unicode, this.baseParam.getFontName(), this.fontBytes);
        candidateNames[1] = (!StringUtil.isNullOrEmpty(fm.getDefaultFace())) ?
                new String[] {fm.getDefaultFace()} : new String[0];

        candidateNames[3] = api_getBlockNames(unicode);

        // Null groups become empty so the loops below can iterate them.
        if (candidateNames[0] == null) {
            candidateNames[0] = new String[0];
        }
        if (candidateNames[3] == null) {
            candidateNames[3] = new String[0];
        }

        // Name groups are tried in a rotated order starting at group 1 unless the base font is external
        int offset = !useAlternate ? 1 : 0;
        TextParam candParam = null;

        for (int i = 0; i <= 3; i++) {
            // With offset 1 the groups run 1, 2, 3, 0; with offset 0 they run in index order.
            for (String name : candidateNames[(i + offset) % 4]) {
                candParam = getOrCreateParam(name);
                FontCandidate cand = candParam.getFontCandidate();
                if (cand.isExternal()) {
                    // A name is accepted only if its candidate is external and either the
                    // character is in the registry's supported set or the face maps it.
                    GlyphMapping glyphMap = cand.getFontInfo().getFace().getPostTable().getGlyphMapping(unicode);
                    if (CharSetRegistry.supportedChars.containsItem((char) unicode)) {
                        return candParam;
                    }

                    if (glyphMap != null) {
                        return candParam;
                    }
                }
            }
        }

        // Captured before the probe is renamed.
        String originalName = candParam.getFontName();
        candParam = candParam.copy();

        // Maps a face's font data to the first name found with it; later names with the same data
        // are skipped.
        Dictionary<byte[], String> fontsByKey = new Dictionary<byte[], String>();
        // On platform 1 the installed fonts are probed before the aliases as well as after them;
        // elsewhere only after.
        if (PlatformInfo.getPlatform() == 1)
        {
            for (FontNameEntry name : SystemFontCache.getInstance().getEntries())
            {
                // A copy of the last candidate from the loop is used as a probe; setName changes
                // only that copy.
                candParam.setFontName(name.getName());
                FontCandidate cand = candParam.getFontCandidate();
                if (cand.isExternal())
                {
                    GlyphMapping glyphMap = cand.getFontInfo().getFace().getPostTable().getGlyphMapping(unicode);
                    if (glyphMap != null)
                    {
                        if (!fontsByKey.containsKey(cand.getFontInfo().getFace().getFontData()))
                        {
                            fontsByKey.addItem(cand.getFontInfo().getFace().getFontData(), name.getName());
                        }
                    }
                }
            }
        }

        for (FontAlias fa : FontAlias.getAll()) {
            candParam.setFontName(fa.getName());

            // When the original name is the emoji font named here, only aliases whose upper-cased
            // name contains "EMOJI" are probed; for any other name every alias is.
            if (!"Segoe UI Emoji".equals(originalName) || fa.getName().toUpperCase().contains("EMOJI")) {
                FontCandidate cand = candParam.getFontCandidate();
                if (cand.isExternal()) {
                    FontFace font = cand.getFontInfo().getFace();

                    GlyphMapping glyphMap = font.getPostTable().getGlyphMapping(unicode);
                    if (glyphMap != null){
                        if (!fontsByKey.containsKey(font.getFontData()))
                        {
                            fontsByKey.addItem(font.getFontData(), fa.getName());
                        }
                    }
                }
            }
        }

        for (FontNameEntry name : SystemFontCache.getInstance().getEntries()) {
            candParam.setFontName(name.getName());
            FontCandidate cand = candParam.getFontCandidate();
            if (cand.isExternal()) {
                GlyphMapping glyphMap = cand.getFontInfo().getFace().getPostTable().getGlyphMapping(unicode);
                if (glyphMap != null) {
                    if (!fontsByKey.containsKey(cand.getFontInfo().getFace().getFontData())) {
                        fontsByKey.addItem(cand.getFontInfo().getFace().getFontData(), name.getName());
                    }
                }
            }
        }

        if (fontsByKey.size() > 0) {
            // On platform 1 the entries are rebuilt sorted by name with String.compareTo, which is
            // case-sensitive, so the decoder sees them in that order; elsewhere insertion order
            // stays.
            if (PlatformInfo.getPlatform() == 1) {
                KeyValuePair<byte[], String>[] arr = new KeyValuePair[fontsByKey.getValues().size()];
                fontsByKey.copyToTArray(arr, 0);

                ArrayUtil.sort(arr,
                        new Comparator<KeyValuePair<byte[], String>>()
                        {
                            @Override
                            public int compare(KeyValuePair<byte[], String> x, KeyValuePair<byte[], String> y)
                            {
                                return x.getValue().compareTo(y.getValue());
                            }
                        });

                fontsByKey.clear();
                for (KeyValuePair<byte[], String> item : arr)
                {
                    fontsByKey.addItem(item);
                }
            }

            // A decoded name is set on the probe, its candidate fetched, and the cached parameter
            // for that name returned in place of the probe.
            String dn = resolveFallbackName(fontsByKey, unicode);
            if (!StringUtil.isNullOrEmpty(dn)) {
                candParam.setFontName(dn);
                candParam.getFontCandidate();
                candParam = getOrCreateParam(dn);
            }
        }

        // Without a decoded name, the probe is returned carrying the last name it was set to.
        return candParam;
    }

    private static String[] api_getBlockNames(int unicode) {
        return UnicodeBlockTable.getBlockNames(unicode);
    }

    /**
     * Scans the parameters in creation order, base first, and puts the first external candidate in
     * value[0]. With none, value[0] is null and the result is false.
     */
    public final boolean findFirstValid(FontCandidate[] value) {
        for (int i = 0; i < params.size(); i++) {
            FontCandidate temp = params.get_Item(i).getFontCandidate();
            if (temp.isExternal()) {
                value[0] = temp;
                return true;
            }
        }

        value[0] = null;
        return false;
    }

    /**
     * Returns group 2 as the constructor built it.
     */
    final String[] getFallbackNames() {
        return candidateNames[2];
    }
}
