package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.colorspace.FontDescriptorFactory;
import com.aspose.slides.internal.fontobfuscation.ResourceEntry;
import com.aspose.slides.internal.patterns.Pattern;
import com.aspose.slides.internal.pdfxobjects.ImageLoaderBase;
import com.aspose.slides.internal.pdfxobjects.RasterImage;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Lazily built, name-keyed views over one resources dictionary; several getters also create or
 * replace its sub-dictionaries.
 */
public class ResourceCache implements CosHolder {
    private final CosDictionary resources;
    private final ResourceStore cache;
    private Dictionary<String, Pattern> patterns;
    private Dictionary<String, ImageLoaderBase> fonts;
    private Dictionary<String, ImageLoaderBase> images;
    private Dictionary<ImageLoaderBase, String> fontNames;
    private Dictionary<ResourceEntry, String> resourceNames;
    private Dictionary<String, ResourceEntry> graphicStates;
    private Dictionary<String, DictionaryValueReader> shadings;
    private Dictionary<String, FontDescriptor> fontDescriptors;

    public ResourceCache() {
        this.resources = new CosDictionary();
        // Both constructors leave cache null, so getFont never reads from or stores into a
        // ResourceStore.
        this.cache = null;
    }

    public ResourceCache(CosDictionary resources) {
        if (resources == null) {
            throw new ArgumentNullException("'CosDictionary resources' parameter is null");
        }
        this.resources = resources;
        this.cache = null;
    }

    /**
     * Null when the sub-dictionary or the name is absent; the cast fails if the sub-entry is not a
     * CosDictionary.
     */
    private CosObject getNestedEntry(CosName dictEntryName, CosName name) {
        CosDictionary dictionary = (CosDictionary) this.resources.get(dictEntryName);
        return ((dictionary != null) ? dictionary.get(name) : null);
    }

    /**
     * Only a RasterImage whose stream names its colour space by CosName can be refused, since its
     * colours then depend on these resources: it is refused when that name is an entry of the
     * ColorSpace sub-dictionary, or when it is DeviceGray, DeviceRGB or DeviceCMYK while the
     * matching DefaultGray, DefaultRGB or DefaultCMYK space is present there.
     */
    private boolean isCacheable(ImageLoaderBase font) {
        if (TypeChecker.isInstance(font, RasterImage.class)) {
            CosObject fontDictKey = font.getStream().get(CosName.fontDictKey());
            if (TypeChecker.isInstance(fontDictKey, CosName.class)) {
                CosName baseFontName = (CosName) fontDictKey;
                boolean isNotEmbeddedA = !hasEntry(CosName.flagKeyA());
                if (baseFontName.equals(CosName.nameA()) && !isNotEmbeddedA) {
                    return false;
                }
                boolean isNotEmbeddedB = !hasEntry(CosName.flagKeyB());
                if (baseFontName.equals(CosName.nameB()) && !isNotEmbeddedB) {
                    return false;
                }
                boolean isNotEmbeddedC = !hasEntry(CosName.flagKeyC());
                if (baseFontName.equals(CosName.nameC()) && !isNotEmbeddedC) {
                    return false;
                }
                if (hasEntry(baseFontName)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Values become keys, so names sharing one value collide in the result.
     */
    /** An entry named by the dictionary's BaseFont name, or by its key when it has none. */
    private static ResourceEntry toEntry(CosName key, CosDictionary dict) {
        String name = dict.getName(CosName.baseFontKey());
        return new ResourceEntry(name != null ? name : key.getName(), null, null);
    }

    /** One dictionary per entry, keyed as in the map, carrying the entry's name as BaseFont. */
    private static CosDictionary toDictionary(Dictionary<String, ResourceEntry> map) {
        CosDictionary dict = new CosDictionary();
        for (KeyValuePair<String, ResourceEntry> e : map) {
            ResourceEntry entry = e.getValue();
            CosDictionary item = null;
            if (entry != null) {
                item = new CosDictionary();
                if (entry.getName() != null) {
                    item.set(CosName.baseFontKey(), CosName.of(entry.getName()));
                }
            }
            dict.put(CosName.of(e.getKey()), item);
        }
        return dict;
    }

    private <T> Dictionary<T, String> reverseMap(Dictionary<String, T> mapping) {
        Dictionary<T, String> the_reverseMapping = new Dictionary<>();

        Iterator<KeyValuePair<String, T>> mapping_iterator = mapping.iterator();
        try {
            while (mapping_iterator.hasNext()) {
                KeyValuePair<String, T> e = mapping_iterator.next();

                the_reverseMapping.addItem(e.getValue(), e.getKey());
            }
        } finally {
            if (TypeChecker.implementsType(mapping_iterator, IDisposable.class)) {
                ((IDisposable) mapping_iterator).dispose();
            }
        }

        return the_reverseMapping;
    }

    /**
     * Uses resolve where getNestedEntry uses get; getFont keys the store by this result.
     */
    private CosObject findEntry(CosName dictEntryName, CosName key) {
        CosDictionary dictionary = (CosDictionary) resources.get(dictEntryName);
        return ((dictionary != null) ? (dictionary.resolve(key)) : null);
    }

    @Override
    public final CosObject getRawObject() {
        return resources;
    }

    /**
     * The colour spaces of the ColorSpace sub-dictionary by name. Built once. Stays null, and is
     * rescanned on each call, while there is no ColorSpace dictionary. Unreadable entries and null descriptors are left out; for a repeated name the
     * later descriptor wins.
     */
    public final Dictionary<String, FontDescriptor> getFontDescriptors() {
        if (fontDescriptors == null) {
            CosDictionary fontDict = (CosDictionary) this.resources.get(CosName.fontDictKey());
            if (fontDict != null) {
                fontDescriptors = new Dictionary<String, FontDescriptor>();
                Iterator<CosName> fontDict_iterator = fontDict.keys().iterator();
                try {
                    while (fontDict_iterator.hasNext()) {
                        CosName name = fontDict_iterator.next();
                        CosObject fontObj = fontDict.get(name);

                        FontDescriptor descriptor = null;
                        try {
                            descriptor = FontDescriptorFactory.create(fontObj);
                        } catch (IOException e) {
                            // entries that cannot be read are skipped
                        }

                        if (descriptor != null) {
                            String key = name.getName();
                            if (!fontDescriptors.containsKey(key)) {
                                fontDescriptors.addItem(key, descriptor);
                            } else {
                                fontDescriptors.set_Item(key, descriptor);
                            }
                        }
                    }
                } finally {
                    if (TypeChecker.implementsType(fontDict_iterator, IDisposable.class)) {
                        ((IDisposable) fontDict_iterator).dispose();
                    }
                }
            }
        }

        return fontDescriptors;
    }

    /**
     * Tries the store under the resolved key, then builds a loader from the plain entry. That
     * loader is not added to getFonts.
     */
    public final ImageLoaderBase getFont(CosName key) {
        CosObject fontKey = findEntry(CosName.fontKey(), key);

        ImageLoaderBase font = (fontKey == null || cache == null) ? null : cache.getFont(fontKey);
        if (font != null) {
            return font;
        }

        CosObject fontEntry = getNestedEntry(CosName.fontKey(), key);
        ImageLoaderBase newFont = fontEntry != null ? ImageLoaderBase.createLoaderWithFallback((TypeChecker.isInstance(fontEntry, CosObject.class)) ? (fontEntry.getRawObject()) : fontEntry, false, this) : null;
        boolean isCacheable = isCacheable(newFont);
        if (cache != null && isCacheable) {
            cache.setFont(fontKey, newFont);
        }
        return newFont;
    }

    /**
     * Null removes the XObject entry and clears the reverse lookup; otherwise both are rebuilt
     * from value.
     */
    public final void setFonts(Dictionary<String, ImageLoaderBase> value) {
        this.fonts = value;
        Dictionary<ImageLoaderBase, String> newFontNames;

        if (value != null) {
            CosDictionary dict = CosDictionary.fromMap(value);
            this.resources.set(CosName.fontKey(), dict);

            newFontNames = reverseMap(this.fonts);
        } else {
            this.resources.remove(CosName.fontKey());
            newFontNames = null;
        }

        this.fontNames = newFontNames;
    }

    /**
     * The graphics state parameter dictionaries of the ExtGState sub-dictionary by name. Built
     * once and never null afterwards. A non-dictionary entry throws mid-scan, and later calls
     * return the partly filled map.
     */
    public final Dictionary<String, DictionaryValueReader> getShadings() {
        if (this.shadings != null) {
            return this.shadings;
        }

        this.shadings = new Dictionary<String, DictionaryValueReader>();

        CosDictionary shadingDict = (CosDictionary) this.resources.get(CosName.shadingKey());
        if (shadingDict != null) {
            Iterator<CosName> shadingDict_iterator = shadingDict.keys().iterator();
            try {
                while (shadingDict_iterator.hasNext()) {
                    CosName key = shadingDict_iterator.next();
                    CosDictionary shading = (CosDictionary) shadingDict.get(key);

                    String shadingKey = key.getName();
                    DictionaryValueReader shadingItem = new DictionaryValueReader(shading);
                    this.shadings.addItem(shadingKey, shadingItem);
                }
            } finally {
                if (TypeChecker.implementsType(shadingDict_iterator, IDisposable.class)) {
                    ((IDisposable) shadingDict_iterator).dispose();
                }
            }
        }
        return this.shadings;
    }

    /**
     * Built once; empty without a pattern dictionary, and every entry must be a CosDictionary.
     */
    public final Dictionary<String, Pattern> getPatterns() {
        if (patterns == null) {
            patterns = new Dictionary<String, Pattern>();

            CosDictionary patternDict = (CosDictionary) resources.get(CosName.patternKey());
            if (patternDict != null) {
                Iterator<CosName> patternDict_iterator = patternDict.keys().iterator();
                try {
                    while (patternDict_iterator.hasNext()) {
                        CosName key = patternDict_iterator.next();
                        CosDictionary shading = (CosDictionary) patternDict.get(key);
                        String shadingName = key.getName();
                        Pattern pattern = Pattern.create(shading);
                        patterns.addItem(shadingName, pattern);
                    }
                } finally {
                    if (TypeChecker.implementsType(patternDict_iterator, IDisposable.class)) {
                        ((IDisposable) patternDict_iterator).dispose();
                    }
                }
            }
        }

        return patterns;
    }

    /**
     * The fonts of the Font sub-dictionary by name. Built once; creates an empty Font dictionary
     * when none exists. Non-dictionary entries are left out.
     */
    public final Dictionary<String, ResourceEntry> getGraphicStates() {
        if (this.graphicStates != null) {
            return this.graphicStates;
        }

        this.graphicStates = new Dictionary<>();

        CosDictionary extGStateDict = (CosDictionary) this.resources.get(CosName.extGStateKey());
        if (extGStateDict == null) {
            CosDictionary newExtGStateDict = new CosDictionary();
            this.resources.set(CosName.extGStateKey(), newExtGStateDict);
        } else {
            Iterator<CosName> extGStateDict_iterator = extGStateDict.keys().iterator();
            try {
                while (extGStateDict_iterator.hasNext()) {
                    CosName key = extGStateDict_iterator.next();
                    CosObject extGStateObj = extGStateDict.get(key);

                    if (TypeChecker.isInstance(extGStateObj, CosDictionary.class)) {
                        ResourceEntry extGStateItem = toEntry(key, (CosDictionary) extGStateObj);
                        if (extGStateItem != null) {
                            this.graphicStates.addItem(key.getName(), extGStateItem);
                        }
                    }
                }
            } finally {
                if (TypeChecker.implementsType(extGStateDict_iterator, IDisposable.class)) {
                    ((IDisposable) extGStateDict_iterator).dispose();
                }
            }
        }

        // The Font entry exists by now, so this returns early and resourceNames is not
        // rebuilt.
        setGraphicStates(this.graphicStates);

        return this.graphicStates;
    }

    /**
     * A non-null value is written only when no Font entry exists; otherwise the existing
     * dictionary and resourceNames are kept. Null removes the entry and clears resourceNames.
     */
    public final void setGraphicStates(Dictionary<String, ResourceEntry> value) {
        this.graphicStates = value;
        Dictionary<ResourceEntry, String> newResourceNames;

        if (value != null) {
            if (this.resources.containsKey(CosName.extGStateKey())) {
                return;
            }

            CosDictionary extGStateDict = toDictionary(value);
            this.resources.set(CosName.extGStateKey(), extGStateDict);

            newResourceNames = reverseMap(value);
        } else {
            this.resources.remove(CosName.extGStateKey());
            newResourceNames = null;
        }

        this.resourceNames = newResourceNames;
    }

    /**
     * Tests the ColorSpace sub-dictionary only.
     */
    public final boolean hasEntry(CosName name) {
        return getNestedEntry(CosName.fontDictKey(), name) != null;
    }

    public final ResourceStore getCache() {
        return cache;
    }

    /**
     * The external objects of the XObject sub-dictionary by name, as Do paints them. Built once;
     * creates an empty XObject dictionary when none exists. Unreadable entries are skipped, and
     * for a repeated name the first loader is kept.
     */
    public final Dictionary<String, ImageLoaderBase> getFonts() {
        if (this.fonts == null) {
            this.fonts = new Dictionary<>();

            CosDictionary fontDict = (CosDictionary) this.resources.get(CosName.fontKey());
            if (fontDict == null) {
                CosDictionary newFontDict = new CosDictionary();
                this.resources.set(CosName.fontKey(), newFontDict);
            } else {
                Iterator<CosName> fontDict_iterator = fontDict.keys().iterator();
                try {
                    while (fontDict_iterator.hasNext()) {
                        CosName key = fontDict_iterator.next();
                        CosObject fontObj = fontDict.get(key);

                        ImageLoaderBase font = null;

                        try {
                            font = ImageLoaderBase.createLoader(fontObj, this);
                        } catch (IOException e) {
                            // entries that cannot be read are skipped
                        }

                        String fontName = key.getName();
                        if (font != null && !this.fonts.containsKey(fontName)) {
                            this.fonts.addItem(fontName, font);
                        }
                    }
                } finally {
                    if (TypeChecker.implementsType(fontDict_iterator, IDisposable.class)) {
                        ((IDisposable) fontDict_iterator).dispose();
                    }
                }
            }

            // Replaces the XObject entry with one built from this map, so entries that failed to
            // load drop out of the resources.
            setFonts(this.fonts);
        }

        return this.fonts;
    }


    /**
     * The external objects (images and forms) of the XObject dictionary by name, built once;
     * entries that are neither images nor forms are left out.
     */
    public final Dictionary<String, ImageLoaderBase> getImages() {
        if (this.images != null) {
            return this.images;
        }
        Dictionary<String, ImageLoaderBase> images = new Dictionary<String, ImageLoaderBase>();
        CosObject entry = this.resources.get(CosName.getXObject());
        if (entry instanceof CosDictionary) {
            CosDictionary xObjects = (CosDictionary) entry;
            Iterator<CosName> iterator = xObjects.keys().iterator();
            try {
                while (iterator.hasNext()) {
                    CosName key = iterator.next();
                    ImageLoaderBase image = ImageLoaderBase.createLoader(xObjects.get(key), this);
                    if (image != null && !images.containsKey(key.getName())) {
                        images.addItem(key.getName(), image);
                    }
                }
            } finally {
                if (TypeChecker.implementsType(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        this.images = images;
        return this.images;
    }
}
