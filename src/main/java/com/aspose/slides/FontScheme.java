package com.aspose.slides;

import com.aspose.slides.internal.runtime.MulticastDelegate;

/**
 * The font scheme of a theme: its name and two sets of fonts, the major fonts for headings and
 * the minor fonts for body text. Every change raises changeEvent.
 */
public class FontScheme implements IFontScheme, IParentComponent
{
    private BaseStylesHandler dispatcher;

    /** Raised after each change of the name or of a font. */
    final MulticastDelegate<BaseStylesHandler> changeEvent = new MulticastDelegate<BaseStylesHandler>()
    {
        {
            // Fans one change out to every handler subscribed.
            dispatcher = new BaseStylesHandler()
            {
                @Override
                public void onChanged()
                {
                    for (BaseStylesHandler handler : handlers)
                        handler.onChanged();
                }
            };
        }
    };
    /** The same event as changeEvent, under the name override themes subscribe with. */
    final MulticastDelegate<BaseStylesHandler> guard = changeEvent;

    private final IParentComponent parent;
    private final Fonts major = new Fonts(this);
    private final Fonts minor = new Fonts(this);
    private String name = "";

    /** Bumped by every change. */
    private long version = 1;

    FontScheme(IParentComponent parent)
    {
        this.parent = parent;
    }

    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    public final IFonts getMajor()
    {
        return major;
    }

    public final IFonts getMinor()
    {
        return minor;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
        onFontsChanged();
    }

    /** Takes the name and both font sets of source. */
    final void copyFrom(FontScheme source)
    {
        changeEvent.suspend();
        try
        {
            name = source.name;
            major.copyFrom(source.major);
            minor.copyFrom(source.minor);
        }
        finally
        {
            changeEvent.resume();
        }
        onFontsChanged();
    }

    /** Takes both font sets of an effective font scheme; the name stays. */
    final void loadFrom(IFontSchemeEffectiveData source)
    {
        changeEvent.suspend();
        try
        {
            major.loadFrom(source.getMajor());
            minor.loadFrom(source.getMinor());
        }
        finally
        {
            changeEvent.resume();
        }
        onFontsChanged();
    }

    /** A number that changes whenever the scheme changes, as unsigned 32 bits. */
    final long getChecksum()
    {
        return version & 0xffffffffL;
    }

    final void onFontsChanged()
    {
        version++;
        if (!changeEvent.isSuspended() && !changeEvent.isEmpty())
            dispatcher.onChanged();
    }
}
