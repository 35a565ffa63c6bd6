package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pelreno.lemuroid.R;

/** Binding of sale_off_halloween: the Halloween sale screen. */
public final class SaleOffHalloweenBinding extends SaleOffBinding {
    private SaleOffHalloweenBinding(@NonNull LayoutInflater inflater) {
        super(inflater, R.layout.sale_off_halloween);
    }

    @NonNull
    public static SaleOffHalloweenBinding inflate(@NonNull LayoutInflater inflater) {
        return new SaleOffHalloweenBinding(inflater);
    }
}
