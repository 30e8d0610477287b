/*
 * Forwards each dictionary and collection call, with its arguments and result unchanged, to one
 * dictionary given at construction. The wrapper keeps no entries or state of its own. Anything
 * added or removed through it therefore lands in the inner dictionary, and changes made to the
 * inner dictionary directly are seen through the wrapper.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 * A dictionary seen through the dictionary interface only: every call goes to the wrapped
 * dictionary, so the holder can keep its tables typed by the interface.
 */
class DictionaryWrapper<TKey, TValue> implements IGenericDictionary<TKey, TValue>
{
    /**
     * The only state; final, so a wrapper stays bound to one dictionary for its whole life.
     */
    private final IGenericDictionary<TKey, TValue> inner;

    /**
     * No null check: a null inner is accepted here and fails only at the first forwarded call.
     */
    DictionaryWrapper(IGenericDictionary<TKey, TValue> inner)
    {
        this.inner = inner;
    }

    @Override
    public void addItem(TKey key, TValue value)
    {
        inner.addItem(key, value);
    }

    @Override
    public boolean containsKey(TKey key)
    {
        return inner.containsKey(key);
    }

    @Override
    public IGenericCollection<TKey> getKeys()
    {
        return inner.getKeys();
    }

    @Override
    public IGenericCollection<TValue> getValues()
    {
        return inner.getValues();
    }

    @Override
    public TValue get_Item(TKey key)
    {
        return inner.get_Item(key);
    }

    @Override
    public void set_Item(TKey key, TValue value)
    {
        inner.set_Item(key, value);
    }

    @Override
    public boolean removeItemByKey(TKey key)
    {
        return inner.removeItemByKey(key);
    }

    /**
     * The out array is passed through as is, so the caller reads from its first slot whatever
     * inner writes there.
     */
    @Override
    public boolean tryGetValue(TKey key, TValue[] value)
    {
        return inner.tryGetValue(key, value);
    }

    @Override
    public int size()
    {
        return inner.size();
    }

    @Override
    public void addItem(KeyValuePair<TKey, TValue> item)
    {
        inner.addItem(item);
    }

    @Override
    public void clear()
    {
        inner.clear();
    }

    @Override
    public boolean containsItem(KeyValuePair<TKey, TValue> item)
    {
        return inner.containsItem(item);
    }

    @Override
    public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex)
    {
        inner.copyToTArray(array, arrayIndex);
    }

    @Override
    public boolean removeItem(KeyValuePair<TKey, TValue> item)
    {
        return inner.removeItem(item);
    }

    @Override
    public boolean isReadOnly()
    {
        return inner.isReadOnly();
    }

    /**
     * Iteration runs over inner's own entries, under inner's rules for changes made while
     * iterating.
     */
    @Override
    public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator()
    {
        return inner.iterator();
    }
}
