package com.melriza.mljcaz.check;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.TabArtLayBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核模式主页: three pages under tabs, 1 pick (videos and pictures), 2 guess, 3 mine. The pick
 * page plays while it is in view and pauses when another page or screen covers it.
 */
public class MainActivity_Check extends NewBaseActivity {
    private static MainActivity_Check instance;
    private TabArtLayBinding binding;
    private TabFragment_Pick_Check pickFragment;

    /** The review main screen that is open, or null when none is. */
    public static MainActivity_Check getInstance() {
        return instance;
    }

    @Override
    protected View getLayoutView() {
        instance = this;
        binding = TabArtLayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        pickFragment = new TabFragment_Pick_Check();
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(pickFragment);
        fragments.add(new TabFragment_Guess_Check());
        fragments.add(new TabFragment_Mine_Check());
        final String[] titles = {"精选", "竞猜", "我的"};
        // Only the page in view is resumed, so the guess and mine pages reload their counts each
        // time they are chosen.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tlTabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    pickFragment.start_Play();
                } else {
                    Jzvd.goOnPlayOnPause();
                }
            }
        });
    }

    /** Shows a page by its tab number: 1 pick, 2 guess, 3 mine. */
    public void set_index(int index) {
        binding.viewPager.setCurrentItem(index - 1);
    }

    @Override
    public void viewClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.viewPager.getCurrentItem() == 0) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (instance == this) {
            instance = null;
        }
    }
}
