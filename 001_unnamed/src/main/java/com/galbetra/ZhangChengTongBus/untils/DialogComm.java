/*
 * One cached Dialog serves both modes. getDialog builds it lazily, and show recycles it first so
 * each call gets the new message. onClick checks the three listener fields in turn: callback, then
 * back, then operat. Each constructor sets at most one of them, so one listener is told per click.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.onclick.onSearchAutoItemClickListener;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.DialogOperatCallback2;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

import unnamed.DialogBackKeyListener;

/**
 * The app's confirm dialog: show(title, message) with OK / cancel reported to whichever callback
 * it was built with (the type is handed back on confirm). DialogRealSearch instead lists search
 * results (showAndUpdate) and opens the one tapped. The back key does not close these dialogs.
 */
public class DialogComm implements DialogInterface.OnClickListener {

    public interface DialogBack {
        void onEnsure();

        void onCancel();
    }

    private Context context;
    /**
     * Constructors that take no type keep DialogMain.
     */
    private DialogTypeEnum type = DialogTypeEnum.DialogMain;
    private DialogCommDoneCallback callback;
    private DialogBack back;
    private DialogOperatCallback2 operat;
    private List<AutoItem> items;
    private AutoItemAdapter adapter;
    /**
     * Shared by the confirm mode and the search mode; recycleDialog drops it together with the
     * adapter.
     */
    private Dialog dialog;

    public DialogComm(Context context, DialogCommDoneCallback callback, DialogTypeEnum type) {
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    public DialogComm(Context context, DialogCommDoneCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public DialogComm(Context context, DialogBack back, DialogTypeEnum type) {
        this.context = context;
        this.back = back;
        this.type = type;
    }

    public DialogComm(Context context, DialogOperatCallback2 operat) {
        this.context = context;
        this.operat = operat;
    }

    public DialogComm(Context context, List<AutoItem> items, DialogTypeEnum type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /** An empty message on the main pages asks whether to leave the app. */
    public void show(String title, String msg) {
        // Without the recycle, getDialog would return the old dialog and ignore the new message.
        recycleDialog();
        // For example, an empty message with type DialogMain shows the exit_quit text, while an
        // empty message with any other type is shown as it is.
        getDialog(TextUtils.isEmpty(msg) && type == DialogTypeEnum.DialogMain ? context.getString(R.string.exit_quit) : msg);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /** The dialog, built with this message if there is none yet. */
    public Dialog getDialog(String msg) {
        // The message applies only when the dialog is first built.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).setMessage(msg)
                    .setPositiveButton(R.string.sure, this)
                    .setNegativeButton(R.string.str_cancel, this).create();
            dialog.setOnKeyListener(new DialogBackKeyListener(this));
        }
        return dialog;
    }

    /** The search results dialog (DialogRealSearch): shows list, with keyword as the filter. */
    public void showAndUpdate(List<AutoItem> list, String keyword) {
        items = list;
        // The first call, or the first after recycleDialog, builds the adapter, the list view and
        // the dialog. Later calls only replace the adapter's data and keyword.
        if (adapter == null) {
            adapter = new AutoItemAdapter(context, items, keyword);
            ListView listView = new ListView(context);
            listView.setAdapter(adapter);
            dialog = new AlertDialog.Builder(context).setView(listView).create();
            listView.setOnItemClickListener(new onSearchAutoItemClickListener(context, dialog));
        } else {
            adapter.setList(items, keyword);
        }
        // Skipping show while the dialog is visible lets repeated updates refresh the list in
        // place.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // Any button other than the positive one, including a neutral one, counts as cancel.
        boolean ok = which == DialogInterface.BUTTON_POSITIVE;
        if (callback != null) {
            if (ok) callback.dialogCommConfirm(type);
            else callback.dialogCommCancel();
        }
        if (back != null) {
            if (ok) back.onEnsure();
            else back.onCancel();
        }
        if (operat != null) {
            if (ok) operat.onOperaClick();
            else operat.onOperaCancel();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * After this call, the next show or showAndUpdate builds a fresh dialog.
     */
    public void recycleDialog() {
        dismiss();
        dialog = null;
        adapter = null;
    }
}
