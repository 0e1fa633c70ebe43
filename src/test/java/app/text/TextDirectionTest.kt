/*
 * Checks BidiFormatter's wrapping and direction scans, the first-strong and forced direction
 * heuristics, equality of layout params, and the memoizing heuristic's once-per-key creation and
 * thread check on release.
 */
package app.text

import android.text.Layout
import android.text.TextPaint
import app.service.ServiceRoot
import app.service.TaskRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextDirectionTest {
    private val hebrew = "\u05e9\u05dc\u05d5\u05dd"
    private val ltr = TextDirectionHeuristics.FIRSTSTRONG_LTR

    @Test
    fun unicodeWrapEmbedsOnlyTheOtherDirection() {
        // Right-to-left text under the left-to-right default comes back wrapped in direction
        // controls; left-to-right text is unchanged and null stays null.
        assertEquals("\u200e\u202b$hebrew\u202c\u200e", BidiFormatter.DEFAULT_LTR.unicodeWrap(hebrew, ltr).toString())
        assertEquals("hello", BidiFormatter.DEFAULT_LTR.unicodeWrap("hello", ltr).toString())
        assertNull(BidiFormatter.DEFAULT_LTR.unicodeWrap(null, ltr))
    }

    @Test
    fun entryAndExitDirections() {
        // In these asserts -1 means left-to-right, 1 right-to-left and 0 none found; digits and
        // dashes are neutral, and embedding controls count before the letters they enclose.
        assertEquals(-1, BidiFormatter.getEntryDirection("abc $hebrew"))
        assertEquals(1, BidiFormatter.getExitDirection("abc $hebrew"))
        assertEquals(0, BidiFormatter.getEntryDirection("12 - 3"))
        assertEquals(0, BidiFormatter.getExitDirection("12 - 3"))
        assertEquals(1, BidiFormatter.getEntryDirection("\u202bab\u202c"))
        assertEquals(-1, BidiFormatter.getExitDirection("$hebrew\u202aab\u202c"))
    }

    @Test
    fun firstStrongAndForcedHeuristics() {
        // The first strong character decides, so leading digits are skipped; with none at all the
        // default applies, making 123 left-to-right for FIRSTSTRONG_LTR and right-to-left for
        // FIRSTSTRONG_RTL.
        assertFalse(ltr.isRtl("\uc548\ub155 \u0645\u0631\u062d\u0628\u0627", 8))
        assertTrue(ltr.isRtl("12 \u0645\u0631\u062d\u0628\u0627 abc", 11))
        assertFalse(ltr.isRtl("123", 3))
        assertTrue(TextDirectionHeuristics.FIRSTSTRONG_RTL.isRtl("123", 3))
        assertFalse(TextDirectionHeuristics.FIRSTSTRONG_RTL.isRtl("1 a", 3))
        assertTrue(TextDirectionHeuristics.FORCE_RTL.isRtl("abc", 3))
        assertFalse(TextDirectionHeuristics.FORCE_LTR.isRtl(hebrew, 4))
        // Null text, a negative count, or a count past the text's length (4 for three characters)
        // is rejected.
        assertThrows(IllegalArgumentException::class.java) { ltr.isRtl(null, 0) }
        assertThrows(IllegalArgumentException::class.java) { ltr.isRtl("abc", -1) }
        assertThrows(IllegalArgumentException::class.java) { ltr.isRtl("abc", 4) }
    }

    @Test
    fun layoutParamsCompareAllSettings() {
        fun params(size: Float = 12f, strategy: Int = Layout.BREAK_STRATEGY_SIMPLE,
                   dir: android.text.TextDirectionHeuristic = android.text.TextDirectionHeuristics.LTR) =
            TextLayoutParams(TextPaint().apply { textSize = size }, dir, strategy, Layout.HYPHENATION_FREQUENCY_NONE)
        // Equal settings give equal params and hash codes; changing size, break strategy or
        // direction alone breaks equality.
        assertEquals(params(), params())
        assertEquals(params().hashCode(), params().hashCode())
        assertNotEquals(params(), params(size = 14f))
        assertNotEquals(params(), params(strategy = Layout.BREAK_STRATEGY_BALANCED))
        assertNotEquals(params(), params(dir = android.text.TextDirectionHeuristics.RTL))
        val text = params().toString()
        // BREAK_STRATEGY_SIMPLE and HYPHENATION_FREQUENCY_NONE are both 0 in the platform, which
        // is what the expected text ends with.
        assertTrue(text, text.startsWith("{textSize=12.0") && text.endsWith("breakStrategy=0, hyphenationFrequency=0}"))
    }

    @Test
    fun memoizeCreatesOncePerKeyAndReleaseNeedsTheWorker() {
        val created = ArrayList<Any?>()
        val memo = object : TextDirectionHeuristic2() {
            // create records every key it is asked for; a null result for none is remembered too,
            // so none is created only once.
            override fun create(p0: Any?): Any? = p0.takeIf { it != "none" }.also { created.add(p0) }
            override fun isDefaultRtl() = false
        }
        assertEquals("a", memo.memoize("a"))
        memo.memoize("a")
        assertNull(memo.memoize("none"))
        memo.memoize("none")
        assertEquals(listOf("a", "none"), created)

        fun heuristic(runner: TaskRunner?) = object : TextDirectionHeuristic2(ServiceRoot(runner)) {
            override fun create(p0: Any?): Any? = null
            override fun isDefaultRtl() = false
        }
        // release needs a task runner on the calling thread: no runner, or another thread's
        // runner, throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { heuristic(null).release() }
        assertThrows(IllegalStateException::class.java) { heuristic(TaskRunner(Thread())).release() }
        heuristic(TaskRunner(Thread.currentThread())).release()
    }
}
