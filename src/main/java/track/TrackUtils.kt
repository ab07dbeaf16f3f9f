package track

import com.poly.event.core.TrackParams

/** Copies tracking values from one page's params to the next page's. */
object TrackUtils {
    /**
     * For each key pair of [keyMap] (from, to), puts [source]'s value under "from" into [target]
     * under "to", unless [target] already holds a value there. A null map copies nothing.
     */
    fun merge(target: TrackParams, keyMap: Map<String, String>?, source: TrackParams) {
        keyMap?.forEach { (from, to) ->
            source.get(from)?.let { target.putIfNull(to, it) }
        }
    }
}
