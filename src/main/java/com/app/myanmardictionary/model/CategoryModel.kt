package com.app.myanmardictionary.model

/** One example sentence of a category: the English text and its Myanmar translation. */
data class CategoryModel(val english: String, val translate: String)
