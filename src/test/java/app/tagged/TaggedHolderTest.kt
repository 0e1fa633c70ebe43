/*
 * Each test builds TaggedHolder from a different argument, or an argument and an integer kind, and
 * checks what that construction does: writing protobuf fields, loading XML defaults, storing
 * screen params and session time, routing log lines, reading a provider, wrapping content and
 * callbacks, continuing an app set id task, requesting banner query info, serving accessibility
 * nodes and building content.
 */
package app.tagged

import ads.AdRequestSpec
import analytics.ServiceRuntime
import android.content.*
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.util.Xml
import android.view.ContentInfo
import android.view.accessibility.*
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap
import androidx.lifecycle.n0_2
import api.ApiFailure
import appset.AppSetIdSource
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
import com.google.android.gms.internal.ads.*
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.vision.*
import com.google.android.gms.tasks.*
import com.google.protobuf.*
import inject.InstanceSource
import java.io.*
import java.lang.reflect.*
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import model.Content
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import provider.FontItem
import query.QueryCallback
import reflect.ClassRef
import support.DefaultsStore
import viewmodel.ModelInitializer

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun protobufFieldsGetTagAndEncoding() {
        // The nested schema writes field 1 as 150, giving the message and group cases a known
        // body.
        val schema = object : i3_2 {
            override fun g(message: w2_2, writer: TaggedHolder) = writer.writeInt32Field(1, 150)
        }
        val message = object : w2_2 {}
        // Each key is the hex that one call writes: a tag of field number times eight plus wire
        // type, then the value. Negative int32 and enum values widen to ten bytes, sint values
        // zigzag so -2 becomes 3, and fixed types are little-endian. writeFloatField takes the
        // value before the field number.
        mapOf<String, (TaggedHolder) -> Unit>(
            "0801" to { it.writeBoolField(1, true) },
            "10ffffffffffffffffff01" to { it.writeInt32Field(2, -1) },
            "18ffffffff0f" to { it.writeUInt32Field(3, -1) },
            "2003" to { it.writeSInt32Field(4, -2) },
            "2805" to { it.writeSInt64Field(5, -3L) },
            "3501020304" to { it.writeFixed32Field(6, 0x04030201) },
            "390100000000000080" to { it.writeFixed64Field(7, Long.MIN_VALUE + 1) },
            "450000c0ff" to { it.writeFloatField(Float.fromBits(-0x400000), 8) },
            "49000000000000f03f" to { it.writeDoubleField(9, 1.0) },
            "50feffffffffffffffff01" to { it.writeEnumField(10, -2) },
            "5a026869" to { it.writeBytesField(11, j1_2(ByteString.copyFromUtf8("hi"))) },
            "6203089601" to { it.writeMessageField(12, schema, message) },
            "6b0896016c" to { it.writeGroupField(13, schema, message) },
            "7374" to { it.startGroupField(14); it.endGroupField(14) },
        ).forEach { (expected, write) ->
            val buffer = ByteArray(16)
            val out = CodedOutputStream.newInstance(buffer)
            write(TaggedHolder(l1_2(out)))
            assertEquals(expected, buffer.copyOf(16 - out.spaceLeft()).joinToString("") { "%02x".format(it) })
        }
    }

    private fun defaults(xml: String?): Map<String, String> {
        // Without text, the app's own resources supply the defaults; with text, a wrapper context
        // serves it as the XML resource whatever id is asked for.
        val context = if (xml == null) app else object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, null, null) {
                // A parser over the text, as Resources.getXml gives one.
                override fun getXml(id: Int): XmlResourceParser {
                    val parser = Xml.newPullParser().apply { setInput(StringReader(xml)) }
                    // XmlResourceParser is an interface, so a dynamic proxy forwards each call to
                    // the plain pull parser and rethrows the parser's own exception rather than
                    // the reflective wrapper.
                    return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(XmlResourceParser::class.java)) { _, m, args ->
                        try { m.invoke(parser, *args.orEmpty()) } catch (e: InvocationTargetException) { throw e.targetException }
                    } as XmlResourceParser
                }
            }
        }
        // The holder is built only for its effect on the store, whose defaults are then returned.
        return DefaultsStore(context).also { TaggedHolder(it) }.defaults
    }

    @Test
    fun defaultsXmlLandsInStore() {
        assertEquals("true", defaults(null)["ads_enabled"])
        val entry = { k: String, v: String -> "<entry><key>$k</key><value>$v</value></entry>" }
        // The second and third entries lack a key or a value, and the unclosed x element leaves
        // the text malformed at its end; the expected map keeps only the two complete entries read
        // before that.
        val xml = "<m>${entry("a", "1")}<entry><value>2</value></entry><entry><key>c</key></entry>${entry("d", "4")}<x></m>"
        assertEquals(mapOf("a" to "1", "d" to "4"), defaults(xml))
    }

    @Test
    fun screenParamsAndSession() {
        val prefs = app.getSharedPreferences("measurement.prefs", 0)
        val bundle = Bundle().apply { putString("a", "1") }
        // This runtime runs on the test thread with its third argument false; the next holder,
        // built with true, stores nothing even for a non-empty bundle.
        val runtime = ServiceRuntime(app, Thread.currentThread(), false)
        val holder = TaggedHolder(runtime, 0)
        TaggedHolder(ServiceRuntime(app, Thread.currentThread(), true), 0).setCurrentScreenParams(bundle, "x")
        holder.setCurrentScreenParams(Bundle(), "x")
        assertEquals(emptyMap<String, Any>(), prefs.all)
        assertFalse(holder.hasStoredSession() || holder.isSessionExpired())
        assertThrows(IllegalStateException::class.java) {
            TaggedHolder(ServiceRuntime(app, Thread(), false), 0).setCurrentScreenParams(bundle, "x")
        }
        val start = System.currentTimeMillis()
        // With an empty screen name the stored value reads auto followed by the bundle as a query,
        // and the stored time is no earlier than the call.
        holder.setCurrentScreenParams(bundle, "")
        assertEquals("auto?a=1", prefs.getString("screen_params", null))
        assertTrue(prefs.getLong("screen_params_time", 0) >= start && holder.hasStoredSession())
        assertFalse(holder.isSessionExpired())
        // Moving the stored time back 31 minutes, 1,860,000 milliseconds, makes the same session
        // count as expired.
        runtime.preferences.storedAt.set(start - 31 * 60_000)
        assertTrue(holder.isSessionExpired())
    }

    @Test
    fun logEventRoutesByLevelAndFlags() {
        val holder = TaggedHolder(ServiceRuntime(app, Thread.currentThread(), false).logger, 0)
        val seen = listOf(
            listOf(1, 0, 0), listOf(2, 1, 1, "a"), listOf(2, 0, 1, "a", "b"), listOf(2, 0, 0, "a", "b", "c"),
            listOf(3, 0, 0, 1, 2, 3, 4), listOf(4, 0, 0, 1), listOf(5, 1, 0), listOf(5, 0, 1), listOf(5, 0, 0)
        ).map {
            holder.logEvent(it[0] as Int, "m", it.drop(3), it[1] == 1, it[2] == 1)
            ShadowLog.getLogs().last().let { e -> "${e.type} ${e.tag} ${e.msg}" }
        }
        // Levels 1 to 5 log at Android priorities 2, 6, 3, 4 and 5. The first flag picks FA-SPAM
        // even when the second is set, the second alone picks FA, and neither gives FA-SVC; up to
        // three arguments follow a colon, while four leave the message bare.
        assertEquals(listOf(
            "2 FA-SVC m", "6 FA-SPAM m: a", "6 FA m: a, b", "6 FA-SVC m: a, b, c",
            "3 FA-SVC m", "4 FA-SVC m: 1", "5 FA-SPAM m", "5 FA m", "5 FA-SVC m"
        ), seen)
    }

    /**
     * Every query gets a cursor over the requested columns, and only the path /rows gets rows.
     */
    class Rows : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { if (uri.path == "/rows") { addRow(arrayOf("k1", "v1")); addRow(arrayOf("k2", "v2")) } }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun readKeyValueMapFromProvider() {
        Robolectric.setupContentProvider(Rows::class.java, "kv")
        val read = { path: String -> TaggedHolder(j3_2(app.contentResolver, Uri.parse("content://kv/$path")), 0).readKeyValueMap() }
        // A query with no rows gives an empty map, and each row becomes one key and value.
        assertEquals(emptyMap<String, String>(), read("none"))
        assertEquals(mapOf("k1" to "v1", "k2" to "v2"), read("rows"))
    }

    @Test
    fun wrappersHandOn() {
        val clip = ClipData.newPlainText("label", "text")
        val info = ContentInfo.Builder(clip, 3).setFlags(1).build()
        val content = TaggedHolder(info)
        // The content holder hands back the source, flags, clip and info it was built from, as the
        // very same instances.
        assertTrue(content.getContentSource() == 3 && content.getContentFlags() == 1)
        assertTrue(content.getClipData() === clip && content.getContentInfo() === info)
        assertEquals("ContentInfoCompat{$info}", content.toString())
        val font = FontItem(700, true)
        assertTrue(TaggedHolder(0).getItemCount(font) == 700 && TaggedHolder(0).isItemSelected(font))
        assertEquals(app.packageName, TaggedHolder(object : InstanceSource { override fun get() = app }, 0).get())
        val calls = mutableListOf<Any?>()
        val connection = TaggedHolder(object : BaseConnectionCallbacks {
            override fun onConnected(hint: Bundle?) { calls += hint }
            override fun onConnectionSuspended(cause: Int) { calls += cause }
        }, 0)
        connection.onConnected2()
        connection.onConnectionSuspended(2)
        val models = TaggedHolder(8)
        val factory = object : n0_2 {}
        models.addComponentEntry(ClassRef(String::class.java), factory)
        // The kind 8 holder keeps a list in obj, and each added entry pairs the class with the
        // factory.
        val added = (models.obj as List<*>).single() as ModelInitializer
        assertTrue(added.clazz == String::class.java && added.initializer === factory)
        val ad = t5_2()
        TaggedHolder(object : ps { override fun d(ad: t5_2) { calls += ad } }, 0).c(ad)
        // onConnected2 delivers a null hint and the cause passes through, so the calls must read
        // null, then 2, then the ad handed to c.
        assertEquals(listOf(null, 2, ad), calls)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun appSetIdContinuation() {
        val source = AppSetIdSource(app)
        val then = TaggedHolder(source, 17) as Continuation<Any?, Task<Any?>>
        // Runnable::run runs the continuation on the calling thread, so each result can be read at
        // once without waiting.
        val run = { task: Task<Any?> -> task.continueWithTask(Runnable::run, then) }
        val fail = { code: Int -> run(Tasks.forException(ApiFailure(Status(code)))) }
        val id = source.client.getAppSetIdInfo().result
        // These status codes fall back to the app set id that the client reports, turning the
        // failure into a result.
        for (code in listOf(43001, 43002, 43003, 17)) {
            assertEquals(id, fail(code).result)
        }
        assertTrue(fail(43000).exception!!.message!!.contains("internal error"))
        assertTrue(fail(15).exception!!.message!!.contains("timed out"))
        // Status 8 and an IOException pass through as the same exception object.
        for (unchanged in listOf(ApiFailure(Status(8)), IOException())) {
            assertSame(unchanged, run(Tasks.forException(unchanged)).exception)
        }
        assertEquals("ok", run(Tasks.forResult("ok")).result)
        assertNull(TaggedHolder(source, 3).then(Tasks.forResult("ok")))
    }

    @Test
    fun bannerQueryInfoDirectAndInBackground() {
        val answers = LinkedBlockingQueue<String>()
        val callback = object : QueryCallback() {
            override fun onFailure(error: String) = answers.put("${Thread.currentThread() === app.mainLooper.thread} $error")
        }
        val flags = app.getSharedPreferences("ads_flags", 0)
        val answer = " No ad server: no BANNER query info for ${app.packageName}"
        // Both flags must be on for the background path.
        for (flag in listOf("gads:query_info_bg_thread:enabled", "gads:background_executor:enabled", null)) {
            TaggedHolder.requestBannerQueryInfo(app, AdRequestSpec(null), callback)
            // Each answer reads whether the callback ran on the main thread, then the error. Each
            // pass is checked before its flag is set, so the first two passes, with at most one
            // flag on, stay on the main thread; the third goes to a background thread, and poll
            // waits up to five seconds for it.
            assertEquals("${flag != null}$answer", answers.poll(5, SECONDS))
            flag?.let { flags.edit().putBoolean(it, true).commit() }
        }
    }

    @Test
    fun nodeProviderAsksHolder() {
        val node = AccessibilityNodeInfo()
        val holder = object : TaggedHolder(7) {
            override fun getOptionalResult(virtualViewId: Int) = if (virtualViewId == 4) wrap(node) else null
            override fun getOptionalValue(focus: Int) = wrap(node)
            override fun onSessionAction(virtualViewId: Int, action: Int, arguments: Bundle?) = virtualViewId == 4 && action == 16
        }
        // The kind 7 holder's obj is a platform node provider that forwards to these overrides and
        // unwraps the compat nodes they return.
        val provider = holder.obj as AccessibilityNodeProvider
        assertTrue(provider.createAccessibilityNodeInfo(4) === node && provider.createAccessibilityNodeInfo(5) == null)
        assertSame(node, provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT))
        assertTrue(provider.performAction(4, 16, null))
    }

    @Test
    fun buildNeedsContent() {
        assertEquals(Content("text"), TaggedHolder("text", 0).build())
        assertEquals("Missing required properties: content", assertThrows(IllegalStateException::class.java) { TaggedHolder(19).build() }.message)
    }
}
