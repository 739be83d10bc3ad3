package com.dorneza.shoppingguide.page.footprint;

import android.app.Activity;

/**
 * 足迹页：标题取自清单中的 label
 */
public class BrowseGoodsActivity extends Activity {
}
