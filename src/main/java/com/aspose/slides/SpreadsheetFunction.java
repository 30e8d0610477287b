/*
 * Table of supported spreadsheet functions and the range of argument counts each one accepts. The
 * entries are static constants built through private constructors, so no other instances can be
 * created outside this class.
 */
package com.aspose.slides;

class SpreadsheetFunction {
    /**
     * A single count gives a fixed arity: minArgs and maxArgs both equal numArgs, so ABS accepts
     * exactly 1 argument and DATE exactly 3.
     */
    private SpreadsheetFunction(String name, int numArgs) {
        this.name = name;
        this.minArgs = numArgs;
        this.maxArgs = numArgs;
    }

    private SpreadsheetFunction(String name, int minArgs, int maxArgs) {
        this.name = name;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
    }

    public final String name;

    /**
     * Both bounds are inclusive. A maxArgs of Integer.MAX_VALUE acts as having no upper limit, as
     * for AVERAGE, CHOOSE, MAX and SUM.
     */
    public final int minArgs;

    public final int maxArgs;

    public static final SpreadsheetFunction ABS = new SpreadsheetFunction("ABS", 1);
    public static final SpreadsheetFunction AVERAGE = new SpreadsheetFunction("AVERAGE", 1, Integer.MAX_VALUE);
    public static final SpreadsheetFunction CEILING = new SpreadsheetFunction("CEILING", 2);
    public static final SpreadsheetFunction CHOOSE = new SpreadsheetFunction("CHOOSE", 2, Integer.MAX_VALUE);
    public static final SpreadsheetFunction DATE = new SpreadsheetFunction("DATE", 3);
    public static final SpreadsheetFunction DAYS = new SpreadsheetFunction("DAYS", 2);
    public static final SpreadsheetFunction FIND = new SpreadsheetFunction("FIND", 2, 3);
    public static final SpreadsheetFunction FINDB = new SpreadsheetFunction("FINDB", 2, 3);
    public static final SpreadsheetFunction IF = new SpreadsheetFunction("IF", 2, 3);
    public static final SpreadsheetFunction INDEX = new SpreadsheetFunction("INDEX", 2, 4);
    public static final SpreadsheetFunction LOOKUP = new SpreadsheetFunction("LOOKUP", 2, 3);
    public static final SpreadsheetFunction VLOOKUP = new SpreadsheetFunction("VLOOKUP", 3, 4);
    public static final SpreadsheetFunction MATCH = new SpreadsheetFunction("MATCH", 2, 3);
    public static final SpreadsheetFunction MAX = new SpreadsheetFunction("MAX", 1, Integer.MAX_VALUE);
    public static final SpreadsheetFunction SUM = new SpreadsheetFunction("SUM", 1, Integer.MAX_VALUE);
    /**
     * OR and AND are the only entries with a minimum of 0, so a call with no arguments is within
     * their bounds.
     */
    public static final SpreadsheetFunction OR = new SpreadsheetFunction("OR", 0, Integer.MAX_VALUE);
    public static final SpreadsheetFunction AND = new SpreadsheetFunction("AND", 0, Integer.MAX_VALUE);
}
