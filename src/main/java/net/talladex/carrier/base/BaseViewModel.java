/*
 * Empty base class tying subclasses to the AndroidX ViewModel lifecycle.
 */
package net.talladex.carrier.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
