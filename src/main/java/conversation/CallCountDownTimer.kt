package conversation

import android.os.CountDownTimer

/** A countdown whose end runs [onEnd]; ticks do nothing unless a subclass overrides [onTick]. */
open class CallCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onEnd: () -> Unit = {},
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() = onEnd()
}
