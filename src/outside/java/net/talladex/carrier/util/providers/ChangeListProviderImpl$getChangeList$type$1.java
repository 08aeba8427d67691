/*
 * Anonymous TypeToken subclass that captures List<? extends VersionChange>, so Gson can read that
 * generic list type at runtime.
 */
package net.talladex.carrier.util.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.talladex.carrier.domain.model.VersionChange;

public final class ChangeListProviderImpl$getChangeList$type$1 extends TypeToken<List<? extends VersionChange>> {
}
