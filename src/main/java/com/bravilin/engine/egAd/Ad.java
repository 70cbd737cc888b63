/*
 * Per-tag ad entry: the tag is fixed at construction, while the display count, click count, level
 * and ids stay mutable through setters, and @Keep preserves the class under code shrinking.
 */
package com.bravilin.engine.egAd;

import androidx.annotation.Keep;

@Keep
public final class Ad {

   private final String tag;

   private int display;

   private int click;

   private String level;

   private String ids;


   /**
    * The other fields start at 15, 3, "L1" and an empty string, and the setters store null or any
    * other value without checks.
    */
   public Ad(String tag) {
      this.tag = tag;
      this.display = 15;
      this.click = 3;
      this.level = "L1";
      this.ids = "";
   }


   public final String getTag() {
      return this.tag;
   }


   public final int getDisplay() {
      return this.display;
   }


   public final void setDisplay(int display) {
      this.display = display;
   }


   public final int getClick() {
      return this.click;
   }


   public final void setClick(int click) {
      this.click = click;
   }


   public final String getLevel() {
      return this.level;
   }


   public final void setLevel(String level) {
      this.level = level;
   }


   public final String getIds() {
      return this.ids;
   }


   public final void setIds(String ids) {
      this.ids = ids;
   }


}
