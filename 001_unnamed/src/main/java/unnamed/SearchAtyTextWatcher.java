/*
 * Reacts to edits in SearchAty's search box through the presenter. An empty query hides the
 * station, line and POI sections and reloads the full history. A non-empty query starts
 * autocomplete, filtered history, line and POI lookups for the text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;

public class SearchAtyTextWatcher implements TextWatcher {
    final SearchAty searchAty;

    public SearchAtyTextWatcher(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        searchAty.setEmptyVisiable(false);
        // Apostrophes are stripped and the text trimmed before the empty check, so input made only
        // of spaces or quotes counts as empty.
        String out = s.toString().replace("'", "").trim();
        searchAty.keyword = out;
        if (TextUtils.isEmpty(searchAty.keyword)) {
            searchAty.setStationVisiable(false);
            searchAty.setLineVisiable(false);
            searchAty.setPoiVisiable(false);
            searchAty.presenter.loadHistory(SearchAty.getHistoryContext(searchAty), "");
        } else {
            searchAty.setEmptyVisiable(false);
            // These loads receive s.toString() rather than keyword, so they get the raw text,
            // quotes and surrounding spaces included.
            searchAty.presenter.loadAutoItem(SearchAty.getAutoContext(searchAty), s.toString());

            //查询关键字，刷新历史记录
            searchAty.presenter.loadHistory(SearchAty.getHistoryListContext(searchAty), s.toString());
            searchAty.presenter.loadLine(SearchAty.getLineContext(searchAty), searchAty.mLvLine, s.toString());
            searchAty.presenter.loadPoi(s.toString());
        }
    }
}
