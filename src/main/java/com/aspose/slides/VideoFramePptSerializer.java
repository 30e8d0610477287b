/*
 * Links a VideoFrame to a record tree in two directions. do__7 writes: when the context's
 * final__2() is non-null, it takes an id from the collection's counter, appends a new record
 * holding a link child and an id child, and stores the frame's link path with it. do__11 reads: it
 * requires a linked object and a VideoFrame on the entry's node, then sets the frame's value from
 * a flag bit, its link path and a media click hyperlink.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;

class VideoFramePptSerializer extends af6 {
  static void do__7(VideoFrame frame, com.aspose.slides.internal.mi.a8 collection,
                    ah8 context) {
    if (context.final__2() == null)
      return;

    com.aspose.slides.internal.mi.a7 item = collection.if__8();

    // The counter is raised before the id is used, so a stored 5 gives this frame 5 and leaves 6
    // for the next one.
    long newId = item.if__6();
    item.do__9(1L + newId);

    com.aspose.slides.internal.mi.au new_object =
            new com.aspose.slides.internal.mi.au(0);
    collection.void__2().addItem(new_object);

    com.aspose.slides.internal.mi.bg linkData =
            new com.aspose.slides.internal.mi.bg(0);

    new_object.void__2().addItem(linkData);

    com.aspose.slides.internal.mi.a6 stlOutline = new com.aspose.slides.internal.mi.a6();
    stlOutline.do__9(newId);

    new_object.if__8().void__2().addItem(stlOutline);
    new_object.if__8().do__12(new com.aspose.slides.internal.mi.catch_(frame.getLinkPathLong(), (short) 0));
  }


  static void do__11(ah6 entry) {
    ahz iNode = (ahz) entry.new__2();
    if (iNode.do__4() == null)
      throw new InvalidDataException("No linked object for VideoFrame!");

    VideoFrame frame = com.aspose.slides.internal.langsupport.CastHelper.asType(iNode.float__2(), VideoFrame.class);
    if (frame == null)
      throw new NullReferenceException("VideoFrame isn't created!");

    for__4(entry);

    com.aspose.slides.internal.mi.c8 anIv2 = entry.for__3().else__2();
    com.aspose.slides.internal.mi.do_ style8data = null;
    if (anIv2.try__3() != null) {
      style8data = anIv2.try__3().if__8();
    }
    if (style8data != null) {
      // A for__3() with bit 4 set gives 0, otherwise 1; for example 6 gives 0 and 3 gives 1.
      // Without style data, 1 is used.
      frame.do__4().do__7(((style8data.for__3() & 4) != 0) ? 0 : 1);
    } else {
      frame.do__4().do__7(1);
    }

    com.aspose.slides.internal.mi.bg linkData =
            (com.aspose.slides.internal.mi.bg) iNode.do__4();

    // A missing int__3() gives an empty link path, not null.
    frame.setLinkPathLong(linkData.int__3() == null ? "" : linkData.int__3().if__3());

    frame.catch__3 = linkData.if__8().for__6();
    frame.setHyperlinkClick(Hyperlink.getMedia());
    frame.void__3 = 2;
  }
}
