/*
 * Reads and writes a presentation's list of comment authors. Loading scans the part for a
 * cmAuthorLst element, adds each author to the presentation by name and initials, copies the id,
 * index and extensions into the author's entry, and registers the author by id in the read
 * context. Saving walks the presentation's authors in order, fills one element for each and writes
 * the list as cmAuthorLst. The highest index written so far is carried from author to author, so
 * an author without an index gets a fresh one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentAuthorElement;
import com.aspose.slides.internal.odf.CommentAuthorList;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CommentAuthorListSerializer extends ChartPartBase
{
	public CommentAuthorListSerializer(RelatedPart part, MathReadContext context)
	{
		super(part, context);
	}

	public CommentAuthorListSerializer(RelatedPart part, PptxSerializationContext context)
	{
		super(part, context);
	}

	private void loadCommentAuthor(ICommentAuthor dst, CommentAuthorElement src)
	{
		CommentAuthorEntry entry = ((CommentAuthor)dst).getEntry();

		entry.setAuthorId(src.getId());

		((MathReadContext) this.getHolder()).getCommentAuthorsById().addItem(src.getId(), dst);

		entry.setCommentIndex((int)src.getClrIdx());
		entry.setExtensions((ExtensionListData) src.getExtLst());
	}

	private void saveCommentAuthor(ICommentAuthor dst, CommentAuthorElement src, int[] maxId)
	{
		CommentAuthorEntry entry = ((CommentAuthor)dst).getEntry();

		src.setId(entry.getAuthorId());

		// Authors without an index get the next one after the highest seen so far
		int clrIdx = entry.getCommentIndex();
		// Example: indexes 2, -1, 5 are written as 2, 3, 5, because the -1 takes one more than the
		// highest so far.
		if (clrIdx < 0)
		{
			clrIdx = maxId[0] + 1;
		}

		if (clrIdx > maxId[0])
		{
			maxId[0] = clrIdx;
		}

		// Widened to an unsigned 32-bit value.
		src.setClrIdx(clrIdx & 0xFFFFFFFFL);
		src.setLastIdx(entry.getDateTime());
		src.getExtLstSetterDelegate().assign(entry.getExtensions());
	}

	final void loadCommentAuthors(IPresentation presentation)
	{
		this.beginRead();

		while (this.getReader().read())
		{
			if (this.getReader().getNodeType() == 1 && "cmAuthorLst".equals(this.getReader().getLocalName()))
			{
				CommentAuthorElement[] authors = (new CommentAuthorList(this.getReader())).getCmAuthorArray();
				for (int i = 0; i < authors.length; i++)
				{
					// Each author is added to the presentation first, so the object registered by
					// id is the one the presentation holds.
					ICommentAuthor author = presentation.getCommentAuthors().addAuthor(authors[i].getName(), authors[i].getInitials());
					this.loadCommentAuthor(author, authors[i]);
				}
			}
		}

		this.endRead();
	}

	final void saveCommentAuthors(IPresentation presentation)
	{
		this.beginWrite();

		CommentAuthorList authorList = new CommentAuthorList();
		Iterator iterator = presentation.getCommentAuthors().iterator();
		int maxId = 0;

		try
		{
			while (iterator.hasNext())
			{
				CommentAuthor author = (CommentAuthor)iterator.next();

				CommentAuthorElement commentAuthor = authorList.getCmAuthorFactory().get();

				commentAuthor.setName(author.getName());
				commentAuthor.setInitials(author.getInitials());

				// A one-element array carries maxId into and out of saveCommentAuthor.
				int[] maxIdRef = { maxId };
				this.saveCommentAuthor(author, commentAuthor, maxIdRef);
				maxId = maxIdRef[0];
			}
		}
		finally
		{
			// The iterator is disposed even when saving an author throws.
			if (TypeChecker.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		authorList.writeContent(null, this.getWriter(), "cmAuthorLst");

		this.endWrite();
	}
}
