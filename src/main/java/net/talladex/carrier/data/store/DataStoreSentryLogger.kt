package net.talladex.carrier.data.store

import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

/**
 * گزارش مشکلات دیتا استور به سنتری
 */
object DataStoreSentryLogger {

    /**
     * متد استاندارد جهت ثبت مشکلات در سنتری
     * 
     * @param operation نوع عملی که در حال انجام بوده
     * @param errorType دسته‌بندی خطا
     * @param throwable خطای اصلی اکسپشن
     * @param level سطح اهمیت خطا
     * @param extras اطلاعات بیشتر جهت ثبت به عنوان Extra
     */
    fun logIssue(
        operation: String,
        errorType: String,
        throwable: Throwable? = null,
        level: SentryLevel = SentryLevel.ERROR,
        extras: Map<String, String> = emptyMap()
    ) {
        // With a null throwable the event has no exception, only message, tags and extras.
        val event = SentryEvent(throwable).apply {
            setLevel(level)
            
            // پیام کلی رویداد
            message = Message().apply { 
                // For example, operation "read" and errorType "corrupt" give the message
                // "DataStore-read-corrupt".
                setMessage("DataStore-$operation-$errorType") 
            }

            // تگ‌های عملیات و نوع خطا
            this.setTag("datastore.operation", operation)
            this.setTag("datastore.error_type", errorType)

            // ثبت جزئیات بیشتر به عنوان Extra
            extras.forEach { (key, value) ->
                this.setExtra(key, value)
            }
        }

        // Sent through the current scopes, so their context is attached.
        Sentry.getCurrentScopes().captureEvent(event)
    }
}
