/*
 * Shows the espresso coffee layout with the base activity's setup and adds nothing else.
 */
package co.bribenix.funcoffee.ui.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;

import co.bribenix.funcoffee.R;
import co.bribenix.funcoffee.ui.BaseActivity;

public class EspressoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setmContentView() {
        return R.layout.activity_espresso_coffee;
    }
}
