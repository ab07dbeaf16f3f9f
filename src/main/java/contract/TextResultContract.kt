package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens a text editing page (its intent carries "originText") and gives back the text it ends
 * with: the confirmed text under "text", or the text it was opened with when left unconfirmed.
 */
class TextResultContract : ActivityResultContract<Intent, String?>() {
    private var originText: String? = null

    override fun createIntent(context: Context, input: Intent): Intent {
        originText = input.getStringExtra("originText")
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("text") else originText
}
