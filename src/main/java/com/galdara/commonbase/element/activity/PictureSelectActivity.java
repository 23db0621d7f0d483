/*
 * Lets the user write feedback text, attach pictures, upload the pictures and submit both.
 * initLocation reads the screen's settings from the intent's "bundle" extra and sets up a
 * three-column picture grid. Tapping the grid's add cell hides the keyboard and opens a
 * camera/album popup. Picked pictures come back through onActivityResult into selectedMedia, a
 * list shared with the adapter. Submit checks input against submitType, then uploadAndSubmit
 * uploads images to submitImageUrl and hands the returned keys and the text to FeedbackPresenter,
 * whose onShareFinished callback posts an event and closes the screen. Cancel closes at once when
 * nothing was entered, otherwise after a confirm dialog.
 */
package com.galdara.commonbase.element.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.SiggestionFeedbackSaveBean;
import com.galdara.commonbase.baselib.dialog.CustomMessageDialog;
import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.ClickUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.view.my.FullyGridLayoutManager;
import app.holder.ErrorCodes;
import app.cityservice.ui.PictureUploader;
import app.cityservice.ui.RealNameVerifier;
import com.galdara.commonbase.element.adapter.PhotoSelectAdapter;
import app.element.contract.ShareContract;
import app.home.FeedbackPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 多图选择Activity
 */
@Route(path = "/global/pictureselect")
public class PictureSelectActivity extends BaseActivity implements TextWatcher, ShareContract.ShareView {
    @BindView(R2.id.tv_picture_select_cancel)
    TextView tvPictureSelectCancel;//取消
    @BindView(R2.id.tv_picture_select_title)
    TextView tvPictureSelectTitle;//标题
    @BindView(R2.id.tv_picture_select_submit)
    TextView tvPictureSelectSubmit;//提交
    @BindView(R2.id.et_picture_select_content)
    EditText etPictureSelectContent;//反馈内容
    @BindView(R2.id.tv_picture_select_content_length)
    TextView tvPictureSelectContentLength;//反馈内容长度
    @BindView(R2.id.rv_picture_select_picture)
    RecyclerView rvPictureSelectPicture;//图片选择器

    /**
     * Grid adapter, built in initLocation with selectedMedia and the max count; initData attaches
     * its item listener, so initLocation must run first.
     */
    private PhotoSelectAdapter adapter;

    /**
     * Pictures chosen so far, in pick order. The same list instance is handed to the adapter, so
     * additions show after notifyDataSetChanged.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Read from the intent's isWeb boolean extra, default false.
     */
    private boolean isWeb;
    /**
     * Endpoint given to the presenter for the final text-and-keys submission, separate from
     * submitImageUrl, which receives the picture upload.
     */
    private String uploadUrl;
    // 图片上传
    private String submitImageUrl;
    // 反馈
    private String submitDic;
    /**
     * Shown as the screen title; uploadAndSubmit also compares it with the feedback title string
     * to decide whether to send an analytics event.
     */
    private String title;
    private String hintString;
    // 选择类型，0表示必须选择图片和文字；1表示只需要选择文字，2表示只需要选择图片
    private int submitType;
    // 最多选择张数
    private int maxSelectNum;

    private SiggestionFeedbackSaveBean feedbackBean;
    /**
     * Created on the first submit and registered with addPresenter, so later submits reuse one
     * instance.
     */
    private FeedbackPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_select;
    }

    @Override
    protected void initLocation() {
        // Requires a "bundle" extra; without one, getBundleExtra returns null and the first read
        // below throws. Both branches read the same keys, and a missing int key such as
        // maxSelectNum reads as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        isWeb = getIntent().getBooleanExtra("isWeb", false);
        if (isWeb) {
            uploadUrl = bundle.getString("upDataUrl");
            submitImageUrl = bundle.getString("submitImageURL");
            submitDic = bundle.getString("submitDic");
            title = bundle.getString("title");
            hintString = bundle.getString("hintString");
            submitType = bundle.getInt("submitType");
            maxSelectNum = bundle.getInt("maxSelectNum");
        } else {
            submitDic = bundle.getString("submitDic");
            uploadUrl = bundle.getString("upDataUrl");
            submitImageUrl = bundle.getString("submitImageURL");

            title = bundle.getString("title");
            hintString = bundle.getString("hintString");
            submitType = bundle.getInt("submitType");
            maxSelectNum = bundle.getInt("maxSelectNum");
        }
        tvPictureSelectTitle.setText(title);
        this.etPictureSelectContent.setHint(hintString);

        // Three columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        rvPictureSelectPicture.setLayoutManager(manager);
        // adapterCallback is a field initializer, so it is already set when this runs; it handles
        // taps on the add cell.
        adapter = new PhotoSelectAdapter(this, false, adapterCallback);
        adapter.setSelectedMedia(selectedMedia);
        adapter.setMaxCount(maxSelectNum);
        rvPictureSelectPicture.setAdapter(adapter);
        // Puts the cursor after any existing text.
        this.etPictureSelectContent.setSelection(this.etPictureSelectContent.length());
        // Sets the initial counter, e.g. an empty field shows (0/160); onTextChanged keeps it
        // current afterwards.
        tvPictureSelectContentLength.setText("(" + etPictureSelectContent.length() + "/160)");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initData() {
        // Tapping a picture opens the picture library's preview at that index over selectedMedia;
        // the size check skips this when nothing is selected.
        adapter.setItemClickListener(new PhotoSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectedMedia.size() > 0) {
                    //预览图片
                    PictureSelector.create(PictureSelectActivity.this).externalPicturePreview(position, selectedMedia, 0);
                }
            }
        });
        // The activity is its own TextWatcher; only onTextChanged does any work.
        etPictureSelectContent.addTextChangedListener(this);
    }

    /**
     * 添加照片回调接口
     */

    private PhotoSelectAdapter.AddClickListener adapterCallback =
            new PhotoSelectAdapter.AddClickListener() {
                @Override
                public void onAddClick() {
                    // The soft keyboard is closed before the picture popup opens.
                    hideKeyboard();
                    showPictureSelectDialog();
                }
            };

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.error("requestCode:" + requestCode + "resultCode:" + resultCode + "data:" + data);
        if (resultCode == Activity.RESULT_OK || requestCode == PictureConfig.CHOOSE_REQUEST) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The format check runs only when the first item's getChooseModel() is 1. One unsupported
                    // file rejects the whole batch, so nothing from it is added.
                    if (null != list && list.size() > 0 && list.get(0).getChooseModel() == 1) {
                        for (LocalMedia localMedia : list) {
                            if (localMedia.getCompressPath().toLowerCase().endsWith("gif")
                                    || localMedia.getCompressPath().toLowerCase().endsWith("jpg") || localMedia.getCompressPath().toLowerCase().endsWith("jpeg")
                                    || localMedia.getCompressPath().toLowerCase().endsWith("png")) {

                            } else {
                                ToastTextUtils.showShortText("仅支持GIF、JPG、JPEG、PNG格式上传");
                                return;
                            }
                        }
                    }
                    // Appends to the earlier picks rather than replacing them.
                    selectedMedia.addAll(list);
                    // Setting the same list again and notifying redraws the grid with the new
                    // items.
                    adapter.setSelectedMedia(selectedMedia);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 更新已输入字数的提示
        tvPictureSelectContentLength.setText("(" + etPictureSelectContent.length() + "/160)");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R2.id.tv_picture_select_cancel, R2.id.tv_picture_select_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_picture_select_cancel) {
            // Text is trimmed, so whitespace-only input counts as empty and cancel leaves without
            // asking.
            if (TextUtils.isEmpty(etPictureSelectContent.getText().toString().trim()) &&
                    selectedMedia.size() == 0) {
                finish();
            } else {
                // Confirming this dialog discards the edit and finishes; cancelling it only closes
                // the dialog.
                CustomMessageDialog dialog = new CustomMessageDialog(this, getString(R.string.abandon_this_editing), getString(R.string.retain), getString(R.string.unretain));
                dialog.show();
                dialog.setConfirmListener(new CustomMessageDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        } else if (id == R.id.tv_picture_select_submit) {
            // isFastClick is keyed by the submit id. A quick repeat tap, or no logged-in user,
            // returns with only a log line.
            boolean fastClick = ClickUtils.isFastClick(R.id.tv_picture_select_submit);
            String trim = etPictureSelectContent.getText().toString().trim();
            if (fastClick || !RealNameVerifier.getInstance(this).hasLoginUser()) {
                LogUtils.error("重复点击了");
                return;
            }
            // Text is checked before pictures, so with both missing in type 0 only the text
            // message shows; a submitType other than 0, 1 or 2 makes submit do nothing.
            if (submitType == 0) {
                if (TextUtils.isEmpty(trim)) {
                    ToastTextUtils.showShortText(getString(R.string.edittext_content_unnull));
                } else if (selectedMedia.size() <= 0) {
                    ToastTextUtils.showShortText(getString(R.string.select_at_least_one_image));
                } else {
                    uploadAndSubmit();
                }
            } else if (submitType == 1) {
                if (TextUtils.isEmpty(trim)) {
                    ToastTextUtils.showShortText(getString(R.string.edittext_content_unnull));
                } else {
                    uploadAndSubmit();
                }
            } else if (submitType == 2) {
                if (selectedMedia.size() <= 0) {
                    ToastTextUtils.showShortText(getString(R.string.select_at_least_one_image));
                } else {
                    uploadAndSubmit();
                }
            }
        }
    }

    /**
     * 显示图片选择弹框
     */
    private void showPictureSelectDialog() {
        // Inflates a three-button popup; every button, cancel included, dismisses it after its
        // action.
        View view = View.inflate(this, R.layout.ppw_picture_select, null);
        final TextView tvCamera = view.findViewById(R.id.tv_dialog_siggestion_camera);
        final TextView tvAlbum = view.findViewById(R.id.tv_dialog_siggestion_album);
        final TextView tvCancel = view.findViewById(R.id.tv_dialog_siggestion_cancel);
        PopupHelper.showPopup(this, view, null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_dialog_siggestion_camera) {
                    // The camera path starts with the helper's permission request.
                    new PictureSelectorHelper(PictureSelectActivity.this, false).requestCodeQRCodePermissions();
                } else if (id == R.id.tv_dialog_siggestion_album) {
                    // The album limit is the slots left, e.g. maxSelectNum 9 with 4 already chosen
                    // opens the album for up to 5 more.
                    PictureSelectorHelper.openPictureSelector(PictureSelectActivity.this, false, false,
                            maxSelectNum - selectedMedia.size(), 2,
                            true, false);
                }
                PopupHelper.dismissPopup();
            }
        };
        tvCamera.setOnClickListener(clickListener);
        tvAlbum.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
    }

    /**
     * 点击上传的方法
     */
    private void uploadAndSubmit() {
        // The analytics event is sent only when the title equals the feedback title string.
        if (title.equals(getResources().getString(R.string.siggestion_feedback_title))) {
            MessageUtils.onEvent(this, getResources().getString(R.string.click_wode11));
        }
        // The one loading dialog is shown here and passed to both the uploader and the presenter.
        loadingDialog.show();
        // With no pictures the text goes straight to submission with an empty key list.
        if (selectedMedia.size() == 0) {
            submitFeedback(new ArrayList<String>());
        } else {
            // Uploads every selected picture to submitImageUrl; the keys list the callback
            // receives, not the local paths, is what gets submitted.
            PictureUploader.builder()
                    .setActivity(this)
                    .setMediaList(selectedMedia)
                    .setLoadingDialog(loadingDialog)
                    .setUploadUrl(submitImageUrl)
                    .start()
                    .setCallback(new PictureUploader.UploadListener.OnUploadListener() {
                        @Override
                        public void onUploaded(String urlKeys, List<String> keys) {
                            submitFeedback(keys);
                        }
                    });
        }
    }

    private void submitFeedback(List<String> keys) {
        if (presenter == null) {
            presenter = new FeedbackPresenter(this, this);
            addPresenter(presenter);
        }
        // Sends the trimmed text, the upload keys and submitDic to uploadUrl; success comes back
        // through onShareFinished.
        presenter.onShareRequested(uploadUrl, submitDic,
                etPictureSelectContent.getText().toString().trim(), keys, loadingDialog);
    }

    @Override
    public void onShareFinished() {
        EventBus.getDefault().post(new ErrorCodes(20005));
        ToastTextUtils.showShortText("提交成功");
        finish();
    }
}
