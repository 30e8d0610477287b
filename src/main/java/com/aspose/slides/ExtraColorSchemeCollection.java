package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.MulticastEvent;

/**
 * The extra colour schemes of a master theme.
 */
class ExtraColorSchemeCollection implements IExtraColorSchemeCollection, IParentComponent
{
    // Set by the initializer of schemesChangedEvent; runs every registered listener.
    private ExtraColorSchemesChangeListener notifier;

    /**
     * Listeners run after a scheme is added to or removed from this collection.
     */
    final MulticastEvent<ExtraColorSchemesChangeListener> schemesChangedEvent = new MulticastEvent<ExtraColorSchemesChangeListener>()
    {
        {
            ExtraColorSchemeCollection.this.notifier = new ExtraColorSchemesChangeListener()
            {
                @Override
                public void onChanged()
                {
                    for (ExtraColorSchemesChangeListener listener : handlers)
                    {
                        if (listener != null)
                        {
                            listener.onChanged();
                        }
                    }
                }
            };
        }
    };

    private final IParentComponent parent;
    private final List<IExtraColorScheme> schemes = new List<IExtraColorScheme>();

    ExtraColorSchemeCollection(IParentComponent parent)
    {
        this.parent = parent;
    }

    private void raiseChanged()
    {
        ExtraColorSchemesChangeListener current = notifier;
        if (current != null && !schemesChangedEvent.isEmpty())
        {
            current.onChanged();
        }
    }

    @Override
    public final int size()
    {
        return this.schemes.size();
    }

    @Override
    public final IExtraColorScheme get_Item(int index)
    {
        return this.schemes.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IExtraColorScheme> iterator()
    {
        return this.schemes.iterator();
    }

    /**
     * Appends a new extra scheme and returns it.
     */
    final ExtraColorScheme add()
    {
        ExtraColorScheme scheme = new ExtraColorScheme(this);
        this.schemes.addItem(scheme);
        raiseChanged();
        return scheme;
    }

    final void clear()
    {
        if (this.schemes.size() > 0)
        {
            this.schemes.clear();
            raiseChanged();
        }
    }

    /**
     * Changes when a scheme is added, removed or changed: the schemes' hashes added up, in
     * unsigned 32 bits.
     */
    final long getVersionHash()
    {
        long hash = this.schemes.size();
        for (int i = 0; i < this.schemes.size(); i++)
        {
            hash = (hash + (((ExtraColorScheme)this.schemes.get_Item(i)).getHash() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }

        return hash;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return this.parent;
    }
}
