/*
 * Every query goes through query, which maps cursor rows to items. words fixes the column list so
 * that the DataClass constructor can read by index. Tables and data come only from the asset
 * script run in onCreate, which runs just when the database file does not exist yet. With version
 * 1 and an empty onUpgrade, an edited script never reaches a database that is already installed.
 */
package com.app.myanmardictionary.myanmar_utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.app.myanmardictionary.model.CategoryModel
import com.app.myanmardictionary.model.DataClass

/**
 * The dictionary database, built on first open from assets/dictionary.sql (one statement a line),
 * with the queries of every screen.
 */
class SqliteManager(private val context: Context) : SQLiteOpenHelper(context, "dictionary.db", null, 1) {

    /**
     * The script is split on a semicolon followed by a newline, so each statement must end its
     * line with a semicolon. Blank pieces, such as the one after the last statement, are skipped.
     */
    override fun onCreate(db: SQLiteDatabase) {
        context.assets.open("dictionary.sql").bufferedReader().use { it.readText() }
            .split(";\n").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Runs the query and turns each row into an item. */
    private fun <T> query(sql: String, args: Array<String>, row: (Cursor) -> T): ArrayList<T> {
        val list = ArrayList<T>()
        // use closes the cursor even if the row mapper throws. The first readableDatabase call
        // creates the database.
        readableDatabase.rawQuery(sql, args).use {
            while (it.moveToNext()) list.add(row(it))
        }
        return list
    }

    private fun words(condition: String, vararg args: String) =
        query("SELECT id, word, type, meaning, explanation, sentence FROM words $condition", arrayOf(*args)) {
            // The indices follow the SELECT order, from 0 for id to 5 for sentence; getString
            // gives null for a NULL explanation or sentence.
            DataClass(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5))
        }

    /**
     * Null when the words table is empty.
     */
    fun getRandomWord(): DataClass? = words("ORDER BY RANDOM() LIMIT 1").firstOrNull()

    /**
     * rawQuery binds only strings, so the count is passed as text.
     */
    fun getRandomWords(count: Int) = words("ORDER BY RANDOM() LIMIT ?", count.toString())

    fun getAllWords() = words("ORDER BY word")

    /** Words that start with the typed text. */
    fun searchWords(text: String) = words("WHERE word LIKE ? ORDER BY word", "$text%")

    /** The entries of an English word, or of a Myanmar word (the part of the meaning before \u0002). */
    fun getWordEntries(word: String) = words("WHERE word = ? OR meaning LIKE ?", word, "$word\u0002%")

    /**
     * Favourites are the rows whose flag equals the text 1, so setFavourite must write that same
     * string.
     */
    fun getFavourites() = words("WHERE favourite = ? ORDER BY word", "1")

    fun setFavourite(id: Int, favourite: String) {
        // The values are bound as arguments and never spliced into the SQL text.
        writableDatabase.execSQL("UPDATE words SET favourite = ? WHERE id = ?", arrayOf(favourite, id))
    }

    fun getCategories(): List<String> =
        query("SELECT category FROM sentences GROUP BY category ORDER BY MIN(id)", arrayOf()) { it.getString(0) }

    fun getSentences(category: String) =
        query("SELECT english, translate FROM sentences WHERE category = ? ORDER BY id", arrayOf(category)) {
            CategoryModel(it.getString(0), it.getString(1))
        }
}
