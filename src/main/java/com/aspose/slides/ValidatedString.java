/*
 * Holds one piece of text in three forms, original, validated and display, together with an
 * optional TextContext that decides which form getText returns. It behaves as a value type: copy,
 * Clone, clone and CloneTo all go through copyTo, which copies all four references into another
 * instance. equals compares all four fields.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class ValidatedString extends com.aspose.slides.internal.runtime.Struct {
    private TextContext textFormat = null;
    public String originalString = null;
    public String displayText = null;
    public String validatedString = null;

    /**
     * Leaves every field null; copy fills an instance made this way through copyTo.
     */
    public ValidatedString(){}

    /**
     * All three forms share the given string and there is no context, so getText returns that
     * string unchanged. Null is accepted here.
     */
    public ValidatedString(String displayText) {
        this.displayText = displayText;
        this.originalString = displayText;
        this.validatedString = displayText;
        this.textFormat = null;
    }

    public ValidatedString(String displayText, TextContext textFormat) {
        this.displayText = displayText;
        this.originalString = displayText;
        this.validatedString = displayText;
        this.textFormat = textFormat;
    }

    /**
     * The only constructor that rejects null: originalString and validatedString must be non-null,
     * while displayText may be null.
     */
    public ValidatedString(String originalString, String validatedString, String displayText, TextContext textFormat) {
        if(originalString == null)
            throw new ArgumentNullException("originalString");

        if(validatedString == null)
            throw new ArgumentNullException("validatedString");

        this.originalString = originalString;
        this.displayText = displayText;
        this.validatedString = validatedString;
        this.textFormat = textFormat;
    }

    private boolean equalsFields(ValidatedString validatedString) {
    return (com.aspose.slides.ms.System.ObjectEquality.objectsEqual((Object)validatedString.textFormat,(Object) this.textFormat) && com.aspose.slides.ms.System.ObjectEquality.objectsEqual((Object)validatedString.originalString,(Object) this.originalString) && com.aspose.slides.ms.System.ObjectEquality.objectsEqual((Object)validatedString.displayText,(Object) this.displayText) && com.aspose.slides.ms.System.ObjectEquality.objectsEqual((Object)validatedString.validatedString,(Object) this.validatedString));
    }

    @Override
    public Object Clone() {
        return (Object)this.copy();
    }

    @Override
    public void CloneTo(Object obj) {
        this.copyTo((ValidatedString)obj);
    }

    @Override
    public Object clone() {
        return (Object) this.copy();
    }

    /**
     * Without a context the validated text is returned. With a context, the original text is
     * returned only when int__3 and new__2 are both true; otherwise the validated text is
     * returned.
     */
    public final String getText() {
        if (this.textFormat == null) {
            return this.validatedString;
        }

        if (this.textFormat.int__3() && this.textFormat.new__2()) {
            return this.originalString;
        }

        return this.validatedString;
    }

    /**
     * The text a run draws for the portion: the same text as getText.
     */
    public final String getStyle() {
        return getText();
    }

    /**
     * Overwrites all four fields of the target, including its context, by assigning the same
     * string and context references.
     */
    public void copyTo(ValidatedString obj) {
        obj.textFormat = this.textFormat;
        obj.originalString = this.originalString;
        obj.displayText = this.displayText;
        obj.validatedString = this.validatedString;
    }

    /**
     * Null and any object that is not a ValidatedString give false. The same instance gives true
     * without comparing fields.
     */
    @Override
    public boolean equals(Object validatedString) {
        if (com.aspose.slides.ms.System.ObjectEquality.sameReference(null, (Object)validatedString))
            return false;

        if (com.aspose.slides.ms.System.ObjectEquality.sameReference((Object)this, (Object)validatedString))
            return true;

        if (!(validatedString instanceof ValidatedString))
            return false;

        return this.equalsFields((ValidatedString)validatedString);
    }

    public ValidatedString copy() {
        ValidatedString newString = new ValidatedString();
        this.copyTo(newString);
        return newString;
    }

    /**
     * Applies case__3 to each of the three strings and keeps the context. It goes through the
     * checking constructor, so a null original or validated result throws ArgumentNullException.
     */
    public final ValidatedString copyWithCase() {
        return new ValidatedString(
                com.aspose.slides.ms.System.StringOps.case__3(this.originalString),
                com.aspose.slides.ms.System.StringOps.case__3(this.validatedString),
                com.aspose.slides.ms.System.StringOps.case__3(this.displayText),
                this.textFormat
        );
    }
}
