/*
 * Shows the quiz rules layout, whose back image closes the screen.
 */
package com.melriza.mljcaz.check;

import android.view.View;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.GuessRuleLayBinding;

public class Guess_Rule_Activity extends NewBaseActivity {
    private GuessRuleLayBinding guessRuleLayBinding;     //竞猜规则界面
    @Override
    protected View getLayoutView() {
        guessRuleLayBinding = GuessRuleLayBinding.inflate(getLayoutInflater());
        return guessRuleLayBinding.getRoot();
    }

    @Override
    protected void initView() {
        guessRuleLayBinding.imgBack.setOnClickListener(this);
    }

    /**
     * imgBack is the one view this class registers a listener on, so it has the only case.
     */
    @Override
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.img_back:   //返回
                finish();
                break;

        }
    }
}
