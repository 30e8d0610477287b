package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The text builds of a slide's timeline, in the order they were read or added.
 */
public class TextAnimationCollection implements ITextAnimationCollection
{
    private final List<ITextAnimation> animations = new List<ITextAnimation>();

    TextAnimationCollection()
    {
    }

    /**
     * Adds a new, empty text build and returns it.
     */
    final TextAnimation add()
    {
        TextAnimation animation = new TextAnimation();
        this.animations.addItem(animation);
        return animation;
    }

    /**
     * Adds a text build made elsewhere.
     */
    final void addAnimation(TextAnimation animation)
    {
        this.animations.addItem(animation);
    }

    @Override
    public final int getCount()
    {
        return this.animations.size();
    }

    @Override
    public final IGenericEnumerator<ITextAnimation> iterator()
    {
        return this.animations.iterator();
    }
}
