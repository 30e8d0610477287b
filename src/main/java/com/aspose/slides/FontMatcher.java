/*
 * Resolves a requested family name and style to a font face through a provider, then wraps the
 * face in a FontCandidate. createCandidate makes a fresh matcher for each request, and
 * buildCandidate saves the original name and style first. findFont tries the name as given, then
 * variants: a style word cut off, a trailing number dropped, commas removed, or " Unicode"
 * appended. It writes back the name and style of the first variant that matches. applyBoldFix may
 * then clear the bold bit, and the typeface is loaded with the adjusted values while the candidate
 * gets the originals.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.opentype.OpenTypeConverter;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FallbackFontProvider;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontProvider2;
import com.aspose.slides.internal.fonts.SystemFontCache;
import com.aspose.slides.internal.graphics.FontInstance;
import com.aspose.slides.internal.images.FloatHelper;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.NumberParser;
import com.aspose.slides.ms.System.StringUtil;

class FontMatcher {
    /**
     * Lowercase style words, each with a leading space so it matches only where a separate word
     * starts. splitStyleSuffix checks them in this order and finds them anywhere in the name, not
     * only at its end.
     */
    private static final List<String> styleSuffixes = new List<String>();

    static {
        styleSuffixes.addItem(" hairline");
        styleSuffixes.addItem(" ultralight");
        styleSuffixes.addItem(" extralight");
        styleSuffixes.addItem(" light");
        styleSuffixes.addItem(" normal");
        styleSuffixes.addItem(" medium");
        styleSuffixes.addItem(" demibold");
        styleSuffixes.addItem(" bold");
        styleSuffixes.addItem(" ultrabold");
        styleSuffixes.addItem(" extrabold");
        styleSuffixes.addItem(" heavy");
        styleSuffixes.addItem(" condensed");
        styleSuffixes.addItem(" semicondensed");
        styleSuffixes.addItem(" semibold");
        styleSuffixes.addItem(" semilight");
    }

    /**
     * familyName and styleFlags start as the request and are overwritten by findFont's successful
     * variants and by applyBoldFix.
     */
    private String familyName;
    private int styleFlags;
    /**
     * Set when applyBoldFix clears the bold bit; passed into the candidate.
     */
    private boolean boldAdjusted;

    private FontMatcher(String familyName, int styleFlags) {
        this.familyName = familyName;
        this.styleFlags = styleFlags;
    }

    /**
     * Returns the first face found, or null. Each retry runs only after the plain name failed, and
     * the name and style change only when a variant succeeds.
     */
    private FontFace findFont(FontProvider2 fp, boolean useFallback) {
        String actualName;
        String prefix;
        FontFace result = lookupFont(fp, useFallback, familyName, styleFlags);
        if (result != null) {
            return result;
        } else if (StringUtil.contains(familyName, " ")) {
            /* find out if the given name contains a known style suffix
             * e.g. Arial Bold
             */
            String[] temp1 = new String[] {null };
            int[] temp2 = new int[] {0 };
            // Example: "Foo Bold" contains " bold" at index 3, so the name is cut there to "Foo"
            // and the bold bit is added.
            if (splitStyleSuffix(familyName, temp1, temp2)) {
                prefix = temp1[0];
                int offset = temp2[0];

                actualName = StringUtil.truncate(familyName, offset);

                int actualStyle = styleFlags;
                // Any matched word containing "bold" (bold, demibold, semibold, ultrabold,
                // extrabold) adds the bold bit; the other words leave the requested style as it
                // is.
                if (StringUtil.contains(prefix, "bold")) {
                    actualStyle |= 0x0001;
                }

                FontFace f = lookupFont(fp, useFallback, actualName, actualStyle);
                if (f != null) {
                    familyName = actualName;
                    styleFlags = actualStyle;
                    return f;
                }

                // If the part from the cut name's first space on parses as an integer, the text
                // before that space is tried. For example, "Foo 2" becomes "Foo".
                int index = StringUtil.indexOf(actualName, ' ');

                if (index > -1) {
                    /* retry without the part after the space when that part is a number */
                    String tail = StringUtil.substringFrom(actualName, index);
                    int[] temp3 = new int[] {0 };
                    if (NumberParser.tryParseInt(tail, temp3)) {
                        String corrected = StringUtil.truncate(actualName, index);
                        f = lookupFont(fp, useFallback, corrected, actualStyle);
                        if (f != null) {
                            familyName = corrected;
                            styleFlags = actualStyle;
                            return f;
                        }
                    }
                }
            } else {
                /* try to lookup comma within name, e.g. Arial, Bold */
                String corrected = "";
                {
                    // Copies the name so the comma removal below works on a separate string.
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(familyName);
                    corrected = stringBuilder3.toString();
                }

                //
                // Cut off all commas
                //
                for (int i = 0; i < corrected.length(); i++) {
                    if (corrected.charAt(i) == ',') {
                        corrected = corrected.substring(0, i - 0) + (corrected.substring((i - 0) + 1));
                        // Steps back so the character that moved into position i is checked too.
                        // For example, "A,,B" loses the comma at 1, rechecks 1 and becomes "AB".
                        i--;
                    }
                }

                // The comma-free name keeps the requested style.
                FontFace f = lookupFont(fp, useFallback, corrected, styleFlags);
                if (f != null) {
                    familyName = corrected;
                    return f;
                }
            }
        }

        // Reached when the name has no space or every variant above failed; those failures left
        // familyName unchanged. For example, "Foo" is tried as "Foo Unicode".
        if (!StringUtil.endsWith(StringUtil.toLowerCase(familyName), "unicode")) {
            FontFace f = lookupFont(fp, useFallback,
                    StringUtil.concat(familyName, " Unicode"), styleFlags);

            if (f != null) {
                familyName = StringUtil.trimSuffix(familyName, " Unicode");
                return f;
            }
        }

        return null;
    }

    /**
     * With useFallback the provider argument is ignored and the fallback provider singleton is
     * asked instead.
     */
    private static FontFace lookupFont(FontProvider2 fp, boolean useFallback,
                                       String name, int style) {
        if (useFallback) {
            return FallbackFontProvider.getInstance().findFallbackFace(name, style, null);
        }

        return fp.findFace(name, style);
    }

    /**
     * Returns null when no face is found, when outside fallback mode no typeface passes the check,
     * and after registering a converted OpenType file.
     */
    private FontCandidate buildCandidate(FontProvider2 fp, boolean italic, float size,
                                         byte fontFamily, int weight, boolean useFallback) {
        int origStyleFlags = styleFlags;
        String origName = familyName;

        // A null name becomes empty for the search, while origName keeps the null for the
        // candidate.
        if (familyName == null) {
            familyName = "";
        }

        FontFace face = findFont(fp, useFallback);
        if (face == null) {
            return null;
        }

        // The Font gets the size scaled by 4/3 (12 becomes 16), the style as findFont left it, and
        // 2 when italic or 1 otherwise; it is built before the bold fix.
        Font fontInfo = new Font(4.0F * size / 3.0F, styleFlags, face,
                italic ? 0x0002 : 0x0001);

        // The bold fix is skipped for FontMetadata providers. For others it runs before loading,
        // so loadFont sees the adjusted style.
        boolean isMetadata = TypeChecker.isInstanceOf(fp, FontMetadata.class);
        if (!isMetadata) {
            applyBoldFix(face);
        }

        FontInstance typeface = null;


        // The typeface is loaded first by the Font's name, then by the matched family name.
        typeface = fp.loadFont(fontInfo.getName(), size, styleFlags);
        if (typeface == null) {
            typeface = fp.loadFont(familyName, size, styleFlags);
        }

        // Accepted when a typeface loaded and either the provider is the system font cache or the
        // face carries the typeface's face name. In fallback mode it is accepted regardless, with
        // the glyph-source flag false.
        if (((typeface != null) &&
                ((TypeChecker.isInstanceOf(fp, SystemFontCache.class)) ||
                        face.containsName(typeface.getFace().getName()))) ||
                useFallback) {
            return new FontCandidate(origName, fontFamily, weight, size, origStyleFlags,
                    italic, !useFallback, fontInfo, typeface, boldAdjusted);
        } else if (TypeChecker.isInstanceOf(fp, FallbackFontProvider.class)
                && StringUtil.endsWith(StringUtil.toLowerCase(face.readNextString()), ".otf")
                && !FontsLoader.isExternalFontLoaded(face.getFilePath())) {
            // For a fallback-provider face read from an .otf file not yet loaded, the file is
            // read. When its first four bytes are the ASCII tag "OTTO", it is converted and
            // registered with FontsLoader, and this call still returns null.
            try {
                byte[] fontData = FileHelper.readAllBytes(face.readNextString());

                if ("OTTO".equals(Encoding.getAscii().getString(fontData, 0, 4))) {
                    FontsLoader.loadExternalFont(face.getFilePath(), OpenTypeConverter.convert(fontData));
                }
            } catch (RuntimeException ex) {
                FloatHelper.reportException(ex);
            }
        }

        return null;
    }

    /**
     * Factory method.
     *
     * @param name       Name of font to look for.
     * @param style      Style flags: bold, italic, etc.
     * @param fp         Font provider to use while lookup.
     * @param italic     Italic flag.
     * @param size       Font size.
     * @param family     Font family.
     * @param weight     Weight fallback.
     * @param useFallback "Use fallback font names" flag.
     * @return Font candidate -- combination of measured font wrapped into Typeface object.
     */
    public static FontCandidate createCandidate(String name, int style,
                                                FontProvider2 fp, boolean italic, float size,
                                                byte family, int weight, boolean useFallback) {
        return new FontMatcher(name, style).buildCandidate(fp, italic, size, family, weight, useFallback);
    }

    /* Drops the requested bold flag when the found face differs from the request in the bold bit,
     * and remembers that the style was adjusted.
     */
    private void applyBoldFix(FontFace face) {
        boolean needBoldFix = false;

        // The XOR marks the bits where face and request differ, and masking with 3 and then 1
        // leaves only bold. For example, a bold-italic request (3) against a face with style 2
        // becomes 2, while a bold face with a regular request changes nothing.
        if ((((face.getStyleFlags() ^ styleFlags) & 3/*Regular|Bold*/ & /*Bold*/1) == 1) && ((styleFlags & /*Bold*/1) == 1)) {
            needBoldFix = true;
        }

        if (needBoldFix) {
            boldAdjusted = true;
            styleFlags &= ~1;
        }
    }

    /**
     * Returns, through the one-element arrays, the first listed suffix found in the lowercased
     * name and the index of its first occurrence. With no match they hold null and -1.
     */
    private static boolean splitStyleSuffix(String name, String[] style, int[] idx) {
        style[0] = null;
        idx[0] = -1;

        String lower = StringUtil.toLowerCase(name);
        for (String suffix : styleSuffixes) {
            if (StringUtil.contains(lower, suffix)) {
                style[0] = suffix;
                idx[0] = StringUtil.indexOf(lower, suffix);
                return true;
            }
        }

        return false;
    }
}
