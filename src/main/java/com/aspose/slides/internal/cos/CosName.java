/*
 * Represents PDF names as interned objects: of keeps one CosName per text in a concurrent map, so
 * names can be compared by identity and used as dictionary keys. fromString turns the written
 * form, with its slash and #xx escapes, into the plain text that of interns, and toString writes
 * that text back in escaped form. Each static accessor calls of with a fixed text, so accessors
 * that share a text give the same object, and the first call of any accessor adds its name to the
 * map.
 */
package com.aspose.slides.internal.cos;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A PDF name ("/Type"). Names are interned: {@link #of(String)} gives the same object for the same
 * text, and equal names compare equal. The static methods give the names that dictionary keys and
 * values use.
 */
public final class CosName extends CosObject implements Comparable<CosName> {
    /**
     * Intern table from plain text to its one CosName; the shown code only adds entries, so it
     * keeps every distinct name ever requested.
     */
    private static final ConcurrentHashMap<String, CosName> NAMES = new ConcurrentHashMap<String, CosName>();

    private final String name;

    private CosName(String name) {
        this.name = name;
    }

    /**
     * Rejects null up front with IllegalArgumentException instead of leaving it to the map. The
     * plain text is the key, so "Type" and "/Type" are different names here; written forms go
     * through fromString.
     */
    public static CosName of(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        // Fast path: a name seen before is returned without allocating.
        CosName found = NAMES.get(name);
        if (found == null) {
            CosName created = new CosName(name);
            // Two threads can both miss and create a name; putIfAbsent stores only the first and
            // returns it to the later caller, whose object is dropped, so every caller ends with
            // the stored instance.
            found = NAMES.putIfAbsent(name, created);
            if (found == null) {
                found = created;
            }
        }
        return found;
    }

    /** The name from its written form: a leading '/' is dropped and #xx escapes are decoded. */
    public static CosName fromString(String text) {
        // Only one leading slash is dropped: "/A" and "A" both give A, while "//A" gives /A. A
        // null text throws NullPointerException here.
        String s = text.startsWith("/") ? text.substring(1) : text;
        // Text without '#' needs no decoding and goes straight to of.
        if (s.indexOf('#') < 0) {
            return of(s);
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // An escape needs '#' plus two hex digits in either case; a '#' near the end or
            // followed by non-hex characters is copied as is. Example: "/A#20B" becomes "A#20B",
            // the '#' at index 1 has digits 2 and 0, so the result is "A B".
            if (c == '#' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                // Two hex digits give 0 to 255, so each escape yields one char in the Latin-1
                // range.
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
                // Skips the two digits; the loop's own increment then moves past the escape, three
                // chars in all.
                i += 2;
            } else {
                sb.append(c);
            }
        }
        return of(sb.toString());
    }

    /**
     * The plain text without slash or escapes; getValue returns the same string, while toString
     * gives the written form.
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return name;
    }

    @Override
    public int compareTo(CosName other) {
        // Orders by String.compareTo on the text, so the order is case sensitive and by UTF-16
        // code unit: "Z" sorts before "a".
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first since interned names are usually the same object; the text
        // comparison still makes separate instances with equal text equal.
        return this == obj || obj instanceof CosName && ((CosName) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        // Hashes the text, matching equals, which CosDictionary's LinkedHashMap of CosName keys
        // relies on.
        return name.hashCode();
    }

    /** The name in PDF syntax; delimiters, '#' and characters outside ! to ~ are escaped. */
    @Override
    public String toString() {
        // Capacity covers the slash and plain text; each escape adds two more chars and the
        // builder grows as needed.
        StringBuilder sb = new StringBuilder(name.length() + 1).append('/');
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Escapes space and controls (below '!'), chars above '~', '#' itself and the
            // delimiters, writing '#' and two lowercase hex digits from the char's low eight bits.
            // Example: "A B" gives "/A#20B", which fromString reads back to "A B".
            if (c < '!' || c > '~' || "#()<>[]{}/%".indexOf(c) >= 0) {
                sb.append('#').append(Character.forDigit((c >> 4) & 0xf, 16)).append(Character.forDigit(c & 0xf, 16));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Several accessors share a text: typeKey and getType both give Type, and since of interns,
     * they return the same object.
     */
    public static CosName typeKey() {
        return of("Type");
    }

    /** The key of a transformation matrix (of forms, patterns and shadings). */
    public static CosName matrix() {
        return of("Matrix");
    }

    public static CosName getType() {
        return of("Type");
    }

    public static CosName getSubtype() {
        return of("Subtype");
    }

    /** The resources key of the external objects (images and forms) that Do paints. */
    public static CosName fontKey() {
        // Same text and object as getXObject and xObjectKey.
        return of("XObject");
    }

    /** The resources key of the fonts that Tf selects. */
    public static CosName extGStateKey() {
        // Same text and object as numericPairKey, fontName and fontSize.
        return of("Font");
    }

    /** The key of a colour space: the resources sub-dictionary of named spaces, or an image's own space. */
    public static CosName fontDictKey() {
        // Same object as colorSpace and colorSpaceName.
        return of("ColorSpace");
    }

    public static CosName getXObject() {
        return of("XObject");
    }

    /** The key of the dictionary of external objects whose forms a reader collects. */
    public static CosName xObjectKey() {
        return of("XObject");
    }

    public static CosName getDctDecode() {
        return of("DCTDecode");
    }

    public static CosName getJpxDecode() {
        return of("JPXDecode");
    }

    public static CosName getCcittFaxDecode() {
        return of("CCITTFaxDecode");
    }

    public static CosName getFlateDecode() {
        return of("FlateDecode");
    }

    public static CosName getFilter() {
        return of("Filter");
    }

    public static CosName colorSpace() {
        return of("ColorSpace");
    }

    /**
     * The short form of ColorSpace; it can serve as the alternate key in
     * CosDictionary.getItem(key, alternateKey).
     */
    public static CosName colorSpaceAbbreviation() {
        return of("CS");
    }

    public static CosName colorSpaceName() {
        return of("ColorSpace");
    }

    /**
     * Gives DeviceRGB, the same object as getDeviceRgb and nameB.
     */
    public static CosName nativeColorSpace() {
        return of("DeviceRGB");
    }

    /**
     * Gives DeviceCMYK, the same object as getDeviceCmyk and nameC.
     */
    public static CosName publicColorSpace() {
        return of("DeviceCMYK");
    }

    public static CosName deviceGray() {
        return of("DeviceGray");
    }

    public static CosName getDeviceGray() {
        return of("DeviceGray");
    }

    public static CosName getDeviceRgb() {
        return of("DeviceRGB");
    }

    public static CosName getIccBased() {
        return of("ICCBased");
    }

    public static CosName getIndexed() {
        return of("Indexed");
    }

    public static CosName getN() {
        return of("N");
    }

    public static CosName exponentKey() {
        return of("N");
    }

    /**
     * maskImage, softMask, softMaskKey and patternStream all give the one SMask object.
     */
    public static CosName maskImage() {
        return of("SMask");
    }

    public static CosName softMask() {
        return of("SMask");
    }

    public static CosName softMaskKey() {
        return of("SMask");
    }

    public static CosName mask() {
        return of("Mask");
    }

    public static CosName getRef() {
        return of("Ref");
    }

    public static CosName getGroup() {
        return of("Group");
    }

    public static CosName getTransparency() {
        return of("Transparency");
    }

    public static CosName getS() {
        return of("S");
    }

    public static CosName transparencyKey() {
        return of("ImageMask");
    }

    public static CosName decodeParms() {
        return of("DecodeParms");
    }

    public static CosName bitsPerComponent() {
        return of("BitsPerComponent");
    }

    public static CosName decode() {
        return of("Decode");
    }

    /** The height of an image in samples. */
    public static CosName colorComponents() {
        return of("Height");
    }

    /** The width of an image in samples. */
    public static CosName orientation() {
        return of("Width");
    }

    /**
     * SM, the same object smoothnessKey gives.
     */
    public static CosName rotation() {
        return of("SM");
    }

    public static CosName mediaBox() {
        return of("MediaBox");
    }

    public static CosName mediaBoxKey() {
        return of("MediaBox");
    }

    public static CosName bbox() {
        return of("BBox");
    }

    public static CosName bboxKey() {
        return of("BBox");
    }

    public static CosName rootKey() {
        return of("Root");
    }

    public static CosName pagesKey() {
        return of("Pages");
    }

    public static CosName kidsKey() {
        return of("Kids");
    }

    public static CosName countKey() {
        return of("Count");
    }

    public static CosName namesKey() {
        return of("Names");
    }

    /**
     * catalogValue and resourceType both give Catalog; rootKey and resourcesKey both give Root.
     */
    public static CosName catalogValue() {
        return of("Catalog");
    }

    public static CosName versionKey() {
        return of("Version");
    }

    /** The type of the dictionary that a document catalog reader makes: the catalog. */
    public static CosName resourceType() {
        return of("Catalog");
    }

    /** The trailer key under which the catalog hangs. */
    public static CosName resourcesKey() {
        return of("Root");
    }

    /** The resources key of the graphics state parameter dictionaries that gs applies. */
    public static CosName shadingKey() {
        return of("ExtGState");
    }

    public static CosName patternKey() {
        return of("Pattern");
    }

    public static CosName itemKey() {
        return of("Names");
    }

    public static CosName namedObjectKey() {
        return of("BM");
    }

    public static CosName numericPairKey() {
        return of("Font");
    }

    /**
     * ML and the keys after it through RI are graphics state parameter names; each except OPM has
     * two accessors, and both return one interned object.
     */
    public static CosName miterLimitKey() {
        return of("ML");
    }

    public static CosName miterLimit() {
        return of("ML");
    }

    public static CosName lineWidthKey() {
        return of("LW");
    }

    public static CosName lineWidth() {
        return of("LW");
    }

    public static CosName lineCapKey() {
        return of("LC");
    }

    public static CosName encoding() {
        return of("LC");
    }

    public static CosName lineJoinKey() {
        return of("LJ");
    }

    public static CosName fontFlags() {
        return of("LJ");
    }

    public static CosName strokeOverprintKey() {
        return of("OP");
    }

    public static CosName stretch() {
        return of("OP");
    }

    /**
     * Lower-case op differs from OP: equals and hashing use the exact text, so they are two names.
     */
    public static CosName fillOverprintKey() {
        return of("op");
    }

    public static CosName kerning() {
        return of("op");
    }

    public static CosName pathKey() {
        return of("OPM");
    }

    public static CosName flatnessKey() {
        return of("FL");
    }

    public static CosName opacity() {
        return of("FL");
    }

    public static CosName smoothnessKey() {
        return of("SM");
    }

    public static CosName strokeAdjustmentKey() {
        return of("SA");
    }

    public static CosName hidden() {
        return of("SA");
    }

    public static CosName strokeAlphaKey() {
        return of("CA");
    }

    public static CosName strokeColor() {
        return of("CA");
    }

    /**
     * Likewise ca and CA are separate names.
     */
    public static CosName fillAlphaKey() {
        return of("ca");
    }

    public static CosName fillColor() {
        return of("ca");
    }

    public static CosName alphaIsShapeKey() {
        return of("AIS");
    }

    public static CosName underline() {
        return of("AIS");
    }

    public static CosName renderingIntentKey() {
        return of("RI");
    }

    public static CosName alignment() {
        return of("RI");
    }

    public static CosName fontName() {
        return of("Font");
    }

    public static CosName fontSize() {
        return of("Font");
    }

    public static CosName markerKey() {
        return of("TK");
    }

    public static CosName patternStream() {
        return of("SMask");
    }

    public static CosName textKey() {
        return of("T");
    }

    /** The resource space that replaces DeviceGray. */
    public static CosName flagKeyA() {
        return of("DefaultGray");
    }

    /** The resource space that replaces DeviceRGB. */
    public static CosName flagKeyB() {
        return of("DefaultRGB");
    }

    /** The resource space that replaces DeviceCMYK. */
    public static CosName flagKeyC() {
        return of("DefaultCMYK");
    }

    /**
     * DeviceGray again, the same object as deviceGray and getDeviceGray.
     */
    public static CosName nameA() {
        return of("DeviceGray");
    }

    public static CosName nameB() {
        return of("DeviceRGB");
    }

    public static CosName nameC() {
        return of("DeviceCMYK");
    }

    public static CosName getSeparation() {
        return of("Separation");
    }

    public static CosName getPattern() {
        return of("Pattern");
    }

    public static CosName getLab() {
        return of("Lab");
    }

    public static CosName getCalGray() {
        return of("CalGray");
    }

    public static CosName getCalRgb() {
        return of("CalRGB");
    }

    public static CosName getDeviceN() {
        return of("DeviceN");
    }

    public static CosName getDeviceCmyk() {
        return of("DeviceCMYK");
    }

    public static CosName getImage() {
        return of("Image");
    }

    public static CosName getForm() {
        return of("Form");
    }

    public static CosName getWidth() {
        return of("Width");
    }

    public static CosName getHeight() {
        return of("Height");
    }

    public static CosName getLength() {
        return of("Length");
    }

    public static CosName getMatrixKey() {
        return of("Matrix");
    }

    public static CosName getBBoxKey() {
        return of("BBox");
    }

    /** The key of a font dictionary's PostScript name. */
    public static CosName baseFontKey() {
        return of("BaseFont");
    }

    /**
     * Like every accessor, this creates Range in the intern table on first call and returns that
     * object afterwards.
     */
    public static CosName getRange() {
        return of("Range");
    }
}
