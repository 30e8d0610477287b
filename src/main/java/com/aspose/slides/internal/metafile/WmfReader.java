package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.Encoding;

public class WmfReader extends ImageDataReader
{
	public WmfReader(ImageStream stream)
	{
		super(stream);
	}

	public final PointF2[] readPoints()
	{
		return this.readPointList(this.readUInt16() & 65535);
	}

	public final PointF2[][] readPointArrays()
	{
		final int nPolys = this.readUInt16() & 65535;

		PointF2[][] result = new PointF2[nPolys][];
		int[] ptCounts = this.readUShortArray(nPolys);
		for (int i = 0; i < nPolys; i++)
		{
			result[i] = this.readPointList(ptCounts[i] & 65535);
		}
		return result;
	}

	public final PointF2 readPointShort()
	{
		short y = this.readInt16();
		short x = this.readInt16();
		return new PointF2(x, y);
	}

	public final String readString(int nLen, Encoding enc)
	{
		byte[] bytes = this.readBytes(nLen);

		int nCharsLen;
		for (nCharsLen = 0; nCharsLen < nLen; nCharsLen++)
		{
			if (((bytes[nCharsLen] & 255)) == 0)
			{
				break;
			}
		}
		return enc.getString(bytes, 0, nCharsLen);
	}

	public final int[] readUShortArray(int nCount)
	{
	    int[] res = new int[nCount];
		for (int i = 0; i < nCount; i++)
		{
			res[i] = this.readInt16();
		}
		return res;
	}

	public final RectangleF readRectangle()
	{
		int[] coords = readUShortArray(4);
		int x1 = coords[0];
		int y1 = coords[1];
		int x2 = coords[2];
		int y2 = coords[3];
		return RectangleF.fromLTRB(x1, y1, x2, y2);
	}

	public final SizeF readSize()
	{
		short cy = this.readInt16();
		short cx = this.readInt16();
		return new SizeF(cx, cy);
	}

	public final PointF2[] readPointList(int nCount)
	{
		PointF2[] points = new PointF2[nCount];
		for (int i = 0; i < nCount; i++)
		{
			short x = this.readInt16();
			short y = this.readInt16();
			points[i] = new PointF2(x, y);
		}
		return points;
	}

	public final RectangleF readRectangleReversed()
	{
		int[] coords = readUShortArray(4);

		int x1 = coords[3];
		int y1 = coords[2];
		int x2 = coords[1];
		int y2 = coords[0];
		return RectangleF.fromLTRB(x1, y1, x2, y2);
	}

	public final RectangleF readRectangleSwapped()
	{
		int[] coords = readUShortArray(4);
		int posX = coords[3];
		int posY = coords[2];
		int width = coords[1];
		int height = coords[0];
		return new RectangleF(posX, posY, width, height);
	}

	public final Brush readColor()
	{
		int r = ((this.readByte() & 255));
		int g = ((this.readByte() & 255));
		int b = ((this.readByte() & 255));
		this.readByte();
		return new Brush(r, g, b);
	}

	/** An unsigned 16-bit WMF word. */
	public final int readWord()
	{
		return this.readUInt16() & 65535;
	}

	/** A point stored as y then x, as most WMF records keep it. */
	public final PointF2 readPoint()
	{
		return readPointShort();
	}

	/** A rectangle stored bottom, right, top, left. */
	public final RectangleF readRect()
	{
		return readRectangleReversed();
	}

	/** A blit rectangle stored height, width, y, x. */
	public final RectangleF readBlitRect()
	{
		return readRectangleSwapped();
	}

	/** A polygon count, the point count of each, then all the points. */
	public final PointF2[][] readPolyPolygon()
	{
		return readPointArrays();
	}

	/** A COLORREF: red, green, blue and a reserved byte. */
	public final Brush readBrush()
	{
		return readColor();
	}

	/** The reader the record fields come from: this reader itself. */
	public final WmfReader getBaseReader()
	{
		return this;
	}

	/** A rectangle stored left, top, right, bottom, copied into target. */
	public final void readRectInto(RectangleF target)
	{
		short left = this.readInt16();
		short top = this.readInt16();
		short right = this.readInt16();
		short bottom = this.readInt16();
		RectangleF.fromLTRB(left, top, right, bottom).copyTo(target);
	}
}
