/*
 * Keeps the intro screen's state in a state flow fed by two sources started in init: a coroutine
 * loading the hint config from the user repository, and an RxBus subscription flagging
 * national-code authentication. Each writes through update with copy, touching only its own
 * fields.
 */
package net.talladex.carrier.ui.authentication.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent

class AuthenticationIntroViewModel(val userRepository: IUserRepository) : ViewModel() {

/**
 * Internal so the module's extension functions can update it.
 */
internal val _uiState = MutableStateFlow(
AuthenticationIntroScreenState(
isLoading = false,
shouldShowHint = false,
hintImageUrl = "",
hintFaqPath = "",
isAuthenticatedWithNationalCode = false,
)
)
val uiState = _uiState.asStateFlow()

private var disposable: Disposable? = null

init {
// دریافت تنظیمات hint از مخزن
viewModelScope.launch {
val hintConfig = userRepository.getConfig().hintConfig
_uiState.update {
// A missing AuthenticationIntroHint key leaves the image URL or FAQ path empty.
it.copy(
shouldShowHint = hintConfig.isEnabled,
hintImageUrl = hintConfig.imageUrls["AuthenticationIntroHint"]
?: "",
hintFaqPath = hintConfig.faqPaths["AuthenticationIntroHint"]
?: ""
)
}
}

// شنیدن رویداد احراز هویت با کد ملی
disposable = RxBus.listen(RxEvent.EventAuthenticatedWithNationalCode::class.java)
.subscribeOn(Schedulers.io())
.observeOn(AndroidSchedulers.mainThread())
.subscribe {
_uiState.update {
it.copy(
isAuthenticatedWithNationalCode = true
)
}
}
}

override fun onCleared() {
// Stops the bus subscription so it no longer updates state once the ViewModel is cleared.
disposable?.also {
if (!it.isDisposed)
it.dispose()
}
super.onCleared()
}
}
