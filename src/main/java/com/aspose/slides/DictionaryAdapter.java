/*
 * Exposes a typed Dictionary through the untyped IGenericDictionary interface. Object-typed
 * overrides cast their arguments to TKey, TValue or KeyValuePair and forward the call to the
 * wrapped dictionary. The pair-based calls addPair, removePair and containsPair forward a Clone of
 * the pair instead of the caller's instance. The wrapped dictionary is stored by reference and
 * fixed at construction, so changes made through the adapter are seen by every other holder of
 * that dictionary, and the reverse.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;

final class DictionaryAdapter<TKey, TValue> implements IGenericDictionary {

	final private Dictionary<TKey, TValue> dictionary;

	/**
	 * A null dictionary is rejected at once with ArgumentNullException, whose parameter name reads
	 * "implementation".
	 */
	public DictionaryAdapter(Dictionary<TKey, TValue> dictionary) {
		if (dictionary == null)
			throw new ArgumentNullException("implementation");

		this.dictionary = dictionary;
	}

	/**
	 * Returns the field typed as IGenericDictionary, so every forwarded call goes through the
	 * interface methods.
	 */
	final private IGenericDictionary<TKey, TValue> dictionary() {
		return dictionary;
	}

	@Override
	public void addItem(Object pair) {
		// The untyped pair is cast and routed through addPair, so it is cloned before it is
		// stored.
		addPair((KeyValuePair<TKey, TValue>) pair);
	}

	@Override
	public final void addItem(Object key, Object value) {
		this.dictionary().addItem((TKey) key, (TValue) value);
	}

	@Override
	public final void clear() {
		this.dictionary().clear();
	}

	@Override
	public boolean containsItem(Object pair) {
		return this.containsPair((KeyValuePair<TKey, TValue>) pair);
	}

	@Override
	public final boolean containsKey(Object key) {
		// A null key yields false here and never reaches the wrapped dictionary.
		if (key == null)
			return false;

		return this.dictionary().containsKey((TKey) key);
	}

	@Override
	public void copyToTArray(Object[] pairs, int index) {
		// The cast to a KeyValuePair array is checked at run time, so a plain Object[] throws
		// ClassCastException; otherwise the wrapped dictionary fills it starting at index.
		copyPairsTo((KeyValuePair<TKey, TValue>[]) pairs, index);
	}

	public final void addPair(KeyValuePair<TKey, TValue> pair) {
		// The wrapped dictionary receives a clone of the pair, not the caller's instance.
		this.dictionary().addItem(pair.Clone());
	}

	public final void copyPairsTo(KeyValuePair<TKey, TValue>[] pairs, int index) {
		this.dictionary().copyToTArray(pairs, index);
	}

	public final boolean removePair(KeyValuePair<TKey, TValue> pair) {
		return this.dictionary().removeItem(pair.Clone());
	}

	@Override
	public final IGenericCollection<TKey> getKeys() {
		return this.dictionary().getKeys();
	}

	@Override
	public final IGenericCollection<TValue> getValues() {
		return this.dictionary().getValues();
	}

	@Override
	public final Object get_Item(Object key) {
		return this.dictionary().get_Item((TKey) key);
	}

	public final boolean containsPair(KeyValuePair<TKey, TValue> pair) {
		return this.dictionary().containsItem(pair.Clone());
	}

	@Override
	public final boolean isReadOnly() {
		return this.dictionary().isReadOnly();
	}

	@Override
	public final IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator() {
		return this.dictionary().iterator();
	}

	@Override
	public boolean removeItem(Object pair) {
		return this.removePair((KeyValuePair<TKey, TValue>) pair);
	}

	@Override
	public final boolean removeItemByKey(Object key) {
		return this.dictionary().removeItemByKey((TKey) key);
	}

	@Override
	public final void set_Item(Object key, Object value) {
		this.dictionary().set_Item((TKey) key, (TValue) value);
	}

	@Override
	public final int size() {
		return this.dictionary().size();
	}

	@Override
	public final boolean tryGetValue(Object key, Object[] value) {
		// The caller's Object[] is handed on as the TValue[] result slot of the wrapped
		// tryGetValue.
		return this.dictionary().tryGetValue((TKey) key, (TValue[]) value);
	}
}
