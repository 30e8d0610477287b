package com.aspose.slides;

/**
 * What the HTML export writes about the animation of one shape: the effect's type and subtype,
 * its duration and delay, the shape that triggers it on click, an extra effect value, and its
 * position among the slide's animations.
 */
class AnimationInfo<TType, TSubtype, TDuration, TDelay, TClickTarget, TExtra, TIndex>
{
    private final TType type;
    private final TSubtype subtype;
    private final TDuration duration;
    private final TDelay delay;
    private final TClickTarget clickTarget;
    private final TExtra extra;
    private final TIndex index;

    AnimationInfo(TType type, TSubtype subtype, TDuration duration, TDelay delay, TClickTarget clickTarget, TExtra extra,
            TIndex index)
    {
        this.type = type;
        this.subtype = subtype;
        this.duration = duration;
        this.delay = delay;
        this.clickTarget = clickTarget;
        this.extra = extra;
        this.index = index;
    }

    final TType getType()
    {
        return type;
    }

    final TSubtype getSubtype()
    {
        return subtype;
    }

    final TDuration getDuration()
    {
        return duration;
    }

    final TDelay getDelay()
    {
        return delay;
    }

    final TClickTarget getClickTarget()
    {
        return clickTarget;
    }

    final TExtra getExtra()
    {
        return extra;
    }

    final TIndex getIndex()
    {
        return index;
    }
}
