/*
 * Builds a TextMasterStyleAtom with levels initialized from the start level and sets the first
 * level's flags to 0. linkLevels can then chain levels 1 to 4, each to the level before it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.TextMasterStyleAtom;
import com.aspose.slides.ms.System.Nullable;

final class LevelChain {
   private PresentationContext owner;
   private int startLevel;
   private TextMasterStyleAtom levels;
   LevelChain(int startLevel, PresentationContext context) {
      this.owner = context;
      this.startLevel = startLevel;
      this.levels = new TextMasterStyleAtom();
      this.levels.initLevels(this.startLevel, false);
      if (this.levels.getLevels().size() > 0) {
         this.levels.getLevels().get_Item(0).getFlags().setValue(new Nullable<>((byte)0));
      }
   }

   /**
    * A level is linked only when it and the level below both exist, so a missing level breaks the
    * chain at that point.
    */
   final void linkLevels() {
      for (int i = 4; i > 0; --i) {
         if (this.levels.getLevels().get_Item(i) != null && this.levels.getLevels().get_Item(i - 1) != null) {
            this.levels.getLevels().get_Item(i).setParentLevel(this.levels.getLevels().get_Item(i - 1));
         }
      }
   }

   final TextMasterStyleAtom getLevels() {
      return this.levels;
   }
}
