/*
 * Observable Int delegate that starts at dValue and keeps a reference to its owning
 * CustomBadgeButton.
 */
package net.talladex.carrier.util.widget

import kotlin.properties.ObservableProperty

class BadgeCountProperty(
	private val defaultValue: Int,
	dValue: Int,
	val owner: CustomBadgeButton,
) :
	ObservableProperty<Int>(dValue) {
	
	}
