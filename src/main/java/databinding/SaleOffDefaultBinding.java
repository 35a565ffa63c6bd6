package databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import com.pelreno.lemuroid.R;

/** Binding of sale_off_default: the default sale screen. */
public final class SaleOffDefaultBinding extends SaleOffBinding {
    private SaleOffDefaultBinding(@NonNull LayoutInflater inflater) {
        super(inflater, R.layout.sale_off_default);
    }

    @NonNull
    public static SaleOffDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return new SaleOffDefaultBinding(inflater);
    }
}
