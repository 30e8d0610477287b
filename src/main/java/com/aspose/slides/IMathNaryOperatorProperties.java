package com.aspose.slides;

/**
 * The properties of an n-ary operator such as a sum or an integral.
 */
public interface IMathNaryOperatorProperties {
    char getOperator();

    void setOperator(char value);

    /**
     * Returns where the limits stand: beside the operator or over and under it.
     */
    int getLimitLocation();

    void setLimitLocation(int value);

    boolean getGrowToMatchOperandHeight();

    void setGrowToMatchOperandHeight(boolean value);

    boolean getHideSubscript();

    void setHideSubscript(boolean value);

    boolean getHideSuperscript();

    void setHideSuperscript(boolean value);
}
