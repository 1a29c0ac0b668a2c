// Local stand-in helper shared by the Firebase stand-ins (not Google's code): runs listener
// callbacks on the Android main thread, the way the real libraries deliver them by default.
package com.google.firebase.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal object MainThread : Executor {

    @Volatile
    private var handler: Handler? = null

    private fun handlerOrNull(): Handler? {
        val looper = Looper.getMainLooper() ?: return null
        handler?.let { if (it.looper === looper) return it }
        return Handler(looper).also { handler = it }
    }

    /** Posts [command] to the main looper; runs it at once when there is no main looper. */
    override fun execute(command: Runnable) {
        val h = handlerOrNull()
        if (h == null) command.run() else h.post(command)
    }

    /**
     * Posts [command] behind everything already queued on the main looper and behind what gets
     * queued by the runnables ahead of it, so that it runs after them.
     */
    fun executeAfterPending(command: Runnable) {
        execute { execute(command) }
    }
}
