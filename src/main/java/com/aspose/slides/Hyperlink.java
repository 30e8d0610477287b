package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

/**
 * A hyperlink of a shape or a text portion. The action type tells what a click does: 1, 10 and
 * 11 open the external URL; 2, 3, 4, 5 and 7 move within the show; 8 jumps to the target slide.
 * A link to a slide is read with its internal href (such as "#Slide 3") and gets its slide once
 * all slides are known, through the target slide link.
 */
public class Hyperlink implements IHyperlink, IParentComponent
{
    /**
     * The slide a slide jump goes to; set once the slide is known.
     */
    static final class SlideLink
    {
        private ISlide slide;

        final ISlide getSlide()
        {
            return slide;
        }

        final void setSlide(ISlide value)
        {
            slide = value;
        }
    }

    private final int actionType;
    private String externalUrl;
    private final String internalHref;
    private final SlideLink targetSlideLink = new SlideLink();
    private String targetFrame;
    private String tooltip;
    private boolean history = true;
    private boolean highlightClick;
    private boolean stopSoundOnClick;
    private int colorSource;
    private IAudio sound;
    private IParentComponent owner;

    /**
     * An external href becomes the external URL; any other is kept as the internal href, to be
     * resolved to a slide later.
     */
    Hyperlink(boolean external, String href, int actionType)
    {
        this.actionType = actionType;
        this.externalUrl = external ? href : null;
        this.internalHref = external ? null : href;
    }

    public final int getActionType()
    {
        return actionType;
    }

    public final String getExternalUrl()
    {
        return externalUrl;
    }

    final void setExternalUrl(String value)
    {
        externalUrl = value;
    }

    final String getInternalHref()
    {
        return internalHref;
    }

    final SlideLink getTargetSlideLink()
    {
        return targetSlideLink;
    }

    public final ISlide getTargetSlide()
    {
        return targetSlideLink.getSlide();
    }

    public final String getTargetFrame()
    {
        return targetFrame;
    }

    public final void setTargetFrame(String value)
    {
        targetFrame = value;
    }

    public final String getTooltip()
    {
        return tooltip;
    }

    public final void setTooltip(String value)
    {
        tooltip = value;
    }

    public final boolean getHistory()
    {
        return history;
    }

    public final void setHistory(boolean value)
    {
        history = value;
    }

    public final boolean getHighlightClick()
    {
        return highlightClick;
    }

    public final void setHighlightClick(boolean value)
    {
        highlightClick = value;
    }

    public final boolean getStopSoundOnClick()
    {
        return stopSoundOnClick;
    }

    public final void setStopSoundOnClick(boolean value)
    {
        stopSoundOnClick = value;
    }

    public final int getColorSource()
    {
        return colorSource;
    }

    public final void setColorSource(int value)
    {
        colorSource = value;
    }

    public final IAudio getSound()
    {
        return sound;
    }

    public final void setSound(IAudio value)
    {
        sound = value;
    }

    /**
     * The shape or format the link belongs to.
     */
    final void setOwner(IParentComponent value)
    {
        owner = value;
    }

    public final IParentComponent getParent_Immediate()
    {
        return owner;
    }

    /**
     * The shape the link belongs to (the nearest shape up its owner chain), or null.
     */
    final IShape getTargetShape()
    {
        IShape[] shape = new IShape[1];
        ComponentResolver.findParent(IShape.class, owner, shape);
        return shape[0];
    }

    /**
     * Two links are equal when they do the same: the same action, URL, href and target slide,
     * with the same frame, tooltip, sound and display settings. Two nulls are equal.
     */
    static boolean op_Equality(Hyperlink first, Hyperlink second)
    {
        if (first == second)
        {
            return true;
        }
        if (first == null || second == null)
        {
            return false;
        }
        return first.actionType == second.actionType
                && StringUtil.equals(first.externalUrl, second.externalUrl)
                && StringUtil.equals(first.internalHref, second.internalHref)
                && first.getTargetSlide() == second.getTargetSlide()
                && StringUtil.equals(first.targetFrame, second.targetFrame)
                && StringUtil.equals(first.tooltip, second.tooltip)
                && first.sound == second.sound
                && first.history == second.history
                && first.highlightClick == second.highlightClick
                && first.stopSoundOnClick == second.stopSoundOnClick
                && first.colorSource == second.colorSource;
    }
}
