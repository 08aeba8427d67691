/*
 * Restart callback for the freight info composable. It captures twenty-seven values at
 * construction and, when invoked with a Composer, passes them in the same order to
 * FreightTagKt.FreightInfo_uxbbh08 along with a flag mask. Unlike the other restart lambdas here,
 * it keeps no defaults mask and does not use the caller's changed value.
 */
package net.talladex.carrier.ui.components.freight;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.domain.enums.PriceUnit;
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType;

public final class FreightInfoLambda implements Function2 {
    /**
     * Fields are declared in the order FreightInfo_uxbbh08 takes them, so adding or moving one
     * means changing both the constructor and the call in invoke.
     */
    public final String $text1;
    public final String $text2;
    public final String $text3;
    public final String $text4;
    public final int $number1;
    public final boolean $flag1;
    public final boolean $flag2;
    public final boolean $flag3;
    public final PriceUnit $priceUnit;
    public final int $number2;
    public final String $text5;
    public final String $text6;
    public final CommissionAndInsuranceType $commissionAndInsuranceType;
    public final int $number3;
    public final boolean $flag4;
    public final int $number4;
    public final String $text7;
    /**
     * Both lists are kept by reference, so the redraw sees any changes the caller makes before
     * invoke runs.
     */
    public final List $list1;
    public final List $list2;
    public final boolean $flag5;
    public final float $floatValue;
    public final boolean $flag6;
    public final String $text8;
    public final boolean $flag7;
    public final boolean $flag8;
    public final String $text9;
    public final Modifier $modifier;

    // The last argument is not stored; the restart call uses fixed flags.
    public FreightInfoLambda(String text1, String text2, String text3, String text4, int number1, boolean flag1, boolean flag2, boolean flag3, PriceUnit priceUnit, int number2, String text5, String text6, CommissionAndInsuranceType commissionAndInsuranceType, int number3, boolean flag4, int number4, String text7, List list1, List list2, boolean flag5, float floatValue, boolean flag6, String text8, boolean flag7, boolean flag8, String text9, Modifier modifier, int changed) {
        this.$text1 = text1;
        this.$text2 = text2;
        this.$text3 = text3;
        this.$text4 = text4;
        this.$number1 = number1;
        this.$flag1 = flag1;
        this.$flag2 = flag2;
        this.$flag3 = flag3;
        this.$priceUnit = priceUnit;
        this.$number2 = number2;
        this.$text5 = text5;
        this.$text6 = text6;
        this.$commissionAndInsuranceType = commissionAndInsuranceType;
        this.$number3 = number3;
        this.$flag4 = flag4;
        this.$number4 = number4;
        this.$text7 = text7;
        this.$list1 = list1;
        this.$list2 = list2;
        this.$flag5 = flag5;
        this.$floatValue = floatValue;
        this.$flag6 = flag6;
        this.$text8 = text8;
        this.$flag7 = flag7;
        this.$flag8 = flag8;
        this.$text9 = text9;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored, and the first must be a Composer or the cast throws
        // ClassCastException.
        Composer composer = (Composer) obj;
        // The same fixed mask goes to updateChangedFlags on every call, so each redraw uses the
        // same flags however the lambda was built.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(24577);
        // The Composer and the flags follow the modifier as the last two arguments, and no
        // defaults mask is passed.
        FreightTagKt.FreightInfo_uxbbh08(this.$text1, this.$text2, this.$text3, this.$text4, this.$number1, this.$flag1, this.$flag2, this.$flag3, this.$priceUnit, this.$number2, this.$text5, this.$text6, this.$commissionAndInsuranceType, this.$number3, this.$flag4, this.$number4, this.$text7, this.$list1, this.$list2, this.$flag5, this.$floatValue, this.$flag6, this.$text8, this.$flag7, this.$flag8, this.$text9, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
