/*
 * Keeps, for each name, a list of SeriesDataBinding entries, each identified by whether its data
 * source matches a cell address. update rebinds every incoming NodeResolver to that address, then
 * refreshes the matching binding, removes it when the new list is null or empty, or appends a new
 * binding. remove drops the first matching binding, and removeAll drops the whole name.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

class SubscriptionManager implements com.aspose.slides.INameCollection
{
	private com.aspose.slides.DocumentContext host;
	/**
	 * Maps each name to its bindings; a name whose last binding was removed keeps an empty list
	 * until removeAll.
	 */
	private com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.SeriesDataBinding>> subscriptions;

	public SubscriptionManager(com.aspose.slides.DocumentContext host)
	{
		this.host = host;
		subscriptions = new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.SeriesDataBinding>>();
	}

	/**
	 * Called only for a binding already found under name, so get_Item(name) finds an entry.
	 */
	private void updateOrRemove(String name, com.aspose.slides.SeriesDataBinding subscription, com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.NodeResolver> values)
	{
		if (values == null || values.size() == 0)
		{
			subscriptions.get_Item(name).removeItem(subscription);
		}
		else
		{
			subscription.setDataItems(values);
		}
	}

	/**
	 * Returns the first binding under name whose data source matches location, or null.
	 */
	private com.aspose.slides.SeriesDataBinding findSubscription(String name, com.aspose.slides.CellAddress location)
	{
		if (!subscriptions.containsKey(name))
		{
			return null;
		}

		Iterator iterator = subscriptions.get_Item(name).iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.SeriesDataBinding subscription = (com.aspose.slides.SeriesDataBinding) iterator.next();
				if (subscription.getDataSource().matches(location))
					return subscription;
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		return null;
	}

	@Override
	public final void removeAll(String name)
	{
		if (subscriptions.containsKey(name))
			subscriptions.removeItemByKey(name);
	}

	@Override
	public final void remove(String name, com.aspose.slides.CellAddress location)
	{
		if (!subscriptions.containsKey(name))
			return;

		com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.SeriesDataBinding> list = subscriptions.get_Item(name);

		// Removal waits until the iterator has been disposed, so the list is not changed while it
		// is being walked; only the first match is removed.
		com.aspose.slides.SeriesDataBinding found = null;
		Iterator iterator = list.iterator();
		try
		{
			while (iterator.hasNext())
			{
				com.aspose.slides.SeriesDataBinding subscription = (com.aspose.slides.SeriesDataBinding) iterator.next();
				if (subscription.getDataSource().matches(location))
				{
					found = subscription;
					break;
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		if (found != null)
		{
			list.removeItem(found);
		}
	}

	@Override
	public final void update(String name, com.aspose.slides.CellAddress location, com.aspose.slides.Collections.Generic.IGenericList<com.aspose.slides.NodeResolver> keys)
	{
		// Stays null when keys is null, which updateOrRemove treats as a request to delete an
		// existing binding.
		com.aspose.slides.Collections.Generic.List<com.aspose.slides.NodeResolver> valid = null;
		if (keys != null)
		{
			valid = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.NodeResolver>();
			Iterator iterator = keys.iterator();
			try
			{
				while (iterator.hasNext())
					valid.addItem(((com.aspose.slides.NodeResolver) iterator.next()).withKey(location));
			}
			finally
			{
				if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}

		com.aspose.slides.SeriesDataBinding id = findSubscription(name, location);
		if (id != null)
			updateOrRemove(name, id, valid);
		else
		{
			// Adds a new binding even when valid is null or empty, whereas the existing-binding
			// path removes the binding in that case.
			com.aspose.slides.SeriesDataBinding subscription = new com.aspose.slides.SeriesDataBinding(location, valid);

			if (subscriptions.containsKey(name))
			{
				subscriptions.get_Item(name).addItem(subscription);
			}
			else
			{
				com.aspose.slides.Collections.Generic.List<com.aspose.slides.SeriesDataBinding> list = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.SeriesDataBinding>();
				list.addItem(subscription);
				subscriptions.addItem(name, list);
			}
		}
	}
}
