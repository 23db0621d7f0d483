/*
 * Binds ZoneChooseViewModel state to the zone-weather layout. It maps the layout's views, watches
 * five observables from the view model, and in executeBindings writes padding, margins, colors, a
 * click action, texts, an image URL and visibilities into the views. Each observable handler,
 * setViewModel and invalidateAll records a change as its own bit in dirtyFlags. executeBindings
 * snapshots and clears those flags and reruns only the blocks whose mask matches. Observable
 * registrations are renewed under local ids 0 to 4 inside executeBindings, so onFieldChange can
 * route a later change back to the matching handler.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean;
import com.galdara.commonbase.function.viewmodel.ZoneChooseViewModel;

import com.galdara.commonbase.R;
import com.galdara.commonbase.BR;
import app.config.ThemeColors;
import app.binding.image.ImageBindingAdapter;
import app.binding.text.TextBindingAdapter;
import app.view.binding.ViewBindingAdapters;
import app.rx.action.ConditionalAction;

public class ZoneWeatherBinding extends ZoneChooseBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps views that are found by id into slots 13 to 16 of the bindings array; the static block
     * fills it once when the class loads.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.nsv, 13);
        viewsWithIds.put(R.id.rv_week_weather, 14);
        viewsWithIds.put(R.id.rv_zone, 15);
        viewsWithIds.put(R.id.tv_title, 16);
    }

    // views
    @NonNull
    private final LinearLayout temperaturePanel;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView subtitleText2;
    @NonNull
    private final ConstraintLayout weatherCard;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Bits:
     * 0x1 HighTemp, 0x2 LowTemp, 0x4 Subtitle, 0x8 WeatherInfo, 0x10 AqiLevel, 0x40 viewModel,
     * 0x80 full rebind. Every read and write of the field is inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public ZoneWeatherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots because the highest index read below is 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ZoneWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one slot for each observable registered in
        // executeBindings under ids 0 to 4. Each cast must match the view actually in that slot,
        // or construction fails with ClassCastException.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (NestedScrollView) bindings[13]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
        );
        // Resets the tags that carried the binding markers on the mapped views.
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.temperaturePanel = (LinearLayout) bindings[1];
        this.temperaturePanel.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.subtitleText2 = (TextView) bindings[4];
        this.subtitleText2.setTag(null);
        this.weatherCard = (ConstraintLayout) bindings[5];
        this.weatherCard.setTag(null);
        this.tabBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks the observable dirty. Any other field id
     * returns false and causes no rebind. The same rule applies to each handler below; only the
     * bit differs.
     */
    private boolean onChangeAqiLevel(ObservableInt AqiLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeatherInfo(ObservableField<WeatherInfoBean> WeatherInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHighTemp(ObservableField<Integer> HighTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowTemp(ObservableField<Integer> LowTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only rootView and viewModel are accepted; any other id returns false and nothing is
        // stored.
        if (BR.rootView == variableId) {
            setRootView((View)variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ZoneChooseViewModel)variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean a change is waiting for executeBindings, which resets them to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x80 alone is enough: every mask in
            // executeBindings includes it, for example 0x80 & 0xc1 is nonzero.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each cast must
        // match the type registered under that id; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHighTemp((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLowTemp((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeWeatherInfo((ObservableField<WeatherInfoBean>) object, fieldId);
            case 4 :
                return onChangeAqiLevel((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setRootView(@Nullable View RootView) {
        // Stores the view only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads rootView.
        this.rootView = RootView;
    }

    @Override
    public void setViewModel(@Nullable ZoneChooseViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x40 is in every mask of executeBindings, so a new model rereads and re-registers
        // all five observables.
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags into a local and clears the field under the lock. A flag set by another
        // thread after this point stays in the field and triggers the next pass. Bits 0x100 and
        // above are only ever added to this local copy.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZoneChooseViewModel viewModel = this.viewModel;
        int highTempGet = 0;
        ObservableField<Integer> HighTemp = null;
        Integer highTemp = null;
        String SubtitleGet = null;
        int Level = 0;
        ThemeColors pColor = null;
        int LowTempGet = 0;
        ObservableField<Integer> LowTemp = null;
        Integer LowTemp_ = null;
        ObservableField<WeatherInfoBean> WeatherInfo = null;
        WeatherInfoBean WeatherInfo_ = null;
        ConditionalAction<Integer> OnViewClick = null;
        String Title = null;
        String Condition = null;
        String ConditionIconUrl = null;
        String CurTemp = null;
        ObservableInt AqiLevel = null;
        boolean WeatherStatusClose = false;
        String Aqi = null;
        String AqiName = null;
        ObservableField<String> Subtitle = null;
        boolean SubtitleEmpty = false;
        String TextPrimaryColor = null;
        String TextWhiteColor = null;
        int SubtitleVisible = 0;
        boolean CurTempTrue = false;
        int CurTempTrueViewGoneViewVISIBLE = 0;

        // 0xdf covers every source bit except 0x20; when none of them is set, all the locals keep
        // their defaults.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null viewModel the getter is skipped, so the registration is made
                    // with null, which drops the earlier listener for id 0.
                    if (viewModel != null) {
                        HighTemp = viewModel.getTopMargin();
                    }
                updateRegistration(0, HighTemp);


                if (HighTemp != null) {
                    highTemp = HighTemp.get();
                }
                // safeUnbox turns a null Integer into 0, so an unset HighTemp value gives a top
                // margin of 0.
                highTempGet = ViewDataBinding.safeUnbox(highTemp);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        LowTemp = viewModel.getTopPadding();
                    }
                // Registration under id 1 makes later changes reach onChangeLowTemp through
                // onFieldChange.
                updateRegistration(1, LowTemp);


                if (LowTemp != null) {
                    LowTemp_ = LowTemp.get();
                }
                LowTempGet = ViewDataBinding.safeUnbox(LowTemp_);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        Subtitle = viewModel.getSubtitle();
                    }
                updateRegistration(2, Subtitle);


                if (Subtitle != null) {
                    SubtitleGet = Subtitle.get();
                }


                // isEmpty treats null and an empty string alike. Both yield 8 (View.GONE) below;
                // any other text yields 0 (View.VISIBLE).
                SubtitleEmpty = TextUtils.isEmpty(SubtitleGet);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(SubtitleEmpty) {
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                                dirtyFlags |= 0x1000L;
                    }
                }
                // hidden when there is no subtitle text
                SubtitleVisible = ((SubtitleEmpty) ? (8) : (0));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        WeatherInfo = viewModel.getWeatherInfo();
                    }
                updateRegistration(3, WeatherInfo);


                if (WeatherInfo != null) {
                    WeatherInfo_ = WeatherInfo.get();
                }
                // Without a WeatherInfoBean the five strings stay null, and the texts bound from
                // them further down are set to null.
                if (WeatherInfo_ != null) {
                    Condition = WeatherInfo_.getWeather();
                    ConditionIconUrl = WeatherInfo_.getWeatherIconUrl();
                    CurTemp = WeatherInfo_.getDegree();
                    Aqi = WeatherInfo_.getAqi();
                    AqiName = WeatherInfo_.getAqiName();
                }


                // Prefixes the AQI value with a fixed label for titleText.
                Title = "空气质量：" + Aqi;

                // read viewModel.WeatherInfo.get() == null
                WeatherStatusClose = (WeatherInfo_) == (null);
                // 0x100 is set only when the bean exists, and the temperature check below reads
                // CurTemp only under that bit.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(WeatherStatusClose) {
                                dirtyFlags |= 0x200L;
                    }
                    else {
                                dirtyFlags |= 0x100L;
                    }
                }
            }
            // Level is later passed to TextBindingAdapter.setTextColorRes for subtitleText; it
            // stays 0 when there is no model or no AqiLevel field.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        AqiLevel = viewModel.getAqiColor();
                    }
                updateRegistration(4, AqiLevel);


                if (AqiLevel != null) {
                    Level = AqiLevel.get();
                }
            }
            // Theme colors and the click action are not observed. They are reread only on a model
            // change or a full rebind, which is mask 0xc0.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        pColor = viewModel.getThemeColors();
                        OnViewClick = viewModel.getOnViewClick();
                    }
                if (pColor != null) {
                    TextPrimaryColor = pColor.getTextPrimaryColor();
                    TextWhiteColor = pColor.getTextWhiteColor();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

            // read TextUtils.isEmpty(viewModel.WeatherInfo.get().curTemp)
            CurTempTrue = TextUtils.isEmpty(CurTemp);
        }

        // Worked cases: a null bean sets WeatherStatusClose, which forces CurTempTrue and gives
        // the card 8. A bean whose degree is "" also gives 8. A bean with degree "21" gives 0.
        if ((dirtyFlags & 0xc8L) != 0) {

            // the weather card is hidden when there is no weather data or no temperature
            if (WeatherStatusClose) {
                CurTempTrue = true;
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(CurTempTrue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            CurTempTrueViewGoneViewVISIBLE = ((CurTempTrue) ? (8) : (0));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Only the top padding is set; LowTempGet is 0 when the field or its value is null.
            ViewBindingAdapters.setPadding(this.container, 0, LowTempGet, 0, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both color strings stay null when the model or its ThemeColors is null, and they are
            // still passed to the adapter.
            TextBindingAdapter.setTextVariableColor(this.timeText, TextWhiteColor);
            TextBindingAdapter.setTextVariableColor(this.subtitleText2, TextWhiteColor);
            TextBindingAdapter.setTextVariableColor(this.titleText, TextPrimaryColor);
            TextBindingAdapter.setTextVariableColor(this.actionText, TextPrimaryColor);
            // Rebinding on every model change keeps leftIcon tied to the current model's action.
            ViewBindingAdapters.bindClick(this.leftIcon, OnViewClick, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Visibility comes from CurTempTrue above; the icon and texts below are still updated
            // while the card is hidden.
            this.weatherCard.setVisibility(CurTempTrueViewGoneViewVISIBLE);

            ImageBindingAdapter.setImageUrl(this.rightIcon, ConditionIconUrl, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, Title);
            TextViewBindingAdapter.setText(this.subtitleText, AqiName);
            TextViewBindingAdapter.setText(this.actionText, Condition);
            TextViewBindingAdapter.setText(this.hintText, CurTemp);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The top margin of temperaturePanel follows HighTemp and is 0 when that value is
            // unset.
            ViewBindingAdapters.setMargins(this.temperaturePanel, 0, highTempGet, 0, 0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.contentFrame.setVisibility(SubtitleVisible);
            TextViewBindingAdapter.setText(this.subtitleText2, SubtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // This block runs after the 0xc8 block, so the color reaches subtitleText after its
            // text. It runs only on an AqiLevel change, a new model or a full rebind.
            TextBindingAdapter.setTextColorRes(this.subtitleText, Level);
        }
    }
}
