package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pelreno.lemuroid.R;

/** Binding of sale_off_new_year: the New Year sale screen. */
public final class SaleOffNewYearBinding extends SaleOffBinding {
    private SaleOffNewYearBinding(@NonNull LayoutInflater inflater) {
        super(inflater, R.layout.sale_off_new_year);
    }

    @NonNull
    public static SaleOffNewYearBinding inflate(@NonNull LayoutInflater inflater) {
        return new SaleOffNewYearBinding(inflater);
    }
}
