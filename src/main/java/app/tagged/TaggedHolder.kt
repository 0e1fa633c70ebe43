/*
 * Acts as one multipurpose object whose behaviour depends on the integer kind and on what obj
 * holds. Nearly every method casts obj to the one type it needs, so a holder supports only the
 * methods that match the constructor that built it; a mismatch fails with a ClassCastException.
 * Some constructors do real work, such as merging defaults parsed from an XML resource into a
 * store, or linking a writer back to this holder so nested writes route through it. Across
 * methods, the only shared state is obj and kind, plus the stored session timestamp, which
 * setCurrentScreenParams writes and hasStoredSession and isSessionExpired read.
 */
package app.tagged

import accessibility.NodeInfo
import accessibility.NodeProviderBridge
import accessibility.NodeProviderBridge26

import ads.AdKind
import ads.AdRequestSpec

import adsconfig.ClientSettings

import analytics.ConfigFlags
import analytics.LogChannel
import analytics.RuntimeHolder
import analytics.ServiceRuntime

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.c2_2
import androidx.appcompat.widget.q_2
import androidx.lifecycle.n0_2

import api.ApiFailure

import appset.AppSetIdSource

import collection.CompactMap

import com.melvinor.kamuskorea.R
import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks
import com.google.android.gms.internal.ads.bo
import com.google.android.gms.internal.ads.je
import com.google.android.gms.internal.ads.mf
import com.google.android.gms.internal.ads.ne
import com.google.android.gms.internal.ads.ps
import com.google.android.gms.internal.ads.r5_2
import com.google.android.gms.internal.ads.t5_2
import com.google.android.gms.internal.ads.xr
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.vision.i3_2
import com.google.android.gms.internal.vision.j1_2
import com.google.android.gms.internal.vision.l1_2
import com.google.android.gms.internal.vision.w2_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import connection.ConnectionListener

import di.ValueFactory

import graphics.FontStyleSource

import helpers.DestinationMatcher
import helpers.ResourceNames

import inject.InstanceSource

import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

import model.Content

import nav.ActivityDestination
import nav.InsetPadding
import nav.NavigationController
import nav.NavigationOptions

import navbar.ItemSelectedListener
import navbar.NavigationBar

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import provider.FontItem

import query.QueryCallback

import reflect.ClassRef

import shared.AppMenu
import shared.MenuCallback
import shared.TaggedRunnable

import support.DefaultsStore
import support.GraphSearch

import view.ContentInfoAccess
import view.LayoutDirectionHelper
import view.WindowInsetsWrapper

import viewmodel.ModelInitializer

import widget.InsetsApplier

/**
 * Shared holder whose behaviour depends on [kind]; [obj] is the object it works on.
 */
open class TaggedHolder : c2_2, q_2, FontStyleSource, ContentInfoAccess, ValueFactory, r5_2, ConnectionListener,
    Continuation<Any?, Any?>, InsetsApplier, MenuCallback {
    /**
     * The single payload every method works on; its runtime type must match the casts in whichever
     * methods are called, or they throw ClassCastException.
     */
    var obj: Any? = null
    /**
     * Selects behaviour only in the first constructor, then() and toString(); the other methods
     * ignore it and rely on obj's type alone.
     */
    var kind: Int

    /**
     * Chooses obj from kind. Kind 7 gets a node-provider bridge chosen by SDK level (26 or later
     * uses the newer bridge). Kind 8 gets the list that addComponentEntry appends to. Kinds 19 and
     * 27 leave obj null, and every other kind gets an empty ArrayDeque.
     */
    constructor(kind: Int) {
        this.kind = kind
        obj = null
        when (kind) {
            7 -> obj = if (Build.VERSION.SDK_INT >= 26) NodeProviderBridge26(this) else NodeProviderBridge(this)
            8 -> obj = ArrayList<Any?>()
            19 -> {}
            27 -> {}
            else -> obj = ArrayDeque<Any?>()
        }
    }

    /**
     * Kind 6 is the value toString() checks before printing the wrapped ContentInfo; the
     * ContentInfo getters rely on obj holding it.
     */
    constructor(info: ContentInfo) {
        kind = 6
        obj = info
    }

    /**
     * Kind 20 wraps a writer and sets its b field back to this holder, so writeGroupField can hand
     * output.b to the schema and nested fields come back through these write methods.
     */
    constructor(output: l1_2?) {
        kind = 20
        // A null writer is rejected before any field is touched, so a holder of kind 20 never has
        // a null obj.
        if (output == null) {
            throw NullPointerException("output")
        }
        obj = output
        output.b = this
    }

    /**
     * Generic form: the caller picks both values and must keep them consistent, for example kind
     * 17 with an AppSetIdSource so that then() takes its only real branch.
     */
    constructor(obj: Any?, kind: Int) {
        this.kind = kind
        this.obj = obj
    }

    /**
     * Kind 25 with a Class as obj; no method here reads it back.
     */
    constructor(clazz: Class<*>?) {
        kind = 25
        obj = clazz
    }

    /**
     * Reads key/value pairs from an XML resource into a local map, then merges that map into the
     * store's defaults. If resources are missing, only an error is logged and an empty map is
     * merged.
     */
    constructor(store: DefaultsStore) {
        kind = 28
        obj = store
        val hashMap = HashMap<String, String>()
        val context = store.context
        val resources = context.resources
        if (resources == null) {
            Log.e(
                "DefaultsXmlParser",
                "Could not find the resources of the current context while trying to set defaults from an XML."
            )
        } else {
            try {
                val xml: XmlPullParser = resources.getXml(R.xml.rapid_response_client_defaults)
                var eventType = xml.getEventType()
                var name: String? = null
                var key: String? = null
                var value: String? = null
                // Example: for <entry><key>a</key><value>b</value></entry>, the TEXT events set
                // key to "a" and value to "b", and the closing entry tag stores a to b.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        name = xml.getName()
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Only a closing entry tag commits a pair; closing key or value tags just
                        // clear name.
                        if ("entry" == xml.getName()) {
                            // An entry missing either part is dropped with a warning rather than
                            // stored with a null.
                            if (key == null || value == null) {
                                Log.w(
                                    "DefaultsXmlParser",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            } else {
                                hashMap.put(key, value)
                            }
                            // Clearing both after each entry keeps a later entry from reusing a
                            // key or value from an earlier one.
                            key = null
                            value = null
                        }
                        // Resetting name means text after a closing tag is not credited to the tag
                        // just closed.
                        name = null
                    } else if (eventType == XmlPullParser.TEXT && name != null) {
                        if ("key" == name) {
                            key = xml.getText()
                        } else if ("value" == name) {
                            value = xml.getText()
                        } else {
                            Log.w(
                                "DefaultsXmlParser",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            } catch (e: XmlPullParserException) {
                Log.e(
                    "DefaultsXmlParser",
                    "Encountered an error while parsing the defaults XML file.",
                    e
                )
            } catch (e: IOException) {
                Log.e(
                    "DefaultsXmlParser",
                    "Encountered an error while parsing the defaults XML file.",
                    e
                )
            }
        }
        // Locks on the defaults map while merging; keys already present are overwritten by values
        // from the XML.
        synchronized(store.defaults) { store.defaults.putAll(hashMap) }
    }

    /**
     * Fails with "Missing required properties: content" when obj is null; any non-null obj must be
     * a String or the cast throws.
     */
    fun build(): Content {
        var str = ""
        if (obj == null) {
            str = " content"
        }
        return if (str.isNotEmpty()) {
            throw IllegalStateException(("Missing required properties:" + str))
        } else {
            Content(obj as String)
        }
    }

    /**
     * Expects obj to be a NavigationBar whose listener is a TaggedListener holding a
     * NavigationController; if no listener is set, nothing navigates and false is returned.
     */
    override fun onNavigationItemSelected(menu: AppMenu, menuItem: MenuItem): Boolean {
        val navigationBarSelectedItemListener: ItemSelectedListener? = (obj as NavigationBar).itemSelectedListener
        if (navigationBarSelectedItemListener == null) {
            return false
        }
        val navController = (navigationBarSelectedItemListener as TaggedListener).obj as NavigationController
        var matched = false
        // Throws if the controller has no current destination or that destination has no parent
        // graph.
        val currentDestination = navController.currentDestination()!!
        val parent = currentDestination.parent!!
        val itemId = menuItem.getItemId()
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations get view animations from R.anim; all other destinations get
        // animator resources from R.animator.
        if (parent.findNode(itemId, true) is ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpTo: Int
        val popUpToInclusive: Boolean
        // Items outside the secondary/system order categories pop back to the graph's start destination.
        if ((menuItem.getOrder() and 0x30000) == 0) {
            popUpTo = GraphSearch.findStartDestination(navController.graph()).id
            popUpToInclusive = true
        } else {
            popUpToInclusive = false
            // -1 with non-inclusive popping leaves the back stack untouched for secondary and
            // system items.
            popUpTo = -1
        }
        val navOptions = NavigationOptions(
            true, true, popUpTo, false, popUpToInclusive,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        // A destination not reachable from the current one makes navigateTo throw
        // IllegalArgumentException, which is logged and leaves matched false.
        try {
            navController.navigateTo(menuItem.getItemId(), navOptions)
            val destination = navController.currentDestination()
            // Counts as a match only if, after navigating, the current destination matches the
            // item's id.
            if (destination != null && DestinationMatcher.matches(destination, menuItem.getItemId())) {
                matched = true
            }
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                    ResourceNames.nameOf(navController.context, menuItem.getItemId()) +
                    " as it cannot be found from the current destination " + navController.currentDestination(),
                e
            )
        }
        // As the bar's menu callback, true means handled: the menu checks the item only on false.
        return !matched
    }

    /**
     * Without a stored session this is never expired. Otherwise the age must strictly exceed the
     * configured expiry: stored at 1000, now 5000, expiry 3000 gives 4000 > 3000, so expired; an
     * age of exactly 3000 is not.
     */
    fun isSessionExpired(): Boolean {
        if (!hasStoredSession()) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        val preferences = (obj as ServiceRuntime).preferences
        ServiceRuntime.checkComponent(preferences)
        return (currentTimeMillis - preferences.storedAt.get()) >
            (obj as ServiceRuntime).config.getLong(null, ConfigFlags.SESSION_PARAMS_EXPIRY)
    }

    /**
     * Turns a query result into a map from column 0 to column 1; a null cursor or zero rows yields
     * an empty immutable map.
     */
    fun readKeyValueMap(): Any {
        val source = obj as j3_2
        val query = source.a.query(source.b, j3_2.i, null, null, null)
            ?: return Collections.emptyMap<Any?, Any?>()
        try {
            val count = query.getCount()
            if (count == 0) {
                return Collections.emptyMap<Any?, Any?>()
            }
            // Up to 256 rows use the compact map. Larger results use a HashMap sized to the row
            // count with load factor 1.0, so filling it never triggers a resize.
            val map: MutableMap<String?, String?> = if (count <= 256) {
                CompactMap(count)
            } else {
                HashMap(count, 1.0f)
            }
            // When a key appears in several rows, the last row's value wins.
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1))
            }
            return map
        } finally {
            query.close()
        }
    }

    /**
     * This and the other ContentInfo accessors need a kind 6 holder.
     */
    override fun getContentSource(): Int {
        return (obj as ContentInfo).getSource()
    }

    override fun getContentInfo(): ContentInfo {
        return obj as ContentInfo
    }

    override fun getContentFlags(): Int {
        return (obj as ContentInfo).getFlags()
    }

    /**
     * Ignores obj and reads the weight of the FontItem passed in.
     */
    override fun getItemCount(item: Any?): Int {
        return (item as FontItem).weight
    }

    /**
     * Defaults to null, as does getOptionalValue; subclasses override them.
     */
    open fun getOptionalResult(virtualViewId: Int): NodeInfo? {
        return null
    }

    open fun getOptionalValue(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Ignores obj and reports the item's italic flag.
     */
    override fun isItemSelected(item: Any?): Boolean {
        return (item as FontItem).italic
    }

    override fun getClipData(): ClipData {
        return (obj as ContentInfo).getClip()
    }

    override fun onDestroyActionMode(actionMode: AppMenu?) {
    }

    /**
     * Returns the package name of the Context supplied by obj; a null name throws
     * NullPointerException with the message below.
     */
    override fun get(): Any {
        val packageName = ((obj as InstanceSource).get() as Context).getPackageName()
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Adds the system insets to padding, which is updated in place so the caller keeps the sums.
     * For example, an RTL view with start padding 8 and a right inset 24 gets start 32, because
     * the right inset maps to the start side.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper, padding: InsetPadding): WindowInsetsWrapper {
        val bottom = padding.bottom
        padding.bottom = insets.bottomInset() + bottom
        val isRtl = LayoutDirectionHelper.layoutDirection(view) == View.LAYOUT_DIRECTION_RTL
        val left = insets.leftInset()
        val right = insets.rightInset()
        val start = padding.start + if (isRtl) right else left
        padding.start = start
        val end = padding.end + if (isRtl) left else right
        padding.end = end
        LayoutDirectionHelper.setPaddingRelative(view, start, padding.top, end, padding.bottom)
        // The insets come back unchanged, so the caller still has the full values to pass on.
        return insets
    }

    /**
     * Forwards to obj's onConnected with a null Bundle.
     */
    override fun onConnected2() {
        (obj as BaseConnectionCallbacks).onConnected(null)
    }

    override fun onConnectionSuspended(cause: Int) {
        (obj as BaseConnectionCallbacks).onConnectionSuspended(cause)
    }

    /**
     * Appends one ModelInitializer per call to the kind 8 list, without checking for duplicate
     * classes.
     */
    fun addComponentEntry(classRef: ClassRef, factory: n0_2) {
        @Suppress("UNCHECKED_CAST")
        (obj as MutableList<ModelInitializer>).add(ModelInitializer(classRef.jClass(), factory))
    }

    override fun c(ad: t5_2) {
        (obj as ps).d(ad)
    }

    /**
     * A stored timestamp above zero means setCurrentScreenParams has stored parameters at some
     * point.
     */
    fun hasStoredSession(): Boolean {
        val preferences = (obj as ServiceRuntime).preferences
        ServiceRuntime.checkComponent(preferences)
        return (preferences.storedAt.get() > 0L)
    }

    /**
     * Maps level minus one to a channel: level 1 is verbose, 4 is info, and 2 and 5 are error and
     * warn. For those two, the spam variant is checked first, then the app variant. Any other
     * level, including 3, goes to debug.
     */
    fun logEvent(level: Int, message: String?, args: List<Any?>, logSpamContext: Boolean, appContext: Boolean) {
        val logger = ((obj as RuntimeHolder).runtime as ServiceRuntime).logger
        ServiceRuntime.checkInitialized(logger)
        val channel: LogChannel = when (level - 1) {
            0 -> logger.verboseLog
            1 -> if (logSpamContext) logger.errorSpamLog else if (!appContext) logger.errorLog else logger.errorAppLog
            3 -> logger.infoLog
            4 -> if (logSpamContext) logger.warnSpamLog else if (!appContext) logger.warnLog else logger.warnAppLog
            else -> logger.debugLog
        }
        // Up to three args are passed with the message. Zero or more than three args log the
        // message alone, so extra args are not printed.
        when (args.size) {
            1 -> channel.log(args.get(0), message)
            2 -> channel.log(args.get(0), message, args.get(1))
            3 -> channel.log(args.get(0), message, args.get(1), args.get(2))
            else -> channel.log(message)
        }
    }

    /**
     * Must run on the worker, which is checked before anything else. A restricted runtime stores
     * nothing.
     */
    fun setCurrentScreenParams(bundle: Bundle, str: String) {
        val runtime = obj as ServiceRuntime
        val scheduler = runtime.scheduler
        ServiceRuntime.checkInitialized(scheduler)
        scheduler.ensureOnWorker()
        if (runtime.isRestricted()) {
            return
        }
        var parse: String? = null
        // Example: an empty str with bundle {a: "1"} builds "auto?a=1"; an empty bundle leaves
        // parse null.
        if (!bundle.isEmpty()) {
            var scheme = str
            val builder = Uri.Builder()
            if (scheme.isEmpty()) {
                scheme = "auto"
            }
            builder.path(scheme)
            for (key in bundle.keySet()) {
                // Values are read with getString, so non-String entries contribute a null
                // parameter value.
                builder.appendQueryParameter(key, bundle.getString(key))
            }
            parse = builder.build().toString()
        }
        // Params and timestamp are written together, only when parse is non-empty, which keeps
        // hasStoredSession and isSessionExpired consistent with the stored params.
        if (!TextUtils.isEmpty(parse)) {
            val preferences = runtime.preferences
            ServiceRuntime.checkComponent(preferences)
            preferences.storedParams.set(parse)
            val timestampPreferences = runtime.preferences
            ServiceRuntime.checkComponent(timestampPreferences)
            val currentTimeMillis = System.currentTimeMillis()
            timestampPreferences.storedAt.set(currentTimeMillis)
        }
    }

    /**
     * Only kind 17 has a branch; every other kind returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            17 -> {
                val source = obj as AppSetIdSource
                var result: Task<*> = task
                // Successful and canceled tasks, and failures that are not ApiFailure, are
                // returned as they are.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    val exception = task.getException()
                    if (exception is ApiFailure) {
                        val code = exception.status.statusCode
                        // These codes mean the first source is unavailable, so fall back to the client.
                        if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                            val error: Exception
                            // Status 43000 and 15 are replaced by failed tasks with readable
                            // messages; for example, 15 yields the timeout message. Any other
                            // status returns the original task.
                            if (code == 43000) {
                                error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                            } else {
                                if (code != 15) {
                                    return result
                                }
                                error = Exception("The operation to get app set ID timed out. Please try again later.")
                            }
                            result = Tasks.forException<Any?>(error)
                        } else {
                            result = source.client.getAppSetIdInfo()
                        }
                    }
                }
                return result
            }
            else -> return null
        }
    }

    override fun toString(): String {
        // Only kind 6 prints the ContentInfo; other kinds use Object's toString.
        return if (kind != 6) {
            super.toString()
        } else {
            ("ContentInfoCompat{${obj as ContentInfo}}")
        }
    }

    /**
     * Passes 0 as the second argument to C, the same value used by the enum, int32, int64 and uint
     * writers, then writes one byte holding 1 or 0.
     */
    fun writeBoolField(number: Int, value: Boolean) {
        val output = obj as l1_2
        output.C(number, 0)
        output.A((if (value) 1 else 0).toByte())
    }

    fun writeBytesField(number: Int, value: j1_2) {
        val output = obj as l1_2
        output.C(number, 2)
        output.F(value)
    }

    /**
     * doubleToRawLongBits keeps the exact bit pattern, including NaN payloads, and shares argument
     * 1 with the fixed64 writers.
     */
    fun writeDoubleField(number: Int, value: Double) {
        val output = obj as l1_2
        val bits = java.lang.Double.doubleToRawLongBits(value)
        output.C(number, 1)
        output.Q(bits)
    }

    fun writeEnumField(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 0)
        output.B(value)
    }

    fun writeFixed32Field(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 5)
        output.T(value)
    }

    fun writeFixed64Field(number: Int, value: Long) {
        val output = obj as l1_2
        output.C(number, 1)
        output.Q(value)
    }

    /**
     * Unlike the other writers, this one takes the value before the field number; the raw float
     * bits share argument 5 with the 32-bit fixed writers.
     */
    fun writeFloatField(value: Float, number: Int) {
        val output = obj as l1_2
        val bits = java.lang.Float.floatToRawIntBits(value)
        output.C(number, 5)
        output.T(bits)
    }

    /**
     * Brackets the nested message between C calls with 3 and 4, the same pair used by
     * startGroupField and endGroupField.
     */
    fun writeGroupField(number: Int, schema: i3_2, value: Any?) {
        val output = obj as l1_2
        val message = value as w2_2
        output.C(number, 3)
        schema.g(message, output.b)
        output.C(number, 4)
    }

    fun writeInt32Field(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 0)
        output.B(value)
    }

    fun writeInt64Field(number: Int, value: Long) {
        val output = obj as l1_2
        output.C(number, 0)
        output.E(value)
    }

    fun writeMessageField(number: Int, schema: i3_2, value: Any?) {
        (obj as l1_2).D(number, value as w2_2, schema)
    }

    fun writeSFixed32Field(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 5)
        output.T(value)
    }

    fun writeSFixed64Field(number: Int, value: Long) {
        val output = obj as l1_2
        output.C(number, 1)
        output.Q(value)
    }

    /**
     * Worked values: 0 gives 0, -1 gives 1, 1 gives 2 and -2 gives 3, so small magnitudes of
     * either sign stay small.
     */
    fun writeSInt32Field(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 0)
        // ZigZag encoding
        output.K((value shl 1) xor (value shr 31))
    }

    /**
     * Same mapping on 64 bits, using a 63-bit shift for the sign.
     */
    fun writeSInt64Field(number: Int, value: Long) {
        val output = obj as l1_2
        output.C(number, 0)
        // ZigZag encoding
        output.E((value shl 1) xor (value shr 63))
    }

    fun startGroupField(number: Int) {
        (obj as l1_2).C(number, 3)
    }

    fun endGroupField(number: Int) {
        (obj as l1_2).C(number, 4)
    }

    fun writeUInt32Field(number: Int, value: Int) {
        val output = obj as l1_2
        output.C(number, 0)
        output.K(value)
    }

    fun writeUInt64Field(number: Int, value: Long) {
        val output = obj as l1_2
        output.C(number, 0)
        output.E(value)
    }

    /**
     * Defaults to false; subclasses override it.
     */
    open fun onSessionAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    companion object {
        /**
         * Runs ne.a(context) first. Only when both the mf.j.j() value and the ne.Q8 flag read true
         * does it post a TaggedRunnable to xr.b and return. Otherwise it builds bo from the
         * request's payload and calls n with the callback on the calling thread. Either value must
         * be a Boolean, or the cast throws.
         */
        @JvmStatic
        fun requestBannerQueryInfo(context: Context, request: AdRequestSpec, callback: QueryCallback) {
            val format = AdKind.BANNER
            ne.a(context)
            if (mf.j.j() as Boolean) {
                val flag: je = ne.Q8
                if (ClientSettings.instance.flags.read(flag) as Boolean) {
                    // Generate on the background executor when enabled.
                    xr.b.execute(TaggedRunnable(context, format, request, callback, 7, 0))
                    return
                }
            }
            bo(context, format, request.payload, 0).n(callback)
        }
    }
}
