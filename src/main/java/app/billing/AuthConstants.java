package app.billing;

/**
 * Constant holder only; it has no state or behaviour.
 */
public class AuthConstants {

    /** The store's id of the VIP product. */
    public static final String PRODUCT_ID = "camera_vip";
}
