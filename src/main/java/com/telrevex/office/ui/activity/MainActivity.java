/*
 * Hosts the three tab fragments in one container and switches between them by showing one and
 * hiding the others, colouring the tab labels to match. initView wires the labels to showTab, and
 * initData creates or recovers the fragments and opens the first tab. showTab reads both arrays,
 * so both methods must have run before it is called.
 */
package com.telrevex.office.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telrevex.office.R;
import com.telrevex.office.base.BaseActivity;
import com.telrevex.office.ui.fragment.MenuFragment;
import com.telrevex.office.ui.fragment.TaskFragment;
import com.telrevex.office.ui.fragment.WoFragment;
import com.telrevex.office.ui.viewmodel.EmptyViewModel;

/**
 * The main screen: three tabs, tools (MenuFragment), tasks (TaskFragment) and me (WoFragment).
 */
public class MainActivity extends BaseActivity<EmptyViewModel> {

    /**
     * Indexed like tabs: 0 is tools, 1 is tasks, 2 is me.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabs;

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tabs = new TextView[]{findViewById(R.id.tv_tab_menu), findViewById(R.id.tv_tab_task), findViewById(R.id.tv_tab_wo)};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> showTab(tab));
        }
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a recreation the fragment manager already holds the fragments under these
            // tags; reusing them keeps a second copy from being added.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new MenuFragment() : i == 1 ? new TaskFragment() : new WoFragment();
                transaction.add(R.id.fl_main, fragments[i], "main_tab_" + i);
            }
        }
        // Committed at once so that showTab below finds the fragments attached.
        transaction.commitNow();
        showTab(0);
    }

    /**
     * A tab outside 0 to 2 hides every fragment and greys every label.
     */
    public void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == tab ? R.color.tabSelected : R.color.tabNormal));
        }
        transaction.commitNow();
    }
}
