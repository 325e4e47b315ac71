package com.obretix.widget;

import android.widget.PopupWindow;

/**
 * PLACEHOLDER: completed by its issue.
 */
public class SelectPicPopupWindow extends PopupWindow {
}
