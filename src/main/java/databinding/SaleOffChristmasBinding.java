package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pelreno.lemuroid.R;

/** Binding of sale_off_christmas: the Christmas sale screen. */
public final class SaleOffChristmasBinding extends SaleOffBinding {
    private SaleOffChristmasBinding(@NonNull LayoutInflater inflater) {
        super(inflater, R.layout.sale_off_christmas);
    }

    @NonNull
    public static SaleOffChristmasBinding inflate(@NonNull LayoutInflater inflater) {
        return new SaleOffChristmasBinding(inflater);
    }
}
