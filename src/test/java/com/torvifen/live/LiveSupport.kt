/*
 * Shared helpers for the live tests. start builds an activity from typed extras, and texts and
 * shows read the visible text of a view tree. clickText and tap deliver clicks, rows counts
 * adapter items, and seed turns a stub row into an app entity.
 */
package com.torvifen.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.torvifen.waitUntil
import org.robolectric.Robolectric
import stubserver.StubServer
import java.io.Serializable

/**
 * Each extra is put with the Intent overload that matches its runtime type. Parcelable is tested
 * before the Serializable fallback, so a value that is both is put as Parcelable. Any other value
 * must be Serializable, or the cast throws.
 */
fun <T : Activity> start(c: Class<T>, vararg extras: Pair<String, Any?>): T {
    val i = Intent(ApplicationProvider.getApplicationContext(), c)
    extras.forEach { (k, v) -> when (v) { is String -> i.putExtra(k, v); is Int -> i.putExtra(k, v); is Boolean -> i.putExtra(k, v)
        is android.os.Parcelable -> i.putExtra(k, v); else -> i.putExtra(k, v as Serializable) } }
    return Robolectric.buildActivity(c, i).setup().get()
}

/**
 * Walks the tree depth first. A view that is INVISIBLE or GONE hides its whole subtree. Subclasses
 * of TextView such as Button and EditText contribute their text.
 */
fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Matches whole texts only: "课节(2)" must equal a view's full text, and a view showing longer text
 * containing it does not count.
 */
fun shows(v: View, text: String) = texts(v).contains(text)
fun shows(a: Activity, text: String) = shows(a.window.decorView, text)

/** Clicks the visible view showing [text] (a row, or a button in a row). */
fun clickText(root: View, text: String) {
    // findViewsWithText also matches substrings, ignoring case, so candidates are filtered to an
    // exact text or content description on a shown view. The tap then goes to the nearest
    // ancestor, or the view itself, that has a click listener. If no view matches, first throws
    // NoSuchElementException.
    ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        .first { ((it as? TextView)?.text ?: it.contentDescription) == text && it.isShown }.let { v ->
            tap(generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() })
        }
}

/** A tap after ClickUtils' debounce interval has passed. */
fun tap(v: View) { Thread.sleep(510); v.performClick(); waitUntil { true } }

/**
 * Counts adapter items, not laid-out rows, so off-screen items are included. It fails if the
 * RecyclerView has no adapter yet.
 */
fun rows(rv: RecyclerView) = rv.adapter!!.itemCount

/** A seeded row as the app's bean (Gson reads the declared wire names). */
fun <T> seed(table: String, key: String, value: String, c: Class<T>): T = Gson().fromJson(StubServer.find(table, key, value), c)
