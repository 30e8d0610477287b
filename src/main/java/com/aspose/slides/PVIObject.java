/*
 * Base for slide objects that keep their immediate parent and lazily resolve and cache their
 * nearest presentation-level and slide-level ancestors. A ReferenceTracker, built from the parent
 * and this object, may point at another object; equality, hashing and version are delegated to it.
 * Changing the parent does not clear the cached ancestors, so reset_Parent_IPresentationComponent
 * must follow for them to be resolved again.
 */
package com.aspose.slides;

import static com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf;
import static com.aspose.slides.internal.runtime.TypeChecker.tryCast;

public abstract class PVIObject implements ISlideComponent, IEffectOwner, IParentComponent {
    private ReferenceTracker tracker;
    private IParentComponent parent;
    /**
     * Both caches stay null until their first lookup and are cleared together by
     * reset_Parent_IPresentationComponent.
     */
    private IPresentationComponent presentationParent;
    private ISlideComponent slideParent;

    PVIObject(IParentComponent parent) {
        this.parent = parent;
        this.tracker = new ReferenceTracker(parent, this);
    }

    final ReferenceTracker getTracker() {
        return this.tracker;
    }

    abstract void refresh();

    @Override
    public boolean equals(Object obj) {
        // With no tracked reference on either side, any two PVIObjects compare equal. A reference
        // held by either object takes over the comparison, and a reference to itself means
        // identity.
        PVIObject other = tryCast(obj, PVIObject.class);
        if (other == null)
            return false;

        if (getTracker().hasReference()) {
            if (getTracker().getReference() != this) {
                return getTracker().getReference().equals(other);
            }
            return super.equals(obj);
        }
        if (other.getTracker().hasReference())
            return other.getTracker().getReference().equals(this);
        return true;
    }

    public IPresentationComponent getParent_IPresentationComponent() {
        if (this.presentationParent == null) {
            // A one-element array serves as the output slot for the resolver.
            IPresentationComponent[] parentRef = new IPresentationComponent[] {this.presentationParent};
            ComponentResolver.resolve(IPresentationComponent.class, this.parent, parentRef);
            this.presentationParent = parentRef[0];
            // A resolved ancestor that is itself a PVIObject is climbed past, unless it is a chart
            // component or a Background, which end the climb. The final result is cached.
            if (isInstanceOf(this.presentationParent, PVIObject.class)) {
                if (!isInstanceOf(this.presentationParent, IChartComponent.class)
                        && !isInstanceOf(this.presentationParent, Background.class)) {
                    this.presentationParent = tryCast(this.presentationParent, PVIObject.class).getParent_IPresentationComponent();
                }
            }
        }
        return this.presentationParent;
    }

    public ISlideComponent getParent_ISlideComponent() {
        if (this.slideParent == null) {
            ISlideComponent[] parentRef = new ISlideComponent[] {this.slideParent};
            ComponentResolver.resolve(ISlideComponent.class, this.parent, parentRef);
            this.slideParent = parentRef[0];

            // Applies the same climbing rule as the presentation lookup.
            if (isInstanceOf(this.slideParent, PVIObject.class)) {
                if (!isInstanceOf(this.slideParent, IChartComponent.class)
                        && !isInstanceOf(this.slideParent, Background.class)) {
                    this.slideParent = tryCast(this.slideParent, PVIObject.class).getParent_ISlideComponent();
                }
            }
        }
        return this.slideParent;
    }

    @Override
    public IParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public Presentation getPresentation() {
        IPresentationComponent presParent = tryCast(getParent_IPresentationComponent(), IPresentationComponent.class);
        // Returns null when no presentation-level ancestor resolves.
        return presParent != null ? (Presentation)presParent.getPresentation() : null;
    }

    @Override
    public BaseSlide getSlide() {
        ISlideComponent slideParent = tryCast(getParent_ISlideComponent(), ISlideComponent.class);
        return slideParent != null ? (BaseSlide)slideParent.getSlide() : null;
    }

    @Override
    public long getVersion() {
        // Without a tracked reference the version is always one
        if (!getTracker().hasReference())
            return 1;

        // The cast requires the referenced object to implement IEffectOwner.
        return ((IEffectOwner)getTracker().getReference()).getVersion();
    }

    @Override
    public int hashCode() {
        // Delegate to the referenced object when it is not this one
        if (getTracker().hasReference() && getTracker().getReference() != this)
            return getTracker().getReference().hashCode();

        return super.hashCode();
    }

    abstract Object resolveTarget();

    final void setParentImmediate(IParentComponent parent) {
        // The cached ancestors still reflect the old parent until
        // reset_Parent_IPresentationComponent is called.
        this.parent = parent;
    }

    /**
     * Clears the slide-level cache as well as the presentation-level one.
     */
    public final void reset_Parent_IPresentationComponent() {
        this.presentationParent = null;
        this.slideParent = null;
    }
}
