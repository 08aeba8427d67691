package net.talladex.carrier.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public abstract class ShapeKt {
    public static final Shapes shapes;

    static {
        // Corner radii in Material3 order: extraSmall 4, small 8, medium 16, large 24, extraLarge
        // 32.
        shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(24), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(32));
    }
}
