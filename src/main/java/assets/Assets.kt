package assets

import com.bravilin.engine.base.EgApp

/** The text of the app's asset of this name. */
fun String.readAsset(): String =
    EgApp.instance().assets.open(this).bufferedReader().use { it.readText() }
