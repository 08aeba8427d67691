/*
 * Plain value holding a key, nullable name, parent id and short name.
 */
package net.talladex.carrier.data.remote.network.model.truck

data class LoaderType(val key: String, val name: String?, val parentId: String, val shortName: String)
