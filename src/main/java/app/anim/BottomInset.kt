package app.anim

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** Gives the view the height of the bottom system bar, so what stands above it stays clear of that bar. */
fun View.applyBottomInset() = ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    view.updateLayoutParams { height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom }
    insets
}
