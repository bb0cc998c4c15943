package com.melriza.mljcaz.swipeDrawer_view;

/**
 * SwipeDrawer 的状态回调. event is what happened (see SwipeDrawer), percent how far the drawer has
 * been pulled: the pulled distance over the drawer's height (1 = the whole drawer shows).
 */
public interface OnDrawerChange {
    void onChange(SwipeDrawer view, int event, float percent);
}
