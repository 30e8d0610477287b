/*
 * Reads an EMF record made of an object slot and a list of 32-bit values, wraps each value in a
 * PolygonItem, and exposes the list through getPolygons.
 */
package com.aspose.slides.internal.metafile;

import java.util.ArrayList;

public class PolyRecord implements GdiObject
{
	@Override
	public final int getType()
	{
		return 10;
	}

	private int index;

	@Override
	public final void setHandle(int idx)
	{
		index = idx;
	}

	private PolygonItem[] polygons;

	public final void readFromEmf(EmfReader reader)
	{
		index = reader.readInt32();
		reader.readInt16();
		// The count is a signed 16-bit value, so zero or a negative count leaves the list empty.
		final short nPolys = reader.readInt16();
		ArrayList<PolygonItem> items = new ArrayList<PolygonItem>();

		for (int i = 0; i < nPolys; i++)
		{
			items.add(new PolygonItem(reader.readInt32()));
		}
		polygons = items.toArray(new PolygonItem[0]);
	}

	@Override
	public final int getSlot()
	{
		return index;
	}

	/** The polygons read, each with its point count; empty before reading. */
	public final PolygonItem[] getPolygons()
	{
		return polygons == null ? new PolygonItem[0] : polygons;
	}
}
