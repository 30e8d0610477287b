/*
 * Decodes the field layouts of enhanced-metafile records from an ImageStream into points, point
 * lists, rectangles, sizes, matrices, colours and strings, using the primitive reads inherited
 * from ImageDataReader. The count-prefixed readers (readPoints, readIntArray, readCountedPoints)
 * read a 32-bit count first and pass it to the fixed-count readers readShortPoints, readInts and
 * readPointList. Every method advances the shared stream position, so callers must call them in
 * the same order as the record's fields.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textencoding.Encoding;
import java.util.ArrayList;
import java.util.List;

public class EmfReader extends ImageDataReader
{
	public EmfReader(ImageStream stream)
	{
		super(stream);
	}

	public final PointF2[] readPoints()
	{
		return this.readShortPoints(this.readInt32());
	}


	/**
	 * Reads a polygon count, skips the 32-bit total point count that follows, then reads one
	 * 32-bit point count per polygon before all the points; e.g. counts 3 and 4 give arrays of 3
	 * and 4 points, taken from 56 bytes of coordinates.
	 */
	public final PointF2[][] readPointArrays()
	{
		final int nPolys = this.readInt32();
		this.readInt32();

		PointF2[][] points = new PointF2[nPolys][];

		int[] ptCounts = this.readInts(nPolys);
		for (int i = 0; i < nPolys; i++)
			points[i] = this.readPointList(ptCounts[i]);

		return points;
	}

	/**
	 * Same layout as readPointArrays, but each coordinate is a signed 16-bit value, so 3 and 4
	 * points take 28 bytes.
	 */
	public final PointF2[][] readShortPointArrays()
	{
		final int nPolys = this.readInt32();
		this.readInt32();
		PointF2[][] points = new PointF2[nPolys][];
		int[] ptCounts = this.readInts(nPolys);
		for (int i = 0; i < nPolys; i++)
		{
			points[i] = this.readShortPoints(ptCounts[i]);
		}
		return points;
	}

	public final int[] readIntArray()
	{
		return readInts(this.readInt32());
	}

	/**
	 * A zero or negative n reads nothing and yields an empty array.
	 */
	public final int[] readInts(int n)
	{
		List<Integer> res = new ArrayList<Integer>();
		for (int i = 0; i < n; i++)
			res.add(this.readInt32());

		return toIntArray(res);
	}

	private static int[] toIntArray(List<Integer> values)
	{
		int[] res = new int[values.size()];
		for (int i = 0; i < res.length; i++)
			res[i] = values.get(i);
		return res;
	}

	public final AffineMatrix readMatrix()
	{
		float m11 = this.readSingle();
		float m12 = this.readSingle();
		float m21 = this.readSingle();
		float m22 = this.readSingle();
		float dx = this.readSingle();
		float dy = this.readSingle();

		return new AffineMatrix(m11, m12, m21, m22, dx, dy);
	}

	public final SizeF readSize()
	{
		int width = this.readInt32();
		int height = this.readInt32();
		return new SizeF(width, height);
	}

	/**
	 * nLen counts two-byte characters, so nLen 32 consumes 64 bytes even when the text ends early;
	 * the decoded length is the offset of the first aligned zero pair, e.g. 10 for a
	 * five-character name.
	 */
	public final String readString(int nLen)
	{
		int bytesLen = nLen * 2;
		byte[] bytes = this.readBytes(bytesLen);
		int nCharsLen;
		// stop at the first two-byte zero character
		for (nCharsLen = 0; nCharsLen < (bytesLen); nCharsLen += 2)
		{
			if (((bytes[nCharsLen] & 255)) == 0 && ((bytes[nCharsLen + 1] & 255)) == 0)
			{
				break;
			}
		}
		return Encoding.getUnicode().getString(bytes, 0, nCharsLen);
	}

	public final PointF2 readPoint()
	{
		int x = this.readInt32();
		int y = this.readInt32();
		return new PointF2(x, y);
	}

	public final int[] readShortArray(int len)
	{
	    List<Integer> res = new ArrayList<Integer>();
		for (int i = 0; i < len; i++)
		{
			res.add((int)this.readInt16());
		}
		return toIntArray(res);
	}

	public final RectangleF readRectangle()
	{
		// Java evaluates the arguments left to right, so the four 32-bit values are taken as left,
		// top, right, bottom in stream order.
		return RectangleF.fromLTRB(readInt32(), readInt32(), readInt32(), readInt32());
	}

	public final PointF2[] readPointList(int nCount)
	{
		List<PointF2> points = new ArrayList<PointF2>();
		for (int i = 0; i < (nCount); i++)
		{
			int x = this.readInt32();
			int y = this.readInt32();
			points.add(new PointF2(x, y));
		}
		return points.toArray(new PointF2[0]);
	}

	/**
	 * The fourth byte is read and dropped so the stream moves past the whole 4-byte colour value.
	 */
	public final Brush readColor()
	{
		int r = ((this.readByte() & 255));
		int g = ((this.readByte() & 255));
		int b = ((this.readByte() & 255));
		this.readByte();
		return new Brush(r, g, b);
	}

	public final PointF2[] readShortPoints(int nCount)
	{
		List<PointF2> points = new ArrayList<PointF2>();
		for (int i = 0; i < nCount; i++)
		{
			int x = this.readInt16();
			int y = this.readInt16();
			points.add(new PointF2(x, y));
		}
		return points.toArray(new PointF2[0]);
	}

	/**
	 * Masking with 255 gives values 0 to 255 instead of the signed -128 to 127.
	 */
	public final int[] readByteArray(int len)
	{
	    List<Integer> res = new ArrayList<Integer>();
		for (int i = 0; i < len; i++)
		{
			res.add(((this.readByte() & 255)));
		}
		return toIntArray(res);
	}

	public final PointF2[] readCountedPoints()
	{
		return this.readPointList(this.readInt32());
	}
}
