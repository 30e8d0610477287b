/*
 * Builds and compares the effective (inherited and resolved) text portion format. It extends the
 * shared portion base with tracked flags, a bookmark id and two hyperlinks. resolveEffective
 * decides which format a portion inherits from, based on its parent: a math portion's first text
 * element, a template portion, or the paragraph's default portion format. Otherwise it falls back
 * to a shared default. readFormat layers a portion's own values on top, setting each tracked field
 * only when changed. Factory methods build default instances that differ in font height, kerning
 * size and Latin font.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectComparer;

import java.util.Iterator;

class PortionFormatEffectiveDataImpl extends PortionFormatEffectiveBase implements IPortionFormatEffectiveData {
	/**
	 * Guards the comparison against the shared serialization default format in readFormat.
	 */
	private static final Object LOCK = new Object();

	/**
	 * Shared fallback returned by resolveSymbolFont and getEmptyEffective. Callers receive this
	 * same object, so changing it would affect every fallback.
	 */
	private static final PortionFormatEffectiveDataImpl DEFAULT = createDefaultInstance();

	/**
	 * Entry point for the effective-data cache used by getCached.
	 */
	private static final PortionFormatEffectiveDataImpl EMPTY = new PortionFormatEffectiveDataImpl((PortionFormat)null);

	TrackedValue<String> bookmarkId;
	TrackedValue<Hyperlink> clickLink;
	TrackedValue<Hyperlink> mouseOverLink;
	TrackedReference<Long> flags;
	private IParentComponent ownerShape;
	private Cell cell;

    /**
     * The tracked fields created here are replaced right away by initTrackedFields, which sets
     * their starting values.
     */
    PortionFormatEffectiveDataImpl(PortionFormat portion) {
        super(portion);
		bookmarkId = new TrackedValue<>();
		clickLink = new TrackedValue<>();
		mouseOverLink = new TrackedValue<>();
		flags = new TrackedReference<>();

		initTrackedFields();
    }

    PortionFormatEffectiveDataImpl(ParagraphEffectiveData paragraphEffectiveData) {
        super(paragraphEffectiveData);
		bookmarkId = new TrackedValue<>();
		clickLink = new TrackedValue<>();
		mouseOverLink = new TrackedValue<>();
		flags = new TrackedReference<>();

		initTrackedFields();
    }

    private void initTrackedFields()
    {
        // Flags start with all 32 low bits set (0xFFFFFFFF), while text and links start as null.
        // inheritLocal resets them to the same values.
        flags = new TrackedReference<>(4294967295L);
        bookmarkId = new TrackedValue<>((String)null);
        clickLink = new TrackedValue<>((Hyperlink)null);
        mouseOverLink = new TrackedValue<>((Hyperlink)null);
    }

    /**
     * Default instance with an 18 pt font height, 12 pt minimum kerning size, zero flags, and no
     * bookmark or links.
     */
    private static PortionFormatEffectiveDataImpl createDefaultInstance()
    {
        PortionFormatEffectiveDataImpl result = new PortionFormatEffectiveDataImpl((PortionFormat)null);
        setDefaults(result);

        result.fillFormat = AccessibleFillFormatEffectiveData.createDefault();
        result.underlineFillFormat = AccessibleFillFormatEffectiveData.createDefault();

        result.fontHeight.setValue(18.0f);
        result.kerningMinimalSize.setValue(12.0f);
        result.flags.setValue(0l);
        result.bookmarkId.setValue((String)null);
        result.clickLink.setValue((Hyperlink)null);
        result.mouseOverLink.setValue((Hyperlink)null);

        return result;
    }

    private static PortionFormatEffectiveDataImpl createEmpty()
    {
        return new PortionFormatEffectiveDataImpl((PortionFormat)null);
    }

    /**
     * Looks up or builds the effective data for the format through the cache on EMPTY. The
     * anonymous factory creates an empty instance when needed, and getDelegateId returns a fixed
     * name string for that factory.
     */
    static PortionFormatEffectiveDataImpl getCached(PortionFormat thisFormat) {
        return (PortionFormatEffectiveDataImpl) EMPTY.getOrCreate(thisFormat, new EffectiveDataCache.CreateEmptyEffective() {
            public PortionFormatEffectiveDataImpl create()
            {
                return PortionFormatEffectiveDataImpl.createEmpty();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PortionFormatEffectiveData.CreateEmpty()";
            }

            @Override
            public Object invoke()
            {
                return create();
            }
        }, 1);
    }

    static PortionFormatEffectiveDataImpl createDefaultEffective() {
        return createDefaultInstance();
    }

    /**
     * Same as the default instance except for an 11 pt font height and a 10 pt minimum kerning
     * size.
     */
    static PortionFormatEffectiveDataImpl createSmallDefault() {
        PortionFormatEffectiveDataImpl result = new PortionFormatEffectiveDataImpl((PortionFormat)null);
        setDefaults(result);

        result.fillFormat = AccessibleFillFormatEffectiveData.createDefault();
        result.underlineFillFormat = AccessibleFillFormatEffectiveData.createDefault();

        result.fontHeight.setValue(11.0f);
        result.kerningMinimalSize.setValue(10.0f);
        result.flags.setValue(0l);
        result.bookmarkId.setValue((String)null);
        result.clickLink.setValue((Hyperlink)null);
        result.mouseOverLink.setValue((Hyperlink)null);

        return result;
    }

    /**
     * Uses a 12 pt font height and sets the Latin font to the theme font reference string shown,
     * instead of leaving it unset.
     */
    static PortionFormatEffectiveDataImpl createThemeDefault() {
        PortionFormatEffectiveDataImpl result = new PortionFormatEffectiveDataImpl((PortionFormat)null);
        setDefaults(result);

        result.fillFormat = AccessibleFillFormatEffectiveData.createDefault();
        result.underlineFillFormat = AccessibleFillFormatEffectiveData.createDefault();

        result.fontHeight.setValue(12.0f);

        result.latinFontHolder.setValue(new FontData("+mn-lt"));
        result.kerningMinimalSize.setValue(12.0f);
        result.flags.setValue(0l);
        result.bookmarkId.setValue((String)null);
        result.clickLink.setValue((Hyperlink)null);
        result.mouseOverLink.setValue((Hyperlink)null);

        return result;
    }

    @Override
    AccessibleEffectiveData resolveFromParent(Object instance) {
        return resolveEffective((PortionFormat) instance);
    }

    /**
     * Cases are tried in order. No parent yields DEFAULT; a math portion inherits from its first
     * text element; a portion inherits from its template if it has one, otherwise from its
     * paragraph's default; a paragraph yields its own default. Any other parent type throws
     * NotImplementedException.
     */
    PortionFormatEffectiveDataImpl resolveEffective(PortionFormat thisFormat) {
        IPresentationComponent parent = thisFormat.getParent_IPresentationComponent();
        if (parent == null) {
            return resolveSymbolFont();
        }
        if (TypeChecker.isInstance(parent, MathPortion.class)) {
            MathPortion portion = (MathPortion)parent;
            // for string math format we are looking for first text element, take it format for resolving
            MathematicalText firstText = null;
            // Walks the paragraph's blocks in order and stops at the first block that contains any
            // text element.
            Iterator<IMathBlock> itOfBlk = portion.getMathParagraph().iterator();
            try {
				while (itOfBlk.hasNext()) {
					MathBlock block = (MathBlock) itOfBlk.next();
					firstText = findFirstText(block);
					if (firstText != null) {
						break;
					}
				}
			} finally {
				// Disposes the iterator when it supports disposal, even if the search throws.
				if (TypeChecker.isAssignable(itOfBlk, IDisposable.class))
					((IDisposable)itOfBlk).dispose();
			}
            if (firstText != null) {
                return ((PortionFormat) firstText.getFormat()).getEffectiveImpl();
            }
            return resolveSymbolFont();
        }
        if (TypeChecker.isInstance(parent, Portion.class)) {
            Portion portion = (Portion) parent;
            // A portion not yet attached to anything has no paragraph to inherit from, so it gets
            // the shared default.
            if (portion.getParent_Immediate() == null) {
                return resolveSymbolFont();
            }
            if (portion.getTemplatePortion() != null) {
                return portion.getTemplatePortion().getTemplateFormat().getEffectiveImpl();
            }
            return portion.getParentParagraph().getParagraphFormatInternal().getEffectiveData().defaultPortionFormat;
        }
        // a paragraph's end-of-paragraph mark (Paragraph.getEndParagraphPortionFormat) inherits as
        // the paragraph's portions do
        if (TypeChecker.isInstance(parent, Paragraph.class)) {
            return ((Paragraph) parent).getParagraphFormatInternal().getEffectiveData().defaultPortionFormat;
        }
        throw new NotImplementedException();
    }

    /**
     * Depth-first search for the first MathematicalText. Arrays and blocks are scanned child by
     * child. Most other element types follow a single preferred child: a fraction's numerator,
     * else its denominator; a subscript before a superscript; a limit's limit; a radical's degree.
     * An element type not listed here, or one whose searched children are null, yields null.
     */
    private MathematicalText findFirstText(IMathElement mathElement)
    {
        if (TypeChecker.isInstance(mathElement, MathematicalText.class))
            return (MathematicalText)mathElement;
        else if (TypeChecker.isInstance(mathElement, MathArray.class)) {
        	Iterator<IMathElement> itBlk = ((MathArray)mathElement).getArguments().iterator();
        	try {
				while (itBlk.hasNext()) {
					IMathElement argument = itBlk.next();
					MathematicalText text = findFirstText(argument);
					if (text != null) {
						return text;
					}
				}
			} finally {
				if (TypeChecker.isAssignable(itBlk, IDisposable.class))
					((IDisposable)itBlk).dispose();
			}
        }
        else if (TypeChecker.isInstance(mathElement, MathBlock.class)) {
            MathBlock block = (MathBlock)mathElement;
			Iterator<IMathElement> it = block.iterator();
			try {
				for (; it.hasNext(); ) {
					IMathElement mathElement2 = it.next();
					MathematicalText text2 = findFirstText(mathElement2);
					if (text2 != null) {
						return text2;
					}
				}
			} finally {
				if (TypeChecker.isAssignable(it, IDisposable.class))
					((IDisposable)it).dispose();
			}
        }
        else {
			IMathElement target;
            if (TypeChecker.isInstance(mathElement, MathFraction.class))
            {
                MathFraction fraction = (MathFraction)mathElement;

                if (fraction.getNumerator() != null)
                {
                    target = fraction.getNumerator();
                }
                else
                {
                    if (fraction.getDenominator() != null)
                        target = fraction.getDenominator();
                    else
                        return null;
                }
            }
            else if (TypeChecker.isInstance(mathElement, MathLeftSubSuperscriptElement.class))
            {
                MathLeftSubSuperscriptElement subSuperscriptElement = (MathLeftSubSuperscriptElement)mathElement;

                if (subSuperscriptElement.getSubscript() != null)
                {
                    target = subSuperscriptElement.getSubscript();
                }
                else
                {
                    if (subSuperscriptElement.getSuperscript() != null)
                        target = subSuperscriptElement.getSuperscript();
                    else
                        return null;
                }
            }
            else if (TypeChecker.isInstance(mathElement, MathRightSubSuperscriptElement.class))
            {
                MathRightSubSuperscriptElement subSuperscriptElement = (MathRightSubSuperscriptElement)mathElement;

                if (subSuperscriptElement.getSubscript() != null)
                {
                    target = subSuperscriptElement.getSubscript();
                }
                else
                {
                    if (subSuperscriptElement.getSuperscript() != null)
                        target = subSuperscriptElement.getSuperscript();
                    else
                        return null;
                }
            }
            else if (TypeChecker.isInstance(mathElement, MathLimit.class))
            {
                MathLimit mathLimit = (MathLimit)mathElement;

                if (mathLimit.getLimit() != null)
                {
                    target = mathLimit.getLimit();
                }
                else
                {
                    return null;
                }
            }
            else if (TypeChecker.isInstance(mathElement, MathMatrix.class))
            {
                MathMatrix matrix = (MathMatrix)mathElement;

                // Scans the matrix row by row. In a 2x2 matrix, the cells are tried in the order
                // (0,0), (0,1), (1,0), (1,1).
                for (int rowIndex = 0; rowIndex < matrix.getRowCount(); rowIndex++)
                {
                    for (int colIndex = 0; colIndex < matrix.getColumnCount(); colIndex++)
                    {
                        MathematicalText text3 = findFirstText(matrix.get_Item(rowIndex, colIndex));
                        if (text3 != null)
                            return text3;
                    }
                }
                return null;
            }
            else if (TypeChecker.isInstance(mathElement, MathNaryOperator.class))
            {
                MathNaryOperator nary = (MathNaryOperator)mathElement;

                if (nary.getSubscript() != null)
                {
                    target = nary.getSubscript();
                }
                else
                {
                    if (nary.getSuperscript() != null)
                        target = nary.getSuperscript();
                    else
                        return null;
                }
            }
            else if (TypeChecker.isInstance(mathElement, MathRadical.class))
            {
                MathRadical radical = (MathRadical)mathElement;

                if (radical.getDegree() != null)
                    target = radical.getDegree();
                else
                    return null;
            }
            else if (TypeChecker.isInstance(mathElement, MathSubscriptElement.class))
            {                   
                MathSubscriptElement subscriptElement = (MathSubscriptElement)mathElement;

                if (subscriptElement.getSubscript() != null)
                    target = subscriptElement.getSubscript();
                else
                    return null;
            }
            else if (TypeChecker.isInstance(mathElement, MathSuperscriptElement.class))
            {
                MathSuperscriptElement superscriptElement = (MathSuperscriptElement)mathElement;

                if (superscriptElement.getSuperscript() != null)
                    target = superscriptElement.getSuperscript();
                else
                    return null;
            }
            else
            {
                return null;
            }

            // Only the single chosen child is searched. If it holds no text, the result is null,
            // even when another child of the same element would have text.
            return findFirstText(target);
        }
        return null;
    }

    @Override
    void applyFormat(BasePortionFormat format) {
        readFormat((PortionFormat) format);
    }

    /**
     * Copies the base values first, then gives each tracked field a duplicate of the source's
     * tracked value.
     */
    void copyFrom(PortionFormatEffectiveDataImpl format)
    {
        super.copyValuesFrom(format);

        flags.copyValueFrom(format.flags.duplicate());
        bookmarkId.copyValueFrom(format.bookmarkId.duplicate());
        clickLink.copyValueFrom(format.clickLink.duplicate());
        mouseOverLink.copyValueFrom(format.mouseOverLink.duplicate());
    }

    @Override
    boolean isEffectiveEqual(BaseEffectiveData obj) {
        return isEqualEffective((PortionFormatEffectiveDataImpl)obj);
    }

    /**
     * Returns the raw flags value currently tracked.
     */
    final long initFields() {
        return flags.getValue();
    }

	@Override
    AccessibleEffectiveData getEmptyEffective() {
        return resolveSymbolFont();
    }

	@Override
    boolean compareWith(PortionFormatEffectiveBase obj) {
        return isEqualEffective((PortionFormatEffectiveDataImpl)obj);
    }

	@Override
	public final String getBookmarkId() {
		return bookmarkId.getValue();
	}

	@Override
	public final IHyperlink getHyperlinkClick() {
		return clickLink.getValue();
	}

	@Override
	public final IHyperlink getHyperlinkMouseOver() {
		return mouseOverLink.getValue();
	}

    PortionFormatEffectiveDataImpl resolveSymbolFont() {
        return DEFAULT;
    }

    @Override
    void setEffective(BaseEffectiveData obj) {
        copyFrom((PortionFormatEffectiveDataImpl) obj);
    }

    void readFormat(PortionFormat thisFormat) {
        synchronized (LOCK) {
            // Formats equal to the serialization default add nothing, so reading stops before any
            // tracked value is touched.
            if (thisFormat.equals(PortionFormatSerialization.defaultFormat)) {
                return;
            }
        }

        // Base values are applied first, then this class's own fields. Each setIfChanged receives
        // the source format along with the value.
        super.applyFormat(thisFormat);
        flags.setIfChanged(thisFormat, thisFormat.getPortionData().getFlags());
        bookmarkId.setIfChanged(thisFormat, thisFormat.getBookmarkId());

		IHyperlink href = thisFormat.getHyperlinkClick();
        // Only Hyperlink instances are tracked, so a link of another IHyperlink type is not stored
        // as given.
        Hyperlink link = TypeChecker.asType(href, Hyperlink.class);
        clickLink.setIfChanged(thisFormat, link);

		href = thisFormat.getHyperlinkMouseOver();
        link = TypeChecker.asType(href, Hyperlink.class);
        mouseOverLink.setIfChanged(thisFormat, link);
    }

	@Override
    void copyValuesFrom(PortionFormatEffectiveBase obj) {
        copyFrom((PortionFormatEffectiveDataImpl) obj);
    }

    /**
     * Returns false for null and true for the same object. Otherwise it requires equal base
     * values, then equal flags, bookmark id and both hyperlinks, comparing the links against
     * duplicates of the other instance's values.
     */
    boolean isEqualEffective(PortionFormatEffectiveDataImpl portionFormatEffectiveData) {
        if (portionFormatEffectiveData == null)
			return false;

        if (ObjectComparer.referenceEquals(this, portionFormatEffectiveData))
			return true;

        if (!super.compareWith(portionFormatEffectiveData))
			return false;

		TrackedReference<Long> temp = portionFormatEffectiveData.flags;
		return TrackedReference.areEqual(flags, temp)
				&& TrackedValue.areEqual(bookmarkId, portionFormatEffectiveData.bookmarkId)
				&& clickLink.valueEquals(portionFormatEffectiveData.clickLink.duplicate())
				&& mouseOverLink.valueEquals(portionFormatEffectiveData.mouseOverLink.duplicate());
    }

    @Override
    void resolveFontDatas(IBaseSlide slide) {
        // With no slide, the font data stays null and resolveFonts gets null.
        IFontData data = null;
        if (slide != null) {
            IFontSchemeEffectiveData scheme = slide.createThemeEffective().getFontScheme();
            data = (IFontData) latinFontHolder.getValue();
            // When no Latin font was set locally, the theme font is used, but only inside a table
            // cell. The owner and the cell found are kept in fields.
            if (latinFontUnset) {
                ownerShape = (IParentComponent) getParent();
                // One-element array used as an out parameter for the found Cell.
                Cell[] cells = {cell};
                ComponentResolver.findParent(Cell.class, ownerShape, cells);
                cell = cells[0];
                if (cell != null) {
                    // font reference index 2 selects the theme's major font, otherwise the minor one
                    data = ((cell.getTextStyle().getFontReference() != null && cell.getTextStyle().getFontReference().getIndex() == 2)
                            ? scheme.getMajor() : scheme.getMinor()).getLatinFont();
                }
            }
        }
        resolveFonts(slide, data);
    }

    @Override
    void inheritLocal() {
        super.inheritLocal();

        // Resets the tracked fields to the same starting values the constructor gives them.
        flags.setInitial(0xFFFFFFFFL);
        bookmarkId.setInitial((String)null);
        clickLink.setInitial((Hyperlink)null);
        mouseOverLink.setInitial((Hyperlink)null);
    }

    @Override
    void onLocalDataSet(Object instance) {
        // Local data on the portion format is applied in the same way as an explicit readFormat
        // call.
        readFormat((PortionFormat) instance);
    }
}
