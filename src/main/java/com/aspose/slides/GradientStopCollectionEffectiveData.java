/*
 * Holds a gradient's resolved stops in a list that package code fills through the add overloads
 * and empties with clear, while the public members only read it by index, size, iteration or
 * copyTo. The overload that takes an existing stop stores a new stop built from it rather than the
 * given instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public class GradientStopCollectionEffectiveData implements IGradientStopCollectionEffectiveData, ColorContext {
	private List<IGradientStopEffectiveData> stops;

	@Override
	public final void copyTo(com.aspose.slides.ms.System.Array array, int index) {
		// Stop i goes to array slot index + i, so with index 2 and three stops, slots 2, 3 and 4
		// are written.
		for (int i = 0; i < stops.size(); i++) {
			array.setValue(stops.get_Item(i), index + i);
		}
	}

	GradientStopCollectionEffectiveData() {
		stops = new List<>();
	}

	final void clear() {
		stops.clear();
	}

	final void add(float position, ColorFormat format) {
		GradientStopEffectiveData stop = new GradientStopEffectiveData(position, format);
		stops.addItem(stop);
	}

	final void add(GradientStopEffectiveData stop) {
		GradientStopEffectiveData copy = new GradientStopEffectiveData(stop);
		stops.addItem(copy);
	}

	@Override
	public final Object getSyncRoot() {
		return this;
	}


	@Override
	public final IGradientStopEffectiveData get_Item(int index)
	{
		return stops.get_Item(index);
	}

	@Override
	public final int size() {
		return stops.size();
	}

	@Override
	public final boolean isSynchronized()
	{
		// Reports false even though getSyncRoot returns this, so callers that need locking must
		// lock on that object themselves.
		return false;
	}

	@Override
	public final IGenericEnumerator<IGradientStopEffectiveData> iterator() {
		return stops.iterator();
	}
	
	@Override
	public final IGenericEnumerator<IGradientStopEffectiveData> iteratorJava() {
		return stops.iteratorJava();
	}
}
