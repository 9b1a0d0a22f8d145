/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.messageboard.list;

import au.com.dortelio.ui.SimpleActivity;

public class MessageListActivity extends SimpleActivity {
}
