package com.bravilin.engine.others;

import androidx.annotation.Keep;

/**
 * A key missing from the parsed JSON leaves its field as the empty string.
 */
@Keep
public final class VModel {

   private final String ip;

   private final String host;

   private final String path;


   // Assigned here rather than inline so the getters read the values Gson sets.
   public VModel() {
      this.ip = "";
      this.host = "";
      this.path = "";
   }


   public final String getIp() {
      return this.ip;
   }


   public final String getHost() {
      return this.host;
   }


   public final String getPath() {
      return this.path;
   }


}
