package launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.obterel.android.ScreenTest
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (README, "Start the app"): a stand-in for the phone. Robolectric is the host
 * that creates the application and launches MainActivity from a fresh install, the shop stub the
 * server (as in [ScreenTest]); then it plays the steps of the file named by -Dsteps, one a line,
 * with the main looper's clock moving with real time, and after the launch and each step prints
 * what the screen shows and saves one PNG per window under target/screens/. It does the host's
 * part and a person's taps and typing, nothing more. It is no test: surefire's names don't match it.
 *
 * Steps: `tap ID`, `text TEXT`, `item LIST N [ID]`, `type ID TEXT`, `code PHONE [ID]`, `pick FILE`, `back`,
 * `wait SECONDS`; `#` starts a comment. -Dpush="ACTION [order=N] [category=N] [product=N]" or
 * -Dlink=URI launch it as a push or a link does.
 */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    System.setProperty("java.util.logging.SimpleFormatter.format", "%5\$s%n")
    val result = JUnitCore.runClasses(Session::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Session : ScreenTest() {
    private val shots = File("target/screens")
    private var logsShown = 0

    @Test
    fun play() {
        shots.deleteRecursively()
        shots.mkdirs()
        launch(intent())
        move(1000)
        println("== 0: launch")
        show(0)
        File(System.getProperty("steps")).readLines().map(String::trim).filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, line ->
            println("\n== ${i + 1}: $line")
            val verb = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            try {
                step(verb, rest)?.let { println("-> $it") }
                move(1000)
            } catch (e: Exception) {
                println("-> the app stopped:")
                e.printStackTrace(System.out)
                return
            }
            show(i + 1)
        }
    }

    /** Does one step; says what went wrong, or null. */
    private fun step(verb: String, rest: String): String? {
        val word = rest.substringBefore(' ')
        val more = rest.substringAfter(' ', "")
        when (verb) {
            "tap" -> return tap(find(word) ?: return "no shown view $word")
            "text" -> {
                val shown = find { v -> (v as? TextView)?.text?.toString() == rest } ?: return "no shown view shows \"$rest\""
                return tap(shown)
            }
            "item" -> {
                val n = more.substringBefore(' ').toInt()
                val listId = id(word) ?: return "no id $word"
                val list = find { it.id == listId && n < ((it as? RecyclerView)?.adapter?.itemCount ?: 0) } as RecyclerView? ?: return "no shown list $word with an item $n"
                list.scrollToPosition(n)
                val item = within { list.findViewHolderForAdapterPosition(n) }?.itemView ?: return "item $n is not shown"
                val inner = more.substringAfter(' ', "").ifEmpty { null }
                return tap(if (inner == null) item else item.findViewById(id(inner) ?: return "no id $inner") ?: return "no $inner in item $n")
            }
            "type" -> (find(word) as? EditText ?: return "no shown field $word").setText(more)
            "code" -> {
                val code = within { stub.codes.lastCode(word) } ?: return "the stub has no code for $word"
                if (more.isNotEmpty()) (find(more) ?: return "no shown field $more").requestFocus()
                code.forEach { c -> (roots().reversed().firstNotNullOfOrNull { it.findFocus() } as? EditText ?: return "no field has the focus").append(c.toString()) }
            }
            "pick" -> {
                val started = shadowOf(activity).nextStartedActivityForResult ?: return "no screen asked for a file"
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(rest))))
            }
            "back" -> fragments().filterIsInstance<DialogFragment>().mapNotNull { it.dialog }.lastOrNull { it.isShowing }?.onBackPressed() ?: activity.onBackPressed()
            "wait" -> move((rest.toDouble() * 1000).toLong())
            else -> return "unknown step"
        }
        return null
    }

    /** A finger's tap: the view takes it where it is clickable, else the nearest clickable view holding it. */
    private fun tap(shown: View): String? {
        val view = generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable } ?: shown
        if (!view.isEnabled) return "it is disabled"
        view.performClick()
        return null
    }

    /** The launch intent: plain, a push with its action and ids, or a link. */
    private fun intent(): Intent? {
        val push = System.getProperty("push").orEmpty().split(' ').filter(String::isNotEmpty)
        val link = System.getProperty("link").orEmpty()
        val extra = "ru.goulash.pushkasushi.extra.NAVIGATION."
        return when {
            push.isNotEmpty() -> Intent().putExtra(extra + "ACTION", push[0]).apply {
                push.drop(1).forEach { putExtra(extra + it.substringBefore('=').uppercase() + "_ID", it.substringAfter('=').toInt()) }
            }
            link.isNotEmpty() -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
            else -> null
        }
    }

    /** Moves the main looper's clock with real time for ms, in steps of about 20 ms. */
    private fun move(ms: Long) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** What comes within 10 seconds, the clock moving. */
    private fun <T : Any> within(what: () -> T?): T? {
        repeat(200) {
            what()?.let { return it }
            move(50)
        }
        return null
    }

    private fun id(name: String): Int? =
        listOf(activity.packageName, "android").map { activity.resources.getIdentifier(name, "id", it) }.firstOrNull { it != 0 }

    private fun find(idName: String): View? = id(idName)?.let { id -> find { it.id == id } }

    /** The shown view that fits, the topmost window first, the ones on the screen before the ones scrolled away. */
    private fun find(fits: (View) -> Boolean): View? = within {
        roots().reversed().firstNotNullOfOrNull { root -> views(root).filter { it.isShown && fits(it) }.minByOrNull { if (onScreen(it)) 0 else 1 } }
    }

    /** The windows' root views, the lowest first. */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map(wm::getRootView) }

    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(Rect())

    /** The fragments shown, then window by window its PNG and its views on the screen, then what the stub's log collector got. */
    private fun show(n: Int) {
        println("fragments: " + fragments().filter { it.isVisible }.joinToString { it.javaClass.simpleName })
        if (activity.isFinishing) println("the activity is finishing: the app has closed")
        roots().filter { it.isShown }.reversed().forEachIndexed { w, root ->
            val png = File(shots, "%02d-%d.png".format(n, w + 1))
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("window ${w + 1}${if (root == activity.window.decorView) " (the activity)" else ""}: $png")
            describe(root, "  ")
        }
        stub.logs.drop(logsShown).forEach { println("stub log: $it") }
        logsShown = stub.logs.size
    }

    private fun describe(v: View, indent: String) {
        if (!onScreen(v)) return
        val line = line(v)?.also { println(indent + it) }
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { describe(g.getChildAt(it), if (line == null) indent else "$indent  ") } }
    }

    /** id name, class, text, hint, items, states; null for a view with none of them. */
    private fun line(v: View): String? {
        val id = if (v.id ushr 24 !in 1..0x7f) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { "\"" + it.toString().replace("\n", "\\n") + "\"" }
        val hint = ((v as? TextView)?.hint ?: (v as? TextInputLayout)?.hint)?.takeIf { it.isNotEmpty() }?.let { "hint \"$it\"" }
        val items = (v as? RecyclerView)?.let { "${it.adapter?.itemCount ?: 0} items" }
        val checked = if ((v as? Checkable)?.isChecked == true) "checked" else "unchecked".takeIf { v is CompoundButton }
        if (id == null && text == null && hint == null && items == null && checked == null) return null
        return listOfNotNull(id ?: "-", v.javaClass.simpleName, text, hint, items, "disabled".takeUnless { v.isEnabled }, checked).joinToString(" ")
    }
}
