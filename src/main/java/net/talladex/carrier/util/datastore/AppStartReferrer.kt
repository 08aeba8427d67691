package net.talladex.carrier.util.datastore

import net.talladex.carrier.util.referrer.ReferralType

/**
 * How the app was last started (launcher, notification, deep link, ...).
 */
object AppStartReferrer : DataStore<ReferralType>()
