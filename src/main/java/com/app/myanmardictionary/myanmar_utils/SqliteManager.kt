package com.app.myanmardictionary.myanmar_utils

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.app.myanmardictionary.model.CategoryModel
import com.app.myanmardictionary.model.DataClass

/**
 * The dictionary database, built on first open from assets/dictionary.sql (one statement a line),
 * with the queries of every screen.
 */
class SqliteManager(private val context: Context) : SQLiteOpenHelper(context, "dictionary.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        context.assets.open("dictionary.sql").bufferedReader().use { it.readText() }
            .split(";\n").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private fun words(condition: String, vararg args: String): ArrayList<DataClass> {
        val list = ArrayList<DataClass>()
        readableDatabase.rawQuery("SELECT id, word, type, meaning, explanation, sentence FROM words $condition", args).use {
            while (it.moveToNext()) {
                list.add(DataClass(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5)))
            }
        }
        return list
    }

    fun getRandomWord(): DataClass? = words("ORDER BY RANDOM() LIMIT 1").firstOrNull()

    fun getRandomWords(count: Int) = words("ORDER BY RANDOM() LIMIT ?", count.toString())

    fun getAllWords() = words("ORDER BY word")

    /** Words that start with the typed text. */
    fun searchWords(text: String) = words("WHERE word LIKE ? ORDER BY word", "$text%")

    /** The entries of an English word, or of a Myanmar word (the part of the meaning before \u0002). */
    fun getWordEntries(word: String) = words("WHERE word = ? OR meaning LIKE ?", word, "$word\u0002%")

    fun getFavourites() = words("WHERE favourite = ? ORDER BY word", "1")

    fun setFavourite(id: Int, favourite: String) {
        writableDatabase.execSQL("UPDATE words SET favourite = ? WHERE id = ?", arrayOf(favourite, id))
    }

    fun getCategories(): List<String> {
        val list = ArrayList<String>()
        readableDatabase.rawQuery("SELECT category FROM sentences GROUP BY category ORDER BY MIN(id)", null).use {
            while (it.moveToNext()) list.add(it.getString(0))
        }
        return list
    }

    fun getSentences(category: String): ArrayList<CategoryModel> {
        val list = ArrayList<CategoryModel>()
        readableDatabase.rawQuery("SELECT english, translate FROM sentences WHERE category = ? ORDER BY id", arrayOf(category)).use {
            while (it.moveToNext()) list.add(CategoryModel(it.getString(0), it.getString(1)))
        }
        return list
    }
}
