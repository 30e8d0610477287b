/*
 * Keeps an ordered list of fill-format effective data entries and rebuilds it either from a
 * FillFormatCollection or from another list of the same type. Both rebuild paths first trim
 * surplus entries. They reset kept entries with inheritLocal and append new ones when the source
 * is longer, then fill each entry in place, so the list ends the same length as its source. The
 * base class drives rebuilding through onLocalDataSet and setEffective. The rest gives read-only,
 * unsynchronized collection access, element-wise equality and per-entry style colour resolution.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class FillFormatEffectiveDataList extends BaseEffectiveData implements IFillFormatCollectionEffectiveData
{
    /**
     * Set by the constructor and never null afterwards; inheritLocal empties it, and both copy
     * methods resize it to match their source.
     */
    List<IFillFormatEffectiveData> fillFormats; 
	
		FillFormatEffectiveDataList()
		{initList();
			}
	
        private void initList()
		

		{fillFormats = new List<IFillFormatEffectiveData>(); }

	/**
	 * Writes entries in list order starting at arrayIndex; for example three entries with
	 * arrayIndex 2 land in slots 2, 3 and 4.
	 */
	@Override
	public final  void copyTo(Array index, int arrayIndex)
{for (int i = 0; i < fillFormats.size(); i++) {index.setValue(fillFormats.get_Item(i), arrayIndex + i); } }
	

/**
 * Calls the base onLocalDataSet directly rather than the override below, so it does not re-enter
 * itself. Example: four entries and a collection of two removes entries 2 and 3; two entries and a
 * collection of four resets entries 0 and 1 and appends entries 2 and 3.
 */
void copyFromCollection(FillFormatCollection collection)
{super.onLocalDataSet(collection);

			if (fillFormats.size() > collection.size())
			{fillFormats.removeItemRange(collection.size(), fillFormats.size() - collection.size());
				}
			for (int i = 0 ; i < collection.size(); i++)
			{if (i == fillFormats.size())
			{fillFormats.addItem(new AccessibleFillFormatEffectiveData((FillFormat)null));}
				else
			{((AccessibleFillFormatEffectiveData)fillFormats.get_Item(i)).inheritLocal(); }

				// Defaults are set before loadFormat so that whatever the source FillFormat
				// supplies overrides them; each entry binds its own copy of each colour.
				AccessibleFillFormatEffectiveData fillData = (AccessibleFillFormatEffectiveData)fillFormats.get_Item(i);
				 fillData.fillType.setValue((byte)1);
				fillData.rotateWithShape.setValue((byte)1);
				fillData.getSolidColorData().bindResult(ArgbColor.getBlack().copy());
				fillData.getPatternFormatData().foregroundColor.bindResult(ArgbColor.getBlack().copy());
				fillData.getPatternFormatData().backgroundColor.bindResult(ArgbColor.getWhite().copy());
				fillData.getGradientFormatData().linearGradientAngle = 0;
				fillData.getPictureFillFormatData();
				fillData.loadFormat(((FillFormat)collection.get_Item(i)));
				}

}
		/**
		 * A null source leaves the list unchanged; otherwise the list is sized as in
		 * copyFromCollection and each entry copies its counterpart at the same index.
		 */
		void copyFromList(FillFormatEffectiveDataList other)
{if (other == null)
{return; 
					}
			if (fillFormats.size() > other.fillFormats.size())
			{fillFormats.removeItemRange(other.fillFormats.size(), fillFormats.size() - other.fillFormats.size());
				}
			for (int i = 0 ; i < other.fillFormats.size(); i++)
			{if (i == fillFormats.size())
			{fillFormats.addItem(new AccessibleFillFormatEffectiveData((FillFormat)null));}
				else
			{((AccessibleFillFormatEffectiveData)fillFormats.get_Item(i)).inheritLocal(); }

				((AccessibleFillFormatEffectiveData)fillFormats.get_Item(i)).copyFrom((AccessibleFillFormatEffectiveData)other.fillFormats.get_Item(i));
				}

}
		/**
		 * A null argument passes the cast, reaches equalsList and yields false.
		 */
		@Override
		boolean isEffectiveEqual(BaseEffectiveData data)
		{
			return equalsList((FillFormatEffectiveDataList)data);
		}
		
		@Override
		public final Object getSyncRoot() {
			return this;
		}
		
		@Override
		public final IFillFormatEffectiveData get_Item(int index)
{return fillFormats.get_Item(index); }
		@Override
		void setEffective(BaseEffectiveData data)
		{copyFromList((FillFormatEffectiveDataList)data);
			}
		/**
		 * Equal only when both lists have the same length and every pair at the same index is
		 * equal, so order matters.
		 */
		boolean equalsList(FillFormatEffectiveDataList other)
{if (other == null)
{return false; }
			if (fillFormats.size() != other.fillFormats.size())
			{return false; }
			for (int i = 0 ; i < fillFormats.size(); i++)
			{if (!fillFormats.get_Item(i).equals(other.fillFormats.get_Item(i)))
			{return false; }

				}

			return true;
}
		
		@Override
		public final boolean isSynchronized() {
			return false;
		}
		
		@Override
		public final IGenericEnumerator<IFillFormatEffectiveData> iterator() {
			return fillFormats.iterator();
		}
		
		@Override
		public final IGenericEnumerator<IFillFormatEffectiveData> iteratorJava() {
			return fillFormats.iteratorJava();
		}

		/**
		 * Intentionally empty; fill data here carries no font data to resolve.
		 */
		@Override
		void resolveFontDatas(IBaseSlide slide)
		{
		}
		
		/**
		 * Each entry resolves its colours in list order against the given slide and style context.
		 */
		@Override
		void resolveStyledColors(IBaseSlide slide, ColorKey styleContext)
{Iterator iterator = fillFormats.iterator();
try {
while (iterator.hasNext()) {
((AccessibleFillFormatEffectiveData)iterator.next()).resolveStyledColors(slide, styleContext);
}
} finally {
// Runs in finally so the iterator is disposed even when an entry's resolution throws.
if (Operators.is(iterator, IDisposable.class)) {
((IDisposable)iterator).dispose();
}
}
					}

@Override
public final int size() {
	return fillFormats.size();
}
				
/**
 * After clearing, the next rebuild appends every entry anew instead of resetting kept ones.
 */
@Override
void inheritLocal()
{fillFormats.clear();
	}
	
	@Override
		void onLocalDataSet(Object value)
		{copyFromCollection((FillFormatCollection)value);
			}
}
