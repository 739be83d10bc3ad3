package com.dorneza.shoppingguide.page.personal.setting;

import android.app.Activity;

/**
 * 设置页：标题取自清单中的 label
 */
public class UserSettingActivity extends Activity {
}
