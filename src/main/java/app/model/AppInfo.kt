package app.model

import android.graphics.drawable.Drawable

/** An installed app that can take a payment: its package, icon and label. */
class AppInfo(val packageName: String, val icon: Drawable, val name: String)
