package callbacks;

import ads.ClassKey;

public interface OnProductClickListener extends ClassKey {
    /**
     * Both arguments are untyped Object, passed as productId first, then retailer.
     */
    Object invoke(Object productId, Object retailer);
}
