/*
 * Resolves font faces by family name and style from a set of font sources, and keeps static caches
 * of font files and byte arrays that have been parsed. The constructor builds the record table
 * once. getFont looks up or builds a per-instance name table under syncRoot, then asks that table
 * for the style, and getFontOrFallback retries with a related family when that fails. The static
 * loadFont overloads parse font data under one shared lock, reuse identical files by hash, and
 * return only the faces each call newly added. clearLoadedFonts resets all of that static state.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.common.ArrayComparer;
import com.aspose.slides.internal.convert.DictionaryFactory;
import com.aspose.slides.internal.convert.StringEquality;
import com.aspose.slides.internal.cryptography.Sha1;
import com.aspose.slides.internal.fontdata.FontFileData;
import com.aspose.slides.internal.opentype.OpenTypeConverter;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.graphics.FontFaceInfo;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.io.DirectoryUtils;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.LongStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.internal.util.StringChecks;
import com.aspose.slides.internal.util.StringDictionary;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

/**
 * An instance looks up faces among the records of its font sources. The static members are
 * process-wide caches, all changed under lock. loadedFonts maps a full path to parsed file data.
 * pathCache and hashCache keep the faces that a path or a byte array newly contributed. fontLoader
 * gathers every face loaded from byte arrays.
 */
public class FontCache
{
	/**
	 * Family names whose position selects a fallback in getFontOrFallback, so reordering the
	 * entries changes which family each name falls back to; filled in by the static block further
	 * down.
	 */
	private static final FormatNameTable knownFamilies;
	/**
	 * Builds a table from every record whose family name or face name equals familyName, ignoring
	 * case; a loaded face is indexed only if it also contains that name. With no match the table
	 * is empty. A failure while loading a face propagates to getFont, which then returns null.
	 */
	private final FontNameTable loadNameTable(String familyName)
	{
		FontNameTable result =  new FontNameTable(familyName);
		Iterator enumerator = this.fontRecords.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FontRecord item = (FontRecord) enumerator.next();
				if (!(StringEquality.equalsIgnoreCase(familyName, item.getFamilyName()) || StringEquality.equalsIgnoreCase(familyName, item.getFaceName())))
				{
					continue;
				}

				FontFace ff = new ElementBase().loadFontFace(item.getSource(), item.getFaceName());
				if (ff.containsName(familyName))
				{
					result.assignIndex(ff);
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		return result;
	}

	/**
	 * Keyed by face name, and in some cases also by family name (see buildFontRecords), so the
	 * same record can appear under two keys.
	 */
	private final StringDictionary<FontRecord> fontRecords;
	/**
	 * Guards nameTableCache only; the static caches use the separate static lock.
	 */
	private final Object syncRoot = new Object();
	private final Dictionary<String, FontNameTable> nameTableCache = DictionaryFactory.create();
	public FontCache(FontSource[] fontSources)
	{
		this.fontRecords = buildFontRecords(fontSources);
	}

	/**
	 * Worked case: source A gives face "X Bold" in family "X", then source B gives "X Bold" in
	 * family "Y" and is not preferred. A keeps the face key, and B is stored under "Y" because the
	 * families differ and "Y" is still free. A source that throws a RuntimeException stops there,
	 * but the records it added before the throw stay.
	 */
	private static final StringDictionary<FontRecord> buildFontRecords(FontSource[] fontSources)
	{
		StringDictionary<FontRecord> baseTable = new StringDictionary<FontRecord>(false);
		ElementBase formatter = new ElementBase();
        for (FontSource item : fontSources)
        {
            try
            {
                FontRecord[] recs = formatter.readFontRecords(item);
                if (recs == null)
                {
                    continue;
                }

                for (FontRecord rec : recs)
                {
                    boolean substitutes = true;
                    FontRecord[] found = new FontRecord[] { null };
                    // The earlier record is read here whether or not it gets replaced, and the
                    // family-name check below uses it.
                    if (baseTable.tryGetValue(rec.getFaceName(), found) && !rec.isPreferred())
					{
                        substitutes = false;
                    }
                    FontRecord entry = found[0];

                    if (substitutes)
                    {
                        baseTable.set_Item(rec.getFaceName(), rec);
                    }

                    // A record is stored under its family name only when another record with the
                    // same face name came first, the families differ, and the family key is free.
                    // A face seen for the first time gets no family-name key.
                    if (entry != null && !StringUtil.areEqual(entry.getFamilyName(), rec.getFamilyName())
                            && !baseTable.containsKey(rec.getFamilyName()))
					{
						baseTable.set_Item(rec.getFamilyName(), rec);
					}
                }
            }
            catch (RuntimeException ignore)
            {
            }
        }

        return baseTable;
	}

	/**
	 * Lower-case words that tryExtractKnownName strips from a family name.
	 */
	private static final List<String> weightKeywords = new List<String>();
	static
	{
		weightKeywords.addItem("light");
		weightKeywords.addItem("extralight");
		weightKeywords.addItem("bold");
	}

	/**
	 * Splits on single spaces, drops each word whose lower-case form is a keyword, and rejoins the
	 * rest with spaces before trimming. The return value tells whether any word was dropped.
	 * Example: "Segoe UI Light" gives "Segoe UI" and true.
	 */
	private static boolean tryExtractKnownName(String familyName, String[] extractedName)
	{
		extractedName[0] = null;
		boolean bold = false;
		TextBuilder builder = new TextBuilder(familyName.length());
		String[] names = StringUtil.split(familyName, ' ');
        for (String current : names)
        {
            String lowerCased = StringUtil.toLower(current);
            if (weightKeywords.containsItem(lowerCased))
            {
                bold = true;
            }
            else
            {
                builder.append(current).appendChar(' ');
            }
        }

        extractedName[0] = builder.toString();
		extractedName[0] = StringUtil.trim(extractedName[0]);
		return bold;
	}

	/**
	 * Returns the platform's name for the family. If the name is rejected with an
	 * ArgumentException, the name is retried with weight words removed, but only when some were
	 * removed; otherwise the error is rethrown. Any RuntimeException, including one from the
	 * retry, gives false and a null result.
	 */
	private static boolean tryGetFamilyName(String familyName, String[] result)
	{
		try
		{
			FontFamily style;
			try
			{
				style = new FontFamily(familyName);
			}
			catch (ArgumentException error1)
			{
				String[] extractedName = new String[] { null };
				boolean bold = tryExtractKnownName(familyName, extractedName);
				String cleanedName = extractedName[0];
				if (bold)
				{
					style = new FontFamily(cleanedName);
				}
				else
				{
					throw error1;
				}
			}
			result[0] = style.getName();
			return true;
		}
		catch (RuntimeException exc)
		{
			result[0] = null;
			return false;
		}
	}

	public static String getDefaultFontName()
	{
		return FontFamily.getGenericDefault().getName();
	}

	/**
	 * Tries each record's family at style 0 without the any-style flag and returns the first face
	 * found, or null.
	 */
	public final FontFace getAnyFont()
	{
		Iterator enumerator = this.fontRecords.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				FontRecord item = (FontRecord) enumerator.next();
				FontFace ffd = getFont(item.getFamilyName(), 0, false);
				if (ffd != null)
				{
					return ffd;
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		return null;
	}

	public final FontFace getDefaultFont(int style)
	{
		// Times New Roman is tried first; the platform's generic default family is used only when
		// that fails.
		FontFace defaultFace = getFont("Times New Roman", style, false);
		if (defaultFace == null)
		{
			defaultFace = getFont(FontCache.getDefaultFontName(), style, false);
		}

		return defaultFace;
	}

	/**
	 * The italic argument is passed as checkAnyStyle in the first lookup. The retry with the
	 * substitute family always passes true.
	 */
	public final FontFace getFontOrFallback(String familyName, int style, boolean italic)
	{
		FontFace ffd = getFont(familyName, style, italic);
		if (ffd == null)
		{
			String newFamilyName;
			// Indexes 0 and 1 (the two Helvetica names) both map to Arial. A name not in the table
			// takes the default branch and uses the platform's resolved name.
			switch (knownFamilies.indexOf(familyName))
			{
				case 0:
				case 1:
					newFamilyName = "Arial";
					break;
				case 2:
					newFamilyName = "Khmer UI";
					break;
				case 3:
					newFamilyName = "Lao UI";
					break;
				case 4:
					newFamilyName = "Meiryo UI";
					break;
				case 5:
					newFamilyName = "Segoe UI";
					break;
				case 6:
					newFamilyName = "Calibri";
					break;
				default:
				{
					String[] extractedFamilyName = new String[] { null };
					tryGetFamilyName(familyName, extractedFamilyName);
					newFamilyName = extractedFamilyName[0];
				}
					break;
			}

			// Skips the retry when tryGetFamilyName failed and left null, or when it produced an
			// empty name.
			if (StringChecks.hasText(newFamilyName))
			{
				ffd = getFont(newFamilyName, style, true);
			}
		}

		return ffd;
	}

	/**
	 * Only this instance's name tables are dropped; the records and the static file caches stay,
	 * so the next getFont rebuilds its table from the same records.
	 */
	public final void clearCache()
	{
		synchronized (this.syncRoot)
		{
				this.nameTableCache.clear();
		}
	}

	/**
	 Получает описание шрифта для указанного имени и заданных параметров стиля.
	 @param familyName      Имя шрифта для проверки наличия.
	 @param style           Тип стиля шрифта, для которого проверяется его наличие
	 @param checkAnyStyle   Флаг, указывающий необходимость проверки наличия шрифта вне зависимости от стиля.
	 @return Объект {@link FontFace} или <c>null</c>, если шрифт не удалось загрузить.
	 */
	public final FontFace getFont(String familyName, int style, boolean checkAnyStyle)
	{
		FontNameTable fontNameTable;
		boolean searchOnce;

		// The table is built and stored while the lock is held, so concurrent calls for the same
		// name load it once; the lookup itself runs after the lock is released.
		synchronized (this.syncRoot)
		{
			FontNameTable[] found = new FontNameTable[] { null };
			boolean missing = !this.nameTableCache.tryGetValue(familyName, found);
			fontNameTable = found[0];
			if (missing)
			{
				try
				{
					fontNameTable = loadNameTable(familyName);
					this.nameTableCache.set_Item(familyName, fontNameTable);
				}
				catch (RuntimeException e)
				{
                    // Nothing is cached on failure, so a later call for the same name tries to
                    // load again.
                    return null;
				}
			}

			// A single search is requested only for style 3 when the any-style flag is off.
			searchOnce = style == 3 && !checkAnyStyle;
		}

		return fontNameTable.lookup(style, searchOnce);
	}

	/** Same lookup as getFont. */
	public final FontFace findByName(String familyName, int style, boolean checkAnyStyle)
	{
		return getFont(familyName, style, checkAnyStyle);
	}

	/** Like findByName, but falls back to related families as getFontOrFallback does. */
	public final FontFace openByName(String familyName, int style, boolean italic)
	{
		return getFontOrFallback(familyName, style, italic);
	}

	/**
	 * The face of the style of the default family (getDefaultFontName: the family a missing font
	 * resolves to for drawing fonts and the text layout too, so text is measured in the face it is
	 * drawn in); when the cache holds no default family, the first face among the records that has
	 * the style, or null.
	 */
	public final FontFace findByStyle(int style)
	{
		// The default family is tried first; only when it gives nothing are the records scanned in
		// value order.
		FontFace defaultFace = getFont(FontCache.getDefaultFontName(), style, false);
		if (defaultFace != null)
		{
			return defaultFace;
		}
		for (int i = 0; i < this.fontRecords.getValues().size(); i++)
		{
			FontRecord record = this.fontRecords.getValues().get_Item(i);
			FontFace face = getFont(record.getFamilyName(), style, false);
			if (face != null)
			{
				return face;
			}
		}
		return null;
	}

	/** Any loadable face, used when nothing else matched. */
	public final FontFace getFallbackFace()
	{
		return getAnyFont();
	}

	/** One entry for each record of the cache, in record order. */
	public final FaceEntry[] getAllFaces()
	{
		// Built from the record values, so a record stored under two keys may yield two entries.
		FaceEntry[] faces = new FaceEntry[this.fontRecords.getValues().size()];
		for (int i = 0; i < faces.length; i++)
		{
			faces[i] = new FaceEntry(this.fontRecords.getValues().get_Item(i));
		}
		return faces;
	}

	public final FontInfo[] getFontInfos()
	{
		FontInfo[] fonts = new FontInfo[this.fontRecords.size()];
		for (int i = 0; i < this.fontRecords.getValues().size(); i++)
		{
			FontRecord record = this.fontRecords.getValues().get_Item(i);

			// The path is null for records without file information.
			fonts[i] = new FontInfo(record.getFamilyName(), (record.getFileInfo() != null) ? record.getFileInfo().path : null);
		}

		return fonts;
	}


	static
	{
		knownFamilies = new FormatNameTable("Helvetica Neue", "Helvetica", "Khmer", "Lao", "Meiryo", "Segoe", "Humnst777CnBT,Bold");
	}

    /**
     * Guards every static dictionary below. clearLoadedFonts replaces those objects, so any reader
     * must hold this lock while it uses them.
     */
    private static Object lock = new Object();
    private static Dictionary<String, FontFileData> loadedFonts = new Dictionary<String, FontFileData>();
    /**
     * Collects the faces of every byte array loaded so far; loadFont(byte[]) compares it before
     * and after each add.
     */
    private static FontFileData fontLoader = new FontFileData();
    /**
     * Keyed by the Base64 text of the SHA-1 hash of the bytes; pathCache is keyed by full path.
     */
    private static Dictionary<String, List<FontFaceInfo>> hashCache = new Dictionary<java.lang.String, List<FontFaceInfo>>();
    private static Dictionary<String, List<FontFaceInfo>> pathCache = new Dictionary<java.lang.String, List<FontFaceInfo>>();

    /**
     * Returns a new map from each font file's full path to the faces that file newly contributed;
     * files that add nothing are left out.
     */
    public static Dictionary<String, List<FontFaceInfo>> getFontsInDirectory(String rootDirectory, boolean recursive) {
        Dictionary<String, List<FontFaceInfo>> foundFonts = new Dictionary<java.lang.String, List<FontFaceInfo>>();
        collectFonts(rootDirectory, recursive, foundFonts);
        return foundFonts;
    }

    /**
     * A path loaded before returns the list stored in pathCache. A file whose data is already
     * loaded is compared against a copy of its own faces, so the counts match and null is
     * returned. A new file with N faces is compared against an empty array and yields all N.
     */
    public static List<FontFaceInfo> loadFont(String path) {
        String key = PathUtils.getFullPath(path);
        synchronized (lock) {
            if (pathCache.containsKey(key)) {
                return pathCache.get_Item(key);
            }

            FontFaceInfo[] faces = new FontFaceInfo[0];
            FontFileData cahceData;
            if (loadedFonts.containsKey(key)) {
                cahceData = loadedFonts.get_Item(key);
                faces = TypeChecker.castTo(SystemArray.box(cahceData.getFaces()).deepClone(), FontFaceInfo[].class);
            } else {
                cahceData = new FontFileData();
                try {
                    LongStream stream = FileHelper.openRead(key);
                    byte[] fontdata;
                    try {
                        fontdata = new byte[(int) stream.getLength()];
                        stream.read(fontdata, 0, fontdata.length);
                        stream.close();
                    } finally {
                        stream.dispose();
                    }
                    // Data starting with the OpenType "OTTO" tag (CFF outlines) is converted to
                    // TrueType before parsing, and the converted length is recorded.
                    if ("OTTO".equals(Encoding.getASCII().getString(fontdata, 0, 4))) {
                        byte[] ttfData = OpenTypeConverter.convertToTrueType(fontdata);
                        FontFileParser ttfReader = FontFileParser.parse(ttfData);
                        cahceData.addFonts(ttfReader.getFontFile(), ttfData.length);
                        ttfReader.close();
                    } else {
                        FontFileParser ttfReader = FontFileParser.parse(fontdata);
                        cahceData.addFonts(ttfReader.getFontFile(), fontdata.length);
                        ttfReader.close();
                    }

                    // If a file with the same hash is already loaded under another path, the new
                    // data is disposed and the existing object is stored under this key as well.
                    cahceData = findMatchingEntry(cahceData, loadedFonts);
                    loadedFonts.addItem(key, cahceData);
                } catch (com.aspose.slides.exceptions.Exception ex) {
                    // a file that cannot be read or parsed is not cached
                }
            }

            // After a read or parse failure, cahceData is still empty, so both arrays are empty,
            // the result is null and nothing is cached.
            List<FontFaceInfo> fontfaces = getAddedFaces(faces, cahceData.getFaces());
            if (fontfaces != null) {
                pathCache.addItem(key, fontfaces);
            }

            return fontfaces;
        }
    }

    public static List<FontFaceInfo> loadFont(byte[] fontData) {
        String key;

        // The hash is computed before the lock is taken, so it is not serialized with other loads.
        Sha1 sha1 = Sha1.create();
        try {
            key = Convert.toBase64String(sha1.computeHash(fontData));
        } finally {
            sha1.dispose();
        }

        synchronized (lock) {
            if (hashCache.containsKey(key)) {
                return hashCache.get_Item(key);
            }

            // The parser is given a private copy of the caller's bytes.
            byte[] fontdata = new byte[fontData.length];
            ArrayUtil.copy(SystemArray.box(fontData), 0, SystemArray.box(fontdata), 0, fontData.length);
            FontFaceInfo[] faces = TypeChecker.castTo(SystemArray.box(fontLoader.getFaces()).deepClone(), FontFaceInfo[].class);
            // Parse errors are not caught here and go to the caller; the reader is closed even
            // when adding the fonts fails.
            FontFileParser ttfReader = FontFileParser.parse(fontdata);
            try {
                fontLoader.addFonts(ttfReader.getFontFile(), fontdata.length);
            } finally {
                ttfReader.close();
            }
            List<FontFaceInfo> fontfaces = getAddedFaces(faces, fontLoader.getFaces());
            // A null result is not cached, so the same bytes are parsed again on the next call.
            if (fontfaces != null) {
                hashCache.addItem(key, fontfaces);
            }

            return fontfaces;
        }
    }

    /**
     * Returns null when the counts are equal, even if the contents differ. Otherwise it returns
     * the new faces not equal to any old one. Example: old [A, B] and new [A, B, C] gives [C].
     */
    private static List<FontFaceInfo> getAddedFaces(FontFaceInfo[] oldFonts, FontFaceInfo[] newFonts) {
        if (oldFonts.length == newFonts.length) {
            return null;
        }
        List<FontFaceInfo> addedFonts = new List<FontFaceInfo>();
        for (FontFaceInfo dd : newFonts) {
            if (!containsFace(oldFonts, dd)) {
                addedFonts.addItem(dd);
            }
        }

        return addedFonts;
    }

    /**
     * Looks in the file loaded under faceSlover.readNextString() for the first style match, then
     * prefers one that also matches the family name. Returns null when that key is empty, not
     * loaded, or has no style match. This method reads loadedFonts under lock.
     */
    public static FontFaceInfo findFace(FontFace faceSlover) {
        synchronized (lock) {
        FontFaceInfo face = null;

        if (StringUtil.isNullOrEmpty(faceSlover.readNextString())) {
            return face;
        }

        if (loadedFonts.containsKey(faceSlover.readNextString())) {
            FontFaceInfo[] faces = loadedFonts.get_Item(faceSlover.readNextString()).getFaces();
            for (FontFaceInfo item : faces) {
                if (item.matchesStyle(faceSlover.getStyle())) {
                    face = item;
                    break;
                }
            }

            if (face == null) {
                return face;
            }
        } else {
            return face;
        }

        // The second pass runs only when the first style match belongs to another family; if no
        // face matches both, the first style match is kept.
        if (!faceSlover.getFamilyName().equals(face.getFamilyName())) {
            FontFaceInfo[] faces = loadedFonts.get_Item(faceSlover.readNextString()).getFaces();
            for (FontFaceInfo item2 : faces) {
                if (item2.matchesStyle(faceSlover.getStyle()) && faceSlover.getFamilyName().equals(item2.getFamilyName())) {
                    face = item2;
                    break;
                }
            }
        }

        return face;
        }
    }

    /**
     * Scans the store in order and returns the first entry with an equal hash, disposing the
     * candidate. If none matches, or iteration fails, the candidate is returned unchanged.
     */
    private static FontFileData findMatchingEntry(FontFileData entry, Dictionary<String, FontFileData> store) {
        FontFileData newItem = entry;
        Iterator<KeyValuePair<String, FontFileData>> iterator = store.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, FontFileData> item = iterator.next();

                if (ArrayComparer.areEqual(entry.getHash(), item.getValue().getHash())) {
                    entry.dispose();
                    newItem = item.getValue();
                    break;
                }
            }
        } catch (com.aspose.slides.exceptions.Exception ex) {
            // keep the entry found so far
        } finally {
            ((Dictionary.Enumerator) iterator).dispose();
        }

        return newItem;
    }

    /**
     * Disposes every loaded file and the byte-array loader, then replaces all four static caches
     * (the instance method clearCache only empties this instance's name tables). Lists handed out
     * earlier stay with their callers.
     */
    public static void clearLoadedFonts() {
        // Each loaded file is disposed before the dictionaries are replaced. Files shared by
        // several paths through findMatchingEntry are reached once for each path.
        synchronized (lock) {
            Iterator<FontFileData> iterator = loadedFonts.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    iterator.next().dispose();
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            loadedFonts.clear();
            loadedFonts = new Dictionary<String, FontFileData>();
            fontLoader.dispose();
            fontLoader = new FontFileData();
            hashCache = new Dictionary<String, List<FontFaceInfo>>();
            pathCache = new Dictionary<String, List<FontFaceInfo>>();
        }
    }

    /**
     * Each file name is combined with its directory and made a full path before loading, and the
     * first list found for a key is kept. Subdirectories are searched depth-first when recursive
     * is set.
     */
    private static void collectFonts(String fontDirectory, boolean recursive, Dictionary<String, List<FontFaceInfo>> foundFonts) {
        String[] files = DirectoryUtils.getFiles(fontDirectory);
        for (String file : files) {
            String key = PathUtils.getFullPath(PathUtils.combine(fontDirectory, file));
            List<FontFaceInfo> fontfaces = loadFont(key);
            if (fontfaces != null && !foundFonts.containsKey(key)) {
                foundFonts.addItem(key, fontfaces);
            }
        }

        if (recursive) {
            String[] subDirs = DirectoryUtils.getDirectories(fontDirectory);
            for (String dir : subDirs) {
                collectFonts(PathUtils.combine(fontDirectory, dir), recursive, foundFonts);
            }
        }
    }

    /**
     * Compares with equals, so face equality follows FontFaceInfo's definition, not object
     * identity.
     */
    private static boolean containsFace(FontFaceInfo[] source, FontFaceInfo search) {
        for (FontFaceInfo item : source) {
            if (search.equals(item)) {
                return true;
            }
        }

        return false;
    }
}
