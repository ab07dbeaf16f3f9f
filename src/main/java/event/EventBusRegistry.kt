package event

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus: the default greenrobot EventBus. Registering twice is ignored, and so is
 * unregistering a subscriber that is not registered.
 */
object EventBusRegistry {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @JvmStatic
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
