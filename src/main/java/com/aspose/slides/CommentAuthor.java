/*
 * Represents one comment author, with a name, initials, a numeric id and its own comment
 * collection. The id data also holds a counter that each new Comment increases to get its id. The
 * author can be removed from its parent collection once; a second call throws.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.UniqueId;

import java.util.Iterator;

public final class CommentAuthor implements ICommentAuthor, IParentComponent {

    private IPresentationComponent presentationComponent;
    private CommentAuthorEntry idData = new CommentAuthorEntry();
    private NameData nameData = new NameData();
    private String name;
    private String initials;
    private CommentCollection comments;
    private CommentAuthorCollection parent;

    CommentAuthor(CommentAuthorCollection parent, long id, String name, String initials) {
        this.parent = parent;
        this.setId(id);
        this.name = name;
        this.initials = initials;
        this.comments = new CommentCollection(this);
        // Each author gets a freshly created unique id value as its name data.
        this.nameData.setValue(UniqueId.create().getValue());
    }

    /**
     * Only comments that are IModernComment instances are counted; other comments in the
     * collection are skipped.
     */
    final int getCommentCount() {
        Iterator iterator = this.comments.iterator();
        int result = 0;
        try {
            while (iterator.hasNext()) {
                if (TypeUtil.isInstance((IComment) iterator.next(), IModernComment.class)) {
                    result++;
                }
            }
        } finally {
            if (TypeUtil.canCast(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    final void setId(long value) {
        this.getIdData().setAuthorId(value);
    }

    final NameData getNameData() {
        return this.nameData;
    }

    @Override
    public final ICommentCollection getComments() {
        return this.comments;
    }

    @Override
    public final String getInitials() {
        return this.initials;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.parent;
    }

    final CommentAuthorEntry getIdData() {
        return this.idData;
    }

    /**
     * The same entry as getIdData.
     */
    final CommentAuthorEntry getEntry() {
        return this.idData;
    }

    final long getId() {
        return this.getIdData().getAuthorId();
    }

    final IPresentationComponent getPresentationComponent() {
        // The result is resolved through the parent collection on first use and cached; a null
        // result is tried again on the next call.
        if (this.presentationComponent == null) {
            IPresentationComponent[] parents = new IPresentationComponent[]{this.presentationComponent};
            ComponentResolver.<IPresentationComponent>resolveComponent(IPresentationComponent.class, this.parent,
                    parents);
            this.presentationComponent = parents[0];
        }

        return this.presentationComponent;
    }

    /**
     * The parent collection's sync root is locked while the author is removed. Clearing parent
     * afterwards makes any later call throw.
     */
    @Override
    public final void remove() {
        if (this.parent == null) {
            throw new PptxEditException("Author is already removed from collection.");
        }

        synchronized (parent.getSyncRoot()) {
            this.parent.removeAuthor(this);
            this.parent = null;
        }
    }

    @Override
    public final void setInitials(String value) {
        this.initials = value;
    }

    @Override
    public final void setName(String value) {
        this.name = value;
    }
}
