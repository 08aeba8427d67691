/*
 * Shows the login form, checks the typed mobile number and, if it is valid, hands a LoginReq to
 * the view model and asks Play services' SmsRetriever to start listening for an incoming SMS. The
 * view model's login result is wired up in setupViews. Both outcomes show the response's message
 * through baseVM.
 */
package net.talladex.carrier.ui.login

import a0.e.a.a.b.p.c
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import net.talladex.carrier.R
import net.talladex.carrier.base.BaseBindingFragment
import net.talladex.carrier.data.remote.network.model.auth.LoginReq
import net.talladex.carrier.data.remote.network.model.auth.LoginRes
import net.talladex.carrier.databinding.FragmentLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_login

    private val viewModel: LoginViewModel by viewModel()

    private lateinit var smsRetrieverClient: SmsRetrieverClient

    override fun setupViews() {
        binding.vm = viewModel

        // Created here so that the click listener set below can use it; that listener is the only
        // place the lateinit field is read.
        smsRetrieverClient = SmsRetriever.getClient(requireActivity())

        c.G1(viewModel.loginResult, viewLifecycleOwner)
                .observe<LoginRes> {
                    doOnSuccess {
                        baseVM.showMessage(it?.message)
                    }
                    doOnFailed {
                        baseVM.showMessage(it?.message)
                    }
                }

        binding.btnLogin.setOnClickListener {
            // A 10-character entry gets a leading "0", so "9123456789" becomes "09123456789";
            // entries of any other length pass through unchanged.
            val mobileNumber = binding.etMobile.text.toString().let {
                if (it.length == 10)
                    return@let "0$it"
                return@let it
            }
            // After that padding, only 11-character numbers starting with "09" pass. For example,
            // "0912345678" turns into "00912345678" and is rejected.
            if (!(mobileNumber.length == 10 && mobileNumber.startsWith("9")) && !(mobileNumber.length == 11 && mobileNumber.startsWith("09"))) {
                binding.etLayoutMobile.error = getString(R.string.error_validation_mobile)
                binding.etLayoutMobile.isErrorEnabled = true
                return@setOnClickListener
            } else {
                binding.etLayoutMobile.error = null
                binding.etLayoutMobile.isErrorEnabled = false
            }

            c.n0(this)
            viewModel.loginRequest.k(
                    LoginReq(
                            mobileNumber
                    )
            )
            // Started only after the request has been handed to the view model; both success and
            // failure are ignored.
            smsRetrieverClient.startSmsRetriever()
                    .addOnSuccessListener { }
                    .addOnFailureListener { }
        }
    }
}
