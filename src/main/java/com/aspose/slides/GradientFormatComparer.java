package com.aspose.slides;

/**
 * Value equality and hashing for gradient formats, over the same six properties.
 */
class GradientFormatComparer extends EqualityComparerBase<IGradientFormat, GradientFormatComparer>
{
    public static final GradientFormatComparer instance = new GradientFormatComparer();

    @Override
    protected int computeHash(IGradientFormat obj)
    {
        // Seed and multiplier mix each field into the hash; int overflow simply wraps. Any field
        // added to isEqual must also be added here.
        int num = com.aspose.slides.ms.System.EnumNames.getHashCode(obj.getTileFlip()) - 324743029;

        num = num * 486187739 + com.aspose.slides.ms.System.EnumNames.getHashCode(obj.getGradientDirection());
        num = num * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getLinearGradientAngle());
        num = num * 486187739 + com.aspose.slides.ms.System.EnumNames.getHashCode(obj.getLinearGradientScaled());
        num = num * 486187739 + com.aspose.slides.ms.System.EnumNames.getHashCode(obj.getGradientShape());
        num = num * 486187739 + GradientStopsComparer.instance.getHashCode(obj.getGradientStops());

        return num;
    }

    @Override
    protected boolean isEqual(IGradientFormat a, IGradientFormat b)
    {
        // The angle uses a tolerant float comparison; every other field must match exactly. Two
        // angles not defined (NaN) are equal, as their hash is.
        return a.getTileFlip() == b.getTileFlip() &&
                a.getGradientDirection() == b.getGradientDirection() &&
                ((Float.isNaN(a.getLinearGradientAngle()) && Float.isNaN(b.getLinearGradientAngle()))
                        || com.aspose.slides.internal.images.NumberUtil.areEqual(a.getLinearGradientAngle(), b.getLinearGradientAngle())) &&
                a.getLinearGradientScaled() == b.getLinearGradientScaled() &&
                a.getGradientShape() == b.getGradientShape() &&
                GradientStopsComparer.instance.equals(a.getGradientStops(), b.getGradientStops());
    }
}
