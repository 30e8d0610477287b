/*
 * Resolves a color for a slide into an ARGB value, using a chain of resolvers. A resolver may hold
 * a direct color, a source color taken from its parent, an inherited color format and a fallback
 * own color. resolve() picks among these in a fixed priority and records resolvedResult,
 * schemeColorIndex and resolvedColor, then marks itself resolved. getResolvedResult and
 * getSchemeColorIndex throw until that has happened. Some resolve paths read the parent's result,
 * so a parent must be resolved before its child. inheritFrom links a child to its parent and
 * copies the parent's source, inherited and own colors.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.runtime.TypeChecker;

class ColorResolver {
    /**
     * Set only by inheritFrom and cleared by reinitialize; resolve paths that read it expect it
     * non-null.
     */
    private ColorResolver parentResolver;
    private ColorFormat inheritedColor;
    private ColorKey colorSource;
    private ColorFormat sourceColor;
    /**
     * Set by setDirectColor only for a color whose type is not -1. Several resolve paths overwrite
     * it with the color source's format.
     */
    ColorFormat directColor;
    private ColorFormat resolvedColor;
    /**
     * -1 means the result did not come from a scheme color.
     */
    private int schemeColorIndex;
    private boolean resolved;
    /**
     * Fallback color, copied from the parent in inheritFrom and replaced by bindResult.
     */
    private ArgbColor ownColor = new ArgbColor();
    /**
     * One object for the life of the resolver; every result is copied into it, so a reference to
     * it sees later resolutions.
     */
    private ArgbColor resolvedResult = new ArgbColor();
    private ColorContext owner;

    ColorResolver(ColorContext context) {
        this.owner = context;
    }

    /**
     * A color of type -1 is ignored and leaves the resolver without a direct color.
     */
    ColorResolver(ColorFormat color) {
        setDirectColor(color);
    }

    ColorResolver(ColorResolver source) {
        inheritFrom(source);
    }

    private ArgbColor resolveSlideColor(IBaseSlide slideContext) {
        return resolveColor(slideContext, null);
    }

    /**
     * A scheme color (type 3) is always evaluated here and records its scheme index. Any other
     * type reuses the parent's result if the parent is resolved, and is evaluated directly if not.
     * Neither non-scheme path updates schemeColorIndex, and both require parentResolver to be set.
     */
    private ArgbColor resolveColor(IBaseSlide slideContext, ColorFormatContext colorFormatContext) {
        if (sourceColor.getColorType() == 3) {
            schemeColorIndex = sourceColor.getSchemeColor();
            resolvedColor = sourceColor;
            return sourceColor.getColorFor(slideContext, colorFormatContext);
        }
        ColorResolver parent = parentResolver;
        if (!parent.resolved) {
            resolvedColor = sourceColor;
            return sourceColor.getColorFor(slideContext, colorFormatContext);
        } else {
            resolvedColor = parent.resolvedColor;
            return parent.getResolvedResult();
        }
    }

    /**
     * With a format context, takes the context's color and adopts the color source's format as the
     * direct color. Without one, falls back to evaluating the source color against the slide.
     */
    private void resolveFromSource(ColorFormatContext colorFormatContext, ColorKey colorSource, IBaseSlide slideContext) {
        if (colorFormatContext != null) {
            colorFormatContext.getColor().copyTo(resolvedResult);
            directColor = colorSource.getColorFormat();
            schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
            resolvedColor = colorSource.getColorFormat();
        } else {
            resolveSlideColor(slideContext).copyTo(resolvedResult);
        }
    }

    final ArgbColor getResolvedResult() {
        if (!resolved) {
            throw new InvalidOperationException("Color is not resolved yet.");
        }
        return resolvedResult;
    }

    final void setDirectColor(ColorFormat colorFormat) {
        if (colorFormat.getColorType() != -1) {
            directColor = colorFormat;
            resolvedColor = colorFormat;
        }
    }

    /**
     * Priority order: direct color first. Next comes the source color, branching on what holds it:
     * a slide, a theme, a text style or no holder. Last, with neither color, comes the context
     * color or the inherited or own color.
     */
    final void resolve(IBaseSlide slideContext, ColorKey colorSource) {
        this.colorSource = colorSource;
        ColorFormatContext colorFormatContext = colorSource.getBaseFormat();
        if (directColor != null) {
            directColor.getColorFor(slideContext, colorFormatContext).copyTo(resolvedResult);
            // Only a scheme-type direct color reports a scheme index.
            schemeColorIndex = directColor.getColorType() == 3 ? directColor.getSchemeColor() : -1;
            resolvedColor = directColor;
        } else if (sourceColor != null) {
            BaseSlide sourceSlide = TypeChecker.asType(sourceColor.getParentHolder(), BaseSlide.class);
            if (sourceSlide != null) {
                BaseSlide sourceOwner = colorSource.getColorFormat() == null
                        ? null
                        : TypeChecker.asType(colorSource.getColorFormat().getParentHolder(), BaseSlide.class);
                // Reuses the parent's finished result when the source color belongs to the slide
                // being resolved. It does the same when the color source's owner is that slide or
                // its parent slide. The parent must already be resolved or getResolvedResult
                // throws.
                if (sourceSlide == slideContext
                        || sourceOwner != null
                        && (sourceOwner == sourceSlide || sourceOwner == sourceSlide.getParentSlide())) {
                    parentResolver.getResolvedResult().copyTo(resolvedResult);
                    schemeColorIndex = parentResolver.getSchemeColorIndex();
                    resolvedColor = parentResolver.resolvedColor;
                } else if (colorFormatContext != null && !TypeChecker.isInstance(sourceSlide, Slide.class)) {
                    colorFormatContext.getColor().copyTo(resolvedResult);
                    directColor = colorSource.getColorFormat();
                    schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
                    resolvedColor = colorSource.getColorFormat();
                } else {
                    resolveSlideColor(slideContext).copyTo(resolvedResult);
                }
            } else if (TypeChecker.isInstance(sourceColor.getParentHolder(), Theme.class)) {
                // An unset theme color gives way to the context color, or to the own color when
                // there is no context.
                if (sourceColor.getColorType() == -1) {
                    if (colorFormatContext != null) {
                        colorFormatContext.getColor().copyTo(resolvedResult);
                        directColor = colorSource.getColorFormat();
                        schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
                        resolvedColor = colorSource.getColorFormat();
                    } else {
                        ownColor.copyTo(resolvedResult);
                    }
                } else {
                    resolveColor(slideContext, colorFormatContext).copyTo(resolvedResult);
                }
            } else if (TypeChecker.isInstance(sourceColor.getParentHolder(), TextStyle.class)) {
                TextFrameFormat sharedStyle = TypeChecker.asType(((TextStyle) sourceColor.getParentHolder()).getParent_Immediate(),
                        TextFrameFormat.class);
                // A text style counts only if its text frame format sits under a slide component;
                // only then is its color evaluated through resolveColor.
                if (sharedStyle != null && TypeChecker.isInstance(sharedStyle.getParent_IPresentationComponent(), ISlideComponent.class)) {
                    resolveColor(slideContext, colorFormatContext).copyTo(resolvedResult);
                } else if (colorFormatContext != null) {
                    colorFormatContext.getColor().copyTo(resolvedResult);
                    directColor = colorSource.getColorFormat();
                    schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
                    resolvedColor = colorSource.getColorFormat();
                } else {
                    resolveSlideColor(slideContext).copyTo(resolvedResult);
                }
            } else if (sourceColor.getParentHolder() == null) {
                // With no holder, a ColorHolder parent component and every other parent end in the
                // same context-or-slide choice. The latter reaches it through resolveFromSource.
                if (TypeChecker.isInstance(sourceColor.getParent_IPresentationComponent(), ColorHolder.class)) {
                    if (colorFormatContext != null) {
                        colorFormatContext.getColor().copyTo(resolvedResult);
                        directColor = colorSource.getColorFormat();
                        schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
                        resolvedColor = colorSource.getColorFormat();
                    } else {
                        resolveSlideColor(slideContext).copyTo(resolvedResult);
                    }
                } else {
                    resolveFromSource(colorFormatContext, colorSource, slideContext);
                }
            }
        } else {
            if (colorFormatContext != null) {
                colorFormatContext.getColor().copyTo(resolvedResult);
                directColor = colorSource.getColorFormat();
                schemeColorIndex = colorSource.getColorFormat() != null ? colorSource.getColorFormat().getSchemeColor() : -1;
                resolvedColor = colorSource.getColorFormat();
            } else {
                (inheritedColor != null ? inheritedColor.getRgbValueFor(slideContext).getColor() : ownColor).copyTo(resolvedResult);
                schemeColorIndex =
                        inheritedColor != null
                                && inheritedColor.getColorType() == 3
                                ? inheritedColor.getSchemeColor()
                                : -1;
            }
        }
        // Set only after a result has been written; if any step above throws, the flag keeps its
        // earlier value.
        resolved = true;
    }

    /**
     * The child's source is the parent's direct color when present, otherwise the parent's own
     * source, so a direct color propagates down the chain. The inherited format likewise prefers
     * the parent's color source format over the parent's inherited one.
     */
    final void inheritFrom(ColorResolver parentResolver) {
        sourceColor = (parentResolver.directColor == null) ? parentResolver.sourceColor : parentResolver.directColor;
        inheritedColor =
                (parentResolver.colorSource == null || parentResolver.colorSource.getColorFormat() == null)
                        ? parentResolver.inheritedColor
                        : parentResolver.colorSource.getColorFormat();
        this.parentResolver = parentResolver;
        parentResolver.ownColor.copyTo(ownColor);
    }

    /**
     * Sets the fallback own color, not resolvedResult; it takes effect on the next resolve that
     * falls back to ownColor.
     */
    final void bindResult(ArgbColor target) {
        target.copyTo(ownColor);
    }

    /**
     * Same as bindResult(ArgbColor) for a packed ARGB value.
     */
    final void bindResult(int argb) {
        bindResult(ArgbColor.fromArgb(argb));
    }

    /**
     * Clears the links and colors, but leaves resolved, resolvedResult, ownColor and colorSource
     * untouched. A resolver resolved before this call still reports its old result.
     */
    final void reinitialize(ColorContext owner) {
        this.owner = owner;
        parentResolver = null;
        sourceColor = null;
        inheritedColor = null;
        directColor = null;
        schemeColorIndex = -1;
        resolvedColor = null;
    }

    final void setColorIf(boolean condition, ColorFormat colorFormat) {
        if (condition) {
            setDirectColor(colorFormat);
        }
    }

    @Override
    public boolean equals(Object obj) {
        ColorResolver other = TypeChecker.asType(obj, ColorResolver.class);
        return other == null ? false : isEqualTo(other);
    }

    final ColorFormat getEffectiveColor() {
        // Before resolve this requires a direct color of known type. It returns the recorded
        // resolvedColor when there is one, otherwise directColor.
        if (resolved || directColor.getColorType() != -1) {
            return resolvedColor == null ? directColor : resolvedColor;
        }
        throw new InvalidOperationException("Source of color is not defined.");
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal resolvers in the same bucket whatever their resolved color.
        return 23454;
    }

    final int getSchemeColorIndex() {
        if (!resolved) {
            throw new InvalidOperationException("Color is not resolved yet.");
        }
        return schemeColorIndex;
    }

    final boolean isEqualTo(ColorResolver other) {
        if (other == null)
            return false;
        if (resolved && other.resolved) {
            return resolvedResult.equals(other.resolvedResult.cloneValue());
        } else {
            return false;
        }
    }
}
