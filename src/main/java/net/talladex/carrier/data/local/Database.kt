/*
 * Declares Database as an empty class with no members or behaviour.
 */
package net.talladex.carrier.data.local

class Database
