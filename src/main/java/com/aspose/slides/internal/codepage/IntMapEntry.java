/*
 * Holds one node of IntMap's chained buckets. IntMap writes the same int to key and hash and
 * matches on both. next links to the following node in the same bucket and is null at the chain's
 * end.
 */
package com.aspose.slides.internal.codepage;

/**
 * Implement an IntMap entry.
 */
public class IntMapEntry
{
    private int key;
    private int value;
    private int hash;

    private IntMapEntry next;

    public final int getKey()
    {
        return key;
    }


    public final void setKey(int value)
    {
        key = value;
    }


    public final void setNext(IntMapEntry value)
    {
        next = value;
    }


    public final int getValue()
    {
        return value;
    }


    public final void setValue(int value)
    {
        this.value = value;
    }


    public final int getHash()
    {
        return hash;
    }


    public final void setHash(int value)
    {
        hash = value;
    }

    public final IntMapEntry getNext()
    {
        return next;
    }

}
