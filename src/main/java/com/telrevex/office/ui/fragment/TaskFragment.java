/*
 * Lists the files returned by FileViewModel in reverse order, shows an empty-state image when
 * there are none, and opens a file's detail screen when its row is tapped. initData builds the
 * FileRecycleAdapter once. After that, each ShowFileListEvent posted on the default EventBus
 * reloads the array and swaps it into the same adapter. The fragment registers with the bus in
 * initView and unregisters in onDestroy, and the event handler relies on fileRecycleAdapter
 * already having been created by initData.
 */
package com.telrevex.office.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrevex.office.R;
import com.telrevex.office.base.BaseFragment;
import com.telrevex.office.event.ShowFileListEvent;
import com.telrevex.office.ui.adapter.FileRecycleAdapter;
import com.telrevex.office.ui.viewmodel.FileViewModel;
import com.telrevex.office.utils.JumpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment<FileViewModel> {

    @BindView(R.id.rv_task)
    RecyclerView mTaskRecycle;
    @BindView(R.id.iv_task_no_file)
    ImageView mNoFileImg;
    FileRecycleAdapter fileRecycleAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViewModel() {
    }


    @Override
    protected void initData() {
        List<File> datas = new ArrayList<>();
        try {
            // Reversing works on the clone, so the view model's own array is not reordered;
            // Arrays.asList gives a fixed-size list over that copy.
            datas = Arrays.asList(viewModel.getAllDataFileName().clone());
            // This only hides the image; with an empty list the image keeps whatever visibility
            // the layout gives it.
            if (datas.size() > 0) {
                mNoFileImg.setVisibility(View.GONE);
            }

            // An array [a, b, c] is shown as c, b, a.
            Collections.reverse(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }


        fileRecycleAdapter = new FileRecycleAdapter(datas, getActivity());
        fileRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_item_file) {
                    // The position indexes the adapter's current data, which setNewData may have
                    // replaced since initData ran.
                    File o = (File) adapter.getData().get(position);
                    JumpUtils.goFileDetail(o.getPath());
                }
            }
        });
        mTaskRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTaskRecycle.setAdapter(fileRecycleAdapter);
    }

    /**
     * MAIN delivers the event on the UI thread, which the visibility change and setNewData
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFileListEvent(ShowFileListEvent showFileListEvent) {
        try {
            List<File> datas = Arrays.asList(viewModel.getAllDataFileName().clone());
            // Unlike initData, both branches are handled here, so the image comes back when the
            // list becomes empty.
            if (datas.size() > 0) {
                mNoFileImg.setVisibility(View.GONE);
            } else {
                mNoFileImg.setVisibility(View.VISIBLE);
            }

            Collections.reverse(datas);
            fileRecycleAdapter.setNewData(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_task;
    }

}
