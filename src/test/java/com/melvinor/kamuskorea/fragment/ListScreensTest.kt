/*
 * Hosts FragmentHistory and FragmentHome in a plain FragmentActivity and checks their RecyclerView
 * lists. open adds the fragment once, then drains the main looper every 5 ms until the rows
 * predicate holds or ten seconds pass. On timeout it still returns the list, so the caller's
 * asserts show what was there. awayAndBack replaces the fragment and pops the back stack, so the
 * same instance rebuilds its view; the tests then check that the list fills again.
 */
package com.melvinor.kamuskorea.fragment

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvinor.kamuskorea.R
import database.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(fragment: Fragment, rows: (RecyclerView) -> Boolean = { true }): RecyclerView {
        // Skipped on a later open, since the fragment stays attached through awayAndBack.
        if (!fragment.isAdded) activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        } while (!rows(list) && System.currentTimeMillis() < deadline)
        return list
    }

    // away and back through the back stack: the same fragment makes its view again
    private fun awayAndBack() {
        val fragments = activity.supportFragmentManager
        // A blank Fragment takes the container; executePendingTransactions applies it at once, so
        // the pop restores the original fragment.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
    }

    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    @Test
    fun historyListsNewestFirstWithLanguageNamesAndLoadsTheAdArea() {
        DatabaseHelper(activity).openDatabase().use { db ->
            db.execSQL("INSERT INTO tb_history (input, input_code, out, out_code, baca) VALUES ('halo', 'id', '안녕', 'ko', 'annyeong')")
            db.execSQL("INSERT INTO tb_history (input, input_code, out, out_code, baca) VALUES ('물', 'ko', 'air', 'id', 'mul')")
        }
        val fragment = FragmentHistory()
        val list = open(fragment)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, fragment.binding.layoutEmpty.visibility)
        val ids = intArrayOf(R.id.txt_lang_input_code, R.id.txt_lang_input, R.id.txt_lang_out_code, R.id.txt_lang_out, R.id.txt_lang_baca)
        // Newest first: the second insert is row 0 and the first is row 1. Each row shows input
        // language, input, output language, output and reading.
        assertEquals(listOf("Japanese", "물", "Indonesian", "air", "mul"), texts(list.getChildAt(0), *ids))
        assertEquals(listOf("Indonesian", "halo", "Japanese", "안녕", "annyeong"), texts(list.getChildAt(1), *ids))
        // the ad area fell back to its offline banner, and the rate dialog counted the open
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.txt_offline).visibility)
        assertEquals(1, activity.getSharedPreferences("rate_app", Context.MODE_PRIVATE).getInt("opens", 0))
        // a click reaches the adapter's callback and nothing else happens
        list.getChildAt(0).findViewById<View>(R.id.cardLang).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        awayAndBack()
        // After its view is rebuilt, the list again holds both rows.
        assertEquals(2, open(fragment).adapter!!.itemCount)
    }

    @Test
    fun historyWithoutRowsShowsTheEmptyLayout() {
        val fragment = FragmentHistory()
        val list = open(fragment)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.binding.layoutEmpty.visibility)
    }

    @Test
    fun homeListsTheWordsAndLogsAClick() {
        val home = FragmentHome()
        open(home) { it.childCount > 0 }
        awayAndBack()
        // The observer is registered after the rebuild, and the wait needs onChanged, so the rows
        // checked come from the reload and not the first load.
        var reread = false
        home.adapterWord.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { reread = true }
        })
        val list = open(home) { reread && it.childCount > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(listOf("안녕하세요", "annyeonghaseyo", "halo"), texts(list.getChildAt(0), R.id.line1, R.id.line2, R.id.line3))
        assertEquals(listOf("감사합니다", "gamsahamnida", "terima kasih"), texts(list.getChildAt(1), R.id.line1, R.id.line2, R.id.line3))
        list.getChildAt(1).findViewById<View>(R.id.card).performClick()
        // Clicking the second card logs its position, 1, under _KLIK, and nothing else is logged
        // there.
        assertEquals(listOf("1"), ShadowLog.getLogsForTag("_KLIK").map { it.msg })
    }
}
