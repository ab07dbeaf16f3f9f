/*
 * Wraps the static helpers of ViewExtensionsKt so Kotlin code can call them as extension functions
 * with default arguments. Each function passes its arguments on unchanged and returns what the
 * helper returns. The image and SVGA loaders also come as plain functions that take the view as
 * their first argument.
 */
package app.anim

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView

/*
 * The view helpers of ViewExtensionsKt as Kotlin extension functions, in the form Kotlin callers use them.
 */

fun SimpleDraweeView.loadImage(url: String?) = ViewExtensionsKt.loadImage(this, url)

/**
 * Without this name, the plain form and the extension loadImage would compile to the same static
 * JVM signature, (SimpleDraweeView, String), and clash.
 */
@JvmName("loadImageInto")
fun loadImage(view: SimpleDraweeView, url: String?) = ViewExtensionsKt.loadImage(view, url)

fun SimpleDraweeView.loadBlurredImage(url: String?, blurRadius: Int = 25, sampling: Int = 5) =
    ViewExtensionsKt.loadBlurredImage(this, url, blurRadius, sampling)

@JvmName("loadBlurredImageInto")
fun loadBlurredImage(imageView: SimpleDraweeView, url: String?, blurRadius: Int = 25, sampling: Int = 5) =
    ViewExtensionsKt.loadBlurredImage(imageView, url, blurRadius, sampling)

fun SVGAImageView.loadSvgaAsset(assetFileName: String) = ViewExtensionsKt.loadSvgaAsset(this, assetFileName)

@JvmName("loadSvgaAssetInto")
fun loadSvgaAsset(view: SVGAImageView, assetFileName: String) = ViewExtensionsKt.loadSvgaAsset(view, assetFileName)

fun Boolean.yesNo(): String = ViewExtensionsKt.yesNo(this)

fun TextView.setLeftDrawableRes(resId: Int) = ViewExtensionsKt.setLeftDrawableRes(this, resId)

fun TextView.setLeftDrawable(drawable: Drawable?) = ViewExtensionsKt.setLeftDrawable(this, drawable)

fun View.detachFromParent(): ViewGroup? = ViewExtensionsKt.detachFromParent(this)

/**
 * The listener is wrapped in a new lambda before it is handed on; the Int it receives is passed
 * straight through.
 */
fun Spanned.underlineToClickable(listener: (Int) -> Unit): SpannableString =
    ViewExtensionsKt.underlineToClickable(this) { listener(it) }
