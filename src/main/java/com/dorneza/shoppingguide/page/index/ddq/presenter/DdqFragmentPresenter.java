/*
 * Rush-buy page presenter; initViewPager loads rounds and builds pages.
 */
package com.dorneza.shoppingguide.page.index.ddq.presenter;

public interface DdqFragmentPresenter {

    void initViewPager();
}
