package com.aspose.slides.Collections;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.ObjectComparer;

import java.util.Map;

/** Defines a dictionary key/value pair that can be set or retrieved. */
public class DictionaryEntry extends Struct<DictionaryEntry> implements Map.Entry
{
    /**
     * Key and value may both be null; equals and hashCode allow for that.
     */
    private Object key;
    private Object value;


    public DictionaryEntry()
    {
    }


    /** Initializes a new instance of the <see cref="T:System.Collections.DictionaryEntry" /> class with the specified key and value. */
    public DictionaryEntry( Object key, Object value )
    {
        this.key = key;
        this.value = value;
    }

    private boolean entryEquals( DictionaryEntry e )
    {
        return ObjectComparer.areEqual( e.key, key ) && ObjectComparer.areEqual( e.value, value );
    }

    /** Checks if two DictionaryEntry objects are equal. */
    public static boolean equals( DictionaryEntry d1, DictionaryEntry d2 )
    {
        // d1 must be non-null; d2 may be anything accepted by the instance equals.
        return d1.equals( d2 );
    }

    /** Makes a copy of this entry. */
    public DictionaryEntry Clone()
    {
        DictionaryEntry e = new DictionaryEntry();
        CloneTo( e );
        return e;
    }

    /** Makes a copy of this entry. */
    public void CloneTo( DictionaryEntry e )
    {
        e.key = key;
        e.value = value;
    }

    /** Makes a copy of this entry. */
    public Object clone()
    {
        return Clone();
    }

    /** Checks if a DictionaryEntry object is equal to this one. */
    public boolean equals( Object o )
    {
        if ( ObjectComparer.referenceEquals( null, o ) )
        {
            return false;
        }

        if ( ObjectComparer.referenceEquals( this, o ) )
        {
            return true;
        }

        // Only another DictionaryEntry can be equal. A different Map.Entry with the same key and
        // value returns false.
        if ( ! ( o instanceof DictionaryEntry ) )
        {
            return false;
        }

        return entryEquals( (DictionaryEntry) o );
    }

    /** Gets or sets the key in the key/value pair. */
    public Object getKey()
    {
        return key;
    }

    /** Gets or sets the value in the key/value pair. */
    public Object getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        int keyHash = ( key == null ) ? 0 : key.hashCode();
        int valueHash = ( value == null ) ? 0 : value.hashCode();
        // For a key hash of 2 and a value hash of 3 this gives 2 * 31 + 3 = 65. Overflow wraps
        // silently.
        return keyHash * 31 + valueHash;
    }

    /** Gets or sets the key in the key/value pair. */
    public void setKey( Object paramValue )
    {
        key = paramValue;
    }

    /** Gets or sets the value in the key/value pair. */
    public Object setValue( Object paramValue )
    {
        // Returns the previous value, as Map.Entry requires.
        Object oldValue = value;
        value = paramValue;
        return oldValue;
    }
}
