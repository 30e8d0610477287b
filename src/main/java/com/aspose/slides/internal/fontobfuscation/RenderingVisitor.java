/*
 * Walks a node tree as a NodeVisitor and turns each visited node into calls on a PageRenderer,
 * whose output goes into the DocumentPackage returned by getGraphics. Paths are transformed with
 * the renderer's current transform and drawn directly. Text portions, runs, labels, labeled points
 * and formatted text become Segment decorations built by ShapeDrawingBuilder, which are handed
 * through renderItem to the inherited processNode. Enter and leave callbacks for segments, shapes
 * and groups are forwarded as begin and end pairs, so the canvas sees the nesting in traversal
 * order. The decoration visits do nothing while the renderer context's settings are disabled.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.document.DocumentInfo;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.LabeledPoint;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextPortion;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.GlyphCache;
import com.aspose.slides.internal.packaging.DocumentPackage;

public class RenderingVisitor extends NodeVisitor
{
  /**
   * One GlyphCache serves as the working context for every visitPath transform.
   */
  private final GlyphCache tempContext = new GlyphCache();
  /**
   * Field initializers run in textual order, so this package exists before it is handed to the
   * PageRenderer constructor below. getGraphics returns this same object.
   */
  private final DocumentPackage graphics = new DocumentPackage();
  private final PageRenderer renderer = new PageRenderer(graphics);
  private ShapeDrawingBuilder shapeBuilder;

  public RenderingVisitor(DocumentInfo document, FontMetrics options)
  {
    renderer.setDocument(document);
    renderer.setOptions(options);
    shapeBuilder = new ShapeDrawingBuilder(options);
  }

  public final void flush()
  {
    renderer.flush();
  }

  @Override
  public void visitTextLine(TextLine textLine)
  {
    // Because && binds tighter than ||, the test has three alternatives. The first is a shape with
    // a non-zero index; the second is a non-zero source. The third is an absent source or empty
    // anchor, together with a shape that has an index and a non-empty last point. Example: no
    // source, shape index 0 and a non-empty last point fail the first two but pass the third, so
    // the line is rebuilt as a segment.
    if (textLine.getShape() != null && textLine.getShape().getIndex() != null && textLine.getShape().getIndex().getValue() != 0
            || textLine.getSource() != null && textLine.getSource().getValue() != 0
            || (textLine.getSource() == null || Color.areEqual(textLine.getAnchor(), Color.EMPTY))
            && textLine.getShape() != null && textLine.getShape().getIndex() != null
            && Color.areNotEqual(textLine.getLastPoint(), Color.EMPTY))
    {
      // A matching line is rebuilt as a Segment holding the items of TextShape.fromRecord and is
      // rendered as a subtree instead of as text.
      Segment line = new Segment();
      TextShape shape = TextShape.fromRecord(textLine);

      line.setOrigin(textLine.getOrigin());
      line.setParagraph(textLine.getTransform() == null ? new AffineMatrix() : textLine.getTransform().deepClone());
      // Shifts the line by the metrics X horizontally and by the font metrics Y less the font
      // baseline vertically. With Y 20 and baseline 15, the vertical shift is 5.
      line.getTransform().translate(textLine.getMetrics().getX(), textLine.getFontMetrics().getY() - textLine.getFont().getBaseline(), 1);
      line.setBounds(textLine.getBounds());
      line.setStyle(textLine.getStyle());

      for (int i = 0; i < shape.getCount(); ++i)
      {
        line.add(shape.getItem(i));
      }

      renderItem(line);
    }
    else
    {
      // Lines that match none of the three alternatives are drawn as plain text by the canvas.
      renderer.getCanvas().drawText(textLine);
    }
  }

  @Override
  public void visitTextPortion(TextPortion textPortion)
  {
    // With settings disabled, no decoration is built or rendered for the portion.
    if (!renderer.getContext().getSettings().isEnabled())
      return;

    Segment dr = shapeBuilder.buildShapeDrawing(textPortion);
    renderItem(dr);
  }

  @Override
  public void enterSegment(Segment textShape)
  {
    renderer.getCanvas().beginSegment(textShape);
  }

  @Override
  public void leaveShape(TextShape textShape)
  {
    renderer.getCanvas().endShape();
  }

  @Override
  public void visitTextRun(TextRun run)
  {
    if (!renderer.getContext().getSettings().isEnabled())
      return;

    Segment dr = shapeBuilder.buildLineDrawing(run);
    renderItem(dr);
  }

  @Override
  public void visitPath(PathGeometry path)
  {
    // A null result from transform means there is nothing to draw, so the path is skipped.
    PathGeometry p = path.transform(this, tempContext, false, renderer.getContext().getTransform());
    if (p != null)
      renderer.getCanvas().drawPath(p);
  }

  @Override
  public void visitTextLabel(TextLabel label)
  {
    if (!renderer.getContext().getSettings().isEnabled())
      return;

    Segment dr = shapeBuilder.buildTextDrawing(label);
    renderItem(dr);
  }

  @Override
  public void visitLabeledPoint(LabeledPoint labeled)
  {
    if (!renderer.getContext().getSettings().isEnabled())
      return;

    Segment dr = shapeBuilder.buildArrowDrawing(labeled);
    renderItem(dr);
  }

  /**
   * Built segments enter processNode, the same entry used for tree nodes, rather than going
   * straight to the canvas.
   */
  public final void renderItem(Node2 node)
  {
    processNode(node);
  }

  @Override
  public void visitLabelNode(LabelNode labelNode)
  {
    renderer.addLabel(labelNode);
  }

  @Override
  public void visitFormattedText(FormattedText text)
  {
    if (!renderer.getContext().getSettings().isEnabled())
      return;

    Segment dr = shapeBuilder.buildTextBoxDrawing(text);
    renderItem(dr);
  }

  @Override
  public void visitNamedNode(NamedNode node)
  {
    renderer.addNamedNode(node);
  }

  @Override
  public void enterGroup(GroupNode groupNode)
  {
    renderer.startGroup(groupNode.getHeight(), groupNode.getWidth());
    renderer.setGroupBounds(groupNode.getBounds().copy());
  }

  public final DocumentPackage getGraphics()
  {
    return graphics;
  }

  @Override
  public void leaveSegment(Segment textShape)
  {
    renderer.getCanvas().endSegment();
  }

  @Override
  public void enterShape(TextShape textShape)
  {
    renderer.getCanvas().beginShape(textShape);
  }

  @Override
  public void leaveGroup(GroupNode groupNode)
  {
    // Closes the group that enterGroup opened with startGroup.
    renderer.endGroup();
  }
}
