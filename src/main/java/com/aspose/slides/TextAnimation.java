package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * A text build of a slide's timeline: the effects of one sequence that build one shape's text,
 * and how they build it (see getBuildType). A build made for an effect that belongs to no build
 * group is implicit: it is not written back as a paragraph build of its own.
 */
public class TextAnimation implements ITextAnimation
{
    /**
     * True for a build made for an effect without a group id; such a build is not written as a
     * bldP and its effects keep their group ids.
     */
    boolean implicitBuild;

    /**
     * 0 as one object, 1 all at once, 2 to 6 by paragraphs of level 1 to 5; any other value a
     * custom build.
     */
    int buildType;

    private Sequence sequence;
    private final TextAnimationBuildData buildData = new TextAnimationBuildData();

    TextAnimation()
    {
    }

    @Override
    public final int getBuildType()
    {
        return this.buildType;
    }

    /**
     * The sequence whose effects the build groups; null when no sequence animates its shape.
     */
    final Sequence getSequence()
    {
        return this.sequence;
    }

    final void setSequence(Sequence value)
    {
        this.sequence = value;
    }

    final TextAnimationBuildData getBuildData()
    {
        return this.buildData;
    }

    /**
     * Brings the effects in line with the build data once its effects, background effect and
     * shape are set: each effect of the build, the background effect among them, is marked as
     * belonging to this build, so that an effect tells the text build it is part of.
     */
    final void update()
    {
        List<IEffect> effects = this.buildData.getEffects();
        for (int i = 0; i < effects.size(); i++)
        {
            ((Effect) effects.get_Item(i)).setTextAnimation(this);
        }

        if (this.buildData.getBackgroundEffect() != null)
            this.buildData.getBackgroundEffect().setTextAnimation(this);
    }
}
