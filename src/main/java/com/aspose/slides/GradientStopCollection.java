package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.EventHandlers;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
*Represents collection for gradient stops in gradient fill.
*/
public final class GradientStopCollection extends PVIObject implements IGradientStopCollection {
	/**
	 * Assigned once, by the initializer of listenerHolder. It passes a change on to every handler
	 * in that holder's invocation list. Being static, it is shared by all collections.
	 */
	private static StopListener sharedListener;


	    /**
	    *Adds gradient stop of preset color style.
	    *@param position The satellite position, 0 to 1 inclusive.
	    *@param color The preset color index.
	    * 
	    *@return The new added gradient stop.
	    */
	@Override
	public final IGradientStop addPresetColor(float position, int color) {
		getTracker().prepareWrite();

		final GradientStop stop = new GradientStop(this, position, color);
		getCollectionData().addStop(stop);
		// Listeners are notified only after the stop is added, so handlers already see it in the
		// collection.
		notifyListeners();
		return stop;
	}

	    /**
	    *Adds gradient stop of scheme color style.
	    *@param position The satellite position, 0 to 1 inclusive.
	    *@param color The scheme color index.
	    * 
	    *@return The new added gradient stop.
	    */
	@Override
	public final IGradientStop addSchemeColor(float position, int color) {
		getTracker().prepareWrite();

		final GradientStop stop = new GradientStop(this, position, color, true);
		getCollectionData().addStop(stop);
		notifyListeners();
		return stop;
	}

	/**
	 * Nothing is dispatched when no handler is registered. The listener and the holder are static,
	 * so a change in any collection reaches every registered handler.
	 */
	final void notifyListeners() {
		final StopListener listeners = sharedListener;

		if ((listeners != null) && !listenerHolder.isEmpty())
			listeners.onChanged();
	}

	    /**
	    *Removes all stops.
	    */
	@Override
	public final void clear() {
		// An untouched collection has nothing to clear, so it returns without notifying.
		if (!getTracker().hasData())
			return;

		getCollectionData().clear();
		notifyListeners();
	}

	    /**
	    *Copies the stops to an array, starting at the given index.
	    *@param array The destination array.
	    *@param index The starting index in the destination array.
	    */
	@Override
	public final void copyTo(com.aspose.slides.ms.System.Array array, int index) {
		getTracker().prepareRead();
		for (int i = 0; i < stops.size(); i++) {
			array.setValue(stops.get_Item(i), index + i);
		}
	}

	    /**
	    *Get stop with specific satellite position.
	    *@param position The satellite position, 0 to 1 inclusive.
	    * 
	    *@return Result.
	    */
	final GradientStop findStop(float position)
	{
		// With no data there are no stops to search. Matching uses exact float equality, so 0.5f
		// does not match 0.50001f. The first matching stop is returned, or null if none matches.
		if (getTracker().hasData() == false)
		{
			return null;
		}

		getTracker().prepareRead();
		Iterator iterator = stops.iterator();
		try {
			while (iterator.hasNext()) {
				final GradientStop stop = (GradientStop) iterator.next();
				if (position == stop.getPosition())
				{
					return stop;
				}
			}
		} finally {
			// Also runs on the early return, so the iterator is always disposed.
			if (TypeChecker.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return null;
	}

	static final EventHandlers<StopListener> listenerHolder = new EventHandlers<StopListener>()
	{
		{
			sharedListener = new StopListener()
			{
				@Override
				public void onChanged()
				{
					for (StopListener listener : invocationList)
					{
						// Null entries in the invocation list are skipped.
						if (listener != null)
						{
							listener.onChanged();
						}
					}
				}
			};
		}
	};

	/**
	 * refresh() replaces this with a new empty list, and resolveTarget wraps this same list.
	 */
	private List<IGradientStop> stops;

	GradientStopCollection(IParentComponent parent) {
		super(parent);
	}

	/**
	*Adds a color stop, placed at the specified "position" offset in the gradient.
	*@param position A location on the gradient line (0..1). 0 represents the start of the gradient and 1 represents the end of the gradient.
	*@param color The color to display at the specified position.
	* 
	*@return Added stop.
	*/
	IGradientStop addStop(float position, ArgbColor color) {
		getTracker().prepareWrite();

		GradientStop stop = new GradientStop(this, position, color.toColor());
		getCollectionData().addStop(stop);
		notifyListeners();
		return stop;
	}

	@Override
	void refresh() {
		stops = new List<>();
	}

	void insertStop(int index, float position, ArgbColor color) {
		getTracker().prepareWrite();
		getCollectionData().insertStop(index, new GradientStop(this, position, color.toColor()));
		notifyListeners();
	}

	final StopCollectionData getCollectionData() {
		return (StopCollectionData)getTracker().getData();
	}

	/**
	*for thread safety
	*
	*/
	@Override
	public final Object getSyncRoot() {
		// Returns this. isSynchronized reports false, and no locking is done here.
		return this;
	}

	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	@Override
	public final int size()
	{
		getTracker().prepareRead();
		return stops.size();
	}

	@Override
	public final IGradientStop get_Item(int index)
	{
		getTracker().prepareRead();
		return stops.get_Item(index);
	}

	@Override
    public final IGenericEnumerator<IGradientStop> iterator()
    {
		getTracker().prepareRead();
        return stops.iterator();
    }
	
	@Override
    public final IGenericEnumerator<IGradientStop> iteratorJava()
    {
		getTracker().prepareRead();
        return stops.iteratorJava();
    }

	@Override
	Object resolveTarget()
	{
		// The collection data is built over this instance's stops list and its immediate parent.
		return new StopCollectionData(getParent_Immediate(), stops);
	}

	/**
	*Adds a color stop, placed at the specified "position" offset in the gradient.
	*@param position A location on the gradient line (0..1). 0 represents the start of the gradient and 1 represents the end of the gradient.
	*@param color The color to display at the specified position.
	* 
	*@return Added stop.
	*/
	@Override
	public final IGradientStop add(float position, Integer color) {
		return addStop(position, ArgbColor.fromBoxed(color));
	}

	/**
	*Inserts gradient stop.
	*@param index Insertion index.
	*@param position The satellite position, 0 to 1 inclusive.
	*@param color The color.
	*/
	@Override
	public final void insert(int index, float position, Integer color) {

		insertStop(index, position, ArgbColor.fromBoxed(color));
	}

	@Override
	public final void insertPresetColor(int index, float position, int color) {
		getTracker().prepareWrite();
		getCollectionData().insertStop(index, new GradientStop(this, position, color));
		notifyListeners();
	}

	@Override
	public final void insertSchemeColor(int index, float position, int color) {
		getTracker().prepareWrite();
		getCollectionData().insertStop(index, new GradientStop(this, position, color, true));
		notifyListeners();
	}

	/**
	 * Unlike addNewStop, this adds the stop without notifying listeners.
	 */
	final IGradientStop createStop() {
		getTracker().prepareWrite();
		GradientStop stop = new GradientStop(this);
		getCollectionData().addStop(stop);
		return stop;
	}

	final IGradientStop addNewStop() {
		getTracker().prepareWrite();
		GradientStop stop = new GradientStop(this);
		getCollectionData().addStop(stop);
		notifyListeners();
		return stop;
	}

	/**
	*Removes gradient stop.
	*@param index The gradient stop index.
	*/
	@Override
	public final void removeAt(int index) {
		// With no data the collection is empty, so every index is out of range.
		if (!getTracker().hasData())
			throw new ArgumentOutOfRangeException("index");

		getCollectionData().removeAt(index);
		notifyListeners();
	}

	final void refreshStops() {
		// Synchronizes only once data exists, since before that there is nothing to refresh.
		if (!getTracker().hasData())
			return;

		getCollectionData().synchronize();
	}
}
