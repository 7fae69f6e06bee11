/*
 * Gson fills these holders from the quotes file. A quote's authorId is matched against an author's
 * id to find the name.
 */
package com.app.myanmardictionary.model

/** The contents of assets/q.json: quotes that name their author by id, and the authors. */
class QuoteList(val quotes: List<QuoteEntry>, val authors: List<AuthorEntry>)

class QuoteEntry(val text: String, val authorId: String)

class AuthorEntry(val id: String, val name: String)
