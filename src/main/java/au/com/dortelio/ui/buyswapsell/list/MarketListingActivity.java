/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.buyswapsell.list;

import au.com.dortelio.ui.SimpleActivity;

public class MarketListingActivity extends SimpleActivity {
}
