/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.eventdetail;

import au.com.dortelio.ui.SimpleActivity;

public class EventDetailActivity extends SimpleActivity {
}
