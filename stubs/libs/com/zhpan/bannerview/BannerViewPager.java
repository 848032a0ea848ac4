// Stands in for BannerViewPager (com.github.zhpanvip:bannerviewpager), which is not served: a paging
// banner over ViewPager2 that binds its pages through the app's BaseBannerAdapter, can loop and
// play by itself, and drives an IndicatorView (its own, or one the app hands it). Written from the
// app's calls; the short names (a, b, d, g) are the ones the app calls.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.manager.BannerManager;
import com.zhpan.bannerview.manager.BannerOptions;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This banner is smaller than the library's: it has no page styles, orientation or indicator
 * styles. Touching it does not pause playing, whereas the library stops on touch down and restarts
 * on release.
 */
public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {

    /** The banner's settings, reached through g.a(). */
    public final BannerManager g = new BannerManager();

    private final ViewPager2 viewPager;
    private final IndicatorView ownIndicator;
    private IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopTask = () -> a(this);
    private boolean looping;
    private Lifecycle lifecycle;
    private ValueAnimator dragAnimator;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ownIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(10 * context.getResources().getDisplayMetrics().density);
        addView(ownIndicator, lp);
        indicator = ownIndicator;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                if (indicator != null) indicator.onPageScrolled(real, positionOffset);
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                    c.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                if (indicator != null) indicator.onPageSelected(real);
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                    c.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback c : new ArrayList<>(callbacks)) {
                    c.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private BannerOptions options() {
        return g.a();
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    // ---- settings ----

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    /** Stops playing while the owner is paused and resumes after, and stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) this.lifecycle.removeObserver(this);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this);
        }
    }

    /** Turns playing by itself on or off. */
    public BannerViewPager<T> d(boolean autoPlay) {
        return setAutoPlay(autoPlay);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        options().autoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        options().canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        options().interval = interval;
        return this;
    }

    /** Milliseconds one page takes to slide in when the banner plays by itself. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        options().scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        options().pageMargin = pageMargin;
        viewPager.setPageTransformer(pageMargin > 0 ? new MarginPageTransformer(pageMargin) : null);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        options().indicatorNormalColor = normalColor;
        options().indicatorCheckedColor = checkedColor;
        if (indicator != null) indicator.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        options().indicatorVisibility = visibility;
        if (indicator != null) indicator.setVisibility(visibility);
        return this;
    }

    /** Drives the given indicator instead of the banner's own, which is then hidden. */
    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        indicator = indicatorView;
        ownIndicator.setVisibility(indicatorView == ownIndicator ? options().indicatorVisibility : View.GONE);
        applyIndicator();
        return this;
    }

    private void applyIndicator() {
        if (indicator == null) return;
        BannerOptions o = options();
        indicator.setSliderColor(o.indicatorNormalColor, o.indicatorCheckedColor);
        indicator.setPageSize(adapter == null ? 0 : adapter.getData().size());
        indicator.onPageSelected(getCurrentItem());
        if (indicator == ownIndicator) {
            ownIndicator.setVisibility(o.indicatorVisibility);
            if (o.k != null) {
                LayoutParams lp = (LayoutParams) ownIndicator.getLayoutParams();
                lp.bottomMargin = o.k.bottom;
                lp.leftMargin = o.k.horizontal;
                lp.rightMargin = o.k.horizontal;
                ownIndicator.setLayoutParams(lp);
            }
        }
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    // ---- data ----

    /** Shows the given pages, starting from the first. */
    public void create(List<T> data) {
        if (adapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        stopLoop();
        adapter.setCanLoop(options().canLoop);
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        if (adapter.isLooping()) {
            int size = adapter.getData().size();
            int start = BaseBannerAdapter.LOOP_COUNT - BaseBannerAdapter.LOOP_COUNT % size;
            viewPager.setCurrentItem(start, false);
        } else {
            viewPager.setCurrentItem(0, false);
        }
        applyIndicator();
        startLoop();
    }

    /** Replaces the pages (creating the banner first if that has not happened yet). */
    public void b(List<T> data) {
        create(data);
    }

    public List<T> getData() {
        return adapter == null ? Collections.emptyList() : adapter.getData();
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Moves to the page with the given data position; a looping banner takes the shorter way. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) return;
        if (adapter.isLooping()) {
            int size = adapter.getData().size();
            int current = viewPager.getCurrentItem();
            int delta = item - realPosition(current);
            if (item >= size || item < 0) delta = Math.floorMod(item, size) - realPosition(current);
            viewPager.setCurrentItem(current + delta, smoothScroll);
        } else {
            viewPager.setCurrentItem(item, smoothScroll);
        }
    }

    // ---- playing ----

    public void startLoop() {
        if (looping || adapter == null || !options().autoPlay || adapter.getData().size() <= 1) return;
        looping = true;
        handler.postDelayed(loopTask, options().interval);
    }

    /** Starts playing by itself (when it is set to). */
    public void g() {
        startLoop();
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
        if (dragAnimator != null) dragAnimator.cancel();
    }

    /** One step of playing: shows the next page and schedules the step after it. */
    public static void a(BannerViewPager<?> pager) {
        BaseBannerAdapter<?> adapter = pager.adapter;
        if (!pager.looping || adapter == null || adapter.getData().size() <= 1) {
            pager.looping = false;
            return;
        }
        int next = pager.viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            // A banner that does not loop stops on its last page.
            pager.looping = false;
            return;
        }
        pager.scrollTo(next);
        pager.handler.postDelayed(pager.loopTask, pager.options().interval + pager.options().scrollDuration);
    }

    private void scrollTo(int next) {
        int duration = options().scrollDuration;
        int width = viewPager.getWidth();
        if (duration <= 0 || width == 0 || viewPager.isFakeDragging() || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        final float[] last = {0f};
        dragAnimator = ValueAnimator.ofFloat(0f, width);
        dragAnimator.setDuration(duration);
        dragAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) viewPager.fakeDragBy(-(value - last[0]));
            last[0] = value;
        });
        dragAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
            }
        });
        dragAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
