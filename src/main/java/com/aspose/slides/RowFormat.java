package com.aspose.slides;

/**
 * The format of one table row, whose parent is the row: what its effective data (the fill and
 * borders the table's style gives the row) is built from.
 */
class RowFormat implements IEffectOwner, IParentComponent {
    private IPresentationComponent presentationComponent;

    private TableRowEffectiveData effectiveData;
    private TableEffectiveData tableEffectiveData;
    private final Row row;
    private long version;

    RowFormat(Row row) {
        this.row = row;
        this.version = 1L;
    }

    final Row getRow() {
        return this.row;
    }

    /**
     * The table of the row, whose flags (first and last row and column, banding), rows and table
     * style the row's effective data is built from.
     */
    final Table getTableFormat() {
        return this.row.getTable();
    }

    /**
     * The effective formatting of the whole table, which a row's own effective data copies its
     * fill and borders from. Created on first use and refreshed on every call.
     */
    final TableEffectiveData getTableEffectiveData() {
        if (tableEffectiveData == null) {
            tableEffectiveData = new TableEffectiveData(getTableFormat());
        }

        tableEffectiveData.refresh();
        return tableEffectiveData;
    }

    /**
     * Created on first use and refreshed on every call, so callers always get current values.
     */
    final TableRowEffectiveData getEffectiveDataInternal() {
        if (effectiveData == null) {
            effectiveData = new TableRowEffectiveData(this);
        }

        effectiveData.refresh();
        return effectiveData;
    }

    public final IRowFormatEffectiveData getEffective() {
        return this.getEffectiveDataInternal();
    }

    public final IPresentationComponent getParent_IPresentationComponent() {
        // Resolved from the row once and cached. A null result is resolved again on the next
        // call.
        if (this.presentationComponent == null) {
            IPresentationComponent[] parents = new IPresentationComponent[]{this.presentationComponent};
            ComponentResolver.<IPresentationComponent>resolveComponent(IPresentationComponent.class, this.row,
                    parents);
            this.presentationComponent = parents[0];
        }

        return this.presentationComponent;
    }

    @Override
    public final IParentComponent getParent_Immediate() {
        return this.row;
    }

    @Override
    public final long getVersion() {
        // The sum of this format's and the table's versions, kept within 32 bits unsigned.
        return ((version & 0xffffffffL) + (getTableFormat().getVersionHolder().getVersion() & 0xffffffffL) & 0xffffffffL);
    }
}
