/*
 * Holds a section's id and name, both fixed at construction, and a slide list that getSlides hands
 * out directly for callers to fill.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/// <hidden/>
class SlideSection
{
    private final List<IBaseSlide> slides = new List<IBaseSlide>();

    public final List<IBaseSlide> getSlides()
    {
        return slides;
    }

    public SlideSection(long id, String name)
    {
        _id = id;
        _name = name;
    }

    public final long getId()
    {
        return _id;
    }

    /// <hidden/>
    private final long _id;

    public final String getName()
    {
        return _name;
    }

    /// <hidden/>
    private final String _name;

};
