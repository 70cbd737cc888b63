/*
 * Plain mutable holder for two string and two int settings; every field starts from an inline
 * default and changes only through its setter, and @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.bravilin.engine.base.utils;

import androidx.annotation.Keep;

@Keep
public final class EgInfo {

   private String ggKey = "AIw5J2531031hS13123133T1J4bw315316l460S461Z45c44w55d";

   private int dis = 30;

   private int max = 3;

   private String fff = "YOUR_APP_ID-YOUR_CLIENT_TOKEN";


   public final String getGgKey() {
      return this.ggKey;
   }


   public final void setGgKey(String ggKey) {
      this.ggKey = ggKey;
   }


   public final int getDis() {
      return this.dis;
   }


   /**
    * No range check is made, so zero or negative values are stored as given.
    */
   public final void setDis(int dis) {
      this.dis = dis;
   }


   public final String getFff() {
      return this.fff;
   }


   public final void setFff(String fff) {
      this.fff = fff;
   }


   public final int getMax() {
      return this.max;
   }


   public final void setMax(int max) {
      this.max = max;
   }


}
