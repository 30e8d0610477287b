package com.aspose.slides;

/**
 * Writes one absolutely positioned div per shape, with the shape image stretched over it as the
 * background.
 */
class ShapeDivTemplate extends ie<Shape>
{
	public ShapeDivTemplate(TemplateContext<Shape> context, com.aspose.slides.internal.fz.static_ option)
	{
		super(context, option);
	}

	@Override
	public void do__5()
	{
		Shape shape = (Shape)if__3().getObject();
		com.aspose.slides.internal.ft.catch_ origin = ((com.aspose.slides.internal.ft.catch_)if__3().getLocal().get("origin")).for__3();
		Object[] styleArgs = new Object[4];
		// Left and top are shifted by the origin from the context, while width and height are not.
		styleArgs[0] = com.aspose.slides.internal.mh.for_.int__3(shape.getX(), 13) + origin.do__7();
		styleArgs[1] = com.aspose.slides.internal.mh.for_.int__3(shape.getY(), 13) + origin.if__4();
		styleArgs[2] = com.aspose.slides.internal.mh.for_.int__3(shape.getWidth(), 13);
		styleArgs[3] = com.aspose.slides.internal.mh.for_.int__3(shape.getHeight(), 13);
		String position = com.aspose.slides.ms.System.q.do__34("left: {0}px; top: {1}px; width: {2}px; height: {3}px;", styleArgs);
		String imageUrl = am6.do__4(shape, if__3());
		// The id combines the slide id and the shape's unique id, for example slide-256-shape-3.
		String id = com.aspose.slides.ms.System.q.do__40("slide-", com.aspose.slides.ms.System.v.if__3(shape.getSlide().getSlideId()), "-shape-", com.aspose.slides.ms.System.v.if__3(shape.getUniqueId()));
		// Missing animation attributes become an empty string, so only the preceding space is
		// written.
		String animationAttributes = if__3().getLocal().containsKey("animationAttributes") ? (String)if__3().getLocal().get("animationAttributes") : "";
		String style = com.aspose.slides.ms.System.q.do__40(position, " background-image: url(", imageUrl, "); background-size: 100% 100%;");

		if__4("\r\n\r\n");
		if__4("    <div");
		if__4(" class=\"shape\"");
		if__5(
			"id",
			avl.do__4(" id=\"", 1139),
			avl.do__4("\"", 1147),
			avl.do__5(
				avl.do__4("", 1144),
				avl.do__4(id, 1144),
				false));
		if__5(
			"style",
			avl.do__4(" style=\"", 1148),
			avl.do__4("\"", 1167),
			avl.do__5(
				avl.do__4("", 1156),
				avl.do__4(style, 1156),
				false));
		if__4(" ");
		for__3(do__4(animationAttributes));
		if__4(">\r\n");
		// Only AutoShapes render a text frame inside the div. The child context receives the same
		// origin and this shape as its parent.
		if (com.aspose.slides.internal.mh.for_.if__7(shape, AutoShape.class))
		{
			AutoShape autoShape = com.aspose.slides.internal.mh.for_.do__15(shape, AutoShape.class);
			TemplateContext textFrameContext = if__3().subModel((TextFrame)autoShape.getTextFrame());
			textFrameContext.getLocal().put("origin", origin.for__3());
			textFrameContext.getLocal().put("parent", autoShape);
			for__3(vz.do__4(TextFrame.class, "textframe", textFrameContext, if__3));
		}
		if__4("    </div>\r\n");
	}
}
