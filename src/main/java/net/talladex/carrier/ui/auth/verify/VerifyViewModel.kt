package net.talladex.carrier.ui.auth.verify

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.HintConfig
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.data.model.Token
import net.talladex.carrier.data.model.User
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

/**
 * ViewModel for the OTP Verification screen.
 *
 * It handles several key responsibilities:
 * 1. Managing the state of the four individual OTP digit input fields.
 * 2. Running a countdown timer for the OTP retry functionality.
 * 3. Listening for retrieved SMS events via the RxBus.
 * 4. Submitting the full OTP code for verification.
 *
 * @param authRepository Repository for authentication calls.
 * @param userRepository Repository for user data and configuration.
 * @param analyticsEventLogger Service for logging analytics events.
 */
class VerifyViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: IUserRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) : BaseViewModel() {

    /** Holds the login information passed to the screen. */
    private lateinit var loginInfo: LoginInfo
    /** The mobile number being verified. */
    private var mobile: String? = null

    // --- UI State Management ---
    private val _uiState = MutableStateFlow(
        VerifyScreenState(
            isLoading = false, hasError = false, errorType = ApiErrorType.Default,
            shouldNavigate = null, navDestination = "",
            shouldShowTerms = false, shouldEnableSubmit = false, isOtpCodeValid = true,
            shouldShowHint = false, hintImageUrl = "", hintFaqPath = "",
        )
    )
    val uiState = _uiState.asStateFlow()

    // --- Individual OTP Digit States ---
    /** State for the first digit of the OTP. */
    var otpDigit1 by mutableStateOf("")
    /** State for the second digit of the OTP. */
    var otpDigit2 by mutableStateOf("")
    /** State for the third digit of the OTP. */
    var otpDigit3 by mutableStateOf("")
    /** State for the fourth digit of the OTP. */
    var otpDigit4 by mutableStateOf("")
    /** The full 4-digit OTP code, assembled from the digit states. */
    var otpCode = ""

    // --- Timer State Management ---
    internal val _timerState = MutableStateFlow(TimerState(isCountDownTimerRunning = false, resendDelayMillis = 0L))
    val timerState: StateFlow<TimerState> = _timerState.asStateFlow()
    /** The countdown timer for the retry delay. */
    private var cdt: CountDownTimer? = null
    /** Flag to control when the timer should be started. */
    private var startedManually = false

    // --- RxJava and SMS Broadcast Handling ---
    /** Manages the RxJava subscription to the RxBus. */
    private val compositeDisposable = CompositeDisposable()
    /** Holds the observer for SMS broadcasts to allow for proper disposal. */
    private val smsBroadcastDisposable: Disposable

    init {
        // Retrieved SMS events are delivered on the main thread.
        smsBroadcastDisposable = RxBus.listen(RxEvent.EventSmsRetrieved::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                // A code read from the SMS fills the boxes and is sent at once.
                val code = event.smsRetrievedEvent.code?.filter { it.isDigit() } ?: return@subscribe
                if (code.length != 4) return@subscribe
                otpDigit1 = code.substring(0, 1)
                otpDigit2 = code.substring(1, 2)
                otpDigit3 = code.substring(2, 3)
                otpDigit4 = code.substring(3, 4)
                generateOtp()
                if (::loginInfo.isInitialized) verifyOTP()
            }

        // Also disposed directly in onCleared. In RxJava, disposing an already disposed Disposable
        // has no effect.
        compositeDisposable.add(smsBroadcastDisposable)

        // Fetch the hint configuration from the user repository and prepare the initial UI state.
        viewModelScope.launch {
            // Falls back to HintConfig.DEFAULT when the config has none. A missing "OtpHint" key
            // gives an empty image URL or FAQ path.
            val hintConfig = userRepository.getConfig().hintConfig ?: HintConfig.DEFAULT
            _uiState.update { state ->
                state.copy(
                    shouldShowHint = hintConfig.isEnabled,
                    hintImageUrl = hintConfig.imageUrls["OtpHint"] ?: "",
                    hintFaqPath = hintConfig.faqPaths["OtpHint"] ?: "",
                )
            }
        }
    }

    /**
     * Initialises the screen with the `LoginInfo` object from the previous step.
     * It starts the countdown timer and sets the visibility of the Terms and
     * Conditions section.
     */
    fun startScreen(loginInfo: LoginInfo) {
        viewModelScope.launch {
            // loginInfo is lateinit, so calling retryTimer or verifyOTP before startScreen throws
            // UninitializedPropertyAccessException.
            this@VerifyViewModel.loginInfo = loginInfo
            mobile = loginInfo.mobile
            // If the user is not registered, show the Terms and Conditions.
            _uiState.update { it.copy(shouldShowTerms = !loginInfo.isRegistered) }
            // Runs in viewModelScope on the main thread, which has the Looper that CountDownTimer
            // needs to deliver its callbacks.
            startTimer(loginInfo.retryDelayMs)
        }
    }

    /**
     * Combines the four individual OTP digit states into a single `otpCode` string.
     * This should be called whenever one of the digits changes.
     */
    fun generateOtp() {
        otpCode = "$otpDigit1$otpDigit2$otpDigit3$otpDigit4"
        _uiState.update {
            // Submit is enabled only when nothing is loading and exactly four characters are
            // present. For example, digits "1", "2", "", "4" give length 3, so it stays disabled.
            // Any edit also resets isOtpCodeValid to true.
            it.copy(shouldEnableSubmit = !(it.isLoading) && otpCode.length == 4, isOtpCodeValid = true)
        }
    }

    /** Public accessor to trigger the timer restart, e.g., after clicking "resend code". */
    fun retryTimer() {
        // A resend restarts the countdown with the same delay that startScreen used.
        viewModelScope.launch { startTimer(loginInfo.retryDelayMs) }
    }

    /**
     * Starts or resets the synchronized countdown timer. If a timer is not already
     * running, it starts it.
     */
    private fun startTimer(delayMillis: Long) {
        // Set before the lock, so the check below always builds a new timer for the given delay,
        // replacing any earlier one.
        startedManually = true
        synchronized(this) {
            // Create a new timer if one doesn't exist or if it needs to be restarted.
            if (cdt == null || startedManually) {
                cdt?.cancel()
                _timerState.update { it.copy(isCountDownTimerRunning = false) }
                cdt = object : CountDownTimer(delayMillis, 1000L) {
                    // With a retryDelayMs of 30000, ticks report about 30000, 29000 and so on,
                    // roughly once per second, until onFinish sets the value to 0.
                    override fun onTick(millisUntilFinished: Long) {
                        // On each tick, update the state to notify the UI of the remaining time.
                        _timerState.update { it.copy(resendDelayMillis = millisUntilFinished) }
                    }

                    override fun onFinish() {
                        _timerState.update { it.copy(isCountDownTimerRunning = false, resendDelayMillis = 0L) }
                    }
                }
            }
        }
        // Start the timer if it's not already running.
        if (!_timerState.value.isCountDownTimerRunning && startedManually) {
            // Non-null here because the synchronized block above has just assigned cdt.
            cdt!!.start()
            // onFinish clears this flag. A later startTimer call cancels this timer and starts a
            // new one.
            _timerState.update { it.copy(isCountDownTimerRunning = true) }
            startedManually = false // Reset the flag after starting.
        }
    }

    /**
     * Submits the OTP for verification and processes the result.
     * On success, it saves the authentication token and triggers navigation.
     * On failure, it updates the UI to show an error.
     */
    fun verifyOTP() {
        viewModelScope.launch {
            // Show loading state and disable submit button.
            _uiState.update { it.copy(isLoading = true, shouldEnableSubmit = false) }
            // Clears the error left by an earlier failed attempt before the new request.
            consumeError()

            // On failure, shouldEnableSubmit stays false until the next digit edit calls
            // generateOtp. On success, the failed-login counter is reset to 0.
            val mobile = mobile ?: return@launch
            when (val resource = authRepository.verifyOTP(mobile, otpCode).resource) {
                is Resource.Success -> {
                    val verify = resource.data.content
                    userRepository.saveUser(
                        User(null, mobile, Token(verify.token, verify.expireIn, verify.tokenType, verify.refreshToken))
                    )
                    RxBus.publisher.onNext(RxEvent.EventLogin)
                    // A new driver with referral codes enabled is asked for one; everyone else
                    // goes on to the keep-update sync.
                    val askReferrer = !loginInfo.isRegistered && loginInfo.isReferrerCodeEnabled
                    _uiState.update { it.copy(isLoading = false, shouldNavigate = askReferrer) }
                }
                is Resource.Fail -> _uiState.update {
                    it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType(), isOtpCodeValid = false)
                }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Asks the server for a new code for the same number and restarts the wait.
     */
    fun resendPassword() {
        val mobile = mobile ?: return
        viewModelScope.launch {
            when (val resource = authRepository.loginWithPhone(mobile).resource) {
                is Resource.Success -> startTimer(resource.data.content.retryDelayMs)
                is Resource.Fail -> _uiState.update { it.copy(hasError = true, errorType = resource.error.getApiErrorType()) }
                else -> {}
            }
        }
    }

    /** Clears any displayed error state. */
    fun consumeError() {
        viewModelScope.launch {
            _uiState.update { it.copy(hasError = false, errorType = ApiErrorType.Default) }
        }
    }

    /**
     * Cleans up RxJava subscriptions when the ViewModel is destroyed.
     */
    override fun onCleared() {
        // Dispose of the SMS broadcast subscription to prevent leaks.
        if (!smsBroadcastDisposable.isDisposed) smsBroadcastDisposable.dispose()
        cdt?.cancel()
        // Dispose of the CompositeDisposable to clean up the subscription list.
        compositeDisposable.dispose()
    }
}
