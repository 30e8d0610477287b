package com.aspose.slides;

import com.aspose.slides.internal.runtime.MulticastDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The format scheme of a theme: the fill styles, line styles and effect styles that shapes refer
 * to by index, and the background fill styles of the slides. The styles' formats belong to the
 * scheme, so a format can tell from its parent that it is a theme style.
 */
public class FormatScheme implements IFormatScheme, IPresentationComponent, IParentComponent, IChartElement
{
    // Set by the initializer of changeEvent; runs every registered handler.
    private FormatStylesHandler notifier;

    /**
     * Handlers run after the scheme is copied or loaded.
     */
    final MulticastDelegate<FormatStylesHandler> changeEvent = new MulticastDelegate<FormatStylesHandler>()
    {
        {
            FormatScheme.this.notifier = new FormatStylesHandler()
            {
                @Override
                public void onChanged()
                {
                    for (FormatStylesHandler handler : handlers)
                    {
                        if (handler != null)
                        {
                            handler.onChanged();
                        }
                    }
                }
            };
        }
    };

    /**
     * The same handlers under the name the override theme registers with.
     */
    final MulticastDelegate<FormatStylesHandler> guard = this.changeEvent;

    private final IParentComponent parent;
    private final FillFormatCollection fillStyles;
    private final FillFormatCollection backgroundFillStyles;
    private final EffectStyleCollection effectStyles;
    private final List<LineFormat> lineStyles = new ArrayList<LineFormat>();
    private long changeCount;

    FormatScheme(IParentComponent parent)
    {
        this.parent = parent;
        this.fillStyles = new FillFormatCollection(this);
        this.backgroundFillStyles = new FillFormatCollection(this);
        this.effectStyles = new EffectStyleCollection(this);
    }

    private void raiseChanged()
    {
        this.changeCount++;
        if (!this.changeEvent.isEmpty())
        {
            this.notifier.onChanged();
        }
    }

    final FillFormatCollection getFillStyles()
    {
        return this.fillStyles;
    }

    final FillFormatCollection getBackgroundFillStyles()
    {
        return this.backgroundFillStyles;
    }

    final EffectStyleCollection getEffectStyles()
    {
        return this.effectStyles;
    }

    final List<LineFormat> getLineStyles()
    {
        return this.lineStyles;
    }

    /**
     * Appends a line style with nothing defined and returns it.
     */
    final LineFormat addLineStyle()
    {
        LineFormat line = new LineFormat(this);
        this.lineStyles.add(line);
        return line;
    }

    /**
     * Replaces every style with copies of those of source.
     */
    final void copyFrom(FormatScheme source)
    {
        this.fillStyles.copyFrom(source.fillStyles);
        this.backgroundFillStyles.copyFrom(source.backgroundFillStyles);
        this.effectStyles.copyFrom(source.effectStyles);
        this.lineStyles.clear();
        for (LineFormat line : source.lineStyles)
        {
            addLineStyle().copyFrom(line);
        }

        raiseChanged();
    }

    /**
     * Replaces the fill, background fill and effect styles with the resolved ones of effective;
     * the line styles, which effective does not carry, stay as they are.
     */
    final void loadFrom(IFormatSchemeEffectiveData effective)
    {
        this.fillStyles.clear();
        for (int i = 0; i < effective.getFillStyles().size(); i++)
        {
            this.fillStyles.add().applyEffective(effective.getFillStyles().get_Item(i));
        }

        this.backgroundFillStyles.clear();
        for (int i = 0; i < effective.getBackgroundFillStyles().size(); i++)
        {
            this.backgroundFillStyles.add().applyEffective(effective.getBackgroundFillStyles().get_Item(i));
        }

        this.effectStyles.clear();
        for (int i = 0; i < effective.getEffectStyles().size(); i++)
        {
            IEffectStyleEffectiveData style = effective.getEffectStyles().get_Item(i);
            IEffectStyle target = this.effectStyles.add();
            ((EffectFormat)target.getEffectFormat()).applyEffective(style.getEffectFormat());
            ((ThreeDFormat)target.getThreeDFormat()).applyEffective(style.getThreeDFormat());
        }

        raiseChanged();
    }

    /**
     * Changes whenever a style or the scheme changes.
     */
    final long getChecksum()
    {
        long checksum = this.changeCount + this.fillStyles.getVersion() + this.backgroundFillStyles.getVersion()
            + this.effectStyles.getVersion();
        for (LineFormat line : this.lineStyles)
        {
            checksum += line.getVersion();
        }

        return checksum & 0xFFFFFFFFL;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }

    /**
     * The presentation found above the scheme's theme, or null.
     */
    @Override
    public final IPresentation getPresentation()
    {
        IPresentationComponent[] found = new IPresentationComponent[1];
        ComponentResolver.resolve(IPresentationComponent.class, this.parent, found);
        return found[0] == null ? null : found[0].getPresentation();
    }
}
