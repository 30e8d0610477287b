package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Effective data of one local object (its parent): the values that the parent's placeholders,
 * masters or theme give, then what a style gives, then what the parent sets itself. refresh
 * builds the data again whenever the parent's version has changed since the last build.
 * Subclasses supply the hooks: resolveFromParent, getEmptyEffective, setEffective,
 * onLocalDataSet, inheritLocal, and optionally isChanged, matchesLocal and
 * resolveGroupEffective.
 */
abstract class AccessibleEffectiveData extends BaseEffectiveData
{
    private Object parent;
    private long builtVersion;
    private boolean built;

    AccessibleEffectiveData(Object parent)
    {
        this.parent = parent;
    }

    /**
     * The local object this data is built from; null for shared default and empty instances.
     */
    final Object getParent()
    {
        return this.parent;
    }

    /**
     * Binds a blank instance made by the cache to its local object; it is built on next refresh.
     */
    final void attach(Object parent)
    {
        this.parent = parent;
        this.built = false;
    }

    /**
     * The slide whose theme resolves theme references of the parent, or null when the parent
     * belongs to no slide.
     */
    final IBaseSlide getThemeOwner()
    {
        ISlideComponent component = TypeChecker.tryCast(this.parent, ISlideComponent.class);
        return component == null ? null : component.getSlide();
    }

    /**
     * Looks local up in the cache scope open on this thread, see EffectiveDataCache. Null when no
     * scope is open or local is null.
     */
    final AccessibleEffectiveData getOrCreate(Object local, EffectiveDataCache.CreateEmptyEffective factory, int kind)
    {
        EffectiveDataCache cache = EffectiveDataCache.getCurrent();
        if (cache == null || local == null)
        {
            return null;
        }

        AccessibleEffectiveData data = (AccessibleEffectiveData)cache.get(local, kind);
        if (data == null)
        {
            data = (AccessibleEffectiveData)factory.invoke();
            data.attach(local);
            cache.put(local, kind, data);
        }

        // Refreshed on each request, so a changed local object is read again.
        data.refresh();
        return data;
    }

    /**
     * Builds the data again when the parent's version differs from the one last built. A parent
     * that has no version is read on every call; without a parent there is nothing to read.
     */
    final void refresh()
    {
        if (this.parent == null)
        {
            return;
        }

        IEffectOwner owner = TypeChecker.tryCast(this.parent, IEffectOwner.class);
        if (owner != null)
        {
            long version = owner.getVersion();
            if (this.built && version == this.builtVersion)
            {
                return;
            }

            this.builtVersion = version;
        }

        this.built = true;
        build(this.parent);
    }

    /**
     * Inherited values first, style values next, local values last; a group's effective data,
     * when the parent takes it, replaces the result.
     */
    private void build(Object local)
    {
        inheritLocal();
        AccessibleEffectiveData inherited = resolveFromParent(local);
        if (inherited == null)
        {
            inherited = getEmptyEffective();
        }

        if (inherited != this)
        {
            setEffective(inherited);
        }

        boolean styled = isChanged(local);
        onLocalDataSet(local);
        matchesLocal(local, styled);
        AccessibleEffectiveData group = resolveGroupEffective(local);
        if (group != null && group != this)
        {
            setEffective(group);
        }
    }

    /**
     * The effective data that the local object inherits: its placeholder's, master's or theme's,
     * or the shared default.
     */
    abstract AccessibleEffectiveData resolveFromParent(Object local);

    /**
     * The shared instance holding the values used where nothing is inherited.
     */
    abstract AccessibleEffectiveData getEmptyEffective();

    /**
     * The effective data of the group the local object takes its values from, or null when it
     * takes none; used after the local values are read.
     */
    AccessibleEffectiveData resolveGroupEffective(Object local)
    {
        return null;
    }

    /**
     * Text form of the values, used to tell effective data apart in keys and messages.
     */
    public String getStringData()
    {
        return getClass().getSimpleName();
    }
}
