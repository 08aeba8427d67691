/*
 * Holds one shared ComposableLambdaImpl that wraps the more_description text body, created once so
 * every composition reuses the same instance.
 */
package net.talladex.carrier.ui.abuseReport;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$AbuseReportDialogScreenKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-1841595952, ComposableSingletons$AbuseReportDialogScreenKt$lambda_1$1.INSTANCE, false);
}
