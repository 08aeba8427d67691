/*
 * Empty subclass of AndroidX FileProvider that inherits its behaviour unchanged.
 */
package net.talladex.carrier.util;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {
}
