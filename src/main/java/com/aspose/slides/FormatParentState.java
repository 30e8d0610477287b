package com.aspose.slides;

/**
 * Where a format stands: its immediate parent and the presentation and slide components found
 * above it. A detached copy of a format given this state answers for the original's place, e.g.
 * when it is serialised instead of the original.
 */
final class FormatParentState
{
    private final IParentComponent parent;
    private final IPresentationComponent presentationComponent;
    private final ISlideComponent slideComponent;

    FormatParentState(IParentComponent parent, IPresentationComponent presentationComponent, ISlideComponent slideComponent)
    {
        this.parent = parent;
        this.presentationComponent = presentationComponent;
        this.slideComponent = slideComponent;
    }

    final IParentComponent getParent()
    {
        return this.parent;
    }

    final IPresentationComponent getPresentationComponent()
    {
        return this.presentationComponent;
    }

    final ISlideComponent getSlideComponent()
    {
        return this.slideComponent;
    }
}
