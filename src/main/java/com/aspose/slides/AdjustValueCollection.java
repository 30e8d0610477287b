package com.aspose.slides;

/**
 * The adjust values of a shape's geometry, read live from the geometry, so values the geometry
 * gets later show here and a value changed here changes the geometry.
 */
class AdjustValueCollection implements IAdjustValueCollection {
    private final Geometry2DPPTXUnsupportedProps geometry;

    AdjustValueCollection(Geometry2DPPTXUnsupportedProps geometry) {
        this.geometry = geometry;
    }

    /**
     * A geometry without adjust values (null) has none.
     */
    @Override
    public final int getCount() {
        GeometryAdjustValue[] values = geometry.getAdjustValues();
        return values == null ? 0 : values.length;
    }

    @Override
    public final IAdjustValue get_Item(int index) {
        return get(index);
    }

    /**
     * The same as getCount, under the name the renderers use.
     */
    final int size() {
        return getCount();
    }

    final GeometryAdjustValue get(int index) {
        return geometry.getAdjustValues()[index];
    }
}
