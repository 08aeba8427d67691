/*
 * Holds no members; FreightStatus exposes one shared instance as its Companion field.
 */
package net.talladex.carrier.domain.enums;

public final class FreightStatus$Companion {
}
