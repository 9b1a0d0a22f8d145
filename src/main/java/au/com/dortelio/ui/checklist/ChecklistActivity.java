/*
 * Shows only its title and opening extras, all through SimpleActivity.
 */
package au.com.dortelio.ui.checklist;

import au.com.dortelio.ui.SimpleActivity;

public class ChecklistActivity extends SimpleActivity {
}
