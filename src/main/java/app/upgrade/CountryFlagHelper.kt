package app.upgrade

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.session.AppSession

/**
 * A country's flag: the drawable flag_<code> for a two-letter country code, e.g. "DE" gives
 * R.drawable.flag_de. Null when the code is empty or no such flag is packed.
 */
object CountryFlagHelper {
    @JvmStatic
    fun getFlag(countryCode: String?): Drawable? {
        if (countryCode.isNullOrBlank()) return null
        val context = AppSession.getAppContext()
        val id = context.resources.getIdentifier("flag_" + countryCode.trim().lowercase(), "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
