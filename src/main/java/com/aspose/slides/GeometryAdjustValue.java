package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

/**
 * One adjust value of a shape geometry (an avLst entry): its name, as "adj" or "adj1", and its raw
 * value, the number that the entry writes as "val N".
 */
class GeometryAdjustValue implements IAdjustValue {
    private String name;
    private long rawValue;

    GeometryAdjustValue(String name, long rawValue) {
        this.name = name;
        this.rawValue = rawValue;
    }

    /**
     * Takes the value from a "val N" formula. A fractional N is rounded to the nearest whole
     * number.
     */
    GeometryAdjustValue(String name, String formula) {
        this.name = name;
        String number = StringUtil.trim(formula);
        if (number.startsWith("val")) {
            number = StringUtil.trim(number.substring(3));
        }
        this.rawValue = Math.round(Double.parseDouble(number));
    }

    GeometryAdjustValue(GeometryAdjustValue source) {
        this.name = source.name;
        this.rawValue = source.rawValue;
    }

    @Override
    public final String getName() {
        return name;
    }

    final void setName(String value) {
        name = value;
    }

    @Override
    public final long getRawValue() {
        return rawValue;
    }

    @Override
    public final void setRawValue(long value) {
        rawValue = value;
    }

    final double getValue() {
        return rawValue;
    }

    /**
     * The value read as an angle: the raw value counts 60000ths of a degree, so 5400000 is 90.
     */
    @Override
    public final float getAngleValue() {
        return rawValue / 60000.0F;
    }

    @Override
    public final void setAngleValue(float value) {
        rawValue = Math.round(value * 60000.0);
    }

    /**
     * The number that ends the name: 2 for "adj2". A name without one, as the lone "adj" of a
     * shape with one adjust value, stands first and gives 1.
     */
    final int getIndex() {
        int start = name.length();
        while (start > 0 && Character.isDigit(name.charAt(start - 1))) {
            start--;
        }
        return start == name.length() ? 1 : Integer.parseInt(name.substring(start));
    }

    /**
     * An adjust value without a name cannot be referred to or written.
     */
    final boolean isEmpty() {
        return StringUtil.isEmpty(name);
    }
}
