/*
 * Searches by file name within a list of files supplied by the caller and returns the one the user
 * taps. Callers launch it for a result with startForResult or startFromFragment, both of which put
 * the list under "files". onCreate gives a File to any item that lacks one, then initViews wires
 * the input field, the results list and the keyboard. Each text change or press of the search key
 * reruns filterFiles over the full list. Tapping a result sets RESULT_OK with the item's absolute
 * path under "path" and finishes, while cancel and back hide the keyboard and finish without
 * setting a result.
 */
package com.galdara.commonbase.lfilepickerlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdara.commonbase.lfilepickerlib.widget.EmptyRecyclerView;

import com.galdara.commonbase.R;
import file.picker.item.FileItem;
import file.picker.ui.FileGridAdapter;
import file.picker.ui.OnItemClickListener;
import com.galdara.commonbase.baselib.utils.WindowHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LFileSearchActivity extends AppCompatActivity {
    /**
     * Request code used by both starters; FileListFragment checks for it in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    private TextView searchResultView;
    private EmptyRecyclerView recyclerView;
    private View emptyView;
    private FileGridAdapter resultAdapter;
    private EditText searchEditText;
    /**
     * All candidates from the intent; filled in onCreate and only read after that.
     */
    private ArrayList<FileItem> allFiles = new ArrayList<>();
    /**
     * Current matches, passed to the result adapter and indexed by tap positions; refilled in
     * place.
     */
    private ArrayList<FileItem> filteredFiles = new ArrayList<>();
    public static void startForResult(Activity activity, ArrayList<FileItem> allFiles) {
        Intent intent = new Intent(activity, LFileSearchActivity.class);
        intent.putExtra("files", allFiles);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starting through the fragment routes the result to that fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, ArrayList<FileItem> allFiles) {
        Intent intent = new Intent(fragment.getContext(), LFileSearchActivity.class);
        intent.putExtra("files", allFiles);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The keyboard is hidden before finish, so every exit path goes through hideKeyboard.
     */
    private void closeSearch() {
        hideKeyboard();
        finish();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    private void initViews() {
        View cancelText = findViewById(R.id.lfile_tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSearch();
            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.iv_empty);
        imageView.setImageResource(R.drawable.lfile_ic_search_empty);
        TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // Sets a literal caption on the empty-state view.
        tvEmpty.setText("\u6682\u65e0\u641c\u7d22\u7ed3\u679c");
        searchEditText = (EditText) findViewById(R.id.lfile_et_search);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.lfile_rv_file);
        searchResultView = (TextView) findViewById(R.id.tv_search_result);
        searchResultView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.empty_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new FileGridAdapter(filteredFiles, this);
        recyclerView.setAdapter(resultAdapter);
        recyclerView.setEmptyView(emptyView);
        // The empty view and the result count both start hidden, so neither shows until the first
        // search.
        emptyView.setVisibility(View.GONE);
        resultAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                hideKeyboard();
                // The position indexes filteredFiles, the list the adapter was built on.
                String path = filteredFiles.get(position).getFile().getAbsolutePath();
                Intent intent = new Intent();
                intent.putExtra("path", path);
                // The caller reads "path" from this intent; FileListFragment acts only on
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key filters at once and consumes the event; other actions fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    filterFiles(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs on every edit, so the search key mostly serves to hide the
                // keyboard.
                filterFiles(s.toString());
            }
        });
        // The keyboard request is posted to run 500 ms later rather than made directly from
        // onCreate.
        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
    }

    /**
     * Case-sensitive substring match on the file name only, not on the path. An empty key matches
     * every item, so clearing the field lists all files; the key "doc" matches "mydoc.txt" but not
     * "Doc.txt".
     */
    private void filterFiles(String key) {
        List<FileItem> filtered = new ArrayList<>();
        for (FileItem item : allFiles) {
            // Items with a null File are skipped; onCreate has already given a File to those built
            // from a path.
            if (item.getFile() != null && item.getFile().getName().contains(key)) {
                filtered.add(item);
            }
        }
        filteredFiles.clear();
        filteredFiles.addAll(filtered);
        emptyView.setVisibility(View.VISIBLE);
        // The whole list is redrawn because its contents were replaced in place.
        resultAdapter.notifyDataSetChanged();
        updateResultCount();
    }

    private void checkPermission() {
        // Styles the status bar: WindowHelper.setLightStatusBar on API 23 and later, and
        // WindowHelper.setTranslucentStatusBar with 30 on older versions; no permission is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowHelper.setLightStatusBar(this);
        } else {
            WindowHelper.setTranslucentStatusBar(this, 30);
        }
    }

    private void showKeyboard() {
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, which is why each exit
        // calls hideKeyboard.
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * The label shows the number of matches and is hidden when there are none.
     */
    private void updateResultCount() {
        searchResultView.setText(String.format(Locale.getDefault(), "\u641c\u7d22\u7ed3\u679c\uff08%d\uff09", filteredFiles.size()));
        if (filteredFiles.isEmpty()) {
            searchResultView.setVisibility(View.GONE);
        } else {
            searchResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED.
        closeSearch();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lfile_activity_lfile_search);
        checkPermission();
        // If the list is missing, the activity finishes at once and no views are set up.
        ArrayList<FileItem> files = (ArrayList<FileItem>) getIntent().getSerializableExtra("files");
        if (files == null) {
            finish();
            return;
        }
        // Items whose getFile is null get a File built from getPath, so filterFiles and item taps
        // can use it.
        for (FileItem item : files) {
            if (item.getFile() == null) {
                item.setFile(new File(item.getPath()));
            }
            allFiles.add(item);
        }
        // initViews runs after allFiles is filled, and the results stay empty until text is
        // entered.
        initViews();
    }
}
