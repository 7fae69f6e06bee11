package com.app.myanmardictionary.myanmar_utils

import android.content.Context

/** Created by the home screen; it has no members that the app calls. */
class AppHelper(context: Context)
