package com.pelreno.libretrodroid

import android.content.Context

/** Stand-in for the emulator core's start parameters: what to run and how. */
class GLRetroViewData(context: Context) {
    var coreFilePath: String? = null
    var gameFilePath: String? = null
    var systemDirectory: String = context.filesDir.absolutePath
    var savesDirectory: String = context.filesDir.absolutePath
    var variables: Array<Variable> = arrayOf()
    var saveRAMState: ByteArray? = null
    var shader: ShaderConfig = ShaderConfig.Default.INSTANCE
    var rumbleEventsEnabled: Boolean = true
}
