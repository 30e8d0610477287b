/*
 * Turns a font name with a style, or a GDI LogFont record, into a Font by finding a FontFace and
 * loading its family into a PrivateFontCollection. Every public creation path goes through
 * loadFont, which registers a face's font data at most once per normalized full name and keeps
 * per-file collections in static state shared by all calls. When loadFont throws
 * ArgumentException, the name-based paths fall back to the default font and the LogFont path falls
 * back to the default family.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.fonts.FontResolver;
import com.aspose.slides.internal.fonts.FontSource;
import com.aspose.slides.internal.fonts.MemoryFontSource;
import com.aspose.slides.internal.fonts.NamedSource;
import com.aspose.slides.internal.gdi.GdiTypes;
import com.aspose.slides.internal.graphics.Font;
import com.aspose.slides.internal.graphics.FontDefaults;
import com.aspose.slides.internal.graphics.FontFamily;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.FileUtil;
import com.aspose.slides.internal.memory.NativeBuffer;
import com.aspose.slides.internal.opentype.OpenTypeConverter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.typography.PrivateFontCollection;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class FontResolver2 {
	/**
	 * Receives memory font data for faces whose key is not found in fontDataByKey, and is then
	 * searched for their family.
	 */
	private static PrivateFontCollection defaultFontData = new PrivateFontCollection();
	/**
	 * Holds collections by string key. loadFont first looks up the key from readNextString(), and
	 * adds an entry under a NamedSource name only after that file's data was added without a
	 * FileNotFoundException.
	 */
	private static Dictionary<String, PrivateFontCollection> fontDataByKey = new Dictionary<String, PrivateFontCollection>();
	/**
	 * Normalized full names already handled by loadFont. A name is recorded even when no data
	 * could be added, so its source is not read again on later calls.
	 */
	private static List<String> processedNames = new List<String>();

	public static Font createFont(String fontName, float fontSize, int fontStyle) {

		return createFontWithFlags(fontName, fontSize, fontStyle, 0);
	}

	/**
	 * Throws NullReferenceException when FontManager finds no face. An ArgumentException from
	 * loading is swallowed and leads to the default font instead.
	 */
	public static Font createFontWithFlags(String fontName, float fontSize, int fontStyle, int flags) {
		FontFace fontDescriptor = FontManager.getInstance().findFace(fontName, fontStyle);
		if (fontDescriptor == null) {
			throw new NullReferenceException();
		}

		FontFamily cachedFont = null;

		try {
			cachedFont = loadFont(fontDescriptor);
		} catch (ArgumentException ex) {

			cachedFont = null;

		}
		if (cachedFont != null) {
			// A family that has the requested style is passed as an object; otherwise the Font is
			// built from the family name alone.
			if (cachedFont.isStyleAvailable(fontStyle)) {
				return new Font(cachedFont, fontSize, fontStyle, flags);
			} else {
				return new Font(cachedFont.getName(), fontSize, fontStyle, flags);
			}
		} else {
			// Size converted from pixels at 96 dpi to points
			return new Font(FontDefaults.getInstance().getDefault(), fontSize / 96f * 72f);
		}

	}

	/**
	 * Picks a collection for the face and registers the face's data at most once. It then returns
	 * the first family in that collection whose name equals the face's family name, or a new
	 * FontFamily bound to the collection when none matches.
	 */
	private static FontFamily loadFont(FontFace fontDescriptor) {
		String originalName = StringUtil.normalize(fontDescriptor.getFullNameText());
		PrivateFontCollection[] lookup = new PrivateFontCollection[1];
		boolean notFound = !fontDataByKey.tryGetValue(fontDescriptor.readNextString(), lookup);
		PrivateFontCollection fontDataForPath = lookup[0];
		if (notFound) {

			fontDataForPath = defaultFontData;
		}
		if (!processedNames.containsItem(originalName)) {
			// Only sources reporting isFixedWidth are registered and recorded in processedNames;
			// other faces go straight to the family search.
			if (fontDescriptor.getSource().isFixedWidth()) {
				FontSource fontData = fontDescriptor.getSource();
				NamedSource namedSource = TypeChecker.tryCast(fontData, NamedSource.class);
				if (namedSource == null) {
					MemoryFontSource memorySource = TypeChecker.tryCast(fontData, MemoryFontSource.class);
					if (memorySource != null) {
						byte[] file = memorySource.getData();
						// addMemoryFont takes a pointer and a length, so the bytes are copied to
						// an allocated block. That block is freed in finally even if adding fails.
						IntPtr buffer = Marshal.allocate(file.length);
						try {
							Marshal.copyToPointer(file, 0, buffer, file.length);
							fontDataForPath.addMemoryFont(buffer, file.length);
						} finally {
							Marshal.free(buffer);
						}
					}
				} else {
					lookup[0] = fontDataForPath;
					// A file already loaded under this name reuses its cached collection instead
					// of being added again.
					boolean found = fontDataByKey.tryGetValue(namedSource.getName(), lookup);
					fontDataForPath = lookup[0];
					if (!found) {
						// Each font file gets its own collection, which is cached only once
						// addFontFile succeeds.
						fontDataForPath = new PrivateFontCollection();
						try {
							fontDataForPath.addFontFile(namedSource.getName());
							fontDataByKey.addItem(namedSource.getName(), fontDataForPath);
						} catch (FileNotFoundException ex) {
							// If addFontFile reports the file missing but the file exists, its
							// bytes are read directly and retried as a memory font.
							if (FileUtil.exists(namedSource.getName())) {
								FileStream s = FileUtil.openRead(namedSource.getName());
								byte[] buffer;
								try {
									buffer = new byte[(int) s.getLength()];
									s.read(buffer, 0, buffer.length);
									s.close();
								} finally {
									if (s != null) {
										s.dispose();
									}
								}
								// Files whose first four bytes do not match are neither added nor
								// cached, which leaves an empty collection for the family search.
								String headerString = Encoding.getDefault().getString(buffer, 0, 4);
								// "OTTO" marks an OpenType font with CFF outlines
								if ("OTTO".equals(headerString)) {
									byte[] unpackedOtf = OpenTypeConverter.convert(buffer);
									try {
										NativeBuffer reader = NativeBuffer.fromBytes(unpackedOtf);
										try {
											fontDataForPath.addMemoryFont(reader.getPointer(), unpackedOtf.length);
										} finally {
											reader.release();
										}
										// A FileNotFoundException during conversion or adding is
										// swallowed, so the collection stays out of the cache.
										fontDataByKey.addItem(namedSource.getName(), fontDataForPath);
									} catch (FileNotFoundException ex2) {

									}
								}
							}
						}
					}

				}
				processedNames.addItem(originalName);
			}
		}
		if (fontDataForPath.getFamilies().length > 0) {
			for (FontFamily curFont : fontDataForPath.getFamilies()) {
				if (StringUtil.areEqual(curFont.getName(), fontDescriptor.getFamilyName())) {
					return curFont;
				}
			}
		}
		return new FontFamily(fontDescriptor.getFamilyName(), fontDataForPath);
	}

	public static FontFace getFontDescriptor(GdiTypes.LogFont inputDescriptor) {

		return FontNameTable.findFont(inputDescriptor);
	}

	/**
	 * Builds style bits: bold 1, italic 2, underline 4, strikeout 8. The byte fields are masked,
	 * so any nonzero byte sets its bit. Example: weight 700 with italic set gives 1 | 2 = 3, and
	 * weight 599 is not bold.
	 */
	public static int getStyleFlags(GdiTypes.LogFont inputDescriptor) {

		int styleFlags = 0;
		if ((inputDescriptor.italic & 0xFF) != 0) {
			styleFlags |= 2;
		}
		if ((inputDescriptor.strikeOut & 0xFF) != 0) {
			styleFlags |= 8;
		}
		if ((inputDescriptor.underline & 0xFF) != 0) {
			styleFlags |= 4;
		}
		// Weights of 600 and above count as bold
		if (inputDescriptor.weight >= 600) {
			styleFlags |= 1;
		}
		return styleFlags;
	}

	/**
	 * Unlike the name-based methods, a failed load falls back to FontFamily's default family, and
	 * the LogFont charSet is passed on to the Font.
	 */
	public static Font createFontFromDescriptor(GdiTypes.LogFont inputDescriptor) {

		int styleFlags = getStyleFlags(inputDescriptor);
		FontFace fontDescriptor = getFontDescriptor(inputDescriptor);

		if (fontDescriptor == null) {
			throw new NullReferenceException();
		}

		FontFamily cachedFont = null;

		try {
			cachedFont = loadFont(fontDescriptor);
		} catch (ArgumentException e) {
			cachedFont = null;

		}
		if (cachedFont == null) {
			cachedFont = FontFamily.getDefaultFamily();
		}

		float fontSize;
		// A positive height is a cell height and is scaled to an em size with the face's metrics.
		// Example: height 20, 2048 units per em and line spacing 2355 give 20 * 2048 / 2355, about
		// 17.39. The product is formed in int before the float division.
		if (inputDescriptor.height > 0) {
			int size = inputDescriptor.height;
			int unitsPerEm = cachedFont.getEmHeight(styleFlags);
			int lineSpacing = cachedFont.getLineSpacing(styleFlags);
			if (fontDescriptor != null) {
				unitsPerEm = fontDescriptor.getUnitsPerEm();
				lineSpacing = fontDescriptor.getLineSpacing();
			}
			fontSize = (float) (size * unitsPerEm) / (float) lineSpacing;
		} else if (inputDescriptor.height < 0) {
			// A negative height is already an em size, so only its magnitude is kept; a height of
			// zero uses 16.
			fontSize = MathUtil.abs(inputDescriptor.height);
		} else {
			fontSize = 16.0f;
		}

		if (cachedFont.isStyleAvailable(styleFlags)) {
			return new Font(cachedFont, fontSize, styleFlags, 0, inputDescriptor.charSet);
		} else {
			return new Font(cachedFont.getName(), fontSize, styleFlags, 0, inputDescriptor.charSet);
		}
	}

	/**
	 * Works like createFontWithFlags, except that a missing face is replaced by FontResolver's
	 * fallback face for the same name and style instead of throwing.
	 */
	public static Font createFontWithFallback(String fontName, float fontSize, int fontStyle, int flags) {
		FontFace fontDescriptor = FontManager.getInstance().findFace(fontName, fontStyle);
		FontFamily cachedFont = null;

		if (fontDescriptor == null) {
			fontDescriptor = FontResolver.getInstance().findFallbackFace(fontName, fontStyle, null);
		}
		try {
			cachedFont = loadFont(fontDescriptor);
		} catch (ArgumentException ex) {

			cachedFont = null;

		}
		if (cachedFont != null) {
			if (cachedFont.isStyleAvailable(fontStyle)) {
				return new Font(cachedFont, fontSize, fontStyle, flags);
			} else {
				return new Font(cachedFont.getName(), fontSize, fontStyle, flags);
			}
		} else {
			// Size converted from pixels at 96 dpi to points
			return new Font(FontDefaults.getInstance().getDefault(), fontSize / 96f * 72f);
		}

	}

}
