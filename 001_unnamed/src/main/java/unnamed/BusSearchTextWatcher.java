/*
 * Drives the search screen from its input: after each edit it strips apostrophes and surrounding
 * whitespace, stores the result as the keyword, and switches between the autocomplete list and the
 * history list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class BusSearchTextWatcher implements TextWatcher {
    final BusSearchActivity searchActivity;

    public BusSearchTextWatcher(BusSearchActivity activity) {
        this.searchActivity = activity;
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String result = editable.toString().replace("'", "").trim();
        BusSearchActivity.setKeyword(this.searchActivity, result);
        // Non-empty text shows the autocomplete list (visibility 0, VISIBLE), hides history (8,
        // GONE), resets the auto search and starts a fresh autocomplete task with index -1.
        if (!TextUtils.isEmpty(result)) {
            this.searchActivity.setLvAuto(0);
            this.searchActivity.setLvHistory(8);
            if (!(result == null || result.length() <= 0)) {
                BusSearchActivity.resetAutoSearch(this.searchActivity);
                BusSearchActivity busSearchActivity = this.searchActivity;
                busSearchActivity.new getAutoItemAsyncTask(BusSearchActivity.getContext(this.searchActivity), BusSearchActivity.getAutoList(this.searchActivity), -1).execute();
            }
        } else {
            // Empty text, including input made only of apostrophes or spaces, flips visibility
            // back to the history list.
            this.searchActivity.setLvAuto(8);
            this.searchActivity.setLvHistory(0);
            if (BusSearchActivity.getKeyword(this.searchActivity).length() != 0) {
                BusSearchActivity.getInputEdit(this.searchActivity).setText("");
            }
        }
    }
}
