/*
 * Holds a logical font description read from an EMF or WMF font record and turns it into a drawing
 * Font. readFromEmf and readFromWmf fill the height, escapement, weight, style booleans, charset
 * and face name, then strip a leading @ from the name; only the EMF form also reads the object
 * slot. toFont combines the face name, the em size from getEmSize and the style bits from
 * computeStyleFlags, passing Microsoft Sans Serif as a further face name.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.charsets.CharsetMap;
import com.aspose.slides.internal.codepages.CodePageEncodings;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.naming.FaceNames;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class LogFont implements GdiObject
{
	private int styleFlags = 0;
	private boolean italic = false;
	private boolean underline = false;
	private boolean strikeOut = false;

	private int charSet;
	public final int getCharSet()
	{
		return charSet;
	}

	private int index;
	private int size;
	private int escapement;
	private int weight;
	private String faceName = "Microsoft Sans Serif";

	@Override
	public final int getType()
	{
		return 6;
	}

	@Override
	public final void setHandle(int idx)
	{
		index = idx;
	}

	private float getEmSize()
	{
		// fall back to the default font size; a negative height (the character height rather
		// than the cell height) gives its magnitude, as a font size is never negative
		return (size != 0) ? MathUtil.toSingle(Math.abs(size)) : 12f;
	}

	/**
	 * Bits are 1 for weight 700 or more, 2 italic, 4 underline, 8 strike-out; e.g. weight 700 with
	 * underline gives 5. A non-zero result stays cached in styleFlags, while a zero result is
	 * recomputed on each call.
	 */
	private int computeStyleFlags()
	{
		if (styleFlags != 0)
		{
			return styleFlags; // flags already computed
		}

		if (weight >= 700)
		{
			styleFlags |= 1;
		}
		if (italic)
		{
			styleFlags |= 2;
		}
		if (underline)
		{
			styleFlags |= 4;
		}
		if (strikeOut)
		{
			styleFlags |= 8;
		}
		return styleFlags;
	}

	public LogFont()
	{
	}

	public final void readFromEmf(EmfReader reader)
	{
		// The EMF form starts with the 32-bit object slot, then 32-bit height, width, escapement,
		// orientation and weight fields.
		index = reader.readInt32();
		size = reader.readInt32();
		reader.readInt32(); // width
		escapement = reader.readInt32(); // escapement
		reader.readInt32(); // orientation
		weight = reader.readInt32();
		italic = reader.readBoolean();
		underline = reader.readBoolean();
		strikeOut = reader.readBoolean();
		charSet = ((reader.readByte() & 255)); // charset
		// Four bytes after the charset are skipped to reach the face name, which is 32 two-byte
		// characters.
		reader.readByte();
		reader.readByte();
		reader.readByte();
		reader.readByte();
		this.faceName = FaceNames.normalize(reader.readString(32));
		this.normalizeFaceName();
	}

	public final void readFromWmf(WmfReader reader)
	{
		size = reader.readInt16(); // lfHeight
		reader.readInt16(); // lfWidth
		escapement = reader.readInt16(); // lfEscapement
		reader.readInt16(); // lfOrientation
		weight = reader.readInt16(); // lfWeight
		italic = reader.readBoolean();
		underline = reader.readBoolean();
		strikeOut = reader.readBoolean();
		charSet = ((reader.readByte() & 255));
		reader.readByte();
		reader.readByte();
		reader.readByte();
		reader.readByte();
		// getEncoding depends on charSet, so the charset byte must be read before the name is
		// decoded; here the name is 32 single-byte characters.
		this.faceName = FaceNames.normalize(reader.readString(32, this.getEncoding()));
		this.normalizeFaceName();
	}

	private void normalizeFaceName()
	{
		// strip the @ prefix from the face name and shrink the size
		if (StringUtil.startsWith(this.faceName, "@"))
		{
			// Example: size 20 becomes 16 after scaling by 0.8 before going through
			// TypeChecker.limit with 14, and "@Arial" becomes "Arial".
			size = TypeChecker.limit(MathUtil.toInt32(size * 0.8), 14);
			this.faceName = faceName.substring(1, 1 + (faceName.length() - 1));
		}
	}

	public final void setFaceName(String value)
	{
		faceName = value;
	}

	public final Font toFont()
	{
		  return FontManager.getInstance().createFont(faceName,
	               getEmSize(), computeStyleFlags(), "Microsoft Sans Serif");
	}

	@Override
	public final int getSlot()
	{
		return index;
	}

	public final Encoding getEncoding()
	{
		// Maps the charset byte to a code page through CharsetMap, with 1252 as the second
		// argument, then looks up that code page's Encoding.
		return CodePageEncodings.fromCodePage(CharsetMap.toCodePage(getCharSet(), 1252));
	}

	public final float getSizeInPoints()
	{
		// Returns the escapement divided by ten, e.g. 900 gives 90.
		return escapement / 10.0f;
	}

	public final String getFaceName()
	{
		return faceName;
	}

	/** Reads the record from a WMF stream; same as readFromWmf. */
	public final void read(WmfReader reader)
	{
		readFromWmf(reader);
	}

	public final int getCharset()
	{
		return getCharSet();
	}

	/** The escapement: the angle of the baseline in degrees, counter-clockwise. */
	public final float getMetrics()
	{
		return getSizeInPoints();
	}
}
