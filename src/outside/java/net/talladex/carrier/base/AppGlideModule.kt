/*
 * Subclasses Glide's AppGlideModule with an empty body, adding no options or components.
 */
package net.talladex.carrier.base

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

}
