package com.aspose.slides;

/**
 * What a timing sequence element (p:seq) is read into, handed to SequenceCollectionValidator with
 * the collection and the element. No caller uses a member of it.
 */
final class SequenceContext
{
}
