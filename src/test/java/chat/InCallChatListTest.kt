/*
 * Builds a ChatAdapter holding one system line and two user lines. It then creates and binds each
 * row as RecyclerView would, inside a throwaway FrameLayout. The checks cover the view types, the
 * text shown and the selected flag on each user line.
 */
package chat

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The call screen's text list: system lines in their own row, each user line marked by its side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InCallChatListTest {

    /**
     * Creates a holder for the position's view type, binds it and returns the row's first
     * TextView.
     */
    private fun shown(adapter: ChatAdapter, position: Int): TextView {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return firstText(holder.itemView)
    }

    /**
     * Depth-first search: a leaf that is not a TextView fails the cast, runCatching turns that
     * into null and the search moves to the next child; firstNotNullOf throws if no child yields
     * one.
     */
    private fun firstText(view: android.view.View): TextView =
        if (view is TextView) view else (0 until (view as android.view.ViewGroup).childCount)
            .map { view.getChildAt(it) }.firstNotNullOf { runCatching { firstText(it) }.getOrNull() }

    @Test
    fun systemAndUserLinesShowInTheirRows() {
        val adapter = ChatAdapter()
        adapter.addMessage(ChatMsg("The call is recorded for safety", "", false, "", true))
        adapter.addMessage(ChatMsg("hello", "Me", true, "u1", false))
        adapter.addMessage(ChatMsg("hi!", "Anchor", false, "20001", false))

        // Type 0 is the system row and type 1 is a user row, for either side.
        assertEquals(listOf(0, 1, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        assertEquals("The call is recorded for safety", shown(adapter, 0).text.toString())
        val mine = shown(adapter, 1)
        val theirs = shown(adapter, 2)
        assertEquals("hello", mine.text.toString())
        // Of the two user lines, only the one built with true as its third argument shows as
        // selected.
        assertTrue(mine.isSelected)
        assertEquals("hi!", theirs.text.toString())
        assertTrue(!theirs.isSelected)
    }
}
