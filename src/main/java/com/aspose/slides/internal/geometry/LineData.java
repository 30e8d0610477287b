/*
 * Stores per-line values in compact form: a Builder records each entry's present parts in separate
 * lists plus one flag byte saying which parts were present, and build copies them into primitive
 * arrays. The value arrays are sparse, so the Nth flag byte does not line up with the Nth value; a
 * reader has to walk the flags in order to find each entry's values.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayHelper;

public class LineData
{
	private float[] primary, secondary, tertiary;
	private Spacing[] entries;
	private byte[] flags;

	public static class Spacing
	{
		private int scaleX = 1;
		private int scaleY = 1;
	}
	
	public static class Builder
	{
		private List<Float> primaryValues = new List<Float>();
		private List<Float> secondaryValues = new List<Float>();
		private List<Float> tertiaryValues = new List<Float>();
		private List<Byte> flagList = new List<Byte>();
		private List<Spacing> entryList = new List<Spacing>();
		
		public final List<Spacing> getEntries() 
		{ 
			return entryList;
		}
		public final void addValue(float value) 
		{
			addEntry(null, value, 0.0f, 0.0f);
		}
		/**
		 * Flag bits: 1 primary, stored only when positive, so zero or negative is dropped; 2
		 * secondary nonzero; 4 tertiary nonzero; 8 spacing entry present. Example: addEntry(null,
		 * 3, 0, -1) stores 3 and -1 and flag 5; addValue(0) stores only flag 0.
		 */
		public final void addEntry(Spacing entry, float primary, float secondary, float tertiary) 
		{
			byte flags = 0;
			
			if (primary > 0)
			{
				primaryValues.addItem(primary);
				flags |= 1;
			}
			if (secondary != 0)
			{
				secondaryValues.addItem(secondary);
				flags |= 2;  
			}
			if (tertiary != 0)
			{
				tertiaryValues.addItem(tertiary);
				flags |= 4;
			}
			if (entry != null)
			{
				entryList.addItem(entry);
				flags |= 8;
			}
			flagList.addItem(flags);
		}
		public final List<Float> getSecondaryValues() 
		{ 
			return secondaryValues;
		}
		public final List<Float> getPrimaryValues()
		{
			return primaryValues;
		}
		public final List<Float> getTertiaryValues()
		{
			return tertiaryValues;
		}
		public final List<Byte> getFlags() 
		{ 
			return flagList; 
		}
		public final LineData build() 
		{
			return new LineData(this);
		}
	}
	
	/**
	 * Leaves every array null; only build fills them.
	 */
	public LineData() 
	{
	}	

	private LineData(Builder builder)
	{
		primary = toFloatArray(builder.getPrimaryValues());
		secondary = toFloatArray(builder.getSecondaryValues());
		tertiary = toFloatArray(builder.getTertiaryValues());
		entries = builder.getEntries().toArray(new Spacing[0]);
		flags = toByteArray(builder.getFlags());
	}
	private float[] toFloatArray(List<Float> list)
	{
		float[] result = new float[list.size()];
		// Unboxes the list into a primitive array.
		ArrayHelper.copy(ArrayHelper.wrap(list.toArray(new Float[result.length])), ArrayHelper.wrap(result), result.length);
		return result;
	}
	private byte[] toByteArray(List<Byte> list)
	{
		byte[] result = new byte[list.size()];
		ArrayHelper.copy(ArrayHelper.wrap(list.toArray(new Byte[result.length])), ArrayHelper.wrap(result), result.length);
		return result;
	}
}
