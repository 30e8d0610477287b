package com.aspose.slides;

/**
 * The built-in document properties of a presentation: the descriptive texts, who last saved it
 * and its revision number.
 */
public interface IDocumentProperties {
    String getTitle();

    void setTitle(String value);

    String getSubject();

    void setSubject(String value);

    String getAuthor();

    void setAuthor(String value);

    String getKeywords();

    void setKeywords(String value);

    String getComments();

    void setComments(String value);

    String getCategory();

    void setCategory(String value);

    /** The status of the content, such as "Draft" or "Final". */
    String getContentStatus();

    void setContentStatus(String value);

    String getContentType();

    void setContentType(String value);

    /** The name of whoever saved the document last. */
    String getLastSavedBy();

    void setLastSavedBy(String value);

    /** How many times the document has been saved. */
    int getRevisionNumber();

    void setRevisionNumber(int value);

    /** The name of the application that made the document. */
    String getNameOfApplication();
}
