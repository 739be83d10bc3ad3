/*
 * Declares no members of its own.
 */
package com.dorneza.shoppingguide.ui.widget;

public class GoodsListOrderByView {
}
