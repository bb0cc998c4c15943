package com.melriza.mljcaz.callback;

/**
 * 整页滑动列表的翻页回调
 */
public interface OnViewPagerListener {
    /** 初始化完成 */
    void onInitComplete();

    /** 页面释放，isNext 是否向下滑动 */
    void onPageRelease(boolean isNext, int position);

    /** 页面选中，bottom 是否滑到底部 */
    void onPageSelected(int position, boolean bottom);
}
