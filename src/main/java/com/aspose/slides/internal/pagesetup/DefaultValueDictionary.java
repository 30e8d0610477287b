/*
 * Wraps a Dictionary so that looking up an absent key returns a fixed default value instead of
 * failing. put adds a new key or replaces an existing one, and the other members pass straight
 * through to the map.
 */
package com.aspose.slides.internal.pagesetup;

import com.aspose.slides.Collections.Generic.Dictionary;

public class DefaultValueDictionary<TKey, T>
{
	private Dictionary<TKey, T> map;
	private Class<TKey> keyType;
	private Class<T> valueType;
	private T defaultValue;
	
	/**
	 * This constructor leaves keyType, valueType and defaultValue null, so getValue returns null
	 * for any missing key.
	 */
	public DefaultValueDictionary()
	{
		map = new Dictionary<TKey, T>();
	}
	
	public DefaultValueDictionary(Class<TKey> keyClass, Class<T> valueClass) 
	{
		this(keyClass, valueClass, com.aspose.slides.internal.types.TypeChecker.getDefaultValue(valueClass));
	}

	public DefaultValueDictionary(Class<TKey> keyType, Class<T> valueType, T defaultValue)
	{		
		this.keyType = keyType;		
		this.valueType = valueType;
		map = new Dictionary<TKey, T>();
		this.defaultValue = defaultValue;		
	}

	public final int count() 
	{			
		return map.size();
	}

	/**
	 * Gets the value for the key, or the default value if the key is missing.
	 */
	public final T getValue(TKey key)
	{			
		if (map.containsKey(key))
		{
			return map.get_Item(key);
		}

		return defaultValue;
	}

	public final void put(TKey key, T value) 
	{		
		// Checking first means an existing key is overwritten through set_Item rather than being
		// added a second time.
		if (map.containsKey(key))
		{
			map.set_Item(key, value);
		}
		else
		{
			map.addItem(key, value);
		}
	}

	public final boolean containsKey(TKey key)
	{		
		return map.containsKey(key);
	}

	public final void remove(TKey key) 
	{		
		map.removeItemByKey(key);
	}
}
