/*
 * A vertical layout holding a text view and a clickable state label; it cuts long text to a set
 * number of lines ending in "..." and switches between the cut and full text on click. setText
 * stores the content and registers a pre-draw listener. On the next draw that listener reads the
 * laid-out line count and either truncates and shows the label, or shows everything and hides it.
 * Clicking while collapsed lifts the line cap and, after the next global layout, appends a line
 * break if the last line leaves too little room for the label. Clicking while expanded goes back
 * through setText.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdara.commonbase.R;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {

    public static final int DEFAULT_SHOW_LINES = 3;
    private TextView contentView;
    private TextView stateView;
    private int showLines;
    private String text;
    private boolean collapsed;
    /**
     * Full text from the last setText. getAllContent and getCollapsedContent both rebuild from it,
     * so it must be set before either runs.
     */
    private CharSequence content;
    private int collapsedColor = Color.BLACK;
    private boolean collapsedUnderLine = false;
    /**
     * Tree observer captured on attach; it is null until the view is attached.
     */
    private ViewTreeObserver viewTreeObserver;
    /**
     * True from setText until the pre-draw listener has measured once. Later pre-draw calls only
     * remove the listener.
     */
    private boolean layoutPending = true;
    /**
     * Full text as last shown expanded, possibly with a trailing line break.
     */
    SpannableStringBuilder expandedContent;

    /**
     * readAttributes is skipped here, so collapsed and showLines are given its defaults directly,
     * and text stays null.
     */
    public ExpandTextView(Context context) {
        super(context);
        collapsed = true;
        showLines = DEFAULT_SHOW_LINES;
        initView();
    }

    /**
     * Colors its text and turns underline on or off; clicking it does nothing.
     */
    static class ColorUnderlineSpan extends ClickableSpan {

        private int color;
        private boolean underline;

        public ColorUnderlineSpan(int color, boolean underline) {
            this.color = color;
            this.underline = underline;
        }

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            //是否需要抹上下划线
            ds.setUnderlineText(underline);
        }

    }

    private SpannableStringBuilder getAllContent() {
        String orgin = content.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(orgin);
        return ssb;
    }

    private SpannableStringBuilder getCollapsedContent(int lineEnd) {
        String orgin = content.toString();
        // Keeps text up to five characters before the end of the last visible line, then adds
        // "...". For example, lineEnd 42 keeps characters 0 to 36. A lineEnd under 5 keeps
        // nothing.
        orgin = orgin.substring(0, Math.max(0, lineEnd - 5));
        SpannableStringBuilder ssb = new SpannableStringBuilder(orgin);
        String tip = "...";
        ssb.append(tip);
        return ssb;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArr = getContext()
                .getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            showLines = typedArr.getInt(R.styleable.ExpandTextView_showLines, DEFAULT_SHOW_LINES);
            text = typedArr.getString(R.styleable.ExpandTextView_text);
            collapsed = typedArr.getBoolean(R.styleable.ExpandTextView_collapsed, true);
            collapsedColor = typedArr.getColor(R.styleable.ExpandTextView_collapsedColor, Color.BLACK);
            collapsedUnderLine = typedArr.getBoolean(R.styleable.ExpandTextView_collapsedUnderLine, false);
        } finally {
            // Done in finally so the array is recycled even if a read throws.
            typedArr.recycle();
        }
    }

    private void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_text, this);
        contentView = (TextView) findViewById(R.id.contentText);
        stateView = (TextView) findViewById(R.id.textState);
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        // Zero or less leaves the lines uncapped until measured.
        if (showLines > 0) {
            contentView.setMaxLines(showLines);
        }
        stateView.setOnClickListener(this);
    }

    private void setupPreDrawListener() {
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removal is tried on the stored tree observer and on the text view's current one,
                // covering whichever the listener was added to.
                if (layoutPending) {
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(this);
                    }

                    if (contentView.getViewTreeObserver().isAlive()) {
                        layoutPending = false;
                        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    //超过最大行数时显示展开按钮，否则隐藏
                    if (contentView.getLineCount() > showLines) {
                        stateView.setVisibility(View.VISIBLE);
                        contentView.setMaxLines(showLines);
                        //获取最后显示行的行尾字符位置
                        int lineEnd = contentView.getLayout().getLineEnd(showLines - 1);
                        stateView.setText("展开");
                        contentView.setText(getCollapsedContent(lineEnd));
                        collapsed = true;
                    } else {
                        stateView.setVisibility(View.GONE);
                        contentView.setText(getAllContent());
                        collapsed = false;
                    }
                } else if (contentView.getViewTreeObserver().isAlive()) {
                    contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewTreeObserver = getViewTreeObserver();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView();
    }

    @Override
    public void onClick(View v) {
        if (collapsed) {
            contentView.setMaxLines(Integer.MAX_VALUE);
            stateView.setText("收起");
            collapsed = false;
            contentView.setText(getAllContent());
            // Line widths exist only after the full text is laid out, so the fit check waits for
            // the next global layout.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = contentView.getLayout().getWidth();
                    int lineCount = contentView.getLineCount();
                    //取得最后一行的内容长度
                    int lineWidth = (int) contentView.getLayout().getLineWidth(lineCount - 1);
                    int plusWidth = stateView.getLayout().getWidth();
                    //若最后一行的剩余宽度容纳不下收起view，就在内容末尾多换一行
                    if (width - lineWidth <= plusWidth) {
                        expandedContent = getAllContent().append("\n");
                    } else {
                        expandedContent = getAllContent();
                    }
                    contentView.setText(expandedContent);
                    Log.d("ExpandTextView", "onClick: "+width+" -lineWidth- "+lineWidth+" -plusWidth- "+plusWidth);
                    // The listener is kept while the text has no lines, so an empty layout is
                    // checked again on the next pass.
                    if (contentView.getLineCount() > 0) {
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            // setText rebuilds the collapsed state on the next draw; the cap lifted on expand is
            // set back there.
            setText(content);
        }
    }

    /**
     * Shows the text in full first, then arms a new measuring pass that may truncate it.
     */
    public void setText(CharSequence text) {
        this.content = text;
        contentView.setText(text);
        layoutPending = true;
        setupPreDrawListener();
    }
}
