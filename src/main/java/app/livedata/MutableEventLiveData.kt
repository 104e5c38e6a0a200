package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that starts with the given value and carries one-off events (clicks,
 * navigation, messages) set with setEvent.
 */
class MutableEventLiveData<T>(initial: T?) : MutableLiveData<T>(initial) {

    fun setEvent(event: T?) {
        value = event
    }
}
