package com.aspose.slides;

/**
 * The value of an attribute of an HTML template as its writers put it together: the prefix
 * written before the value, the value itself, and a third item that goes with them (the
 * writers pass whether the value is written literally).
 *
 * @param <TFirst> the type of the prefix
 * @param <TSecond> the type of the value
 * @param <TThird> the type of the third item
 */
class AttributeValue<TFirst, TSecond, TThird>
{
    private final TFirst first;
    private final TSecond second;
    private final TThird third;

    AttributeValue(TFirst first, TSecond second, TThird third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final TFirst getFirst()
    {
        return first;
    }

    public final TSecond getSecond()
    {
        return second;
    }

    public final TThird getThird()
    {
        return third;
    }
}
