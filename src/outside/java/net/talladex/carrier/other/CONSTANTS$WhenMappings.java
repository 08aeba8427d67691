/*
 * Table from Environment ordinals to switch case numbers: Master 1, Stage 2, Develop 3; other
 * slots stay 0.
 */
package net.talladex.carrier.other;

import net.talladex.carrier.domain.enums.Environment;

public abstract class CONSTANTS$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Environment.values().length];
        // Each store sits in its own try, so a constant absent at runtime leaves its slot 0
        // instead of failing class setup.
        try {
            mapping[Environment.Master.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Environment.Stage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Environment.Develop.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
