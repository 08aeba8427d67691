/*
 * Holds an SMS retrieval result as a nullable code and error.
 */
package net.talladex.carrier.util.datastore

data class SmsRetrievedEvent(val code: String?, val error: String?)
