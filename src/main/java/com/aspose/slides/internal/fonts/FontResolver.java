package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.DrawingEnvironment;
import com.aspose.slides.internal.drawing.DrawingFont;
import com.aspose.slides.internal.drawing.FontFamilyInfo;
import com.aspose.slides.internal.fontsources.FontSourceRegistry;
import com.aspose.slides.internal.fontusage.ReferencedFonts;
import com.aspose.slides.internal.util.CommonUtils;

import java.util.Iterator;

/**
 * Process-wide resolver over the font names reported by FontSourceRegistry. Faces come from
 * getCharMap(), and lookups that miss here can fall through to SystemFontCache.
 */
public class FontResolver extends FontFileBase {
    //[*RU]Singleton instance.
    //[*EN]Singleton instance.
    private static final FontResolver INSTANCE = new FontResolver();

    // Cached default font face.
    private FontFace defaultFace;

    private FontResolver() {
        // The names array is null when the registry lookup throws. Because INSTANCE is built
        // during class initialization, this runs once, on first use of the class.
        super(loadSystemFontNames(), (byte[][]) null);
    }

    private static String[] loadSystemFontNames()
    {
        // A RuntimeException from the registry is turned into null, so a registry failure does not
        // abort initialization of the singleton.
        try{
            return FontSourceRegistry.getInstance().getFontNames();
        }catch(RuntimeException exp){
            return null;
        }
    }
    //[*RU]Gets singleton instance of the [@FontResolver] class.
    //[*EN]Gets singleton instance of the [@FontResolver] class.
    public static FontResolver getInstance() {
        return INSTANCE;
    }


    /*
     * Finds the closest available style: the requested one, then related
     * styles, then the first available of 0, 1, 2, 3. Returns the requested
     * style if none is available.
     */
    private static int findNearestWeight(FontFamilyInfo matcher, int style) {
        if (matcher.isStyleAvailable(style))
            return style;

        // Styles 1 and 2 try 3 before the generic order, and style 3 tries 2 and then 1. For
        // example, style 2 with only 0 and 3 available returns 3, not 0.
        if (style == 1 || style == 2) {
            if (matcher.isStyleAvailable(3))
                return 3;
        } else if (style == 3) {
            if (matcher.isStyleAvailable(2))
                return 2;
            if (matcher.isStyleAvailable(1))
                return 1;
        }

        if (matcher.isStyleAvailable(0))
            return 0;
        if (matcher.isStyleAvailable(1))
            return 1;
        if (matcher.isStyleAvailable(2))
            return 2;
        if (matcher.isStyleAvailable(3))
            return 3;

        return style;
    }

    @Override
    public DrawingFont loadFont(String desiredFaceName, float fontSize, int style) {
        try {
            // Only an ArgumentException from create leads to family matching. Any other
            // RuntimeException yields null, so callers must handle a null font.
            return DrawingFont.create(desiredFaceName, fontSize, style);
        } catch (ArgumentException e) {
            FontFamilyInfo matcher = new FontFamilyInfo(desiredFaceName);
            // An exception thrown here is not caught by the RuntimeException clause below, because
            // Java does not route exceptions raised inside a catch block to its sibling clauses.
            return DrawingFont.fromFamily(matcher, fontSize, findNearestWeight(matcher, style));
        } catch (RuntimeException exception) {
            return null;
        }
    }

    @Override
    public FontFace getFace(int index) {
        // The index is passed through as a style value, not a position.
        return getCharMap().findByStyle(index);
    }

    //[*RU]Try to find the font in the resolver
    //[*EN]Try to find the font in the resolver
    @Override
    public FontFace findFace(String desiredFaceName, int style) {
        return getCharMap().findByName(desiredFaceName, style, true);
    }

    //[*RU]Try to find the font, if not found, try to find for a fallback font
    //[*EN]Try to find the font, if not found, try to find for a fallback font
    public final FontFace findFallbackFace(String desiredFaceName, int style, String fallbackFamilyName) {
        //[*RU]Check if there is exact match in the resolver fonts
        //[*EN]Check if there is exact match in the resolver fonts
        FontFace face = getCharMap().findByName(desiredFaceName, style, false);

        //[*RU]Check exact fallback font (if any) in the resolver fonts
        //[*EN]Check exact fallback font (if any) in the resolver fonts
        if (face == null) {
            if (CommonUtils.hasText(fallbackFamilyName))
                face = getCharMap().findByName(fallbackFamilyName, style, false);

            if (face == null) {
                //[*RU]Try the name resolved through the drawing font
                //[*EN]Try the name resolved through the drawing font
                DrawingFont font = new DrawingFont(desiredFaceName, 10.0F);
                // The 10.0F size only serves to construct the font. Only its resolved name is
                // used for the lookup.
                face = getCharMap().findByName(font.getName(), style, false);
                if (face == null) {
                    // This is the first point where the system font cache is consulted. Every
                    // earlier lookup used the resolver's own char map.
                    face = SystemFontCache.getInstance().getCharMap().findByName(desiredFaceName, style, false);
                    //[*RU]Check exact fallback font (if any) in system font cache
                    //[*EN]Check exact fallback font (if any) in system font cache
                    if (face == null) {
                        if (CommonUtils.hasText(fallbackFamilyName))
                            face = SystemFontCache.getInstance().getCharMap().findByName(fallbackFamilyName, style, false);
                        if (face == null) {
                            //[*RU]Try to find a rough match on font faces by the style
                            //[*EN]Try to find a rough match on font faces by the style
                            // This style-only match runs after the resolved-name and system-cache lookups.
                            face = getCharMap().findByStyle(style);
                            //[*RU]Try to use a default font
                            //[*EN]Try to use a default font
                            if (face == null) face = getDefaultFace();
                            // getDefaultFace and getSystemDefaultFace share the defaultFace
                            // field. When the first one finds nothing, the field stays null,
                            // so the second one still searches.
                            if (face == null) {
                                //[*RU]Try to use a system default font
                                //[*EN]Try to use a system default font
                                face = getSystemDefaultFace();
                                // The method never returns null. When every step misses, it
                                // throws instead.
                                if (face == null) {
                                    //[*RU]Just raise an error because we cannot find any suitable fonts
                                    //[*EN]Just raise an error because we cannot find any suitable fonts
                                    throw new InvalidOperationException("Cannot find any fonts installed on the system.");
                                }
                            }
                        }
                    }
                }
            }
        }

        return face;
    }

    @Override
    void addReferencedNames(IGenericDictionary<String, String> referencedFonts) {
        Dictionary<String, String> fontNames = ReferencedFonts.collect(referencedFonts);
        Iterator iterator = fontNames.getValues().iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // Each collected name is stored under itself as both key and value, and onNameAdded is
            // called once per name.
            referencedFonts.set_Item(name, name);
            onNameAdded(name);
        }
        fontNames.clear();
    }

    //[*RU]Looks for the specified font in the current [@FontResolver].
    //[*EN]Looks for the specified font in the current [@FontResolver].
    @Override
    public FontFace lookupFace(String desiredFaceName, int style) {
        return getCharMap().findByName(desiredFaceName, style, true);
    }

    //[*RU]Gets full sets of available font faces in the resolver.
    //[*EN]Gets full sets of available font faces in the resolver.
    @Override
    public FaceEntry[] getFaces() {
        return getCharMap().getAllFaces();
    }

    //[*RU]Gets a [@FontFace] for the default font.
    //[*EN]Gets a [@FontFace] for the default font.
    public final FontFace getDefaultFace() {
        // The result is cached only when it is non-null, so a miss is searched again on every
        // call.
        if (defaultFace == null) {
            FontFace face;

            //[*RU]Try a face of the regular style
            //[*EN]Try a face of the regular style
            face = getCharMap().findByStyle(0);
            // Order: any regular-style face (style 0), then the environment's default family name,
            // then the char map's fallback face.
            if (face == null) {
                //[*RU]If not found, look up the default family name
                //[*EN]If not found, look up the default family name
                face = getCharMap().findByName(DrawingEnvironment.getInstance().getDefaultFamily().getName(), 0, false);

                //[*RU]If not found, use the fallback face of the collection
                //[*EN]If not found, use the fallback face of the collection
                if (face == null) face = getCharMap().getFallbackFace();
            }
            defaultFace = face;
        }
        return defaultFace;
    }

    //[*RU]Opens a font face with the specified family name and style from the resolver.
    //[*EN]Opens a font face with the specified family name and style from the resolver.
    @Override
    public FontFace openFace(String faceName, int style) {
        return getCharMap().openByName(faceName, style, true);
    }

    //[*RU]Gets a default face from the system font cache.
    //[*EN]Gets a default face from the system font cache.
    public final FontFace getSystemDefaultFace() {
        // This shares defaultFace with getDefaultFace. Whichever method fills the field first
        // fixes the face that both methods return from then on.
        if (defaultFace == null) {
            FontFace face;

            //[*RU]Try a system face of the regular style
            //[*EN]Try a system face of the regular style
            face = SystemFontCache.getInstance().getCharMap().findByStyle(0);

            //[*RU]If not found, use the fallback face of the system collection
            //[*EN]If not found, use the fallback face of the system collection
            defaultFace = face == null ? SystemFontCache.getInstance().getCharMap().getFallbackFace() : face;
        }

        return defaultFace;
    }
}
