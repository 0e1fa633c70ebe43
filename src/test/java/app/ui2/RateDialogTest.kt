/*
 * Drives RateDialog through repeated showWhenDue calls on one activity, checking three things:
 * which call shows a dialog, which choice is saved in the rate_app preferences, and which store
 * address the started activity carries. open and click share that activity. open reports the
 * dialog only if the last of its calls made a new one. click presses a button and drains the main
 * looper, so posted work has run before the preferences are read.
 */
package app.ui2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val store = "https://play.google.com/store/apps/details?id=" + activity.packageName

    /**
     * Reads the saved choice; -1 means no button was ever pressed. These tests expect 2 after
     * rate, 1 after later and 0 after no.
     */
    private fun choice() = activity.getSharedPreferences("rate_app", 0).getInt("choice", -1)

    // opens History `times` times; gives the dialog shown on the last open, if any
    private fun open(times: Int): AlertDialog? {
        val before = ShadowAlertDialog.getLatestAlertDialog()
        repeat(times - 1) { RateDialog(activity).showWhenDue() }
        // Fails if any of the first times-1 calls showed a dialog, so open(5) ties the dialog to
        // the fifth call.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog())
        RateDialog(activity).showWhenDue()
        return ShadowAlertDialog.getLatestAlertDialog().takeIf { it !== before }
    }

    private fun click(dialog: AlertDialog?, button: Int) {
        dialog!!.getButton(button).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun rateRecordsAndOpensMarket() {
        click(open(5), AlertDialog.BUTTON_POSITIVE)
        assertEquals(2, choice())
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertNull(open(10))
    }

    @Test
    fun laterAsksAgainUntilNo() {
        click(open(5), AlertDialog.BUTTON_NEUTRAL)
        assertEquals(1, choice())
        // After later, five more calls bring the dialog back.
        val dialog = open(5)
        click(dialog, AlertDialog.BUTTON_NEGATIVE)
        assertEquals(0, choice())
        assertFalse(dialog!!.isShowing)
        assertNull(open(10))
    }

    @Test
    fun rateFallsBackToWebStore() {
        // With checkActivities on, Robolectric refuses to start intents nothing resolves. Only the
        // https store intent is registered, so the market intent cannot start and the web address
        // must be used.
        shadowOf(activity.application).checkActivities(true)
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Web" } })
        click(open(5), AlertDialog.BUTTON_POSITIVE)
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
    }
}
