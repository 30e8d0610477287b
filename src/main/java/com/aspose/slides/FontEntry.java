/*
 * Holds one font name for the registry, along with a resolved flag, appearance metrics and a
 * sorted list of unicode ranges. The constructor trims the name and rejects null, empty or
 * comma-separated names, so each entry stands for exactly one font; a new entry starts unresolved.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Represents an entry of {@linkplain FontRegistry}.
 */
class FontEntry
{
    private String name;

    /**
     * Set by FontRegistry once the entry has been looked up, so that a later pass skips it.
     */
    private boolean resolved;

    private AppearanceMetrics metrics = null;

    /**
     * Gets a font name.
     */
    final String getName()
    {
        return name;
    }

    /**
     * Set {@code resolved} flag of the font item.
     */
    final void setResolved(boolean value)
    {
        resolved = value;
    }

    /**
     * Checks if the {@code resolved} flag is set.
     */
    final boolean isResolved()
    {
        return resolved;
    }

    /**
     * Gets appearance metrics.
     */
    final AppearanceMetrics getMetrics()
    {
        return metrics;
    }

    private SortedList<Long, Long> unicodeRanges;

    FontEntry(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("Font's name doesn't specified!");
        }

        // The name is trimmed before the checks, so "  Arial " is stored as "Arial", a name of
        // only spaces is rejected as empty, and "Arial, Verdana" throws ArgumentException.
        this.name = StringUtil.trim(name);

        if (StringUtil.isNullOrEmpty(this.name)) {
            throw new ArgumentException("Input font-name can't be empty!");
        }

        if (StringUtil.indexOf(this.name, ',') >= 0) {
            throw new ArgumentException("Single font name can't contains a comma delimiter!");
        }

        this.setResolved(false);
        this.metrics = new AppearanceMetrics();
        this.unicodeRanges = new SortedList<Long, Long>();
    }
}
