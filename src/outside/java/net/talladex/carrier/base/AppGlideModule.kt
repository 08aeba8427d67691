package net.talladex.carrier.base

/**
 * Empty body; all behaviour comes from the superclass.
 */
class AppGlideModule : net.talladex.carrier.base.AppGlideModule() {

}
