/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.buyswapsell.details;

import au.com.dortelio.ui.SimpleActivity;

public class MarketItemDetailActivity extends SimpleActivity {
}
