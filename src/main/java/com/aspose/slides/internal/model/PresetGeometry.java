package com.aspose.slides.internal.model;

import java.util.Map;
import java.util.TreeMap;

/** A preset shape by its type code, with the adjust values that change its guides. */
public class PresetGeometry extends ShapeGeometry {
    private final int shapeType;
    private final Guides guides = new Guides();

    private PresetGeometry(int shapeType, TransformBox transform) {
        super(transform);
        this.shapeType = shapeType;
    }

    public static PresetGeometry create(int shapeType, TransformBox transform) {
        return new PresetGeometry(shapeType, transform);
    }

    public int getShapeType() {
        return shapeType;
    }

    public Guides getGuides() {
        return guides;
    }

    /** Adjust values by guide index; an index not set keeps the preset's default. */
    public static final class Guides {
        private final Map<Integer, Double> values = new TreeMap<Integer, Double>();

        public void setValue(int index, double value) {
            values.put(index, value);
        }

        public boolean hasValue(int index) {
            return values.containsKey(index);
        }

        public double getValue(int index) {
            Double v = values.get(index);
            return v == null ? 0 : v;
        }
    }
}
