/*
 * Mutable container for two int settings and a list of Ad entries, kept intact under shrinking by
 * @Keep.
 */
package com.bravilin.engine.egAd;

import androidx.annotation.Keep;

import java.util.List;

import lists.EmptyItemList;

@Keep
public final class AdRemote {

   private int display = 60;

   private int click = 15;

   /**
    * Starts as the shared EmptyItemList.INSTANCE, so an unset list is empty rather than null;
    * setAds stores the given reference without copying.
    */
   private List<Ad> ads = EmptyItemList.INSTANCE;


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


   public final List<Ad> getAds() {
      return this.ads;
   }


   public final void setAds(List<Ad> ads) {
      this.ads = ads;
   }


}
