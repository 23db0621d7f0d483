// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, served by no registry here): pages one ImageView per
// model through a ViewPager, lets an Adapter fill each page, and shows an "enter" view on the last page and a
// "skip" view on the others, both reporting clicks to a GuideDelegate. Only the members the app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private Adapter adapter;
    private View enterView;
    private View skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** One page per model; tips are captions, which this banner does not show. */
    public void setData(List<? extends Object> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return BGABanner.this.models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView itemView = new ImageView(container.getContext());
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (adapter != null) {
                    adapter.fillBannerItem(BGABanner.this, itemView, BGABanner.this.models.get(position), position);
                }
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterSkip();
    }

    /**
     * enterResId and skipResId are views of the same screen (0 for none); the enter view shows on the last
     * page, the skip view on the others, and a click on either goes to delegate.
     */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        View root = getRootView();
        enterView = enterResId != 0 ? root.findViewById(enterResId) : null;
        skipView = skipResId != 0 ? root.findViewById(skipResId) : null;
        View.OnClickListener listener = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(listener);
        }
        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
        updateEnterSkip();
    }

    public void setPageChangeDuration(int duration) {
    }

    private void updateEnterSkip() {
        boolean last = !models.isEmpty() && viewPager.getCurrentItem() == models.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }
}
