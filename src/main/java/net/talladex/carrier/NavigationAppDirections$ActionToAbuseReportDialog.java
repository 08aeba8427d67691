/*
 * Describes one navigation action that carries a single long argument. getActionId returns the
 * action resource, and getArguments copies the value into a Bundle. equals, hashCode and toString
 * all depend on that one value alone.
 */
package net.talladex.carrier;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class NavigationAppDirections$ActionToAbuseReportDialog implements NavDirections {
  public final long applicationId;

  public NavigationAppDirections$ActionToAbuseReportDialog(long applicationId) {
    this.applicationId = applicationId;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_abuseReportDialog;
  }

  @Override
  public final Bundle getArguments() {
    // Each call builds a new Bundle, so changes a caller makes to one result do not reach later
    // calls.
    Bundle __result = new Bundle();
    __result.putLong("applicationId", this.applicationId);
    return __result;
  }

  @Override
  public final int hashCode() {
    // Folds the high 32 bits into the low ones with XOR before narrowing to int; for example,
    // 0x100000002 gives 1 ^ 2 = 3.
    int result = (int) ((applicationId >>> 32) ^ applicationId);
    return result;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null) {
        return false;
    }
    if (!(object instanceof NavigationAppDirections$ActionToAbuseReportDialog)) {
        return false;
    }
    NavigationAppDirections$ActionToAbuseReportDialog other = (NavigationAppDirections$ActionToAbuseReportDialog) object;
    if (this.applicationId != other.applicationId) {
        return false;
    }
    return true;
  }

  @Override
  public final String toString() {
    return "ActionToAbuseReportDialog(applicationId=" + applicationId + ")";
  }
}
