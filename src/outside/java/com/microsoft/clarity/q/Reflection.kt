/*
 * Resolves classes and their declared members by name and keeps each result in a map, so later
 * lookups skip reflection. findMethod and findField both go through findClass, so they share its
 * class cache.
 */
package com.microsoft.clarity.q

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Looks up classes, methods and fields by name.
 *
 * Results are cached. findField and findMethod make the result accessible and return null on failure.
 */
internal object Reflection {

    fun findClass(name: String): Class<*> {
        val cache = p.a
        // Class.forName failures are not caught here, so a missing class throws to the caller;
        // inside findMethod and findField the surrounding try turns that into null.
        if (cache[name] == null) {
            cache[name] = Class.forName(name)
        }
        return cache[name]!!
    }

    fun findMethod(cls: String, method: String, vararg parameterTypes: Class<*>): Method? {
        return try {
            val key = Pair(cls, method)
            val cache = p.b
            if (cache[key] == null) {
                val clazz: Class<*> = findClass(cls)
                cache[key] = clazz.getDeclaredMethod(method, *parameterTypes)
                cache[key]!!.isAccessible = true
            }
            cache[key]
        } catch (e: Exception) {
            null
        }
    }

    fun findField(cls: String, field: String): Field? {
        return try {
            val key = Pair(cls, field)
            val cache = p.c
            if (cache[key] == null) {
                val clazz = findClass(cls)
                cache[key] = clazz.getDeclaredField(field)
                cache[key]!!.isAccessible = true
            }
            cache[key]
        } catch (e: Exception) {
            null
        }
    }
}
