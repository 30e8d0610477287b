/*
 * Converts slide comments and their replies between a comment-list XML part and the ModernComment
 * objects of a slide. importComments walks the reader for cmLst elements, resolves each author by
 * id from the read context, finds the anchored shape by creation id and inserts comments and
 * replies into the authors' collections. exportComments rebuilds the same structure from a flat
 * comment array, nesting replies under their parent. Each comment's id travels as private data,
 * and a text selection's context length and hash travel in its text state, so they can be written
 * back after a read. Each pass is bracketed by beginRead/endRead or beginWrite/endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.LongConverter;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class ModernCommentConverter extends ChartPartBase
{
	// The context of the presentation being read; null when the part is written.
	private MathReadContext readContext;

	/**
	 * Reading constructor: only this one stores the context whose author map importComments relies
	 * on, so after the writing constructor below getReadContext returns null.
	 */
	public ModernCommentConverter(com.aspose.slides.internal.packaging.RelatedPart relPart,
			MathReadContext rdContext)
	{
		super(relPart, rdContext);
		this.readContext = rdContext;
	}

	public ModernCommentConverter(com.aspose.slides.internal.packaging.RelatedPart relPart,
			PptxSerializationContext rdContext)
	{
		super(relPart, rdContext);
	}

	/**
	 * The read context given at construction, with the comment authors read so far.
	 */
	final MathReadContext getReadContext()
	{
		return this.readContext;
	}

	// Each step multiplies the 32-bit value by 33 and adds the character.
	private long calculateTextChecksum(String text)
	{
		// Empty text yields 0; for "ab" the value goes 0, then 97, then 97*33+98 = 3299. The
		// character is added after the mask, so the result can exceed 32 bits by up to one
		// character's value, and the next step's mask folds it back.
		long checksum = 0;
		for (int i = 0; i < text.length(); i++)
		{
			long current = checksum & 0xffffffffL;
			checksum = ((((current << 5) & 0xffffffffL) + current) & 0xffffffffL) + text.charAt(i);
		}
		return checksum;
	}

	/**
	 * Scans the slide's shapes in order and returns the first whose creation id equals the target.
	 * If none matches it throws, so a comment anchored to a missing shape aborts the whole import.
	 * The finally block disposes the iterator, on both the return and the throw path, only when it
	 * implements IDisposable.
	 */
	private Shape findTargetShapeById(Slide slide, long targetShapeId)
	{
		Iterator iterator = slide.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				Shape shape = (Shape) iterator.next();
				if (shape.getCreationId() == targetShapeId)
				{
					return shape;
				}
			}
		}
		finally
		{
			if (TypeChecker.implementsInterface(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Can't find the shape with shape id = ", LongConverter.format(targetShapeId), "."));
	}

	/**
	 * Collects, in array order, the comments whose parent is exactly parentComment by reference.
	 * Export calls it once per top-level comment, so the work grows with the square of the array
	 * length.
	 */
	private ModernComment[] getChildComments(IComment[] comments, ModernComment parentComment)
	{
		List<ModernComment> childComments = new List<ModernComment>();

		for (IComment item : comments)
		{
			ModernComment comment = (ModernComment) item;
			if (comment.getParentComment() == parentComment)
			{
				childComments.addItem(comment);
			}
		}
		return childComments.toArray(new ModernComment[] {});
	}

	/**
	 * Must run on a converter built with the reading constructor. Nodes of type 1 named cmLst are
	 * parsed whole; every comment in them becomes a ModernComment on the given slide, and its
	 * replies become child comments one level deep.
	 */
	final void importComments(Slide slide)
	{
		beginRead();

		while (getReader().read())
		{
			if (getReader().getNodeType() == 1)
			{
				if ("cmLst".equals(getReader().getLocalName()))
				{
					com.aspose.slides.internal.odf.CommentListElementData commentLst = new com.aspose.slides.internal.odf.CommentListElementData(getReader());

					for (com.aspose.slides.internal.odf.CommentElementData ct : commentLst.getComments())
					{
						com.aspose.slides.ICommentAuthor[] foundAuthor = { null };
						// An author id absent from the read context's map stops the import with an
						// exception rather than dropping the comment.
						boolean authorNotFound = !getReadContext().getCommentAuthorsByKey().tryGetValue(ct.getAuthorId(), foundAuthor);
						com.aspose.slides.ICommentAuthor author = foundAuthor[0];

						if (authorNotFound)
						{
							throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Comment by nonexistent author. AuthorId = ", ct.getAuthorId(), "."));
						}

						// Only the first run of the first paragraph is read. If it isn't a text
						// run, the comment and all its replies are skipped, and an empty paragraph
						// or run array throws.
						com.aspose.slides.internal.odf.TextRun run = TypeChecker.tryCast(ct.getTxBody().getParagraphs()[0].getRunItems()[0].getItem(), com.aspose.slides.internal.odf.TextRun.class);
						if (run != null)
						{
							// A missing position falls back to 0; otherwise the stored value is
							// divided by 12700, so a stored X of 127000 becomes 10.
							float x = ct.getPos() != null ? (float) ct.getPos().getX() / 12700 : 0;
							float y = ct.getPos() != null ? (float) ct.getPos().getY() / 12700 : 0;

							Shape shape = null;

							// A drawing-element target takes precedence over a text target; with
							// neither, the shape stays null and the comment attaches to the slide
							// itself.
							if (ct.getDeMkLst() != null)
							{
								com.aspose.slides.internal.odf.CreationIdElement shapeId = ct.getDeMkLst().getCreationId();
								shape = findTargetShapeById(slide, shapeId.getId());
							}
							else
							{
								if (ct.getTxMkLst() != null)
								{
									com.aspose.slides.internal.odf.CreationIdElement shapeId = ct.getTxMkLst().getCreationId();
									shape = findTargetShapeById(slide, shapeId.getId());
								}
							}

							ModernComment comment = ((CommentCollection) author.getComments()).insertModernComment(run.getText(), slide, shape, new com.aspose.slides.internal.drawing.PointF2(x, y), ct.getCreatedDate().getDateTime());

							// The comment id that was read is kept as private data, so
							// exportComments writes it back unchanged.
							com.aspose.slides.ms.System.ValueStruct commentId = com.aspose.slides.ms.System.ValueStruct.create();
							ct.getCommentId().copyTo(commentId.getValue());
							comment.bindPrivateData(commentId);

							// Only statuses 1 to 3 are copied; any other value leaves the
							// comment's default status.
							switch (ct.getStatus())
							{
								case 1:
									comment.setStatus((byte) 1);
									break;
								case 2:
									comment.setStatus((byte) 2);
									break;
								case 3:
									comment.setStatus((byte) 3);
									break;
							}

							if (ct.getTxMkLst() != null)
							{
								comment.setTextSelectionStart(ct.getTxMkLst().getCharRange().getStart());
								comment.setTextSelectionLength(ct.getTxMkLst().getCharRange().getLength());

								// The context's text length and hash are parked in the text
								// state's start and end offsets, and exportComments reuses them
								// instead of recomputing from the shape's current text.
								if (ct.getTxMkLst().getCharRange().getContext() != null)
								{
									comment.getTextState().setStartOffset(ct.getTxMkLst().getCharRange().getContext().getTextLength());
									comment.getTextState().setEndOffset(ct.getTxMkLst().getCharRange().getContext().getHash());
								}
							}

							if (ct.getReplyLst() != null)
							{
								for (com.aspose.slides.internal.odf.CommentReplyElement directChildCt : ct.getReplyLst().getComments())
								{
									com.aspose.slides.ICommentAuthor[] foundReplyAuthor = { null };
									boolean replyAuthorNotFound = !getReadContext().getCommentAuthorsByKey().tryGetValue(directChildCt.getAuthorId(), foundReplyAuthor);
									com.aspose.slides.ICommentAuthor replyAuthor = foundReplyAuthor[0];

									if (replyAuthorNotFound)
									{
										throw new com.aspose.slides.exceptions.Exception(StringUtil.concatObjects("Comment reply by nonexistent author. AuthorId = ", directChildCt.getAuthorId(), "."));
									}

									com.aspose.slides.internal.odf.TextRun childRun = TypeChecker.tryCast(directChildCt.getTxBody().getParagraphs()[0].getRunItems()[0].getItem(), com.aspose.slides.internal.odf.TextRun.class);
									if (childRun != null)
									{
										// Replies get no shape and a zero position; they are tied
										// to the comment only by the parent link set below.
										ModernComment childComment = ((CommentCollection) replyAuthor.getComments()).insertModernComment(childRun.getText(), slide, null, new com.aspose.slides.internal.drawing.PointF2(0, 0), directChildCt.getCreated().getDateTime());

										com.aspose.slides.ms.System.ValueStruct replyId = com.aspose.slides.ms.System.ValueStruct.create();
										directChildCt.getId().copyTo(replyId.getValue());
										childComment.bindPrivateData(replyId);

										childComment.setParentComment(comment);
									}
								}
							}
						}
					}
				}
			}
		}
		endRead();
	}

	/**
	 * Must be given every comment of the slide part, replies included. Only comments without a
	 * parent become cm elements, and each reply is written only under a parent found in the same
	 * array.
	 */
	final void exportComments(IComment[] comments)
	{
		beginWrite();

		com.aspose.slides.internal.odf.CommentListElementData commentLst = new com.aspose.slides.internal.odf.CommentListElementData();

		for (IComment item : comments)
		{
			ModernComment comment = (ModernComment) item;
			if (comment.getParentComment() == null)
			{
				com.aspose.slides.internal.odf.CommentElementData ct = commentLst.getCmAdder().add();
				ct.writeId(comment.getPrivateData().getValue());
				ct.writeCreated(comment.getCreatedTimeHolder().getDateTime());
				ct.writeAuthorId(((CommentAuthor) comment.getAuthor()).getNameData().getAuthorId().getValue());

				// Target choice: no shape gives a slide target, an AutoShape with a non-empty text
				// selection gives a text target with a character range, and any other shape gives
				// a drawing-element target.
				if (comment.getShape() == null)
				{
					com.aspose.slides.internal.odf.SlideMonikerList slideTarget = ct.getSldMkLstAdder().add();
					slideTarget.getSlideMoniker().setSlideId(comment.getSlide().getSlideId());
					slideTarget.getSlideMoniker().setCreationId(((Slide) comment.getSlide()).getSlideCreationId());
				}
				else
				{
					if (TypeChecker.isInstanceOf(comment.getShape(), AutoShape.class) && comment.getTextSelectionLength() != 0)
					{
						com.aspose.slides.internal.odf.CustomMarkupSet commentTarget = ct.getTxMkLstAdder().add();
						commentTarget.getSlideMoniker().setSlideId(comment.getSlide().getSlideId());
						commentTarget.getSlideMoniker().setCreationId(((Slide) comment.getSlide()).getSlideCreationId());
						commentTarget.getCreationId().setId(comment.getShape().getOfficeInteropShapeId());
						commentTarget.getCharRange().setStart(comment.getTextSelectionStart());
						commentTarget.getCharRange().setLength(comment.getTextSelectionLength());

						com.aspose.slides.internal.odf.ContextDataElement textContext = commentTarget.getCharRange().getContextAdder().add();
						String fullText = ((AutoShape) comment.getShape()).getTextFrame().getText();

						long textNum = 0;
						long textChecksum = 0;

						// A stored hash whose low 32 bits are zero makes the length and checksum
						// come from the shape's current text, e.g. length 2 and checksum 3299 for
						// "ab"; otherwise the values kept on import are written back.
						if ((comment.getTextState().getEndOffset() & 0xffffffffL) == 0)
						{
							textNum = fullText.length();
							textChecksum = calculateTextChecksum(fullText);
						}
						else
						{
							textNum = comment.getTextState().getStartOffset();
							textChecksum = comment.getTextState().getEndOffset();
						}

						textContext.setTextLength(textNum);
						textContext.setHash(textChecksum);
					}
					else
					{
						com.aspose.slides.internal.odf.DrawingElementMonikerList docTarget = ct.getDeMkLstAdder().add();
						docTarget.getSlideMoniker().setSlideId(comment.getSlide().getSlideId());
						docTarget.getSlideMoniker().setCreationId(((Slide) comment.getSlide()).getSlideCreationId());
						docTarget.getCreationId().setId(comment.getShape().getOfficeInteropShapeId());
					}
				}

				// Every top-level comment gets a position, multiplied by 12700 so a position of 10
				// is written as 127000, the inverse of the import division.
				ct.getPosAdder().add();
				ct.getPos().setX(comment.getPositionHolder().getX() * 12700.0);
				ct.getPos().setY(comment.getPositionHolder().getY() * 12700.0);

				switch (comment.getStatus())
				{
					case 1:
						{
							ct.setStatus(1);
						}
						break;
					case 2:
						{
							ct.setStatus(2);
						}
						break;
					case 3:
						{
							ct.setStatus(3);
						}
						break;
				}

				// The whole comment text goes into a single run of a single paragraph, which is
				// the first run that importComments reads back.
				com.aspose.slides.internal.odf.TextBody txBody = ct.getTxBodyAdder().add();
				txBody.getBodyPropertiesAdder().add();
				com.aspose.slides.internal.odf.TextRun run = (com.aspose.slides.internal.odf.TextRun) txBody.getParagraphAdder().add().getRunItemAdder().add("r").getItem();
				run.getRunPropertiesAdder().add();
				run.setText(comment.getText());

				ModernComment[] childComments = getChildComments(comments, comment);
				if (childComments.length > 0)
				{
					com.aspose.slides.internal.odf.CommentReplyList replyList = ct.getReplyLstAdder().add();

					for (ModernComment childComment : childComments)
					{
						com.aspose.slides.internal.odf.CommentReplyElement reply = replyList.getReplyAdder().add();
						reply.copyIdTo(childComment.getPrivateData().getValue());
						reply.copyAuthorIdTo(((CommentAuthor) childComment.getAuthor()).getNameData().getAuthorId().getValue());
						reply.copyCreatedTo(childComment.getCreatedTimeHolder().getDateTime());

						com.aspose.slides.internal.odf.TextBody replyTxBody = reply.getTxBodyAdder().add();
						replyTxBody.getBodyPropertiesAdder().add();
						com.aspose.slides.internal.odf.TextRun replyRun = (com.aspose.slides.internal.odf.TextRun) replyTxBody.getParagraphAdder().add().getRunItemAdder().add("r").getItem();
						replyRun.getRunPropertiesAdder().add();
						replyRun.setText(childComment.getText());
					}
				}
			}
		}
		// The list is written only after all comments are built, between beginWrite and endWrite.
		commentLst.write(null, getWriter(), "cmLst");

		endWrite();
	}
}
