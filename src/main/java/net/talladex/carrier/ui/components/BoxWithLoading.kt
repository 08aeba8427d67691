package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import net.talladex.carrier.domain.enums.ApiErrorType

/**
 * The content, with a progress indicator over it while loading, and the error sheet with its retry
 * when the load failed.
 */
@Composable
fun BoxWithLoading(
    isLoading: Boolean,
    modifier: Modifier,
    hasLoadingError: Boolean = false,
    apiError: ApiErrorType = ApiErrorType.Default,
    onRetry: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        content()
        if (isLoading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        if (hasLoadingError) ApiErrorBottomSheet(errorType = apiError, onRetry = onRetry)
    }
}
