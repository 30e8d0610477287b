/*
 * An abstract source of font bytes: subclasses supply the data stream and the fixed-width flag.
 * saveTo copies that stream into a memory stream.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.io.ImageStream;

/**
 The font source.
 */
public abstract class FontSource
{
	public abstract boolean isFixedWidth();

	public abstract ImageStream getFontData();

	/** Copies the font data into output. */
	public void saveTo(com.aspose.slides.internal.io.MemoryStream output)
	{
		ImageStream data = getFontData();
		try
		{
			byte[] buffer = new byte[65536];
			int n;
			// The copy stops at the first read that returns zero or less.
			while ((n = data.read(buffer, 0, buffer.length)) > 0)
			{
				output.write(buffer, 0, n);
			}
		}
		finally
		{
			// The stream is disposed even when reading or writing throws.
			data.dispose();
		}
	}
}
