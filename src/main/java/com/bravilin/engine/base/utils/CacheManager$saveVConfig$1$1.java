package com.bravilin.engine.base.utils;

import com.google.gson.reflect.TypeToken;
import com.bravilin.engine.others.VModel;

import java.util.List;

/**
 * Subclassed so Gson keeps the generic List element type, which erasure would otherwise drop.
 */
public final class CacheManager$saveVConfig$1$1 extends TypeToken<List<? extends VModel>> {
}
