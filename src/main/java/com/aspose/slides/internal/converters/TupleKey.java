/*
 * Fixed-size tuple of TupleItem values used as a composite key. equals compares items position by
 * position. hashCode sums the items' hashes, adding one hash per element for array-valued items,
 * and caches the result. isComplete reports whether every slot holds an item with a non-null
 * value, which equals and hashCode need before they can run without error.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.SystemArray;

public class TupleKey
{
    /**
     * -1 marks the hash as not yet computed. A computed sum that happens to equal -1 is recomputed
     * on each call. Items changed after the first hashCode call keep the old cached hash.
     */
    private int cachedHash = -1;
    private int size;
    private TupleItem[] items;
    private int kind;
    private int flags;

    public TupleKey(int numItems, int kind, int flags)
    {
        this.size = numItems;
        this.items = new TupleItem[numItems];
        this.kind = kind;
        this.flags = flags;
    }

    public final int getKind()
    {
        return kind;
    }

    public final Object getItem(int index)
    {
        return items[index];
    }

    public final void setItem(int index, Object value)
    {
        // Values must be TupleItem instances; anything else fails the cast.
        items[index] = (TupleItem)value;
    }

    @Override
    public boolean equals(Object obj)
    {
        // obj must be a TupleKey with at least as many items; the cast and the indexed access
        // assume this.
        TupleKey other = (TupleKey)obj;
        for (int i = 0; i < this.items.length; i++)
        {
            if (!this.items[i].equalsItem(other.items[i]))
                return false;
        }
        return true;
    }

    public final boolean isComplete()
    {
        for (int i = 0; i < this.items.length; i++)
        {
            if (this.items[i] == null || this.items[i].value() == null)
                return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        if (cachedHash != -1)
            return cachedHash;

        cachedHash = 0;
        for (int i = 0; i < this.items.length; i++)
        {
            // prepare runs before isArray, length and values are read.
            this.items[i].prepare();
            if (this.items[i].isArray())
            {
                // Addition ignores order, so the keys (a, b) and (b, a) get the same hash while
                // equals still tells them apart.
                for (int j = 0; j < this.items[i].length(); j++)
                    this.cachedHash += this.items[i].values()[j].hashCode();
            }
            else
            {
                SystemArray tmp = Operators.tryCast(this.items[i].value(), SystemArray.class);
                if (tmp != null)
                {
                    // A value holding ValueEntry elements is hashed by each entry's getValue; any
                    // other array is hashed element by element.
                    ValueEntry[] dict = Operators.tryCast(SystemArray.toJavaArray(tmp), ValueEntry[].class);
                    if (dict != null)
                    {
                        for (int j = 0; j < dict.length; j++)
                            this.cachedHash += (((ValueEntry)SystemArray.fromJavaArray(dict).getValue(j)).getValue()).hashCode();
                    }
                    else
                    {
                        for (int j = 0; j < Operators.cast(this.items[i].value(), SystemArray.class).getLength(); j++)
                            this.cachedHash += Operators.cast(this.items[i].value(), SystemArray.class).getValue(j).hashCode();
                    }
                }
                else
                {
                    // Requires a non-null value, which is what isComplete checks.
                    this.cachedHash += this.items[i].value().hashCode();
                }
            }
        }
        return cachedHash;
    }

    public final int getFlags()
    {
        return flags;
    }

    @Override
    public String toString()
    {
        com.aspose.slides.internal.textencoding.TextBuilder sb = new com.aspose.slides.internal.textencoding.TextBuilder();
        // Requires at least one item; items are joined with single spaces, as in "a b c".
        sb.append(items[0].toString());
        for (int i = 1; i < items.length; i++)
        {
            sb.append(" ");
            sb.append(items[i].toString());
        }
        return sb.toString();
    }

}
