package app.vip.billing

import android.content.Context
import androidx.fragment.app.FragmentManager

/** Starts the view model's payment flow for [source], with no extra parameters. */
fun PaymentViewModel.observePayment(context: Context, fragmentManager: FragmentManager, source: String) =
    startPayment(context, fragmentManager, source, null)
