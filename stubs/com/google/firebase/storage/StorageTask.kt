// Local stand-in for Cloud Storage for Firebase's StorageTask (not Google's code): a Task for a
// local transfer that also reports progress. Listeners given no executor run on the main thread;
// success, failure and completion callbacks are queued behind pending progress callbacks, so a
// progress listener always hears about the bytes before the task is reported finished.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.internal.MainThread
import java.util.concurrent.Executor

abstract class StorageTask<ResultT> protected constructor() : Task<ResultT>() {

    private enum class State { QUEUED, IN_PROGRESS, SUCCESS, FAILURE }

    private val lock = Any()
    private var state = State.QUEUED
    private var latest: ResultT? = null
    private var failure: Exception? = null

    private val terminalListeners = ArrayList<Pair<Executor, (StorageTask<ResultT>) -> Unit>>()
    private val progressListeners = ArrayList<Pair<Executor, OnProgressListener<in ResultT>>>()

    // ------------------------------------------------------------------ reporting (worker side)

    internal fun reportProgress(progress: ResultT) {
        val targets = synchronized(lock) {
            state = State.IN_PROGRESS
            latest = progress
            progressListeners.toList()
        }
        for ((executor, listener) in targets) executor.execute { listener.onProgress(progress) }
    }

    internal fun reportSuccess(result: ResultT) = finish(State.SUCCESS, result, null)

    internal fun reportFailure(error: Exception) = finish(State.FAILURE, null, error)

    private fun finish(newState: State, result: ResultT?, error: Exception?) {
        val targets = synchronized(lock) {
            check(state != State.SUCCESS && state != State.FAILURE) { "Task already finished" }
            state = newState
            if (result != null) latest = result
            failure = error
            terminalListeners.toList().also { terminalListeners.clear() }
        }
        for ((executor, listener) in targets) deliverTerminal(executor) { listener(this) }
    }

    private fun deliverTerminal(executor: Executor, action: () -> Unit) {
        if (executor === MainThread) MainThread.executeAfterPending { action() } else executor.execute { action() }
    }

    /** Runs [listener] once the task finishes (or soon, if it already has). */
    private fun onTerminal(executor: Executor, listener: (StorageTask<ResultT>) -> Unit) {
        val finished = synchronized(lock) {
            if (state == State.SUCCESS || state == State.FAILURE) true
            else {
                terminalListeners += executor to listener
                false
            }
        }
        if (finished) deliverTerminal(executor) { listener(this) }
    }

    // ------------------------------------------------------------------ Task state

    override fun isComplete(): Boolean = synchronized(lock) { state == State.SUCCESS || state == State.FAILURE }

    override fun isSuccessful(): Boolean = synchronized(lock) { state == State.SUCCESS }

    /**
     * Nothing in this stub cancels a task, whereas a real StorageTask can be cancelled and then
     * reports true here.
     */
    override fun isCanceled(): Boolean = false

    override fun getException(): Exception? = synchronized(lock) { failure }

    override fun getResult(): ResultT = synchronized(lock) {
        when (state) {
            State.SUCCESS -> latest!!
            State.FAILURE -> throw RuntimeExecutionException(failure ?: IllegalStateException("Task failed"))
            else -> throw IllegalStateException("Task is not yet complete")
        }
    }

    override fun <X : Throwable> getResult(exceptionType: Class<X>): ResultT {
        synchronized(lock) {
            val error = failure
            if (state == State.FAILURE && error != null && exceptionType.isInstance(error)) throw exceptionType.cast(error)!!
        }
        return getResult()
    }

    // ------------------------------------------------------------------ listeners

    fun addOnProgressListener(listener: OnProgressListener<in ResultT>): StorageTask<ResultT> =
        addOnProgressListener(MainThread, listener)

    /** A listener added after bytes have moved first gets the latest snapshot. */
    private fun addOnProgressListener(executor: Executor, listener: OnProgressListener<in ResultT>): StorageTask<ResultT> {
        // The real class offers the executor overload publicly, while callers here can only use
        // the main-thread one.
        val replay = synchronized(lock) {
            progressListeners += executor to listener
            if (state != State.QUEUED && state != State.FAILURE) latest else null
        }
        if (replay != null) executor.execute { listener.onProgress(replay) }
        return this
    }

    override fun addOnSuccessListener(listener: OnSuccessListener<in ResultT>): StorageTask<ResultT> =
        addOnSuccessListener(MainThread, listener)

    /**
     * In the Tasks API a listener tied to an Activity is removed when that Activity stops, but
     * here, as in the other Activity overloads, the activity is ignored and the listener stays
     * until the task finishes.
     */
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in ResultT>): StorageTask<ResultT> =
        addOnSuccessListener(MainThread, listener)

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in ResultT>): StorageTask<ResultT> {
        onTerminal(executor) { if (it.isSuccessful) listener.onSuccess(it.result) }
        return this
    }

    override fun addOnFailureListener(listener: OnFailureListener): StorageTask<ResultT> =
        addOnFailureListener(MainThread, listener)

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): StorageTask<ResultT> =
        addOnFailureListener(MainThread, listener)

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): StorageTask<ResultT> {
        onTerminal(executor) { task -> task.exception?.let { listener.onFailure(it) } }
        return this
    }

    override fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): StorageTask<ResultT> =
        addOnCompleteListener(MainThread, listener)

    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<ResultT>): StorageTask<ResultT> =
        addOnCompleteListener(MainThread, listener)

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<ResultT>): StorageTask<ResultT> {
        onTerminal(executor) { listener.onComplete(it) }
        return this
    }

    /** Local transfers are never cancelled, so these listeners are kept but never called. */
    override fun addOnCanceledListener(listener: OnCanceledListener): StorageTask<ResultT> = this

    /**
     * These overloads throw the listener away instead of storing it, while the real class would
     * call it after a cancel.
     */
    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener): StorageTask<ResultT> = this

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): StorageTask<ResultT> = this

    // ------------------------------------------------------------------ continuations

    override fun <R> continueWith(continuation: Continuation<ResultT, R>): Task<R> =
        continueWith(MainThread, continuation)

    override fun <R> continueWith(executor: Executor, continuation: Continuation<ResultT, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        onTerminal(executor) { task ->
            try {
                source.setResult(continuation.then(task))
            } catch (e: RuntimeExecutionException) {
                source.setException((e.cause as? Exception) ?: e)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    override fun <R> continueWithTask(continuation: Continuation<ResultT, Task<R>>): Task<R> =
        continueWithTask(MainThread, continuation)

    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<ResultT, Task<R>>): Task<R> {
        val source = TaskCompletionSource<R>()
        onTerminal(executor) { task ->
            try {
                val next = continuation.then(task)
                next.addOnCompleteListener(executor) { done ->
                    if (done.isSuccessful) source.setResult(done.result)
                    else source.setException(done.exception ?: IllegalStateException("Continuation task failed"))
                }
            } catch (e: RuntimeExecutionException) {
                source.setException((e.cause as? Exception) ?: e)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    override fun <R> onSuccessTask(continuation: SuccessContinuation<ResultT, R>): Task<R> =
        onSuccessTask(MainThread, continuation)

    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<ResultT, R>): Task<R> =
        continueWithTask(executor) { task ->
            if (task.isSuccessful) continuation.then(task.result) else throw task.exception!!
        }
}
