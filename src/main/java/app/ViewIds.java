/*
 * Exposes generated R.id values as constants so row code can reach them through one class. Each
 * constant equals its R.id counterpart.
 */
package app;

import au.com.dortelio.dubbocps.R;

/**
 * The view ids of the report rows (item_nappy_header, item_bottles_detail).
 */
public final class ViewIds {
    /**
     * These copy R.id values, which can change whenever resources are regenerated, so compare
     * against the constants rather than storing the numbers.
     */
    public static final int item_nappy_detail_imv_avatar = R.id.item_nappy_detail_imv_avatar;
    public static final int item_nappy_detail_tv_name = R.id.item_nappy_detail_tv_name;
    public static final int item_child_detail_action = R.id.item_child_detail_action;
    public static final int item_child_detail_staff = R.id.item_child_detail_staff;
    public static final int item_child_detail_time = R.id.item_child_detail_time;
    public static final int child_detail_tv_bottle_note = R.id.child_detail_tv_bottle_note;
    public static final int item_bottle_detail_btn_delete = R.id.item_bottle_detail_btn_delete;
}
