/*
 * Applies and later undoes the ThreadContextElement entries of a coroutine context.
 * updateThreadContext returns a token that restoreThreadContext must get back: NO_THREAD_ELEMENTS
 * when there are none, the saved value when there is one, or a ThreadState with every saved value
 * when there are several.
 */
package kotlinx.coroutines.internal

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

public val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

/**
 * Fold from 0: the first element replaces the count, the second gives 1 + 1 = 2 because a non-Int
 * counts as 1, and the third gives 3, so one element comes back as itself.
 */
public val countAll: (Any?, CoroutineContext.Element) -> Any? = fun(countOrElement: Any?, element: CoroutineContext.Element): Any? {
    if (element is ThreadContextElement<*>) {
        val n = (countOrElement as? Int) ?: 1
        return if (n == 0) element else n + 1
    }
    return countOrElement
}

public val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = fun(state: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
    return if (state != null) state else element as? ThreadContextElement<*>
}

public val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is ThreadContextElement<*>) {
        var i = state.index
        state.values[i] = element.updateThreadContext(state.context)
        state.elements[i] = element as ThreadContextElement<Any?>
        state.index = i + 1
    }
    return state
}

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?): Unit {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Undoes elements in the reverse of the order updateState applied them.
        var i = oldState.elements.size - 1
        while (i >= 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            i--
        }
        return
    }
    // A single element's token is its raw saved value, so the element is found again in the
    // context.
    val element = context.fold(null, findOne) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) oldState = context.fold(0, countAll)!!
    if (oldState === 0) return NO_THREAD_ELEMENTS
    if (oldState is Int) {
        return context.fold(ThreadState(context, oldState as Int), updateState)
    }
    return (oldState as ThreadContextElement<*>).updateThreadContext(context)
}
