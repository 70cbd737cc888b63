/*
 * Parses the three remote config JSON strings with one shared Gson instance and puts each in
 * force. The base config replaces EgApp.egInfo, the server list refills CardDeck, and the ad
 * config replaces AdConfig.remote.
 */
package config

import app.ads.AdConfig
import app.countdown.CardDeck
import com.bravilin.engine.base.EgApp
import com.bravilin.engine.base.utils.EgInfo
import com.bravilin.engine.egAd.AdRemote
import com.bravilin.engine.others.VModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The three configs: baseConfig (EgInfo), vConfig (the server list) and adConfig (AdRemote). Each
 * setter parses its JSON and puts it in force; an empty string keeps what is there.
 */
object ConfigStore {
    private val gson = Gson()

    @JvmStatic
    fun setBaseConfig(json: String) {
        // An empty string is the signal to keep the current value. Malformed JSON is not caught
        // here, so Gson's exception reaches the caller.
        if (json.isNotEmpty()) {
            EgApp.egInfo = gson.fromJson(json, EgInfo::class.java)
        }
    }

    @JvmStatic
    fun setVConfig(json: String) {
        if (json.isNotEmpty()) {
            val list: List<VModel> = gson.fromJson(json, ServerListType().type)
            // The deck is refilled from the whole parsed list, in the list's order.
            CardDeck.fillDeck(list)
        }
    }

    @JvmStatic
    fun setAdConfig(json: String) {
        if (json.isNotEmpty()) {
            AdConfig.remote = gson.fromJson(json, AdRemote::class.java)
        }
    }

    /**
     * Subclassed so Gson keeps the generic List element type, which erasure would otherwise drop.
     */
    private class ServerListType : TypeToken<List<VModel>>()
}
