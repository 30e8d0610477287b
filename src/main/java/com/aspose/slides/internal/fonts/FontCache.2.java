package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.ArrayComparer;
import com.aspose.slides.internal.cryptography.Sha1;
import com.aspose.slides.internal.fontdata.FontFileData;
import com.aspose.slides.internal.fontdata.OpenTypeConverter;
import com.aspose.slides.internal.graphics.FontFaceInfo;
import com.aspose.slides.internal.io.DirectoryUtils;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.LongStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.gh.Encoding;
import com.aspose.slides.internal.truetype.FontFileParser;
import com.aspose.slides.internal.util.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Process-wide caches, all changed under lock. loadedFonts maps a full path to parsed file data.
 * pathCache and hashCache keep the faces that a path or a byte array newly contributed. fontLoader
 * gathers every face loaded from byte arrays.
 */
public class FontCache {
    private static Object lock = new Object();
    private static Dictionary<String, FontFileData> loadedFonts = new Dictionary<String, FontFileData>();
    private static FontFileData fontLoader = new FontFileData();
    private static Dictionary<String, List<FontFaceInfo>> hashCache = new Dictionary<java.lang.String, List<FontFaceInfo>>();
    private static Dictionary<String, List<FontFaceInfo>> pathCache = new Dictionary<java.lang.String, List<FontFaceInfo>>();

    /**
     * Files that contributed no new faces are left out. Each loadFont call takes the lock on its
     * own, so the whole scan is not atomic.
     */
    public static Dictionary<String, List<FontFaceInfo>> getFontsInDirectory(String rootDirectory, boolean recursive) {
        Dictionary<String, List<FontFaceInfo>> foundFonts = new Dictionary<java.lang.String, List<FontFaceInfo>>();
        collectFonts(rootDirectory, recursive, foundFonts);
        return foundFonts;
    }

    /**
     * Returns the faces this file added and caches them by full path. A null result, such as for
     * an unreadable file or one with no new faces, is not cached, so that path is loaded again on
     * the next call.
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
                // If the path is loaded but was never cached in pathCache, the snapshot equals the
                // current faces. getAddedFaces then sees equal counts and returns null.
                faces = TypeChecker.castTo(SystemArray.box(cahceData.getFaces()).deepClone(), FontFaceInfo[].class);
            } else {
                cahceData = new FontFileData();
                try {
                    LongStream stream = FileHelper.openRead(key);
                    byte[] fontdata;
                    try {
                        // The whole file is read into memory before parsing.
                        fontdata = new byte[(int) stream.getLength()];
                        stream.read(fontdata, 0, fontdata.length);
                        stream.close();
                    } finally {
                        stream.dispose();
                    }
                    // CFF-flavoured OpenType, marked by the "OTTO" tag, is converted to TrueType
                    // first. The recorded size is that of the converted data.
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

                    // When a loaded file has the same hash, the new data is disposed and the
                    // existing entry is stored under this path as well.
                    cahceData = findMatchingEntry(cahceData, loadedFonts);
                    loadedFonts.addItem(key, cahceData);
                } catch (com.aspose.slides.exceptions.Exception ex) {
                    // a file that cannot be read or parsed is not cached
                }
            }

            List<FontFaceInfo> fontfaces = getAddedFaces(faces, cahceData.getFaces());
            if (fontfaces != null) {
                pathCache.addItem(key, fontfaces);
            }

            return fontfaces;
        }
    }

    /**
     * The key is the Base64 SHA-1 of the bytes, so identical content passed in different arrays
     * shares one cached result. Hashing runs outside the lock.
     */
    public static List<FontFaceInfo> loadFont(byte[] fontData) {
        String key;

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

            // Parsing works on a private copy of the caller's array.
            byte[] fontdata = new byte[fontData.length];
            ArrayUtil.copy(SystemArray.box(fontData), 0, SystemArray.box(fontdata), 0, fontData.length);
            // The faces are snapshotted before adding so the newly added ones can be found by
            // difference.
            FontFaceInfo[] faces = TypeChecker.castTo(SystemArray.box(fontLoader.getFaces()).deepClone(), FontFaceInfo[].class);
            FontFileParser ttfReader = FontFileParser.parse(fontdata);
            fontLoader.addFonts(ttfReader.getFontFile(), fontdata.length);
            ttfReader.close();
            List<FontFaceInfo> fontfaces = getAddedFaces(faces, fontLoader.getFaces());
            if (fontfaces != null) {
                hashCache.addItem(key, fontfaces);
            }

            return fontfaces;
        }
    }

    /**
     * Returns null when the face count is unchanged. Otherwise it returns the faces in newFonts
     * that equal none in oldFonts.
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
     * loaded, or has no style match. This method reads loadedFonts without taking lock.
     */
    public static FontFaceInfo findFace(FontFace faceSlover) {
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

    private static FontFileData findMatchingEntry(FontFileData entry, Dictionary<String, FontFileData> store) {
        FontFileData newItem = entry;
        Iterator<KeyValuePair<String, FontFileData>> iterator = store.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, FontFileData> item = iterator.next();

                // The first entry with an equal hash wins. An exception during comparison keeps
                // whatever entry was found so far.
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
     * Disposes every loaded file and the byte-array loader, then replaces all four caches. Lists
     * handed out earlier stay with their callers.
     */
    public static void clearCache() {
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
     * File names from the directory are joined to it and made absolute, so each key matches the
     * one loadFont caches.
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

    private static boolean containsFace(FontFaceInfo[] source, FontFaceInfo search) {
        for (FontFaceInfo item : source) {
            if (search.equals(item)) {
                return true;
            }
        }

        return false;
    }
}
