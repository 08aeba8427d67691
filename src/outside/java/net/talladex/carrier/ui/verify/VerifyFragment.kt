/*
 * Handles entry of an SMS verification code for a mobile number received through navigation
 * arguments. initViews colors the number inside the description, starts the retry timer and
 * subscribes VerifyRetryObserver and VerifyLoginObserver to the view model's verify and login
 * results. The verify and resend buttons call the view model with the same mobile number. An
 * SmsEventListener listens for SmsReceivedEvent on RxBehaviorBus, and its Disposable is kept so
 * U() can dispose it.
 */
package net.talladex.carrier.ui.verify

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import io.reactivex.disposables.Disposable

import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.databinding.VerifyBinding
import net.talladex.carrier.util.RxBehaviorBus
import net.talladex.carrier.util.SmsReceivedEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyFragment : BaseBindingFragment<VerifyBinding>() {
    private var smsBroadcastDisposable: Disposable? = null
    private val viewModel: VerifyViewModel by viewModel<VerifyViewModel>()
    private val arguments: VerifyFragmentArgs by navArgs<VerifyFragmentArgs>()
    /**
     * Copied from the navigation arguments in initViews and stays 0 before that.
     */
    private var resendDelay: Int = 0
    override fun initViews() {
        binding.viewModel = viewModel
        resendDelay = arguments.resendDelay
        val context = requireContext()
        val description = String.format(getString(R.string.verify_description), arguments.mobile)
        // Only the mobile number is listed, so exactly one span is applied.
        val words = arrayOf(arguments.mobile)
        val color = ContextCompat.getColor(context, R.color.colorPrimary)
        val spannable = SpannableString(description)
        // highlights every given word inside the description
        for (word in words) {
            // The mobile number is escaped, so characters such as '+' or '(' are matched
            // literally. If nothing matches, the exception ends view setup.
            val match = Regex(Regex.escape(word)).find(description, 0)
                ?: throw Exception("Provided Word:$word, not found in source string")
            // The match range's last index is inclusive while setSpan's end is exclusive, hence
            // the +1. A number at offsets 10..21 is spanned as [10, 22).
            spannable.setSpan(
                ForegroundColorSpan(color),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvDesc.text = spannable
        // The underline flag is OR'd into the existing paint flags, so flags already set are kept.
        binding.editMobile.paintFlags = binding.editMobile.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        showRetryTimer(arguments.retryDelay)

        viewModel.verifyResult.autoLoading(lifecycleOwner = viewLifecycleOwner).subscribe(
            VerifyRetryObserver(this)
        )

        viewModel.loginResult.autoLoading(lifecycleOwner = viewLifecycleOwner)
            .subscribe(VerifyLoginObserver(this))

        binding.btnVerify.setOnClickListener{
            // codeText is read at click time, so the current contents of etCode are sent.
            viewModel.onVerify(mobile = arguments.mobile, code = codeText)
        }

        binding.btnResend.setOnClickListener {
            viewModel.onRetry(arguments.mobile)
        }

        binding.btnChangeNumber.setOnClickListener{

        }

        binding.editMobile.setOnClickListener {

        }

        // The subscription is stored so it can be disposed in U().
        smsBroadcastDisposable = RxBehaviorBus.listen(SmsReceivedEvent::class.java).subscribe(SmsEventListener(this))


    }

    private val codeText : String
        get() {
            return binding.etCode.text.toString()
        }

    fun showRetryTimer(delay: Long) {
        // The delay and the retry_now label are passed together as one Pair.
        viewModel.retryTimer.k(
            Pair(delay, getString(R.string.retry_now))
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_verify
    }

    override fun initData() {
    }

    override fun U() {
        super.U()
        // The field is null if initViews never ran. dispose is called only when the subscription
        // is not already disposed.
        if (smsBroadcastDisposable != null) {

            if (!smsBroadcastDisposable!!.isDisposed) {

                smsBroadcastDisposable!!.dispose()

            }
        }
    }

}
