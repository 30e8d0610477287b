package com.aspose.slides.internal.imagexobject;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/**
 * An image XObject resource (type 4, drawn with "/Name Do"). Baseline JPEG data is embedded as it
 * is (/DCTDecode); any other image is decoded and written as deflated 8-bit RGB samples, its alpha
 * as a separate /SMask image. In compliant output (no transparency) alpha is blended onto white.
 */
public class ImageXObject extends ContentWriter
{
	private final byte[] imageData;
	private final Matrix transform;
	private final Fill fill;
	private int width;
	private int height;
	private int components = 3;
	private boolean adobeInverted;
	private String filter;
	private SoftMaskImage softMask;

	public ImageXObject(WriterContext context, byte[] imageData, Matrix transform, Fill fill)
	{
		super(context);
		this.imageData = imageData;
		this.transform = transform;
		this.fill = fill;
	}

	/** The transform the image was registered with (part of its cache key). */
	public final Matrix getTransform()
	{
		return transform;
	}

	/** The rendering fill the image was registered with (part of its cache key). */
	public final Fill getFill()
	{
		return fill;
	}

	@Override
	public int getObjectType()
	{
		return 4;
	}

	@Override
	public void writeContent(PdfObjectWriter writer)
	{
		if (!readJpegHeader(imageData))
		{
			writeSamples(new Bitmap2(imageData));
		}
		else
		{
			filter = "/DCTDecode";
			writeData(imageData, 0, imageData.length);
		}
		super.writeContent(writer);
	}

	private void writeSamples(Bitmap2 bitmap)
	{
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		components = 3;
		int[] argb = bitmap.getArgbPixels();
		boolean flatten = getWriterContext().isCompliant() || !getWriterContext().getSettings().isTransparencyEnabled();
		byte[] rgb = new byte[argb.length * 3];
		byte[] alpha = new byte[argb.length];
		boolean hasAlpha = false;
		for (int i = 0; i < argb.length; i++)
		{
			int p = argb[i];
			int a = p >>> 24;
			int r = (p >> 16) & 0xFF;
			int g = (p >> 8) & 0xFF;
			int b = p & 0xFF;
			if (flatten && a != 255)
			{
				// Blend onto opaque white: c' = c * a + 255 * (1 - a).
				r = (r * a + 255 * (255 - a) + 127) / 255;
				g = (g * a + 255 * (255 - a) + 127) / 255;
				b = (b * a + 255 * (255 - a) + 127) / 255;
				a = 255;
			}
			rgb[3 * i] = (byte) r;
			rgb[3 * i + 1] = (byte) g;
			rgb[3 * i + 2] = (byte) b;
			alpha[i] = (byte) a;
			hasAlpha |= a != 255;
		}
		filter = "/FlateDecode";
		byte[] packed = deflate(rgb);
		writeData(packed, 0, packed.length);
		softMask = hasAlpha ? new SoftMaskImage(getWriterContext(), width, height, deflate(alpha)) : null;
	}

	static byte[] deflate(byte[] data)
	{
		java.util.zip.Deflater deflater = new java.util.zip.Deflater(java.util.zip.Deflater.BEST_COMPRESSION);
		try
		{
			deflater.setInput(data);
			deflater.finish();
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(64, data.length / 4));
			byte[] buffer = new byte[8192];
			while (!deflater.finished())
			{
				int n = deflater.deflate(buffer);
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			deflater.end();
		}
	}

	/**
	 * Reads size and component count from the first start-of-frame marker of JPEG data. Only
	 * baseline and progressive Huffman frames (SOF0..SOF2) with 1, 3 or 4 components qualify for
	 * embedding; an Adobe APP14 marker means CMYK samples are stored inverted.
	 */
	private boolean readJpegHeader(byte[] d)
	{
		if (d == null || d.length < 4 || (d[0] & 0xFF) != 0xFF || (d[1] & 0xFF) != 0xD8)
		{
			return false;
		}
		int i = 2;
		while (i + 4 <= d.length)
		{
			if ((d[i] & 0xFF) != 0xFF)
			{
				return false;
			}
			int marker = d[i + 1] & 0xFF;
			if (marker == 0xFF)
			{
				i++;
				continue;
			}
			int length = ((d[i + 2] & 0xFF) << 8) | (d[i + 3] & 0xFF);
			if (marker == 0xEE && length >= 7 && i + 9 <= d.length
					&& d[i + 4] == 'A' && d[i + 5] == 'd' && d[i + 6] == 'o' && d[i + 7] == 'b' && d[i + 8] == 'e')
			{
				adobeInverted = true;
			}
			if (marker >= 0xC0 && marker <= 0xC2)
			{
				if (i + 10 > d.length)
				{
					return false;
				}
				height = ((d[i + 5] & 0xFF) << 8) | (d[i + 6] & 0xFF);
				width = ((d[i + 7] & 0xFF) << 8) | (d[i + 8] & 0xFF);
				components = d[i + 9] & 0xFF;
				return (d[i + 4] & 0xFF) == 8 && width > 0 && height > 0
						&& (components == 1 || components == 3 || components == 4);
			}
			if ((marker >= 0xC3 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) || marker == 0xDA)
			{
				// Another coding (lossless, arithmetic) or scan data before any supported frame.
				return false;
			}
			i += 2 + length;
		}
		return false;
	}

	@Override
	public void writeHeader(PdfObjectWriter writer)
	{
		writer.writeNamedRaw("/Type", "/XObject");
		writer.writeNamedRaw("/Subtype", "/Image");
	}

	@Override
	public void writeEntries(PdfObjectWriter writer)
	{
		writer.writeNamedInt("/Width", width);
		writer.writeNamedInt("/Height", height);
		writer.writeNamedRaw("/ColorSpace", components == 1 ? "/DeviceGray" : components == 4 ? "/DeviceCMYK" : "/DeviceRGB");
		writer.writeNamedInt("/BitsPerComponent", 8);
		if (components == 4 && adobeInverted)
		{
			writer.writeNamedRaw("/Decode", "[1 0 1 0 1 0 1 0]");
		}
		writer.writeNamedRaw("/Filter", filter);
		if (softMask != null)
		{
			writer.writeNamedRaw("/SMask", softMask.getReference());
		}
	}

	@Override
	public void writeTo(PdfObjectWriter writer)
	{
		super.writeTo(writer);
		// The mask is its own object, written after the image since objects cannot nest.
		if (softMask != null)
		{
			softMask.writeTo(writer);
		}
	}

	/** The alpha channel of an image as an 8-bit gray image. */
	private static final class SoftMaskImage extends ContentWriter
	{
		private final int width;
		private final int height;

		SoftMaskImage(WriterContext context, int width, int height, byte[] deflatedAlpha)
		{
			super(context);
			this.width = width;
			this.height = height;
			writeData(deflatedAlpha, 0, deflatedAlpha.length);
		}

		@Override
		public void writeHeader(PdfObjectWriter writer)
		{
			writer.writeNamedRaw("/Type", "/XObject");
			writer.writeNamedRaw("/Subtype", "/Image");
		}

		@Override
		public void writeEntries(PdfObjectWriter writer)
		{
			writer.writeNamedInt("/Width", width);
			writer.writeNamedInt("/Height", height);
			writer.writeNamedRaw("/ColorSpace", "/DeviceGray");
			writer.writeNamedInt("/BitsPerComponent", 8);
			writer.writeNamedRaw("/Filter", "/FlateDecode");
		}
	}
}
