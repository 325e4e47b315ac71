package com.obretix.activity.qa;

import com.obretix.activity.more.WzActivity;

/**
 * 帮您维权: the articles of activityType 6, listed, paged and opened as WzActivity does for it.
 */
public class BnwqListActivity extends WzActivity {
}
