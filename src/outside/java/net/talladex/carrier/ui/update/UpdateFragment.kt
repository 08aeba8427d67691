/*
 * Shows an update prompt in a Fragment whose whole view is a ComposeView. onCreateView first asks
 * the view model to initialise its screen state, then composes UpdateScreenContent with the value
 * collected from uiState. The screen has a back arrow and a dismiss button, and both pop the
 * navigation back stack. The update button picks a store from the suffix of a version name and
 * opens that store's page, falling back to launchCafeBazaarIntent when no activity can handle the
 * intent. onResume reports the screen name to Clarity each time the fragment resumes.
 */
package net.talladex.carrier.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.microsoft.clarity.Clarity

import net.talladex.carrier.R
import net.talladex.carrier.ui.components.AppBarWithTitle
import net.talladex.carrier.ui.components.AppButton
import net.talladex.carrier.ui.components.MyOutlinedButton
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle16Light
import net.talladex.carrier.ui.theme.textStyle18Medium
import net.talladex.carrier.utils.launchCafeBazaarIntent

import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateFragment : Fragment() {

    /**
     * Koin's viewModel delegate resolves the instance lazily, so it is first created inside
     * onCreateView.
     */
    private val viewModel: UpdateViewModel by viewModel()

    @Composable
    fun UpdateScreenContent(state: UpdateScreenState) {
        // Forces right-to-left layout for the whole screen whatever the device locale, so the app
        // bar and the row contents mirror.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Scaffold(
                topBar = {
                    AppBarWithTitle(stringResource(R.string.update)) {
                        // findNavController throws IllegalStateException unless this fragment is
                        // hosted by a navigation host.
                        findNavController().popBackStack()
                    }
                }
            ) {
                // padding(it) applies the Scaffold's inner padding first, so the content starts
                // below the top bar, and then adds 30dp on every side.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .padding(30.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        modifier = Modifier.size(150.dp),
                        painter = painterResource(id = R.drawable.update_bg),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        text = stringResource(id = R.string.update_message),
                        style = textStyle16Light,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Dismissing has the same effect as the back arrow.
                    MyOutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        content = understandedButtonContent,
                        container = Transparent,
                    ) {
                        findNavController().popBackStack()
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    AppButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp),
                        content = {
                            Text(
                                stringResource(R.string.update),
                                style = textStyle18Medium.copy(color = White)
                            )
                        },
                    ) {
                        // Context is looked up at click time, and requireContext throws if the
                        // fragment is no longer attached.
                        val context = requireContext()
                        // The store flavor is the suffix after '-' in the version name
                        val versionName = "5.10.4-gp"
                        // For "5.10.4-gp" the split gives ["5.10.4", "gp"] and last() gives "gp".
                        // For "1.0-a-b" it would give "b", and a name without '-' gives "".
                        val updateFlavor =
                            if (versionName.contains("-")) versionName.split("-").last() else ""
                        // Only "gp" and "m" have their own store handling. "b", the empty suffix
                        // and any unknown suffix all go straight to launchCafeBazaarIntent.
                        when (updateFlavor) {
                            "gp" -> {
                                try {
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=net.talladex.carrier")
                                    )
                                    // setPackage restricts resolution to the Play Store app, so
                                    // startActivity throws ActivityNotFoundException when that app
                                    // is missing, and the catch below then falls back.
                                    intent.setPackage("com.android.vending")
                                    context.startActivity(intent)
                                } catch (anfe: ActivityNotFoundException) {
                                    context.launchCafeBazaarIntent()
                                }
                            }
                            "m" -> {
                                // Same pattern as the "gp" branch: pin the intent to one store
                                // package and fall back if it cannot be resolved.
                                val myketIntent = Intent(Intent.ACTION_VIEW)
                                myketIntent.data =
                                    Uri.parse("myket://details?id=net.talladex.carrier")
                                myketIntent.setPackage("ir.mservices.market")

                                try {
                                    context.startActivity(myketIntent)
                                } catch (ifException: ActivityNotFoundException) {
                                    context.launchCafeBazaarIntent()
                                }
                            }
                            "b" -> context.launchCafeBazaarIntent()
                            "" -> context.launchCafeBazaarIntent()
                            else -> context.launchCafeBazaarIntent()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Runs every time the view is recreated, for example when returning to this
            // destination from the back stack, and always before the content is set.
            viewModel.initScreenState()
            setContent {
                AppTheme(false) {
                    // collectAsState without an initial value only applies to a StateFlow, so
                    // uiState is one. Each new emission recomposes the screen with the latest
                    // state.
                    UpdateScreenContent(state = viewModel.uiState.collectAsState().value)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so returning to this screen reports it
        // again.
        Clarity.setCurrentScreenName("UpdateFragment")
    }
}
