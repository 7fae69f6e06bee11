/*
 * Helpers shared by the secondary screens: the database from the application object, and vertical
 * list setup for a RecyclerView.
 */
package com.app.myanmardictionary.myanmr_act

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.myanmardictionary.MainApplicationClass

/** The dictionary's DAO, for the screens that the home opens. */
internal fun dictionary() = MainApplicationClass.getInstance().dbHelper

/** Shows an adapter in one of the screen's vertical lists. */
internal fun Activity.showList(listId: Int, adapter: RecyclerView.Adapter<*>) {
    findViewById<RecyclerView>(listId).apply {
        // Each call sets a new layout manager, so showList can be called again on the same list,
        // as the sentences screen does.
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
}
