/*
 * Maps int keys to int values with a chained hash table. put, get and containsKey all pick a
 * bucket as the key with its sign bit cleared, modulo the table length. They then walk that
 * bucket's IntMapEntry list, comparing both the stored key and the stored hash, which put sets to
 * the same value. put grows the table through rehash once the entry count reaches the threshold,
 * and keys and sortedKeys read every stored key back out.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IntUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class IntMap
{
    private IntMapEntry table[];
    /**
     * Number of distinct keys stored; also sizes the array returned by keys.
     */
    private int size;
    /**
     * Entry count at which the next new key triggers rehash; recomputed from loadFactor on each
     * growth.
     */
    private int threshold;
    private float loadFactor;



    public IntMap()
    {
        // 101 buckets at 0.75 give a threshold of about 75 entries.
        this(101, .75f);
    }

    public IntMap(int capacity, float loadFactor)
    {
        if (capacity < 0)
        {
            throw new ArgumentException(StringExtensions.format("Illegal capacity '{0}'", capacity));
        }
        if (loadFactor <= 0)
        {
            throw new ArgumentException(StringExtensions.format("Illegal load '{0}'", loadFactor));
        }


        this.loadFactor = loadFactor ;
        this.table = new IntMapEntry[capacity];
        this.threshold = TypeChecker.castToInt(capacity * loadFactor,13);
    }

    public final int get(int key)
    {
        IntMapEntry t[] = table;
        // Masking the sign bit keeps the index non-negative: key -1 becomes 2147483647, which
        // lands in bucket 33 of 101.
        int index = (0x7FFFFFFF & key) % t.length;
        for (IntMapEntry e = t[index]; e != null; e = e.getNext())
        {
            if ((e.getKey() == key) && (e.getHash() == key))
            {
                return e.getValue();
            }
        }
        // A missing key reads as 0, the same as a stored 0; containsKey tells them apart.
        return 0;
    }

    protected void rehash()
    {
        IntMapEntry oldMap[] = table;
        int oldCapacity = oldMap.length;
        // Grows to 2n+1, e.g. 101 to 203. Existing entries are relinked rather than reallocated,
        // and their order within a bucket reverses.
        int newCapacity = oldCapacity * 2 + 1;
        IntMapEntry newMap[] = new IntMapEntry[newCapacity];
        this.threshold = TypeChecker.castToInt(newCapacity * loadFactor, 13);
        this.table = newMap;

        for (int i = oldCapacity; i-- > 0;)
        {
            for (IntMapEntry old = oldMap[i]; old != null; )
            {
                IntMapEntry e = old;
                old = old.getNext();

                int index = (e.getKey() & 0x7FFFFFFF) % newCapacity;
                e.setNext(newMap[index]);
                newMap[index] = e;
            }
        }
    }

    public final void put(int key, int value)
    {
        IntMapEntry t[] = table;
        int index = (0x7FFFFFFF & key) % t.length;
        for (IntMapEntry e = t[index]; e != null; e = e.getNext())
        {
            if ((e.getKey() == key) && (e.getHash() == key))
            {
                e.setValue(value);
                return;
            }
        }
        // Only new keys reach this check, so updating an existing key never triggers growth.
        if (size >= threshold)
        {
            rehash();
            // The second call is needed because t and index still refer to the old table; it
            // recomputes both against the grown one, where size is below the new threshold.
            put(key, value);
        }
        else
        {
            IntMapEntry e = new IntMapEntry();
            e.setKey(key);
            e.setHash( key);
            e.setValue( value);
            e.setNext( t[index]);
            t[index] = e;
            ++size;
        }
    }

    public int[] keys()
    {
        // Filled by walking buckets from last to first, so the order follows table layout, not
        // insertion.
        int[] keys = new int[size];
        int keyIndex = 0;


        int i = table.length;
        IntMapEntry e = null;
        for (;;)
        {
            while (e == null && i > 0)
            {
                e = table[--i];
            }
            if (e == null)
            {
                break;
            }
            IntMapEntry et = e.getNext();
            keys[keyIndex++] = e.getHash() ;
            e = et;
        }
        return keys;
    }

    public boolean containsKey(int key)
    {
        IntMapEntry t[] = table;
        int index = (0x7FFFFFFF & key) % t.length;
        for (IntMapEntry e = t[index]; e != null; e = e.getNext())
        {
            if ((e.getKey() == key) && (e.getHash() == key))
            {
                return true;
            }
        }
        return false;
    }

    public int[] sortedKeys()
    {
        int[] keys = keys();
        // Hands the key array to IntUtil.sort through IntUtil.wrap and returns that array.
        IntUtil.sort(IntUtil.wrap(keys));
        return keys;
    }
}
