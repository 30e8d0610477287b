package com.aspose.slides;

/**
 * Base of the comparers that decide equality and hash codes of format objects by their values.
 * Two references to the same object are equal, null equals only null and hashes to 0; everything
 * else is left to the subclass's isEqual and computeHash, which are never given null. TSelf is the
 * comparer class itself, whose shared instance callers use.
 */
abstract class EqualityComparerBase<T, TSelf extends EqualityComparerBase<T, TSelf>>
{
    protected EqualityComparerBase()
    {
    }

    public final boolean equals(T x, T y)
    {
        if (x == y)
        {
            return true;
        }
        if (x == null || y == null)
        {
            return false;
        }
        return isEqual(x, y);
    }

    public final int getHashCode(T obj)
    {
        return obj == null ? 0 : computeHash(obj);
    }

    /**
     * The same as getHashCode.
     */
    public final int hashOf(T obj)
    {
        return getHashCode(obj);
    }

    /**
     * The hash code of a non-null value; values that isEqual finds equal must hash alike.
     */
    protected abstract int computeHash(T obj);

    /**
     * Whether two distinct, non-null values are equal.
     */
    protected abstract boolean isEqual(T x, T y);
}
