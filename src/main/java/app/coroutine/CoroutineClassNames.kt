package app.coroutine

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * 协程内部类名及身份转换工具。
 */
internal object CoroutineClassNames {

    /** BaseContinuationImpl 的运行时类名，获取失败时回退为固定字符串。 */
    private val baseContinuationClassName: String =
        runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

    /** 本类的运行时类名，获取失败时回退为 kotlinx.coroutines.internal.StackTraceRecoveryKt。 */
    private val stackTraceRecoveryClassName: String =
        runCatching { CoroutineClassNames::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

    /** 透传身份转换，原样返回传入的异常。 */
    fun <E : Throwable> identity(e: E): E = e
}
