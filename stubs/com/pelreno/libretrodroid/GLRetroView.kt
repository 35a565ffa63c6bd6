package com.pelreno.libretrodroid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in for the emulator core and its GL renderer. It reads the game file it is given, runs a
 * frame every 16 ms while its lifecycle is resumed, keeps the input it is sent per port, and
 * serializes its machine (game checksum, frame count, pressed keys, a memory folded from the
 * input) into state bytes it can load back. Its save RAM is that memory; its screen shot a small
 * bitmap of one colour taken from it. Its options are those the core it runs declares (named by
 * the core's library file), at their defaults unless it is handed other values. It draws no
 * frames: its screen shows black.
 */
class GLRetroView(context: Context, val data: GLRetroViewData) :
    View(context), DefaultLifecycleObserver {

    init {
        setBackgroundColor(Color.BLACK)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val frames = MutableStateFlow(0L)
    private val loaded = MutableStateFlow(false)
    private val variables = linkedMapOf<String, String>()
    private val pressed = mutableMapOf<Int, MutableSet<Int>>()
    private var gameChecksum = 0L
    private var memory = 0L
    private var running = false

    /** Error of the last load, or null when the game file was read. */
    var loadError: String? = null
        private set

    var shader: ShaderConfig = data.shader

    /** Frames run per tick: 1 plays normally, more fast-forwards. */
    var frameSpeed: Int = 1

    var audioEnabled: Boolean = true

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            repeat(frameSpeed) { runFrame() }
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    init {
        // The real view takes its options from the loaded core; here they come from CORE_OPTIONS
        // by library file name, so "libsnes9x_libretro_android.so" gives "snes9x", and an unknown
        // or absent core gets only data.variables.
        val core = data.coreFilePath?.let { File(it).name.removePrefix("lib").substringBefore("_libretro") }
        CORE_OPTIONS[core].orEmpty().forEach { (key, values) -> variables[key] = values.substringBefore('|') }
        data.variables.forEach { variables[it.key] = it.value }
        loadGame()
    }

    private fun loadGame() {
        val file = data.gameFilePath?.let { File(it) }
        if (file == null || !file.isFile) {
            loadError = "Game file not found: ${data.gameFilePath}"
            return
        }
        gameChecksum = CRC32().apply { update(file.readBytes()) }.value
        memory = gameChecksum
        data.saveRAMState?.takeIf { it.size == Long.SIZE_BYTES }?.let { memory = ByteBuffer.wrap(it).long }
        loaded.value = true
    }

    fun getGameLoaded(): StateFlow<Boolean> = loaded.asStateFlow()

    /** Number of frames run so far. */
    fun getFrameRendered(): StateFlow<Long> = frames.asStateFlow()

    private fun runFrame() {
        val input = pressed.values.flatten().sum().toLong()
        // A real frame runs the core; here it only folds the sum of held key codes into memory, so
        // memory 10 with key codes 96 and 97 held becomes 10*31+193+1 = 504, and stick positions
        // never enter it.
        memory = memory * 31 + input + 1
        frames.value = frames.value + 1
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!loaded.value || running) return
        running = true
        handler.postDelayed(tick, FRAME_MILLIS)
    }

    override fun onPause(owner: LifecycleOwner) {
        running = false
        handler.removeCallbacks(tick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onPause(owner)
    }

    fun sendKeyEvent(action: Int, keyCode: Int, port: Int = 0) {
        val keys = pressed.getOrPut(port) { mutableSetOf() }
        if (action == KeyEvent.ACTION_DOWN) keys += keyCode else keys -= keyCode
    }

    fun sendMotionEvent(source: Int, xAxis: Float, yAxis: Float, port: Int = 0) {
        axes[port to source] = floatArrayOf(xAxis, yAxis)
    }

    private val axes = mutableMapOf<Pair<Int, Int>, FloatArray>()

    /** Keys held on [port], as the core sees them. */
    fun getPressedKeys(port: Int = 0): Set<Int> = pressed[port].orEmpty().toSet()

    /** Last position sent for the stick [source] on [port]. */
    fun getMotion(source: Int, port: Int = 0): FloatArray? = axes[port to source]?.copyOf()

    fun updateVariables(vararg variables: Variable) {
        variables.forEach { this.variables[it.key] = it.value }
    }

    fun getVariables(): Array<Variable> =
        variables.map { (key, value) -> Variable(key, value) }.toTypedArray()

    /**
     * The real view returns the core's save RAM; here it is always memory's 8 bytes, the one
     * length loadGame takes back from saveRAMState.
     */
    fun serializeSRAM(): ByteArray = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(memory).array()

    /** Restarts the game: frames and memory go back to the game's start. */
    fun reset() {
        frames.value = 0
        memory = gameChecksum
    }

    fun captureScreenshot(): Bitmap =
        Bitmap.createBitmap(SCREEN_SIZE, SCREEN_SIZE, Bitmap.Config.ARGB_8888).apply {
            eraseColor(0xFF000000.toInt() or (memory.toInt() and 0xFFFFFF))
        }

    /**
     * The real view returns the core's own state; these 28 bytes are this stub's layout: a 4-byte
     * magic, then checksum, frame count and memory as 8-byte longs.
     */
    fun serializeState(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(MAGIC)
            out.writeLong(gameChecksum)
            out.writeLong(frames.value)
            out.writeLong(memory)
        }
        return bytes.toByteArray()
    }

    /** Loads state bytes made by [serializeState] for the same game; false for any other bytes. */
    fun unserializeState(state: ByteArray): Boolean {
        return try {
            DataInputStream(state.inputStream()).use { input ->
                if (input.readInt() != MAGIC || input.readLong() != gameChecksum) return false
                val frameCount = input.readLong()
                memory = input.readLong()
                frames.value = frameCount
            }
            true
        } catch (e: java.io.IOException) {
            false
        }
    }

    companion object {
        const val MOTION_SOURCE_DPAD = 0
        const val MOTION_SOURCE_ANALOG_LEFT = 1
        private const val MAGIC = 0x52535431
        private const val SCREEN_SIZE = 16
        private const val FRAME_MILLIS = 16L

        /** Options each core declares: key to its values, the default first, as libretro cores list them. */
        private val CORE_OPTIONS = mapOf(
            "ppsspp" to mapOf("ppsspp_cpu_core" to "JIT|IR JIT|Interpreter", "ppsspp_internal_resolution" to "480x272|960x544|1440x816"),
            "pcsx_rearmed" to mapOf("pcsx_rearmed_region" to "auto|NTSC|PAL", "pcsx_rearmed_dithering" to "enabled|disabled"),
            "genesis_plus_gx" to mapOf(
                "genesis_plus_gx_region_detect" to "auto|ntsc-u|pal|ntsc-j",
                "genesis_plus_gx_blargg_ntsc_filter" to "disabled|monochrome|composite|svideo|rgb",
            ),
            "fceumm" to mapOf("fceumm_region" to "Auto|NTSC|PAL|Dendy", "fceumm_sndquality" to "Low|High|Very High"),
            "snes9x" to mapOf("snes9x_region" to "auto|ntsc|pal", "snes9x_audio_interpolation" to "gaussian|cubic|sinc|none|linear"),
            "gambatte" to mapOf("gambatte_gb_hwmode" to "Auto|GB|GBC|GBA", "gambatte_gb_colorization" to "disabled|auto|GBC|SGB|internal"),
            "mgba" to mapOf("mgba_skip_bios" to "OFF|ON", "mgba_use_bios" to "ON|OFF", "mgba_color_correction" to "OFF|GBA|GBC|Auto"),
            "mupen64plus_next" to mapOf(
                "mupen64plus-rdp-plugin" to "gliden64|angrylion|parallel",
                "mupen64plus-cpucore" to "dynamic_recompiler|cached_interpreter|pure_interpreter",
            ),
            "melonds" to mapOf("melonds_console_mode" to "DS|DSi", "melonds_boot_directly" to "enabled|disabled"),
            "handy" to mapOf("handy_rot" to "None|90|270"),
            "mednafen_ngp" to mapOf("ngp_language" to "english|japanese"),
            "mednafen_wswan" to mapOf("wswan_rotate_display" to "landscape|portrait"),
            "mednafen_pce_fast" to mapOf("pce_nospritelimit" to "disabled|enabled"),
            "stella" to mapOf("stella_palette" to "standard|z26|user|custom", "stella_filter" to "disabled|composite|s-video|rgb"),
            "prosystem" to mapOf("prosystem_color_depth" to "16bit|24bit", "prosystem_low_pass_filter" to "disabled|enabled"),
            "fbneo" to mapOf("fbneo-allow-depth-32" to "enabled|disabled", "fbneo-vertical-mode" to "disabled|enabled"),
            "mame2003_plus" to mapOf("mame2003-plus_skip_disclaimer" to "disabled|enabled", "mame2003-plus_frameskip" to "0|1|2|3|4|5"),
            "dosbox_pure" to mapOf(
                "dosbox_pure_cycles" to "auto|max|315|1320|2750|4720",
                "dosbox_pure_machine" to "svga|vga|ega|cga|tandy|hercules|pcjr",
            ),
            "citra" to mapOf("citra_use_cpu_jit" to "enabled|disabled", "citra_is_new_3ds" to "Old 3DS|New 3DS"),
        )
    }
}
