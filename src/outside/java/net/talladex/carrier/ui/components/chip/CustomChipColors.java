/*
 * Holds eight packed color values for a chip as an immutable value type: four for the plain state
 * and four prefixed selected. equals compares each pair with Color.equals_impl0, hashCode folds
 * all eight into one int, and toString renders every field in its Color text form. Two instances
 * built from the same longs therefore act as one key in maps and sets.
 */
package net.talladex.carrier.ui.components.chip;

import androidx.compose.ui.graphics.Color;
import androidx.lifecycle.ViewModelProvider$Factory$_CC;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;

import kotlin.ULong;

public final class CustomChipColors {
    /**
     * Each color is a long holding a Compose Color's packed value, which the methods below read
     * back through Color's impl helpers.
     */
    public final long containerColor;
    public final long labelColor;
    public final long leadingIconColor;
    public final long borderColor;
    public final long selectedContainerColor;
    public final long selectedLabelColor;
    public final long selectedLeadingIconColor;
    public final long selectedBorderColor;

    /**
     * Stores the arguments as given, with no checks on any long, so callers must pass packed Color
     * values in this exact order, with the unselected four first.
     */
    public CustomChipColors(long containerColor, long labelColor, long leadingIconColor, long borderColor, long selectedContainerColor, long selectedLabelColor, long selectedLeadingIconColor, long selectedBorderColor) {
        this.containerColor = containerColor;
        this.labelColor = labelColor;
        this.leadingIconColor = leadingIconColor;
        this.borderColor = borderColor;
        this.selectedContainerColor = selectedContainerColor;
        this.selectedLabelColor = selectedLabelColor;
        this.selectedLeadingIconColor = selectedLeadingIconColor;
        this.selectedBorderColor = selectedBorderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference returns early; a null or another type fails the instanceof test
        // below and yields false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomChipColors)) {
            return false;
        }
        CustomChipColors customChipColors = (CustomChipColors) obj;
        // Fields are compared in declaration order and the first mismatch returns false, so the
        // last comparison decides the result only when the other seven matched.
        if (!Color.equals_impl0(this.containerColor, customChipColors.containerColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.labelColor, customChipColors.labelColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.leadingIconColor, customChipColors.leadingIconColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.borderColor, customChipColors.borderColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedContainerColor, customChipColors.selectedContainerColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedLabelColor, customChipColors.selectedLabelColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.selectedLeadingIconColor, customChipColors.selectedLeadingIconColor)) {
            return false;
        }
        return Color.equals_impl0(this.selectedBorderColor, customChipColors.selectedBorderColor);
    }

    // Combines the hash codes of all eight colors with a factor of 31
    @Override
    public final int hashCode() {
        // The innermost call starts from containerColor's hash already multiplied by 31, and each
        // outer call takes the next color in field order up to selectedLeadingIconColor.
        int hash = CoroutineAdapterKt$$ExternalSyntheticLambda0.m(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(ULong.hashCode_impl(this.containerColor) * 31, 31, this.labelColor), 31, this.leadingIconColor), 31, this.borderColor), 31, this.selectedContainerColor), 31, this.selectedLabelColor), 31, this.selectedLeadingIconColor);
        // selectedBorderColor's hash is added after the nested calls with no further
        // multiplication.
        return ULong.hashCode_impl(this.selectedBorderColor) + hash;
    }

    @Override
    public final String toString() {
        // One StringBuilder is created here with the class name and the first two colors, and each
        // following call appends the next labels and values to it.
        StringBuilder builder = ViewModelProvider$Factory$_CC.m_3("CustomChipColors(containerColor=", Color.toString_impl(this.containerColor), ", labelColor=", Color.toString_impl(this.labelColor), ", leadingIconColor=");
        ViewModelProvider$Factory$_CC.m_5(builder, Color.toString_impl(this.leadingIconColor), ", borderColor=", Color.toString_impl(this.borderColor), ", selectedContainerColor=");
        ViewModelProvider$Factory$_CC.m_5(builder, Color.toString_impl(this.selectedContainerColor), ", selectedLabelColor=", Color.toString_impl(this.selectedLabelColor), ", selectedLeadingIconColor=");
        // The final call adds the last color and the closing parenthesis, then returns the
        // finished text.
        return ViewModelProvider$Factory$_CC.m(builder, Color.toString_impl(this.selectedLeadingIconColor), ", selectedBorderColor=", Color.toString_impl(this.selectedBorderColor), ")");
    }
}
