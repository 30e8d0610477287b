/*
 * Gives a container record typed, lazily cached access to its children. Each getter looks a child
 * up by record type, and the header getter also by instance, then keeps the result until
 * forgetCachedChildren clears it. The header and line-style getters also create and attach a
 * missing child, but only when isWritable is true. Text children are found and edited by header
 * instance through findChildByType and setChildText.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.runtime.TypeChecker;

public class ContainerRecord extends BaseRecord implements RecordGroup {
    private long offset;
    private long persistId;
    private AnimationRecord animation = null;
    private TableRecord table = null;
    private Style lineStyle;
    private HeaderRecord header = null;
    private ExtensionRecord extension = null;

    public AnimationRecord getAnimation() {
        // Only a non-null hit is cached, so a missing child is searched for again on every call.
        if (animation != null) {
            return animation;
        }
        animation = (AnimationRecord) getChild(TypeChecker.convert(1036, 9));
        return animation;
    }

    public TableRecord getTable() {
        if (table != null) {
            return table;
        }
        table = (TableRecord) getChild(TypeChecker.convert(1039, 9));
        return table;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public void setOffset(long value) {
        offset = value;
    }

    /** The persist id under which the persist directory finds this record. */
    public final long getPersistId() {
        return persistId;
    }

    public final void setPersistId(long value) {
        persistId = value;
    }

    public HeaderRecord getHeaderRecord() {
        if (header != null) {
            return header;
        }

        header = (HeaderRecord) getChildInstance(TypeChecker.convert(2032, 9), (short) 1);

        // A default Header is created and attached only on writable records; read-only callers get
        // null.
        if (header == null && isWritable()) {
            header = new Header();
            addChild(header);
        }

        return header;
    }

    public ExtensionRecord getExtension() {
        if (extension != null) {
            return extension;
        }

        extension = TypeChecker.asType(getChild(TypeChecker.convert(5000, 9)), ExtensionRecord.class);

        return extension;
    }

    public PrefixRecord getPrefix() {
        return (PrefixRecord) getChild(TypeChecker.convert(1038, 9));
    }

    protected TextAtom findChildByType(short recordVersion) {
        // Scans the children in order and returns the first TextAtom whose header instance equals
        // recordVersion; records of other classes with that instance are skipped.
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeChecker.isType(getChildren().get_Item(i), TextAtom.class) &&
                getChildren().get_Item(i).getRecordHeader().getInstance() == recordVersion) {
                return (TextAtom) getChildren().get_Item(i);
            }
        }
        return null;
    }

    protected void setChildText(short recordVersion, String value) {
        TextAtom text = findChildByType(recordVersion);

        if (text != null) {
            // A null value removes the existing atom, and any non-null value, even an empty one,
            // replaces its text. With no existing atom, a new one carrying value as given is
            // appended.
            if (value != null && value.length() >= 0) {
                text.setText(value);
            }
            else {
                getChildren().removeItem(text);
            }
        }
        else {
            text = new TextAtom(value, recordVersion);
            addChild(text);
        }
    }

    /** Drops the cached children, so the next lookups see children replaced since. */
    protected final void forgetCachedChildren() {
        animation = null;
        table = null;
        lineStyle = null;
        header = null;
        extension = null;
    }

    protected Style getLineStyle(boolean isOld) {
        // Once a style is cached it is returned whatever isOld is passed later, so the first
        // successful call decides between type 1007 and type 1009.
        if (lineStyle != null) {
            return lineStyle;
        }

        lineStyle = (Style) TypeChecker.asType(getChild(TypeChecker.convert(!isOld ? 1007 : 1009, 9)),
            (Class<? extends Style>) (!isOld ? StyleRecord.class : LegacyStyleRecord.class));

        if (lineStyle == null && isWritable()) {
            lineStyle = !isOld ? new FillStyle() : new LegacyStyleRecord();
            // A created style is inserted at index 0, so it comes before all other children.
            getChildren().insertItem(0, lineStyle);
        }

        return lineStyle;
    }
}
