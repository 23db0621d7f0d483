/*
 * Builds the personal-center screen: a header with the stored user's name, avatar and verification
 * state, a grid of function shortcuts, an optional recommendation card and a grid of recommended
 * services. initListeners reads the fragment arguments into a config and an element id, wires both
 * grids, requests recommendation data and applies the config. onResume then re-reads the locally
 * stored user and either requests fresh profile data and the unread flag, or shows the logged-out
 * header. Presenter callbacks and sticky EventBus events posted elsewhere all feed the same
 * header-rendering methods, and many taps pass a login check before navigating.
 */
package com.galdara.commonbase.my.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galdara.commonbase.baselib.base.BaseFragment;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.element.CardData;
import com.galdara.commonbase.baselib.bean.element.ElementDataBean;
import com.galdara.commonbase.baselib.bean.element.MyCenterConfigBean;
import com.galdara.commonbase.baselib.bean.element.TransformersTypeData;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.DensityUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.ViewUtils;
import com.galdara.commonbase.baselib.utils.WindowHelper;
import com.galdara.commonbase.my.activity.MessageCenter;
import com.galdara.commonbase.my.activity.SettingActivity;
import com.galdara.commonbase.my.activity.userinfo.UserInfoActivity;
import com.galdara.commonbase.my.adapter.MyFunctionAdapter;
import com.galdara.commonbase.my.adapter.MyRecommendServiceAdapter;

import com.galdara.commonbase.R;
import app.contract.SecurityContract;
import api.endpoints.ServerEnvironment;
import app.cityservice.ui.RealNameVerifier;
import app.holder.CodedValue;
import app.config.ConfigKeys;
import app.element.contract.ElementContract;
import app.home.ElementPresenter;
import app.image.GlideImageLoader;
import app.manager.UnifyJumpManager;
import app.user.presenter.UserInfoPresenter;
import e.j.a.m.contract.ToggleContract;
import app.account.presenter.UnreadPresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the fragment with ARouter under this path, so other modules can open it by path string
 * instead of by class.
 */
@Route(path = "/myHome/main")
public class NewMyFragment extends BaseFragment implements SecurityContract.SecurityView, ToggleContract.View2, ElementContract.ElementView {
    /**
     * Becomes true inside initListeners; setUserVisibleHint ignores visibility changes until then,
     * because the hint can arrive before the views are set up.
     */
    protected boolean initialized = false;

    /**
     * ButterKnife injects each view field below by its layout id, so these fields are usable only
     * once the views have been bound.
     */
    @BindView(7769)
    ConstraintLayout arcView;
    @BindView(7850)
    ConstraintLayout clDownload;
    @BindView(7854)
    TextView clInfo;
    @BindView(7858)
    ConstraintLayout clMessage;
    @BindView(7859)
    ConstraintLayout clRecommendCard;
    @BindView(8045)
    FrameLayout flTopBackground;
    @BindView(8127)
    ImageView ivAvatar;
    @BindView(8131)
    ImageView ivCardBg;
    @BindView(8184)
    ImageView ivMyHeaderBottomGg;
    @BindView(8198)
    ImageView ivRecommendCardIcon;
    @BindView(8319)
    LinearLayout llMyFunction;
    @BindView(8332)
    LinearLayout llRecommendService;
    @BindView(8645)
    RecyclerView rvMyFunction;
    @BindView(8652)
    RecyclerView rvRecommendService;
    @BindView(8760)
    SmartRefreshLayout srlMy;
    @BindView(8888)
    TextView tvCardTip;
    @BindView(9009)
    TextView tvMyServiceName;
    @BindView(9010)
    TextView tvName;
    @BindView(9114)
    TextView tvVerifyStatus;
    @BindView(9177)
    View viewRedDot;

    /**
     * Last non-null card passed to showRecommendCard; the card click reads its redirect config id
     * and does nothing while this is still null.
     */
    private CardData cardData;
    /**
     * Parsed from the "paramJson" argument; stays null when that argument is missing or empty, and
     * then showMyCenterConfig leaves the download entry and function list untouched.
     */
    private MyCenterConfigBean centerConfig;
    /**
     * Read from the "elementId" argument with a default of 0 and passed to the element presenter
     * to pick which data to load.
     */
    private int elementId;
    /**
     * The four icons are loaded in loadData; if the header is drawn before that they are null and
     * the text shows with no icon.
     */
    private Drawable idCardVerifiedIcon;
    private Drawable loginArrowIcon;
    private MyFunctionAdapter functionAdapter;
    private MyRecommendServiceAdapter recommendServiceAdapter;

    /**
     * Both presenters are created lazily on first use, registered once with addPresenter, and
     * reused on later loads.
     */
    private ElementPresenter transformersPresenter;
    private UnreadPresenterImpl elementPresenter;
    private Drawable notVerifiedIcon;
    private UserInfoPresenter myInfoPresenter;
    private UserInfoBean userInfo;
    private MyInfoBean myInfo;
    private Drawable verifiedIcon;
    /**
     * True until the first showMyInfo callback; onResume hands stateLayout to loadMyInfo only
     * while this is true, so only the first profile request is given the state layout.
     */
    private boolean firstLoad = true;

    /**
     * Passes this fragment as the view, so the loaded element data comes back through this class's
     * view callbacks.
     */
    private void loadRecommendServices() {
        if (transformersPresenter == null) {
            addPresenter(transformersPresenter = new ElementPresenter(getContext(), this));
        }
        transformersPresenter.onTabSelected(elementId);
    }

    /**
     * Runs on every onResume while a user is stored; creates the presenter once with this fragment
     * as its view and then calls onLogout on it.
     */
    private void loadElements() {
        if (elementPresenter == null) {
            addPresenter(elementPresenter = new UnreadPresenterImpl(getActivity(),this));
        }
        elementPresenter.onLogout();
    }

    private void initFunctionList() {
        // Five columns, so a list of twelve functions fills two full rows and two cells of a
        // third.
        rvMyFunction.setLayoutManager(new GridLayoutManager(getContext().getApplicationContext(),5));
        functionAdapter = new MyFunctionAdapter(getContext());
        rvMyFunction.setAdapter(functionAdapter);
        // The action string picks the destination: three fixed keys open native or fixed-URL
        // screens, and any other value is opened as a web URL. Every branch checks for a logged-in
        // user first.
        functionAdapter.setOnFunctionClickListener(new MyFunctionAdapter.FunctionClickListener() {
            @Override
            public void onFunctionClick(String action) {
                switch (action){
                    case "my_file":
                        if (RealNameVerifier.getInstance(NewMyFragment.this.getActivity()).hasLoginUser()) {
                            ARouter.getInstance().build("/my/downloadFileList").navigation();
                        }
                        break;
                    case "my_circle":
                        // The toast is shown before the login check, so it appears even when
                        // navigation is then refused.
                        MessageUtils.showToast(NewMyFragment.this.getActivity(), NewMyFragment.this.getResources().getString(R.string.click_wode09));
                        if (RealNameVerifier.getInstance(NewMyFragment.this.getActivity()).hasLoginUser()) {
                            String userId = UserInfoDaoHelper.queryUserInfo().getUserId();
                            ARouter.getInstance().build("/circle/personalHomepager").withString("userId", String.valueOf(userId)).navigation();
                        }
                        break;
                    case "my_collect":
                        MessageUtils.showToast(NewMyFragment.this.getActivity(), NewMyFragment.this.getResources().getString(R.string.click_wode08));
                        if (RealNameVerifier.getInstance(NewMyFragment.this.getActivity()).hasLoginUser()) {
                            // The collection page URL is the current server host followed by a
                            // fixed path, so it follows whichever environment is selected.
                            AppRouter.getInstance().openWebView(ServerEnvironment.currentHost + "venus-app-h5/collection/list");
                        }
                        break;
                    default:
                        // Any action not matched above is treated as a full URL to open in the web
                        // view.
                        if (RealNameVerifier.getInstance(NewMyFragment.this.getActivity()).hasLoginUser()){
                            AppRouter.getInstance().openWebView(action);
                        }
                        break;
                }

            }
        });
    }


    private void initRecommendList() {
        // Four columns for the recommended services grid.
        rvRecommendService.setLayoutManager(new GridLayoutManager(getContext().getApplicationContext(), 4));
        recommendServiceAdapter = new MyRecommendServiceAdapter(getActivity());
        rvRecommendService.setAdapter(recommendServiceAdapter);
        recommendServiceAdapter.setOnServiceClickListener(new MyRecommendServiceAdapter.ServiceClickListener() {
            @Override
            public void onServiceClick(ServiceInfoBean serviceInfoBean) {
                // Null items are ignored; otherwise the service id and its own redirect type
                // decide where the unified jump manager goes.
                if (serviceInfoBean != null) {
                    UnifyJumpManager.Companion.getInstance().jumpTo(getActivity(), serviceInfoBean.getId(), serviceInfoBean.getRedirectType());
                }
            }
        });
    }

    /**
     * Resets the header to the guest state: a login prompt with a right arrow, the default avatar,
     * no verification icon and a 5dp left padding in its place, with the info row and red dot
     * hidden. It runs from onResume without a user, from refreshUserInfo when the store is empty,
     * and on the logout event.
     */
    private void showLoggedOut() {
        tvName.setText("一键登录");
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, loginArrowIcon, null);
        ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar_default));
        tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvVerifyStatus.setPadding(DensityUtils.dp2px(getActivity(), 5.0f), 0, 0, 0);
        tvVerifyStatus.setText("让生活更美好");
        clInfo.setVisibility(View.GONE);
        viewRedDot.setVisibility(View.GONE);
    }

    /**
     * Reads the stored user again on each call rather than using the cached userInfo field, which
     * this method leaves unchanged.
     */
    private void refreshUserInfo() {
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        if (user != null) {
            showUserInfo(user);
        } else {
            showLoggedOut();
        }
    }

    /**
     * A null card changes nothing. An empty tip keeps the previous tip text, while both images are
     * reloaded from the card's URLs.
     */
    private void showRecommendCard(CardData cardData) {
        if (cardData != null) {
            this.cardData = cardData;
            GlideImageLoader.loadCenter(getContext(), this.cardData.getImgUrl(), ivRecommendCardIcon, 0, 0, 0);
            GlideImageLoader.loadCenter(getContext(), this.cardData.getBackgroundUrl(), ivCardBg, 0, 0, 0);
            if (!TextUtils.isEmpty(cardData.getTips())){
                tvCardTip.setText(cardData.getTips());
            }
        }
    }

    private void showRecommendService(TransformersTypeData transformersTypeData) {
        // The section is hidden when the list is null or empty; the title and adapter are updated
        // either way, so they are current if a later call shows it again.
        llRecommendService.setVisibility(transformersTypeData.getTransformersDtoList() == null || transformersTypeData.getTransformersDtoList().size() == 0 ? View.GONE : View.VISIBLE);
        tvMyServiceName.setText(transformersTypeData.getName());
        if (recommendServiceAdapter != null) {
            recommendServiceAdapter.setServices(transformersTypeData.getTransformersDtoList());
        }
    }


    /**
     * INVISIBLE rather than GONE keeps the card's space in the layout, and disabling it stops taps
     * while hidden. The header's bottom image gets a 48dp top margin when the card shows and none
     * when it is hidden.
     */
    private void updateRecommendCardVisibility( boolean visibility) {
        clRecommendCard.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        clRecommendCard.setEnabled(visibility);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivMyHeaderBottomGg.getLayoutParams();
        layoutParams.topMargin = visibility ? DensityUtils.dp2px(getContext().getApplicationContext(), 48f) : 0;
        ivMyHeaderBottomGg.setLayoutParams(layoutParams);
    }

    /**
     * Required by SecurityView; security details are not shown on this screen.
     */
    @Override
    public void showSecurityDetail(SecurityDetailBean securityDetailBean) {

    }

    /**
     * Nicknames over 10 characters are cut to the first 10 plus "...": a 12-character name shows
     * 10 characters and the dots, while a 10-character name shows whole. The login arrow is
     * cleared only when a nickname exists.
     */
    private void showUserInfo(UserInfoBean userInfo) {
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            tvName.setText(userInfo.getNickName().length() > 10 ? userInfo.getNickName().substring(0, 10) + "..." : userInfo.getNickName());
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        clInfo.setVisibility(View.VISIBLE);
        // An icon URL that is empty or only whitespace falls back to the default avatar instead of
        // starting an image load.
        if (!TextUtils.isEmpty(userInfo.getUserIcon()) && !TextUtils.isEmpty(userInfo.getUserIcon().trim())) {
            GlideImageLoader.loadCropped(getContext(), userInfo.getUserIcon(), ivAvatar, R.drawable.ic_head_placeholder, R.drawable.ic_head_placeholder, 0);
        } else {
            ivAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar_default));
        }

        showVerifyStatus(userInfo.getVerifyStatus());
    }

    private void showMyCenterConfig() {
        if (this.centerConfig != null) {
            // The download entry follows the config flag each time this runs.
            clDownload.setVisibility(this.centerConfig.getShowDownloadFileList() ? View.VISIBLE : View.GONE);
            if (this.centerConfig.getFunctionList() == null || this.centerConfig.getFunctionList().size() == 0) {
                // An empty or missing function list hides the whole section; nothing here makes it
                // visible again.
                llMyFunction.setVisibility(View.GONE);
            } else {
                if (functionAdapter != null) functionAdapter.setFunctions(this.centerConfig.getFunctionList());
            }
        }
    }

    /**
     * Only the codes "0", "1" and "2" change the line, each with its own icon on the left and zero
     * padding; null or any other value leaves the previous text and icon in place.
     */
    private void showVerifyStatus(String verifyStatus) {
        if (verifyStatus != null) {
            if (TextUtils.equals(verifyStatus, "0")) {
                tvVerifyStatus.setPadding(0, 0, 0, 0);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(notVerifiedIcon, null, null, null);
                tvVerifyStatus.setText("未实名");
            } else if (TextUtils.equals(verifyStatus, "1")) {
                tvVerifyStatus.setPadding(0, 0, 0, 0);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(idCardVerifiedIcon, null, null, null);
                tvVerifyStatus.setText("已实名");
            } else if (TextUtils.equals(verifyStatus, "2")) {
                tvVerifyStatus.setPadding(0, 0, 0, 0);
                tvVerifyStatus.setCompoundDrawablesWithIntrinsicBounds(verifiedIcon, null, null, null);
                tvVerifyStatus.setText("已实人");
            }
        }
    }

    /**
     * Stores the bean for the user-info screen and clears firstLoad before the null check, so both
     * happen even when no user is stored and the method returns early.
     */
    @Override
    public void showMyInfo(MyInfoBean myInfoBean) {
        myInfo = myInfoBean;
        firstLoad = false;
        userInfo  = UserInfoDaoHelper.queryUserInfo();
        if (userInfo == null) return;
        // Only null is checked here, so an empty nickname is shown as empty text, and the same
        // 10-character cut applies.
        if (userInfo.getNickName() != null) {
            tvName.setText(userInfo.getNickName().length() > 10 ? userInfo.getNickName().substring(0, 10) + "..." : userInfo.getNickName());
        }
        
        clInfo.setVisibility(View.VISIBLE);
        showVerifyStatus(userInfo.getVerifyStatus());

        // The URL is not trimmed here, so a whitespace-only icon URL still goes to the image
        // loader.
        if (!TextUtils.isEmpty(userInfo.getUserIcon())) {
            GlideImageLoader.loadCropped(getActivity(),
                    userInfo.getUserIcon(),
                    ivAvatar,
                    R.drawable.ic_head_placeholder,
                    R.drawable.ic_head_placeholder,
                    0);
        }else{
            ivAvatar.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_avatar_default));
        }
    }

    @Override
    public void onSwitched(boolean isToggled) {
        // Shows the red dot on the message entry when the flag is set and removes it from the
        // layout otherwise.
        viewRedDot.setVisibility(isToggled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showElementData(ElementDataBean elementDataBean) {
        if (elementDataBean != null) {
            // Only the first card is used; a null or empty card list hides the card area.
            if (elementDataBean.getCard() != null && elementDataBean.getCard().size() > 0) {
                updateRecommendCardVisibility(true);
                showRecommendCard(elementDataBean.getCard().get(0));
            } else {
                updateRecommendCardVisibility(false);
            }
            // Only the first service group is shown; when there are none, the services section
            // keeps its previous state.
            if (elementDataBean.getTransformerstype() != null && elementDataBean.getTransformerstype().size() > 0) {
                showRecommendService(elementDataBean.getTransformerstype().get(0));
            }
        }
    }


    @Override
    public void onDataEmpty() {
        // When no data comes back, the header is redrawn from the stored user, or the logged-out
        // state if none is stored.
        refreshUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_my_fragment;
    }

    @Override
    protected void initListeners() {
        if (getActivity() != null) {
            int statusBarHeight2 = WindowHelper.getStatusBarHeight(getActivity());
            // Pushes the message entry down by the status bar height so it sits below the status
            // bar.
            ViewUtils.setMargins(clMessage, 0, statusBarHeight2, 0, 0);
        }
        stateLayout.showLoading();
        // EventBus rejects registering the same subscriber twice, so registration is guarded in
        // case this setup runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            String elementParamJson = getArguments().getString("paramJson");
            elementId = getArguments().getInt("elementId", 0);
            if (!TextUtils.isEmpty(elementParamJson)) {
                centerConfig = JsonUtils.fromJson(elementParamJson, MyCenterConfigBean.class);
            }
        }
        initArguments();
        initialized = true;
        // The adapters must exist before loadRecommendServices and showMyCenterConfig run, since
        // their results are pushed into the adapters and skipped while they are null.
        initRecommendList();
        initFunctionList();
        loadRecommendServices();
        showMyCenterConfig();
        // The card starts hidden and appears only when element data contains a card.
        updateRecommendCardVisibility(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initListeners so that events stop reaching the views once
        // they are released.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over the last posted event of this type on registration, so a change
     * posted while the screen was gone is still applied; MAIN mode keeps the view updates on the
     * UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CodedValue event) {
        switch (event.code) {
            case 9:
                // For this code the data must be a HashMap and for the string codes below a
                // String, or the cast throws; only a nickname change triggers a redraw.
                HashMap map = (HashMap) event.data;
                if (map != null) {
                    String type = (String) map.get("type");
                    String result = (String) map.get("changeContent");
                    if (TextUtils.equals(type, ChangeUserInfoBean.NICKNAME)) {
                        refreshUserInfo();
                    }
                }
                break;
            case 12:
                String real = (String) event.data;
                LogUtils.error("refresh :" + real);
                // These cases redraw only when the data equals the matching key in ConfigKeys;
                // other values are ignored.
                if (ConfigKeys.realAuthenticationNo.equals(real)) {
                    refreshUserInfo();
                }
                break;
            case 13:
                String headPhoto = (String) event.data;
                if (ConfigKeys.myUserInfoHeadPhotoEvent.equals(headPhoto)) {
                    refreshUserInfo();
                }
                break;
            case 20002:
                refreshUserInfo();
                break;
            case 100056:
                refreshUserInfo();
                break;
            case 100061:
                String watermarkType = (String) event.data;
                // Only the value "1" resets the function adapter.
                if (TextUtils.equals(watermarkType, "1")){
                    if (functionAdapter != null) functionAdapter.reset();
                }
                break;
            case 200019:
                showLoggedOut();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, whether or not a user is stored.
        MessageUtils.showMessage(getContext(), getString(R.string.Stay_Wode01));
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (userInfo != null) {
            if (myInfoPresenter == null){
                addPresenter(myInfoPresenter = new UserInfoPresenter(getActivity(), this));
            }
            // The state layout is passed only on the first request, so later resumes reload
            // without it.
            myInfoPresenter.loadMyInfo(firstLoad ? stateLayout:null, null);
            loadElements();
        } else {
            // With no stored user there is no request to wait for, so the loading state set in
            // initListeners is replaced with content right away.
            stateLayout.showContent();
            showLoggedOut();
        }
    }

    /**
     * The bound ids are compared below against R.id constants; the top background and user-info
     * area only call the login check, the service entry opens without one, and the rest navigate
     * only for a logged-in user.
     */
    @OnClick({7862, 7858, 7854, 7861, 7852, 7850, 7859, 8045})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_top_background || id == R.id.cl_user_info) {
            RealNameVerifier.getInstance(getActivity()).hasLoginUser();
        } else if (id == R.id.cl_setting) {
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser())
                startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.cl_message) {
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                startActivity(new Intent(getActivity(), MessageCenter.class));
            }
        } else if (id == R.id.cl_info) {
            // The toast is shown before the login check, so it appears even for guests.
            MessageUtils.showToast(getActivity(), getResources().getString(R.string.click_wode01));
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                // myInfo stays null until the first showMyInfo callback, so an early tap opens the
                // screen without it.
                intent.putExtra("myInfo", myInfo);
                startActivity(intent);
            }
        }
        else if (id == R.id.cl_download) {
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                ARouter.getInstance().build("/my/downloadFileList").navigation();
            }
        } else if (id == R.id.cl_service) {
            //在线客服
            AppRouter.getInstance().openWebView(ServerEnvironment.currentHost + "venus-app-h5/kf");

        } else if (id == R.id.cl_feedback) {
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                //反馈内容
                AppRouter.getInstance().openWebView(ServerEnvironment.currentHost + "venus-app-h5/feedback");
            }

        } else if (id == R.id.cl_recommend_card) {
            if (RealNameVerifier.getInstance(getActivity()).hasLoginUser()) {
                if (cardData != null) {
                    // The redirect type is fixed at 1 here, whereas the service grid passes each
                    // item's own type.
                    UnifyJumpManager.Companion.getInstance().jumpTo(getActivity(), cardData.getRedirectConfigId(), 1);
                }
            }
        }
    }

    @Override
    public void initView() {
        srlMy.setEnableRefresh(true);
        srlMy.setHeaderMaxDragRate(1.0f);
        srlMy.setDragRate(0.4f);
        srlMy.setReboundDuration(500);
        // Pull-down is kept for its drag and bounce feel only: the listener ends the refresh
        // immediately and loads nothing.
        srlMy.setOnRefreshListener(refreshLayout -> {
            srlMy.finishRefresh(0);
        });
        // Load-more is off and the header does not move the content, so a pull stretches the
        // header area while the list stays put.
        srlMy.setEnableLoadMore(false);
        srlMy.setEnableHeaderTranslationContent(false);
        srlMy.setEnableOverScrollDrag(true);
        srlMy.setEnableOverScrollBounce(true);
    }

    @Override
    public void loadData() {
        // Drawables are resolved with no theme; the header methods above need these loaded to show
        // their icons.
        verifiedIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_verified, null);
        idCardVerifiedIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_idcard_verified, null);
        notVerifiedIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_not_verified, null);
        loginArrowIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_my_login_right_arrow, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initListeners has run, visibility changes are ignored; after it, the message is
        // shown while visible and hidden when not.
        if (initialized) {
            if (isVisibleToUser) {
                MessageUtils.showMessage(getContext(), getString(R.string.Stay_Wode01));
            } else {
                MessageUtils.hideMessage(getContext(), getString(R.string.Stay_Wode01));
            }
        } else {
            return;
        }
    }
}
