/*
 * onCreateView sets up the list with an adapter over wordList. It then starts a main-dispatcher
 * coroutine that reads every word on the IO dispatcher into a new list. Back on the main thread,
 * it swaps that list into wordList and refreshes the adapter. Until the read finishes, the list
 * shows nothing.
 */
package com.melvinor.kamuskorea.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.SqlQuery
import app.list.WordAdapter
import app.model.VocabWord
import app.ui.ClickCallback
import com.melvinor.kamuskorea.R
import database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home screen: the dictionary's words, three lines each, read from the app's database off the main
 * thread.
 */
class FragmentHome : Fragment(), ClickCallback {
    val wordList = ArrayList<VocabWord>()
    lateinit var adapterWord: WordAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        adapterWord = WordAdapter(wordList, this)
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapterWord

        // A new database object on each view creation, opened from the same file.
        val database = AppDatabase(requireContext())
        CoroutineScope(Dispatchers.Main).launch {
            val words = withContext(Dispatchers.IO) {
                // The selected columns, in order 0, 1 and 2, become the word's three lines; ORDER
                // BY id keeps insertion order.
                val query = SqlQuery.acquire(0, "SELECT korean, reading, meaning FROM tb_words ORDER BY id")
                val found = ArrayList<VocabWord>()
                // use closes the cursor even if reading a row throws.
                database.query(query).use { cursor ->
                    while (cursor.moveToNext()) {
                        found.add(VocabWord(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
                    }
                }
                query.release()
                // The last expression is what withContext returns to the main thread.
                found
            }
            // The list is changed only here on the main thread, never while the IO read is filling
            // its own list.
            wordList.clear()
            wordList.addAll(words)
            adapterWord.notifyDataSetChanged()
        }
        return view
    }
}
