/*
 * Shows the saved translation history as a scrollable list. When its view is created, it loads an
 * ad into the root view, shows the rating dialog when due, and attaches a TranslateAdapter to the
 * list RecyclerView. It then reads every row of tb_history, newest id first, into historyList and
 * notifies the adapter, which shares that list. If the table is empty, layoutEmpty is shown
 * instead, and database errors are only logged.
 */
package com.melvinor.kamuskorea.fragment

import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.TranslateAdapter
import app.ui2.RateDialog
import databinding.FragmentHistoryBinding
import app.model.VocabTranslation
import app.text.FirstStrongAlgorithm
import database.DatabaseHelper
import adsupport.AdsHandler

class FragmentHistory : Fragment() {
    lateinit var rootview : FragmentHistoryBinding
    val binding get() = rootview
    lateinit var views : View

    val historyList = ArrayList<VocabTranslation>()
    lateinit var dbHelper : DatabaseHelper
    lateinit var adapterLang : TranslateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        rootview     = FragmentHistoryBinding.inflate(inflater, container, false)
        views = binding.root
        dbHelper     = DatabaseHelper(activity as Activity)

        AdsHandler(activity as Activity).load(binding.root.rootView)
        RateDialog(activity as Activity).showWhenDue()

        // The adapter is given historyList itself, so rows added or cleared below reach the screen
        // only after notifyDataSetChanged.
        adapterLang = TranslateAdapter(historyList, FirstStrongAlgorithm(), activity as Activity)
        binding.list.layoutManager = LinearLayoutManager(activity as Activity)
        binding.list.adapter = adapterLang

        try {
            val dataHistory: Cursor? = dbHelper.openDatabase().rawQuery("Select * FROM tb_history ORDER by id DESC", null)
            // With no rows the list is still cleared and notified, so entries from an earlier view
            // don't linger behind the empty layout.
            if (dataHistory!!.count == 0) {
                dataHistory.close()
                dbHelper.openDatabase().close()
                historyList.clear()
                adapterLang.notifyDataSetChanged()
                binding.layoutEmpty.visibility = View.VISIBLE
            } else {
                binding.layoutEmpty.visibility = View.GONE
                // The list outlives the view, so rows read for an earlier view go first.
                historyList.clear()
                // A cursor starts before its first row; a count above zero means moveToFirst lands
                // on a row, and the do-while reads it before moveToNext advances, so a table of
                // three rows yields three items.
                dataHistory.moveToFirst()
                do {
                    historyList.add(
                        VocabTranslation(
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("id")),
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("input")),
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("input_code")),
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("out")),
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("out_code")),
                            dataHistory.getString(dataHistory.getColumnIndexOrThrow("baca"))
                        )
                    )
                } while (dataHistory.moveToNext())

                adapterLang.notifyDataSetChanged()
                dataHistory.close()
                dbHelper.openDatabase().close()
            }
        } catch (e: java.lang.Exception) {
            // Any failure, including a column missing for getColumnIndexOrThrow, ends loading here
            // and is logged under the #DB tag.
            Log.e("#DB", e.toString())
        }

        return views
    }
}
