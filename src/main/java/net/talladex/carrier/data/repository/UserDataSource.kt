/*
 * Empty interface that the user repository and both of its data sources implement.
 */
package net.talladex.carrier.data.repository

interface UserDataSource {
}
