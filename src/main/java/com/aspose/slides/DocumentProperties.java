/*
 * Holds the built-in document properties as plain fields behind getters and setters, with no
 * checks on the values stored. Strings start empty, the revision number at 0 and the three times
 * at ConvertTarget.MIN_VALUE, so a new instance returns those until a reader or caller sets them.
 * The times are reached only through the package-level Internal accessors. cloneT builds a new
 * instance field by field.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.ConvertTarget;

/**
 * The built-in document properties of a presentation, with the times it was created, last saved
 * and last printed.
 */
public final class DocumentProperties implements IDocumentProperties
{
    /**
     * Empty rather than null, so a property never set reads as an empty string.
     */
    private String title = "";
    private String subject = "";
    private String author = "";
    private String keywords = "";
    private String comments = "";
    private String category = "";
    private String contentStatus = "";
    private String contentType = "";
    private String lastSavedBy = "";
    private int revisionNumber;
    private String nameOfApplication = "";
    private boolean seriesNameTitleEnabled;
    private ConvertTarget createdTime = ConvertTarget.MIN_VALUE;
    private ConvertTarget lastSavedTime = ConvertTarget.MIN_VALUE;
    private ConvertTarget lastPrinted = ConvertTarget.MIN_VALUE;

    /**
     * Each setter stores the value as given, null included; a null then comes back from the getter
     * unchanged.
     */
    public final String getTitle() { return title; }

    public final void setTitle(String value) { title = value; }

    public final String getSubject() { return subject; }

    public final void setSubject(String value) { subject = value; }

    public final String getAuthor() { return author; }

    public final void setAuthor(String value) { author = value; }

    public final String getKeywords() { return keywords; }

    public final void setKeywords(String value) { keywords = value; }

    public final String getComments() { return comments; }

    public final void setComments(String value) { comments = value; }

    public final String getCategory() { return category; }

    public final void setCategory(String value) { category = value; }

    public final String getContentStatus() { return contentStatus; }

    public final void setContentStatus(String value) { contentStatus = value; }

    public final String getContentType() { return contentType; }

    public final void setContentType(String value) { contentType = value; }

    public final String getLastSavedBy() { return lastSavedBy; }

    public final void setLastSavedBy(String value) { lastSavedBy = value; }

    public final int getRevisionNumber() { return revisionNumber; }

    /**
     * Any int is stored, negative values included; nothing here increments it.
     */
    public final void setRevisionNumber(int value) { revisionNumber = value; }

    /**
     * Public to read, but its setter and the series-name flag's accessors are package-level, so
     * outside code cannot change them.
     */
    public final String getNameOfApplication() { return nameOfApplication; }

    /** Set by the readers of the application properties. */
    final void setNameOfApplication(String value) { nameOfApplication = value; }

    /** Whether a chart with one series takes the series name as its automatic title. */
    final boolean isSeriesNameTitleEnabled() { return seriesNameTitleEnabled; }

    /** Set by the readers of the application properties. */
    final void setSeriesNameTitleEnabled(boolean value) { seriesNameTitleEnabled = value; }

    final ConvertTarget getCreatedTimeInternal() { return createdTime; }

    /**
     * Stores the object itself, not a copy, unlike cloneT.
     */
    final void setCreatedTimeInternal(ConvertTarget value) { createdTime = value; }

    final ConvertTarget getLastSavedTimeInternal() { return lastSavedTime; }

    final void setLastSavedTimeInternal(ConvertTarget value) { lastSavedTime = value; }

    final ConvertTarget getLastPrintedInternal() { return lastPrinted; }

    final void setLastPrintedInternal(ConvertTarget value) { lastPrinted = value; }

    /** A copy of these properties; the times are copied too. */
    final IDocumentProperties cloneT()
    {
        // Assigns private fields directly; a field added to the class must be copied here too, or
        // the copy keeps its default.
        DocumentProperties copy = new DocumentProperties();
        // Strings are shared with the source; Java strings cannot change, so neither side can
        // alter the other's through them.
        copy.title = title;
        copy.subject = subject;
        copy.author = author;
        copy.keywords = keywords;
        copy.comments = comments;
        copy.category = category;
        copy.contentStatus = contentStatus;
        copy.contentType = contentType;
        copy.lastSavedBy = lastSavedBy;
        copy.revisionNumber = revisionNumber;
        copy.nameOfApplication = nameOfApplication;
        copy.seriesNameTitleEnabled = seriesNameTitleEnabled;
        // Times go through copy() rather than being assigned like the strings, so the clone does
        // not hold this instance's time objects.
        copy.createdTime = createdTime.copy();
        copy.lastSavedTime = lastSavedTime.copy();
        copy.lastPrinted = lastPrinted.copy();
        return copy;
    }
}
