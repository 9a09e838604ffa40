/*
 * Lets the user type and submit a new feedback report. The typed text, with the "text" intent
 * extra appended, is sent with type "1" by SubmitRetTask; tapping the input field toggles the soft
 * keyboard.
 */
package com.galbetra.app.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galbetra.app.bus.R;

import unnamed.SubmitRetTask;
import unnamed.ToastUtils;
import unnamed.UnloadAdapter;

public class SystemAddRetActivity extends BaseActivity {

    private UnloadAdapter dataManager;
    public EditText contentEdit;
    public Button confirmButton;
    public LinearLayout editContainer;
    private String type = "1";
    /**
     * Appended to the typed text on submit; it is never null once initData has run.
     */
    private String suffix;
    /**
     * Tracks only what this screen last asked the keyboard to do and is never read back from the
     * input method, so it can differ from the real keyboard state.
     */
    Boolean keyboardVisible = false;
    private String text;
    private boolean enabled = true;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_unload_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.a_nav_collecttop_item);
        dataManager = new UnloadAdapter(context);
        confirmButton = (Button) findViewById(R.id.submit_content);
        editContainer = (LinearLayout) findViewById(R.id.edit);
        contentEdit = (EditText) findViewById(R.id.content);
        // Alpha 0 makes the field's background drawable invisible.
        contentEdit.getBackground().setAlpha(0);
        confirmButton.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        suffix = getIntent().getStringExtra("text");
        // A missing extra becomes "" so the concatenation does not add the text "null".
        if (suffix == null)
            suffix = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content: {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Each tap alternates between showing and hiding, based on keyboardVisible.
                if (!keyboardVisible) {
                    imm.showSoftInput(contentEdit, 0);
                    keyboardVisible = true;

                } else {
                    imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
                    keyboardVisible = false;
                }
                // Returns early, so taps on the field skip super.onClick.
                return;
            }
            case R.id.submit_content: {
                if (enabled) {
                    // The suffix goes after the typed text: "bus late" with suffix " #5" gives
                    // "bus late #5".
                    text = contentEdit.getText().toString() + suffix;
                    // The length check looks at the typed text alone, so a suffix cannot make an
                    // empty entry submittable.
                    if (contentEdit.getText().toString().length() <= 0 || text == "") {
                        ToastUtils.showToast(context, R.string.a_add_report_no_input);
                        break;
                    }
                    else
                        new SubmitRetTask(SystemAddRetActivity.this, type, text).execute();
                }
            }
            default:
                break;
        }
        // Reached after the submit case and for any id other than the input field.
        super.onClick(v);
    }

    @Override
    protected void release() {
    }

}
