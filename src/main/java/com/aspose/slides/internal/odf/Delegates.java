package com.aspose.slides.internal.odf;

/**
 * The delegates of the animation writers under the names they use for them: each is the delegate
 * of the same name on the element class (see {@link NamedValue.CreateNamedValueDelegate}).
 */
public final class Delegates
{
    private Delegates()
    {
    }

    /** Creates the child of the given local name in its parent: a {@link NamedValue.CreateNamedValueDelegate}. */
    public abstract static class CreateNamedValueDelegate extends NamedValue.CreateNamedValueDelegate
    {
    }
}
