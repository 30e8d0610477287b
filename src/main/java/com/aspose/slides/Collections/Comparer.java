package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.CompareInfo;
import com.aspose.slides.internal.globalization.StringUtils;

import java.util.Comparator;

/** Compares two objects for equivalence, using culture-specific comparison for strings. */
public final class Comparer implements Comparator
{

    /** Gets a default sort order comparer for the current culture. */
    public final static Comparer Default = new Comparer( StringUtils.getCurrentCulture() );

    /** Gets a default sort order comparer for the <b>InvariantCulture</b>. */
    public final static Comparer DefaultInvariant = new Comparer( StringUtils.getInvariantCulture() );

    /**
     * Stays null only through the private constructor, in which case strings fall through to
     * compareTo.
     */
    private CompareInfo compareInfo = null;


    private Comparer()
    {
    }


    /** Initializes a new instance of the <see cref="T:System.Collections.Comparer" /> class using the specified culture for the comparison. */
    public Comparer( StringUtils culture )
    {
        if ( culture == null )
        {
            throw new ArgumentNullException( "culture" );
        }

        compareInfo = culture.getCompareInfo();
    }
    /** Compares two objects and returns a value indicating whether one is less than, equal to, or greater than the other. */
    public int compare( Object a, Object b )
    {
        // The same reference, including two nulls, compares equal. Null sorts before every
        // non-null value.
        if ( a == b )
        {
            return 0;
        }

        if ( a == null )
        {
            return -1;
        }

        if ( b == null )
        {
            return 1;
        }

        // Culture comparison applies only when both arguments are strings.
        if ( compareInfo != null )
        {
            String sa = a instanceof String ? (String) a : null;
            String sb = b instanceof String ? (String) b : null;
            if ( ( sa != null ) && ( sb != null ) )
            {
                return compareInfo.compare( sa, sb );
            }
        }

        try
        {
            if ( a instanceof Comparable )
            {
                return ( (Comparable<Object>) a ).compareTo( b );
            }

            if ( b instanceof Comparable )
            {
                return -Integer.signum( ( (Comparable<Object>) b ).compareTo( a ) );
            }
        }
        catch ( ClassCastException e )
        {
            // A compareTo that rejects the other type surfaces as ArgumentException rather than
            // ClassCastException.
            throw new ArgumentException( "value A is not of the same type as B" );
        }

        // Reached only when neither argument implements Comparable.
        throw new ArgumentException( "At least one object must implement Comparable." );
    }
}
