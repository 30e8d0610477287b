/*
 * Predefined date-time types are static singletons, created once when the class loads, and each
 * getter returns that same instance on every call, so callers can compare them by reference.
 * FieldType does not override equals, so a FieldType built through the constructor with the same
 * string is a different object and not equal to the predefined one. The internal string is fixed
 * at construction and read back only through getInternalString.
 */
package com.aspose.slides;

/**
 * The type of a text field, told by its internal string: the name the field is stored under in
 * a file, such as "slidenum". The date-time fields are "datetime" (the plain date-time) and
 * "datetime1" to "datetime13", one per date and time format.
 */
public class FieldType
{
    /**
     * Static and final, so each of these fourteen instances is created once during class
     * initialisation and never replaced.
     */
    private static final FieldType dateTime = new FieldType("datetime");
    private static final FieldType dateTime1 = new FieldType("datetime1");
    private static final FieldType dateTime2 = new FieldType("datetime2");
    private static final FieldType dateTime3 = new FieldType("datetime3");
    private static final FieldType dateTime4 = new FieldType("datetime4");
    private static final FieldType dateTime5 = new FieldType("datetime5");
    private static final FieldType dateTime6 = new FieldType("datetime6");
    private static final FieldType dateTime7 = new FieldType("datetime7");
    private static final FieldType dateTime8 = new FieldType("datetime8");
    private static final FieldType dateTime9 = new FieldType("datetime9");
    private static final FieldType dateTime10 = new FieldType("datetime10");
    private static final FieldType dateTime11 = new FieldType("datetime11");
    private static final FieldType dateTime12 = new FieldType("datetime12");
    private static final FieldType dateTime13 = new FieldType("datetime13");

    /**
     * Final with no setter, so a type's stored name cannot change after construction.
     */
    private final String internalString;

    /**
     * Package-private, so only code in this package can create new types; the string is stored as
     * given, with no check for null or for a name already in use.
     */
    FieldType(String internalString)
    {
        this.internalString = internalString;
    }

    final String getInternalString()
    {
        return internalString;
    }

    public static FieldType getDateTime()
    {
        return dateTime;
    }

    public static FieldType getDateTime1()
    {
        return dateTime1;
    }

    public static FieldType getDateTime2()
    {
        return dateTime2;
    }

    public static FieldType getDateTime3()
    {
        return dateTime3;
    }

    public static FieldType getDateTime4()
    {
        return dateTime4;
    }

    public static FieldType getDateTime5()
    {
        return dateTime5;
    }

    public static FieldType getDateTime6()
    {
        return dateTime6;
    }

    public static FieldType getDateTime7()
    {
        return dateTime7;
    }

    public static FieldType getDateTime8()
    {
        return dateTime8;
    }

    public static FieldType getDateTime9()
    {
        return dateTime9;
    }

    public static FieldType getDateTime10()
    {
        return dateTime10;
    }

    public static FieldType getDateTime11()
    {
        return dateTime11;
    }

    public static FieldType getDateTime12()
    {
        return dateTime12;
    }

    public static FieldType getDateTime13()
    {
        return dateTime13;
    }
}
