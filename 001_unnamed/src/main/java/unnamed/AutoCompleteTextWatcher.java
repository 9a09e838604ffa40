/*
 * Drives the station auto-complete list from the input field of the change-input activity. Only
 * afterTextChanged does any work. It strips spaces from the text and clears the activity's station
 * list. It then starts an asynchronous lookup for the cleaned text, or hides the list when nothing
 * is left.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;

public class AutoCompleteTextWatcher implements TextWatcher {
    final BusChangInputActivity activity;

    public AutoCompleteTextWatcher(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before,
                              int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String input = text.toString();
        // replace removes every space, including inner ones, so "Main St" is searched as "MainSt";
        // trim then drops other leading or trailing whitespace.
        String tempName = input.replace(" ", "").trim();
        // The list is cleared before either branch, so matches from an earlier keystroke never
        // survive a new one.
        BusChangInputActivity.getStations(activity).clear();
        if (!TextUtils.isEmpty(tempName)) {
            activity.new getAutoItemAsyncTask(BusChangInputActivity.getActiveContext(activity), tempName).execute();
            return;
        }
        BusChangInputActivity.setAutoListVisible(activity, false);
        // Input made only of spaces: clear the field
        if (input.length() != 0) {
            // setText fires this watcher again with empty text, which hides the list and stops
            // because the length is then zero.
            BusChangInputActivity.getInputEdit(activity).setText("");
        }
    }

}
