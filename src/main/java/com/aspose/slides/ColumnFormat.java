/*
 * Holds the format of one table column: it keeps the column, finds the presentation above it when
 * first asked, and reports a version that moves with both its own counter and the owning table's
 * version.
 */
package com.aspose.slides;

public class ColumnFormat implements IColumnFormat, IEffectOwner, IParentComponent {
    private IPresentationComponent presentationComponent;

    private ColumnFormatEffectiveData effectiveData;
    private Column column;
    private long version;

    ColumnFormat(IParentComponent parent) {
        this.column = (Column) parent;
        this.version = 1L;
    }

    final Column getColumn() {
        return this.column;
    }

    /**
     * The object is created once and refreshed on every call, so each caller gets values
     * recomputed from the current state.
     */
    final ColumnFormatEffectiveData getEffectiveDataInternal() {
        if (effectiveData == null) {
            effectiveData = new ColumnFormatEffectiveData(this);
        }

        effectiveData.refresh();
        return effectiveData;
    }

    @Override
    public final IColumnFormatEffectiveData getEffective() {
        return this.getEffectiveDataInternal();
    }

    /**
     * The result is resolved through the column on first use and cached; if it comes back null, it
     * is resolved again on the next call.
     */
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (this.presentationComponent == null) {
            IPresentationComponent[] parents = new IPresentationComponent[]{this.presentationComponent};
            ComponentResolver.<IPresentationComponent>resolveComponent(IPresentationComponent.class, this.column,
                    parents);
            this.presentationComponent = parents[0];
        }

        return this.presentationComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.column;
    }

    /**
     * Both versions are added as unsigned 32-bit values and the sum wraps, so 1 plus 0xFFFFFFFF
     * gives 0.
     */
    @Override
    public final long getVersion() {
        return ((version & 0xffffffffL) + (getTable().getVersionHolder().getVersion() & 0xffffffffL) & 0xffffffffL);
    }

    final Table getTable() {
        return this.column.getTable();
    }
}
