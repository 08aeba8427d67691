/*
 * Defines the sealed set of failures the network layer can produce, each a Throwable so it can be
 * thrown or carried in a failed response. The request and response detail fields are mutable and
 * no subclass constructor takes them, so they keep their defaults until assigned. HandledError
 * variants wrap an Error model built from a message, title and fixed code. Unknown wraps a foreign
 * throwable, which the exception property unwraps.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.remote.network.model.Error

sealed class ApiError : Throwable() {
    /**
     * Open so handled errors can override it with the title passed to their constructor; other
     * variants keep null.
     */
    open val title: String? = null
    var url: String = ""
    var code: Int? = null
    var requestBody: String? = null
    var responseBody: String? = null

    /**
     * What is reported for this failure: the cause of an Unknown error, else the error itself.
     */
    val exception: Throwable
        get() = if (this is Unknown) throwable else this

    class Internal : ApiError()

    class NoConnection : ApiError()

    class Timeout : ApiError()

    class ServerDown : ApiError()

    class IOTimeout : ApiError()

    class Parse : ApiError()

    class RefreshTokenFailed : ApiError()

    class NoContent : ApiError()

    class BadResponseCode : ApiError()

    class Unknown(val throwable: Throwable) : ApiError()

    sealed class HandledError(val error: Error) : ApiError() {

        class Global(globalError: Error) : HandledError(globalError)

        class Conflict(override val message: String, override val title: String?) :
            HandledError(Error(409, message, title))

        /**
         * The private primary constructor lets each public constructor pick the Error's code: 400
         * with an ApiHandledErrorType, 404 with only message and title, and 2000 with fixed
         * strings when given no arguments.
         */
        class NotFound private constructor(
            error2: Error,
            override val message: String,
            override val title: String?,
        ) : HandledError(error2) {

            constructor(message: String, title: String?, type: ApiHandledErrorType) :
                this(Error(400, message, title, type), message, title)

            constructor(message: String, title: String?) :
                this(Error(404, message, title), message, title)

            constructor() : this(
                error2 = Error(
                    2000,
                    "در حال حاضر دریافت موقعیت مکانی شما برای رهیاب امکان پذیر نیست. لطفا مبدا جستجوی خود را تغییر دهید.",
                    "خطای دسترسی به موقعیت مکانی"
                ),
                message = "در حال حاضر دریافت موقعیت مکانی شما برای رهیاب امکان پذیر نیست. لطفا مبدا جستجوی خود را تغییر دهید.",
                title = "خطای دسترسی به موقعیت مکانی",
            )
        }

        class VerifyOtpFailed(override val message: String, override val title: String?) :
            HandledError(error = Error(1000, message, title))

        class ApplyLimitError(override val message: String, override val title: String?) :
            HandledError(Error(1001, message, title))
    }

}
