/*
 * Shows a popup next to an anchor view that lists two payment options and reports the tapped
 * option's label to a registered callback. The list, its adapter and the popup's placement are all
 * set up in onViewCreated. The click handler calls mCallBack directly, so setCallBack must be
 * called before the user can tap an item.
 */
package com.torvifen.ui.changeOrderMajor.changeOrder;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvifen.R;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopPayType extends BasePopupWindow {


    public static final String TAG = "PopPayType";
    /**
     * Receives item taps and is called without a null check, so it must be set before any tap.
     */
    CallBack mCallBack;
    ArrayList<String> tabList = new ArrayList<>();

    public PopPayType(Context context) {
        super(context);
        setContentView(R.layout.pop_pay_type);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The list is rebuilt here so that the labels given to the adapter and the labels read
        // back by position in the click handler are the same two entries in the same order.
        tabList = new ArrayList<>();
        tabList.add("银联");
        tabList.add("扫码");
        // When shown against an anchor, the popup sits on the anchor's side, below it and centred
        // horizontally.
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        RecyclerView recyclerView = contentView.findViewById(com.edu.jgxl.R.id.recyclerView);
        PopPayAdapter popPayAdapter = new PopPayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        recyclerView.setAdapter(popPayAdapter);
        popPayAdapter.setList(tabList);
        popPayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Log.e(TAG, "onItemClick: " + "111111111111111" + position);
                // The position indexes tabList directly, so position 1 passes the second label to
                // clickItem.
                mCallBack.clickItem(tabList.get(position));
            }
        });
    }

    public interface CallBack {
        void onDismissCallback();

        void clickItem(String value);
    }
}
