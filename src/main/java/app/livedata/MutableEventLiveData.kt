package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that starts with the given value and carries one-off events (clicks,
 * navigation, messages) set with setEvent.
 */
class MutableEventLiveData<T>(initial: T?) : MutableLiveData<T>() {

    init {
        // A null initial value means "no value yet": observers get nothing until the first event
        // (a set null would reach them, and Kotlin observers take non-null values).
        if (initial != null) value = initial
    }

    fun setEvent(event: T?) {
        // The unchecked cast lets null through as T, so setEvent(null) does reach observers.
        @Suppress("UNCHECKED_CAST")
        value = event as T
    }

    /**
     * The value typed as the data it holds (a platform type before lifecycle annotated getValue
     * as nullable), so callers pass it on as they always did; it is null only until set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
