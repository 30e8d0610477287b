package com.aspose.slides.Collections;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.CompareInfo;
import com.aspose.slides.internal.globalization.StringUtils;

import java.util.Comparator;

/**
 * case-insensitive String Comparer.
 *
 *
 */
public class CaseInsensitiveComparer implements Comparator
{
    /**
     * Fixed at construction; a later change to the thread's culture does not affect this instance.
     */
    private CompareInfo compareInfo;

    /** Creates a new instance of the <see cref="T:System.Collections.CaseInsensitiveComparer" /> class that uses the <see cref="P:System.Globalization.CultureInfo.CurrentCulture" /> of the current thread. */
    public CaseInsensitiveComparer()
    {
        compareInfo = StringUtils.getCurrentCulture().getCompareInfo();
    }

    /** Creates a new instance of the <see cref="T:System.Collections.CaseInsensitiveComparer" /> class that uses the specified <see cref="T:System.Globalization.CultureInfo" />. */
    public CaseInsensitiveComparer( StringUtils culture )
    {

        if ( culture == null )
        {
            throw new ArgumentNullException( "culture" );
        }

        compareInfo = culture.getCompareInfo();
    }

    /** Gets an instance of the <see cref="T:System.Collections.CaseInsensitiveComparer" /> class that uses the <see cref="P:System.Globalization.CultureInfo.CurrentCulture" /> of the current thread. */
    public static CaseInsensitiveComparer getDefault()
    {
        // Each call creates a new instance that captures the culture current at that moment.
        return new CaseInsensitiveComparer( StringUtils.getCurrentCulture() );
    }

    /** Gets an instance of the <see cref="T:System.Collections.CaseInsensitiveComparer" /> class that is associated with <see cref="P:System.Globalization.CultureInfo.InvariantCulture" />. */
    public static CaseInsensitiveComparer getDefaultInvariant()
    {
        return new CaseInsensitiveComparer( StringUtils.getInvariantCulture() );
    }

    /** Compares two objects and returns a value indicating whether one is less than, equal to, or greater than the other. */
    public int compare( Object a, Object b )
    {
        // Only a pair of strings is compared through the culture with option flag 1L. Any other
        // pair, including a string against a non-string, goes to Comparer.Default. That comparer
        // uses the culture captured when Comparer was loaded.
        if ( ( a instanceof String ) && ( b instanceof String ) )
        {
            return compareInfo.compareWithOptions( (String) a, (String) b, 1L );
        }
        else
        {
            return Comparer.Default.compare( a, b );
        }
    }
}
