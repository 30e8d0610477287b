/*
 * Moves fill formats between the object model and a binary property tree whose entries are keyed
 * by numeric ids. loadFill reads a node, with an optional fallback node, and sets the fill type
 * and its colour, pattern, picture or gradient. It then merges the option bits of the node and the
 * fallback into the rotate-with-shape flag. saveFill does the reverse: it inserts a FillAttributes
 * entry and writes properties for the fill type through the colour, gradient, pattern and picture
 * converters. For gradient and picture fills outside a background, saveFill ends by calling
 * applyRotateWithShape on the element holder.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

class FillFormatConverter {
    /**
     * A value of -1 means unset and leaves the attributes alone. Otherwise the method reuses the
     * FillAttributes entry under id 447, or adds a new one, and stores true only for 1; 0 or any
     * other value stores false.
     */
    static void applyRotateWithShape(byte rotateWithShape, com.aspose.slides.internal.textmaster.ShapeOptions holder) {
        if (rotateWithShape != -1) {
            com.aspose.slides.internal.textmaster.FillAttributes fillAttributes = (com.aspose.slides.internal.textmaster.FillAttributes) holder.getAttributes().getInstruction(447);
            if (fillAttributes == null) {
                com.aspose.slides.internal.textmaster.PropertyTable elementAttributes = holder.getAttributes();
                fillAttributes = new com.aspose.slides.internal.textmaster.FillAttributes();
                elementAttributes.add(fillAttributes);
            }

            fillAttributes.setRotWithShape((rotateWithShape == 1));
        }
    }

    
    static void loadFill(IFillFormat fillFormat, SerializationOptions options) {
        com.aspose.slides.internal.textmaster.ElementNode node = options.getRootNode();
        // This holds entry 447 as a LongInstruction, or null. It steers the inferred branch below
        // and is reused as the starting value for the rotate flag.
        com.aspose.slides.internal.textmaster.LongInstruction instructionFillOptions = com.aspose.slides.internal.runtime.TypeChecker.cast(com.aspose.slides.internal.textmaster.InstructionLookup.findInstruction(node, 447), com.aspose.slides.internal.textmaster.LongInstruction.class);
        com.aspose.slides.internal.textmaster.ElementNode fallbackNode = options.getFallbackHolder() != null?(com.aspose.slides.internal.textmaster.ElementNode) options.getFallbackHolder().getNode():null;
        
        // Without a colour override the fill kind is inferred from which properties are present,
        // and property 384 is not read.
        if (!FillColorConverter.hasColorOverride(node, fallbackNode)) {
            com.aspose.slides.internal.textmaster.LongInstruction instructionFillColor = com.aspose.slides.internal.runtime.TypeChecker.cast(com.aspose.slides.internal.textmaster.InstructionLookup.findInstruction(node, 385), com.aspose.slides.internal.textmaster.LongInstruction.class);
            // A solid fill is inferred only when there is no entry 447, property 385 is present
            // and the descriptor tag is not 75. The colour comes from 385 and 386 with default
            // 16777215.
            if (instructionFillOptions == null && instructionFillColor != null && !(node.getDescriptor().getTag() == 75)) {
                fillFormat.setFillType((byte) 1);
                FillColorConverter.loadColor((ColorFormat) fillFormat.getSolidFillColor(), node, fallbackNode, 385, 386, 16777215L);
            } else if (instructionFillOptions == null && !node.getDescriptor().isEmpty() && node.getDescriptor().getTag() == 202 || node.getNext() == null) {
                fillFormat.setFillType((byte) 1);
                ((ColorFormat) fillFormat.getSolidFillColor()).setColorFromValue(com.aspose.slides.internal.graphics.ArgbColor.builder().toArgbColor());
            } else {
                // Every remaining inferred case becomes fill type 0.
                fillFormat.setFillType((byte) 0);
            }
        } else {
            // With an override, property 384 (default 0) picks the fill kind directly. The long is
            // cast to int before the switch.
            long instructionFillOptionsValue = com.aspose.slides.internal.textmaster.InstructionLookup.getLongValue(node, fallbackNode, 384, 0L);
            switch ((int) instructionFillOptionsValue) {
                case 0:
                    fillFormat.setFillType((byte) 1);
                    FillColorConverter.loadColor((ColorFormat) fillFormat.getSolidFillColor(), node, fallbackNode, 385, 386, 16777215L);
                    break;
                case 1:
                    // Value 1 loads as a pattern first. If the pattern style comes out as 0, the
                    // fill is checked again as a picture that refers to a slide index.
                    fillFormat.setFillType((byte) 3);
                    PatternFillConverter.loadPattern((PatternFormat) fillFormat.getPatternFormat(), false, options);
                    if (fillFormat.getPatternFormat().getPatternStyle() == 0) {
                        // Property 390 is read as unsigned 32 bits. It is accepted only in the
                        // range 1 to the slide count; with 3 slides, 1, 2 and 3 pass, while 0 and
                        // 4 keep the pattern.
                        long instructionFillOptionsParam = com.aspose.slides.internal.textmaster.InstructionLookup.getLongValue(node, fallbackNode, 390, 0L) & 0xFFFFFFFFL;
                        if (instructionFillOptionsParam > 0L && instructionFillOptionsParam < options.getDocumentContext().getPresentationData().getSlideList().size() + 1) {
                            fillFormat.setFillType((byte) 4);
                            PictureFillConverter.loadPicture((PictureFillFormat) fillFormat.getPictureFillFormat(), 2L, options);
                            IPPImage pictureImage = fillFormat.getPictureFillFormat().getPicture().getImage();
                            // Recolouring needs a loaded image, property 385 or 387 on the node,
                            // and a content type other than image/x-wmf.
                            if (pictureImage != null && (com.aspose.slides.internal.textmaster.InstructionLookup.findInstruction(node, 385) != null || com.aspose.slides.internal.textmaster.InstructionLookup.findInstruction(node, 387) != null) && !"image/x-wmf".equals(pictureImage.getContentType())) {
                                // Recolor the 8x8 pattern bitmap with the pattern's back and fore colors
                                com.aspose.slides.internal.graphics.Bitmap2 bitmap = (com.aspose.slides.internal.graphics.Bitmap2) ((PPImage) fillFormat.getPictureFillFormat().getPicture().getImage()).loadImageStream();

                                try {
                                    // Only 8x8 bitmaps are recoloured; any other size keeps the
                                    // picture as loaded.
                                    if (bitmap.getWidth() == 8 && bitmap.getHeight() == 8) {
                                        com.aspose.slides.internal.graphics.Bitmap2 convertedPattern = null;

                                        try {
                                            convertedPattern = new com.aspose.slides.internal.graphics.Bitmap2(8, 8, 2498570);
                                            com.aspose.slides.internal.graphics.ArgbColor backColor = ((ColorFormat) fillFormat.getPatternFormat().getBackColor()).getColorValue().toArgbColor();
                                            com.aspose.slides.internal.graphics.ArgbColor foreColor = ((ColorFormat) fillFormat.getPatternFormat().getForeColor()).getColorValue().toArgbColor();

                                            for (int i = 0; i < 8; i++) {
                                                for (int j = 0; j < 8; j++) {
                                                    // Each fully transparent source pixel becomes the
                                                    // back colour and every other pixel becomes the fore
                                                    // colour. A pattern with 16 transparent pixels gives
                                                    // 16 back and 48 fore pixels.
                                                    convertedPattern.setPixel(i, j, bitmap.getPixel(i, j).toArgb() == com.aspose.slides.internal.graphics.ArgbColor.getTransparent().toArgb() ? backColor.toArgbColor() : foreColor.toArgbColor());
                                                }
                                            }

                                            // The recoloured bitmap is added to the presentation's
                                            // image collection, and the picture is pointed at the
                                            // new image.
                                            IPPImage img = ((ImageCollection) options.getDocumentContext().getPresentationData().getPresentation().getImages()).addImage(convertedPattern);
                                            fillFormat.getPictureFillFormat().getPicture().setImage(img);
                                            convertedPattern.dispose();
                                        } catch (RuntimeException e) {
                                            com.aspose.slides.internal.images.ImageErrorHandler.handle(e);
                                            if (convertedPattern != null) {
                                                convertedPattern.dispose();
                                            }
                                        }
                                    }
                                } finally {
                                    // The source bitmap is disposed on every path, including when
                                    // conversion fails.
                                    if (bitmap != null) {
                                        bitmap.dispose();
                                    }

                                }
                            }
                        }
                    }

                    break;
                case 2:
                case 3:
                    fillFormat.setFillType((byte) 4);
                    // Values 2 and 3 both become picture fills. The raw value goes to loadPicture
                    // so it can tell them apart.
                    PictureFillConverter.loadPicture((PictureFillFormat) fillFormat.getPictureFillFormat(), instructionFillOptionsValue, options);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    // Values 4 to 7 all become gradient fills.
                    fillFormat.setFillType((byte) 2);
                    GradientFillConverter.loadGradient((GradientFormat) fillFormat.getGradientFormat(), node, fallbackNode);
                    break;
                case 9:
                    // Value 9 leaves the fill type unchanged and only flags a parent AutoShape to
                    // use the background fill. Other parents are left untouched.
                    AutoShape autoShape = com.aspose.slides.internal.runtime.TypeChecker.cast(((FillFormat) fillFormat).getParent_IPresentationComponent(), AutoShape.class);
                    if (autoShape != null) {
                        autoShape.setUseBackgroundFill(true);
                    }

                    break;
                default:
                    // Every other value, 8 included, marks the fill type as -1.
                    fillFormat.setFillType((byte) -1);
            }
        }

        // The rotate flag comes from the holder's attribute 447 when the holder has attributes.
        // This replaces the earlier value even when the cast yields null.
        com.aspose.slides.internal.textmaster.ShapeOptions holder = node.getHolder();
        if (holder != null && holder.getAttributes() != null) {
            instructionFillOptions = com.aspose.slides.internal.runtime.TypeChecker.cast(holder.getAttributes().getInstruction(447), com.aspose.slides.internal.textmaster.FillAttributes.class);
        }

        if (instructionFillOptions == null) {
            // FillAttributes is assigned to a LongInstruction variable, so its value is read
            // through getValue below.
            instructionFillOptions = com.aspose.slides.internal.runtime.TypeChecker.cast(com.aspose.slides.internal.textmaster.InstructionLookup.findInstructionValue(node, 447), com.aspose.slides.internal.textmaster.FillAttributes.class);
        }

        com.aspose.slides.internal.textmaster.LongInstruction instructionFillOptionsFallback = null;
        // The fallback's options are found the same way, through its holder first and then a
        // direct lookup.
        if (fallbackNode != null) {
            com.aspose.slides.internal.textmaster.ShapeOptions fallbackHolder = fallbackNode.getHolder();
            if (fallbackHolder != null && fallbackHolder.getAttributes() != null) {
                instructionFillOptionsFallback = com.aspose.slides.internal.runtime.TypeChecker.cast(fallbackHolder.getAttributes().getInstruction(447), com.aspose.slides.internal.textmaster.LongInstruction.class);
            }

            if (instructionFillOptionsFallback == null) {
                instructionFillOptionsFallback = com.aspose.slides.internal.textmaster.InstructionLookup.findInstructionValue(fallbackNode, 447);
            }
        }

        long fillOptions;
        if (instructionFillOptions != null) {
            fillOptions = instructionFillOptions.getValue() & 4294967295L;
            if (instructionFillOptionsFallback != null) {
                // The high 16 bits mark which low bits are taken from the node's own options; the rest come from the fallback
                long stubsMask = fillOptions >> 16 & 4294967295L;
                // The high 16 bits choose which low bits come from the node's own options. For
                // example, own value 0x00200000 gives mask 0x20, so bit 0x20 is taken from the
                // node (clear) and all other bits come from the fallback.
                fillOptions = stubsMask & instructionFillOptions.getValue() | instructionFillOptionsFallback.getValue() & ~stubsMask & 4294967295L;
            }

            // Only the low 16 bits are kept, so a merged or fallback value is at most 65535.
            fillOptions = fillOptions & 65535L & 4294967295L;
        } else if (instructionFillOptionsFallback == null) {
            // With neither source present, the value 4294967295 is used as an unset marker. The
            // masked branches above can never produce it.
            fillOptions = 4294967295L;
        } else {
            fillOptions = instructionFillOptionsFallback.getValue() & 4294967295L;
            fillOptions = fillOptions & 65535L & 4294967295L;
        }

        // The marker maps to -1 (unset); otherwise bit 0x20 decides between 1 and 0.
        if (fillOptions == 4294967295L) {
            fillFormat.setRotateWithShape((byte) -1);
        } else {
            fillFormat.setRotateWithShape((fillOptions & 0x20L & 4294967295L) == 0L ? (byte) 0 : (byte) 1);
        }
    }

    static void saveFill(IFillFormat fillFormat, SerializationContext context) {
        // A null fill writes nothing.
        if (fillFormat != null) {
            IPresentationComponent fmParent = ((FillFormat) fillFormat).getParent_IPresentationComponent();
            com.aspose.slides.internal.textmaster.ShapeOptions tree = context.getElementTree();
            com.aspose.slides.internal.textmaster.PropertyTable parAttr = tree.getAttributes();
            com.aspose.slides.internal.textmaster.FillAttributes fillAttributes = new com.aspose.slides.internal.textmaster.FillAttributes();
            // FillAttributes is inserted before any type-specific properties, so every fill type
            // that is handled leaves at least this entry.
            parAttr.insert(fillAttributes);
            // Background fills are recognised by the context type. They also get two fixed
            // entries, 403 and 404.
            boolean isBackground = com.aspose.slides.internal.runtime.TypeChecker.cast(context, BackgroundEffectState.class) != null;
            if (isBackground) {
                fillAttributes.setBackground(true);
                parAttr.add(new com.aspose.slides.internal.textmaster.LongInstruction(403, false, 9150350L));
                parAttr.add(new com.aspose.slides.internal.textmaster.LongInstruction(404, false, 6864350L));
            }

            // An AutoShape that uses the background fill writes 384 = 9, the value loadFill turns
            // back into this flag. The fill type and the rotate flag are not written.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(fmParent, AutoShape.class) && ((AutoShape) fmParent).getUseBackgroundFill()) {
                parAttr.insert(new com.aspose.slides.internal.textmaster.LongInstruction(384, 9L));
                fillAttributes.setVisible(true);
            } else {
                ExportLog log = context.getExportState().getLog();
                com.aspose.slides.internal.textmaster.ShapeOptions holder = context.getElementHolder();
                switch (fillFormat.getFillType()) {
                    case -1:
                    case 0:
                        // For no fill, table cells inherit their fill while other parents override
                        // it; both are marked invisible, and the method returns before the rotate
                        // flag is written.
                        if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(fmParent, Cell.class)) {
                            fillAttributes.setInheritFill(true);
                            fillAttributes.setOverrideFill(false);
                        } else {
                            fillAttributes.setInheritFill(false);
                            fillAttributes.setOverrideFill(true);
                        }

                        fillAttributes.setVisible(false);
                        return;
                    case 1:
                        fillAttributes.setVisible(true);
                        if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(fmParent, Cell.class)) {
                            fillAttributes.setOverrideFill(false);
                        } else {
                            fillAttributes.setOverrideFill(true);
                        }

                        IColorFormat colorFormatFill = new ColorFormat(null);
                        // The colour is written as it is only when it has no transforms, or a
                        // single transform of operation type 5. Otherwise, for example with two
                        // transforms, the computed ARGB value is written in a fresh ColorFormat
                        // and the transforms are dropped.
                        if (fillFormat.getSolidFillColor().getColorTransform().size() <= 1 && (fillFormat.getSolidFillColor().getColorTransform().size() != 1 || fillFormat.getSolidFillColor().getColorTransform().get_Item(0).getOperationType() == 5)) {
                            colorFormatFill = fillFormat.getSolidFillColor();
                        } else {
                            ((ColorFormat) colorFormatFill).setColorFromValue(((ColorFormat) fillFormat.getSolidFillColor()).getColorValue().toArgbColor());
                        }

                        FillColorConverter.saveColor(colorFormatFill, parAttr, 385, 386, log);
                        return;
                    case 2:
                        fillAttributes.setVisible(true);
                        GradientFillConverter.saveGradient((GradientFormat) fillFormat.getGradientFormat(), tree, log);
                        // Whatever entry 447 holds is replaced by a LongInstruction with the fixed
                        // value 1048592 after the gradient is written.
                        parAttr.remove(447);
                        parAttr.add(new com.aspose.slides.internal.textmaster.LongInstruction(447, 1048592L));
                        // Background gradients stop here; other gradients go on to write the
                        // rotate flag.
                        if (isBackground) {
                            return;
                        }
                        break;
                    case 3:
                        fillAttributes.setVisible(true);
                        // Pattern fills return without writing the rotate flag.
                        PatternFillConverter.savePattern((PatternFormat) fillFormat.getPatternFormat(), tree, false, log);
                        return;
                    case 4:
                        fillAttributes.setVisible(true);
                        PictureFillConverter.savePicture((PictureFillFormat) fillFormat.getPictureFillFormat(), tree, log);
                        if (isBackground) {
                            return;
                        }
                        break;
                    case 5:
                        // Group fills only log a warning, so only FillAttributes and any
                        // background entries are written.
                        log.warn("FillType.Group PPT serialization is not implemented yet.", 3);
                        return;
                    default:
                        // Unknown types throw after FillAttributes has already been inserted into
                        // the tree.
                        throw new ArgumentOutOfRangeException();
                }

                // Only non-background gradient and picture fills reach this line. It writes to the
                // element holder, not to tree.
                FillFormatConverter.applyRotateWithShape(fillFormat.getRotateWithShape(), holder);
            }

        }
    }
}
