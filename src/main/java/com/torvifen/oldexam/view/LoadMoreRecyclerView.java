/*
 * A vertical list that calls a LoadMoreDataListener when a scroll leaves the last adapter item
 * visible, and takes vertical drags away from its children once they pass the touch slop. The
 * scroll listener added in the constructor drives loadMore. setLinearLayoutManager installs the
 * layout manager that loadMore casts to, optionally with a single shared divider.
 */
package com.torvifen.oldexam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.oldexam.listener.LoadMoreDataListener;

public class LoadMoreRecyclerView extends RecyclerView {

    private int mTouchSlop;
    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Minimum vertical movement in pixels before onInterceptTouchEvent claims a gesture.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll callback, so the listener may be called many times while
                // the last item stays visible.
                loadMore();
            }
        });
    }

    public void loadMore(){
        // The cast and the adapter lookup throw if no LinearLayoutManager or no adapter is set;
        // the catch swallows this, so nothing is loaded in that case.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

            int pos = layoutManager.findLastVisibleItemPosition();
            // With 20 items the listener fires when position 19 is the last visible one; an empty
            // adapter gives -1, which equals the NO_POSITION returned when nothing is shown, so an
            // empty list also fires it.
            if(pos == getAdapter().getItemCount() -1){
                if(mListener != null){
                    mListener.loadMore();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setLinearLayoutManager(boolean isAddAefaultDivider){
        LinearLayoutManagerPlus layoutManager = new LinearLayoutManagerPlus(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if(isAddAefaultDivider){
            addItemDecoration();
        }
        setLayoutManager(layoutManager);
    }

    private RecycleViewDivider mRecycleViewDivider;
    /***
     * 初始化分隔线
     */
    public void addItemDecoration() {
        //初始化分隔线
        if(mRecycleViewDivider == null){
            mRecycleViewDivider = new RecycleViewDivider(getContext(), 0);
            addItemDecoration(mRecycleViewDivider);
        }
    }

    /**
     * 设置分隔线颜色和高度
     * @param dividerHeight
     * @param dividerColor
     */
    public void addItemDecoration(int dividerHeight, int dividerColor){
        if(mRecycleViewDivider == null){
            mRecycleViewDivider = new RecycleViewDivider(getContext(), 0, dividerHeight, dividerColor);
            addItemDecoration(mRecycleViewDivider);
        }
    }

    public void removeItemDecoration(){
        removeItemDecoration(mRecycleViewDivider);
        // Clearing the field lets either addItemDecoration overload attach a new divider.
        mRecycleViewDivider = null;
    }



    private int downX;
    private int downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();

        switch (action){
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getRawX();
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) e.getRawY();
                // Only vertical distance counts: with a 16-pixel slop, a 20-pixel vertical move is
                // intercepted and children stop getting the gesture.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(e);
    }


    private LoadMoreDataListener mListener;

    public void setLoadMoreListener(LoadMoreDataListener listener){
        this.mListener = listener;
    }

}
