/*
 * Shows news items in five row layouts, chosen by each item's thumbnail location: no image, image
 * on the left, image on the right, one big image, or up to three images in a nested grid.
 * getItemViewType maps an item to a type, and onCreateViewHolder inflates the matching layout into
 * one of the inner holders. onBindViewHolder then fills the holder, picking its branch by testing
 * the holder's class. Swipe, divider and listener settings are read at bind time, so the setters
 * affect rows bound after the call. Delete taps and row taps go to NewsItemListener along with the
 * item's ids, tab, link and bean.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.image.GlideImageLoader;

import com.galdara.commonbase.R;

import com.galdara.commonbase.baselib.adapter.BaseSheetAdapter;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.GridSpacingItemDecoration;
import com.galdara.commonbase.baselib.view.SwipeMenuLayout;
import com.galdara.commonbase.baselib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 首页新闻推荐
 */
public class HomeNewsRecyclerViewAdapter extends BaseSheetAdapter {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private Context context;
    private int itemWidth; // 图片的宽度
    /**
     * Read on every bind to set both flags of the row's SwipeMenuLayout. It is false until
     * setSwipeEnable is called.
     */
    private boolean swipeEnable;// 是否可以滑动  默认不可滑动
    /**
     * While this is null, onBindViewHolder attaches no click listeners to the rows it binds.
     */
    private NewsItemListener itemListener = null;// 按钮的点击事件
    /**
     * Holds the first three URLs whenever a multi-image item has more than three. It is replaced
     * on each such bind.
     */
    private List<String> thumbnailList = new ArrayList<>();
    /**
     * These numbers are what getItemViewType returns and what onCreateViewHolder compares against.
     * Any value it does not match is built as the no-image layout.
     */
    private int viewTypeNoImage = 0;// 没有图
    private int viewTypeSmallLeft = 1; // 左图、右文
    private int viewTypeSmallRight = 2; // 左文、右图
    private int viewTypeBig = 3; // 单张大图
    private int viewTypeMulti = 4; // 多图（最多显示3张）
    /**
     * When false, onBindViewHolder leaves each divider's visibility as it is.
     */
    private boolean showBottomDivider = false;

    /**
     * Computes itemWidth once for the adapter's lifetime as a third of the screen width after
     * removing 64dp. For example, a 1080px screen where 64dp is 192px gives (1080 - 192) / 3 =
     * 296px per image.
     */
    public HomeNewsRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // 屏幕宽度减去边距后三等分
        itemWidth = (ScreenUtils.getScreenWidth(this.context) - DensityUtils.dpToPx(this.context, 64.0F)) / 3;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 1 左边显示图片，右边显示文字
     * 2 左边显示文字，右边显示图片
     * 3 大图
     * 4 多图
     * 0 无图
     */
    @Override
    public int getItemViewType(int position) {
        // The cast assumes each entry in items is a HomeNewsItemBean.DataBean. Any other entry
        // type throws ClassCastException here.
        HomeNewsItemBean.DataBean dataBean = (HomeNewsItemBean.DataBean) items.get(position);
        int imgPosition = dataBean.getThumbnailLocation();
        // Locations 0 to 4 map one-to-one to the five types. Any other location returns whatever
        // the base class reports for this position, and onCreateViewHolder builds a no-image row
        // for that unless the value is 1 to 4.
        switch (imgPosition) {
            case 0:
                return viewTypeNoImage;
            case 1:
                return viewTypeSmallLeft;
            case 2:
                return viewTypeSmallRight;
            case 3:
                return viewTypeBig;
            case 4:
                return viewTypeMulti;
            default:
                return super.getItemViewType(position);
        }
    }

    public boolean getSwipeEnable() {
        return swipeEnable;
    }

    /**
     * Fills a holder by testing its class in a fixed order. The last else casts to
     * NoImageViewHolder, so any new holder class needs its own branch above it. position and
     * dataBean are final because the click listeners created here capture them.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final HomeNewsItemBean.DataBean dataBean = (HomeNewsItemBean.DataBean) items.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // Both swipe flags are reset on every bind, so a recycled row always matches the
            // current swipeEnable value.
            myHolder.smlItem.setSwipeEnable(getSwipeEnable());
            myHolder.smlItem.setSwipeMenuEnabled(getSwipeEnable());
            myHolder.tvNewsItemTitle.setText(dataBean.getTitle());

            //阅读量
            String readingVolume = TextUtils.isEmpty(dataBean.getClickNumberStr())?String.valueOf(dataBean.getClickNumber()):dataBean.getClickNumberStr();
            // readingVolume uses the numeric click count when the preformatted string is null or
            // empty. For example, an empty string with a count of 1200 shows "1200阅读".
            myHolder.tvNewsItemComment.setText(String.format(Locale.getDefault(), "%s阅读", readingVolume));
            myHolder.tvNewsItemTime.setText(dataBean.getCreateTime());
            GlideImageLoader.loadCenter(context, dataBean.getThumbnail(), myHolder.ivNewsItemImage, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 208);
            // Forces the image width to itemWidth, which keeps left-image and right-image rows the
            // same width.
            ViewGroup.LayoutParams params = myHolder.ivNewsItemImage.getLayoutParams();
            params.width = itemWidth;
            myHolder.ivNewsItemImage.setLayoutParams(params);

            if (showBottomDivider) {
                // Hides only the last row's divider. With 10 items, position 9 gets GONE and
                // positions 0 to 8 get VISIBLE.
                myHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            // Each row type attaches its listeners only here. They report the position and bean
            // captured by this bind.
            if (null != itemListener) {
                myHolder.btnDeleteItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view passed is the delete button itself, followed by the bean's
                        // category id, content id and tab.
                        itemListener.onDeleteClick(v, position, dataBean.getCmsCategoryId(), dataBean.getContentId(), dataBean.getTab());
                    }
                });
                myHolder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row taps report the holder's whole itemView rather than the tapped
                        // LinearLayout, along with the item's link.
                        itemListener.onItemClick(holder.itemView, position, dataBean.getLink(), dataBean);
                    }
                });
            }
        } else if (holder instanceof RightViewHolder) {
            // Follows the same steps as the image-left row, except that the width is set before
            // the image load starts.
            RightViewHolder rightHolder = (RightViewHolder) holder;
            rightHolder.smlItemRight.setSwipeEnable(getSwipeEnable());
            rightHolder.smlItemRight.setSwipeMenuEnabled(getSwipeEnable());
            rightHolder.tvRightNewsItemTitle.setText(dataBean.getTitle());

            //阅读量
            String readingVolume = TextUtils.isEmpty(dataBean.getClickNumberStr())?String.valueOf(dataBean.getClickNumber()):dataBean.getClickNumberStr();
            rightHolder.tvRightNewsItemNumber.setText(String.format(Locale.getDefault(), "%s阅读", readingVolume));
            rightHolder.tvRightNewsItemTime.setText(dataBean.getCreateTime());
            ViewGroup.LayoutParams rightParams = rightHolder.ivRightNewsItem.getLayoutParams();
            rightParams.width = itemWidth;
            rightHolder.ivRightNewsItem.setLayoutParams(rightParams);
            GlideImageLoader.loadCenter(context, dataBean.getThumbnail(), rightHolder.ivRightNewsItem, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 208);
            if (showBottomDivider) {
                rightHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (null != itemListener) {
                rightHolder.btnDeleteItemRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onDeleteClick(v, position, dataBean.getCmsCategoryId(), dataBean.getContentId(), dataBean.getTab());
                    }
                });
                rightHolder.llItemRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onItemClick(holder.itemView, position, dataBean.getLink(), dataBean);
                    }
                });
            }
        } else if (holder instanceof BigViewHolder) {
            // The big-image row gets no width override, so its image keeps the width from its
            // layout. loadCenter receives 656 here instead of 208.
            BigViewHolder bigHolder = (BigViewHolder) holder;
            bigHolder.smlItemBig.setSwipeEnable(getSwipeEnable());
            bigHolder.smlItemBig.setSwipeMenuEnabled(getSwipeEnable());
            bigHolder.tvBigNewsItemTitle.setText(dataBean.getTitle());

            //阅读量
            String readingVolume = TextUtils.isEmpty(dataBean.getClickNumberStr())?String.valueOf(dataBean.getClickNumber()):dataBean.getClickNumberStr();
            bigHolder.tvBigNewsItemNumber.setText(String.format(Locale.getDefault(), "%s阅读", readingVolume));

            bigHolder.tvBigNewsItemTime.setText(dataBean.getCreateTime());
            GlideImageLoader.loadCenter(context, dataBean.getThumbnail(), bigHolder.ivBigImage, R.drawable.ic_home_placeholder, R.drawable.ic_home_placeholder, 656);
            if (showBottomDivider) {
                bigHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (null != itemListener) {
                bigHolder.btnDeleteItemBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onDeleteClick(v, position, dataBean.getCmsCategoryId(), dataBean.getContentId(), dataBean.getTab());
                    }
                });
                bigHolder.llItemBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onItemClick(holder.itemView, position, dataBean.getLink(), dataBean);
                    }
                });
            }
        } else if (holder instanceof MoreViewHolder) {
            // Declared final so the touch listener below can reach llItemThree.
            final MoreViewHolder threeHolder = (MoreViewHolder) holder;
            threeHolder.smlItemThree.setSwipeEnable(getSwipeEnable());
            threeHolder.smlItemThree.setSwipeMenuEnabled(getSwipeEnable());
            threeHolder.tvThreeTitle.setText(dataBean.getTitle());

            //阅读量
            String readingVolume = TextUtils.isEmpty(dataBean.getClickNumberStr())?String.valueOf(dataBean.getClickNumber()):dataBean.getClickNumberStr();
            threeHolder.tvBigNewsItemNumber.setText(String.format(Locale.getDefault(), "%s阅读", readingVolume));

            threeHolder.tvBigNewsItemTime.setText(dataBean.getCreateTime());
            if (showBottomDivider) {
                threeHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            // 点击图片区域时转为点击整个条目
            threeHolder.rvItemThreeHomeNews.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up event clicks the row container, so a tap on the image
                    // grid acts like a row tap. Returning false lets the grid still receive the
                    // touch.
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        threeHolder.llItemThree.performClick();
                    }
                    return false;
                }
            });

            // Keeps the inner grid out of nested scrolling with the outer list.
            threeHolder.rvItemThreeHomeNews.setNestedScrollingEnabled(false);
            String url = dataBean.getThumbnail();
            // Splits the comma-joined thumbnail field. "a,b,c,d" gives four URLs, of which only
            // the first three are shown; "a" gives one. Java's split drops trailing empty pieces,
            // so "a,b," gives two.
            List<String> thumbnailList = Arrays.asList(url.split(","));
            // A fresh inner adapter is made on every bind, so once setAdapter runs a recycled grid
            // shows only this item's images.
            ThreeNewsAdapter mThreeNewsAdapter = new ThreeNewsAdapter(R.layout.adapter_news_item_three);
            // Uses three columns, so three URLs fill exactly one row and fewer leave the rest of
            // the row blank.
            threeHolder.rvItemThreeHomeNews.setLayoutManager(new GridLayoutManager(this.context, 3));
            // Adds the 8dp spacing decoration only once per RecyclerView. Without this check,
            // every rebind of a recycled row would stack another gap.
            if (threeHolder.rvItemThreeHomeNews.getItemDecorationCount() == 0) {
                threeHolder.rvItemThreeHomeNews.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(this.context, 8.0F), false));
            }
            // Copies the first three URLs into the field so at most three reach the grid. For
            // example, five URLs become the first three.
            if (thumbnailList.size() > 3) {
                this.thumbnailList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    this.thumbnailList.add(thumbnailList.get(i));
                }
                mThreeNewsAdapter.setList(this.thumbnailList);
            } else {
                mThreeNewsAdapter.setList(thumbnailList);
            }
            threeHolder.rvItemThreeHomeNews.setAdapter(mThreeNewsAdapter);
            if (null != itemListener) {
                threeHolder.btnDeleteItemThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onDeleteClick(v, position, dataBean.getCmsCategoryId(), dataBean.getContentId(), dataBean.getTab());
                    }
                });
                threeHolder.llItemThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onItemClick(holder.itemView, position, dataBean.getLink(), dataBean);
                    }
                });
            }
        } else {
            // Reached by every holder not matched above. onCreateViewHolder produces these for
            // type 0 and any unmatched type.
            NoImageViewHolder noImageViewHolder = (NoImageViewHolder) holder;
            noImageViewHolder.smlItemNo.setSwipeEnable(getSwipeEnable());
            noImageViewHolder.smlItemNo.setSwipeMenuEnabled(getSwipeEnable());
            noImageViewHolder.tvTitle.setText(dataBean.getTitle());

            //阅读量
            String readingVolume = TextUtils.isEmpty(dataBean.getClickNumberStr())?String.valueOf(dataBean.getClickNumber()):dataBean.getClickNumberStr();
            noImageViewHolder.tvNumber.setText(String.format(Locale.getDefault(), "%s阅读", readingVolume));
            noImageViewHolder.tvTime.setText(dataBean.getCreateTime());
            if (showBottomDivider) {
                noImageViewHolder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (null != itemListener) {
                noImageViewHolder.btnDeleteItemNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onDeleteClick(v, position, dataBean.getCmsCategoryId(), dataBean.getContentId(), dataBean.getTab());
                    }
                });
                noImageViewHolder.llItemNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onItemClick(holder.itemView, position, dataBean.getLink(), dataBean);
                    }
                });
            }
        }
    }

    /**
     * Picks the layout and holder class by view type, and anything other than 1 to 4 gets the
     * no-image layout. Passing attachToRoot as false gives the row the parent's layout params
     * while leaving attachment to the RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeSmallLeft) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == viewTypeSmallRight) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_right, parent, false);
            return new RightViewHolder(view);
        } else if (viewType == viewTypeBig) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_big, parent, false);
            return new BigViewHolder(view);
        } else if (viewType == viewTypeMulti) {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_three, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.adapter_item_home_news_recycle_no_image, parent, false);
            return new NoImageViewHolder(view);
        }
    }

    /**
     * Affects only rows bound after this call. Rows already on screen change when they are next
     * rebound.
     */
    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }

    /**
     * Like the divider setting, the new value is applied only at the next bind of each row.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * Passing null stops later binds from attaching listeners. Rows bound earlier keep the
     * listeners they already have.
     */
    public void setItemListener(NewsItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Callbacks for the two clickable parts of every row. position is the adapter position
     * captured when the row was bound.
     */
    public interface NewsItemListener {
        void onDeleteClick(View view, int position, int cmsCategoryId, int contentId, String mTab);

        void onItemClick(View view, int position, String url, HomeNewsItemBean.DataBean dataBean);
    }

    /**
     * Holder for the image-left row (type 1). Its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(8187)
        ImageView ivNewsItemImage;
        @BindView(9018)
        TextView tvNewsItemTitle;
        @BindView(9017)
        TextView tvNewsItemTime;
        @BindView(9016)
        TextView tvNewsItemComment;
        @BindView(8735)
        SwipeMenuLayout smlItem;
        @BindView(7809)
        Button btnDeleteItem;
        @BindView(8308)
        LinearLayout llItem;
        @BindView(9167)
        View bottomDivider;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // Must run in the constructor because every field stays null until it does, and
            // onBindViewHolder uses the fields without null checks.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the image-right row (type 2). Its fields are bound in the constructor, just like
     * the other holders.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        @BindView(9067)
        TextView tvRightNewsItemTitle;
        @BindView(9066)
        TextView tvRightNewsItemTime;
        @BindView(9065)
        TextView tvRightNewsItemNumber;
        @BindView(8200)
        ImageView ivRightNewsItem;
        @BindView(8738)
        SwipeMenuLayout smlItemRight;
        @BindView(7812)
        Button btnDeleteItemRight;
        @BindView(8311)
        LinearLayout llItemRight;
        @BindView(9167)
        View bottomDivider;

        public RightViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single big-image row (type 3).
     */
    class BigViewHolder extends RecyclerView.ViewHolder {
        @BindView(8880)
        TextView tvBigNewsItemTitle;
        @BindView(8879)
        TextView tvBigNewsItemTime;
        @BindView(8878)
        TextView tvBigNewsItemNumber;
        @BindView(8129)
        ImageView ivBigImage;
        @BindView(8736)
        SwipeMenuLayout smlItemBig;
        @BindView(7810)
        Button btnDeleteItemBig;
        @BindView(8309)
        LinearLayout llItemBig;
        @BindView(9167)
        View bottomDivider;

        public BigViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the multi-image row (type 4). Its grid receives a new adapter on each bind.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(8879)
        TextView tvBigNewsItemTime;
        @BindView(8641)
        RecyclerView rvItemThreeHomeNews;
        @BindView(8878)
        TextView tvBigNewsItemNumber;
        @BindView(9102)
        TextView tvThreeTitle;
        @BindView(8739)
        SwipeMenuLayout smlItemThree;
        @BindView(7813)
        Button btnDeleteItemThree;
        @BindView(8312)
        LinearLayout llItemThree;
        @BindView(9167)
        View bottomDivider;

        public MoreViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for type 0 and for every view type that onCreateViewHolder does not match.
     */
    class NoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(9105)
        TextView tvTitle;
        @BindView(9103)
        TextView tvTime;
        @BindView(9026)
        TextView tvNumber;
        @BindView(8737)
        SwipeMenuLayout smlItemNo;
        @BindView(7811)
        Button btnDeleteItemNo;
        @BindView(8310)
        LinearLayout llItemNo;
        @BindView(9167)
        View bottomDivider;

        public NoImageViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
