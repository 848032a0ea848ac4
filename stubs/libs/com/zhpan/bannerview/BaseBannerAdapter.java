// Stands in for BannerViewPager's BaseBannerAdapter (com.github.zhpanvip:bannerviewpager), which is
// not served: inflates the page layout that c() names and binds each page through b(). Written
// from the app's adapters.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout hook here gets no view type, so all pages share one layout, and the bind hook gets no
 * page count; the library's hooks receive both.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Pages a looping banner offers on either side of its start page. */
    static final int LOOP_COUNT = 500_000;

    private final List<T> data = new ArrayList<>();
    private boolean canLoop;

    /** Layout resource of one page. */
    public abstract int c();

    /** Binds the page at position (0 until the data size) to its data. */
    public abstract void b(BaseViewHolder holder, T data, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(c(), parent, false);
        // ViewPager2 wants every page to fill the pager.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int real = getRealPosition(position);
        b(holder, data.get(real), real);
    }

    @Override
    public int getItemCount() {
        return isLooping() ? LOOP_COUNT * 2 : data.size();
    }

    /** The data position shown at an adapter position. */
    public int getRealPosition(int position) {
        int size = data.size();
        return size == 0 ? 0 : position % size;
    }

    public List<T> getData() {
        return data;
    }

    void setData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    boolean isLooping() {
        return canLoop && data.size() > 1;
    }
}
