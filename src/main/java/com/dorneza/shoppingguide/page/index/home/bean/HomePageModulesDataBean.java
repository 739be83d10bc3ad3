/*
 * Declares no fields or methods, so it carries no data.
 */
package com.dorneza.shoppingguide.page.index.home.bean;

public class HomePageModulesDataBean {
}
