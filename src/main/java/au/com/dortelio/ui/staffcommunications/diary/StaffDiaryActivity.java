/*
 * An empty subclass whose behaviour all comes from SimpleActivity, unchanged.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import au.com.dortelio.ui.SimpleActivity;

public class StaffDiaryActivity extends SimpleActivity {
}
