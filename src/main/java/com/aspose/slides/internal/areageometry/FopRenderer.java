/*
 * Turns instruction groups on each page into text elements (formatted text, text runs, labels,
 * labeled points, text portions) and attaches them to the current node, handing other inline
 * groups to the base renderer. addPage records the page origin and height, and renderGroup uses
 * them to place each element, dividing positions and sizes given in thousandths of a point by
 * 1000. An OPCODE attribute selects the element that createElement builds. That element stays in
 * currentElement across later instructions, so following TEXT and LINE_BREAK attributes fill it in
 * until another opcode replaces or drops it.
 */
package com.aspose.slides.internal.areageometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.attributes.AttributeKey;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.fontinfo.FontInfo;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fop.FopFontResolver;
import com.aspose.slides.internal.geometry.BaseElement;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabeledPoint;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextPortion;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.instructions.Instruction;
import com.aspose.slides.internal.instructions.InstructionPart;
import com.aspose.slides.internal.instructions.TextPart;
import com.aspose.slides.internal.pagemodel.Page;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class FopRenderer extends MetafileRenderer
{
	/**
	 * Root nodes and the background flag are passed unchanged to the base renderer.
	 */
	public FopRenderer(FopFontResolver fopFontResolver, List<GroupNode> rootNodes, boolean background)
	{
		// Instruction rendering keeps its state in a render context of its own.
		super(new RenderContext(), rootNodes, background);
		this.fontResolver = fopFontResolver;
	}

	/** Resolves the fonts that instructions ask for. */
	private final FopFontResolver fontResolver;
	/** The left edge of the current page, in thousandths of a point. */
	private float originX;
	/** The size of the current page, in thousandths of a point. */
	private SizeF pageSize = new SizeF(0.0f, 0.0f);

	/** Takes the origin and size of the page (thousandths of a point) before rendering it. */
	@Override
	public void addPage(Page page)
	{
		RectangleF bounds = page.getBounds();
		// Recorded before delegating, so originX and pageSize already describe this page if the
		// base call renders its content.
		this.originX = bounds.getX();
		this.pageSize = new SizeF(bounds.getWidth(), bounds.getHeight());
		super.addPage(page);
	}

	/**
	 * Returns mime type of the image to export to.
	 * 
	 * @return String Mime type of the image to export to.
	 */
	@Override
	public String getMimeType()
	{
		return "application/X-fop-ex-aps";
	}

	// --------------------------------------------------------------------------------
	// | Members
	// --------------------------------------------------------------------------------
	private BaseElement currentElement = null;
	/**
	 * Starts at 39, the value that drops the current element, so text arriving before any
	 * element-creating opcode matches none of the fill-in cases below.
	 */
	private int currentOpcode = 39;

	// --------------------------------------------------------------------------------
	// | Overridden methods
	// --------------------------------------------------------------------------------

	/** Instructions are rendered as text elements; any other inline group as by the base. */
	@Override
	protected void renderGroup(InlineBlock block)
	{
		if (block instanceof Instruction)
		{
			renderGroup((Instruction)block);
		}
		else
		{
			super.renderGroup(block);
		}
	}

	/**
	 * Places the instruction, creates or drops the current element by its OPCODE, fills the
	 * current element from its TEXT and LINE_BREAK attributes, then renders its children inside a
	 * pushed state.
	 */
	protected void renderGroup(Instruction instr)
	{
		String id = readStringAttribute(instr);

		RectangleF documentRect = new RectangleF();
		// With originX 72000, page height 792000, width 144000 and height 12000, the rectangle
		// starts as (72, 792, 144, 12) in points.
		documentRect = new RectangleF(originX / 1000.0f, pageSize.getHeight() / 1000.0f, instr.getWidth() / 1000.0f, instr.getHeight() / 1000.0f);

		// B - transformace
		AffineMatrix matrix = new AffineMatrix();
		// The matrix only translates vertically by the instruction's Y in points, so only the
		// rectangle's Y changes.
		matrix.translate(0, instr.getY() / 1000.0f);
		matrix.transformRect(documentRect.copy()).copyTo(documentRect);
		// y is the vertical centre of the moved rectangle; a rectangle at Y 812 with height 12
		// gives y 818, and createElement later subtracts half the element height to centre it on
		// that line.
		float y = documentRect.getY() + (documentRect.getHeight() / 2.0f);

		// pushState is paired with popState in the finally block, so the state stack stays
		// balanced even if rendering throws.
		this.pushState(id, documentRect.copy());
		try
		{
			if (instr.hasAttribute(AttributeKey.OPCODE))
			{
				int actualOpCode = (int)instr.getAttribute(AttributeKey.OPCODE);
				// 39 drops the current element; 214 is handled as a separate node below
				if (actualOpCode == 39)
				{
					currentElement = null;
					currentOpcode = actualOpCode;
				}
				else if (actualOpCode != 214 && (currentElement == null || !StringUtil.equals(currentElement.getName(), id)))
				{
					// A new element is built only when the opcode is not 214 and there is no
					// current element or it is named differently from this id, so repeated
					// instructions with the same id reuse one element.
					Font font = readStyle(instr);

					String text = readStringAttribute(instr);

					// Only the X of this point is used; createElement takes the vertical position
					// from y.
					PointF2 origin = buildCurrentCase();
					SizeF s = readSize(instr);

					// createElement also sets currentOpcode and may leave currentElement null
					// (opcode 39, or 212 with zero height), hence the null check before naming it.
					createElement(actualOpCode, origin.toPointF(), s.copy(), font, text, y);
					if (currentElement != null)
						currentElement.setName(id);
				}
			}

			// Text is applied only when TEXT equals 149, and only to a current element of the type
			// that currentOpcode implies; tryCast turns a null or mismatched element into a skip.
			if (instr.hasAttribute(AttributeKey.TEXT) && ((((int)instr.getAttribute(AttributeKey.TEXT)) == 149)))
			{
				switch (currentOpcode)
				{
					case 207:
						{
							FormattedText txt = TypeChecker.tryCast(currentElement, FormattedText.class);
							if (txt != null)
							{
								// The first text sets the value; later text is appended to it on
								// a new line, never replacing it.
								txt.setText(StringUtil.isNullOrEmpty(txt.getText()) ? joinText(instr.parts) : StringUtil.join('\n', txt.getText(), joinText(instr.parts)));
							}
							break;
						}
					case 209:
						{
							TextRun txtRun = TypeChecker.tryCast(currentElement, TextRun.class);
							if (txtRun != null)
							{
								// Run and portion text is replaced on each text instruction, not
								// appended.
								txtRun.setText(joinText(instr.parts));
							}
							break;
						}
					case 210:
						{
							TextLabel tl = TypeChecker.tryCast(currentElement, TextLabel.class);
							if (tl != null)
							{
								// A label gathers one entry per text instruction, and the
								// EMPTY_VALUE marker is stored as an empty string.
								if (tl.getLines() == null)
									tl.setLines(new List<>());
								String txt = joinText(instr.parts);
								if (StringUtil.equals(txt, "@{EMPTY_VALUE}"))
									txt = StringUtil.EMPTY;
								tl.getLines().addItem(txt);
								// On a line break the line count becomes the number of lines
								// before this one; after the third entry it is 2.
								if (hasLineBreak(instr))
									tl.setLineCount(tl.getLines().size() - 1);
							}
							break;
						}
					case 212:
						{
							TextPortion txt = TypeChecker.tryCast(currentElement, TextPortion.class);
							if (txt != null)
							{
								txt.setText(joinText(instr.parts));
							}
							break;
						}
				}
			}
			// A line break makes a pending text run or labeled point visible; other element types
			// ignore it.
			if (hasLineBreak(instr))
				switch (currentOpcode)
				{
					case 209:
						{
							TextRun txtRun = TypeChecker.tryCast(currentElement, TextRun.class);
							if (txtRun != null)
								txtRun.setVisible(true);
							break;
						}
					case 208:
						{
							LabeledPoint lp = TypeChecker.tryCast(currentElement, LabeledPoint.class);
							if (lp != null)
								lp.setVisible(true);
							break;
						}
				}

			// For opcode 214 the children render inside a fresh node, the current element's cursor
			// is set to that node before it closes, and the node current after endNode then takes
			// the element's cursor.
			if (instr.hasAttribute(AttributeKey.OPCODE) && (TypeChecker.cast(instr.getAttribute(AttributeKey.OPCODE), int.class) == 214))
			{
				this.beginNode();
				super.renderGroup(instr);
				if (currentElement != null)
					currentElement.setCursor(currentNode());
				this.endNode();
				if (currentElement != null)
					currentNode().setCursor(currentElement.getCursor());
			}
			else
				super.renderGroup(instr);
		}
		finally
		{
			this.popState();
		}
	}

	/**
	 * Builds the element for an opcode at the origin's X and y minus half its height, with sizes
	 * in points, and adds it to the current node only when it differs from the element already
	 * held.
	 */
	private void createElement(int opCode, PointF2 origin, SizeF bboxSize, Font font, String text, float y)
	{
		currentOpcode = opCode;
		// With y 818 and a box height of 12, the element's top is 812.
		PointF2 pos = new PointF2(origin.getX(), y - (bboxSize.getHeight() / 2.0f));
		BaseElement currentElem;
		switch (opCode)
		{
			case 207:
				{
					FormattedText fText = new FormattedText(pos.toPointF(), text, bboxSize.copy(), false);
					fText.setFont(font);
					currentElem = fText;
					break;
				}
			case 208:
				{
					// Labeled points and text runs get a fixed 10.0f and neither a font nor a box
					// size.
					currentElem = new LabeledPoint(pos.toPointF(), text, 10.0f);
					break;
				}
			case 209:
				{
					currentElem = new TextRun(pos.toPointF(), text, 10.0f);
					break;
				}
			case 210:
				{
					TextLabel tLab = new TextLabel(pos.toPointF(), text, new List<String>(), 0);
					tLab.setFont(font);
					tLab.getSizeInto(bboxSize.copy());
					currentElem = tLab;
					break;
				}
			case 212:
				{
					// A zero-height portion is not created, which also clears the current element.
					if (bboxSize.getHeight() == 0)
					{
						currentElem = null;
					}
					else
					{
						TextPortion txtPortion = new TextPortion(pos.toPointF(), text, bboxSize.copy());
						txtPortion.setFont(font);
						currentElem = txtPortion;
					}
					break;
				}
			case 39:
				{
					currentElem = null;
					break;
				}
			default:
				{
					// other opcodes leave the current element in place
					currentElem = currentElement;
					break;
				}
		}
		// Reference comparison: the default case keeps the same object, so created is false and
		// nothing is added twice, while a null result is stored but never added.
		boolean created = currentElem != currentElement;
		currentElement = currentElem;

		// Only a created element is added to the node; a kept element is not added again.
		if (created && currentElem != null)
			currentNode().addChild(currentElement);
	}

	private PointF2 buildCurrentCase()
	{
		return new PointF2((this.originX) / 1000.0f, (this.pageSize.getHeight()) / 1000.0f);
	}

	private Font readStyle(Instruction instr)
	{
		// Without a FONT attribute no font is set on the new element.
		if (instr.hasAttribute(AttributeKey.FONT))
		{
			FontInfo fontInfo = (FontInfo)instr.getAttribute(AttributeKey.FONT);
			int fontId = TypeChecker.cast(instr.getAttribute(AttributeKey.FONT_ID), int.class);
			// FONT_ID is read alongside the font and passed, with the font's own style, to the
			// resolver.
			return fontResolver.resolve(fontInfo, fontId, fontInfo.getStyle()).getFont();
		}
		else
			return null;
	}

	/**
	 * WIDTH and HEIGHT are integers in thousandths of a point, so 144000 by 12000 gives a 144 by
	 * 12 size.
	 */
	private static SizeF readSize(Instruction instr)
	{
		return new SizeF(TypeChecker.cast(instr.getAttribute(AttributeKey.WIDTH), int.class) / 1000.0f, TypeChecker.cast(instr.getAttribute(AttributeKey.HEIGHT), int.class) / 1000.0f);
	}

	/**
	 * Concatenates the text of TextPart entries in order with no separator and skips other part
	 * types; an empty list gives an empty string.
	 */
	private static String joinText(List<InstructionPart> parts)
	{
		final TextBuilder builder = new TextBuilder();
		{
			final Iterator<InstructionPart> iterator = parts.iterator();
			try
			{
				while (iterator.hasNext())
				{
					TextPart brk = TypeChecker.tryCast(iterator.next(), TextPart.class);
					if (brk != null)
						builder.append(brk.getText());
				}
			}
			finally
			{
				// The iterator is disposed when it supports IDisposable, even if iteration throws.
				if (TypeChecker.isInstance(iterator, IDisposable.class))
					((IDisposable)iterator).dispose();
			}

		}

		return builder.toString();
	}

	/**
	 * True only when LINE_BREAK is present and equals 149.
	 */
	private static boolean hasLineBreak(Instruction instr)
	{
		return instr.hasAttribute(AttributeKey.LINE_BREAK) && ((int)instr.getAttribute(AttributeKey.LINE_BREAK)) == 149;
	}
}
